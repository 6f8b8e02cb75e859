/*
 * Confirms the user's phone with an SMS code before cancelling the account. Tapping the code
 * button sends a code request and starts a one-minute countdown. Typing exactly six characters
 * into the code field sends a check request, and only a check result of 1 enables the next button.
 * Pressing next sends the cancel request with the stored token; a reply code of 20000 closes the
 * socket connection and opens the login screen. The three integer request codes link each call
 * built in getApiServiceMethod to its branch in the success and failure callbacks.
 */
package com.qn.millennium.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SignOutMobileVerificationActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.vwCrossing)
    View vwCrossing;
    @BindView(R.id.vwTextCrossing)
    View vwTextCrossing;
    @BindView(R.id.tvCurrentPhone)
    TextView tvCurrentPhone;
    @BindView(R.id.etChangeVeriCode)
    EditText etChangeVeriCode;
    @BindView(R.id.tvChangeVeriCode)
    TextView tvChangeVeriCode;
    @BindView(R.id.llChangeCodePrompt)
    LinearLayout llChangeCodePrompt;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvChangeCodePrompt)
    TextView tvChangeCodePrompt;

    private String tag = "ChangePhoneActivity";
    /**
     * With fastjson a null response body serializes to the literal text null, so each success
     * branch compares against this as well as against empty.
     */
    private String nullValue = "null";

    private ToastUtils toastUtils;
    private TextView textView;

    private String phone;

    /**
     * Request codes must stay distinct, because the callbacks choose their branch by comparing
     * against them.
     */
    private int sendCodeRequest = 5;
    private int checkCodeRequest = 16;
    private int cancelAccountRequest = 130;

    /**
     * The check request is sent only when the typed code reaches exactly this length.
     */
    private int verCodeLength = 6;

    /**
     * mobPhone is sent in the code and check requests, while phone is only shown on screen.
     */
    private String mobPhone;
    private String token;

    private Bundle mBundle;
    /**
     * Rewritten on every keystroke and read when the check request is built, so the request
     * carries the code as it was when the sixth character arrived.
     */
    private String veriCode;

    /**
     * A new timer replaces this one on each tap of the code button.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        // Status bar styling is set here as a side effect, before the layout id is returned; on
        // API 23 and above the light-status-bar flag gives dark icons over the white bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_sign_out_mobile_verification;
    }

    @Override
    protected void initValues() {

        mBundle = getIntent().getExtras();
        // Without extras, phone and mobPhone stay null, the label keeps its layout text, and later
        // requests carry a null phone.
        if (mBundle != null) {
            phone = mBundle.getString("phone");
            mobPhone = mBundle.getString("mobPhone");
            tvCurrentPhone.setText(phone);
        }

        // Read once here and used only by the cancel request.
        token = preferencesUtils.getStringValue(Api.TOKEN); //读取用户的token

        tvTitle.setText(getResources().getString(R.string.input_mobile_vildate));
        // The socket service is started and bound here; it is unbound in onDestroy, and its
        // connection is closed after a successful cancel.
        startJWebSClientService();
        bindService();
    }

    @Override
    protected void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View toastLayout = inflater.inflate(R.layout.toast_custom, null);
        toastUtils = new ToastUtils(this, toastLayout, 500);

        textView = toastLayout.findViewById(R.id.toast_custom_tv);

        // Next starts disabled and is enabled only by a check result of 1.
        tvNext.setEnabled(false);
        tvNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.pwd_next_unverified));

        isMsg();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the receiver is active only while
        // the screen is visible.
        doRegisterReceiver();
    }

    @OnClick({R.id.imgBtnBack, R.id.tvChangeVeriCode, R.id.tvNext,
            R.id.rlback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack://返回按钮
                finish();
                break;

            case R.id.tvChangeVeriCode://获取验证码
                getRequest(sendCodeRequest, Api.URL_BASE);
                // 60000 ms total with a 1000 ms tick gives 60 ticks.
                countDownTimer = new CountDownTimerUtils(this, tvChangeVeriCode, vwTextCrossing,
                        vwCrossing, 60000, 1000);
                countDownTimer.start();
                break;

            case R.id.tvNext://下一步
                getRequestLibrary(cancelAccountRequest);
                break;

            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, final int requestCode) {
        if (requestCode == sendCodeRequest) {
            return myService.getVeriCode(mobPhone, "5");
        } else if (requestCode == checkCodeRequest) {
            Logger.i(tag + "keepTell-->" + mobPhone);
            //校验验证码
            return myService.codeVerification(mobPhone, veriCode);
        } else if (requestCode == cancelAccountRequest) {
            return myService.cancelAccount(token);
        }

        // Codes not handled here go to the base class.
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == sendCodeRequest) {
            String s5 = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + s5);
            // An empty or null body shows a fixed failure toast instead of being parsed.
            if (StringUtils.isEmpty(s5) || s5.equals(nullValue)) {
                showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
            } else {
                VeriCodeBean veriCodeBean = JSON.parseObject(s5, VeriCodeBean.class);

                String msg = veriCodeBean.getMsg();

                int result = veriCodeBean.getResult();
                // Results 1 to 4 all show the server message; any other result is ignored.
                switch (result) {
                    case 1:
                        showToast(msg);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        showToast(msg);
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == checkCodeRequest) {
            String s16 = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + s16);
            if (!StringUtils.isEmpty(s16) && !s16.equals(nullValue)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(s16, VeriCodeBean.class);

                String msg = veriCodeBean.getMsg();

                int result = veriCodeBean.getResult();
                switch (result) {
                    case 1:
                        // Success hides the inline prompt and makes next clickable.
                        llChangeCodePrompt.setVisibility(View.INVISIBLE);

                        tvNext.setBackground(ContextCompat.getDrawable(this,
                                R.drawable.bg_phone_next_selector));
                        tvNext.setEnabled(true);
                        break;

                    // Result 2 shows the message both as a toast and inline; result 3 shows it
                    // inline only; other results leave the screen unchanged.
                    case 2:
                        showToast(msg);
                        llChangeCodePrompt.setVisibility(View.VISIBLE);
                        tvChangeCodePrompt.setText(msg);
                        break;
                    case 3:
                        llChangeCodePrompt.setVisibility(View.VISIBLE);
                        tvChangeCodePrompt.setText(msg);
                        break;
                    default:
                        break;
                }
            }
        }

        // Written as a separate if rather than an else-if; the codes are distinct, so at most one
        // branch runs per call.
        if (requestCode == cancelAccountRequest) {
            String json130 = JSON.toJSONString(response.body());
            Logger.i(tag + "json130==>" + json130);
            if (!StringUtils.isEmpty(json130) && !json130.equals(nullValue)) {
                CommonBean commonBean = JSON.parseObject(json130, CommonBean.class);
                if (commonBean.code == 20000) {
                    // The socket is closed before the screen moves to login.
                    jWebSClientService.closeConnect();
                    openActivity(LoginActivity.class, true);
                } else {
                    showToast(commonBean.message);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Only a failed code request is shown to the user; failed check and cancel requests are
        // only logged.
        if (requestCode == sendCodeRequest) {
            showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");

            Logger.i(tag + t);
        } else if (requestCode == checkCodeRequest) {
            Logger.i(tag + t);
        }

        if (requestCode == cancelAccountRequest) {
            Logger.i(tag + "130" + t);
        }
    }

    /**
     * 监听输入框
     */
    private void isMsg() {
        etChangeVeriCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Converts the CharSequence to a String.
                veriCode = s + "";
                if (!StringUtils.isEmpty(veriCode)) {
                    // If mobPhone fails the mobile-number test, no check is sent and next stays
                    // disabled.
                    if (isMobileNO(mobPhone)) {
                        // Example: typing the sixth digit sends one check. Deleting to five digits
                        // sends nothing and leaves next as it was. Typing a sixth digit again
                        // sends another check.
                        if (veriCode.length() == verCodeLength) {
                            getRequest(checkCodeRequest, Api.URL_BASE);
                        }
                    } else {
                        tvNext.setBackground(ContextCompat.getDrawable(SignOutMobileVerificationActivity.this,
                                R.mipmap.pwd_next_unverified));
                        tvNext.setEnabled(false);
                    }
                } else {
                    // Clearing the field disables next again.
                    tvNext.setBackground(ContextCompat.getDrawable(SignOutMobileVerificationActivity.this,
                            R.mipmap.pwd_next_unverified));
                    tvNext.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }
}
