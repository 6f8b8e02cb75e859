package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 描述详情: the full text of one history entry of a task's description (extra desDetails).
 */
public class DescriDetailsActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesDetails)
    TextView tvDesDetails;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_descri_details;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("描述详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tvDesDetails.setText(bundle.getString("desDetails"));
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        finish();
    }
}
