/*
 * Shows the text of one description-history entry. initValues wires both back controls to finish
 * and sets the fixed title. It then reads the "desDetails" extra and displays only the part
 * between the first "【" and the last "】" when both are present.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 描述详情: the full text of one history entry of a task's description (extra desDetails: the entry's action).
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
        // Both the back row and its arrow close the screen through onClick.
        rlback.setOnClickListener(this::onClick);
        imgBtnBack.setOnClickListener(this::onClick);
        tvTitle.setText("描述详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // the entry's action, e.g. "更新了描述【text】": the text between the brackets, as the history list shows it
            String details = String.valueOf(bundle.getString("desDetails"));
            int from = details.indexOf("【"), to = details.lastIndexOf("】");
            // Without a "【" before a "】" the whole string shows. An absent extra becomes the text
            // "null" through String.valueOf and is shown as is.
            tvDesDetails.setText(from >= 0 && to > from ? details.substring(from + 1, to) : details);
        }
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        finish();
    }
}
