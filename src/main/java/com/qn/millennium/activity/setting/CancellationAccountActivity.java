/*
 * The first step of account cancellation. initValues reads the token from preferences and the
 * phone and mobPhone extras, then shows phone on screen. Tapping next sends verification request
 * 129. Its body is turned back into JSON and parsed as a VeriCodeBean. Result 1 opens
 * SignOutMobileVerificationActivity and passes both numbers on. Results 2 to 4 show the server
 * message in a dialog, and any other result does nothing.
 */
package com.qn.millennium.activity.setting;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.UserLogoffProtocolActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.CommomDialog2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注销账户
 */
public class CancellationAccountActivity extends BaseActivity {


    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.tvCancelAccount)
    TextView tvCancelAccount;

    @BindView(R.id.tvCancelNext)
    TextView tvCancelNext;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvUserLogoffProtocol)
    TextView tvUserLogoffProtocol;

    /**
     * Prefix for this screen's log lines; it is a field of its own, separate from the int tag
     * parameter of getApiServiceMethod.
     */
    private String tag = "CancellationAccount";

    private Bundle mBundle;
    /**
     * nullValue matches the text fastjson produces for a null body, so such a body is skipped
     * instead of being parsed.
     */
    private String phone, mobPhone, nullValue = "null";
    private String token;

    /**
     * This code links the request made in onClick to its matching branches in getApiServiceMethod
     * and in the success and failure handlers.
     */
    private int cancellationRequestCode = 129;

    @Override
    protected int getLayoutId() {
        // Status-bar styling is applied here, before the layout id is returned. The
        // light-status-bar flag needs API 23, hence the version check; it gives dark icons on the
        // white bar.
        setTranslucentStatus(R.color.white);
        //Android6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_cancellation_account;
    }


    @Override
    protected void initValues() {
        // The token is read once here and reused by the verification call.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.cancellation_account));

        mBundle = getIntent().getExtras();
        // Without extras, phone and mobPhone stay null and the account text is not set, so the
        // next step would pass nulls on.
        if (mBundle != null) {
            mobPhone = mBundle.getString("mobPhone");
            phone = mBundle.getString("phone");
            Logger.i(tag + "phone-->" + phone);

            tvCancelAccount.setText(phone);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlback, R.id.tvCancelNext, R.id.tvUserLogoffProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tvUserLogoffProtocol: //账号注销协议
                openActivity(UserLogoffProtocolActivity.class,false);
                break;
            case R.id.tvCancelNext: //注销下一流程
                getRequest(cancellationRequestCode, Api.URL_BASE);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int tag) {
        if (tag == cancellationRequestCode) {
            return myService.cancellationVerification(this.token);
        }
        return super.getApiServiceMethod(myService, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == cancellationRequestCode) {
            // The body arrives as a plain Object, so it is serialised and re-parsed to get a typed
            // VeriCodeBean.
            String jsonString = JSON.toJSONString(response.body());
            Logger.i(tag + "json==129>" + jsonString);
            if (!StringUtils.isEmpty(jsonString) && !jsonString.equals(nullValue)) {
                VeriCodeBean bean = JSON.parseObject(jsonString, VeriCodeBean.class);
                switch (bean.getResult()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        //手机验证
                        bundle.putString("phone", phone);
                        bundle.putString("mobPhone", mobPhone);
                        openActivity(SignOutMobileVerificationActivity.class, bundle, false);
                        break;
                    case 2:
                    case 3:
                    case 4://提示信息
                        new CommomDialog2(this, R.style.dialog, bean.getMsg(), new CommomDialog2.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // The dialog closes only on confirm; a cancel leaves it open.
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // A failed request is only logged; the user sees nothing from this screen.
        if (requestCode == cancellationRequestCode) {
            Logger.i(tag + cancellationRequestCode + t);
        }
    }
}
