/*
 * Shows the entry page for video meetings and sends each tap to the right place. The back row or
 * icon closes the screen, the start-meeting row or label opens SponsorConferActivity, and the plan
 * row or label opens MyAppointActivity.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Start page of video meetings: start a meeting now, or see the planned ones.
 */
public class VideoconferencingActivity extends BaseActivity {
    @BindView(R.id.rlVedioBack)
    RelativeLayout rlVedioBack;
    @BindView(R.id.imgVedioBack)
    ImageView imgVedioBack;
    @BindView(R.id.rlSponsorConfer)
    RelativeLayout rlSponsorConfer;
    @BindView(R.id.tvSponsorConfer)
    TextView tvSponsorConfer;
    @BindView(R.id.rlMyPlan)
    RelativeLayout rlMyPlan;
    @BindView(R.id.tvMyPlan)
    TextView tvMyPlan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoconferencing;
    }

    /**
     * Both setup hooks are left empty because the page holds no data and only navigates.
     */
    @Override
    protected void initValues() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlVedioBack, R.id.imgVedioBack, R.id.rlSponsorConfer, R.id.tvSponsorConfer, R.id.rlMyPlan, R.id.tvMyPlan})
    public void onClick(View view) {
        // Each target is bound twice, once for the row and once for the text or icon inside it, so
        // a tap on either one reaches the same case. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.rlVedioBack:
            case R.id.imgVedioBack:
                finish();
                break;
            case R.id.rlSponsorConfer:
            case R.id.tvSponsorConfer:
                openActivity(SponsorConferActivity.class);
                break;
            case R.id.rlMyPlan:
            case R.id.tvMyPlan:
                openActivity(MyAppointActivity.class);
                break;
            default:
                break;
        }
    }
}
