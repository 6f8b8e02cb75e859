/*
 * Drives a password-reset screen where the user enters a phone number and a verification code, and
 * only a successful server check of the code enables Next, which opens SetPwdActivity with the
 * phone. Text watchers on the two inputs fire numbered requests through getRequest.
 * getApiServiceMethod builds each call from the current cellPhone and veriCode. Replies arrive at
 * putNetSuccessMethod or putNetFailureMethod with the same request code, and they enable or
 * disable the get-code view and Next. Request 10 or 11, picked by the type extra, checks the
 * phone, 8 asks for a code and 9 checks the typed code.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.bean.VeriPhoneBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPwdActivity extends BaseActivity {
    private final String TAG = "ResetPwdActivity";
    @BindView(R.id.resetRoot)
    LinearLayout resetRoot;

    @BindView(R.id.resetContent)
    LinearLayout resetContent;

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.etCellPhone)
    EditText etCellPhone;

    @BindView(R.id.llResetPrompt)
    LinearLayout llResetPrompt;

    @BindView(R.id.tvResetPrompt)
    TextView tvResetPrompt;

    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;

    @BindView(R.id.tvVerificationCode)
    TextView tvVerificationCode;

    @BindView(R.id.llResetCodePrompt)
    LinearLayout llResetCodePrompt;

    @BindView(R.id.tvResetCodePrompt)
    TextView tvResetCodePrompt;

    @BindView(R.id.btnSetPwdNext)
    Button btnSetPwdNext;

    private Bundle mBundle;
    /**
     * 0 when the launching intent carries no type extra; only 1 and 2 trigger a phone check.
     */
    private int type;
    /**
     * Hold the latest text of the two inputs, copied in by the text watchers; getApiServiceMethod
     * reads them when a request is built, so each request carries the values current at that
     * moment.
     */
    private String  cellPhone, veriCode;
    /**
     * Replaced by a new timer on each accepted tap of the get-code view.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        // Sets the status-bar style as a side effect, before the layout id is handed back.
        setTranslucentStatus(R.color.black);
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {
        // The get-code view starts in its disabled look and unclickable; only a phone-check reply
        // (request 10 or 11) switches it to the enabled look.
        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
        tvVerificationCode.setClickable(false);
        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);

        mBundle = getIntent().getExtras();
        if(mBundle != null){
            // Bundle.getInt yields 0 for a missing key.
            type = mBundle.getInt("type");
        }
        // Next stays disabled until request 9 returns result 1.
        btnSetPwdNext.setEnabled(false);
        btnSetPwdNext.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(resetRoot, resetContent);
        // Attaches the input watchers and the phone field's focus listener; before this, typing
        // changes nothing on the screen.
        isMsg();
    }

    @OnClick({ R.id.tvVerificationCode, R.id.btnSetPwdNext, R.id.rlback, R.id.imgBtnBack})
    @SingleClick
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvVerificationCode:
                // Request 8 is sent and the countdown started together, without waiting for the
                // reply; a failed send is reported later by a toast.
                if(isMobileNO(cellPhone)){
                    getRequest(8, Api.URL_BASE);
                    countDownTimer = new CountDownTimerUtils(this, tvVerificationCode, 60000, 1000);
                    countDownTimer.start();
                }else {
                    // Otherwise an inline prompt says either that a phone is needed first or that
                    // the number looks wrong, depending on whether anything was typed.
                    if(StringUtils.isEmpty(cellPhone)){
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(getResources().getString(R.string.before_get_veri));
                    }else {
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }
                }
                break;
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.btnSetPwdNext:
                // Only type and the phone number are passed on; the verified code is not.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("cellPhone", cellPhone);
                openActivity(SetPwdActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Maps each request code to its call, and any other code yields null. Codes 10 and 11 look
        // the phone up as personal or enterprise, 8 asks for a code and 9 checks the typed code
        // against the phone.
        if(requestCode == 10){
            return service.isPersonal(cellPhone);
        }
        if(requestCode == 11){
            // The first argument is sent empty; only the phone is filled in.
            return service.isEnterprise("", cellPhone);
        }
        if(requestCode == 8){
            String replaceCellPhone = cellPhone;
            // The phone is passed with the fixed value "4" as the second argument.
            return service.getVeriCode(replaceCellPhone, "4");
        }
        if(requestCode == 9){
            Logger.i(TAG + "keepTell-->"+ cellPhone);
            return service.codeVerification(cellPhone, veriCode);
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The base handling runs first, before any reaction to a specific request.
        super.putNetSuccessMethod(call, response, requestCode);
        if(requestCode == 10){
            // The body is serialized with fastjson and parsed again into a bean. A missing body
            // becomes the text "null", which the check below skips, so the views stay as they
            // were.
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG+ "json==>" + json);
            if(!json.isEmpty() && !json.equals(null) && !"null".equals(json)){
                VeriPhoneBean bean = JSON.parseObject(json, VeriPhoneBean.class);
                boolean isSuccess = bean.isFlag();
                String msg = bean.getMsg();
                // A true flag enables the get-code view. A false flag disables it and shows the
                // message only when the message is one of the two fixed texts. Any other message
                // with a false flag still enables it.
                if(isSuccess){
                    tvVerificationCode.setTextColor(getResources().getColor(R.color.white));
                    tvVerificationCode.setClickable(true);
                    tvVerificationCode.setBackgroundResource(R.drawable.bg_gray);
                }else{
                    if("该手机未注册".equals(msg)||"该手机号已停用".equals(msg)){
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(msg);
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVerificationCode.setClickable(false);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);
                    }else {
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.white));
                        tvVerificationCode.setClickable(true);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_gray);
                    }
                }
            }
        }
        if(requestCode == 11){
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==11>" + json);
            if(!json.isEmpty() && !json.equals(null) && !"null".equals(json)){
                VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
                int result = bean.getResult();
                String msg = bean.getMsg();
                // Result 1 enables the get-code view; 0, 2 and 3 show the server message and
                // disable it; any other result changes nothing.
                switch (result){
                    case 0:
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(msg);
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVerificationCode.setClickable(false);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);
                        break;
                    case 1:
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.white));
                        tvVerificationCode.setClickable(true);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_gray);
                        break;
                    case 2:
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(msg);
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVerificationCode.setClickable(false);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);
                        break;
                    case 3:
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(msg);
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVerificationCode.setClickable(false);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);
                        break;
                }
            }
        }
        // From here, 8 and 9 form one if/else chain, separate from the 10 and 11 checks above.
        if(requestCode == 8) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG+ "json==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Results 1 through 4 all toast the server message; other results show nothing.
                switch (result) {
                    case 1:
                        showToast(msg);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        showToast(msg);
                        break;
                }
            } else {
                // An empty or "null" body for request 8 is handled like a failed send.
                showToast("验证码发送失败");
            }
        }else if(requestCode == 9){
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG+ "json2==>" + json);
            if(!json.isEmpty() && !json.equals(null) && !"null".equals(json)){
                VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Result 2 shows the message as a toast and inline, 3 only inline; any other
                // result leaves Next as it was.
                switch (result){
                    case 1:
                        llResetCodePrompt.setVisibility(View.INVISIBLE);
                        btnSetPwdNext.setBackgroundResource(R.drawable.bg_submit_button_selector);
                        btnSetPwdNext.setEnabled(true);
                        break;
                    case 2:
                        showToast(msg);
                        llResetCodePrompt.setVisibility(View.VISIBLE);
                        tvResetCodePrompt.setText(msg);
                        break;
                    case 3:
                        llResetCodePrompt.setVisibility(View.VISIBLE);
                        tvResetCodePrompt.setText(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Failures are only logged, except request 8, which also shows a toast.
        super.putNetFailureMethod(call, t, requestCode);
        if(requestCode == 10){
            Logger.i("ResetPwdActivity" + t);
        }
        if(requestCode == 11){
            Logger.i("ResetPwdActivity" + t);
        }
        if(requestCode == 8){
            showToast("验证码发送失败");
            Logger.i("ResetPwdActivity" + t);
        }else if(requestCode == 9){
            Logger.i("ResetPwdActivity" + t);
        }
    }

    /**
     * Wires the two text watchers and the phone field's focus listener. Every keystroke re-runs
     * the checks, so requests can fire many times while the user edits.
     */
    private void isMsg(){
        etCellPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenating with "" turns the CharSequence into a String.
                cellPhone = s + "";
                if(!StringUtils.isEmpty(cellPhone)){
                    if(!isMobileNO(cellPhone)){
                        tvVerificationCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVerificationCode.setClickable(false);
                        tvVerificationCode.setBackgroundResource(R.drawable.bg_veri_code);
                    }else{
                        llResetPrompt.setVisibility(View.INVISIBLE);
                        // The phone check fires only at exactly 11 characters: request 10 for type
                        // 1, request 11 for type 2, neither for other types.
                        if(cellPhone.length() == 11){
                            if(type == 1){
                                getRequest(10, Api.URL_BASE);
                            }
                            if(type == 2){
                                getRequest(11, Api.URL_BASE);
                            }
                        }
                        // A code typed earlier is sent again with request 9 for this phone;
                        // Next waits for its result.
                        if(!StringUtils.isEmpty(veriCode)){
                            btnSetPwdNext.setBackgroundResource(R.drawable.bg_light_green);
                            btnSetPwdNext.setEnabled(false);
                            // Example: code "123456" typed first, then the 11th phone digit
                            // entered: that one keystroke sends request 10 or 11 and also request
                            // 9.
                            if(veriCode.length() == 6){
                                getRequest(9, Api.URL_BASE);
                            }
                        }
                    }
                }else{
                    // Clearing the phone disables Next and hides the phone prompt.
                    btnSetPwdNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnSetPwdNext.setEnabled(false);
                    llResetPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                veriCode = s + "";
                if(!StringUtils.isEmpty(veriCode)){
                    // With no phone yet, only the phone prompt is hidden; Next is not touched.
                    if(StringUtils.isEmpty(cellPhone)){
                        llResetPrompt.setVisibility(View.INVISIBLE);
                    }else if(isMobileNO(cellPhone)){
                        // Only a code of exactly 6 characters is checked; shorter or longer codes
                        // send nothing and leave Next as it is.
                        if(veriCode.length() == 6){
                                getRequest(9, Api.URL_BASE);
                            }
                    }else{
                        // A code typed against a phone that fails isMobileNO shows the
                        // wrong-number prompt and keeps Next disabled.
                        llResetPrompt.setVisibility(View.VISIBLE);
                        tvResetPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                        btnSetPwdNext.setBackgroundResource(R.drawable.bg_light_green);
                        btnSetPwdNext.setEnabled(false);
                    }
                }else{
                    // Emptying the code disables Next, even after a successful check.
                    btnSetPwdNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnSetPwdNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCellPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the phone prompt; leaving the field shows it again only for
                // a non-empty number that fails isMobileNO.
                if (hasFocus) {
                    llResetPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (!StringUtils.isEmpty(cellPhone)) {
                        if (!isMobileNO(cellPhone)) {
                            llResetPrompt.setVisibility(View.VISIBLE);
                            tvResetPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                        }
                    }
                }
            }
        });
    }
}
