/*
 * Reuses the login reset-password screen from settings: the phone field shows hidePhone's form of
 * phoneNum and is locked.
 */
package com.qn.millennium.activity.setting;

import com.qn.millennium.R;
import com.qn.millennium.activity.login.ResetPasswordinLoginActivity;
import com.qn.millennium.utils.CommonUtils;

/**
 * 重置登录密码
 *
 */
public class ResetPasswordinSettingActivity extends ResetPasswordinLoginActivity {
    @Override
    public void initView() {
        etResetPasswordNewPhonenumber.setText(CommonUtils.hidePhone(phoneNum));
        accountType = userType;
        super.initView();
        // Disabled after super.initView, so the field stays locked on return.
        etResetPasswordNewPhonenumber.setEnabled(false);
        setTVText("绑定的手机号：", new int[]{R.id.tv_reset_password_new_phonenumber_note});
    }

    @Override
    public String getTvPhone() {
        // Returns the unmasked number, not the text shown in the field.
        return phoneNum;
    }
}
