/*
 * Runs a second, SMS-based verification step on the activity_login_new layout, with the agreement
 * and other-login parts hidden. A login token and two flags come from the launching intent.
 * Getting a code needs a valid phone and a passed swipe captcha; request 275 then sends the SMS
 * and starts a 60-second countdown on the get-code view, driven by codeHandler. Editing the phone
 * cancels that countdown. Submitting checks both fields and sends request 409. Only on its success
 * is the token saved and the next screen opened.
 */
package com.qn.millennium.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.view.swipecaptchalib.BasisSwipeCaptchaDialogUtils;

import retrofit2.Call;

public class SecondCertifyActivity extends BaseSimpleActivity {
    @BindView(R.id.tv_login_new_other_style)
    TextView tvLoginNewOtherStyle;
    @BindView(R.id.et_login_new_phone)
    EditText etLoginNewPhone;
    @BindView(R.id.et_login_new_password)
    EditText etLoginNewPassword;
    @BindView(R.id.tv_login_new_getcode)
    TextView tvLoginNewGetcode;
    @BindView(R.id.iv_login_new_agree)
    ImageView ivLoginNewAgree;
    @BindView(R.id.tv_login_new_login)
    TextView tvLoginNewLogin;
    @BindView(R.id.tv_login_new_phone_error)
    TextView tvLoginNewPhoneError;
    @BindView(R.id.tv_login_new_password_error)
    TextView tvLoginNewPasswordError;
    @BindView(R.id.tv_login_new_agree_error)
    TextView tvLoginNewAgreeError;
    @BindView(R.id.view_login_new_phone_error)
    View viewLoginNewPhoneError;
    @BindView(R.id.view_login_new_password_error)
    View viewLoginNewPasswordError;
    @BindView(R.id.iv_login_state)
    ImageView ivLoginState;
    @BindView(R.id.tv_login_state)
    TextView tvLoginState;
    @BindView(R.id.iv_login_show_password)
    ImageView ivLoginShowPassword;
    @BindView(R.id.view_login_code)
    View viewLoginCode;
    @BindView(R.id.rl_login_code)
    RelativeLayout rlLoginCode;
    @BindView(R.id.tv_login_new_note)
    TextView tvLoginNewNote;
    @BindView(R.id.tv_login_new_showstate)
    TextView tvLoginNewShowstate;
    /**
     * Both flags are read from the intent extras and stay 0 when there are no extras or the keys
     * are missing; is_first_login picks the screen shown after success.
     */
    private int is_certification;
    private int is_first_login;
    @BindView(R.id.tv_login_new_showstate1)
    TextView tvLoginNewShowstate1;

