/*
 * Screen shown after a login from another place. When it opens, it drops the saved token and posts
 * two event bus messages that clear notifications and close the connection. It then offers only a
 * login button, because back presses are ignored.
 */
package com.qn.millennium.activity;

import android.view.View;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.MessageUtils;

/**
 * @description:作用:异地登录
 */
public class ReEntryActivity extends BaseSimpleActivity {
    @Override
    public void initView() {
        super.initView();

        getViewNoClickable(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login button is the only way off this screen, since onBackPressed does
                // nothing.
                openActivity(LoginActivity.class,true);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Removing the token here means later requests no longer carry the old session's
        // credentials.
        preferencesUtils.remove(Api.TOKEN);

        MessageUtils.sendEventBusMsg("clearNotification");
        MessageUtils.sendEventBusMsg("closeConnect");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reentry;
    }

    /**
     * Left empty so the user cannot return to screens that relied on the removed token.
     */
    @Override
    public void onBackPressed() {
      /*不执行任何操作*/
    }
}
