/*
 * Third page of the sheet wizard. initView restores the survey and key-point text from the bean in
 * the extras. open writes the two fields back into that bean before handing it on, both forward to
 * page 4 and back to page 2, so text typed here is kept either way.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.TaskSheetResultBean;

/**
 * 创建任务单第三步: survey / geological-hazard requirements and the key technical points; the
 * bean of the wizard travels as JSON under "createTaskSheetBean".
 */
public class CreateTaskSheet3Activity extends BaseCreateTaskSheetActivity {

    /**
     * Default bean used when the extras hold none, so open never works on null.
     */
    private TaskSheetResultBean taskSheetResultBean = new TaskSheetResultBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("测量及重点技术要求", "3/5页");
        for (int id : new int[]{R.id.btnJobCancel, R.id.btnNextSelector}) {
            findViewById(id).setOnClickListener(this);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing or empty string keeps the default bean.
        if (bundle != null && areNotEmpty(bundle.getString("createTaskSheetBean"))) {
            TaskSheetResultBean bean = JSONObject.parseObject(bundle.getString("createTaskSheetBean"), TaskSheetResultBean.class);
            // If parsing gives null, the default bean stays and the fields stay empty.
            if (bean != null) {
                taskSheetResultBean = bean;
                setTVText(taskSheetResultBean.getEngineeringSurvey(), R.id.et_createtasksheet3_survey);
                setTVText(taskSheetResultBean.getEngineeringPoint(), R.id.et_createtasksheet3_point);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasksheet3;
    }

    @Override
    public void doTitleLeftListener() {
        onBackPressed();
    }

    /** Back goes to page 2 with this page's entries kept. */
    @Override
    public void onBackPressed() {
        // Back does not pop this page; it opens page 2 with the updated bean instead.
        open(CreateTaskSheet2Activity.class);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.btnJobCancel) {
            showCancleDialog();
        } else if (id == R.id.btnNextSelector) {
            open(CreateTaskSheet4Activity.class);
        }
    }

    private void open(Class<?> page) {
        // The bean's other fields stay as received, so values from the other pages pass through
        // unchanged.
        taskSheetResultBean.setEngineeringSurvey(getTvText(R.id.et_createtasksheet3_survey));
        taskSheetResultBean.setEngineeringPoint(getTvText(R.id.et_createtasksheet3_point));
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean", JSONObject.toJSONString(taskSheetResultBean));
        openActivity(page, bundle, true);
    }
}
