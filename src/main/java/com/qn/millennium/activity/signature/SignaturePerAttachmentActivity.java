/*
 * Collects the signing options for one task file before moving on to the next signing screen. On
 * start it reads the file and task identifiers from the launching intent, then issues request code
 * 205, which getApiServiceMethod maps to selectAllSeal with the stored token. The success callback
 * fills sealNames from the response. Three dropdown popups let the user pick a signature category,
 * a fixed keyword position and a seal name, each writing into a view, while a TextWatcher on the
 * category view enables or disables the position input. The next button runs isMsg, which both
 * captures and validates the choices, then forwards them with the identifiers to
 * SignatureAttachmentActivity.
 */
package com.qn.millennium.activity.signature;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class SignaturePerAttachmentActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSignatureType)
    LinearLayout llSignatureType;
    @BindView(R.id.tvSignatureType)
    TextView tvSignatureType;
    @BindView(R.id.tvSigCancel)
    TextView tvSigCancel;
    @BindView(R.id.tvSigNext)
    TextView tvSigNext;
    @BindView(R.id.llNoNameKey)
    LinearLayout llNoNameKey;
    @BindView(R.id.etNoNameKey)
    EditText etNoNameKey;
    @BindView(R.id.tvNoName)
    TextView tvNoName;
    @BindView(R.id.llSealName)
    LinearLayout llSealName;
    @BindView(R.id.tvSealName)
    TextView tvSealName;
    /**
     * Holds the latest text of tvSignatureType, written by the watcher on every change.
     */
    private String isWorld;
    /**
     * Request code shared by getRequest, getApiServiceMethod and both network callbacks; all four
     * must use the same value for the seal list request to be routed and parsed.
     */
    private int judge205 = 205;
    private Bundle mBundle;
    private String sigType; //签章类型
    private String identification; //文件标识
    private String fileSigName; //文件名
    private long taskFileId;
    private long taskId;
    private String token;
    /**
     * fastjson serializes a null response body as the text "null", so jo205 compares against this
     * to skip parsing.
     */
    private String nullValue = "null";
    private String noNameKe;//非姓名关键字签章位置
    private String nameKe;
    /**
     * Must equal the first entry of nameKeywordList, because the watcher switches the position row
     * by comparing the displayed category text with this string.
     */
    private String nameKeySignature = "姓名关键字签章";
    /**
     * Must equal the second entry of nameKeywordList, for the same comparison in the watcher and
     * in isMsg.
     */
    private String noNameKeySignature = "非姓名关键字签章";
    private String tag = " SignaturePerAttachment";
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;//关键字类别
    private SpinerProfePopWindow<String> mSpinerNoKey;//非姓名关键字签章位置
    private SpinerProfePopWindow<String> mSpinerName;//关键字签章名称

    private List<String> nameKeywordList;
    private List<String> noKeyNamesList;
    /**
     * Filled only by jo205, so it stays empty until the seal request succeeds with result 1; isMsg
     * blocks the next step while it is empty.
     */
    private List<String> sealNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag exists only from API 23, so older devices get only the
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_signature_per_attachment;
    }

    @Override
    protected void initValues() {
        // Without extras the identifiers keep their defaults, null strings and 0 ids, and the next
        // button forwards them as they are.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            identification = mBundle.getString("identification");
            fileSigName = mBundle.getString("fileSigName");
            taskFileId = mBundle.getLong("taskFileId");
            taskId = mBundle.getLong("taskId");
        }
        tvTitle.setText("签章类别");
        //用户信息
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // List order matters: itemClickListener maps the tapped popup position straight to an
        // index here.
        nameKeywordList = new ArrayList<>();
        nameKeywordList.add("姓名关键字签章");
        nameKeywordList.add("非姓名关键字签章");
        noKeyNamesList = new ArrayList<>();
        noKeyNamesList.add("设计");
        noKeyNamesList.add("专业负责人");
        noKeyNamesList.add("项目负责人");
        noKeyNamesList.add("校核");
        noKeyNamesList.add("审核审定");
    }

    @Override
    protected void initData() {
        //查询所有印章名称集合
        getRequest(judge205, Api.URL_BASE);
        //非关键字签章状态
        tvSignatureType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For example, choosing nameKeySignature disables the position row and clears any
                // typed position. Any other text, such as an empty string, leaves the row as it
                // was.
                isWorld = s + "";
                //姓名签章关键字不输入
                if (isWorld.equals(nameKeySignature)) {
                    llNoNameKey.setEnabled(false);
                    etNoNameKey.setEnabled(false);
                    // Clearing here keeps noNameKe empty when name-keyword signing is forwarded.
                    etNoNameKey.setText("");
                    tvNoName.setTextColor(ContextCompat.getColor(SignaturePerAttachmentActivity.this, R.color.d_light));
                } else if ((isWorld.equals(noNameKeySignature))) {
                    llNoNameKey.setEnabled(true);
                    etNoNameKey.setEnabled(true);
                    tvNoName.setTextColor(ContextCompat.getColor(SignaturePerAttachmentActivity.this, R.color.wallet));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int i) {
        // Any other request code falls through to the base class.
        if (i == judge205) {
            return myService.selectAllSeal(token);
        }
        return super.getApiServiceMethod(myService, i);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int i) {
        super.putNetSuccessMethod(call, response, i);
        // Runs for every request code; jo205 ignores all but judge205.
        jo205(response, i);

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int i) {
        super.putNetFailureMethod(call, t, i);
        if (i == judge205) {
            // Only logs the failure; sealNames stays empty, so isMsg later reports that no seal is
            // set.
            Logger.i(tag + "205==>" + t + "");
        }
    }


    /**
     * 签章信息
     */
    private void jo205(Response<Object> response, int i) {
        if (i == judge205) {
            // The body arrives as an untyped Object, so it is written back to a JSON string and
            // then parsed into AllSealsBean.
            String jsonString = (JSON.toJSONString(response.body()));
            Logger.i(tag + "json205==>" + jsonString);
            if (!StringUtils.isEmpty(jsonString) && !jsonString.equals(nullValue)) {
                AllSealsBean allSealsBean = JSON.parseObject(jsonString, AllSealsBean.class);
                // Only a result of 1 is read as success; any other value leaves sealNames
                // unchanged.
                if (allSealsBean.getResult() == 1) {
                    List<AllSealsReturnBean> data = allSealsBean.getData();
                    // Names are appended in response order, and itemClickListener3 relies on that
                    // index order.
                    for (int j = 0; j < data.size(); j++) {
                        String sealName = data.get(j).getSealName();
                        sealNames.add(sealName);
                    }
                }
            }
        }
    }

    @OnClick({R.id.rlback, R.id.llSignatureType, R.id.tvSigCancel, R.id.tvSigNext, R.id.llNoNameKey, R.id.llSealName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            //关键字类型
            case R.id.llSignatureType:
                // A new popup is built on each tap, sized to the row width and anchored below the
                // row.
                mSpinerProfePopWindow = new SpinerProfePopWindow<String>(SignaturePerAttachmentActivity.this, nameKeywordList, itemClickListener);
                mSpinerProfePopWindow.setTextView("请选择签章类别");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llSignatureType.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llSignatureType);
                break;
            case R.id.llNoNameKey:
                noNameKey();
                break;
            case R.id.tvSigCancel:
                finish();
                break;
            case R.id.tvSigNext:
                // isMsg must run first, because it copies the current view text into sigType,
                // nameKe and noNameKe, which the bundle then reads.
                if (isMsg()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identification", identification); //文件ID
                    bundle.putString("fileSigName", fileSigName);
                    bundle.putString("sigType", sigType);
                    bundle.putString("noNameKe", noNameKe);
                    bundle.putString("nameKe", nameKe);
                    bundle.putLong("taskFileId", taskFileId);
                    bundle.putLong("taskId", taskId);
                    openActivity(SignatureAttachmentActivity.class, bundle, false);
                }
                break;
            case R.id.llSealName://关键字签章名称
                // Receives sealNames as it stands, which is still empty if the seal request has
                // not yet succeeded.
                mSpinerName = new SpinerProfePopWindow<String>(SignaturePerAttachmentActivity.this, sealNames, itemClickListener3);
                mSpinerName.setTextView("请选择名称");
                mSpinerName.setOnDismissListener(dismissListener3);
                mSpinerName.setWidth(llSealName.getWidth());
                mSpinerName.showAsDropDown(llSealName);
                break;
        }
    }

    /**
     * 非姓名关键字签章位置
     */
    private void noNameKey() {
        // Offers the fixed positions in noKeyNamesList; a pick overwrites whatever was typed into
        // etNoNameKey.
        mSpinerNoKey = new SpinerProfePopWindow<String>(this, noKeyNamesList, itemClickListener2);
        mSpinerNoKey.setTextView("请选择关键位置");
        mSpinerNoKey.setOnDismissListener(dismissListener2);
        mSpinerNoKey.setWidth(llNoNameKey.getWidth());
        mSpinerNoKey.showAsDropDown(llNoNameKey);
    }

    /**
     * 验证是否有内容
     */
    private boolean isMsg() {
        // All three values are read before any check, so the fields hold the current screen state
        // even when validation fails.
        nameKe = tvSealName.getText().toString();
        sigType = tvSignatureType.getText().toString();
        noNameKe = etNoNameKey.getText().toString();
        // Checked first: with no seals loaded, no later choice can be completed.
        if (sealNames.size() <= 0) {
            showToast("未设置签章，请到个人中心进行签名");
            return false;
        }
        if (StringUtils.isEmpty(sigType)) {
            showToast("请选择签章类别");
            return false;
        }
        if (StringUtils.isEmpty(nameKe)) {
            showToast("请选择签章名称");
            return false;
        }
        // A position is required only for the non-name category. For example, sigType equal to
        // nameKeySignature with an empty noNameKe passes.
        if (sigType.equals(noNameKeySignature)) {
            if (StringUtils.isEmpty(noNameKe)) {
                showToast("请输入非姓名关键字签章位置");
                return false;
            }
        }
        return true;
    }

    /**
     * 关键字类型点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Setting the text below fires the category watcher, which toggles the position row.
            mSpinerProfePopWindow.dismiss();
            tvSignatureType.setText(nameKeywordList.get(position));   //签章类别
        }

    };
    /**
     * 签章类别消失监听
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
    /**
     * 非关键字签章位置单击事件
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mSpinerNoKey.dismiss();
            // The same field can also be typed into directly while the watcher keeps it enabled.
            etNoNameKey.setText(noKeyNamesList.get(position));   //非姓名关键字签章位置
        }

    };
    /**
     * 非关键字签章位置消失监听
     */
    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
    /**
     * 签章名称类型点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mSpinerName.dismiss();
            // The position indexes sealNames, the same list instance that was handed to the popup.
            tvSealName.setText(sealNames.get(position));   //签章名称
        }

    };
    /**
     * 签章名称消失监听
     */
    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {
        // Left empty: dismissing the popup without a pick leaves tvSealName unchanged.
        @Override
        public void onDismiss() {

        }
    };

}
