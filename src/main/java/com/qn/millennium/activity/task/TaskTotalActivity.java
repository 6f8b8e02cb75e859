/*
 * Filtered task list. initValues reads the task type and optional preset status, fills the three
 * filter labels, and only then attaches one TextWatcher to all of them, so each later filter
 * change reloads the list. initData loads the department and major choices and the first list.
 * Every response arrives in putNetSuccessMethod, keyed by request code, which either refills the
 * filter lists or replaces the task rows and switches between the list and the empty view.
 * Pull-to-refresh repeats the list request with the current filters.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskTotalListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.GetTaskListBean;
import com.qn.millennium.bean.SelectDepartmentBean;
import com.qn.millennium.bean.SelectMajorBean;
import com.qn.millennium.bean.TaskTotalReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 任务列表: the tasks of one type (extra taskType) with department, major and status filters
 * (extra status preselects one). A row opens TaskTotalDetailsActivity; the search icon opens
 * TaskSearchNameActivity.
 */
public class TaskTotalActivity extends BaseActivity {

    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    RelativeLayout rlAddFile;
    ImageView imgAddFile;
    LinearLayout llTasj;
    LinearLayout llDept;
    TextView tvDept;
    LinearLayout llRequiredProfession;
    TextView tvRequiredProfession;
    LinearLayout llStatus;
    TextView tvStatus;
    SmartRefreshLayout activityTaskRefreshLayout;
    ImageView taskImgLoad;
    RecyclerView taskList;
    LinearLayout llIsTaskShow;
    RelativeLayout rlTaskSearch;
    ImageView imgTaskSearch;

