/*
 * Offers two menu entries that open different task screens. Both entries share onClickSubject, and
 * onClick(int) picks the screen by view id: the first opens MyTaskMenu1Activity and the second
 * opens MyTaskMenu3Activity. Certification callbacks are overridden with an empty body, so they do
 * nothing here.
 */
package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.activity.util.BaseBindingPaymentActivity;

public class MyTaskMenuActivity extends BaseBindingPaymentActivity {
   @Override
    public void initView() {
        super.initView();
       initTitle("我的任务");
    }
    @OnClick({R.id.ll_mytaskmenu_1, R.id.ll_mytaskmenu_2})
    public void onClickSubject(View view) {
        // Hands the clicked view to the inherited onClick(View), while the per-id navigation lives
        // in onClick(int).
        onClick(view);
    }
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.ll_mytaskmenu_1:
                openActivity(MyTaskMenu1Activity.class);
                break;
            case R.id.ll_mytaskmenu_2:
                openActivity(MyTaskMenu3Activity.class);
                break;
        }
    }

    @Override
    public void doCertificationClick(int viewId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytaskmenu;
    }


}
