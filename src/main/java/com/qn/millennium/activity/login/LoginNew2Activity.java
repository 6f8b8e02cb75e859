/*
 * Replaces the other-style label for login states 0 to 3. States 2 and 3 switch between each
 * other, while states 0 and 1 keep the superclass's other-style handling.
 */
package com.qn.millennium.activity.login;

import android.widget.TextView;

public class LoginNew2Activity extends LoginNewActivity {

    @Override
    public void setLoginState(int loginState) {
        super.setLoginState(loginState);
        switch (loginState) {
            case 0:
            case 1:
                setTVText("其他方式登录", tvLoginNewOtherStyle);
                // Posted so the width is read after layout has measured the view.
                tvLoginNewOtherStyle.post(new Runnable() {
                    @Override
                    public void run() {
                        otherStyleWidth = tvLoginNewOtherStyle.getWidth();
                    }
                });
                break;
            case 2:
                setTVText("账号登录", tvLoginNewOtherStyle);
                break;
            case 3:
                setTVText("登录/注册", tvLoginNewOtherStyle);
                break;
        }
    }

    @Override
    public void showOtherStyle() {
        // Any state other than 0 or 1 moves to 2, so 3 goes to 2 and 2 goes to 3.
        if (mCommonRequestBean.loginState == 0 || mCommonRequestBean.loginState == 1) {
            super.showOtherStyle();
        } else {
            // toggle between states 2 and 3
            setLoginState(mCommonRequestBean.loginState == 2 ? 3 : 2);
        }
    }
}
