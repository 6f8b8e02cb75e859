/*
 * Runs the login screen, which has four modes: personal by code, personal by account, enterprise
 * by code and enterprise by account. The mode is held in mCommonRequestBean.loginState, and it
 * controls the layout, the remembered account, the request flag and where a successful login goes
 * next. User actions fill mCommonRequestBean and then call getRequestLibrarySingle with a flag.
 * The base class turns that flag into a call through getApiServiceMethod and reports back through
 * doNetSuccess, doToastErrorMessage or doNetError. Face login is a chain: flag 406 fetches a face
 * token, a liveness activity returns an image (result 253), and flag 407 logs in with that image.
 * A Handler-driven countdown locks the get-code button for 60 seconds after a code is sent.
 */
package com.qn.millennium.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.cymerix.basislibrary.utils.BasisSPUtils;
import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.GuideActivity;
import com.qn.millennium.activity.bdy.FaceLivenessExpActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.LoginBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.BasisSelfPopWinUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisLoginDialogNoteUtils;
import com.qn.millennium.view.swipecaptchalib.BasisSwipeCaptchaDialogUtils;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class LoginNewActivity extends BaseSimpleActivity {


    @BindView(R.id.tv_login_new_getcode)
    TextView tvLoginNewGetcode;
    @BindView(R.id.iv_login_new_agree)
    ImageView ivLoginNewAgree;
    @BindView(R.id.et_login_new_phone)
    EditText etLoginNewPhone;
    @BindView(R.id.et_login_new_password)
    EditText etLoginNewPassword;
    @BindView(R.id.iv_login_show_password)
    ImageView ivLoginShowPassword;
    @BindView(R.id.tv_login_new_note)
    TextView tvLoginNewNote;
    @BindView(R.id.tv_login_new_other_style)
    TextView tvLoginNewOtherStyle;
    @BindView(R.id.tv_login_new_login)
    TextView tvLoginNewLogin;
    @BindView(R.id.iv_login_state)
    ImageView ivLoginState;
    @BindView(R.id.tv_login_state)
    TextView tvLoginState;
    @BindView(R.id.view_login_new_phone_error)
    View viewLoginNewPhoneError;
    @BindView(R.id.tv_login_new_phone_error)
    TextView tvLoginNewPhoneError;
    @BindView(R.id.view_login_new_password_error)
    View viewLoginNewPasswordError;
    @BindView(R.id.tv_login_new_password_error)
    TextView tvLoginNewPasswordError;
    @BindView(R.id.tv_login_new_agree_error)
    TextView tvLoginNewAgreeError;
    @BindView(R.id.view_login_code)
    View viewLoginCode;
    @BindView(R.id.rl_login_code)
    RelativeLayout rlLoginCode;
    @BindView(R.id.tv_login_new_showstate)
    TextView tvLoginNewShowstate;
    @BindView(R.id.tv_login_new_showstate1)
    TextView tvLoginNewShowstate1;

    /**
     * Drives the get-code countdown. Every start, reset and destroy clears all of its callbacks
     * first, so no more than one countdown chain is ever pending.
     */
    private Handler codeHandler = new Handler();
    /**
     * Width of the other-login-style label, used as the popup width. It stays 0 until the posted
     * runnable in initView has run.
     */
    public int otherStyleWidth;
    /**
     * Whether the face SDK license has been set up. It is only set by the initLicense callbacks,
     * so the license is set up at most once per activity instance unless setup failed.
     */
    private boolean mIsInitSuccess;




    @Override
    public void initView() {
        super.initView();
        initTitle("");
        // Runs before setLoginState, so the saved token is removed and other activities are
        // finished before the saved mode (default 0, personal code login) is restored.
        initLoginState();
        setLoginState(preferencesUtils.getIntValue(Api.LOGIN_STATE,0));
        // Posted so the width is read after layout. Reading it directly here could still give 0.
        tvLoginNewOtherStyle.post(new Runnable() {
            @Override
            public void run() {
                otherStyleWidth = tvLoginNewOtherStyle.getWidth();
            }
        });
        // The CommonUtils helper links each input to its underline view and error label.
        CommonUtils.setOnFocusChangeListener(etLoginNewPhone,viewLoginNewPhoneError,tvLoginNewPhoneError);
        CommonUtils.setOnFocusChangeListener(etLoginNewPassword,viewLoginNewPasswordError,tvLoginNewPasswordError);
        etLoginNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only code modes (0 and 2) have a countdown. If the button shows neither "get
                // again" nor "get code", a countdown is running. Editing the phone then stops it
                // and makes the button clickable again, so a new number can request a code at
                // once. For example, at "42秒后重新获取" one typed digit changes the button to "重新获取".
                if (mCommonRequestBean.loginState == 0 ||
                        mCommonRequestBean.loginState == 2) {
                    if (!"重新获取".equals(getTvText(tvLoginNewGetcode))&&!"获取验证码".equals(getTvText(tvLoginNewGetcode))) {
                        codeHandler.removeCallbacksAndMessages(null);
                        setTVText("重新获取",tvLoginNewGetcode);
                        tvLoginNewGetcode.setClickable(true);
                        setTVTextColor(R.color.default_blue_00BCD4,tvLoginNewGetcode);
                    }
                }
            }
        });

    }

    private void initLoginState() {
        try {
            // The saved token is removed before anything else, so arriving here always means
            // logged out, even if a later step throws. Exceptions are only printed.
            preferencesUtils.remove(Api.TOKEN);
            MyApplication.getInstance().removeAndfinishActivitiesWithOutLogin();
            MessageUtils.sendEventBusMsg("clearNotification");
            MessageUtils.sendEventBusMsg("closeConnect");
            // The guide opens only while the stored marker is not "252". The marker is written
            // right after the guide is launched, so the guide appears once per install. Its result
            // comes back in onActivityResult with code 252.
            if (!"252".equals(BasisQNSPUtils.getStringPreferences(mActivity,
                    "GuideActivity", ""))) {
                openActivityForResult(GuideActivity.class,252);
                BasisQNSPUtils.setStringPreferences(mActivity,
                        "GuideActivity", "252");
            }
            CommonUtils.resetLoginState(mActivity,preferencesUtils);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录类型 0.个人 1.个人账号登录 2.企业 3.企业账号登录
    public void setLoginState(int loginState) {
        // Must be stored first, because setLoginPhoneAndPassword builds its preference keys from
        // mCommonRequestBean.loginState and not from the parameter.
        mCommonRequestBean.loginState = loginState;
        setLayoutState(loginState);
        setLoginPhoneAndPassword(loginState);
        // Switching modes clears every error label and underline colour left by checkParams or
        // getCode.
        setInVisible(tvLoginNewPhoneError,tvLoginNewPasswordError,tvLoginNewAgreeError);
        setBGColor(R.color.default_input_line_EEEEEE,viewLoginNewPhoneError);
        setBGColor(R.color.default_input_line_EEEEEE,viewLoginNewPasswordError);
        hideInputMethod();
        // The agreement box is not carried over between modes. It is reset to the value from
        // CommonUtils.getFirstLoginState every time.
        checkAgreeState(CommonUtils.getFirstLoginState(this));
    }

    private void setLayoutState(int loginState) {
        // getLoginStateImage also changes the text of tvLoginState as a side effect, so this call
        // updates both the toggle icon and its label.
        Glide.with(mActivity).load(getLoginStateImage(loginState)).into(ivLoginState);
        switch (loginState) {
            case 0:
            case 2:
                // Code modes show the get-code row. The second field takes a numeric code, shown
                // as plain text, and the note link offers help for codes that do not arrive.
                setVisible(rlLoginCode,viewLoginCode);
                setGone(ivLoginShowPassword);
                setTVText(getLoginStateStr(loginState)+"登录/注册",tvLoginNewShowstate);
                setVisible(tvLoginNewShowstate1);
                etLoginNewPhone.setHint("请输入手机号");
                etLoginNewPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                etLoginNewPassword.setHint("请输入验证码");
                etLoginNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                // A verification code is not masked; only account modes go through
                // setShowPassword.
                etLoginNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                setTVText("收不到验证码",tvLoginNewNote);
                break;
            case 1:
            case 3:
                // Account modes hide the code row, take free text for both fields and always start
                // with the password masked.
                setGone(rlLoginCode,viewLoginCode);
                setVisible(ivLoginShowPassword);
                setTVText(getLoginStateStr(loginState)+"账号登录",tvLoginNewShowstate);
                setInVisible(tvLoginNewShowstate1);
                etLoginNewPhone.setHint("请输入账号");
                etLoginNewPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                etLoginNewPassword.setHint("请输入密码");
                etLoginNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                setShowPassword(false);
                setTVText("忘记密码",tvLoginNewNote);
                break;
            // Any other value leaves the layout as it was; only the toggle image has been changed.
            default:
                break;
        }
    }

    /**
     * States 2 and 3 are enterprise; every other value, unknown ones included, counts as personal.
     */
    private String getLoginStateStr(int loginState) {
        return loginState == 2 || loginState == 3
                ? "企业":"个人";
    }

    private void setLoginPhoneAndPassword(int loginState) {
        // Account and password are remembered per mode, under keys such as PHONENUM + split_middle
        // + "2" for enterprise code login. They are written by recordLoginResult, which always
        // stores the password as empty.
        String account = preferencesUtils.getStringValue(Api.PHONENUM+Api.split_middle+mCommonRequestBean.loginState);
        String password = preferencesUtils.getStringValue(Api.PASSWORD+Api.split_middle+mCommonRequestBean.loginState);
        switch (loginState) {
            case 0:
            case 2:
            case 1:
            case 3:
                setTVText(account,etLoginNewPhone);
                setTVText(password,etLoginNewPassword);
                break;
        }
        // Runs after the prefill, so in code modes only the account is restored and the code field
        // always starts empty.
        switch (loginState) {
            case 0:
            case 2:
                setTVText("",etLoginNewPassword);
                break;
        }
    }

    private void setShowPassword(boolean showPassword) {
        // The flag kept in mCommonRequestBean lets the eye icon click toggle from the current
        // state.
        mCommonRequestBean.showPassword = showPassword;
        Glide.with(mActivity).load(showPassword ? R.mipmap.icon_login_show_password :
                R.mipmap.icon_login_hide_password).into(ivLoginShowPassword);
        if (showPassword) {
            etLoginNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etLoginNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private int getLoginStateImage(int loginState) {
        // Shows the opposite mode, because clicking this icon or label switches to it. In state 2
        // or 3 the label reads "个人登录" with the person icon, and a click sets state 0. In state 0
        // or 1 it reads "企业登录", and a click sets state 2.
        if (loginState == 2 || loginState == 3) {
            setTVText("个人登录",tvLoginState);
            return R.mipmap.icon_login_person;
        } else {
            setTVText("企业登录",tvLoginState);
            return R.mipmap.icon_login_enterprise;
        }
    }





    @Override
    public Call<Object> getApiServiceMethod(MyService requestService, int flag) {
        if (flag == 275) {
            return requestService.sendCode("",mCommonRequestBean.phone,"4");
        } else if (flag == 401) {
            return requestService.codeLogin("",mCommonRequestBean.phone,mCommonRequestBean.password,getUserType());
        } else if (flag == 402) {
            return requestService.accountLogin("",mCommonRequestBean.phone,mCommonRequestBean.password,getUserType());
        }else if (flag == 406) {
            return requestService.getFaceToken("",mCommonRequestBean.phone,getUserType());
        } else if (flag == 407) {
            return requestService.faceLogin("",mCommonRequestBean.image,mCommonRequestBean.phone,getUserType());
        } else {
            return super.getApiServiceMethod(requestService, flag);
        }
    }

    private int getUserType() {
        // User type sent to the server: 2 for enterprise states 2 and 3, otherwise 1.
        return mCommonRequestBean.loginState == 2 ||
                mCommonRequestBean.loginState == 3 ? 2:1;
    }

    @Override
    public void doToastErrorMessage(String resultMsg, int requestCode, CommonBean baseObj) {
        // If fetching the face token fails, a dialog tells the user to turn on face login under
        // settings, biometrics, after logging in another way. Other failures use the default
        // handling.
        if (requestCode == 406) {
            BasisLoginDialogNoteUtils.build(mActivity,"温馨提示","您尚未开通刷脸登录功能，\r\n请登录后进入设置->生物识别，\r\n按操作进行开通后使用！",null).show();
        } else {
            super.doToastErrorMessage(resultMsg, requestCode, baseObj);
        }
    }

    @Override
    public void doNetSuccess(String resultMsg, int requestCode, CommonBean baseObj) {
        super.doNetSuccess(resultMsg, requestCode, baseObj);
        if (requestCode == 275) {
            // The code was sent, so the 60-second countdown starts and the button is locked.
            setCode(60);
        } else if (requestCode == 401 || requestCode == 402
                || requestCode == 407) {
            // Flags 401, 402 and 407 all return the same LoginBean shape and share this path.
            stopDialogProgress();
            LoginBean loginBean = JSON.parseObject(resultMsg,LoginBean.class);
            // Account status is checked only for account-password modes. Status 0 shows
            // "cancelled", status 2 shows "disabled", and the method returns before anything is
            // saved or opened.
            if (mCommonRequestBean.loginState == 1 ||
                    mCommonRequestBean.loginState == 3) {
                if (loginBean.getData().getAccountStatus() == 0 || loginBean.getData().getAccountStatus() == 2) {
                    toast("账号已经"+ (loginBean.getData().getAccountStatus() == 0 ? "注销":"停用")+"!");
                    return;
                }
            }
            // An enterprise user who is not certified goes to certification with the phone
            // attached. No token is stored, and this activity stays open, because false is passed.
            if (getUserType() == 2 && loginBean.getData().getIsCertification() == 0) {
                Bundle data = new Bundle();
                data.putString(Api.PHONENUM,mCommonRequestBean.phone);
                openActivity(AddEnterpriseCertificationActivity.class,data,false);
            } else {
                recordLoginResult(loginBean,requestCode);
                doLoginSuccess(loginBean);
            }
        } else if (requestCode == 406) {
            // The face SDK is set up lazily the first time a token arrives. After that, the
            // liveness screen opens straight away with request code 253.
            if (mIsInitSuccess) {
                if (BasisSPUtils.getBooleanPreferences(mActivity, Api.faceEnterNote, false)) {
                    openActivityForResult(FaceLivenessExpActivity.class, 253);
                } else {
                    openActivityForResult(FaceLivenessExpActivity.class, 253);
                }
            } else {
                // If setup fails, mIsInitSuccess stays false, so the next face login attempt tries
                // again.
                CommonUtils.initLicense(mActivity, new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        loge("初始化成功");
                        mIsInitSuccess = true;
                        if (BasisSPUtils.getBooleanPreferences(mActivity, Api.faceEnterNote, false)) {
                            openActivityForResult(FaceLivenessExpActivity.class, 253);
                        } else {
                            openActivityForResult(FaceLivenessExpActivity.class, 253);
                        }
                    }

                    @Override
                    public void initFailure(int initResultCode, String initResultMsg) {
                        loge("初始化失败 = " + initResultCode + " " + initResultMsg);
                        mIsInitSuccess = false;
                        toast("人脸识别初始化失败!");
                    }
                });
            }
        }
    }

    private void recordLoginResult(LoginBean loginBean,int requestCode) {
        // Saving the mode makes the next visit to this screen reopen in the same mode, through
        // initView.
        preferencesUtils.setIntValue(Api.LOGIN_STATE,mCommonRequestBean.loginState);
        preferencesUtils.setStringValue(Api.TOKEN,loginBean.getData().getToken());

        preferencesUtils.setStringValue(Api.USERACCOUNT, loginBean.getData().getUser().getAccount());
        preferencesUtils.setLongValue(Api.USERID, loginBean.getData().getUser().getUserId());
        preferencesUtils.setIntValue(Api.USERTYPE, loginBean.getData().getUser().getUserType());

        preferencesUtils.setStringValue(Api.NICKNAME,loginBean.getData().getNickName());
        preferencesUtils.setStringValue(Api.TOPPIC,loginBean.getData().getTopPic());
        // The account just used is remembered for this mode. The password slot is always cleared,
        // so no password is kept on the device.
        preferencesUtils.setStringValue(Api.PHONENUM+Api.split_middle+mCommonRequestBean.loginState,mCommonRequestBean.phone);
        preferencesUtils.setStringValue(Api.PASSWORD+Api.split_middle+mCommonRequestBean.loginState,"");

        // Personal modes fill the shared PHONENUM key. Enterprise modes store the phone number
        // from the server response separately and keep the typed account under COMPANY_ID.
        if (mCommonRequestBean.loginState == 0 ||
                mCommonRequestBean.loginState == 1){
            preferencesUtils.setStringValue(Api.PHONENUM,mCommonRequestBean.phone);
            preferencesUtils.setStringValue(Api.PASSWORD,"");
        } else {
            preferencesUtils.setStringValue("enterPhoneNum",loginBean.getData().getPhoneNumber());
            preferencesUtils.setStringValue(Api.COMPANY_ID,mCommonRequestBean.phone);
            preferencesUtils.setStringValue(Api.COMPANY_PASSWORD,"");
            preferencesUtils.setStringValue(Api.PWD,"");
        }
    }

    /**
     * Chooses the next screen. First-time logins go to AddProfessionalInterestActivity, others go
     * to MainActivity with the token and flags in the bundle, and the true flag closes this
     * activity.
     */
    private void doLoginSuccess(LoginBean loginBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("count",1);
        bundle.putString(Api.TOKEN,loginBean.getData().getToken());
        bundle.putInt(Api.IS_CERTIFICATION,loginBean.getData().getIsCertification());
        bundle.putInt(Api.IS_FIRST_LOGIN,loginBean.getData().getIsFirstLogin());//0.不是 1.是
        if (mCommonRequestBean.loginState == 0 ||
                mCommonRequestBean.loginState == 1) {
            if (loginBean.getData().getIsFirstLogin() == 1)
                openActivity(AddProfessionalInterestActivity.class,true);
            else
                openActivity(MainActivity.class,bundle,true);
        } else {
            // In the testing environment, enterprise logins skip the second-certification check.
            if (Api.testingEnvironment) {
                openActivity(MainActivity.class,bundle,true);
            } else {
                if (mCommonRequestBean.loginState == 3) {//企业账号登录
                    // Enterprise account login needs a SECOND_CERTIFY flag stored for this
                    // account, for example under phone + SECOND_CERTIFY. Without it,
                    // SecondCertifyActivity opens and this activity stays open.
                    if (preferencesUtils.getBooleanValue(mCommonRequestBean.phone+Api.SECOND_CERTIFY,false)) {
                        if (loginBean.getData().getIsFirstLogin() == 1)
                            openActivity(AddProfessionalInterestActivity.class,true);
                        else
                            openActivity(MainActivity.class,bundle,true);
                    } else {
                        openActivity(SecondCertifyActivity.class,bundle,false);
                    }
                } else {
                    if (loginBean.getData().getIsFirstLogin() == 1)
                        openActivity(AddProfessionalInterestActivity.class,true);
                    else
                        openActivity(MainActivity.class,bundle,true);
                }
            }
        }
    }

    @Override
    public void doNetError(String resultMsg, int requestCode, CommonBean baseObj) {
        super.doNetError(resultMsg, requestCode, baseObj);
        // The progress dialog for 407 is started in onActivityResult, so a network failure must
        // close it here.
        if (requestCode == 407) {
            stopDialogProgress();
        }
    }

    private void setCode(final int time) {
        // Clearing first means a new call, such as a second successful send, replaces the running
        // chain instead of adding to it.
        codeHandler.removeCallbacksAndMessages(null);
        if (time > 0) {
            setTVText(time+"秒后重新获取",tvLoginNewGetcode);
            tvLoginNewGetcode.setClickable(false);
            setTVTextColor(R.color.default_CCCCCC,tvLoginNewGetcode);
            // Each tick calls itself again a second later with time - 1. Starting from 60, the
            // label counts down 60, 59 and so on to 1, and the call with 0 unlocks the button.
            codeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCode(time-1);
                }
            },1000);
        } else {
            setTVText("重新获取",tvLoginNewGetcode);
            tvLoginNewGetcode.setClickable(true);
            setTVTextColor(R.color.default_blue_00BCD4,tvLoginNewGetcode);
        }
    }


    /**
     * Butter Knife sends clicks on exactly these ids here. The handling by id happens in
     * onClick(int).
     */
    @Override
    @OnClick({R.id.tv_login_new_getcode,R.id.tv_login_new_useragree,R.id.tv_login_new_privacy,
            R.id.tv_login_new_note,R.id.ll_login_new_agree,R.id.tv_login_new_other_style,R.id.tv_login_new_login,
            R.id.iv_login_show_password,R.id.iv_login_state,R.id.tv_login_state})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_login_new_getcode:
                getCode();
                break;
            case R.id.ll_login_new_agree:
                checkAgreeState(!mCommonRequestBean.agreeState);
                break;
            case R.id.tv_login_new_useragree:
                CommonUtils.openUserAgreementActivity(mActivity);
                break;
            case R.id.tv_login_new_privacy:
                CommonUtils.openPrivacyActivity(mActivity);
                break;
            case R.id.tv_login_new_login:
                // A password or code is required. Account modes send 402 and code modes send 401.
                if (checkParams(0)) {
                    getRequestLibrarySingle(getRequestFlag());
                }
                break;
            case R.id.iv_login_show_password:
                setShowPassword(!mCommonRequestBean.showPassword);
                break;
            case R.id.tv_login_new_note:
                showNote();
                break;
            case R.id.iv_login_state:
            case R.id.tv_login_state:
                // The toggle always lands on a code mode: 0 or 1 goes to 2, and 2 or 3 goes to 0.
                setLoginState(mCommonRequestBean.loginState < 2 ? 2:0);
                break;
            case R.id.tv_login_new_other_style:
                showOtherStyle();
                break;
            default:
                break;
        }
    }

    private int getRequestFlag() {
        return mCommonRequestBean.loginState == 1 ||
                mCommonRequestBean.loginState == 3 ? 402:401;
    }

    private void showNote() {
        // The note text set by setLayoutState decides what happens. In code modes it shows tips
        // for codes that do not arrive; in account modes it is "forgot password".
        if ("收不到验证码".equals(getTvText(tvLoginNewNote))) {
            BasisLoginDialogNoteUtils.build(mActivity,"温馨提示","1.请确认手机号码是否正确\r\n2.请确认手机号码是否欠费停机\r\n3.可选择其他账号登录",null).show();
        } else {
            resetPassword();
        }
    }

    private void resetPassword() {
        Bundle data = new Bundle();
        data.putInt(Api.USERTYPE,getUserType());
        // The typed account is passed on only for personal users and only when not empty.
        if (getUserType() == 1 && areNotEmpty(getTvText(etLoginNewPhone))) {
            data.putString(Api.PHONENUM,getTvText(etLoginNewPhone));
        }
        openActivity(ResetPasswordinLoginActivity.class,data,false);
    }

    private void getCode() {
        // The phone is stored before the swipe captcha, because the 275 request reads it after the
        // captcha is passed.
        mCommonRequestBean.phone = getTvText(etLoginNewPhone);
        if (CommonUtils.isPhone(mActivity,mCommonRequestBean.phone,"")) {
            BasisSwipeCaptchaDialogUtils.build(mActivity, "", new BasisSwipeCaptchaDialogUtils.OnSwipeVerifyListener() {
                @Override
                public void verifySuccess() {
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
            // An invalid number only marks the phone field, and no request is made.
            setVisible(tvLoginNewPhoneError);
            setBGColor(R.color.default_red_warn_F56C6C,viewLoginNewPhoneError);
        }
    }

    /**
     * Every check runs even after one fails, so all the wrong fields are marked at the same time.
     * checkType 0 requires a password or code; any other value, used by face login, skips that
     * check and clears its error. Example: agreement unticked and phone empty in mode 1 gives
     * false, with both errors shown.
     */
    private boolean checkParams(int checkType) {
        boolean result = true;
        if (!mCommonRequestBean.agreeState) {
            result = false;
            toast("请先接受用户协议和隐私政策!");
            setVisible(tvLoginNewAgreeError);
        } else {
            setInVisible(tvLoginNewAgreeError);
        }
        // The password and phone are copied into mCommonRequestBean here, so getApiServiceMethod
        // sends exactly what was checked.
        mCommonRequestBean.password = getTvText(etLoginNewPassword);
        if (checkType == 0) {
            if (areNotEmpty(mCommonRequestBean.password)) {
                setInVisible(tvLoginNewPasswordError);
            } else {
                result = false;
                toast(getStateMsg());
                setTVText(getStateMsg(),tvLoginNewPasswordError);
                setVisible(tvLoginNewPasswordError);
                setBGColor(R.color.default_red_warn_F56C6C,viewLoginNewPasswordError);
            }
        } else {
            setBGColor(R.color.default_input_line_EEEEEE,viewLoginNewPasswordError);
            setInVisible(tvLoginNewPasswordError);
        }
        mCommonRequestBean.phone = getTvText(etLoginNewPhone);
        // Account modes, and any unknown state, only need a non-empty account. Code modes need a
        // phone number that CommonUtils.isPhone accepts.
        switch (mCommonRequestBean.loginState) {
            case 1:
            case 3:
            default:
                if (areEmpty(mCommonRequestBean.phone)) {
                    result = false;
                    setVisible(tvLoginNewPhoneError);
                    setTVText("请先输入账号!",tvLoginNewPhoneError);
                    setBGColor(R.color.default_red_warn_F56C6C,viewLoginNewPhoneError);
                }
                break;
            case 0:
            case 2:
                if (!CommonUtils.isPhone(mActivity,mCommonRequestBean.phone,"")) {
                    result = false;
                    setVisible(tvLoginNewPhoneError);
                    setTVText("手机号码错误!",tvLoginNewPhoneError);
                    setBGColor(R.color.default_red_warn_F56C6C,viewLoginNewPhoneError);
                } else {
                    setInVisible(tvLoginNewPhoneError);
                }
                break;
        }
        return result;
    }

    private String getStateMsg() {
        // Gives the missing-code message for code modes, the missing-password message for account
        // modes, and an empty string for anything else.
        switch (mCommonRequestBean.loginState) {
            case 0:
            case 2:
                return "请先输入验证码!";
            case 1:
            case 3:
                return "请先输入密码!";
            default:
                return "";
        }
    }

    private void checkAgreeState(boolean isCheck) {
        mCommonRequestBean.agreeState = isCheck;
        Glide.with(mActivity).load(mCommonRequestBean.agreeState ? R.mipmap.icon_login_selected:R.mipmap.icon_login_unselect).into(ivLoginNewAgree);
        // Ticking or unticking the box clears any earlier agreement error.
        setInVisible(tvLoginNewAgreeError);
    }

    public void showOtherStyle() {
        // The popup is as wide as the label it drops below and is moved 10dp up. It holds a mode
        // switch and a face login entry.
        BasisSelfPopWinUtils.build(mActivity, R.layout.pop_login_other_style, otherStyleWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                new BasisOnSelfViewListener() {
                    @Override
                    public void onSelfViewListener(View view, final BasisBaseViewUtils viewUtils) {
                        TextView tvPopLoginNewStyle1 = (TextView) view.findViewById(R.id.tv_pop_login_other_style1);
                        if (mCommonRequestBean.loginState == 0 || mCommonRequestBean.loginState == 2) {
                            setTVText("账号登录",tvPopLoginNewStyle1);
                        } else {
                            setTVText("登录/注册",tvPopLoginNewStyle1);
                        }
                        tvPopLoginNewStyle1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int loginState;
                                // Switches between code and account login and keeps personal or
                                // enterprise: 0 and 1 swap, 2 and 3 swap, and unknown states go to
                                // 0.
                                switch (mCommonRequestBean.loginState) {
                                    case 0:
                                        loginState = 1;
                                        break;
                                    case 2:
                                        loginState = 3;
                                        break;
                                    case 1:
                                        loginState = 0;
                                        break;
                                    case 3:
                                        loginState = 2;
                                        break;
                                    default:
                                        loginState = 0;
                                        break;
                                }
                                setLoginState(loginState);
                                BasisSelfPopWinUtils.dismiss();
                            }
                        });
                        ((TextView)view.findViewById(R.id.tv_pop_login_other_style2)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Face login needs camera permission first. Then checkParams(1)
                                // checks only the agreement and the account, and flag 406 fetches
                                // the face token. The popup closes at once, whatever happens with
                                // the permission.
                                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                                    @Override
                                    public void onRequestSuccess() {
                                        if (checkParams(1)) {
                                            getRequestLibrarySingle(406);
                                        }
                                    }
                                });
                                BasisSelfPopWinUtils.dismiss();
                            }
                        });
                    }
                }).showAsDropDown(tvLoginNewOtherStyle,0,BasisDisplayUtils.dp2px(mActivity,10) * -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The guide returns with the mode it chose, and that mode is applied when the result
            // is OK.
            if (requestCode == 252) {
                if (resultCode == RESULT_OK && data != null) {
                    setLoginState(data.getIntExtra(Api.LOGIN_STATE,0));
                }
            }
            if (requestCode == 252) {
                EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //活体检测回传的人脸图片
            if (requestCode == 253 && RESULT_OK == resultCode) {
                // The liveness screen returns the face as a Base64 string. It is stored for flag
                // 407, and the progress dialog stays open until doNetSuccess or doNetError closes
                // it.
                if (data != null) {
                    mCommonRequestBean.image = data.getStringExtra("FaceBase64Img");
                    startDialogProgress("正在登录...");
                    getRequestLibrarySingle(407);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no ticks reach views after the activity is gone.
        codeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }
}
