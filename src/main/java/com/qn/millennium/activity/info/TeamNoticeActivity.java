/*
 * Group notice screen that inflates only its layout; both initialization hooks are empty.
 */
package com.qn.millennium.activity.info;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 群公告页面
 */
public class TeamNoticeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_notice;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {


    }


}
