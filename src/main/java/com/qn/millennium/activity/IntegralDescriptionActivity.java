/*
 * Shows the points explanation. initData reads the stored user type and makes either the personal
 * or the enterprise section visible, and both back controls close the screen. getLayoutId also
 * sets up the status bar before returning the layout.
 */
package com.qn.millennium.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;

public class IntegralDescriptionActivity extends BaseActivity {


    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlPersonalPoints)
    RelativeLayout rlPersonalPoints;
    @BindView(R.id.rlEnterprisePoints)
    RelativeLayout rlEnterprisePoints;
    private int userType;
    private int judge1=1;
    /**
     * The stored user type is compared with these values: 1 shows the personal section and 2 shows
     * the enterprise one.
     */
    private int judge2=2;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag only exists from API 23, so older devices keep just the
        // translucent status setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        return R.layout.activity_integral_description;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("积分说明");
    }

    @Override
    protected void initData() {
        // Defaults to 0 when nothing is stored. Then neither branch runs, and both sections keep
        // the visibility set in the layout.
        userType = preferencesUtils.getIntValue(Api.USERTYPE,0);
        if (userType==judge1){
            rlPersonalPoints.setVisibility(View.VISIBLE);
            rlEnterprisePoints.setVisibility(View.GONE);
        }else {
            if (userType==judge2){
                rlPersonalPoints.setVisibility(View.GONE);
                rlEnterprisePoints.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.imgBtnBack:
                finish();
                break;
        }
    }

}