    /**
     * Token from the launching screen; it stays null without extras and is written to preferences
     * only in the 409 success branch.
     */
    private String loginToken;
    /**
     * Runs the countdown ticks on the thread that builds the activity; each path that restarts or
     * ends the countdown first clears all pending callbacks, so at most one tick chain is live.
     */
    private Handler codeHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("");
        // Hides the state icon and text, the agreement row and its error, and the other-login row,
        // leaving only the phone and code inputs.
        setGone(R.id.iv_login_state, R.id.tv_login_state, R.id.ll_login_new_agree, R.id.tv_login_new_agree_error, R.id.ll_login_new_other_style);
        setTVText("二级验证", tvLoginNewShowstate);
        setTVText("为了确保您的账户安全，请完成手机短信验证", tvLoginNewShowstate1);
        if (getIntent().getExtras() != null) {
            loginToken = getIntent().getExtras().getString(Api.TOKEN);
            is_certification = getIntent().getExtras().getInt(Api.IS_CERTIFICATION);
            is_first_login = getIntent().getExtras().getInt(Api.IS_FIRST_LOGIN);
        }
        CommonUtils.setOnFocusChangeListener(etLoginNewPhone, viewLoginNewPhoneError, tvLoginNewPhoneError);
        CommonUtils.setOnFocusChangeListener(etLoginNewPassword, viewLoginNewPasswordError, tvLoginNewPasswordError);
        etLoginNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label matches neither idle text only while a countdown shows, e.g.
                // "42秒后重新获取". Changing the phone then stops the countdown and re-enables the view,
                // so a code can be requested for the new number.
                if (!"重新获取".equals(getTvText(tvLoginNewGetcode)) && !"获取验证码".equals(getTvText(tvLoginNewGetcode))) {
                    codeHandler.removeCallbacksAndMessages(null);
                    setTVText("重新获取", tvLoginNewGetcode);
                    tvLoginNewGetcode.setClickable(true);
                    setTVTextColor(R.color.default_blue_00BCD4, tvLoginNewGetcode);
                }
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int function) {
        switch (function) {
            // Sends an SMS code to the phone that getCode stored in mCommonRequestBean, with "4"
            // as the third argument.
            case 275:
                return service.sendCode("", mCommonRequestBean.phone, "4");
            // Submits the phone and the code typed into the password field; checkParams copies
            // both into mCommonRequestBean just before this request is made.
            case 409:
                return service.enterpriseSecondaryAccount("", userId, mCommonRequestBean.phone, mCommonRequestBean.password);
            default:
                return super.getApiServiceMethod(service, function);
        }
    }

    @Override
    public void doNetSuccess(String result, int function, CommonBean bean) {
        super.doNetSuccess(result, function, bean);
        switch (function) {
            case 275:
                // A sent code starts the countdown at 60 seconds.
                setCode(60);
                break;
            case 409:
                // Stops any running countdown so no tick changes the get-code view after success.
                codeHandler.removeCallbacksAndMessages(null);
                preferencesUtils.setStringValue(Api.TOKEN, loginToken);
                // Marks this phone as second-certified: the key is the phone value stored under
                // Api.PHONENUM + Api.split_middle + "3", followed by Api.SECOND_CERTIFY.
                preferencesUtils.setBooleanValue(preferencesUtils.getStringValue(Api.PHONENUM + Api.split_middle + "3") + Api.SECOND_CERTIFY, true);
                Bundle mBundle = new Bundle();
                mBundle.putInt("count", 1);
                mBundle.putInt(Api.IS_FIRST_LOGIN, is_first_login);
                // A flag of 1 opens AddProfessionalInterestActivity without the bundle; any other
                // value opens MainActivity with count 1 and the flag.
                if (is_first_login==1){
                    openActivity(AddProfessionalInterestActivity.class, true);
                }else {
                    openActivity(MainActivity.class, mBundle, true);
                }
                break;
        }
    }

    /**
     * Counts down by rescheduling itself once a second. setCode(60) shows "60秒后重新获取", greys out
     * and disables the view, and posts setCode(59). After 60 ticks, setCode(0) restores "重新获取" in
     * blue and makes the view clickable again.
     */
    private void setCode(int t) {
        // Clearing first keeps a repeated call, such as a second successful send, from running two
        // countdowns at once.
        codeHandler.removeCallbacksAndMessages(null);
        if (t > 0) {
            setTVText(t + "秒后重新获取", tvLoginNewGetcode);
            tvLoginNewGetcode.setClickable(false);
            setTVTextColor(R.color.default_CCCCCC, tvLoginNewGetcode);
            codeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCode(t - 1);
                }
            }, 1000);
        } else {
            setTVText("重新获取", tvLoginNewGetcode);
            tvLoginNewGetcode.setClickable(true);
            setTVTextColor(R.color.default_blue_00BCD4, tvLoginNewGetcode);
        }
    }

    @Override
    @OnClick({R.id.tv_login_new_getcode, R.id.tv_login_new_login})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_login_new_getcode:
                getCode();
                break;
            case R.id.tv_login_new_login:
                // checkParams also stores the field values in mCommonRequestBean, which request
                // 409 reads.
                if (checkParams(0)) {
                    getRequestLibrarySingle(409);
                }
                break;
        }
    }

    private void getCode() {
        // The phone is saved first because request 275 reads it from mCommonRequestBean. An
        // invalid number only marks the phone field red, and no captcha is shown.
        mCommonRequestBean.phone = getTvText(etLoginNewPhone);
        if (CommonUtils.isPhone(mActivity, mCommonRequestBean.phone, "")) {
            BasisSwipeCaptchaDialogUtils.build(mActivity, "", new BasisSwipeCaptchaDialogUtils.OnSwipeVerifyListener() {
                @Override
                public void verifySuccess() {
                    // Only a passed swipe captcha sends the SMS request; failure, refresh and
                    // close do nothing.
                    getRequestLibrarySingle(275);
                }

                @Override
                public void verifyFailure() {

                }

                @Override
                public void refresh() {

                }

                @Override
                public void close() {

                }
            }).show();
        } else {
            setVisible(tvLoginNewPhoneError);
            setBGColor(R.color.default_red_warn_F56C6C, viewLoginNewPhoneError);
        }
    }

    /**
     * Checks both fields without stopping at the first error, so both can be flagged at once. It
     * returns true only when the code is non-empty and the phone is valid, and it hides the error
     * label of each field that passes.
     */
    private boolean checkParams(int isLogin) {
        boolean isWarn = true;
        mCommonRequestBean.password = getTvText(etLoginNewPassword);
        if (areNotEmpty(mCommonRequestBean.password)) {
            setInVisible(tvLoginNewPasswordError);
        } else {
            isWarn = false;
            toast(getStateMsg());
            setTVText(getStateMsg(), tvLoginNewPasswordError);
            setVisible(tvLoginNewPasswordError);
            setBGColor(R.color.default_red_warn_F56C6C, viewLoginNewPasswordError);
        }
        mCommonRequestBean.phone = getTvText(etLoginNewPhone);
        if (CommonUtils.isPhone(mActivity, mCommonRequestBean.phone, "")) {
            setInVisible(tvLoginNewPhoneError);
        } else {
            isWarn = false;
            setVisible(tvLoginNewPhoneError);
            setBGColor(R.color.default_red_warn_F56C6C, viewLoginNewPhoneError);
        }
        return isWarn;
    }

    private String getStateMsg() {
        // The same text is used for the toast and the error label under the code field.
        return "请先输入验证码!";
    }
}
