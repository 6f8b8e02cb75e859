/*
 * Confirms a phone number with an SMS code before opening MainActivity with a token taken from the
 * launching intent. Text watchers on the phone and code fields drive the button states. The
 * send-code control becomes clickable only for a valid number. A six-character code with a valid
 * number starts server check 7, and only result 1 of that check enables login. Request codes 6
 * (send code) and 7 (check code) go to getRequest, are mapped to service calls in
 * getApiServiceMethod, and come back with the same code through the success and failure callbacks.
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
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class KeepLoginInfoActivity extends BaseActivity {

    private final String TAG = "KeepLoginInfoActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etKeepPhone)
    EditText etKeepPhone;
    @BindView(R.id.etKeepVeri)
    EditText etKeepVeri;
    @BindView(R.id.tvVeriCode)
    TextView tvVeriCode;
    @BindView(R.id.tvKeepPrompt)
    TextView tvKeepPrompt;
    @BindView(R.id.llKeepPrompt)
    LinearLayout llKeepPrompt;
    @BindView(R.id.btnKeepLogin)
    Button btnKeepLogin;
    @BindView(R.id.llKeepRoot)
    LinearLayout llKeepRoot;
    @BindView(R.id.llKeepContent)
    LinearLayout llKeepContent;
    @BindView(R.id.tvKeepPwdPrompt)
    TextView tvKeepPwdPrompt;
    @BindView(R.id.llKeepPwdPrompt)
    LinearLayout llKeepPwdPrompt;
    /**
     * keepTell and veriCode mirror the current text of the two fields; the watchers update them,
     * and the request builders read them when each request is made.
     */
    private String keepTell;
    /**
     * Taken from the launching intent's extras; stays null when there are none and is stored as-is
     * on login.
     */
    private String token;
    private String veriCode;
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_keep_login_info;
    }

    @Override
    protected void initValues() {
        // Both the send-code control and login start disabled; only the watchers and the
        // check-code callback enable them.
        tvVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
        tvVeriCode.setClickable(false);
        tvVeriCode.setBackgroundResource(R.drawable.bg_veri_code);
        btnKeepLogin.setEnabled(false);
        btnKeepLogin.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(llKeepRoot, llKeepContent);
        // The watchers are attached before the saved phone number is written into the field, so
        // that write already runs the validation and can enable the send-code control.
        isMsg();
        getToken();
    }


    @Override
    protected void initData() {

    }

    private void getToken() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            token = extras.getString("token");
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvVeriCode, R.id.btnKeepLogin})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            //点击发送验证码
            case R.id.tvVeriCode:
                //如果手机号是正确的
                if (isMobileNO(keepTell)) {
                    // Sends request 6 and starts a countdown of 60 000 ms in 1 000 ms ticks, which
                    // is 60 ticks tied to tvVeriCode.
                    getRequest(6, Api.URL_BASE);
                    countDownTimer = new CountDownTimerUtils(KeepLoginInfoActivity.this, tvVeriCode, 1000 * 60, 1000);
                    countDownTimer.start();    //倒计时60秒
                }

                //如果手机号为空或者格式不正确
                else {
                    //手机号格式错误
                    if (!StringUtils.isEmpty(keepTell)) {
                        // A non-empty number that fails isMobileNO gets the format prompt; an
                        // empty one gets the prompt asking for a number first.
                        llKeepPrompt.setVisibility(View.VISIBLE);
                        tvKeepPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }

                    //手机号为空
                    else {
                        llKeepPrompt.setVisibility(View.VISIBLE);
                        tvKeepPrompt.setText(getResources().getString(R.string.before_get_veri));
                    }
                }
                break;
            //保持登录
            case R.id.btnKeepLogin:
                // Login is only enabled after check 7 returned result 1. The token is then saved,
                // and MainActivity is opened with count set to 1.
                preferencesUtils.setStringValue(Api.TOKEN, token);
                Bundle bundle = new Bundle();
                bundle.putInt("count", 1);
                openActivity(MainActivity.class, bundle,false);
                break;
        }
    }

    //数据请求
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int load) {
        /** 判断通过传入的标识，调用不同的方法处理不同的请求 */
        if (load == 6) {
            // Code 6 asks for a code for keepTell with the fixed type "4", code 7 sends keepTell
            // and veriCode for checking, and any other code yields null.
            return myService.getVeriCode(keepTell, "4");
        } else if (load == 7) {
            return myService.codeVerification(keepTell, veriCode);
        }
        return null;
    }

    /**
     * 接收到成功数据的回调
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int loag) {
        // The base class handles the response first, and then this screen reacts by request code.
        super.putNetSuccessMethod(call, response, loag);
        if (loag == 6) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==>" + json);

            // A null body serializes to the text "null", which this check treats as a failed send.
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();
                // Results 1 to 4 only show the server's message; any other result shows nothing.
                switch (result) {
                    case 1:
                        showToast(msg);
                        break;
                    case 2:
                        showToast(msg);
                        break;
                    case 3:
                        showToast(msg);
                        break;
                    case 4:
                        showToast(msg);
                        break;

                }
            } else {
                showToast("验证码发送失败");
            }

        }
        //验证码校验接口
        else if (loag == 7) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json2==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();
                switch (result) {
                    // Result 1 enables login and saves the trimmed number under COMPANY_PHONE,
                    // which isMsg reads back to prefill the field next time.
                    case 1:
                        llKeepPwdPrompt.setVisibility(View.INVISIBLE);
                        btnKeepLogin.setBackgroundResource(R.drawable.bg_submit_button_selector);
                        btnKeepLogin.setEnabled(true);
                        preferencesUtils.setStringValue(Api.COMPANY_PHONE,etKeepPhone.getText().toString().trim());
                        break;
                    // Result 2 shows the message both as a toast and inline; result 3 shows it
                    // inline only, and login stays disabled in both cases.
                    case 2:
                        showToast(msg);
                        llKeepPwdPrompt.setVisibility(View.VISIBLE);
                        tvKeepPwdPrompt.setText(msg);
                        break;
                    case 3:
                        llKeepPwdPrompt.setVisibility(View.VISIBLE);
                        tvKeepPwdPrompt.setText(msg);
                        break;

                }
            }
        }
    }

    /**
     * 失败数据的回调
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int loag) {
        super.putNetFailureMethod(call, t, loag);
        // Only a failed send shows a toast; a failed check is just logged, so login stays
        // disabled.
        if (loag == 6) {
            showToast("验证码发送失败");
            String content = t + "";
            Logger.i(TAG + content);
        } else if (loag == 7) {
            String content = t + "";
            Logger.i(TAG + content);
        }

    }

    //判断手机号和验证码是否正确
    private void isMsg() {
        //手机号监测
        etKeepPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every edit, so keepTell always holds the full current text.
                keepTell = charSequence + "";
                //手机号不为空
                if (!StringUtils.isEmpty(keepTell)) {
                    //手机号不正确
                    if (!isMobileNO(keepTell)) {
                        tvVeriCode.setTextColor(getResources().getColor(R.color.et_prompt));
                        tvVeriCode.setClickable(false);
                        tvVeriCode.setBackgroundResource(R.drawable.bg_veri_code);
                    } else {
                        tvVeriCode.setTextColor(getResources().getColor(R.color.white));
                        tvVeriCode.setClickable(true);
                        tvVeriCode.setBackgroundResource(R.drawable.bg_gray);
                        llKeepPrompt.setVisibility(View.INVISIBLE);

                        // A changed number needs the typed code checked again by the server;
                        // login stays disabled until that check accepts it.
                        btnKeepLogin.setBackgroundResource(R.drawable.bg_light_green);
                        btnKeepLogin.setEnabled(false);
                        // A code that already has six characters is rechecked against the new
                        // number; a shorter code waits for the code watcher instead.
                        if (!StringUtils.isEmpty(veriCode) && veriCode.length() == 6) {
                            getRequest(7, Api.URL_BASE);
                        }
                    }
                } else {
                    // An empty number disables login and hides the prompt.
                    btnKeepLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnKeepLogin.setEnabled(false);
                    llKeepPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //验证码监测
        etKeepVeri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                veriCode = charSequence + "";

                if (!StringUtils.isEmpty(veriCode)) {
                    // A code typed before any number is entered hides the prompt and is not
                    // checked.
                    if (StringUtils.isEmpty(keepTell)) {
                        llKeepPrompt.setVisibility(View.INVISIBLE);
                    } else {
                        //手机号是正确的地才可以验证验证码
                        if (isMobileNO(keepTell)) {
                            // The check fires only at exactly six characters: typing "12345" sends
                            // nothing, "123456" sends request 7, and "1234567" sends nothing.
                            if (veriCode.length() == 6) {
                                //请求接口比对验证码是否正确
                                getRequest(7, Api.URL_BASE);
                            }

                        } else {
                            // A code typed next to an invalid number shows the format prompt and
                            // keeps login disabled.
                            llKeepPrompt.setVisibility(View.VISIBLE);
                            tvKeepPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                            btnKeepLogin.setBackgroundResource(R.drawable.bg_light_green);
                            btnKeepLogin.setEnabled(false);
                        }
                    }
                } else {
                    btnKeepLogin.setBackgroundResource(R.drawable.bg_light_green);
                    btnKeepLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etKeepPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus hides the prompt; losing it re-shows the format prompt only for a
                // non-empty, invalid number.
                if (b) {
                    llKeepPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (!StringUtils.isEmpty(keepTell)) {
                        //手机号不正确
                        if (!isMobileNO(keepTell)) {
                            llKeepPrompt.setVisibility(View.VISIBLE);
                            tvKeepPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                        }
                    }
                }
            }
        });

        // Prefills the saved number. Because the watchers are already attached, a valid saved
        // number immediately makes the send-code control clickable.
        etKeepPhone.setText(preferencesUtils.getString(mActivity,Api.COMPANY_PHONE));
    }
}
