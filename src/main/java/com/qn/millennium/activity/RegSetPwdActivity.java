/*
 * Screen where a new user picks and confirms a password and then submits the whole registration.
 * Details gathered earlier arrive in the intent extras, and an int status picks the personal path
 * (1) or the company path (2). Text watchers copy each field into pwd and rePwd and enable the
 * submit button once both hold text; leaving a field asks the server to check it. Every network
 * call carries a request code (17, 18, 19 or 21): getApiServiceMethod turns the code into a
 * service call, and putNetSuccessMethod uses it to choose how to read the reply.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ComRegReturnBean;
import com.qn.millennium.bean.RegReturnBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class RegSetPwdActivity extends BaseActivity {
    private final String TAG = "RegSetPwdActivity";
    @BindView(R.id.nowRoot)
    LinearLayout nowRoot;
    @BindView(R.id.nowContent)
    LinearLayout nowContent;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etNowPwd)
    EditText etNowPwd;
    @BindView(R.id.rlNowEyes)
    RelativeLayout rlNowEyes;
    @BindView(R.id.imgNowEyes)
    ImageView imgNowEyes;
    @BindView(R.id.llNowPrompt)
    LinearLayout llNowPrompt;
    @BindView(R.id.tvNowPrompt)
    TextView tvNowPrompt;
    @BindView(R.id.etNowRePwd)
    EditText etNowRePwd;
    @BindView(R.id.rlNowReEyes)
    RelativeLayout rlNowReEyes;
    @BindView(R.id.imgNowReEyes)
    ImageView imgNowReEyes;
    @BindView(R.id.llNowRePrompt)
    LinearLayout llNowRePrompt;
    @BindView(R.id.tvNowRePrompt)
    TextView tvNowRePrompt;
    @BindView(R.id.btnRegNow)
    Button btnRegNow;
    // toast
    private ToastUtils toastUtils;
    private TextView textView;
    private Bundle mBundle;
    /**
     * Stays 0 when the intent has no extras; then no title is set and register() sends nothing.
     */
    private int status;
    // personal registration data
    private String phone;
    private String veriCode;
    /**
     * pwd and rePwd are written only by the text watchers in isMsg(), so each stays null until the
     * user types in its field.
     */
    private String pwd;
    private String rePwd;
    // company registration data
    private String companyAccount;
    private String cPhone;
    private String cVeriCode;
    private String companyName;
    private String contacts;
    // Hide or show
    private boolean isShow, isReShow;


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_reg_set_pwd;
    }

    @Override
    protected void initValues() {
        // Extras are read once here; a missing bundle leaves every registration field null.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // 1 = personal user, 2 = company user
            status = mBundle.getInt("status");
            // Only the chosen path's fields are filled; the other path's fields stay null and are
            // never sent.
            if (status == 1) {
                phone = mBundle.getString("phone");
                veriCode = mBundle.getString("veriCode");
            } else if (status == 2) {
                companyAccount = mBundle.getString("companyAccount");
                cPhone = mBundle.getString("cPhone");
                cVeriCode = mBundle.getString("cVeriCode");
                companyName = mBundle.getString("companyName");
                contacts = mBundle.getString("contacts");
            }
        }
        // The button starts disabled, and only the text watchers in isMsg() enable it, once both
        // password fields hold text.
        btnRegNow.setEnabled(false);
        btnRegNow.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(nowRoot, nowContent);
    }

    @Override
    protected void initData() {
        // Relies on status already being read in initValues(); any value other than 1 or 2 leaves
        // the title unchanged.
        if (status == 1) {
            tvTitle.setText(getResources().getString(R.string.per_user_set_pwd));
        } else if (status == 2) {
            tvTitle.setText(getResources().getString(R.string.com_user_set_pwd));
        }
        // The custom toast layout is inflated once; textView is its label, and each result handler
        // sets that text before calling show().
        View view = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
        toastUtils = new ToastUtils(this, view, 500);
        textView = (TextView) view.findViewById(R.id.toast_custom_tv);

        // monitor etNowPwd,etNowRePwd input
        isMsg();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService nt, int requestCode) {
        // Each code maps to one service call built from the current field values: 17 checks pwd
        // alone, 18 checks pwd against rePwd, 19 submits a personal registration and 21 submits a
        // company one. Any other code returns null.
        if (requestCode == 17) {
            return nt.passwordVerify(pwd);
        }
        if (requestCode == 18) {
            return nt.confirmPasswordVerify(pwd, rePwd);
        }
        if (requestCode == 19) {
            return nt.personalUserReg(phone, veriCode, pwd, rePwd);
        }
        if (requestCode == 21) {
            // Logs only whether the company code is empty and masks its value as ***.
            Logger.i("RegSetPwdActivitycVeriCode-->" + (StringUtils.isEmpty(cVeriCode) ? "empty" : "***"));
            return nt.enterpriseUserReg(companyAccount, cPhone, cVeriCode, pwd, rePwd, companyName, contacts);
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The base handler runs first; the reply is then decoded according to its request code.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == 17) {
            // The body is serialized back to JSON text and parsed again into a bean. A null body
            // serializes to "null" and is ignored, leaving the prompt unchanged.
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==17>" + json);
            if (!(json.isEmpty() || json.equals(null) || "null".equals(json))) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                veriCodeBean.getMsg();
                // A result other than 0 or 1 matches no case and leaves the prompt as it was.
                switch (result) {
                    // 0: password rejected, 1: password accepted
                    case 0:
                        llNowPrompt.setVisibility(View.VISIBLE);
                        tvNowPrompt.setText(getResources().getString(R.string.pwd));
                        break;
                    case 1:
                        llNowPrompt.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        if (requestCode == 18) {
            String json2 = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==18>" + json2);
            // Same decoding as code 17, but this result drives the confirm-field prompt.
            if (!(json2.isEmpty() || json2.equals(null) || "null".equals(json2))) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json2, VeriCodeBean.class);
                int result2 = veriCodeBean.getResult();
                veriCodeBean.getMsg();
                switch (result2) {
                    // 0: passwords differ, 1: passwords match
                    case 0:
                        llNowRePrompt.setVisibility(View.VISIBLE);
                        tvNowRePrompt.setText(getResources().getString(R.string.same_pwd));
                        break;
                    case 1:
                        llNowRePrompt.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        if (requestCode == 19) {
            String json3 = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==19>" + json3);
            if (!(json3.isEmpty() || json3.equals(null) || "null".equals(json3))) {
                RegReturnBean regReturnBean = JSON.parseObject(json3, RegReturnBean.class);
                // Personal registration reads a boolean flag, while company registration (code 21)
                // reads an int result instead.
                boolean regflag = regReturnBean.isFalg();
                Logger.i(TAG + "falgCode-->" + regReturnBean.isFalgCode());
                Logger.i(TAG + "regflag-->" + regflag);
                regReturnBean.getMsg();
                if (regflag) {
                    textView.setText(getResources().getString(R.string.reg_success));
                    toastUtils.show();
                    Bundle bundle = new Bundle();
                    // The login screen receives the user type under the key "state", carrying the
                    // same 1 or 2 that was read from "status".
                    bundle.putInt("state", status);
                    openActivity(LoginActivity.class, bundle, false);
                } else {
                    textView.setText(getResources().getString(R.string.reg_fail));
                    toastUtils.show();
                }
            }
        }
        if (requestCode == 21) {
            String jsonZ = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==21>" + jsonZ);
            if (!(jsonZ.isEmpty() || jsonZ.equals(null) || "null".equals(jsonZ))) {
                ComRegReturnBean comRegReturnBean = JSON.parseObject(jsonZ, ComRegReturnBean.class);
                int result3 = comRegReturnBean.getResult();
                comRegReturnBean.getMsg();
                // Results other than 0 or 1 show no toast and stay on this screen.
                switch (result3) {
                    // 0: registration failed, 1: registration succeeded
                    case 0:
                        textView.setText(getResources().getString(R.string.reg_fail));
                        toastUtils.show();
                        break;
                    case 1:
                        textView.setText(getResources().getString(R.string.reg_success));
                        toastUtils.show();
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", status);
                        openActivity(LoginActivity.class, bundle, false);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Failures are only logged for the four known codes. No prompt or toast is shown, and the
        // button state is not touched.
        if (requestCode == 17) {
            Logger.i(TAG + t + "");
        }
        if (requestCode == 18) {
            Logger.i(TAG + t + "");
        }
        if (requestCode == 19) {
            Logger.i(TAG + t + "");
        }
        if (requestCode == 21) {
            Logger.i(TAG + t + "");
        }
    }

    /**
     * Both back views finish the screen. Each eye view and its icon share one branch that toggles
     * the same field.
     */
    @SingleClick
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlNowEyes, R.id.imgNowEyes, R.id.rlNowReEyes, R.id.imgNowReEyes, R.id.btnRegNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRegNow:
                register();
                break;
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            // toggle password visibility
            case R.id.rlNowEyes:
            case R.id.imgNowEyes:
                // isShow starts false, so the first tap switches the field to plain text and the
                // pwd_show icon; the next tap masks it again.
                if (isShow) {
                    imgNowEyes.setImageResource(R.mipmap.pwd_hide);
                    etNowPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // keep the cursor at the end of the text
                    etNowPwd.setSelection(etNowPwd.getText().toString().trim().length());
                    etNowPwd.setCursorVisible(true);
                    isShow = false;
                } else {
                    imgNowEyes.setImageResource(R.mipmap.pwd_show);
                    etNowPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNowPwd.setSelection(etNowPwd.getText().toString().trim().length());
                    etNowPwd.setCursorVisible(true);
                    isShow = true;
                }
                break;
            // toggle confirm password visibility
            case R.id.rlNowReEyes:
            case R.id.imgNowReEyes:
                // Same toggle for the confirm field, tracked separately by isReShow.
                if (isReShow) {
                    imgNowReEyes.setImageResource(R.mipmap.pwd_hide);
                    etNowRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etNowRePwd.setSelection(etNowRePwd.getText().toString().trim().length());
                    etNowRePwd.setCursorVisible(true);
                    isReShow = false;
                } else {
                    imgNowReEyes.setImageResource(R.mipmap.pwd_show);
                    etNowRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNowRePwd.setSelection(etNowRePwd.getText().toString().trim().length());
                    etNowRePwd.setCursorVisible(true);
                    isReShow = true;
                }
                break;
        }
    }

    private void register() {
        // The match is checked locally before any request. For example, pwd "abc1" with rePwd
        // "abc2" only shows the mismatch prompt and sends nothing. pwd is non-null here because
        // the button is enabled only after both fields hold text.
        if (pwd.equals(rePwd)) {
            llNowRePrompt.setVisibility(View.INVISIBLE);
            // status picks the request: 1 sends code 19, 2 sends code 21, and any other value
            // sends nothing.
            if (status == 1) {
                getRequest(19, Api.URL_BASE);
            } else if (status == 2) {
                getRequest(21, Api.URL_BASE);
            }
        } else {
            llNowRePrompt.setVisibility(View.VISIBLE);
            tvNowRePrompt.setText(getResources().getString(R.string.same_pwd));
        }
    }

    private void isMsg() {
        // enable the register button only when both fields are filled
        etNowPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // pwd is refreshed on every change, so it always mirrors the field. For example,
                // pwd "abc" while rePwd is still null keeps the button disabled.
                pwd = charSequence + "";
                if (!StringUtils.isEmpty(rePwd) && !StringUtils.isEmpty(pwd)) {
                    btnRegNow.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    btnRegNow.setEnabled(true);
                } else {
                    btnRegNow.setBackgroundResource(R.drawable.bg_light_green);
                    btnRegNow.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etNowPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus hides the prompt. Losing focus shows the empty-password prompt
                // when pwd is empty and still sends request 17, whose reply may then replace or
                // hide that prompt.
                if (b) {
                    llNowPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(pwd)) {
                        llNowPrompt.setVisibility(View.VISIBLE);
                        tvNowPrompt.setText(getResources().getString(R.string.pwd));
                    }
                    // verify the password on the server when focus leaves
                    getRequest(17, Api.URL_BASE);
                }
            }
        });
        etNowRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the password watcher: rePwd is updated and the same both-non-empty
                // rule sets the button, so typing in either field re-evaluates it.
                rePwd = charSequence + "";
                if (!StringUtils.isEmpty(rePwd) && !StringUtils.isEmpty(pwd)) {
                    btnRegNow.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    btnRegNow.setEnabled(true);
                } else {
                    btnRegNow.setBackgroundResource(R.drawable.bg_light_green);
                    btnRegNow.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etNowRePwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus hides the local prompt. The server check (code 18) runs on every loss of
                // focus, even when rePwd is still null.
                if (b) {
                    llNowRePrompt.setVisibility(View.INVISIBLE);
                } else {
                    // check on the server that both passwords match
                    getRequest(18, Api.URL_BASE);
                }
            }
        });
    }
}
