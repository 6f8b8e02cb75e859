/*
 * Account and security screen. On start it asks the server for the current phone number (tag 127)
 * and shows it masked; each row then opens its own screen. The change-phone and cancel-account
 * screens receive two extras: "phone", the masked text shown in tvChangePhone, and "mobPhone", the
 * full number. Reset-password is opened without extras.
 */
package com.qn.millennium.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CurrentPhoneBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 账号与安全: 更换手机号, 重置密码, 注销账号 (the same rows and extras as the settings screen)
 */
public class AccountSecurityActivity extends BaseActivity {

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
    @BindView(R.id.rlChangePhone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.tvChangePhone)
    TextView tvChangePhone;
    @BindView(R.id.rlResetPwd)
    RelativeLayout rlResetPwd;
    @BindView(R.id.rlCancellationAccount)
    RelativeLayout rlCancellationAccount;

    private String token;
    /**
     * Starts blank, so the extras can be built before the phone request answers. It stays blank if
     * the reply is not a success.
     */
    private String mobPhone = "";
    private final int judge127 = 127;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_account_security;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("账号与安全");
        // This screen has no right-hand header action.
        rlAddRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // This request passes Api.URL_BASE explicitly, unlike the one-argument getRequest calls
        // elsewhere.
        getRequest(judge127, Api.URL_BASE);
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlChangePhone, R.id.rlResetPwd, R.id.rlCancellationAccount})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Read from the view at click time, so before the reply arrives it holds whatever text the
        // layout gives tvChangePhone.
        bundle.putString("phone", tvChangePhone.getText().toString());
        bundle.putString("mobPhone", mobPhone);
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlChangePhone:
                openActivity(ChangePhoneActivity.class, bundle, false);
                break;
            case R.id.rlResetPwd:
                // Opened without the bundle, so this screen gets neither phone value.
                openActivity(ResetPasswordinSettingActivity.class);
                break;
            case R.id.rlCancellationAccount:
                openActivity(CancellationAccountActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int type) {
        if (type == judge127) {
            return apiService.getOldPhoneNum(token);
        }
        return super.getApiServiceMethod(apiService, type);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        super.putNetSuccessMethod(call, response, type);
        if (type == judge127) {
            String json = JSON.toJSONString(response.body());
            // toJSONString turns a null body into the text "null", which is skipped along with
            // empty text.
            if (!StringUtils.isEmpty(json) && !"null".equals(json)) {
                CurrentPhoneBean bean = JSON.parseObject(json, CurrentPhoneBean.class);
                // Only result 1 replaces mobPhone; any other result keeps the blank default.
                if (bean.getResult() == 1) {
                    mobPhone = bean.getOldPhone();
                    // Shown masked through CommonUtils.hidePhone, while the full number stays in
                    // mobPhone for the extras.
                    tvChangePhone.setText(CommonUtils.hidePhone(mobPhone));
                }
            }
        }
    }
}
