/*
 * Lets the user pick one of the company's seal names and a keyword position for a file, then
 * passes both on to the next signing step. initValues reads the token and the file identifiers
 * from the intent. initData fills the fixed position list and requests the seal list with code
 * 205, and jo205 collects each seal's name into sealNames for the name dropdown. Two dropdowns
 * write their choices into tvSigName and etSignaturePosition. On next, isMsg reads both back, and
 * they are bundled with the file data for SignatureAttachmentActivity.
 */
package com.qn.millennium.activity.signature;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerProfePopWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类描述：企业盖章
 */

public class SignatureEnterAttachmentActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSigName)
    TextView tvSigName;
    @BindView(R.id.llSigName)
    LinearLayout llSigName;
    @BindView(R.id.etSignaturePosition)
    EditText etSignaturePosition;
    @BindView(R.id.llSignaturePosition)
    LinearLayout llSignaturePosition;
    @BindView(R.id.tvSigCancel)
    TextView tvSigCancel;
    @BindView(R.id.tvSigNext)
    TextView tvSigNext;
    /**
     * Intent extras; when they are absent, the file fields keep their defaults (zero ids, null
     * strings) and are forwarded as they are.
     */
    private Bundle mBundle;
    private int judge205 = 205;
    private String nullValue = "null";
    /**
     * Filled only by jo205; while it is empty, isMsg blocks the next step with a message that no
     * seal is set up.
     */
    private List<String> sealNames = new ArrayList<>();
    private SpinerProfePopWindow<String> mSpinerName, mSpinerPos;
    private String tag = "SignatureEnter";
    private String sealType = "";
    /**
     * Position text, either typed freely or picked from posList; it is compared with noKeySig to
     * choose the signing mode.
     */
    private String keyword = "";
    /**
     * Must match the first entry of posList exactly, or picking that entry would not switch
     * sealType.
     */
    private String noKeySig = "无关键字签章";
    private String token;
    private long taskId;
    /**
     * Built in initData; the first entry is the no-keyword option and the rest are role keywords.
     */
    private List<String> posList;
    private long taskFileId;
    private String fileSigName;
    private String identification;
    private String sealName;


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_signature_enter_attachment;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // getExtras returns null when the intent carries no extras, hence the check below.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            identification = mBundle.getString("identification");
            fileSigName = mBundle.getString("fileSigName");
            taskFileId = mBundle.getLong("taskFileId");
            taskId = mBundle.getLong("taskId");
        }
        tvTitle.setText("签章类别");
    }

    @Override
    protected void initData() {
        // Built before the request, so the position dropdown has data even if the seal request
        // fails.
        posList = new ArrayList<>();
        posList.add("无关键字签章");
        posList.add("设计");
        posList.add("专业负责人");
        posList.add("项目负责人");
        posList.add("校核");
        posList.add("审核审定");
        getRequest(judge205, Api.URL_BASE);
    }

    @OnClick({R.id.rlback, R.id.tvSigCancel, R.id.llSigName, R.id.tvSigNext, R.id.llSignaturePosition})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;

            case R.id.tvSigCancel:
                finish();
                break;

            case R.id.llSigName://签章名称
                // A new popup is built on each click from the current sealNames, so names that
                // arrive after an earlier opening appear the next time it opens.
                mSpinerName = new SpinerProfePopWindow<>(SignatureEnterAttachmentActivity.this, sealNames, itemClickListener2);
                mSpinerName.setTextView("请选择名称");
                mSpinerName.setOnDismissListener(dismissListener2);
                // The width is read from the row at click time so the dropdown lines up under it.
                mSpinerName.setWidth(llSigName.getWidth());
                mSpinerName.showAsDropDown(llSigName);
                break;

            case R.id.llSignaturePosition://关键位置
                posKey();
                break;

            case R.id.tvSigNext://签章选择
                if (isMsg()) {
                    // sealType is assigned only here; otherwise it is set to "".
                    if (keyword.equals(noKeySig)) {
                        sealType = keyword;
                    } else {
                        sealType = "";
                    }
                    bundle = new Bundle();
                    bundle.putString("identification", identification);
                    bundle.putString("fileSigName", fileSigName);
                    bundle.putString("sigType", sealType);
                    bundle.putString("noNameKe", keyword);
                    // nameKe carries the seal name that isMsg read just before.
                    bundle.putString("nameKe", sealName);
                    bundle.putLong("taskFileId", taskFileId);
                    bundle.putLong("taskId", taskId);
                    openActivity(SignatureAttachmentActivity.class, bundle, false);
                }
                break;

            default:
                break;
        }
    }

    //校验签章名称和签章位置
    private boolean isMsg() {
        // Both values are stored in fields that the next-step bundle then uses; the checks run in
        // order, so the no-seal message takes precedence over the others.
        sealName = tvSigName.getText().toString();
        keyword = etSignaturePosition.getText().toString();
        if (sealNames.size() <= 0) {
            showToast("未设置签章，请到企业中心进行签章设置");
            return false;
        } else if (StringUtils.isEmpty(sealName)) {
            showToast("请选择签章名称");
            return false;
        }

        // A keyword is required even for the no-keyword option, which supplies its own text when
        // picked from the list.
        if (StringUtils.isEmpty(keyword)) {
            showToast("请输入/选择签章位置");
            return false;
        }

        return true;
    }


    //关键字选择
    private void posKey() {
        mSpinerPos = new SpinerProfePopWindow<>(SignatureEnterAttachmentActivity.this, posList, itemClickListener);
        mSpinerPos.setTextView("请选择关键位置");
        mSpinerPos.setOnDismissListener(dismissListener);
        mSpinerPos.setWidth(llSignaturePosition.getWidth());
        mSpinerPos.showAsDropDown(llSignaturePosition);
    }

    //关键位置
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes posList, the same list this popup was built from.
            mSpinerPos.dismiss();
            etSignaturePosition.setText(posList.get(position));
        }
    };
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };


    //名称
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerName.dismiss();
            // position indexes sealNames, the list this popup was given when it opened.
            tvSigName.setText(sealNames.get(position));
        }
    };
    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };


    //请求服务器
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {

        if (requestCode == judge205) {
            return apiService.selectAllSeal(token);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    //返回数据
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        jo205(response, requestCode);
    }

    //请求失败
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);

        if (requestCode == judge205) {
            String error=""+t;
            Logger.i(tag+"205==>"+error);
        }
    }

    //查询所有的印章
    private void jo205(Response<Object> response, int requestCode) {
        AllSealsBean allSealsBean;
        if (requestCode == judge205) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json205==>"+json);
            // An empty serialization or a null body leaves sealNames unchanged.
            if (StringUtils.isEmpty(json) || json.equals(nullValue))
                return;
            allSealsBean = JSON.parseObject(json, AllSealsBean.class);
            Integer result = allSealsBean.getResult();
            // Only result 1 collects names; any other result leaves sealNames empty, which isMsg
            // then reports.
            switch (result) {
                case 1:
                    List<AllSealsReturnBean> data = allSealsBean.getData();
                    // Names are collected from every seal regardless of its sealType, in the order
                    // the server returns them.
                    for(int i=0;i<data.size();i++){
                        AllSealsReturnBean allSealsReturnBean = data.get(i);
                        String name = allSealsReturnBean.getSealName();
                        sealNames.add(name);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
