/*
 * Runs the screen where a user replaces the phone number on their account. The user types a new
 * number. A valid number enables the code button and, at full length, triggers a check of whether
 * the number is already registered. Typing a full-length code with a valid number sends the code
 * for verification, and only a successful check enables Submit, which sends the replace request.
 * Every request goes through getRequest with an id; getApiServiceMethod turns that id into a
 * service call, and putNetSuccessMethod or putNetFailureMethod handles the reply for the same id.
 * Lifecycle methods pair receiver registration with onStart/onStop and service binding with
 * initValues/onDestroy.
 */
package com.qn.millennium.activity.setting;

import android.content.Intent;
import android.os.Build;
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
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.bean.VeriPhoneBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.CountDownTimerUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能描述：换绑手机
 */

public class RebindPhoneActivity extends BaseActivity {
    /**
     * Prefix for log lines so this screen's entries can be told apart.
     */
    private String tag = "RebindPhoneActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPerRegPhone)
    EditText etPerRegPhone;
    @BindView(R.id.tvPerRegPrompt)
    TextView tvPerRegPrompt;
    @BindView(R.id.llPerRegPrompt)
    LinearLayout llPerRegPrompt;
    @BindView(R.id.tvPerRegVeriCode)
    TextView tvPerRegVeriCode;
    @BindView(R.id.etPerRegVeriCode)
    EditText etPerRegVeriCode;
    @BindView(R.id.tvPerRegCodePrompt)
    TextView tvPerRegCodePrompt;
    @BindView(R.id.llPerRegCodePrompt)
    LinearLayout llPerRegCodePrompt;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.vwTextCrossing)
    View vwTextCrossing;
    @BindView(R.id.vwCrossing)
    View vwCrossing;
    /**
     * Both are null until the first keystroke in their field and then always mirror the current
     * field text.
     */
    private String phone,veriCode;
    private int userType;
    private String token;
    /**
     * JSON.toJSONString of a null body gives this text, so replies are compared against it to
     * detect an empty response.
     */
    private String nullValue = "null";//JSON格式中的空值显示格式
    //请求值
    private int juggle1 = 15;
    /**
     * Request ids dispatched in getApiServiceMethod and the response handlers: juggle1 sends a
     * code, juggle2 verifies it, juggle3 replaces the number, and the literal 14 checks
     * registration.
     */
    private int juggle2 = 16;
    private int juggle3 = 126;
    //返回result值
    private int judge = 0;
    private int judge1 = 1;
    private int judge2 = 2;
    /**
     * The registration check fires only at exactly 11 characters, and code verification only at
     * exactly 6.
     */
    private int phoneLeg = 11;
    private int verLeg = 6;
    //倒计时
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        // On API 23 and above the light status bar flag makes the status icons dark, so they stay
        // visible on the white status bar set just before.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return R.layout.activity_rebind_phone;
    }

    @Override
    protected void initValues() {
        //从本地读取必须信息
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // The code button starts grey and unclickable until the phone watcher sees a valid number.
        tvPerRegVeriCode.setTextColor(ContextCompat.getColor(RebindPhoneActivity.this, R.color.text_grey));
        tvPerRegVeriCode.setClickable(false);
        // The service is started and then bound, and onDestroy unbinds it; jWebSClientService is
        // used later to close the connection after a successful replace.
        startJWebSClientService();
        bindService();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so broadcasts are handled only while the
        // screen is visible.
        doRegisterReceiver();
    }

    @Override
    protected void initData() {
        tvTitle.setText(getResources().getString(R.string.rebind_phone));
        // Submit starts disabled. It is enabled only by a successful code check for the current
        // number.
        tvSubmit.setEnabled(false);
        tvSubmit.setBackground(ContextCompat.getDrawable(this, R.mipmap.pwd_submit_unverified));
        // Installs the input listeners after the initial disabled state is set, so no verification
        // can run before that state exists.
        isMsg();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvPerRegVeriCode, R.id.tvSubmit})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                //关闭软键盘
                closeKeyBoard();
                finish();
                break;
            case R.id.tvPerRegVeriCode:
                // A valid number sends the code request and starts a 60000 ms countdown ticking
                // every 1000 ms, which is 60 ticks on the button; an invalid or empty number shows
                // a prompt instead.
                if (isMobileNO(phone)) {
                    getRequest(juggle1, Api.URL_BASE);
                    //60秒倒计时
                    countDownTimer = new CountDownTimerUtils(this, tvPerRegVeriCode, vwTextCrossing, vwCrossing, 60000, 1000);
                    countDownTimer.start();
                } else {
                    //判断为空
                    if (StringUtils.isEmpty(phone)) {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.before_get_veri));
                    } else {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }
                }
                break;
            case R.id.tvSubmit:
                // Submit is enabled only after a verified code, so this replace request normally
                // runs for the number that was just checked.
                getRequest(juggle3, Api.URL_BASE);
                break;
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        if (requestId == juggle1) {
            // The second argument is sent as the string "5".
            return myService.getVeriCode(phone, 5 + "");
        } else if (requestId == juggle2) {
            Logger.i(tag + "keepTell-->" + phone + "\n" + "veriCode-->" + veriCode);
            return myService.codeVerification(phone, veriCode);
        } else if (requestId == juggle3) {
            Logger.i(tag + "newPhoneNum-->" + phone);
            return myService.replacePhoneNum(token, phone);
        } else if (requestId == 14) {//新手机号是否已注册
            // For userType 2 the enterprise check is called with an empty first argument; every
            // other user type uses the personal check. Unknown ids return null.
            return userType == judge2 ? myService.isEnterprise("", phone) : myService.isPersonal(phone);
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestId) {
        super.putNetSuccessMethod(call, response, requestId);
        // Runs before the id-specific branches. A registered number shows the server message and
        // makes the code button unclickable again, after the phone watcher had just made it
        // clickable.
        if (requestId == 14) {
            VeriPhoneBean veriPhoneBean = JSON.parseObject(JSON.toJSONString(response.body()), VeriPhoneBean.class);
            if (veriPhoneBean != null && veriPhoneBean.isFlag()) {//已注册: 提示, 不可发送验证码
                llPerRegPrompt.setVisibility(View.VISIBLE);
                tvPerRegPrompt.setText(veriPhoneBean.getMsg());
                tvPerRegVeriCode.setClickable(false);
            }
        }
        if (requestId == juggle1) {
            //获取验证码
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + json);
            if (!StringUtils.isEmpty(json) && (!json.equals(nullValue))) {
                VeriCodeBean codeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = codeBean.getMsg();
                int result = codeBean.getResult();
                // Results 1 to 4 all just show the server message; any other result shows nothing.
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
        }else if (requestId == juggle2) {
            //验证验证码
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + json);
            if (!StringUtils.isEmpty(json) && (!json.equals(nullValue))) {
                VeriCodeBean codeBean = JSON.parseObject(json, VeriCodeBean.class);
                String msg = codeBean.getMsg();
                int result = codeBean.getResult();
                // Only result 1 enables Submit. Result 2 shows both a toast and the inline prompt,
                // result 3 only the prompt, and an empty reply changes nothing.
                switch (result) {
                    case 1:
                        llPerRegCodePrompt.setVisibility(View.INVISIBLE);
                        //设置提交按钮为可点击
                        tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_phone_submit_selector));
                        tvSubmit.setEnabled(true);
                        break;
                    case 2:
                        showToast(msg);
                        llPerRegCodePrompt.setVisibility(View.VISIBLE);
                        tvPerRegCodePrompt.setText(msg);
                        break;
                    case 3:
                        llPerRegCodePrompt.setVisibility(View.VISIBLE);
                        tvPerRegCodePrompt.setText(msg);
                        break;
                }
            }

        }
        if (requestId == juggle3) {
            //换绑手机号
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json126==>" + json);
            if (!StringUtils.isEmpty(json) && (!json.equals(nullValue))) {
                ModifyNickBean nickBean = JSON.parseObject(json, ModifyNickBean.class);
                int result = nickBean.getResult();
                // Result 0 reports failure and 2 shows the server message. On result 1, userType 1
                // closes the socket and opens the login screen, while userType 2 returns to
                // SettingActivity with CLEAR_TOP, which removes the activities stacked above it.
                if (result == judge) {
                    showToast("换绑失败");
                } else if (result == judge1) {
                    if (userType == judge1) {
                        jWebSClientService.closeConnect();
                        openActivity(LoginActivity.class, false);
                    } else if (userType == judge2){
                        Intent intent = new Intent(this, SettingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else if (result == judge2) {
                    showToast(nickBean.getMsg());
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestId) {
        super.putNetFailureMethod(call, t, requestId);
        // Only a failed send shows a toast; verify and replace failures are only logged.
        if (requestId == juggle1) {
            showToast("验证码发送失败");
            String string = "" + t;
            Logger.i(tag + string);
        } else if (requestId == juggle2) {
            String string = "" + t;
            Logger.i(tag + string);
        }
        if (requestId == juggle3) {
            String string = "" + t;
            Logger.i(tag + "126" + string);
        }
    }

    private void isMsg() {
        regPhone();
        regVeriCode();
    }

    /**
     * 监听输入内容的变化
     */
    private void regPhone() {
        etPerRegPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number disables Submit first, so a code verified for an earlier
                // number cannot be submitted for the new one.
                phone = s + "";
                tvSubmit.setEnabled(false);
                tvSubmit.setBackground(ContextCompat.getDrawable(RebindPhoneActivity.this, R.mipmap.pwd_submit_unverified));
                if (!StringUtils.isEmpty(phone)) {
                    if (!isMobileNO(phone)) {
                        tvPerRegVeriCode.setTextColor(ContextCompat.getColor(RebindPhoneActivity.this,R.color.text_grey));
                        tvPerRegVeriCode.setClickable(false);  //当输入号码格式改变时，验证码不可以点击
                    } else {
                        tvPerRegVeriCode.setTextColor(ContextCompat.getColor(RebindPhoneActivity.this,R.color.light_gre)); //当输入号码格式正确时，验证码可以点击
                        tvPerRegVeriCode.setClickable(true);
                        llPerRegPrompt.setVisibility(View.INVISIBLE);
                        // When the 11th digit arrives, the number is sent for the registration
                        // check; if a 6-digit code is already typed, it is also re-verified
                        // against the new number.
                        if (phone.length() == phoneLeg) {
                            getRequest(14, Api.URL_BASE);
                        }
                        if (!StringUtils.isEmpty(veriCode) && veriCode.length() == verLeg) {
                            //向服务器请求验证码是否正确
                            getRequest(juggle2, Api.URL_BASE);
                        }
                    }
                } else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(RebindPhoneActivity.this, R.mipmap.pwd_submit_unverified));
                    llPerRegPrompt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPerRegPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPerRegPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        llPerRegPrompt.setVisibility(View.VISIBLE);
                        tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                    }

                    if (!StringUtils.isEmpty(phone)) {
                        if (!isMobileNO(phone)) {
                            llPerRegPrompt.setVisibility(View.VISIBLE);
                            tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                        }
                    }
                }

            }
        });
    }

    /**
     * 监听输入内容的变化
     */
    private void regVeriCode() {
        etPerRegVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                veriCode = s + "";
                if (!StringUtils.isEmpty(veriCode)) {
                    // With no number yet, the phone prompt is only hidden; verification waits
                    // until the number is valid.
                    if (StringUtils.isEmpty(phone)) {
                        llPerRegPrompt.setVisibility(View.INVISIBLE);
                    } else {
                        if (isMobileNO(phone)) {
                            if (veriCode.length() == verLeg) {
                                //向服务器请求验证码是否正确
                                getRequest(juggle2, Api.URL_BASE);
                            }
                        } else {//验证号码格式
                            // A code typed against a malformed number shows the phone prompt and
                            // keeps Submit disabled.
                            llPerRegPrompt.setVisibility(View.VISIBLE);
                            tvPerRegPrompt.setText(getResources().getString(R.string.ensure_right_tell));
                            tvSubmit.setEnabled(false);
                            tvSubmit.setBackground(ContextCompat.getDrawable(RebindPhoneActivity.this, R.mipmap.pwd_submit_unverified));
                        }
                    }
                } else {
                    // Clearing the code disables Submit again.
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(RebindPhoneActivity.this, R.mipmap.pwd_submit_unverified));
                }
            }

            /**
             * 当文本改变后调用此方法
             * @param s  改变后  文本
             */
            @Override
            public void afterTextChanged(Editable s) {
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
        // Releases the binding made in initValues.
        unbindService(serviceConnection);
    }
}
