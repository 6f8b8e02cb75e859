/*
 * Lists tasks of one type page by page, narrowed by four filters shown as text views. initView
 * fills the status and phase choices and sets each filter to 全部. Only after that does it attach
 * text watchers, so any later text change reloads the list. getApiServiceMethod reads the filters
 * on each request and sends 全部 as an empty string. addAllData appends the returned records,
 * doConvert renders each row, and onBaseItemClick opens the tapped task.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.CountTaskBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.GetTaskListBean;
import com.qn.millennium.bean.TaskTotalReturnBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务列表 (new): the tasks of one type (extra taskType 1 basic / 2 design) filtered by department,
 * major, status (extra status, options from the counts in extra jsonCache) and design phase.
 * A row opens TaskTotalDetailsNew2Activity; rlTaskSearch opens MyTaskListSearchActivity.
 */
public class TaskTotalNewActivity extends BaseTaskActivity {

    /**
     * Label for the no-filter choice. It appears in the choice lists and the views but is never
     * sent to the server.
     */
    private static final String ALL = "全部";

    RelativeLayout rlTaskSearch;
    ImageView imgAddFile;
    TextView tvTaskTotalDept;
    TextView tvTaskTotalRequiredprofession;
    TextView tvTaskTotalStatus;
    TextView tvTaskTotalPhase;
    LinearLayout llTaskTotal;

