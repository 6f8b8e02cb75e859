/*
 * A form for generating an enterprise seal: a style from a two-item dropdown, plus a name, a
 * heading and a principal typed into edit fields. Focus listeners switch each edit field and its
 * underline view between an editable and a non-editable look. The generate button runs isMsg,
 * which copies the form into the seal fields, and then sends request 207, which
 * getApiServiceMethod turns into createSeal. The response is re-serialized and parsed into
 * SignatureBean. Result 1 shows the seal image and sets isSuc, which changes the back buttons from
 * finishing to opening a page chosen by userType.
 */
package com.qn.millennium.activity.signature;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.signature.SignatureBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerWorkPopWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 生成签章
 */

public class GenerateSignatureActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSignatureStyle)
    LinearLayout llSignatureStyle;
    @BindView(R.id.rlSignatureStyle)
    RelativeLayout rlSignatureStyle;
    @BindView(R.id.tvSignatureStyle)
    TextView tvSignatureStyle;
    @BindView(R.id.etNameSeal)
    EditText etNameSeal;
    @BindView(R.id.viewNameSeal)
    View viewNameSeal;
    @BindView(R.id.etSignatureTitleText)
    EditText etSignatureTitleText;
    @BindView(R.id.viewSignatureTitleText)
    View viewSignatureTitleText;
    @BindView(R.id.etSignatureSubject)
    EditText etSignatureSubject;
    @BindView(R.id.viewSignatureSubject)
    View viewSignatureSubject;
    @BindView(R.id.rlSig)
    RelativeLayout rlSig;
    @BindView(R.id.imgSignature)
    ImageView imgSignature;
    @BindView(R.id.tvGenerateSignature)
    TextView tvGenerateSignature;

    /**
     * Read from preferences with a default of 0; the back handling acts only on 1 and 2.
     */
    private int userType;
    private String token;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    private List<String> sigList;

    /**
     * These four are filled by isMsg from the form right before request 207, and
     * getApiServiceMethod reads them.
     */
    private String sealStyle;          //签章样式
    private String sealName;            //印章名称
    private String sealHead;            //印章抬头（中文）
    private String sealPrincipal;       //印章主体（中文）

    /**
     * The id of the createSeal request, compared in request building, success and failure
     * handling.
     */
    private int judge207 = 207;
    private int judge1 = 1, judge2 = 2;
    /**
     * fastjson writes a null body as the text "null", and jo207 compares against this to skip
     * parsing.
     */
    private String nullValue = "null";
    /**
     * Set only on result 1 and never reset, so once a seal is generated, back no longer simply
     * finishes.
     */
    private boolean isSuc;              //是否生成签章
    private String tag = "GenerateSignatureActivity";


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_generate_signature;
    }

    @Override
    protected void initValues() {
        // A missing value gives 0, which matches neither branch in the back handling.
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("生成企业签章");

    }

    @Override
    protected void initData() {
        //签章样式选项
        sigList = new ArrayList<>();
        sigList.add("圆形");
        sigList.add("椭圆");

        // Each of these three attaches the same focus-style listener to one edit field and its
        // underline view.
        seal();
        titleText();
        subject();
    }

    private void seal(){
        etNameSeal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus applies editable and losing it applies nonEditable, always on the
                // same field and view pair.
                if (hasFocus){
                    //获得焦点
                    editable(etNameSeal,viewNameSeal);
                }else {
                    //失去焦点
                    nonEditable(etNameSeal,viewNameSeal);
                }
            }
        });
    }

    /*****输入框获得失去焦点******/
    private void titleText(){
        etSignatureTitleText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    //获得焦点
                    editable(etSignatureTitleText,viewSignatureTitleText);
                }else {
                    //失去焦点
                    nonEditable(etSignatureTitleText,viewSignatureTitleText);
                }
            }
        });
    }
    private void subject(){
        etSignatureSubject.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    //获得焦点
                    editable(etSignatureSubject,viewSignatureSubject);
                }else {
                    //失去焦点
                    nonEditable(etSignatureSubject,viewSignatureSubject);
                }
            }
        });
    }

    /**
     * rlAddRight and tvAdd are bound here but reach the default branch, so clicking them has no
     * effect.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.llSignatureStyle, R.id.tvGenerateSignature,R.id.rlAddRight,R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                // After a successful generation, back opens a page chosen by userType instead of
                // finishing; with a userType other than 1 or 2 nothing opens.
                if (isSuc){
                    //生成签章后点击返回按钮
                    if (userType == judge1) {
                        openActivity(SignaturePerActivity.class);
                    } else if (userType == judge2) {
                        openActivity(SignatureEnterActivity.class);
                    }
                }else {
                    //未生成签章点击返回按钮，则返回上一页
                    finish();
                }
                break;

            case R.id.llSignatureStyle:
                //点击选择签章样式
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this, sigList, itemClickListener);
                mSpinerWorkPopWindow.setTextView("签章样式");
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(llSignatureStyle.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(tvSignatureStyle);
                break;

            case R.id.tvGenerateSignature:
                if (isMsg()){
                    // Request 207 is sent only after every field passes isMsg.
                    getRequest(207,Api.URL_BASE);
                }
                break;

            default:break;
        }
    }
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes sigList directly because the popup was built from that same list.
            mSpinerWorkPopWindow.dismiss();
            String value = sigList.get(position);
            tvSignatureStyle.setText(value);
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {}
    };

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        // Other request ids are delegated to the base class.
        if(requestId==judge207){
            return myService.createSeal(token,sealStyle,sealName,sealPrincipal,sealHead);
        }else {
            return super.getApiServiceMethod(myService, requestId);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestId) {
        super.putNetSuccessMethod(call, response, requestId);
        // The base handling runs first; jo207 then ignores every id except 207.
        jo207(response,requestId);
    }

    private void jo207(Response<Object> response,int requestId){
        if(requestId==judge207){
            // The body is typed Object, so it is written back to JSON text and then parsed into
            // SignatureBean.
            String json207= JSON.toJSONString(response.body());
            Logger.i(tag+"json207==>"+json207);
            // An empty or "null" body stops here, before parsing, with no message.
            if (StringUtils.isEmpty(json207)){
                return;
            }
            if (json207.equals(nullValue)){
                return;
            }
            SignatureBean  sig= JSON.parseObject(json207,SignatureBean.class);
            int result= sig.getResult();
            String strMsg=sig.getMsg();
            // Result 1 is success; 0, 2, 3 and 4 show the server message, and any other value is
            // ignored.
            switch (result){
                case 0:
                    showToast(strMsg);
                    break;
                case 1:
                    //生成签章成功
                    isSuc=true;
                    rlSig.setVisibility(View.VISIBLE);
                    // Hiding the generate button after success keeps the request from being sent
                    // again.
                    tvGenerateSignature.setVisibility(View.GONE);
                    String sealPath=sig.getSealPath();
                    // sealPath is appended to URL_BASE with no separator added, so any slash
                    // between them must already be in one of the two.
                    String url=Api.URL_BASE+sealPath;
                    Glide.with(GenerateSignatureActivity.this).load(url).dontAnimate().into(imgSignature);
                    break;
                case 2:
                    showToast(strMsg);
                    break;
                case 3:
                    showToast(strMsg);
                    break;
                case 4:
                    showToast(strMsg);
                    break;
                    default:break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestId) {
        super.putNetFailureMethod(call, t, requestId);
        if (requestId == judge207) {
            // Concatenating with "" gives the throwable's toString, which is its class name and
            // message.
            String strFailure=""+t;
            Logger.i(tag+"207==>"+strFailure);

        }
    }

    //非空验证
    private boolean isMsg(){
        // All four fields are read before any check, so they hold the latest text even when
        // validation fails.
        sealStyle=tvSignatureStyle.getText().toString();
        sealName=etNameSeal.getText().toString();
        sealPrincipal=etSignatureSubject.getText().toString();
        sealHead=etSignatureTitleText.getText().toString();
        // Checks run in the order style, name, heading, principal, and only the first empty one's
        // message is shown; the prompts mention lengths, but only emptiness is tested here.
        if (StringUtils.isEmpty(sealStyle)){
            showToast2("请选择签章样式");
            return false;
        }
        if(StringUtils.isEmpty(sealName)){
            showToast2("请输入20字以内的签章名称");
            return false;
        }
        if(StringUtils.isEmpty(sealHead)){
            showToast2("请输入5字以内的中文抬头文字");
            return false;
        }
        if (StringUtils.isEmpty(sealPrincipal)){
            showToast2("请输入18字以内的中文主体");
            return false;
        }
        return true;
    }

}
