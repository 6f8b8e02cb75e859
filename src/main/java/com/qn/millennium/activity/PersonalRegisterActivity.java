/*
 * Runs the first step of personal sign-up: the user enters a phone number and an SMS code, the
 * server checks both, and only then can the user go on to set a password. Two text watchers copy
 * the inputs into the phone and veriCode fields and send numbered requests: 14 asks whether the
 * number is registered, 15 sends a code, and 16 checks the typed code. getApiServiceMethod builds
 * each request from those fields, and the success and failure handlers branch on the same codes to
 * update prompts, the send-code view and the Next button. Next passes phone and veriCode to
 * RegSetPwdActivity in a Bundle, but only while the privacy box is checked.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.bean.VeriPhoneBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The annotated view fields are assigned by PersonalRegisterActivity_ViewBinding, and its unbind
 * sets them back to null.
 */
public class PersonalRegisterActivity extends BaseActivity {

    @BindView(R.id.perRegRoot)
    LinearLayout perRegRoot;            //平铺界面
    @BindView(R.id.perRegContent)
    LinearLayout perRegContent;         //内容界面

    @BindView(R.id.rlback)              //返回
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)             //标题
    TextView tvTitle;

    @BindView(R.id.cb_confirm_privacy)  //隐私声明
    CheckBox cb_confirm_privacy;

    @BindView(R.id.etPerRegPhone)       //输入手机号
    EditText etPerRegPhone;
    @BindView(R.id.llPerRegPrompt)      //手机号提示
    LinearLayout llPerRegPrompt;
    @BindView(R.id.tvPerRegPrompt)
    TextView tvPerRegPrompt;

    @BindView(R.id.etPerRegVeriCode)    //输入验证码
    EditText etPerRegVeriCode;
    @BindView(R.id.tvPerRegVeriCode)    //验证码发送
    TextView tvPerRegVeriCode;
    @BindView(R.id.llPerRegCodePrompt)  //验证码提示
    LinearLayout llPerRegCodePrompt;
    @BindView(R.id.tvPerRegCodePrompt)
    TextView tvPerRegCodePrompt;

    @BindView(R.id.btnPerRegNext)       //下一步
    Button btnPerRegNext;

    @BindView(R.id.tvUserAgree)         //用户协议
    TextView tvUserAgree;

    private final String TAG = "PersonalRegister";
    /**
     * A new instance replaces this on every accepted send-code click; the send-code view itself is
     * passed to it.
     */
    private CountDownTimerUtils countDownTimer;//倒计时类

    /**
     * Copied from the phone input on every text change and null until the first one; requests 14
     * to 16 and the Next bundle read it when they run.
     */
    private String phone;//手机号
    /**
     * Copied from the code input; Next can only become enabled after a 6-character value has been
     * sent as request 16, so the bundle does not carry an unchecked empty value.
     */
    private String veriCode;//验证码

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_personal_register;
    }

    @Override
    protected void initValues() {
        // The send-code view starts grey and not clickable; the phone watcher or an unregistered
        // reply to request 14 turns it on.
        tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
        tvPerRegVeriCode.setClickable(false);
        tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_veri_code);

        // Next stays disabled until request 16 returns result 1.
        btnPerRegNext.setEnabled(false);//下一步按钮不可点击
        btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(perRegRoot, perRegContent);//登录按钮遮盖不住软键盘的解决方法
        // Attaches both text watchers and the phone focus listener; until this runs, typing
        // changes no state.
        isMsg();
    }

    @Override
    protected void initData() {
        tvTitle.setText(getResources().getString(R.string.per_user_phone));
    }

    @SingleClick
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.btnPerRegNext, R.id.tvPerRegVeriCode, R.id.tvUserAgree, R.id.tvUserAgree2})
    public void onClick(View view) {
        // One handler serves all six bound click targets; tvUserAgree2 has no field and appears
        // only through its id here.
        switch (view.getId()) {
            case R.id.rlback:           //返回
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;

            case R.id.tvUserAgree:       //用户协议
                CommonUtils.openUserAgreementActivity(mActivity);
                break;

            case R.id.tvUserAgree2:       //隐私政策
                CommonUtils.openPrivacyActivity(mActivity);
                break;

            case R.id.btnPerRegNext:     //下一步
                // The privacy box is checked only at this point, not when Next is enabled; status
                // 1 travels with phone and veriCode to RegSetPwdActivity.
                if (cb_confirm_privacy.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("veriCode", veriCode);
                    bundle.putString("phone", phone);
                    bundle.putInt("status", 1);
                    openActivity(RegSetPwdActivity.class, bundle, false);
                } else {
                    BasisBaseUtils.toast(mActivity, "请先阅读并同意用户协议和隐私政策!");
                }

                break;

            case R.id.tvPerRegVeriCode:  //验证码发送
                // The number is checked again even though bad numbers already disable the view,
                // and empty input gets a different prompt from malformed input: an empty phone
                // shows before_get_veri, and a non-empty one that isMobileNO rejects shows
                // ensure_right_tell.
                if (isMobileNO(phone)) {
                    getRequest(15, Api.URL_BASE);
                    // The countdown starts as soon as request 15 is issued, without waiting for
                    // the reply, so it also runs after a failed send.
                    countDownTimer = new CountDownTimerUtils(this, tvPerRegVeriCode, 60000, 1000);
                    countDownTimer.start();
                } else if (StringUtils.isEmpty(phone)) {
                    llPerRegPrompt.setVisibility(View.VISIBLE);
                    tvPerRegPrompt.setText(getResources().getString(R.string.before_get_veri));
                } else {
                    llPerRegPrompt.setVisibility(View.VISIBLE);
                    tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                }
                break;


        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // The phone and veriCode values are read when each call is built, so they reflect the
        // latest keystroke; an unknown code gives null.
        if (requestCode == 14) { //1.判断手机号是否注册
            return myService.isPersonal(phone);

        } else if (requestCode == 15) { //2.获取验证码
            return myService.getVeriCode(phone, "1");

        } else if (requestCode == 16) { //3.验证码匹配
            Logger.i(TAG + "keepTell-->" + phone);
            return myService.codeVerification(phone, veriCode);
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // Base handling runs first; each branch then turns the raw body back into JSON text and
        // parses it into a bean.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == 14) {//判断手机号是否注册
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==14>" + json);
            // Parsing is skipped when the body serialises to the text null, as happens with an
            // empty response body.
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriPhoneBean veriPhoneBean = JSON.parseObject(json, VeriPhoneBean.class);
                boolean flag = veriPhoneBean.isFlag();
                String msg = veriPhoneBean.getMsg();
                // A true flag means the number is already registered: the server message is shown
                // and the send-code view is turned off.
                if (flag) {  //是否注册(true--已注册)
                    llPerRegPrompt.setVisibility(View.VISIBLE);
                    tvPerRegPrompt.setText(msg);
                    tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
                    tvPerRegVeriCode.setClickable(false);
                    tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_veri_code);
                } else if ("该手机未注册".equals(msg)) {
                    tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.white));
                    tvPerRegVeriCode.setClickable(true);
                    tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_gray);
                } else {
                    llPerRegPrompt.setVisibility(View.VISIBLE);
                    tvPerRegPrompt.setText(msg);
                    tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
                    tvPerRegVeriCode.setClickable(false);
                    tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_veri_code);
                }
            }
        }

        if (requestCode == 15) {     //获取验证码
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();
                // Results 1 to 4 each just toast the server message and other results are ignored;
                // an empty body toasts a fixed failure text.
                if (result == 1) {
                    showToast(msg);
                } else if (result == 2 || result == 3 || result == 4) {
                    showToast(msg);
                }
            } else {
                showToast("验证码发送失败");
            }
        } else if (requestCode == 16) { //验证码匹配

            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json16==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();
                // This is the only place in the class that enables Next. Results 2 and 3 both
                // disable it and show the message under the code input, and 2 also toasts it. Any
                // other result leaves Next disabled, because the watchers turn it off before
                // sending request 16.
                if (result == 1) {
                    llPerRegCodePrompt.setVisibility(View.INVISIBLE);
                    btnPerRegNext.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    btnPerRegNext.setEnabled(true);
                } else if (result == 2) {
                    btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnPerRegNext.setEnabled(false);
                    showToast(msg);
                    llPerRegCodePrompt.setVisibility(View.VISIBLE);
                    tvPerRegCodePrompt.setText(msg);
                } else if (result == 3) {
                    btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnPerRegNext.setEnabled(false);
                    llPerRegCodePrompt.setVisibility(View.VISIBLE);
                    tvPerRegCodePrompt.setText(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Only a failed send (15) is shown to the user; failures of 14 and 16 are just logged, so
        // the send-code view and Next keep the state the watchers last set.
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == 14) {  //判断手机号是否注册
            String str = t + "";
            Logger.i(TAG + str);
        }

        if (requestCode == 15) {         //获取验证码
            showToast("验证码发送失败");
            String s = t + "";
            Logger.i(TAG + s);
        } else if (requestCode == 16) { //验证码匹配
            String st = t + "";
            Logger.i(TAG + st);
        }
    }

    /**
     * The watchers run on every keystroke, so requests 14 and 16 go out again each time the text
     * meets the length checks.
     */
    private void isMsg() {
        etPerRegPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // phone is updated before any check so that the requests sent below use the new
                // text.
                phone = s + "";
                if (!StringUtils.isEmpty(phone)) { //手机号不为空
                    // For example, an 11-character number that isMobileNO accepts turns on
                    // send-code, hides the prompt and sends request 14; a valid number of another
                    // length turns on send-code but skips request 14.
                    if (!isMobileNO(phone)) {
                        tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvPerRegVeriCode.setClickable(false);
                        tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_veri_code);
                    } else {
                        tvPerRegVeriCode.setTextColor(getResources().getColor(R.color.white));
                        tvPerRegVeriCode.setClickable(true);
                        tvPerRegVeriCode.setBackgroundResource(R.drawable.bg_gray);
                        llPerRegPrompt.setVisibility(View.INVISIBLE);
                        if (phone.length() == 11) { //校验手机号是否注册
                            getRequest(14, Api.URL_BASE);
                        }
                        // A code that was typed earlier disables Next and is checked again with
                        // the server for the new number.
                        if (!StringUtils.isEmpty(veriCode)) {
                            btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                            btnPerRegNext.setEnabled(false);
                            if (veriCode.length() == 6) {
                                getRequest(16, Api.URL_BASE);
                            }
                        }
                    }
                } else {
                    // Clearing the number turns Next off but leaves the send-code view as it was.
                    btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnPerRegNext.setEnabled(false);
                    llPerRegPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPerRegVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                veriCode = s + "";
                // With no phone typed, only the phone prompt is hidden. With a valid phone, Next
                // is turned off and request 16 goes out once the code is 6 characters long: typing
                // the sixth digit sends it, and deleting one turns Next off again.
                if (!StringUtils.isEmpty(veriCode)) {  //验证码不为空
                    if (StringUtils.isEmpty(phone)) {
                        llPerRegPrompt.setVisibility(View.INVISIBLE);
                    } else if (isMobileNO(phone)) {
                        btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                        btnPerRegNext.setEnabled(false);
                        if (veriCode.length() == 6) {
                            getRequest(16, Api.URL_BASE);
                        }
                    } else {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                        btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                        btnPerRegNext.setEnabled(false);
                    }
                } else {
                    btnPerRegNext.setBackgroundResource(R.drawable.bg_light_green);
                    btnPerRegNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPerRegPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the phone input shows ensure_right_tell when it is empty or fails
                // isMobileNO; focusing it again hides the prompt.
                if (hasFocus) {    //拿到焦点
                    llPerRegPrompt.setVisibility(View.INVISIBLE);
                } else {           //失去焦点
                    if (StringUtils.isEmpty(phone)) {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }
                    if (!StringUtils.isEmpty(phone) && !isMobileNO(phone)) {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }
                }
            }
        });
    }

}
