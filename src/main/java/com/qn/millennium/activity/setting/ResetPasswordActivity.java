/*
 * Screen that checks an SMS code for the user's phone before moving on to the password change. The
 * launch bundle supplies the number. Tapping the code button asks the server to send a code and
 * starts a CountDownTimerUtils on that button. Typing a six-character code triggers a verification
 * request without a further tap. Both requests go through getRequest with a flag, and
 * getApiServiceMethod, putNetSuccessMethod and putNetFailureMethod each dispatch on it: juggle1
 * sends a code, juggle2 verifies one. The next button stays disabled and light green until
 * verification returns result 1; tapping it then opens ModifyPwdActivity with mobPhone.
 */
package com.qn.millennium.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 *
 ** 重置登录密码step1
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvCurrentPhone)
    TextView tvCurrentPhone;
    @BindView(R.id.etChangeVeriCode)
    EditText etChangeVeriCode;
    @BindView(R.id.tvChangeVeriCode)
    TextView tvChangeVeriCode;
    @BindView(R.id.llChangeCodePrompt)
    LinearLayout llChangeCodePrompt;
    @BindView(R.id.tvChangeCodePrompt)
    TextView tvChangeCodePrompt;

    /**
     * Latest text of the code input. The text watcher writes it, and the juggle2 request sends it
     * as the code.
     */
    private String veriCode;
    private CountDownTimerUtils countDownTimer;
    /**
     * Extras of the launching intent. When they are null, phone and mobPhone stay null and
     * tvCurrentPhone keeps its layout text.
     */
    private Bundle mBundle;
    private String tag = "ChangePhoneActivity";
    /**
     * mobPhone is the number sent in every request and passed to the next screen. phone is only
     * shown in tvCurrentPhone.
     */
    private String mobPhone;
    private String phone;
    /**
     * fastjson serializes a null response body as the text null, so a reply equal to this string
     * counts as empty.
     */
    private String nullValue = "null";
    /**
     * Request flags handed to getRequest and given back to each callback, so one set of callbacks
     * serves both requests.
     */
    private int juggle1 = 5;
    private int juggle2 = 16;// 验证验证码
    /**
     * Exact code length that starts verification.
     */
    private int verLeg = 6;    // 验证码的位数

    @Override
    protected int getLayoutId() {
        // The status bar colour is set before the layout id is returned. On API 23 and later the
        // light status bar flag gives dark icons over the white bar, and LAYOUT_FULLSCREEN lets
        // content draw beneath the bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initValues() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            phone = mBundle.getString("phone");
            mobPhone = mBundle.getString("mobPhone");
            tvCurrentPhone.setText(phone);
        }
        tvTitle.setText(getResources().getString(R.string.input_mobile_vildate));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.next));
    }

    @Override
    protected void initData() {
        // Next starts disabled. Only a juggle2 result of 1 enables it.
        tvAdd.setEnabled(false);
        tvAdd.setTextColor(ContextCompat.getColor(this, R.color.light_green));
        // Installs the watcher that drives the automatic verification.
        isMsg();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack,R.id.tvAdd,R.id.tvChangeVeriCode})
    public void onClick(View view) {
        // A fresh bundle is built so that only mobPhone is passed on. The field mBundle holding
        // the incoming extras is left untouched.
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.tvAdd:
                mBundle = new Bundle();
                mBundle.putString("mobPhone", mobPhone);
                openActivity(ModifyPwdActivity.class, mBundle, false);
                break;
            case R.id.tvChangeVeriCode:
                // The countdown starts as soon as the request is issued, without waiting for its
                // result. Each tap replaces the countDownTimer reference with a new instance.
                getRequest(juggle1, Api.URL_BASE);
                countDownTimer = new CountDownTimerUtils(this, tvChangeVeriCode, 60000L, 1000L);
                countDownTimer.start();
                break;
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        // Chooses the API call for a flag. Any other flag falls through to the base class.
        if (flag == juggle1) {
            return apiService.getVeriCode(mobPhone, "5");
        } else if (flag == juggle2) {
            Logger.i(tag + "keepTell-->" + mobPhone);
            // Sends veriCode as it stands when the request is built, which is the six-character
            // text that triggered it.
            return apiService.codeVerification(mobPhone, veriCode);
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == juggle1) {
            // The body is turned back into JSON text and then parsed into VeriCodeBean, so
            // fastjson reads whatever object the call returned.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + json);
            // An empty or null reply is reported as a failed send.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                showToast("验证码发送失败");
                return;
            } else {
                VeriCodeBean mBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = mBean.getMsg();
                int status = mBean.getResult();
                // Results 1 through 4 each just show the server message. Any other result shows
                // nothing.
                switch (status) {
                    case 1:
                        showToast(msg);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        showToast(msg);
                        break;
                }
            }

        } else if (flag == juggle2) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + json);
            // An empty verification reply leaves the prompt and the next button as they were.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            } else {
                VeriCodeBean mBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = mBean.getMsg();
                int status = mBean.getResult();
                // Result 1 hides the prompt and enables next. Result 2 shows the message both as a
                // toast and in the prompt, and result 3 shows it only in the prompt. Any other
                // result changes nothing.
                switch (status) {
                    case 1:   //通过；
                        llChangeCodePrompt.setVisibility(View.INVISIBLE);
                        tvAdd.setTextColor(ContextCompat.getColor(this, R.color.green));
                        tvAdd.setEnabled(true);
                        break;
                    case 2:
                        showToast(msg);
                        llChangeCodePrompt.setVisibility(View.VISIBLE);
                        tvChangeCodePrompt.setText(msg);
                        break;
                    case 3:
                        llChangeCodePrompt.setVisibility(View.VISIBLE);
                        tvChangeCodePrompt.setText(msg);
                        break;
                }

            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        // A failed send shows a toast to the user. A failed verification is only logged.
        super.putNetFailureMethod(call, t, flag);
        if (flag == juggle1) {
            showToast("验证码发送失败");
            Logger.i(tag + t);
        } else if (flag == juggle2) {
            Logger.i(tag + t);
        }
    }

    private void isMsg() {
        etChangeVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Concatenating with an empty string turns the CharSequence into a String. The
                // text is stored even when no request follows.
                veriCode = s + "";
                // Clearing the field disables next again, even after a successful verification.
                if (StringUtils.isEmpty(veriCode)) {
                    tvAdd.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.light_green));
                    tvAdd.setEnabled(false);
                } else if (isMobileNO(mobPhone)) {
                    // 输入满位数后自动校验验证码
                    if (veriCode.length() == verLeg) {
                        // Each text change that leaves exactly six characters sends a request. For
                        // example, typing the sixth digit sends one; a seventh sends nothing;
                        // deleting back to five and retyping sends another. Shorter non-empty
                        // input sends nothing and leaves next as it was.
                        getRequest(juggle2, Api.URL_BASE);
                    }
                } else {
                    // If isMobileNO rejects mobPhone, next is disabled and no verification is
                    // sent.
                    tvAdd.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.light_green));
                    tvAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