    /**
     * Label meaning "no filter"; it is sent to the server as "".
     */
    private static final String ALL = "全部";
    /**
     * Request codes matched in getApiServiceMethod and putNetSuccessMethod.
     */
    private final int taskListRequestCode = 349, departmentRequestCode = 350, majorRequestCode = 348;
    private String token;
    /**
     * Task type of the list, 1 unless the extras give another. It also selects the department
     * list's query.
     */
    private int taskType = 1;
    private final List<FieldBean> departmentList = new ArrayList<>();
    private final List<FieldBean> majorList = new ArrayList<>();
    private final List<FieldBean> statusList = new ArrayList<>();
    /**
     * Rows shown by the adapter. The same list object is cleared and refilled, never replaced, so
     * the adapter keeps seeing it.
     */
    private final List<TaskTotalReturnBean> tasks = new ArrayList<>();
    private TaskTotalListAdapter taskTotalListAdapter;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_task_total;
    }

    @Override
    protected void initValues() {
        // Read once; every request below sends this token.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("任务列表");
        // A "status" extra replaces the "全部" default, so the first list is already filtered by it.
        String status = ALL;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskType = bundle.getInt("taskType", 1);
            if (bundle.getString("status") != null) {
                status = bundle.getString("status");
            }
        }
        // Set before the watcher is attached, so these three setText calls trigger no request; the
        // first list comes from initData.
        tvDept.setText(ALL);
        tvRequiredProfession.setText(ALL);
        tvStatus.setText(status);
        // Shared by all three filters. The list request reads all three labels, so one watcher is
        // enough.
        TextWatcher reload = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getRequest(taskListRequestCode, Api.URL_BASE);
            }
        };
        tvDept.addTextChangedListener(reload);
        tvRequiredProfession.addTextChangedListener(reload);
        tvStatus.addTextChangedListener(reload);
        // Fixed status choices with "全部" first; the chosen text itself is sent as the status
        // filter.
        for (String s : new String[]{ALL, "进行中", "已完成", "已截止", "已关闭"}) {
            statusList.add(CommonConfig.getCategoryBean(s));
        }
        // Department and major choices start with "全部" alone. Server values are appended after it
        // when their requests answer.
        departmentList.add(CommonConfig.getCategoryBean(ALL));
        majorList.add(CommonConfig.getCategoryBean(ALL));
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskTotalListAdapter = new TaskTotalListAdapter(tasks, this);
        taskList.setAdapter(taskTotalListAdapter);
        taskTotalListAdapter.setOnItemClickListener(new TaskTotalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaskTotalReturnBean task, View view, int position) {
                // The details screen gets the row's own id and type.
                Bundle extras = new Bundle();
                extras.putLong("taskId", task.getId());
                extras.putInt("taskType", task.getTaskType());
                openActivity(TaskTotalDetailsActivity.class, extras, false);
            }
        });
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the filters as they stand; finishRefresh in the response stops the
                // spinner.
                getRequest(taskListRequestCode, Api.URL_BASE);
            }
        });
    }

    @Override
    protected void initData() {
        // Three independent requests, so the filter choices may still be loading when the first
        // list appears.
        getRequest(departmentRequestCode, Api.URL_BASE);
        getRequest(majorRequestCode, Api.URL_BASE);
        getRequest(taskListRequestCode, Api.URL_BASE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.llDept:
                choose(tvDept, departmentList);
                break;
            case R.id.llRequiredProfession:
                choose(tvRequiredProfession, majorList);
                break;
            case R.id.llStatus:
                choose(tvStatus, statusList);
                break;
            case R.id.rlTaskSearch:
            case R.id.imgTaskSearch:
                openActivity(TaskSearchNameActivity.class);
                break;
            default:
                break;
        }
    }

    /** Offers the choices under the filter bar; the list reloads when the text changes. */
    private void choose(TextView textView, List<FieldBean> list) {
        CommonUtils.selectCommonText(this, llTasj, textView, list);
    }

    private String filter(TextView textView) {
        String value = textView.getText().toString();
        // Example: "全部" becomes "", while "进行中" is sent as is.
        return ALL.equals(value) ? "" : value;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == taskListRequestCode) {
            // Fixed page 1 with size 1000, so one request holds the whole list; the three ""
            // arguments are left empty.
            return apiService.searchTaskList(token, taskType, filter(tvDept), filter(tvRequiredProfession),
                    filter(tvStatus), "", "", "", 1, 1000);
        } else if (requestCode == departmentRequestCode) {
            // The department query depends on taskType: "2" for type 1, "3" otherwise.
            return apiService.getDepartmentList(token, taskType == 1 ? "2" : "3");
        } else if (requestCode == majorRequestCode) {
            return apiService.getTaskMajorList(token, "2");
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        // The body is an untyped object; turning it back into JSON lets fastjson map it onto the
        // bean classes.
        String json = JSON.toJSONString(response.body());
        if (requestCode == taskListRequestCode) {
            // Called for every list response, so the refresh spinner stops whether or not a pull
            // started the request.
            activityTaskRefreshLayout.finishRefresh();
            GetTaskListBean bean = JSON.parseObject(json, GetTaskListBean.class);
            // Cleared first, so a response with no data leaves an empty list rather than the old
            // rows.
            tasks.clear();
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                tasks.addAll(bean.getData().getList());
            }
            taskTotalListAdapter.notifyDataSetChanged();
            // With no rows the empty hint replaces the refresh layout; with rows it is the other
            // way round.
            llIsTaskShow.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
            activityTaskRefreshLayout.setVisibility(tasks.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (requestCode == departmentRequestCode) {
            // Only each entry's value is kept, as a choice label.
            SelectDepartmentBean bean = JSON.parseObject(json, SelectDepartmentBean.class);
            if (bean != null && bean.getData() != null) {
                for (SelectDepartmentBean.DataDTO dto : bean.getData()) {
                    departmentList.add(CommonConfig.getCategoryBean(dto.getValue()));
                }
            }
        } else if (requestCode == majorRequestCode) {
            SelectMajorBean bean = JSON.parseObject(json, SelectMajorBean.class);
            if (bean != null && bean.getData() != null) {
                for (SelectMajorBean.DataDTO dto : bean.getData()) {
                    majorList.add(CommonConfig.getCategoryBean(dto.getValue()));
                }
            }
        }
    }
}