    /**
     * 1 by default. It chooses departmentShowType ("2" or "3"), is sent with every search, and is
     * passed to the detail and search screens.
     */
    private int taskType = 1;
    /**
     * When extras exist, the first entry is always 全部, followed by one status per count entry.
     * Without extras the list stays empty.
     */
    private final List<FieldBean> statusList = new ArrayList<>();
    /**
     * The fixed phase choices, filled in initView.
     */
    private final List<FieldBean> phaseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_total_new;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("任务列表");
        Bundle extras = getIntent().getExtras();
        // An empty or missing status extra leaves the status filter at 全部.
        String status = ALL;
        if (extras != null) {
            taskType = extras.getInt("taskType", 1);
            if (areNotEmpty(extras.getString("status"))) {
                status = extras.getString("status");
            }
            // Added only inside the extras branch, so with no extras the list stays empty and a
            // tap on status shows 暂无状态.
            statusList.add(CommonConfig.getCategoryBean(ALL));
            // If the cached counts parse to null or lack their data, only 全部 is offered.
            CountTaskBean countTaskBean = JSON.parseObject(extras.getString("jsonCache"), CountTaskBean.class);
            if (countTaskBean != null && countTaskBean.getData() != null && countTaskBean.getData().getCountPerData() != null) {
                for (CountTaskBean.DataDTO.CountPerDataDTO dto : countTaskBean.getData().getCountPerData()) {
                    statusList.add(CommonConfig.getCategoryBean(dto.getName()));
                }
            }
        }
        for (String phase : new String[]{ALL, "方案设计", "可行性研究", "初步设计", "施工图设计"}) {
            phaseList.add(CommonConfig.getCategoryBean(phase));
        }
        // The texts are set before the watchers exist, so this setup does not trigger four
        // reloads.
        tvTaskTotalDept.setText(ALL);
        tvTaskTotalRequiredprofession.setText(ALL);
        tvTaskTotalStatus.setText(status);
        tvTaskTotalPhase.setText(ALL);
        for (TextView filter : new TextView[]{tvTaskTotalDept, tvTaskTotalRequiredprofession, tvTaskTotalStatus, tvTaskTotalPhase}) {
            filter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A change to any of the four filter texts reloads the list.
                    refresh();
                }
            });
        }
        // Inherited settings: departmentShowType is "2" for basic tasks and "3" for design tasks.
        selectDepartmentState = true;
        departmentShowType = taskType == 1 ? "2" : "3";
        selectTaskMajorState = true;
        showType = "2";
        // getDataFlag is the request flag that getApiServiceMethod matches below.
        getDataFlag = 349;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestFlag) {
        if (requestFlag == getDataFlag) {
            // Each filter is read from its view at request time, so the current texts always
            // decide the query. The two "" positions are always sent empty.
            return myService.searchTaskList(token, taskType, filter(tvTaskTotalDept), filter(tvTaskTotalRequiredprofession),
                    filter(tvTaskTotalStatus), "", filter(tvTaskTotalPhase), "", pageIndex, pageSize);
        }
        return super.getApiServiceMethod(myService, requestFlag);
    }

    /** The chosen value of a filter, "" for all. */
    private String filter(TextView textView) {
        String value = getTvText(textView);
        // For example, 全部 becomes "" and 初步设计 is sent as it is.
        return ALL.equals(value) ? "" : value;
    }

    @Override
    public void addAllData(CommonBean commonBean, String json) {
        super.addAllData(commonBean, json);
        GetTaskListBean bean = JSON.parseObject(json, GetTaskListBean.class);
        // A reply with no records, including a later page that comes back empty, calls noData().
        if (bean != null && bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_tasktotal_new;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        TaskTotalReturnBean task = getItemData(position);
        // The title joins the serial number and name with a dot; for example, serial 3 and name 勘察
        // give 3.勘察.
        helper.setText(R.id.tv_tasktotal_new_taskState, showStr(task.getStatus()))
                .setText(R.id.tvTaskName, showStr(task.getSerialNumber() + "." + task.getName()))
                .setText(R.id.tvTaskNum, areNotEmpty(task.getTaskNum()) ? "编号：" + task.getTaskNum() : "暂无任务编号")
                .setText(R.id.tvStart, showStr(task.getStart()))
                .setText(R.id.tvEnd, showStr(task.getEnd()))
                .setText(R.id.tvDepart, areNotEmpty(task.getDepartmentName()) ? task.getDepartmentName() : "无部门")
                .setText(R.id.tvSpecialized, areNotEmpty(task.getMajorName()) ? task.getMajorName() : "无专业")
                .setText(R.id.tvMembersNumber, showStr(task.getTeamSize()));
        // Closed, completed and expired tasks get the off icon; every other status, including an
        // empty one, gets the on icon.
        boolean over = "已关闭".equals(task.getStatus()) || "已完成".equals(task.getStatus()) || "已截止".equals(task.getStatus());
        Glide.with(mActivity).load(over ? R.mipmap.icon_tasksheetdetails_process_off : R.mipmap.icon_tasksheetdetails_process_on)
                .into((ImageView) helper.getView(R.id.imgStatusTask));
    }

    @Override
    public void onBaseItemClick(int position) {
        TaskTotalReturnBean task = getItemData(position);
        Bundle bundle = new Bundle();
        // Both the whole task as JSON and its id are passed; TaskTotalDetailsNew2Activity reads
        // only taskId and taskType.
        bundle.putString("task", JSON.toJSONString(task));
        bundle.putLong("taskId", task.getId());
        bundle.putInt("taskType", taskType);
        openActivity(TaskTotalDetailsNew2Activity.class, bundle, false);
    }

    /** Shows the choices of a filter under it; the list reloads when the text changes. */
    private void choose(TextView textView, List<FieldBean> list, String loading) {
        // An empty list means the department or major options have not arrived yet, or that no
        // statuses exist. In that case the given message is shown instead of an empty popup.
        if (list.isEmpty()) {
            toast(loading);
            return;
        }
        // The choice changes textView's text, and that change, through the watcher from initView,
        // is what reloads the list.
        CommonUtils.selectCommonText(mActivity, llTaskTotal, textView, list);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only taskType goes to the search screen; the current filters are not passed.
            case R.id.rlTaskSearch:
                CommonRequestBean requestBean = new CommonRequestBean();
                requestBean.taskType = taskType;
                Bundle bundle = new Bundle();
                bundle.putString("commonRequestBean", JSON.toJSONString(requestBean));
                openActivity(MyTaskListSearchActivity.class, bundle, false);
                break;
            case R.id.rlAddFile:
                openActivity(CreateTaskNewActivity.class);
                break;
            case R.id.tv_task_total_dept:
            // The label, arrow and row of each filter all open the same choices.
            case R.id.iv_task_total_dept:
            case R.id.ll_task_total_dept:
                // withAll keeps the list empty until departments have loaded, so the loading
                // message appears instead of a popup holding only 全部.
                choose(tvTaskTotalDept, withAll(selectDepartmentList), "请稍后, 正在查询...");
                break;
            case R.id.tv_task_total_requiredprofession:
            case R.id.iv_task_total_requiredprofession:
            case R.id.ll_task_total_requiredprofession:
                choose(tvTaskTotalRequiredprofession, withAll(selectTaskMajorList), "请稍后, 正在查询...");
                break;
            case R.id.tv_task_total_status:
            case R.id.iv_task_total_status:
            case R.id.ll_task_total_status:
                choose(tvTaskTotalStatus, statusList, "暂无状态");
                break;
            case R.id.tv_task_total_phase:
            case R.id.iv_task_total_phase:
            case R.id.ll_task_total_phase:
                choose(tvTaskTotalPhase, phaseList, "暂无阶段");
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list with 全部 first and leaves the shared base list unchanged. An empty input
     * gives an empty result, which is how choose can tell that loading is unfinished.
     */
    private List<FieldBean> withAll(List<FieldBean> list) {
        List<FieldBean> all = new ArrayList<>();
        if (!list.isEmpty()) {
            all.add(CommonConfig.getCategoryBean(ALL));
            all.addAll(list);
        }
        return all;
    }
}
