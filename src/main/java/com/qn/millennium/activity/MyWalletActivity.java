/*
 * Shows the bound payment account passed in by the caller and lets the user go back, or move on to
 * change or remove that binding. initValues reads the phone numbers and the account from the
 * launching intent's extras. onClick then forwards the phone numbers plus a label for the chosen
 * action to UnboundAlipayActivity.
 */
package com.qn.millennium.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvAlipayAccount)
    TextView tvAlipayAccount;
    @BindView(R.id.tvModifyBindings)
    TextView tvModifyBindings;
    @BindView(R.id.tvUnBindings)
    TextView tvUnBindings;

    /**
     * Label for the chosen action; overwritten on each modify or unbind click just before it is
     * put in the outgoing bundle.
     */
    private String bindingState = "";
    private Bundle mBundle;
    private String mobPhone;
    private String phone;
    private String paymentNum;

    /**
     * Besides returning the layout, sets a white translucent status bar. From API 23, where the
     * light-status-bar flag exists, it also lays content under the status bar with dark status
     * icons.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.binding_alipay));
        // Without extras, mobPhone, phone and paymentNum stay null and the account text keeps its
        // layout default.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mobPhone = mBundle.getString("mobPhone");
            phone = mBundle.getString("phone");
            paymentNum = mBundle.getString("paymentNum");
            tvAlipayAccount.setText("" + paymentNum);
        }
    }

    @Override
    protected void initData() {
        // The add action in the title bar is shown disabled and tinted light green.
        tvAdd.setEnabled(false);
        tvAdd.setTextColor(ContextCompat.getColor(this, R.color.light_green));
    }

    @OnClick(value = {R.id.rlback, R.id.imgBtnBack, R.id.tvModifyBindings, R.id.tvUnBindings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            // The two binding actions differ only in the label stored in bindingState; both pass
            // phone and mobPhone exactly as received, including null when the extras were missing.
            case R.id.tvModifyBindings:
                bindingState = "修改绑定";
                Bundle bundle1 = new Bundle();
                bundle1.putString("phone", phone);
                bundle1.putString("mobPhone", mobPhone);
                bundle1.putString("bindingState", bindingState);
                openActivity(UnboundAlipayActivity.class, bundle1, false);
                break;
            case R.id.tvUnBindings:
                bindingState = "解除绑定";
                Bundle bundle2 = new Bundle();
                bundle2.putString("phone", phone);
                bundle2.putString("mobPhone", mobPhone);
                bundle2.putString("bindingState", bindingState);
                openActivity(UnboundAlipayActivity.class, bundle2, false);
                break;

        }
    }
}
