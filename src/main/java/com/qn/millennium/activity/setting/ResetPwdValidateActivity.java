/*
 * Verifies an SMS code for the account's phone number before letting the user continue to
 * ModifyPwdActivity. The number to display and the number used for requests arrive as the "phone"
 * and "mobPhone" extras. Tapping tvChangeVeriCode issues request type juggle1 and starts a
 * 60-second countdown, and typing exactly verLeg characters into the code field issues request
 * type juggle2. The same type value selects the call in getApiServiceMethod and the branch in
 * putNetSuccessMethod and putNetFailureMethod. Next stays disabled until a juggle2 reply reports
 * result 1, and then it forwards both numbers.
 */
package com.qn.millennium.activity.setting;

import android.os.Build;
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
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPwdValidateActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback; //返回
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
    @BindView(R.id.tvChangeCodePrompt)
    TextView tvChangeCodePrompt;
    /**
     * Created anew for every code request; counts 60000 ms down in 1000 ms steps on
     * tvChangeVeriCode and the two divider views.
     */
    private CountDownTimerUtils countDownTimer;
    private Bundle mBundle;
    /**
     * Latest contents of the code field, set by the text watcher and sent with the juggle2 check.
     */
    private String veriCode;
    /**
     * Display form of the number, shown in tvCurrentPhone and passed on unchanged.
     */
    private String phone;
    /**
     * Number sent in both requests and checked by isMobileNO; it is null if the extras are
     * missing.
     */
    private String mobPhone;
    private String tag = "ChangePhoneActivity";
    /**
     * fastjson turns a null response body into the text "null", so this value is compared to spot
     * an empty reply.
     */
    private String nullValue = "null";
    /**
     * Request type for sending a code; the same value must be used in getRequest and in both
     * callbacks.
     */
    private int juggle1 = 5; //判断
    /**
     * Request type for checking a typed code.
     */
    private int juggle2 = 16; //判断
    /**
     * Exact length that triggers a check; shorter or longer input sends nothing.
     */
    private int verLeg = 6; //验证码长度

    @Override
    protected int getLayoutId() {
        // The status bar is styled here, whenever the base class asks for the layout.
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_sign_out_mobile_verification;
    }

    @Override
    protected void initValues() {
        // Without extras, both numbers stay null and tvCurrentPhone keeps its layout text.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            phone = mBundle.getString("phone");
            mobPhone = mBundle.getString("mobPhone");
            tvCurrentPhone.setText(phone);
        }
        tvTitle.setText(getResources().getString(R.string.input_mobile_vildate));
    }

    @Override
    protected void initData() {
        // Next starts disabled and grey; only a juggle2 result of 1 enables it.
        tvNext.setEnabled(false);
        tvNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.pwd_next_unverified));
        //核对验证码
        isMsg();
    }

    @Override
    public void onStart() {
        super.onStart();
        doRegisterReceiver();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvChangeVeriCode, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.tvChangeVeriCode: {
                // The countdown starts at once, whether or not the send later succeeds.
                getRequest(juggle1, Api.URL_BASE);
                countDownTimer = new CountDownTimerUtils(ResetPwdValidateActivity.this, tvChangeVeriCode, vwTextCrossing, vwCrossing, 60000L, 1000L);
                countDownTimer.start();
            }
            break;
            case R.id.tvNext:
                // Only the two numbers are forwarded; the typed code is not passed on.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("mobPhone", mobPhone);
                openActivity(ModifyPwdActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int type) {
        if (type == juggle1) {
            // The literal "5" is sent unchanged alongside the number.
            return apiService.getVeriCode(mobPhone, "5");
        } else if (type == juggle2) {
            Logger.i(tag + "keepTell-->" + mobPhone);
            return apiService.codeVerification(mobPhone, veriCode);
        } else {
            // Any other type falls through to the base class.
            return super.getApiServiceMethod(apiService, type);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        super.putNetSuccessMethod(call, response, type);
        if (type == juggle1) {
            // The body is serialised again and parsed into VeriCodeBean; a null body gives "null"
            // and leads to the failure toast.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Results 1 to 4 all toast the server's message; any other result is silent.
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
            } else {
                showToast("验证码发送失败");
            }
        } else if (type == juggle2) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = bean.getMsg();
                int result = bean.getResult();
                // Result 1 hides the prompt and enables Next, 2 toasts and shows the message in
                // the prompt, and 3 shows it without a toast; other results, or an empty body,
                // leave the screen unchanged.
                switch (result) {
                    case 1:
                        //核对通过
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
                        //验证码错误
                        llChangeCodePrompt.setVisibility(View.VISIBLE);
                        tvChangeCodePrompt.setText(msg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int type) {
        // A failed send shows a toast, but a failed check is only logged, so Next keeps its state.
        super.putNetFailureMethod(call, t, type);
        if (type == juggle1) {
            showToast("验证码发送失败");
            Logger.i(tag + t);
        } else if (type == juggle2) {
            Logger.i(tag + t);
        }
    }

    /**
     * Called once from initData; the watcher stays attached for the life of the activity.
     */
    private void isMsg() {
        etChangeVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Converts the CharSequence to a String for the length check and the request.
                veriCode = s + "";
                if (!StringUtils.isEmpty(veriCode)) {
                    // Example: typing "12345" sends nothing, the sixth digit sends one check, a
                    // seventh sends none, and deleting back to six characters sends another.
                    if (isMobileNO(mobPhone)) {
                        if (veriCode.length() == verLeg) {
                            //核对验证码
                            getRequest(juggle2, Api.URL_BASE);
                        }
                    } else {
                        // An invalid mobPhone disables Next whatever is typed.
                        tvNext.setEnabled(false);
                        tvNext.setBackground(ContextCompat.getDrawable(ResetPwdValidateActivity.this, R.mipmap.pwd_next_unverified));
                    }
                } else {
                    // Clearing the field disables Next again, even after a passed check.
                    tvNext.setEnabled(false);
                    tvNext.setBackground(ContextCompat.getDrawable(ResetPwdValidateActivity.this, R.mipmap.pwd_next_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
