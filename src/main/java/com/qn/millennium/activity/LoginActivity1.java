/*
 * Drives a login screen with a personal tab (phone number and password) and a company tab (account
 * and password). Text watchers registered in initData copy each field's text into phoneNum,
 * password, account and pwd. They enable a tab's login button once both of its fields pass the
 * checks. A click calls login, which issues request code 4 or 5. getApiServiceMethod builds the
 * call for that code, and putNetSuccessMethod or putNetFailureMethod handles the reply under the
 * same code, storing the session in preferences and opening the next screen.
 */
package com.qn.millennium.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.LoginReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Clears the stored session each time it is set up, and its back key also launches the device home
 * screen.
 */
public class LoginActivity1 extends BaseActivity {
    private final String TAG = "LoginActivity";
    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etComPassword)
    EditText etComPassword;
    @BindView(R.id.btnPerUser)
    Button btnPerUser;
    @BindView(R.id.btnComUser)
    Button btnComUser;
    @BindView(R.id.llPerUser)
    LinearLayout llPerUser;
    @BindView(R.id.llComUser)
    LinearLayout llComUser;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.llPrompt)
    LinearLayout llPrompt;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.imgEyes)
    ImageView imgEyes;
    @BindView(R.id.rlEyes)
    RelativeLayout rlEyes;
    @BindView(R.id.tvPwdPrompt)
    TextView tvPwdPrompt;
    @BindView(R.id.llPwdPrompt)
    LinearLayout llPwdPrompt;
    @BindView(R.id.tvComPrompt)
    TextView tvComPrompt;
    @BindView(R.id.llComPrompt)
    LinearLayout llComPrompt;
    @BindView(R.id.tvComPwdPrompt)
    TextView tvComPwdPrompt;
    @BindView(R.id.llComPwdPrompt)
    LinearLayout llComPwdPrompt;
    @BindView(R.id.btnComLogin)
    Button btnComLogin;
    @BindView(R.id.imgComEyes)
    ImageView imgComEyes;
    @BindView(R.id.rlComEyes)
    RelativeLayout rlComEyes;
    @BindView(R.id.llLoginRoot)
    LinearLayout llLoginRoot;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.cb_confirm_privacy)
    CheckBox cb_confirm_privacy;
    /**
     * Whether each password field is currently shown as plain text; both start false, so the first
     * eye tap reveals the password.
     */
    private boolean isShow;
    private boolean isComShow;
    /**
     * These hold the latest text of etAccount, etPassword, etPhoneNum and etComPassword, in that
     * order. Only the text watchers write them, and the login calls read them rather than the
     * EditTexts, so each stays null until its field first changes.
     */
    private String account, password, phoneNum, pwd;
    private Bundle mBundle;
    /**
     * The tab requested by the launching intent's "state" extra: 1 is personal, 2 is company.
     */
    private int state;
    /**
     * The tab last chosen (1 personal, 2 company), which is forwarded to ResetPwdActivity. It is
     * set only when there are no extras or when a tab button is tapped.
     */
    private int type;

    /**
     * Sets the status-bar color as a side effect before handing back the layout resource.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_login;
    }

    @Override
    protected void initValues() {
        // The session cleanup is wrapped so that a failure in any of its steps is only printed,
        // and the permission check and tab setup below still run.
        try {
            preferencesUtils.remove(Api.TOKEN); //保存在sp中的登录成功后的token
            MyApplication.getInstance().removeAndfinishActivitiesWithOutLogin();
            MessageUtils.sendEventBusMsg("clearNotification");
            MessageUtils.sendEventBusMsg("closeConnect");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Camera, microphone and both storage permissions are checked and requested as one group
        // under request code 0.
        String[] per = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE};//读写内存权限
        boolean isPer = EasyPermissions.hasPermissions(LoginActivity1.this, per);
        Logger.i("LoginActivityisPer-->" + isPer);
        // The request is made only when at least one permission is missing and getFirstLoginState
        // returns false; otherwise nothing is asked here.
        if (!isPer && !CommonUtils.getFirstLoginState(this)) {  //未授权且非首次登录状态时申请权限
            EasyPermissions.requestPermissions(this,
                    "需要相机和麦克风的权限以及外部存储器的读取权限", 0, per);
        }
        // With extras, state 1 or 2 selects a tab, and any other value leaves both layouts as the
        // layout file defines them. With no extras, the personal layout is shown and type becomes
        // 1.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            state = mBundle.getInt("state");
            if (state == 1) {
                personal();
            }
            if (state == 2) {
                company();
            }
        } else {
            type = 1;
            llPerUser.setVisibility(View.VISIBLE);
            llComUser.setVisibility(View.GONE);
        }
        // The personal login button starts disabled with the light background, and only the
        // watchers in isMsg enable it.
        btnLogin.setEnabled(false);
        btnLogin.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(llLoginRoot, llContent);
    }

    /**
     * Registers the field watchers, then shows GuideActivity once. After the marker value is saved
     * under the "GuideActivity" key, later calls skip the guide.
     */
    @Override
    protected void initData() {
        isMsg();
        isMsg2();
        if (!"252".equals(BasisQNSPUtils.getStringPreferences(mActivity, "GuideActivity", ""))) {

            openActivity(GuideActivity.class);
            BasisQNSPUtils.setStringPreferences(mActivity, "GuideActivity", "252");

        }
    }

    /**
     * Refills the fields from preferences whenever the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The stored password entry is written as an empty string on every successful login, so
        // after one the password field comes back empty while the phone number remains.
        if (!TextUtils.isEmpty(preferencesUtils.getStringValue(Api.PHONENUM))) {
            etPhoneNum.setText(preferencesUtils.getStringValue(Api.PHONENUM));
            etPassword.setText(preferencesUtils.getStringValue(Api.PASSWORD));
        }
        String companyId = preferencesUtils.getStringValue(Api.COMPANY_ID);
        if (!TextUtils.isEmpty(companyId)) {
            etAccount.setText(companyId);
            etComPassword.setText(preferencesUtils.getStringValue(Api.COMPANY_PASSWORD));
        }
        // The privacy box is ticked when getFirstLoginState is true; nothing here ever unticks it.
        if (CommonUtils.getFirstLoginState(this)) {
            cb_confirm_privacy.setChecked(true);
        }
    }

    /**
     * Code 4 sends phoneNum and password with "1", and code 5 sends account and pwd with "2". Any
     * other code returns null.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService afterSalesService, int method) {
        Call<Object> call = null;
        if (method == 4) {
            call = afterSalesService.login(phoneNum, password, "1");
        }
        if (method == 5) {
            call = afterSalesService.login(account, pwd, "2");
        }
        return call;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        super.putNetSuccessMethod(call, response, method);
        // Personal login reply, for request code 4.
        if (method == 4) {
            String json = JSON.toJSONString(response.body());
            Logger.i("LoginActivityjson==4>" + json.length());
            // The body is turned back into JSON text first. fastjson writes a null body as "null",
            // so both that and an empty string are reported as a failed login.
            if (json.isEmpty() || json.equals(null) || "null".equals(json)) {
                showToast("登录失败");

            } else {
                LoginReturnBean loginReturnBean = JSON.parseObject(json, LoginReturnBean.class);

                String token = loginReturnBean.getToken();
                int result = loginReturnBean.getResult();
                String msg = loginReturnBean.getMsg();
                String nickName = loginReturnBean.getNickName();
                String toppic = loginReturnBean.getToppic();
                // A result of 1 means success, and 2 to 5 show the server's msg through
                // showToast2. Any other result does nothing, so no toast appears.
                switch (result) {
                    case 1:
                        // These locals shadow the field account and hold the server's user record;
                        // a result of 1 expects getUser to be present.
                        String account = loginReturnBean.getUser().getAccount();
                        long userId = loginReturnBean.getUser().getUserId();
                        int userType = loginReturnBean.getUser().getUserType();
                        llPwdPrompt.setVisibility(View.INVISIBLE);
                        // The token is stored before MainActivity opens. The phone number is kept
                        // so onResume can refill it.
                        preferencesUtils.setStringValue(Api.TOKEN, token);
                        preferencesUtils.setStringValue(Api.PHONENUM, phoneNum);//保存登录手机号成功的账号
                        preferencesUtils.setStringValue(Api.PASSWORD, "");// the password is not kept
                        preferencesUtils.setStringValue(Api.USERACCOUNT, account);
                        preferencesUtils.setLongValue(Api.USERID, userId);
                        preferencesUtils.setIntValue(Api.USERTYPE, userType);
                        preferencesUtils.setStringValue(Api.NICKNAME, nickName);
                        preferencesUtils.setStringValue(Api.TOPPIC, toppic);

                        // MainActivity receives count 1 in its extras.
                        Bundle bundle = new Bundle();
                        bundle.putInt("count", 1);
                        openActivity(MainActivity.class, bundle, false);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        showToast2(msg);
                        break;
                }
            }

        }
        // Company login reply, for request code 5, with the same empty or "null" check as above.
        if (method == 5) {
            String json = JSON.toJSONString(response.body());
            Logger.i("LoginActivityjson5==>" + json.length());
            if (json.isEmpty() || json.equals(null) || "null".equals(json)) {
                showToast("登录失败");

            } else {
                LoginReturnBean loginReturnBean = JSON.parseObject(json, LoginReturnBean.class);

                String token = loginReturnBean.getToken();
                int result = loginReturnBean.getResult();
                String msg = loginReturnBean.getMsg();
                // Unlike the personal reply, -1 is also a message case. For example, a result of
                // -1 with a msg only shows that msg and stores nothing. A result of 1 is success,
                // 2 to 5 show msg, and other values are ignored.
                switch (result) {
                    case -1:
                        showToast2(msg);
                        break;
                    case 1:
                        String account = loginReturnBean.getUser().getAccount();
                        long userId = loginReturnBean.getUser().getUserId();
                        int userType = loginReturnBean.getUser().getUserType();
                        String nickName = loginReturnBean.getNickName();
                        String toppic = loginReturnBean.getToppic();
                        llComPwdPrompt.setVisibility(View.INVISIBLE);
                        preferencesUtils.setStringValue(Api.USERACCOUNT, account);
                        preferencesUtils.setStringValue(Api.PWD, "");
                        preferencesUtils.setLongValue(Api.USERID, userId);
                        preferencesUtils.setIntValue(Api.USERTYPE, userType);
                        preferencesUtils.setStringValue(Api.NICKNAME, nickName);
                        preferencesUtils.setStringValue(Api.TOPPIC, toppic);
                        // The trimmed company account text is saved for onResume to refill, while
                        // the company password and "enterPhoneNum" entries are cleared.
                        preferencesUtils.setStringValue(Api.COMPANY_ID, etAccount.getText().toString().trim());
                        preferencesUtils.setStringValue(Api.COMPANY_PASSWORD, "");
                        preferencesUtils.setStringValue("enterPhoneNum", "");

                        // The token travels in the bundle so the next screen can use it even when
                        // it is not saved here.
                        Bundle bundle = new Bundle();
                        bundle.putInt("count", 1);
                        bundle.putString("token", token);

                        // In production the token is only handed to KeepLoginInfoActivity and not
                        // written to preferences. Otherwise it is saved before MainActivity opens,
                        // which is how the personal path always behaves.
                        if (Api.productionEnvironment) {  //true表示是正式版本
                            openActivity(KeepLoginInfoActivity.class, bundle, false);
                        } else {
                            preferencesUtils.setStringValue(Api.TOKEN, token);//保存在sp中的登录成功后的token
                            openActivity(MainActivity.class, bundle, false);
                        }
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        showToast2(msg);
                        break;
                }
            }
        }
    }

    /**
     * A network failure for either code shows the same toast; only the log text differs.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        super.putNetFailureMethod(call, t, method);
        if (method == 4) {
            showToast("登录失败");
            Logger.i(TAG + t);
        }
        if (method == 5) {
            showToast("登录失败");
            Logger.i("LoginActivityjson5-->" + t);
        }
    }

    /**
     * One handler serves every bound view, including the two agreement links.
     */
    @OnClick({R.id.btnLogin, R.id.rlEyes, R.id.imgEyes, R.id.btnComLogin,
            R.id.rlComEyes, R.id.imgComEyes, R.id.btnPerUser, R.id.btnComUser, R.id.tvForgetPwd, R.id.tvRegister,
            R.id.tvUserAgree, R.id.tvUserAgree2
    })
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnComLogin: //公司登录
                // Both login buttons require the privacy box to be ticked; otherwise they show a
                // toast and send no request.
                if (cb_confirm_privacy.isChecked())
                    login(2);
                else
                    BasisBaseUtils.toast(mActivity, "请先接受用户协议和隐私政策!");
                break;
            case R.id.btnLogin: //个人登录
                if (cb_confirm_privacy.isChecked())
                    login(1);
                else
                    BasisBaseUtils.toast(mActivity, "请先接受用户协议和隐私政策!");
                break;
            // The eye image and its container both toggle the same field.
            case R.id.rlEyes:  //个人密码是不是可见
            case R.id.imgEyes:
                // Swapping the transformation method, then placing the cursor at the end of the
                // trimmed text and keeping it visible, lets typing continue after the switch.
                // Flipping isShow makes the next tap reverse the change.
                if (isShow) {
                    imgEyes.setImageResource(R.mipmap.pwd_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().trim().length());
                    etPassword.setCursorVisible(true);
                    isShow = false;
                } else {
                    imgEyes.setImageResource(R.mipmap.pwd_show);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().trim().length());
                    etPassword.setCursorVisible(true);
                    isShow = true;
                }
                break;

            case R.id.rlComEyes://公司密码是不是可见
            case R.id.imgComEyes:
                if (isComShow) {
                    imgComEyes.setImageResource(R.mipmap.pwd_hide);
                    etComPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etComPassword.setSelection(etComPassword.getText().toString().trim().length());
                    etComPassword.setCursorVisible(true);
                    isComShow = false;
                } else {
                    imgComEyes.setImageResource(R.mipmap.pwd_show);
                    etComPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etComPassword.setSelection(etComPassword.getText().toString().trim().length());
                    etComPassword.setCursorVisible(true);
                    isComShow = true;
                }
                break;

            // The tab buttons set type and restyle the tabs, but leave the fields and the login
            // button states unchanged.
            case R.id.btnPerUser:
                type = 1;
                personal();
                break;

            case R.id.btnComUser:
                type = 2;
                company();
                break;

            // The reset screen receives the current type. If the screen opened with extras and no
            // tab button has been tapped, type is still 0.
            case R.id.tvForgetPwd: //忘记密码
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                openActivity(ResetPwdActivity.class, bundle, false);
                break;
            case R.id.tvRegister://注册
                openActivity(RegisterActivity.class, false);
                break;
            case R.id.tvUserAgree: //用户协议
                CommonUtils.openUserAgreementActivity(mActivity);
                break;
            case R.id.tvUserAgree2://隐私协议
                CommonUtils.openPrivacyActivity(mActivity);
                break;
        }
    }

    /**
     * Maps login type 1 to request code 4 and type 2 to code 5, both sent to Api.URL_BASE; any
     * other value sends nothing.
     */
    private void login(int loginType) {
        //type:1,个人登录;2,公司登录
        if (loginType == 1) {
            getRequest(4, Api.URL_BASE);
        }
        if (loginType == 2) {
            getRequest(5, Api.URL_BASE);
        }
    }

    /**
     * Sets up the personal tab's watchers and focus listeners, which decide when btnLogin is
     * enabled.
     */
    private void isMsg() {
        etPhoneNum.addTextChangedListener(new TextWatcher() {   //输入电话号框
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending "" turns the CharSequence into a String, so phoneNum is never null
                // after its first change.
                phoneNum = s + "";
                if (!StringUtils.isEmpty(phoneNum)) {
                    // A valid number hides the prompt and enables the button only if a password is
                    // already present. For example, with "abc" typed as the password, finishing a
                    // valid number enables login.
                    if (isMobileNO(phoneNum)) {
                        llPrompt.setVisibility(View.INVISIBLE);
                        if (!StringUtils.isEmpty(password)) {
                            btnLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                            btnLogin.setEnabled(true);
                        }
                    }
                } else {
                    // Clearing the phone field always disables the button, whatever the password
                    // holds.
                    btnLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnLogin.setEnabled(false);
                    llPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {    //密码框
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s + "";

                if (!StringUtils.isEmpty(password)) {
                    // With the phone field empty, only the prompt is hidden and the button state
                    // is left as it is.
                    if (StringUtils.isEmpty(phoneNum)) { // 手机号为空
                        llPrompt.setVisibility(View.INVISIBLE);
                    } else {
                        // With a password present, the phone check decides the outcome: valid
                        // enables login, and invalid shows the ensure_right_tell prompt and
                        // disables the button.
                        if (isMobileNO(phoneNum)) { //手机号正确
                            btnLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                            btnLogin.setEnabled(true);
                        } else { //手机号错误
                            llPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                            btnLogin.setBackgroundResource(R.drawable.bg_light_green);
                            btnLogin.setEnabled(false);
                        }
                    }
                } else {  //密码框空
                    btnLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus hides the phone prompt. Losing focus with a non-empty number that fails
        // isMobileNO shows the ensure_account text.
        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (!StringUtils.isEmpty(phoneNum)) {
                        if (!isMobileNO(phoneNum)) {
                            llPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText(getResources().getString(R.string.ensure_account));
                        }
                    }
                }
            }
        });

        // Focus only hides llPwdPrompt; nothing in this class shows it.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPwdPrompt.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Sets up the company tab's watchers the same way as isMsg, using isAccount to check the
     * account instead of isMobileNO.
     */
    private void isMsg2() {
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with phoneNum, account becomes a non-null String after its first change.
                account = s + "";
                if (!StringUtils.isEmpty(account)) {
                    llComPrompt.setVisibility(View.INVISIBLE);
                    // A non-empty account enables company login only when pwd is already
                    // non-empty; unlike the phone watcher, the account is not passed through
                    // isAccount here.
                    if (!StringUtils.isEmpty(pwd)) {
                        btnComLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                        btnComLogin.setEnabled(true);
                    }
                } else {
                    btnComLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnComLogin.setEnabled(false);
                    llComPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etComPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = s + "";

                if (!StringUtils.isEmpty(pwd)) {
                    if (StringUtils.isEmpty(account)) {
                        llComPrompt.setVisibility(View.INVISIBLE);
                    } else {
                        // Company login is enabled only when isAccount accepts the account;
                        // otherwise the ensure_account prompt appears and the button is disabled.
                        if (isAccount(account)) {
                            btnComLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                            btnComLogin.setEnabled(true);
                        } else {
                            llComPrompt.setVisibility(View.VISIBLE);
                            tvComPrompt.setText(getResources().getString(R.string.ensure_account));
                            btnComLogin.setBackgroundResource(R.drawable.bg_light_green);
                            btnComLogin.setEnabled(false);
                        }
                    }
                } else {
                    btnComLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnComLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etComPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llComPwdPrompt.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Gaining focus hides the account prompt. Losing focus with a non-empty account that fails
        // isAccount shows it again.
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llComPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (!StringUtils.isEmpty(account)) {
                        if (!isAccount(account)) {
                            llComPrompt.setVisibility(View.VISIBLE);
                            tvComPrompt.setText(getResources().getString(R.string.ensure_account));
                        }
                    }
                }
            }
        });
    }

    /**
     * Highlights the personal tab button, greys the company one, and shows only the personal
     * layout.
     */
    private void personal() {
        btnPerUser.setBackgroundResource(R.drawable.bg_green);
        btnPerUser.setTextColor(getResources().getColor(R.color.white));
        btnComUser.setBackgroundResource(R.drawable.bg_grey);
        btnComUser.setTextColor(getResources().getColor(R.color.dark_gray));
        llPerUser.setVisibility(View.VISIBLE);
        llComUser.setVisibility(View.GONE);
    }

    /**
     * The mirror of personal: the company tab is highlighted and only its layout is shown.
     */
    private void company() {
        btnComUser.setBackgroundResource(R.drawable.bg_green);
        btnComUser.setTextColor(getResources().getColor(R.color.white));
        btnPerUser.setBackgroundResource(R.drawable.bg_grey);
        btnPerUser.setTextColor(getResources().getColor(R.color.dark_gray));
        llPerUser.setVisibility(View.GONE);
        llComUser.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key starts the home screen as a new task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
        // The key event, back included, is still passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }

}
