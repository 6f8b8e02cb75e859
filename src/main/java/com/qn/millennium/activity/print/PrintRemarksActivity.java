/*
 * Runs the last page, 4 of 4, of a multi-page print request: it reads the values gathered on
 * earlier pages from the intent extras, lets the user type a remark, and submits the request. On
 * save the remark is written into signInfoBean, which is then serialised to JSON and sent through
 * createSign with the stored token under request id 222. putNetSuccessMethod parses the reply and,
 * when result is 1, posts "finishPrint" and opens the print details page for the returned signId.
 * The back views simply finish; the cancel button asks for confirmation and then also posts
 * "finishPrint" before going back.
 */
package com.qn.millennium.activity.print;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.print.CreatePrintBean;
import com.qn.millennium.bean.print.DocumentBean;
import com.qn.millennium.bean.print.PrintAccessBean;
import com.qn.millennium.bean.print.SignInfoBean;
import com.qn.millennium.bean.print.SignMembersCreateBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PrintRemarksActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.tvFewCents)
    TextView tvFewCents;
    @BindView(R.id.etPrintRemarks)
    EditText etPrintRemarks;
    @BindView(R.id.llPrintRemark)
    LinearLayout llPrintRemark;
    @BindView(R.id.btnRemarksCancel)
    ImageButton btnRemarksCancel;
    @BindView(R.id.btnRemarksSave)
    ImageButton btnRemarksSave;

    //请求数据的参数
    private Bundle mBundle;
    /**
     * Read from preferences in initValues and sent with the create request; it stays null until
     * then.
     */
    private String token;

    //传值
    private String engineeringName = "";//工程名称
    private String engineeringNum  = "";//工程编号
    private String projectLeader = "";//项目负责人
    private String applicantDepartment = "";//申请部门
    private String applicant = "";//申请人
    private String approver = "";//审批人
    private String departmentLeader = "";//部门领导
    private String chairman = "";//董事长
    private String businessDepartment = "";//财务部门
    private String sealMan = "";//盖章人
    private String remark = "";//备注

    //上传参数
    private ArrayList<DocumentBean> signEvents = new ArrayList<>();
    private ArrayList<PrintAccessBean> signFiles = new ArrayList<>();
    private ArrayList<SignMembersCreateBean> signMembers = new ArrayList<>();
    /**
     * Starts as an empty object, so save still has a bean to fill and send when the activity opens
     * without extras.
     */
    private SignInfoBean signInfoBean = new SignInfoBean();

    //取消编辑对话框
    private Dialog dialog;


    //接口请求码
    private int judge222 = 222;

    //空值
    private String nullValue = "null";
    //来源页面
    private int whereIn = 1;

    //输出Logger使用类加标记
    private String tag = "PrintRemarksActivity";
    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this styles the status bar: a white background, and on API
        // 23 and above the light-status-bar flag turns its icons dark so they stay visible on
        // white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //设置字体颜色为黑色
        }
        return R.layout.activity_remarks;
    }

    /**
     * Each value is read by key; a key absent from the extras gives null, replacing that field's
     * empty-string default.
     */
    @Override
    protected void initValues(){
        //请求数据的参数
        token = preferencesUtils.getStringValue(Api.TOKEN);

        //初始化标题
        tvTitle.setText("备注");
        rlAddFile.setVisibility(View.GONE);
        tvFewCents.setVisibility(View.VISIBLE);
        //总页数
        tvFewCents.setText("4/4页");


        mBundle = getIntent().getExtras();
        // With no extras at all every default is kept, so save sends an empty SignInfoBean with
        // only the remark set.
        if (mBundle != null) {
            //传值刷新
            engineeringName = mBundle.getString("engineeringName");//工程名称
            engineeringNum = mBundle.getString("engineeringNum");//工程编号
            projectLeader = mBundle.getString("projectLeader");//项目负责人
            applicantDepartment = mBundle.getString("applicantDepartment");//申请部门
            applicant = mBundle.getString("applicant");//申请人
            approver = mBundle.getString("approver");//审批人
            departmentLeader = mBundle.getString("departmentLeader");//部门领导
            chairman = mBundle.getString("chairman");//董事长
            businessDepartment = mBundle.getString("businessDepartment");//财务部门
            sealMan = mBundle.getString("sealMan");//盖章人

            //上传参数
            signEvents  = mBundle.getParcelableArrayList("signEvents");
            signFiles   = mBundle.getParcelableArrayList("signFiles");
            signMembers = mBundle.getParcelableArrayList("signMembers");
            // The bean arrives as a JSON string, not a parcelable, so it is rebuilt here with
            // fastjson and the extra must match SignInfoBean's fields.
            signInfoBean= JSON.parseObject(mBundle.getString("SignInfoBean"), SignInfoBean.class);
        }
    }

    @Override
    protected void initData() {
        //输入备注
        inputRemarks();
    }

    /**
     * Editing follows focus: gaining it enables typing and a green border, losing it turns typing
     * off, ellipsises the text at its end and restores the grey border.
     */
    private void inputRemarks(){
        //输入备注
        etPrintRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rEditable(etPrintRemarks, llPrintRemark);
                } else {
                    rNonEditable(etPrintRemarks, llPrintRemark);
                }
            }
        });
    }

    //点击获取焦点
    private void rEditable(EditText editText, LinearLayout llName){

        // The ellipsis is removed so the whole text shows while editing.
        editText.setEllipsize(null);
        // A plain key listener, with no auto-capitalisation and no auto-text, is what lets the
        // field accept typing again after rNonEditable removed its listener.
        editText.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));

        llName.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_green));
    }

    //失去焦点
    private void rNonEditable(EditText editText, LinearLayout llName) {
        // With no key listener the field takes no key input, so it reads as display-only until it
        // is focused again.
        editText.setKeyListener(null);
        editText.setEllipsize(TextUtils.TruncateAt.END);

        llName.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_grey));
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.btnRemarksCancel, R.id.btnRemarksSave})
    public void onClick(View view) {
        // Both back views share one case and just finish, without the confirmation that the cancel
        // button asks for.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.btnRemarksCancel:
                //确定取消编辑
                showCenterDialog();
                break;
            case R.id.btnRemarksSave:
                // The remark is read from the field at save time, so the current text is sent even
                // if the field never lost focus; an empty field sends an empty remark.
                remark = etPrintRemarks.getText().toString();
                signInfoBean.setRemark(remark);
                //创建打印单
                getRequest(judge222 , Api.URL_BASE);
                break;
        }
    }

    @Override
    public retrofit2.Call< Object> getApiServiceMethod(MyService service, int requestId) {
        // Only request 222 is handled here; any other id goes to the base class. The bean, now
        // holding the remark, is serialised at send time and passed with the token as one JSON
        // string.
        if (requestId == judge222){
            String json = JSON.toJSONString(signInfoBean);

            Logger.i(tag+ "json-->"+json);
            return  service.createSign(token,json);
        }
        return super.getApiServiceMethod(service, requestId);
    }

    @Override
    public void putNetSuccessMethod(Call< Object> call, Response< Object> response, int requestId) {
        // The base handling runs first for every request, before the id is checked.
        super.putNetSuccessMethod(call, response, requestId);
        if (requestId == judge222) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json219==>" + json);
            // A missing body serialises to the text "null", so that result and an empty string
            // both end handling without a toast.
            if (StringUtils.isEmpty(json)||json.equals(nullValue))return;

            CreatePrintBean createPrintBean = JSON.parseObject(json, CreatePrintBean.class);
            int result = createPrintBean.getResult();
            String msg = createPrintBean.getMsg();

            // Only result 1 counts as success; any other value shows the server's message and
            // leaves the user on this page with the remark still entered.
            if (result == 1){
                showToast(msg);
                //查看打印的详情页面
                long signId = createPrintBean.getSignId();
                Bundle bundle = new Bundle();
                bundle.putLong("signId", signId);
                bundle.putInt("whereIn",whereIn);
                //通知关闭上面页面
                MessageUtils.sendEventBusMsg("finishPrint");
                openActivity(PleasePrintDetailsActivity.class, bundle,true);
            }else{
                showToast(msg);
            }

        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestId) {
        super.putNetFailureMethod(call, t, requestId);
        if (requestId == judge222) {
            // Failures are only logged; concatenating the throwable with an empty string turns it
            // into its toString text.
            String failed = t+"";
            Logger.i(tag + "222===>" + failed);
        }
    }

    /**
     * 取消编辑
     */
    private void showCenterDialog() {

        // A new dialog is built on each tap and stored in the field, so the listeners below
        // dismiss the most recent one.
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_cancel, null);
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //设置窗体宽高
        dialogWindow.setLayout(-1, -2);
        //显示对话框
        dialog.show();

        // The buttons are looked up in the inflated dialog layout, because they are not part of
        // the activity's own views.
        TextView btnConfirmCance = (TextView) inflate.findViewById(R.id.btnConfirmCance);
        TextView btnReturnEditor = (TextView) inflate.findViewById(R.id.btnReturnEditor);

        //确定取消
        btnConfirmCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before going back so its window is not left attached to
                // a closing activity.
                dialog.dismiss();
                //通知关闭上面页面
                MessageUtils.sendEventBusMsg("finishPrint");
                onBackPressed();
            }
        });

        //继续编辑
        btnReturnEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the remark text and focus state are left as they were.
                dialog.dismiss();
            }
        });
    }


}
