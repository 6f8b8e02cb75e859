package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 描述详情: the full text of one history entry of a task's description (extra desDetails).
 */
public class DescriDetailsActivity extends BaseActivity {

    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    TextView tvDesDetails;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_descri_details;
    }

    @Override
    protected void initValues() {
        rlback = findViewById(R.id.rlback);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvDesDetails = findViewById(R.id.tvDesDetails);
        rlback.setOnClickListener(this::onClick);
        imgBtnBack.setOnClickListener(this::onClick);
        tvTitle.setText("描述详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tvDesDetails.setText(bundle.getString("desDetails"));
        }
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        finish();
    }
}
