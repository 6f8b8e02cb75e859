/*
 * Supplies only the activity_change_team_name layout to BaseActivity; both setup hooks, initValues
 * and initData, are empty, so no values or data are loaded.
 */
package com.qn.millennium.activity.info;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

//修改群名称
public class ChangeTeamNameActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_team_name;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }
}
