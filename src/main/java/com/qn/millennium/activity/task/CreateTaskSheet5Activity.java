/*
 * Last page of the sheet wizard. initView restores the schedule from the bean in the extras, and
 * back returns the bean to page 4. The next button stores the schedule and sends the whole bean.
 * getApiServiceMethod picks update or create from the bean's modify value, and doNetSuccess shows
 * the matching message and closes the page.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 创建任务单第五步: the schedule, then the sheet of "createTaskSheetBean" is sent
 * (createTaskSheet, or updateTaskSheet when the bean is a modification).
 */
public class CreateTaskSheet5Activity extends BaseCreateTaskSheetActivity {

    /**
     * Request code linking the send in onClick to getApiServiceMethod and doNetSuccess.
     */
    private static final int SUBMIT = 397;
    /**
     * Default used when the extras carry no bean; its modify is not filled in this class, so
     * sending it takes the create branch.
     */
    private TaskSheetResultBean taskSheetResultBean = new TaskSheetResultBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("进度安排", "5/5页");
        for (int id : new int[]{R.id.btnJobCancel, R.id.btnNextSelector}) {
            findViewById(id).setOnClickListener(this);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing or empty string, or a parse that gives null, keeps the default bean and an
        // empty schedule.
        if (bundle != null && areNotEmpty(bundle.getString("createTaskSheetBean"))) {
            TaskSheetResultBean bean = JSONObject.parseObject(bundle.getString("createTaskSheetBean"), TaskSheetResultBean.class);
            if (bean != null) {
                taskSheetResultBean = bean;
                setTVText(taskSheetResultBean.getSchedule(), R.id.et_createtasksheet5_schedule);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasksheet5;
    }

    @Override
    public void doTitleLeftListener() {
        onBackPressed();
    }

    /** Back goes to page 4 with the schedule kept. */
    @Override
    public void onBackPressed() {
        // The schedule is saved before leaving, so page 4 gets the bean with the current text.
        taskSheetResultBean.setSchedule(getTvText(R.id.et_createtasksheet5_schedule));
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean", JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet4Activity.class, bundle, true);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.btnJobCancel) {
            showCancleDialog();
        } else if (id == R.id.btnNextSelector) {
            // Saved before the request, so the body sent includes the current schedule.
            taskSheetResultBean.setSchedule(getTvText(R.id.et_createtasksheet5_schedule));
            getRequestLibrary(SUBMIT);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == SUBMIT) {
            // A non-empty modify sends updateTaskSheet and anything else sends createTaskSheet;
            // both send the whole bean as the request body.
            return areNotEmpty(taskSheetResultBean.getModify())
                    ? myService.updateTaskSheet(token, CommonConfig.getRequestBody(taskSheetResultBean))
                    : myService.createTaskSheet(token, CommonConfig.getRequestBody(taskSheetResultBean));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String message, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(message, requestCode, commonBean);
        if (requestCode == SUBMIT) {
            // The message uses the same modify test as the choice of request.
            toast(areNotEmpty(taskSheetResultBean.getModify()) ? "修改任务单成功!" : "创建任务单成功!");
            // Only this page is closed here.
            finish();
        }
    }
}
