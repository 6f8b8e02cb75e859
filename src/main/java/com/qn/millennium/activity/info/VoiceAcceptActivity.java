/*
 * Supplies the voice accept layout to BaseActivity; both initialisation hooks are left empty and
 * do nothing.
 */
package com.qn.millennium.activity.info;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class VoiceAcceptActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_accept;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {

    }
}
