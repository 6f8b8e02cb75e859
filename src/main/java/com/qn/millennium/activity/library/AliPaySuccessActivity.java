/*
 * Shows the payment-success screen: it sets the page title, writes the "money" extra from the
 * launching Intent into a text view, and goes back when the confirm view is clicked.
 */
package com.qn.millennium.activity.library;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 支付后界面
 **/
public class AliPaySuccessActivity extends BaseSimpleActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipaysucess;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("支付成功");
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras() is null when the launcher passed no extras, which would throw here, so
        // callers must always put "money".
        String money = getIntent().getExtras().getString("money");
        setTVText(money , R.id.tv_librarysucess_money);

    }

    @OnClick(R.id.sl_alipaysucess_confirm)
    public void onClick() {
        onBackPressed();
    }

}
