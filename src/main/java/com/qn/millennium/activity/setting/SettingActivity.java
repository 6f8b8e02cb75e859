/*
 * Settings screen with rows that open account, feedback, about and contact screens, plus a bottom
 * dialog for signing out. On start it requests the current phone (type 127) and an update check
 * (type 195), starts and binds the client service, and hides the rl_swsb row when userType is 2.
 * The type passed to getRequest picks the call in getApiServiceMethod and the branch in
 * putNetSuccessMethod. mobPhone is set only by the 127 reply, so rows tapped before that reply
 * arrives pass null. A successful sign-out (type 97) removes the saved token, closes the service
 * connection and opens LoginActivity.
 */
package com.qn.millennium.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.FeedBackActivity;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CurrentPhoneBean;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.UpgradeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.AppUtil;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseSimpleActivity {
    @BindView(R.id.tvChangePhone)
    TextView tvChangePhone;
    /**
     * Full number from the 127 reply; tvChangePhone shows only the masked form.
     */
    private String mobPhone;
    /**
     * fastjson writes a null body as "null", so this value marks an empty reply.
     */
    private String nullValue = "null";
    /**
     * Kept so that a successful sign-out reply can dismiss it.
     */
    private Dialog dialog;

    @Override
    public void initView() {
        initTitle("设置");
        // Both replies arrive later in putNetSuccessMethod; until then the phone row and the
        // update badge keep their layout state.
        getRequest(127);
        getRequest(195);
        startJWebSClientService();
        bindService();

        // userType comes from the base class; the value 2 hides the row that opens
        // BiometricActivity.
        if (userType == 2) {
            setGone(R.id.rl_swsb);
        }
    }

    @Override
    @OnClick({R.id.rlChangePhone, R.id.rlResetPwd, R.id.rlAboutUs, R.id.rl_swsb, R.id.rlCancellationAccount, R.id.rlContactUs, R.id.rlFeedBack, R.id.imgAccountExit})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        Bundle bundle;
        String phone;
        switch (viewId) {
            case R.id.rlChangePhone:
                // phone is the masked text on screen, while mobPhone carries the full number.
                phone = tvChangePhone.getText().toString();
                bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("mobPhone", mobPhone);
                openActivity(ChangePhoneActivity.class, bundle, false);
                break;

            case R.id.rlResetPwd:
                phone = tvChangePhone.getText().toString();
                bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("mobPhone", mobPhone);
                //修改登陆密码直接进入修改登录密码页面
                openActivity(ResetPasswordinSettingActivity.class);
                break;

            case R.id.rl_swsb:
                openActivity(BiometricActivity.class, false);
                break;

            case R.id.rlCancellationAccount:
                phone = tvChangePhone.getText().toString();
                bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("mobPhone", mobPhone);
                openActivity(CancellationAccountActivity.class, bundle, false);
                break;

            case R.id.rlFeedBack:
                openActivity(FeedBackActivity.class, false);
                break;

            case R.id.rlAboutUs:
                openActivity(AboutUsActivity.class, false);
                break;

            case R.id.rlContactUs:
                openActivity(ContactUsActivity.class, false);
                break;

            case R.id.imgAccountExit:
                // Opens the sign-out dialog; nothing is sent until its confirm button is tapped.
                showBottomDialog();
                break;
            default:
                break;
        }
    }

    private void showBottomDialog() {
        //1.得到dialog实例化的对象
        dialog = new Dialog(this, R.style.DialogTheme);
        //2.得到加载dialog布局的视图
        View inflate = View.inflate(this, R.layout.dialog_sign_out, null);
        //3.将布局添加至dialog中
        dialog.setContentView(inflate);

        Window window = dialog.getWindow();
        //4.初始化window对象，设置dialog的位置、进入和退出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //5.显示dialog
        dialog.show();

        // Looked up in the inflated layout, not in the activity, because these views live in the
        // dialog.
        TextView tvSignOut = inflate.findViewById(R.id.tvSignOut);
        TextView tvCancel = inflate.findViewById(R.id.tvSignCancel);
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open while the request runs and is closed only on success.
                getRequest(97, Api.URL_BASE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; nothing is sent.
                dialog.dismiss();
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService APIServer, int type) {
        // Sign-out sends userAccount and phoneNum from the base class; 127 and 195 send the token,
        // and 195 also sends the app's version name.
        if (type == 97) {
            return APIServer.exitLogin(userAccount, phoneNum);
        } else if (type == 127) {
            return APIServer.getOldPhoneNum(token);
        } else if (type == 195) {
            String versionName = AppUtil.getVersionName(this);
            return APIServer.getNewVersion(token, versionName);
        }
        return super.getApiServiceMethod(APIServer, type);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        super.putNetSuccessMethod(call, response, type);
        if (type == 97) {
            ModifyNickBean bean;
            String json = JSON.toJSONString(response.body());
            loge("json97==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                bean = JSON.parseObject(json, ModifyNickBean.class);
                int result = bean.getResult();
                // Any result other than 1 leaves the user signed in with the dialog still open.
                if (result == 1) {
                    // The token is removed and the connection closed before LoginActivity opens.
                    preferencesUtils.remove(Api.TOKEN);
                    jWebSClientService.closeConnect();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    openActivity(LoginActivity.class, true);
                }
            }
        }
        if (type == 127) {
            CurrentPhoneBean bean;
            String json = JSON.toJSONString(response.body());
            loge("json127==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                bean = JSON.parseObject(json, CurrentPhoneBean.class);
                int result = bean.getResult();
                if (result == 1) {
                    // The raw number is stored for the bundles, and only hidePhone's output is
                    // shown.
                    mobPhone = bean.getOldPhone();
                    String setPhone = CommonUtils.hidePhone(mobPhone);
                    tvChangePhone.setText(setPhone);
                }
            }
        } else if (type == 195) {
            UpgradeBean bean;
            String json = JSON.toJSONString(response.body());
            loge("json195==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                bean = JSON.parseObject(json, UpgradeBean.class);
                // Result 1 shows the update badge; any other result leaves it as the layout set
                // it.
                if (bean.getResult() == 1) {
                    setVisible(R.id.iv_setting_updatestate);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_new;
    }
}
