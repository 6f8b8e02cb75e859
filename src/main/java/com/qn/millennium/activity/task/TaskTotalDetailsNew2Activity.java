/*
 * Shows one task's details and links to its related screens. initView reads taskId and taskType
 * from the intent extras and registers the five action rows. Every onStart calls
 * getRequestProject(TASK_INFO), which goes through getApiServiceMethod for the getTaskInfoNew call
 * and through putNetSuccessMethod for the reply. A good reply is kept in taskInfo, its dates are
 * reformatted, and its values are written into the text views. onClick reads taskInfo to pass
 * values on, and the edit and member rows do nothing until it has loaded.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.task.TaskDetailsBean;
import com.qn.millennium.bean.task.TaskInfoBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.TimeUtils;

import retrofit2.Call;

/**
 * 任务详情 (new): the task of extra taskId (getTaskInfoNew) with its number, department, major,
 * dates, status and description, and the ways on: edit (EditTaskInfoNew2Activity), members,
 * attachments (a design task's: TaskSheetFileActivity), task sheets and ISO files.
 */
public class TaskTotalDetailsNew2Activity extends BaseSimpleActivity {

    /**
     * This request flag ties getApiServiceMethod and putNetSuccessMethod to the same task-info
     * call.
     */
    private static final int TASK_INFO = 171;
    /**
     * Stays 0 when there are no extras, because Bundle.getLong defaults to 0. It is sent unchanged
     * in every request and every bundle.
     */
    private long taskId;
    /**
     * 1 unless the extra says otherwise. A value of 2 picks the sheet file screen in onClick, and
     * the value is also passed on to the edit screen.
     */
    private int taskType;
    /**
     * Null until the first successful reply. If a later reply fails, the value from an earlier
     * reply is kept.
     */
    private TaskInfoBean taskInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_total_details_new2;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("任务详情");
        // The activity is the listener for all five rows, so their clicks arrive in this class's
        // onClick with the row's id.
        for (int id : new int[]{R.id.ll_taskdetailsnew2_edit, R.id.ll_taskdetailsnew2_member, R.id.ll_taskdetailsnew2_file,
            R.id.ll_taskdetailsnew2_sheet, R.id.ll_taskdetailsnew2_iso}) {
            findViewById(id).setOnClickListener(this);
        }
        // Read once here rather than in onStart, so the values stay fixed while the task reloads.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getLong("taskId");
            taskType = extras.getInt("taskType", 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every onStart, not just the first, so coming back from
        // EditTaskInfoNew2Activity or another screen shows the saved changes.
        getRequestProject(TASK_INFO);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestFlag) {
        if (requestFlag == TASK_INFO) {
            return myService.getTaskInfoNew(token, taskId);
        }
        // Any other flag falls back to the base class.
        return super.getApiServiceMethod(myService, requestFlag);
    }

    @Override
    public void putNetSuccessMethod(String json, int requestFlag) {
        // The base handling runs first for every flag; only TASK_INFO is parsed here.
        super.putNetSuccessMethod(json, requestFlag);
        if (requestFlag == TASK_INFO) {
            TaskDetailsBean bean = JSON.parseObject(json, TaskDetailsBean.class);
            // A missing level anywhere in the reply stops here with a toast, leaving the views and
            // taskInfo as they were.
            if (bean == null || bean.getData() == null || bean.getData().getTaskInfo() == null) {
                toast(bean == null ? "获取任务失败" : showStr(bean.getMsg()));
                return;
            }
            // Stored before the dates are reformatted, so taskInfo ends up holding the yyyy-MM-dd
            // form that onClick passes to the edit screen.
            taskInfo = bean.getData().getTaskInfo();
            // the server sends its Date form ("MMM d, yyyy K:m:s a"); shown and edited as yyyy-MM-dd
            if (taskInfo.getStart() != null) taskInfo.setStart(TimeUtils.getDateString3(taskInfo.getStart()));
            if (taskInfo.getEnd() != null) taskInfo.setEnd(TimeUtils.getDateString3(taskInfo.getEnd()));
            setTVText(showStr(taskInfo.getName()), R.id.tv_taskdetailsnew2_name);
            // An empty task number shows a placeholder instead of a bare label.
            setTVText(areNotEmpty(taskInfo.getTaskNum()) ? "编号：" + taskInfo.getTaskNum() : "暂无任务编号", R.id.tv_taskdetailsnew2_num);
            setTVText(showStr(taskInfo.getStatus()), R.id.tv_taskdetailsnew2_status);
            setTVText(showStr(taskInfo.getDepartmentName()), R.id.tv_taskdetailsnew2_department);
            setTVText(showStr(taskInfo.getMajorName()), R.id.tv_taskdetailsnew2_major);
            setTVText(showStr(taskInfo.getStart()), R.id.tv_taskdetailsnew2_start);
            setTVText(showStr(taskInfo.getEnd()), R.id.tv_taskdetailsnew2_end);
            setTVText(showStr(taskInfo.getRegion()), R.id.tv_taskdetailsnew2_region);
            setTVText(showStr(taskInfo.getDesignPhase()), R.id.tv_taskdetailsnew2_phase);
            setTVText(showStr(taskInfo.getDescription()), R.id.tv_taskdetailsnew2_describe);
        }
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // taskId goes into every bundle, so each target screen receives it whichever row was
        // tapped.
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        switch (viewId) {
            case R.id.ll_taskdetailsnew2_edit:
                // Editing needs the loaded fields, so a tap before the first reply is ignored.
                if (taskInfo == null) {
                    return;
                }
                // The edit screen receives the same id under both "id" and "taskId".
                bundle.putLong("id", taskId);
                bundle.putInt("taskType", taskType);
                bundle.putString("taskName", taskInfo.getName());
                bundle.putString("taskNum", taskInfo.getTaskNum());
                bundle.putString("departmentName", taskInfo.getDepartmentName());
                bundle.putString("majorName", taskInfo.getMajorName());
                // The dates go out in the yyyy-MM-dd form set in putNetSuccessMethod.
                bundle.putString("taskStart", taskInfo.getStart());
                bundle.putString("taskEnd", taskInfo.getEnd());
                bundle.putString("description", taskInfo.getDescription());
                bundle.putString("region", taskInfo.getRegion());
                bundle.putString("designPhase", taskInfo.getDesignPhase());
                openActivity(EditTaskInfoNew2Activity.class, bundle, false);
                break;
            case R.id.ll_taskdetailsnew2_member:
                // The team id exists only once taskInfo has loaded, so before that the member row
                // silently does nothing.
                if (taskInfo != null) {
                    bundle.putLong("teamId", taskInfo.getTeamId());
                    openActivity(TaskMemberActivity.class, bundle, false);
                }
                break;
            case R.id.ll_taskdetailsnew2_file:
                // a design task (task sheet, taskType 2) has the five-tab sheet file area; its 归档 sends the task name
                if (taskType == 2 && taskInfo != null) bundle.putString("taskName", taskInfo.getName());
                // Unlike the member row, the file screens open even before the task loads; a
                // design task then gets no taskName.
                openActivity(taskType == 2 ? TaskSheetFileActivity.class : Task1FileActivity.class, bundle, false);
                break;
            case R.id.ll_taskdetailsnew2_sheet:
                // The sheet and ISO screens need only taskId.
                openActivity(AllTaskOrderNewActivity.class, bundle, false);
                break;
            case R.id.ll_taskdetailsnew2_iso:
                openActivity(TaskISOFileActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }
}
