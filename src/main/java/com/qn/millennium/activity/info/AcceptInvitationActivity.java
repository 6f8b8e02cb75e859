/*
 * Supplies only its layout resource to BaseActivity; both setup hooks, initValues and initData,
 * are empty, so the screen shows the static layout.
 */
package com.qn.millennium.activity.info;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class AcceptInvitationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_invitation;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }
}
