/*
 * Lets the user type a new password twice and submits a reset for the phone number passed in the
 * launching Intent. Text watchers keep newPwd and againPwd current and enable the submit button
 * only while both are non-empty. When a field loses focus, a check request goes out: code 12 for
 * the first field and code 13 for the pair. The reply shows or hides that field's prompt. The
 * button compares the two locally and, if they match, sends code 14, whose reply shows a toast and
 * on success opens LoginActivity. The codes passed to getRequest are the same ones
 * getApiServiceMethod and both callbacks branch on.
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
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SetPwdActivity extends BaseActivity {
    private final String TAG = "SetPwdActivity";

    @BindView(R.id.setPwdRoot)
    LinearLayout setPwdRoot;//根布局
    @BindView(R.id.setContent)
    LinearLayout setContent;//中间容器
    @BindView(R.id.rlback)
    RelativeLayout rlback;//返回按钮
    @BindView(R.id.imgBtnBack)
    ImageButton imBtnBack;//返回按钮
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题
    @BindView(R.id.etSetNewPwd)
    EditText etSetNewPwd;//新密码
    @BindView(R.id.rlNewEyes)
    RelativeLayout rlNewEyes;//新密码眼睛
    @BindView(R.id.imgNewEyes)
    ImageView imgNewEyes;//新密码眼睛
    @BindView(R.id.llSetPrompt)
    LinearLayout llSetPrompt;//新密码提示
    @BindView(R.id.tvSetPrompt)
    TextView tvSetPrompt;//新密码提示
    @BindView(R.id.etAgainPwd)
    EditText etAgainPwd;//重复密码
    @BindView(R.id.rlSetEyes)
    RelativeLayout rlSetEyes;//重复密码眼睛
    @BindView(R.id.imgSetEyes)
    ImageView imgSetEyes;//重复密码眼睛
    @BindView(R.id.llSetPwdPrompt)
    LinearLayout llSetPwdPrompt;//重复密码提示
    @BindView(R.id.tvSetPwdPrompt)
    TextView tvSetPwdPrompt;//重复密码提示
    @BindView(R.id.btnSetLogin)
    Button btnSetLogin;//下一步按钮


    private Bundle mBundle;
    /**
     * Read from the "type" extra and sent as a string with the reset request; stays 0 when the
     * Intent has no extras.
     */
    private int type;
    /**
     * Phone number whose password is reset by request 14; stays null when the Intent has no
     * extras.
     */
    private String cellPhone;
    /**
     * Custom toast built in initData; textView is the label inside it, so its text must be set
     * before show().
     */
    private ToastUtils toastUtils;
    private TextView textView;
    /**
     * Latest text of the two fields, written by the watchers in isMsg; both are null until the
     * field is first edited.
     */
    private String newPwd;
    private String againPwd;
    /**
     * Whether the first field (isShow) or the second (isAgainShow) currently shows plain text;
     * both start false, matching the masked fields.
     */
    private boolean isShow;
    private boolean isAgainShow;

    @Override
    protected int getLayoutId() {
        // The status bar colour is set here as a side effect of returning the layout id.
        setTranslucentStatus(R.color.black);
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initValues() {
        mBundle = getIntent().getExtras();
        if (null != mBundle) {
            // Bundle.getInt returns 0 when the key is missing.
            type = mBundle.getInt("type");
            Logger.e("SetPwdActivitytype--->" + type);
            cellPhone = mBundle.getString("cellPhone");
        }
        // The button starts disabled with the light background until both watchers have seen text.
        btnSetLogin.setEnabled(false);
        btnSetLogin.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(setPwdRoot, setContent);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getResources().getString(R.string.set_pwd));
        // The toast view is inflated without a parent because it is handed to ToastUtils rather
        // than added to this layout.
        View rootView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
        toastUtils = new ToastUtils(this, rootView, 500);
        textView = (TextView) rootView.findViewById(R.id.toast_custom_tv);
        // The listeners are registered only after the toast exists, because later replies write
        // into textView.
        isMsg();
    }

    /**
     * Maps each request code to a service call, reading the fields at call time so the latest
     * typed text is sent. Code 12 checks newPwd alone, 13 checks newPwd against againPwd, and 14
     * resets using cellPhone, againPwd and type as text (type 2 becomes "2"). Any other code
     * returns null.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int urlType) {
        if (urlType == 12) {
            return service.passwordVerify(newPwd);
        }
        if (urlType == 13) {
            return service.confirmPasswordVerify(newPwd, againPwd);
        }
        if (urlType == 14) {
            return service.resetPassword(cellPhone, againPwd, type + "");
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int urlType) {
        super.putNetSuccessMethod(call, response, urlType);
        // The body is re-serialized to JSON and parsed into VeriCodeBean; an empty or "null" body
        // is skipped. Result 0 shows the prompt with the pwd text and 1 hides it; any other result
        // leaves the prompt as it was. INVISIBLE keeps the prompt's space, so the layout does not
        // shift.
        if (urlType == 12) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==12>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                veriCodeBean.getMsg();
                switch (result) {
                    case 0:
                        llSetPrompt.setVisibility(View.VISIBLE);
                        tvSetPrompt.setText(getResources().getString(R.string.pwd));
                        break;
                    case 1:
                        llSetPrompt.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        // Same handling as code 12, but for the repeat field's prompt and the same_pwd text.
        if (urlType == 13) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==13>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                veriCodeBean.getMsg();
                switch (result) {
                    case 0:
                        llSetPwdPrompt.setVisibility(View.VISIBLE);
                        tvSetPwdPrompt.setText(getResources().getString(R.string.same_pwd));
                        break;
                    case 1:
                        llSetPwdPrompt.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        // Result 0 shows the failure toast. Result 1 shows the success toast and then opens
        // LoginActivity; this activity is not finished here.
        if (urlType == 14) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==14>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                veriCodeBean.getMsg();
                switch (result) {
                    case 0:
                        textView.setText(getResources().getString(R.string.reset_pwd_fail));
                        toastUtils.show();
                        break;
                    case 1:
                        textView.setText(getResources().getString(R.string.reset_pwd_success));
                        toastUtils.show();
                        openActivity(LoginActivity.class, false);
                        break;
                }
            }
        }
    }

    /**
     * Failures are only logged for every code; prompts, button state and toast stay unchanged.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int urlType) {
        super.putNetFailureMethod(call, t, urlType);
        if (urlType == 12) {
            String json = t + "";
            Logger.i(TAG + json);
        }

        if (urlType == 13) {
            String json = t + "";
            Logger.i(TAG + json);
        }

        if (urlType == 14) {
            String json = t + "";
            Logger.i(TAG + json);
        }
    }

    /**
     * Each container/image pair shares a case, so tapping either the row or its icon has the same
     * effect.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlNewEyes, R.id.imgNewEyes, R.id.rlSetEyes, R.id.imgSetEyes, R.id.btnSetLogin})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlNewEyes:
            case R.id.imgNewEyes:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it; the flag records which one is current so
                // the next tap flips it.
                if (isShow) {
                    imgNewEyes.setImageResource(R.mipmap.pwd_hide);
                    etSetNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Swapping the transformation moves the cursor, so it is placed at the trimmed
                    // length. That is the end unless the text has outer spaces: for "abc  " it
                    // lands after "c".
                    etSetNewPwd.setSelection(etSetNewPwd.getText().toString().trim().length());
                    etSetNewPwd.setCursorVisible(true);
                    isShow = false;
                } else {
                    imgNewEyes.setImageResource(R.mipmap.pwd_show);
                    etSetNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etSetNewPwd.setSelection(etSetNewPwd.getText().toString().trim().length());
                    etSetNewPwd.setCursorVisible(true);
                    isShow = true;
                }
                break;
            case R.id.rlSetEyes:
            case R.id.imgSetEyes:
                // Same toggle as above, applied to the repeat field with its own flag.
                if (isAgainShow) {
                    imgSetEyes.setImageResource(R.mipmap.pwd_hide);
                    etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().trim().length());
                    etAgainPwd.setCursorVisible(true);
                    isAgainShow = false;
                } else {
                    imgSetEyes.setImageResource(R.mipmap.pwd_show);
                    etAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().trim().length());
                    etAgainPwd.setCursorVisible(true);
                    isAgainShow = true;
                }
                break;
            case R.id.btnSetLogin:
                login();
                break;
        }
    }

    /**
     * Only reachable while the button is enabled, that is, while both fields are non-empty.
     * Matching texts hide the prompt and send request 14. A mismatch, for example "abc" and "abd",
     * shows the same_pwd prompt and sends nothing.
     */
    private void login() {
        if (newPwd.equals(againPwd)) {
            llSetPwdPrompt.setVisibility(View.INVISIBLE);
            getRequest(14, Api.URL_BASE);
        } else {
            llSetPwdPrompt.setVisibility(View.VISIBLE);
            tvSetPwdPrompt.setText(getResources().getString(R.string.same_pwd));
        }
    }

    /**
     * Each field gets a watcher that stores its text and re-evaluates the button, and a focus
     * listener that hides the prompt on focus and sends the server check when focus leaves.
     */
    private void isMsg() {
        etSetNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenating with "" turns the CharSequence into a String snapshot.
                newPwd = s + "";
                // The button is enabled only when both texts are non-empty: new "abc" with again
                // "" leaves it disabled, and clearing either field disables it again.
                if (!StringUtils.isEmpty(againPwd) && !StringUtils.isEmpty(newPwd)) {
                    btnSetLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    btnSetLogin.setEnabled(true);
                } else {
                    btnSetLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnSetLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSetNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus loss sends request 12 with whatever newPwd holds at that moment, even if
                // the field is empty.
                if (hasFocus) {
                    //获取焦点
                    llSetPrompt.setVisibility(View.INVISIBLE);
                } else {
                    //失去焦点
                    getRequest(12, Api.URL_BASE);
                }
            }
        });
        // Mirrors the first watcher but writes againPwd; the button check is the same, so typing
        // in either field can enable it.
        etAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                againPwd = s + "";
                if (!StringUtils.isEmpty(againPwd) && !StringUtils.isEmpty(newPwd)) {
                    btnSetLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    btnSetLogin.setEnabled(true);
                } else {
                    btnSetLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnSetLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAgainPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain hides the mismatch prompt; focus loss sends request 13 comparing both
                // stored texts.
                if (hasFocus) {
                    llSetPwdPrompt.setVisibility(View.INVISIBLE);
                } else {
                    getRequest(13, Api.URL_BASE);
                }
            }
        });
    }
}
