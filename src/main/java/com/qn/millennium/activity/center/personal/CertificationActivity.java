/*
 * Shows the identity-certification entry screen and passes the caller's createTask value on to the
 * info-entry screen. initData reads createTask from the launching intent, and onClick either
 * closes the screen or starts CertificationInfoActivity with that value. The value is forwarded
 * only if initData ran before the tap.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 身份认证
 */
public class CertificationActivity extends BaseActivity {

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
    @BindView(R.id.rlCertificationA)
    RelativeLayout rlCertificationA;

    private Bundle mBundle;
    /**
     * Holds the incoming createTask extra. It stays 0 when the intent has no extras or lacks the
     * key, and 0 is then what the next screen receives.
     */
    private int createTask;
    private String tag = "Certification";

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // Layout-fullscreen lets content extend under the white status bar set just above, and the
        // light-status-bar flag keeps the icons dark so they stay visible on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // android6.0+ 才支持浅色状态栏图标
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        return R.layout.activity_certificationa;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.certification));

    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            createTask = mBundle.getInt("createTask", 0);
            Logger.i(tag + "createTask-->" + createTask);

        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlCertificationA})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlCertificationA:
                Bundle bundle = new Bundle();
                bundle.putInt("createTask", createTask);
                openActivity(CertificationInfoActivity.class, bundle, false);
                break;
        }
    }
}
