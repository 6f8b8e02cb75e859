/*
 * Lets a user who cannot log in set a new password using a phone number, an SMS code and the
 * password typed twice. Tapping the get-code label checks the phone number and opens a swipe
 * captcha. Only after the captcha passes is request 275 sent, and its success starts a 60-second
 * countdown driven by codeHandler. Tapping confirm runs checkParams, which copies every field into
 * mCommonRequestBean and marks each bad field; only when all pass is request 410 sent, and its
 * success closes the screen. The launching intent may pre-fill the number and supply an account
 * type, and editing the number cancels a running countdown.
 */
package com.qn.millennium.activity.login;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.view.swipecaptchalib.BasisSwipeCaptchaDialogUtils;

import retrofit2.Call;

public class ResetPasswordinLoginActivity extends BaseSimpleActivity {

    @BindView(R.id.et_reset_password_new_phonenumber)
    public EditText etResetPasswordNewPhonenumber;
    @BindView(R.id.view_reset_password_new_phonenumber)
    View viewResetPasswordNewPhonenumber;
    @BindView(R.id.tv_reset_password_new_phonenumber)
    TextView tvResetPasswordNewPhonenumber;
    @BindView(R.id.et_reset_password_new_code)
    EditText etResetPasswordNewCode;
    @BindView(R.id.tv_reset_password_new_getcode)
    TextView tvResetPasswordNewGetcode;
    @BindView(R.id.view_reset_password_new_code)
    View viewResetPasswordNewCode;
    @BindView(R.id.tv_reset_password_new_code)
    TextView tvResetPasswordNewCode;
    @BindView(R.id.et_reset_password_new_password)
    EditText etResetPasswordNewPassword;
    @BindView(R.id.iv_reset_password_new_password)
    ImageView ivResetPasswordNewPassword;
    @BindView(R.id.view_reset_password_new_password)
    View viewResetPasswordNewPassword;
    @BindView(R.id.tv_reset_password_new_password)
    TextView tvResetPasswordNewPassword;
    @BindView(R.id.et_reset_password_new_confirmpassword)
    EditText etResetPasswordNewConfirmPassword;
    @BindView(R.id.iv_reset_password_new_confirmpassword)
    ImageView ivResetPasswordNewConfirmPassword;
    @BindView(R.id.view_reset_password_new_confirmpassword)
    View viewResetPasswordNewConfirmPassword;
    @BindView(R.id.tv_reset_password_new_confirmpassword)
    TextView tvResetPasswordNewConfirmPassword;
    /**
     * Sent unchanged with request 410; it stays 0 when the intent carries no extras.
     */
    public int accountType;
    /**
     * Drives the one-second countdown ticks. setCode, the phone TextWatcher and onDestroy all
     * clear it with removeCallbacksAndMessages(null), so a new countdown replaces any chain
     * already pending rather than running beside it.
     */
    private Handler codeHandler = new Handler();//获取验证码handler

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password_new;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("");
        setGone(R.id.iv_login_state,R.id.tv_login_state);
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing type is sent as 0.
            accountType = getIntent().getExtras().getInt(Api.USERTYPE);
            String loginPhone = getIntent().getExtras().getString(Api.PHONENUM);
            // An empty or absent number leaves the input untouched.
            if (areNotEmpty(loginPhone)) {
                setTVText(loginPhone, etResetPasswordNewPhonenumber);
            }
        }
        CommonUtils.setOnFocusChangeListener(etResetPasswordNewPhonenumber, viewResetPasswordNewPhonenumber, tvResetPasswordNewPhonenumber);//手机号输入框焦点变化
        CommonUtils.setOnFocusChangeListener(etResetPasswordNewCode, viewResetPasswordNewCode, tvResetPasswordNewCode);//验证码输入框焦点变化
        CommonUtils.setOnFocusChangeListener(etResetPasswordNewPassword, viewResetPasswordNewPassword, tvResetPasswordNewPassword);//密码框焦点变化变化
        CommonUtils.setOnFocusChangeListener(etResetPasswordNewConfirmPassword, viewResetPasswordNewConfirmPassword, tvResetPasswordNewConfirmPassword);//确认密码框焦点变化
        etResetPasswordNewPhonenumber.addTextChangedListener(new TextWatcher() {//输入框变化时，取消倒计时
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the label shows neither of the two idle texts, the countdown is running,
                // for example "42秒后重新获取". In that case the countdown is stopped and the label is
                // reset to blue, clickable retry text, so a code can be requested at once for the
                // newly typed number.
                if (!"重新获取".equals(getTvText(tvResetPasswordNewGetcode)) && !"获取验证码".equals(getTvText(tvResetPasswordNewGetcode))) {
                    codeHandler.removeCallbacksAndMessages(null);
                    setTVText("重新获取", tvResetPasswordNewGetcode);
                    tvResetPasswordNewGetcode.setClickable(true);
                    setTVTextColor(R.color.default_blue_00BCD4, tvResetPasswordNewGetcode);
                }
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService jsonApi, int method) {
        // Request 275 reads the phone stored by getCode. Request 410 reads the phone, code and
        // password stored by checkParams, plus accountType. Any other code falls through to the
        // base class.
        if (method == 275) {//发送验证码
            return jsonApi.sendCode("", mCommonRequestBean.phone, "2");
        } else if (method == 410) {//重置密码
            return jsonApi.resetPassword("", mCommonRequestBean.phone, mCommonRequestBean.code, mCommonRequestBean.password, accountType);
        }
        return super.getApiServiceMethod(jsonApi,method);
    }

    @Override
    public void doNetSuccess(String result, int method,CommonBean commonBean) {
        super.doNetSuccess(result,method,commonBean);
        if (method == 275) {//发送验证码
            // The countdown starts only once the send-code request has succeeded, not when the
            // label is tapped.
            setCode(60);
        } else if (method == 410) {//重置密码
            toast("重置密码成功!");
            this.finish();
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void setCode(final int time) {
        // Each call clears pending ticks, shows the remaining seconds, greys and disables the
        // label, then posts itself with time - 1 one second later. At 0 it restores the blue,
        // clickable retry label. Example: setCode(60) shows 60, then 59 after a second, and
        // reaches the retry label after 60 seconds; calling setCode(60) mid-way restarts the count
        // instead of doubling the ticks.
        codeHandler.removeCallbacksAndMessages(null);
        if (time > 0) {
            setTVText(time + "秒后重新获取", tvResetPasswordNewGetcode);
            tvResetPasswordNewGetcode.setClickable(false);
            setTVTextColor(R.color.default_CCCCCC, tvResetPasswordNewGetcode);
            codeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCode(time - 1);
                }
            }, 1000);
        } else {
            setTVText("重新获取", tvResetPasswordNewGetcode);
            tvResetPasswordNewGetcode.setClickable(true);
            setTVTextColor(R.color.default_blue_00BCD4, tvResetPasswordNewGetcode);
        }
    }

    /**
     * Binds clicks on the get-code label, both eye icons and the confirm button and hands them to
     * the base class; the per-id handling for these views is in onClick(int).
     */
    @Override
    @OnClick({R.id.tv_reset_password_new_getcode, R.id.iv_reset_password_new_password,
            R.id.iv_reset_password_new_confirmpassword, R.id.tv_reset_password_new_confirm})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        switch (vId) {
            case R.id.tv_reset_password_new_getcode:
                getCode();
                break;
            case R.id.iv_reset_password_new_password:
                // Toggles from the flag stored in mCommonRequestBean, so the icon and the masking
                // follow the stored state.
                setShowPassword(!mCommonRequestBean.showPassword);
                break;
            case R.id.iv_reset_password_new_confirmpassword:
                setShowConfirmPassword(!mCommonRequestBean.showConfirmPassword);
                break;
            case R.id.tv_reset_password_new_confirm:
                // checkParams both validates the fields and fills the values that request 410
                // reads, so it must run before the request.
                if (checkParams(0)) {
                    getRequestLibrarySingle(410);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Stored before the captcha opens, because request 275 reads the phone from
        // mCommonRequestBean once verification succeeds.
        mCommonRequestBean.phone = getTvPhone();
        if (CommonUtils.isPhone(mActivity, mCommonRequestBean.phone, "")) {
            // Request 275 is sent only from verifySuccess; failing, closing or refreshing the
            // captcha sends nothing.
            BasisSwipeCaptchaDialogUtils.build(mActivity, "", new BasisSwipeCaptchaDialogUtils.OnSwipeVerifyListener() {//滑动验证码
                @Override
                public void verifySuccess() {//验证成功
                    getRequestLibrarySingle(275);
                }

                @Override
                public void verifyFailure() {//验证失败

                }

                @Override
                public void close() {//窗口关闭

                }

                @Override
                public void refresh() {//刷新

                }
            }).show();
        } else {//手机号码错误
            // An invalid number shows the phone error label, turns its underline red and opens no
            // captcha.
            setVisible(tvResetPasswordNewPhonenumber);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewPhonenumber);
        }
    }

    /**
     * 获取手机号
     */
    public String getTvPhone() {
        return getTvText(etResetPasswordNewPhonenumber);
    }

    /**
     * 检查输入信息有效性
     */
    private boolean checkParams(int type) {
        // Every field is checked even after one fails, so all wrong fields are marked in a single
        // tap, and each valid field hides its own error label.
        boolean isAllRight = true;
        mCommonRequestBean.phone = getTvPhone();//手机号码
        if (!CommonUtils.isPhone(mActivity, mCommonRequestBean.phone, "")) {//手机号码错误
            setVisible(tvResetPasswordNewPhonenumber);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewPhonenumber);
            isAllRight = false;
        } else {
            setInVisible(tvResetPasswordNewPhonenumber);
        }
        mCommonRequestBean.code = getTvText(etResetPasswordNewCode);//验证码
        if (!areNotEmpty(mCommonRequestBean.code)) {//验证码不能为空
            setVisible(tvResetPasswordNewCode);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewCode);
            isAllRight = false;
        } else {
            setInVisible(tvResetPasswordNewCode);
        }
        mCommonRequestBean.password = getTvText(etResetPasswordNewPassword);//密码
        // Valid lengths are 6 to 16: a 5-character password fails the <= 5 test, 16 characters
        // pass, and 17 fail the >= 17 test. The emptiness test comes first, so the short-circuit
        // || skips the length tests when it fails.
        if (!areNotEmpty(mCommonRequestBean.password) || mCommonRequestBean.password.length() <= 5 || mCommonRequestBean.password.length() >= 17) {//密码为空或长度不在6-16位
            setVisible(tvResetPasswordNewPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewPassword);
            isAllRight = false;
        } else {
            setInVisible(tvResetPasswordNewPassword);
        }
        mCommonRequestBean.confirmPassword = getTvText(etResetPasswordNewConfirmPassword);//确认密码
        if (!areNotEmpty(mCommonRequestBean.confirmPassword)) {//确认密码不能为空
            // This label carries two different messages, so its text is set before it is shown.
            setTVText("请再次输入密码！", tvResetPasswordNewConfirmPassword);
            setVisible(tvResetPasswordNewConfirmPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewConfirmPassword);
            isAllRight = false;
        } else {
            setInVisible(tvResetPasswordNewConfirmPassword);
        }
        // This runs after the empty check, which may have just hidden the confirm label, so a
        // mismatch shows it again with the mismatch text. Example: "abc123" against "abc124"
        // passes the empty check and is marked here. An empty confirmation is skipped, so it keeps
        // the re-enter message.
        if (areNotEmpty(mCommonRequestBean.password, mCommonRequestBean.confirmPassword) && !mCommonRequestBean.password.equals(mCommonRequestBean.confirmPassword)) {//两次密码不一致
            setTVText("两次输入密码不一致！", tvResetPasswordNewConfirmPassword);
            setVisible(tvResetPasswordNewConfirmPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewResetPasswordNewConfirmPassword);
            isAllRight = false;
        }
        return isAllRight;
    }

    /**
     * 改变密码可见性
     */
    private void setShowPassword(final boolean isShowPassword) {
        mCommonRequestBean.showPassword = isShowPassword;
        // The show-password icon appears while the text is visible and the hide icon while it is
        // masked. HideReturnsTransformationMethod shows the characters, and
        // PasswordTransformationMethod masks them.
        Glide.with(mActivity).load(isShowPassword ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password)
                .into(ivResetPasswordNewPassword);
        if (isShowPassword) {
            etResetPasswordNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etResetPasswordNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 改变确认密码可见性
     */
    private void setShowConfirmPassword(final boolean isShowConfirmPassword) {
        // Uses its own flag, so the two fields toggle independently.
        mCommonRequestBean.showConfirmPassword = isShowConfirmPassword;
        Glide.with(mActivity).load(isShowConfirmPassword ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password)
                .into(ivResetPasswordNewConfirmPassword);
        if (isShowConfirmPassword) {
            etResetPasswordNewConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etResetPasswordNewConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown Runnables hold a reference to this activity; clearing them stops
        // setCode from touching views after the activity is destroyed.
        codeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
