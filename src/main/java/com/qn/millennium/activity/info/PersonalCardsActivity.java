/*
 * Displays the activity_personal_cards layout; both setup hooks are empty, so this screen loads no
 * data and handles no events.
 */
package com.qn.millennium.activity.info;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class PersonalCardsActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_cards;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }
}
