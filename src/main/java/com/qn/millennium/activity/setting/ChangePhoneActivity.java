/*
 * Runs the phone-number confirmation step by SMS code: the intent extras supply the current
 * number, which is shown, and the number the code is sent to and checked against. Tapping the send
 * label requests a code and starts a 60-second countdown. Typing exactly six characters fires the
 * verification request, and a result of 1 enables the next button, which opens
 * RebindPhoneActivity. Each getRequest call carries a joggle id, and the same id picks the service
 * call in getApiServiceMethod and the branch in the success and failure callbacks. The text
 * watcher writes veriCode before the verification request reads it.
 */
package com.qn.millennium.activity.setting;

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

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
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

    //打印日志所需

    private String tag = "ChangePhoneActivity";
    /**
     * toJSONString of a null body gives the text "null", so an empty response is caught by
     * comparing against this as well as by the emptiness check.
     */
    private String nullValue = "null";
    /**
     * Request id for sending the code; it is matched again in getApiServiceMethod and both result
     * callbacks.
     */
    private final int joggle1 = 5;//验证码发送
    /**
     * Request id for checking the typed code against mobPhone.
     */
    private final int joggle2 = 16;//验证码验证
    /**
     * Exact code length that triggers verification: the sixth character sends the request, while
     * five or seven characters send nothing.
     */
    private final int jude1 = 6;//判断验证码输入位数

    private String phone;//-当前手机号
    /**
     * Comes only from the extras, never from input on this screen, and is used both for sending
     * and for verifying the code.
     */
    private String mobPhone;//-输入的验证手机号
    /**
     * Rewritten on every text change, so it always holds the field's latest text when the
     * verification request is built.
     */
    private String veriCode;//验证码-->输入的验证码
    private Bundle mBundle;//-参数
    /**
     * A new timer is created on every send tap.
     */
    private CountDownTimerUtils countDownTimer;//计时器

    /*********************************************************************************
     * 以下是基类重写方法
     ***********************************************************************************/

    @Override
    protected int getLayoutId() {
        //1、设置状态栏颜色
        setTranslucentStatus(R.color.white);
        //2、设置黑色字体
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Lays content under the white status bar set above and switches its icons to dark so
            // they stay visible.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initValues() {//获取请求参数

        // Without extras both numbers stay null, and only the title is set.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            //获取到绑定的手机号和输入的手机号
            phone = mBundle.getString("phone");
            mobPhone = mBundle.getString("mobPhone");
            //显示手机号
            tvCurrentPhone.setText(phone);
        }
        //设置标题
        tvTitle.setText(getResources().getString(R.string.mobile_vildate));
    }

    @Override
    protected void initData() {

        //初始化tvNext的初始状态为不可用状态
        tvNext.setEnabled(false);
        // The button stays disabled until a verification reply returns result 1.
        tvNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.pwd_next_unverified));

        // The watcher is attached here, after the views are bound, so it sees every edit the user
        // makes.
        isMsg();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvChangeVeriCode, R.id.tvNext})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();//退出当前的界面
                break;

            case R.id.tvChangeVeriCode://发送验证码

                // The request goes out first, then the timer runs 60000 ms in 1000 ms ticks on the
                // send label and its two divider views.
                getRequest(joggle1, Api.URL_BASE);

                //启动计时器---一分钟后才能重新发送验证码
                countDownTimer = new CountDownTimerUtils(this, tvChangeVeriCode, vwTextCrossing, vwCrossing, 60000, 1000);
                countDownTimer.start();
                break;

            case R.id.tvNext://下一步

                openActivity(RebindPhoneActivity.class, false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int joggle) {

        if (joggle == joggle1) {//验证码发送

            // The code goes to mobPhone, with "5" passed as the type argument.
            return myService.getVeriCode(mobPhone, "5");//短信类型5
        } else if (joggle == joggle2) {//验证码验证

            Logger.i(tag + "keepTell-->" + mobPhone);

            return myService.codeVerification(mobPhone,//-输入的手机号
                    veriCode);//-输入的验证码

        }


        // Ids other than the two above are left to the base class.
        return super.getApiServiceMethod(myService, joggle);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int joggle) {
        // The base handling runs before this screen's own branches.
        super.putNetSuccessMethod(call, response, joggle);
        if (joggle == joggle1) {//验证码发送

            // The body arrives as a generic Object, so it is serialized back to text and then
            // parsed into VeriCodeBean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {

                //将json数据转成实体数据
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);

                //获取msg和result
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();

                // Results 1 to 4 all just toast the server message; any other value shows nothing.
                switch (result) {//根据result的值来判断
                    case 1://短信发送成功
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
                // An empty or "null" body counts as a failed send.
                showToast("验证码发送失败");
            }

        } else if (joggle == joggle2) {

            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json16==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {

                //将json数据转成实体数据
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);

                //获取msg和result
                String msg = veriCodeBean.getMsg();
                int result = veriCodeBean.getResult();

                // Result 1 hides the prompt and enables next, 2 toasts and shows the message
                // inline, and 3 shows it inline only. Other values, and an empty body, leave the
                // button as it was.
                switch (result) {//根据result的值来判断
                    case 1://短信验证成功---启用下一步按钮
                        llChangeCodePrompt.setVisibility(View.INVISIBLE);//隐藏布局

                        //设置tvNext的可用状态
                        tvNext.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.drawable.bg_phone_next_selector));
                        tvNext.setEnabled(true);
                        break;
                    case 2://提示并显示提示文字
                        showToast(msg);
                        llChangeCodePrompt.setVisibility(View.VISIBLE);//显示布局
                        tvChangeCodePrompt.setText(msg);//显示提示文字
                        break;

                    case 3:
                        llChangeCodePrompt.setVisibility(View.VISIBLE);//显示布局
                        tvChangeCodePrompt.setText(msg);//显示提示文字
                        break;
                }

            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable ex, int joggle) {
        super.putNetFailureMethod(call, ex, joggle);
        if (joggle == joggle1) {//验证码发送
            // Only a failed send tells the user; a failed verification is only logged.
            showToast("验证码发送失败");
            Logger.i(tag + ex + "");
        } else if (joggle == joggle2) {
            Logger.i(tag + ex + "");
        }
    }

    /**
     * 判断手机号、验证码是否为空，触发下一步按钮
     */

    private void isMsg() {
        // Only onTextChanged acts; the other two callbacks are empty.
        etChangeVeriCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenating with "" turns the CharSequence into a String.
                veriCode = s + "";
                if (!StringUtils.isEmpty(veriCode)) {//验证码不为空
                    // The number is checked before the length, so with an invalid mobPhone no
                    // verification is ever sent. Lengths other than six leave the button state
                    // unchanged.
                    if (isMobileNO(mobPhone)) {
                        if (veriCode.length() == jude1) {
                            getRequest(joggle2, Api.URL_BASE);
                        }
                    } else {//手机号为空或者手机号格式不对---next按钮不可用
                        // A bad or missing number keeps next disabled no matter what code is
                        // typed.
                        tvNext.setEnabled(false);
                        tvNext.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.mipmap.pwd_next_unverified));
                    }
                } else {//验证码为空--next按钮不可用
                    // Clearing the field disables next again, even after a successful
                    // verification.
                    tvNext.setEnabled(false);
                    tvNext.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.mipmap.pwd_next_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
