/*
 * Second page of the job-order flow. initValues fills the four stage dates and the four
 * responsible persons from the incoming extras, and each date row opens a date picker that writes
 * into its TextView. Next copies all earlier extras, overwrites the eight stage keys with the
 * current field texts and opens SummaryTasksActivity. Cancel and the "finishTask" event close the
 * screen, and the EventBus registration made in initValues is released in onDestroy.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建任务单 step 2 of 5 (job order): completion date and person responsible of each design stage
 * (scheme, feasibility study, preliminary design, construction drawings). The extras of step 1
 * go on to SummaryTasksActivity with these added.
 */
public class DesignStageActivity extends BaseActivity {

    RelativeLayout common;
    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    RelativeLayout rlAddFile;
    ImageView imgAddFile;
    TextView tvFewCents;
    ImageButton btnDesignCancel;
    ImageButton btnDesignNext;
    RelativeLayout rlSchem;
    TextView tvScheme;
    EditText etSchemePracticable;
    RelativeLayout rlFeasibilityStudy;
    TextView tvFeasibilityStudy;
    EditText etFeasibilityPracticable;
    RelativeLayout rlPreliminaryDesign;
    TextView tvPreliminaryDesign;
    EditText etPreliminaryPracticable;
    RelativeLayout rlConstructionDesign;
    TextView tvConstructionDesign;
    EditText etConstructionPracticable;
    RelativeLayout rlRoot;
    LinearLayout llTaskContent;
    /**
     * Divider views under the four responsible-person inputs.
     */
    View viewSchemePracticable, viewFeasibilityPracticable, viewPreliminaryPracticable, viewConstructionPracticable;

    /**
     * Everything received from step 1, plus any earlier values of this page; never null after
     * initValues.
     */
    private Bundle extras;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_design_stage;
    }

    @Override
    protected void initValues() {
        // Paired with the unregister in onDestroy. EventBus refuses to register the same
        // subscriber twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        tvTitle.setText("各个勘测设计阶段完成日期");
        tvFewCents.setText("2/5页");
        // An empty Bundle keeps the getString calls below from failing when no extras came.
        // Missing keys then give null and the fields start empty.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        tvScheme.setText(extras.getString("scheme"));
        etSchemePracticable.setText(extras.getString("schemePracticable"));
        tvFeasibilityStudy.setText(extras.getString("feasibilityStudy"));
        etFeasibilityPracticable.setText(extras.getString("feasibilityPracticable"));
        tvPreliminaryDesign.setText(extras.getString("preliminaryDesign"));
        etPreliminaryPracticable.setText(extras.getString("preliminaryPracticable"));
        tvConstructionDesign.setText(extras.getString("constructionDesign"));
        etConstructionPracticable.setText(extras.getString("constructionPracticable"));
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.btnDesignCancel:
                // Broadcasts to every open screen of the flow, then closes this one as well.
                MessageUtils.sendEventBusMsg("finishTask");
                finish();
                break;
            case R.id.btnDesignNext:
                // The copy keeps all step-1 keys, and the eight keys put below replace any values
                // of the same name. Going back and forward again therefore sends the edited
                // values.
                Bundle bundle = new Bundle(extras);
                bundle.putString("scheme", text(tvScheme));
                bundle.putString("schemePracticable", text(etSchemePracticable));
                bundle.putString("feasibilityStudy", text(tvFeasibilityStudy));
                bundle.putString("feasibilityPracticable", text(etFeasibilityPracticable));
                bundle.putString("preliminaryDesign", text(tvPreliminaryDesign));
                bundle.putString("preliminaryPracticable", text(etPreliminaryPracticable));
                bundle.putString("constructionDesign", text(tvConstructionDesign));
                bundle.putString("constructionPracticable", text(etConstructionPracticable));
                openActivity(SummaryTasksActivity.class, bundle, false);
                break;
            case R.id.rlSchem:
                // The current text is handed over as the picker's starting value. The picked date
                // is written into tvScheme, which Next then reads.
                CommonUtils.showSelectTime(this, tvScheme, text(tvScheme), null);
                break;
            case R.id.rlFeasibilityStudy:
                CommonUtils.showSelectTime(this, tvFeasibilityStudy, text(tvFeasibilityStudy), null);
                break;
            case R.id.rlPreliminaryDesign:
                CommonUtils.showSelectTime(this, tvPreliminaryDesign, text(tvPreliminaryDesign), null);
                break;
            case R.id.rlConstructionDesign:
                CommonUtils.showSelectTime(this, tvConstructionDesign, text(tvConstructionDesign), null);
                break;
            default:
                break;
        }
    }

    private static String text(TextView textView) {
        // Trimmed so stray spaces in the inputs are not passed on.
        return textView.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy so no further event reaches the closed screen.
        EventBus.getDefault().unregister(this);
    }

    /** The task-flow screens all close on "finishTask" (cancel, or the order sent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent msgContent) {
        // Any other message type is ignored.
        if ("finishTask".equals(msgContent.msgType)) {
            finish();
        }
    }
}
