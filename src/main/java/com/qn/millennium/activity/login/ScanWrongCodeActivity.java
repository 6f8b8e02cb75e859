/*
 * Shows a scan-result screen titled "扫一扫" from activity_scan_wrong_code with one confirm view;
 * ButterKnife routes taps on that view into onClick, and confirming closes the activity.
 */
package com.qn.millennium.activity.login;

import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

public class ScanWrongCodeActivity extends BaseSimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_wrong_code;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("扫一扫");
    }

    @Override
    @OnClick({R.id.tv_scan_wrong_code_confirm})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_scan_wrong_code_confirm:
                // Closing is the only action here; no result is set for the caller.
                finish();
                break;
        }
    }
}
