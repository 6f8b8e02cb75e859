/*
 * Lets the user confirm a phone number with an SMS code, then either sends an unbind request or
 * opens the binding activity, depending on the bindingState extra. initValues reads the token from
 * preferences and the phone, mobPhone and bindingState extras. initData locks the Next button and
 * installs a text watcher. Each request goes through getRequest with one of three integer codes.
 * getApiServiceMethod turns that code into a service call, and the success and failure callbacks
 * branch on the same code. Next becomes enabled only when the code-check request returns result 1.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 身份验证
 */
public class UnboundAlipayActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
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
    @BindView(R.id.tvChangeCodePrompt)
    TextView tvChangeCodePrompt;
    //验证码长度
    private int veriCodeLength = 6;
    //设置计时器
    private CountDownTimerUtils countDownTimer;

    /**
     * Number sent to every service call here; it can differ from phone, which is only shown on
     * screen.
     */
    private String mobPhone;
    /**
     * Latest text of the code field, overwritten on each keystroke and read when the check and
     * unbind calls are built.
     */
    private String verCode;

    private String token;
    //绑定的手机号
    private String phone;
    /**
     * Decides what Next does: if it equals the unbind text, Next sends the unbind request; any
     * other value opens the binding activity.
     */
    private String bindingState;
    private Bundle mBundle;

    private String tag = "UnboundAlipayActivity";

    //获取验证码
    private int veriCodeRequest = 5;
    //验证码校验
    private int codeCheckRequest = 16;
    //解除绑定
    private int unbindRequest = 197;
    /**
     * A missing response body serializes to this text, so it is handled the same way as an empty
     * reply.
     */
    private String nullValue = "null";

    private String unbind = "解除绑定";

    @Override
    protected int getLayoutId() {
        // Status bar styling runs while the layout id is being supplied; from API 23 the flags
        // draw content behind the status bar and switch its icons to dark.
        setTranslucentStatus(R.color.white);
        //将背景设置成浅色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 设置状态栏中字体用深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_unbound_alipay;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.mobile_vildate));

        token = preferencesUtils.getStringValue(Api.TOKEN);

        // Without extras, phone, mobPhone and bindingState stay null and the phone label keeps its
        // layout text.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            phone = mBundle.getString("phone");
            mobPhone = mBundle.getString("mobPhone");
            bindingState = mBundle.getString("bindingState");
            tvCurrentPhone.setText(phone);
        }

    }

    @Override
    protected void initData() {
        // Next starts disabled with the unverified image; only a code-check result of 1 enables
        // it.
        tvNext.setEnabled(false);
        tvNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.pwd_next_unverified));
        isMsg();
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int netWorkType) {
        super.putNetSuccessMethod(call, response, netWorkType);

        // Both handlers receive every response and each ignores codes that are not its own, so
        // exactly one of them acts on 5, 16 or 197.
        handleVeriCodeResponse(response, netWorkType);
        handleUnbindResponse(response, netWorkType);
    }

    private void handleVeriCodeResponse(Response<Object> response, int netWorkType) {
        if (netWorkType == veriCodeRequest) {
            VeriCodeBean bean;
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + json);
            // An empty or null body counts as a failed send, which gives the same toast as the
            // failure callback.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                showToast("验证码发送失败");
            } else {
                bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Result 0 and unknown results stay silent; results 1 through 4 only show the
                // server message, because the countdown already started on the click.
                switch (result) {
                    case 0:
                        break;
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
        } else if (netWorkType == codeCheckRequest) {
            VeriCodeBean bean;
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + json);
            // An empty check reply changes nothing, so Next keeps its current state.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
            } else {
                bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Result 1 means the code matched: the error row is hidden and Next is enabled.
                // Result 2 also toasts the message, and result 3 only shows it in the row.
                switch (result) {
                    case 1:
                        llChangeCodePrompt.setVisibility(View.INVISIBLE);
                        tvNext.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_phone_next_selector));
                        tvNext.setEnabled(true);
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
                    case 0:
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void handleUnbindResponse(Response<Object> response, int netWorkType) {
        if (netWorkType == unbindRequest) {
            ModifyNickBean bean;
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json197==>" + json);
            // An empty unbind reply is ignored without any feedback.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
            } else {
                bean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Only result 1 leads anywhere; every other listed result just shows the server
                // message and leaves the user on this screen.
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        //隐藏输入法
                        closeKeyBoard();
                        showToast(msg);
                        openActivity(MyWalletHomepageActivity.class);
                        break;
                    case 2:
                        showToast(msg);
                        break;
                    case 3:
                        showToast(msg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int netWorkType) {
        super.putNetFailureMethod(call, t, netWorkType);

        // Only a failed send shows a toast; failed check and unbind requests are only logged.
        if (netWorkType == veriCodeRequest) {
            showToast("验证码发送失败");
            Logger.i(tag + t);
        } else if (netWorkType == codeCheckRequest) {
            Logger.i(tag + t);
        }
        if (netWorkType == unbindRequest) {
            Logger.i(tag + t);
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvChangeVeriCode, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.tvNext:
                // Compares the extra with the unbind text to choose between sending request 197
                // and opening the binding activity with true.
                if (bindingState.equals(unbind)) {
                    getRequest(unbindRequest, Api.URL_BASE);
                } else {
                    openActivity(BindingAlipayActivity.class, true);
                }
                break;
            case R.id.tvChangeVeriCode:
                //获取验证码
                getRequest(veriCodeRequest, Api.URL_BASE);
                //启动计时器
                countDownTimer = new CountDownTimerUtils(this, tvChangeVeriCode, vwTextCrossing, vwCrossing, 60000L, 1000L);
                // The timer runs for 60000 ms in 1000 ms ticks, 60 ticks in all, over the code
                // button and both divider views; each tap builds a new timer in the field.
                countDownTimer.start();
                break;
            default:
                break;
        }
    }


    /**
     * Installs the watcher that triggers the code check; only onTextChanged does any work.
     */
    private void isMsg() {
        etChangeVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending an empty string turns the CharSequence into a String, so verCode
                // always holds the field's current text.
                verCode = s + "";

                if (!StringUtils.isEmpty(verCode)) {

                    // While mobPhone is invalid, Next stays disabled whatever is typed, and no
                    // check is sent.
                    if (BaseActivity.isMobileNO(mobPhone)) {
                        // A check is sent only when the length is exactly 6. For example, typing
                        // the sixth digit sends one request, and a seventh character sends none.
                        if (verCode.length() == veriCodeLength) {
                            //验证码校验
                            getRequest(codeCheckRequest, Api.URL_BASE);
                        }
                    } else {
                        tvNext.setEnabled(false);
                        tvNext.setBackground(ContextCompat.getDrawable(UnboundAlipayActivity.this, R.mipmap.pwd_next_unverified));
                    }

                } else {
                    // Clearing the field disables Next again.
                    tvNext.setEnabled(false);
                    tvNext.setBackground(ContextCompat.getDrawable(UnboundAlipayActivity.this, R.mipmap.pwd_next_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int netWorkType) {
        if (netWorkType == veriCodeRequest) {
            //获取验证码
            return myService.getVeriCode(mobPhone, "5");
        } else if (netWorkType == codeCheckRequest) {
            Logger.i(tag + "keepTell-->" + mobPhone);
            //验证码校验
            return myService.codeVerification(mobPhone, verCode);
        } else if (netWorkType == unbindRequest) {
            //解绑支付宝
            return myService.untyingPayment(token, mobPhone, verCode);
        }
        // Codes not handled here fall through to the base class.
        return super.getApiServiceMethod(myService, netWorkType);
    }
}
