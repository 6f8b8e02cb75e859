/*
 * Shows the activity_secret layout with no setup or data; both init hooks are empty, so the screen
 * is static.
 */
package com.qn.millennium.activity.setting;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class SecretActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secret;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }

}
