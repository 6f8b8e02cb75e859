/*
 * Second wizard page: the completion date and responsible person for four survey/design stages,
 * namely scheme, feasibility study, preliminary design and construction design. The bean arrives
 * from page 1 as JSON under "createTaskSheetBean" and is shown through resetData. Dates are chosen
 * with CommonUtils.showSelectTime. Going forward to CreateTaskSheet3Activity and going back to
 * CreateTaskSheet1Activity both run checkParam first, which copies the form into the bean, and
 * then send the bean under the same key. This way edits made here survive in either direction.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.utils.CommonUtils;

/**
 * 创建任务单第二步 各个勘测设计阶段完成日期
 */
public class CreateTaskSheet2Activity extends BaseCreateTaskSheetActivity {

    @BindView(R.id.tvScheme)
    TextView tvScheme;
    @BindView(R.id.tvFeasibilityStudy)
    TextView tvFeasibilityStudy;
    @BindView(R.id.tvPreliminaryDesign)
    TextView tvPreliminaryDesign;
    @BindView(R.id.tvConstructionDesign)
    TextView tvConstructionDesign;

    /**
     * Starts empty so checkParam works without extras; fields owned by other pages are carried
     * unchanged inside this bean.
     */
    private TaskSheetResultBean taskSheetResultBean = new TaskSheetResultBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("各个勘测设计阶段完成日期", "2/5页");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String jsonContent = bundle.getString("createTaskSheetBean");
            if (areNotEmpty(jsonContent)) {
                taskSheetResultBean = JSONObject.parseObject(jsonContent, TaskSheetResultBean.class);
                // A null parse result falls back to a fresh bean rather than leaving the field
                // null.
                if (taskSheetResultBean != null) {
                    resetData();
                } else {
                    taskSheetResultBean = new TaskSheetResultBean();
                }
            }
        }
    }

    public void resetData() {
        setTVText(taskSheetResultBean.getProgrammeStageTime(), R.id.tvScheme);
        setTVText(taskSheetResultBean.getProgrammePersonLiable(), R.id.etSchemePracticable);

        setTVText(taskSheetResultBean.getResearchStageTime(), R.id.tvFeasibilityStudy);
        setTVText(taskSheetResultBean.getResearchPersonLiable(), R.id.etFeasibilityPracticable);

        setTVText(taskSheetResultBean.getDesignStageTime(), R.id.tvPreliminaryDesign);
        setTVText(taskSheetResultBean.getDesignPersonLiable(), R.id.etPreliminaryPracticable);

        setTVText(taskSheetResultBean.getDrawingStageTime(), R.id.tvConstructionDesign);
        setTVText(taskSheetResultBean.getDrawingPersonLiable(), R.id.etConstructionPracticable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasksheet2_new;
    }

    /**
     * checkParam always returns true, so the title back action always goes back.
     */
    @Override
    public void doTitleLeftListener() {
        if (checkParam()) {
            onBackPressed();
        }
    }

    /**
     * Going back does not return to an earlier instance. It opens page 1 anew with the updated
     * bean, and page 1's initView refills its form from it while keeping this page's stage fields
     * in the bean.
     */
    @Override
    public void onBackPressed() {
        checkParam();
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean", JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet1Activity.class, bundle, true);
    }

    @OnClick({R.id.btnJobCancel, R.id.btnNextSelector,
            R.id.rlSchem, R.id.rlFeasibilityStudy, R.id.rlPreliminaryDesign, R.id.rlConstructionDesign})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.btnJobCancel:
                showCancleDialog();
                break;
            case R.id.btnNextSelector:
                if (checkParam()) {
                    doNext();
                }
                break;
            // Each row opens a time picker seeded with the current text that writes into the row's
            // TextView; the value reaches the bean only at the next checkParam.
            case R.id.rlSchem:
                CommonUtils.showSelectTime(mActivity, tvScheme, getTvText(tvScheme), null);
                break;
            case R.id.rlFeasibilityStudy:
                CommonUtils.showSelectTime(mActivity, tvFeasibilityStudy, getTvText(tvFeasibilityStudy), null);
                break;
            case R.id.rlPreliminaryDesign:
                CommonUtils.showSelectTime(mActivity, tvPreliminaryDesign, getTvText(tvPreliminaryDesign), null);
                break;
            case R.id.rlConstructionDesign:
                CommonUtils.showSelectTime(mActivity, tvConstructionDesign, getTvText(tvConstructionDesign), null);
                break;
        }
    }

    /**
     * No validation happens here: all eight fields are optional, and the method only syncs the
     * form into the bean.
     */
    private boolean checkParam() {
        taskSheetResultBean.setProgrammeStageTime(getTvText(R.id.tvScheme));
        taskSheetResultBean.setProgrammePersonLiable(getTvText(R.id.etSchemePracticable));

        taskSheetResultBean.setResearchStageTime(getTvText(R.id.tvFeasibilityStudy));
        taskSheetResultBean.setResearchPersonLiable(getTvText(R.id.etFeasibilityPracticable));

        taskSheetResultBean.setDesignStageTime(getTvText(R.id.tvPreliminaryDesign));
        taskSheetResultBean.setDesignPersonLiable(getTvText(R.id.etPreliminaryPracticable));

        taskSheetResultBean.setDrawingStageTime(getTvText(R.id.tvConstructionDesign));
        taskSheetResultBean.setDrawingPersonLiable(getTvText(R.id.etConstructionPracticable));
        return true;
    }

    /**
     * Page 3 receives the bean as JSON under the key every page reads.
     */
    public void doNext() {
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean", JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet3Activity.class, bundle, true);
    }
}
