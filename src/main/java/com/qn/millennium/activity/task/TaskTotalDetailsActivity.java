/*
 * Shows the detail screen for one task, identified by the taskId and taskType extras, and lets the
 * user change its status, post a message and open related screens. Each request is identified by
 * an integer code: getApiServiceMethod turns a code into a service call, and putNetSuccessMethod
 * and putNetFailureMethod branch on the same code. Startup requests the task info and the first
 * page of the trace list; a successful task info response then requests the team list. Refresh, a
 * status change, a posted message and returning from the member or description screens all reset
 * the same shared state before reloading both: pageIndex, the accumulated trace list, the team
 * list and the isRef flag. The description is split across two text lines by measuring how many
 * characters fit in one line at the container's pixel width.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskAxisListAdapter;
import com.qn.millennium.adapter.TaskDetailsAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.task.DetailsReturnBean;
import com.qn.millennium.bean.task.TaskDetailsBean;
import com.qn.millennium.bean.task.TaskFileBean;
import com.qn.millennium.bean.task.TaskInfoBean;
import com.qn.millennium.bean.task.TaskMemberDetailsBean;
import com.qn.millennium.bean.task.TaskTeamBean;
import com.qn.millennium.bean.task.TimeABean;
import com.qn.millennium.bean.task.TimeAxisTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.NetUtil;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.UnscrollableGridView;
import com.qn.millennium.widget.UnScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 任务总览详情页面
 */

public class TaskTotalDetailsActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.imgTask1)
    ImageView imgTask1;
    @BindView(R.id.imgTask2)
    ImageView imgTask2;
    @BindView(R.id.tvTaskDes1)
    TextView tvTaskDes1;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.imgStatusTask)
    ImageView imgStatusTask;  //任务状态
    @BindView(R.id.etLeaMessage)
    EditText etLeaMessage;   //留言
    @BindView(R.id.linlayout)
    LinearLayout linlayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;


    @BindView(R.id.tvTaskMember)
    TextView tvTaskMember;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.task_img_load)
    ImageView taskImgLoad;
    @BindView(R.id.rlTaskAttachment)
    LinearLayout rlTaskAttachment;
    @BindView(R.id.rlTaskMember)
    RelativeLayout rlTaskMember;

    @BindView(R.id.linearlayout2)
    LinearLayout linearlayout2;
    @BindView(R.id.tvTaskDes2)
    TextView tvTaskDes2;  //描述
    @BindView(R.id.tvMemNum)
    TextView tvMemNum;   //此字段获取成员人数
    @BindView(R.id.taskdetails_gridView)
    UnscrollableGridView taskdetailsGridView;
    @BindView(R.id.rlLookTask)
    LinearLayout rlLookTask; //查看任务

    @BindView(R.id.llMemberDes)
    LinearLayout llMemberDes;
    @BindView(R.id.rlDescription)
    RelativeLayout rlDescription;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.imgLeaMessage)
    ImageView imgLeaMessage;
    @BindView(R.id.taskList)
    UnScrollRecyclerView taskList;
    private Bundle mBundle;
    /**
     * Read from the extras in initValues; a missing extra leaves it 0. Sent with every request and
     * passed to each screen this one opens.
     */
    private long taskId;
    private String token;
    /**
     * Holds the creator plus the team members. It is only ever appended to, so every reload path
     * replaces it with a new list before requesting task info again.
     */
    private List<TaskTeamBean> taskTeamBeans = new ArrayList<>();
    private TaskDetailsAdapter taskDetailsAdapter;
    /**
     * Set by a status option in the bottom dialog just before requestUpdateTask is sent.
     * getApiServiceMethod reads it at call time, and the success handler compares it with the
     * status strings.
     */
    private String taskStatus = "";
    private String leaMessage = "";
    /**
     * Comes from the task info response. Until that response arrives it is 0, and that 0 is what
     * the team list request and the member and job-order screens receive.
     */
    private long teamId;
    private TaskAxisListAdapter taskAxisListAdapter;
    /**
     * Page size for the trace list request. With 8, page 3 asks for items 17 to 24.
     */
    private int pageSize = 8;
    /**
     * One-based page of the trace list. Reload paths reset it to 1, and load-more increments it
     * before requesting.
     */
    private int pageIndex = 1;
    /**
     * Paging flag: equals noData once a response shows there are no further items, which makes
     * load-more finish without a request. It is set back to "" when a non-empty page arrives.
     */
    private String data = "";
    private int taskType = 1; // 1：在建任务,2:我的任务
    private Dialog dialog;
    private String taskNum;
    private String tag = "TaskTotalDetails";
    private String description;
    private String departmentName;
    private String majorName;
    private String name;
    @BindView(R.id.llTaskName)
    LinearLayout llTaskName;
    @BindView(R.id.activity_task_refreshLayout)
    SmartRefreshLayout activityTaskRefreshLayout;
    private String designPhase;
    private String region;
    /**
     * Holds only the most recent page returned by the trace list request.
     */
    private List<TimeAxisTaskBean> timeAxisTaskBeanList = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last reset, and backs the adapter. Reload paths
     * replace it with a new empty list.
     */
    private List<TimeAxisTaskBean> timeAxisTaskBeanAll = new ArrayList<>();
    @BindView(R.id.llJobOrder)
    LinearLayout llJobOrder;
    @BindView(R.id.llWithDescription)
    LinearLayout llWithDescription;
    @BindView(R.id.llDescription)
    LinearLayout llDescription;
    /**
     * Set to true when a status update succeeds.
     */
    private boolean isModifyStatus;

    /**
     * On API 23 and above, lays the content out under the status bar and asks for dark status bar
     * icons on the white background before returning the layout id.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //透明状态栏的设置
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_tasktotal_details;
    }

    /**
     * Runs before initData. It reads the login token from preferences, then the task id and type
     * from the extras; taskType falls back to 1 when the extra is missing.
     */
    @Override
    protected void initValues() {
        imgAddFile.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.task_details));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskId = mBundle.getLong("taskId");
            taskType = mBundle.getInt("taskType", 1); //获取任务类别
            Logger.i(tag + "taskId--》" + taskId);
            // The job-order entry and the look-task row exist only for tasks opened as type 2. Any
            // other type hides them, and so does a missing bundle's default of 1.
            if (taskType != taskTypeTwo) {
                llJobOrder.setVisibility(View.GONE);
                rlLookTask.setVisibility(View.GONE);
            }
        }

        // Waits for the first layout pass so the measured height is real. The listener removes
        // itself on the first call, so rlHeight is written once; initDes uses it to size the
        // empty-description area.
        ViewTreeObserver viewTreeObserver = rlDescription.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                rlDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rlHeight = rlDescription.getMeasuredHeight();
            }
        });

        // Same one-shot measurement for the member block, stored in rlMemHeight.
        ViewTreeObserver viewTreeObserver2 = llMemberDes.getViewTreeObserver();
        viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                llMemberDes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rlMemHeight = llMemberDes.getMeasuredHeight();
            }
        });
        // Both requests go out together. The team list is not requested here because it needs
        // teamId from the task info response.
        getRequest(requestTaskInfo, Api.URL_BASE);
        getRequest(requestTraceList, Api.URL_BASE);
    }

    /**
     * Prepares the trace list so it does not scroll by itself. The outer refresh layout provides
     * the scrolling and the pull gestures.
     */
    @Override
    protected void initData() {
        // 把自定义的LinearLayoutManager设置给RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        // Keeps the list from taking focus, so it does not grab the scroll position when its
        // adapter is replaced.
        taskList.setFocusable(false);
        taskList.setLayoutManager(layoutManager);

        taskList.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉滑动到边缘出现的阴影
        //下拉刷新
        activityTaskRefreshLayout.setEnableOverScrollBounce(false);
        activityTaskRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityTaskRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        activityTaskRefreshLayout.setEnableAutoLoadMore(true);//是否根据列表项的添加自动启动加载更多动画
        // Registers the pull-to-refresh and load-more listeners.
        ref();

    }

    /**
     * Attaches the two pull listeners to the refresh layout. Each first checks signal strength
     * through NetUtil, and only a strong signal triggers a request.
     */
    private void ref() {
        //下拉刷新
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.i("activity", "下拉刷新");
                NetUtil.signal(TaskTotalDetailsActivity.this, new NetUtil.SignalStrengthLietener() {
                    @Override
                    public void strong(String s, int level) {
                        // Full reset before the reload. isRef tells the trace list response to
                        // close the refresh animation, and the team list is cleared because the
                        // task info response will request it again and append to it.
                        timeAxisTaskBeanAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        taskTeamBeans = new ArrayList<>();
                        getRequest(requestTaskInfo, Api.URL_BASE);
                        getRequest(requestTraceList, Api.URL_BASE);
                    }

                    @Override
                    public void weak(String s, int level) {
                        showToast("网络连接异常");
                        // Passing false ends the refresh animation as failed without sending any
                        // request.
                        activityTaskRefreshLayout.finishRefresh(false);
                        isRef = false;
                    }

                    @Override
                    public void disConnect() {
                        showToast("网络连接异常");
                        activityTaskRefreshLayout.finishRefresh(false);
                        isRef = false;
                    }
                });
            }
        });

        /**
         * 上拉加载更多
         */
        activityTaskRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.i(tag + "上拉加载" + data);
                NetUtil.signal(TaskTotalDetailsActivity.this, new NetUtil.SignalStrengthLietener() {
                    @Override
                    public void strong(String s, int level) {
                        // data holds noData after an empty or "no data" response. In that case the
                        // animation is closed with success and no page is requested.
                        if (noData.equals(data)) {
                            activityTaskRefreshLayout.finishLoadMore(true);
                            showToast2("无更多数据");
                        } else {
                            isLoad = true;
                            // pageIndex must be incremented before getRequest, because
                            // getApiServiceMethod reads it when it builds the trace list call.
                            pageIndex = pageIndex + 1;
                            getRequest(requestTraceList, Api.URL_BASE);
                        }
                    }

                    @Override
                    public void weak(String s, int level) {
                        showToast("网络连接异常");
                        // Ends the load-more animation as failed without changing pageIndex.
                        activityTaskRefreshLayout.finishLoadMore(false);
                        isLoad = true;
                    }

                    @Override
                    public void disConnect() {
                        showToast("网络连接异常");
                        activityTaskRefreshLayout.finishLoadMore(false);
                        isLoad = true;
                    }
                });
            }
        });
    }

    /**
     * Returns true when the visible extent plus the scroll offset reaches the full scroll range.
     * For example, extent 800 + offset 1200 against range 2000 gives true. A null view gives
     * false.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * One handler for every bound clickable view, chosen by view id. The two back controls share a
     * branch, and so do the four description controls.
     */
    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.imgStatusTask, R.id.tvTaskMember, R.id.rlTaskAttachment, R.id.rlLookTask, R.id.imgLeaMessage,
            R.id.rlTaskMember, R.id.imgTask1, R.id.imgTask2, R.id.linlayout, R.id.linearlayout, R.id.llTaskName, R.id.llJobOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack://左上角返回键
            case R.id.rlback://左上角返回键
                // The keyboard is closed before leaving so it does not stay on screen over the
                // previous screen.
                closeKeyBoard();
                onBackPressed();
                break;
            case R.id.rlTaskMember://任务成员
                member();
                break;
            case R.id.tvTaskMember: // 任务成员
                member();
                break;
            case R.id.rlTaskAttachment: //任务资料
                // The attachment screen depends on how the task was entered: type 2 opens
                // AttachmentActivity and type 1 opens TaskAttachmentActivity. Any other type does
                // nothing.
                if (taskType == taskTypeTwo) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", taskId);
                    openActivity(AttachmentActivity.class, bundle, false);
                } else if (taskType == taskTypeOne) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", taskId);
                    openActivity(TaskAttachmentActivity.class, bundle, false);
                }
                break;
            case R.id.imgStatusTask: //任务状态
                showBottomDialog();
                break;
            case R.id.imgLeaMessage: //留言
                // Blank input only shows a prompt. The text is read again in getApiServiceMethod
                // when the addTrace call is built.
                leaMessage = etLeaMessage.getText().toString();
                if (StringUtils.isEmpty(leaMessage)) {
                    showToast2("请输入任务留言");
                } else {
                    getRequest(requestAddTrace, Api.URL_BASE);
                }
                break;
            case R.id.linlayout: //描述
            case R.id.linearlayout://描述
            case R.id.imgTask1:
            case R.id.imgTask2:
                // Opened for a result with requestDescriResult, so onActivityResult can apply the
                // edited text and reload. "beStatus" set to "modify" is passed along with the
                // current description.
                Bundle bundle = new Bundle();
                bundle.putString("description", description);
                bundle.putLong("taskId", taskId);
                bundle.putString("beStatus", "modify");
                bundle.putInt("taskType", taskType);  //判断任务类别
                openActivityForResult(TaskDescriActivity.class, requestDescriResult, bundle);
                break;
            case R.id.rlLookTask://查看任务
                // Passes the teamId from the last task info response, together with the "modify"
                // marker, to the job-order screen.
                Bundle bundle1 = new Bundle();
                bundle1.putLong("taskId", taskId);
                bundle1.putString("modify", "modify");
                bundle1.putLong("teamId", teamId);
                openActivity(CreateJobOrderActivity.class, bundle1, false);
                break;
            case R.id.llTaskName: //点击任务，跳转看任务
                lookTask();
                break;
            case R.id.llJobOrder: //查看所有委托单
                Bundle bundle2 = new Bundle();
                bundle2.putLong("taskId", taskId);
                openActivity(AllTaskOrderActivity.class, bundle2, false);
                break;
        }
    }

    /**
     * Collects the fields kept from the last task info response and hands them to
     * LookTaskActivity. If that response has not arrived yet, those strings are still null.
     */
    private void lookTask() {
        Logger.i(tag + "建立了ddddddddddddddd");
        //点击任务，跳转看任务
        String taskStart = tvStart.getText().toString();
        String taskEnd = tvEnd.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putString("taskName", name);
        bundle.putString("taskNum", taskNum);
        bundle.putString("departmentName", departmentName);
        bundle.putString("majorName", majorName);
        bundle.putString("taskStart", taskStart);
        bundle.putString("taskEnd", taskEnd);
        bundle.putString("description", description);
        bundle.putInt("taskType", taskType);
        bundle.putString("region", region);
        bundle.putString("designPhase", designPhase);
        Logger.i(tag + "name-->" + name);
        Logger.i(tag + "taskNum-->" + taskNum);
        openActivity(LookTaskActivity.class, bundle, false);
    }


    /**
     * Opens the member screen for a result with requestMemberResult. onActivityResult reloads when
     * that screen returns the same code as its result.
     */
    private void member() {
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putLong("teamId", teamId);
        bundle.putString("taskNum", taskNum);
        openActivityForResult(TaskMemberActivity.class, requestMemberResult, bundle);
    }

    /**
     * Maps a request code to its service call and always passes the stored token. The arguments
     * are read when the call is built, so the fields they use must be set before getRequest.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == requestTaskInfo) {
            return apiService.getTaskInfo(token, taskId);
        }
        if (requestCode == requestTeamList) {
            return apiService.getTeamList(token, taskId, teamId);
        }
        if (requestCode == requestTraceList) {
            // The trace list call sends an empty string as its second argument, together with the
            // current page and a size of 8.
            return apiService.getTraceList(token, "", taskId, pageIndex, pageSize);
        }
        if (requestCode == requestUpdateTask) {
            return apiService.updateTask(token, taskId, taskStatus);
        }
        if (requestCode == requestAddTrace) {
            leaMessage = etLeaMessage.getText().toString();
            return apiService.addTrace(token, taskId, leaMessage);
        }
        // Any other code is left to the base class.
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * Handles each response by its request code. The body is serialized to JSON with fastjson and
     * parsed into the matching bean. A blank body, or one that serializes to the literal "null",
     * is ignored, except for the trace list, where it ends paging.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == requestTaskInfo) {
            String json40 = JSON.toJSONString(response.body());
            Logger.i(tag + "json170==>" + json40);
            if (StringUtils.isEmpty(json40) || json40.equals(nullValue)) {

            } else {
                TaskDetailsBean totalInfoBean = JSON.parseObject(json40, TaskDetailsBean.class);
                int result = totalInfoBean.getResult();
                String msg = totalInfoBean.getMsg();
                // Result 1 is success; 0 and 3 only show the server message.
                switch (result) {
                    case 3:
                        showToast2(msg);
                        break;
                    case 0:
                        showToast2(msg);
                        break;
                    case 1:
                        // These fields are kept for lookTask, member and the job-order screen
                        // rather than shown directly.
                        TaskInfoBean taskInfo = totalInfoBean.getData().getTaskInfo();
                        teamId = taskInfo.getTeamId();
                        taskNum = taskInfo.getTaskNum();
                        departmentName = taskInfo.getDepartmentName();
                        majorName = taskInfo.getMajorName();
                        description = taskInfo.getDescription();
                        region = taskInfo.getRegion();
                        designPhase = taskInfo.getDesignPhase();
                        //判断描述内容  并给描述赋值
                        ViewTreeObserver viewTreeObserver = linearlayout.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                linearlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int width = linearlayout.getMeasuredWidth();
                                Logger.i(tag + "width-->" + width);
                                initDes(width, description);
                            }
                        });
                        String start = taskInfo.getStart(); //任务开始时间
                        String end = taskInfo.getEnd(); //任务结束时间
                        // Both dates are reformatted for display before being shown.
                        String s = TimeUtils.getDateString3(start);
                        String s1 = TimeUtils.getDateString3(end);
                        tvStart.setText(s);
                        tvEnd.setText(s1);
                        name = taskInfo.getName();
                        tvTaskName.setText(name);
                        String taskStau = taskInfo.getStatus();  //任务状态
                        /*状态为待启动 、进行中、完成、已关闭、 暂停中， 状态判断显示不同图片*/
                        if (taskStau == null) {
                            imgStatusTask.setImageResource(R.mipmap.task_be_activated);
                        } else if (taskStau.equals(sta1)) {
                            imgStatusTask.setImageResource(R.mipmap.task_be_activated);
                        } else if (taskStau.equals(sta2)) {
                            imgStatusTask.setImageResource(R.mipmap.task_under_way);
                        } else if (taskStau.equals(sta3)) {
                            imgStatusTask.setImageResource(R.mipmap.task_suspend);
                        } else if (taskStau.equals(sta4)) {
                            imgStatusTask.setImageResource(R.mipmap.task_completed);
                        } else if (taskStau.equals(sta5)) {
                            imgStatusTask.setImageResource(R.mipmap.task_closed);
                        } else if ("出图完成".equals(taskStau)) {
                            imgStatusTask.setImageResource(R.mipmap.task_draw_completed);
                        } else if ("阶段完成".equals(taskStau)) {
                            imgStatusTask.setImageResource(R.mipmap.task_region_completed);
                        }

                        // The team list is requested only here, after teamId is known from this
                        // response.
                        getRequest(requestTeamList, Api.URL_BASE);
                        break;
                }
            }
        }
        // Builds the member grid with the creator first, then the team.
        if (requestCode == requestTeamList) {
            String json41 = JSON.toJSONString(response.body());
            Logger.i(tag + "json171==>" + json41);
            if (StringUtils.isEmpty(json41) || json41.equals(nullValue)) {

            } else {
                TaskMemberDetailsBean taskMemberDetailsBean = JSON.parseObject(json41, TaskMemberDetailsBean.class);
                int result1 = taskMemberDetailsBean.getResult();
                String msg1 = taskMemberDetailsBean.getMsg();
                DetailsReturnBean detailsReturnBean = taskMemberDetailsBean.getData();
                switch (result1) {
                    case 3:
                        showToast2(msg1);
                        break;
                    case 0:
                        showToast2(msg1);
                        break;
                    case 1:
                        TaskTeamBean create = detailsReturnBean.getCreate();
                        List<TaskTeamBean> team = detailsReturnBean.getTeam();
                        // The count includes the creator. For example, a creator plus 3 team
                        // members shows "4人". Because the list is appended to, reload paths must
                        // clear it first.
                        taskTeamBeans.add(create);
                        taskTeamBeans.addAll(team);
                        tvMemNum.setText(taskTeamBeans.size() + "人");//人的个数

                        // A new adapter is created on every response with the current list and the
                        // ids needed by the member items.
                        taskDetailsAdapter = new TaskDetailsAdapter(TaskTotalDetailsActivity.this, taskTeamBeans, taskId, teamId, taskNum);
                        taskdetailsGridView.setAdapter(taskDetailsAdapter);
                        taskDetailsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
        // Besides filling the list, this response ends any pending refresh or load-more animation
        // and decides whether more pages may be loaded.
        if (requestCode == requestTraceList) {
            String json43 = JSON.toJSONString(response.body());
            Logger.i(tag + "json173==>" + json43);
            // An empty body stops further paging but leaves the animations open.
            if (json43.isEmpty() || StringUtils.isEmpty(json43) || json43.equals(nullValue)) {
                data = noData;
            } else {
                TimeABean timeABean = JSON.parseObject(json43, TimeABean.class);
                int result2 = timeABean.getResult();
                String msg2 = timeABean.getMsg();
                switch (result2) {
                    case -1:
                        showToast2(msg2);
                        break;
                    // Result 3 means no data. It ends a pending refresh or load-more, and the noData
                    // flag blocks further pages.
                    case 3: //无数据
                        if (isLoad) {
                            activityTaskRefreshLayout.finishLoadMore(true);
                            isLoad = false;
                        }
                        if (isRef) {
                            activityTaskRefreshLayout.finishRefresh(true);
                            isRef = false;
                        }
                        data = noData;
                        showToast2("无更多数据");
                        break;
                    case 0:
                        // Result 0 hides the whole refresh layout, list included, shows the
                        // message and stops paging.
                        data = noData;
                        activityTaskRefreshLayout.setVisibility(View.GONE);
                        showToast(msg2);
                        break;
                    case 1:
                        // The layout is made visible again in case an earlier result 0 hid it, and
                        // both pending animations are closed as successful.
                        activityTaskRefreshLayout.setVisibility(View.VISIBLE);
                        if (isRef) {
                            activityTaskRefreshLayout.finishRefresh(true);
                            isRef = false;
                        }
                        if (isLoad) {
                            activityTaskRefreshLayout.finishLoadMore(true);
                            isLoad = false;
                        }
                        timeAxisTaskBeanList = timeABean.getData().getList();
                        Logger.i(tag + "totalReturnBeanList-->" + JSON.toJSONString(timeAxisTaskBeanList));
                        // An empty page means the end was reached, and the next load-more finishes
                        // without a request.
                        if (timeAxisTaskBeanList.size() <= 0) {
                            data = noData;
                        } else {
                            data = "";
                            // The new page is appended, and the adapter is rebuilt from the full
                            // accumulated list rather than given only the new rows.
                            timeAxisTaskBeanAll.addAll(timeAxisTaskBeanList);
                            taskAxisListAdapter = new TaskAxisListAdapter(timeAxisTaskBeanAll, this);
                            taskList.setAdapter(taskAxisListAdapter);
                            // On later pages the view jumps near the end of the list. For example,
                            // after two full pages of 8 there are 16 items, so it scrolls to
                            // position 11.
                            if (pageIndex > 1) {
                                taskList.scrollToPosition(taskAxisListAdapter.getItemCount() - 5);
                            }
                            taskAxisListAdapter.notifyDataSetChanged();
                        }
                        // The item click listener is attached only when there is at least one
                        // item; otherwise the list area is hidden.
                        if (timeAxisTaskBeanAll != null && timeAxisTaskBeanAll.size() > 0) {
                            taskAxisListAdapter.setOnItemClickListener(new TaskAxisListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(long wId, List<TaskFileBean> traceFiles, View view, int taskPosition) {
                                    // Opens a file attached to a trace item by its identification
                                    // under the "uploadnet/task/" path. Any exception, such as an
                                    // index outside traceFiles, is caught and only printed.
                                    try {
                                        String identification = traceFiles.get(taskPosition).getIdentification();
                                        String fileName = traceFiles.get(taskPosition).getFileName();
                                        CommonUtils.openDownFileActivity(mActivity, "uploadnet/task/" + identification, fileName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            activityTaskRefreshLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }

        // On success every list is reset and reloaded, and the chosen status is shown at once
        // through a toast and the status image. The image is set again when the task info reload
        // arrives.
        if (requestCode == requestUpdateTask) { //修改任务状态
            String json46 = JSON.toJSONString(response.body());
            Logger.i(tag + "json178==>" + json46);
            if (StringUtils.isEmpty(json46) || json46.equals(nullValue)) {

            } else {
                ModifyNickBean totalReturnBean1 = JSON.parseObject(json46, ModifyNickBean.class);
                String msg5 = totalReturnBean1.getMsg();
                int result5 = totalReturnBean1.getResult();
                switch (result5) {
                    case -1:
                        showToast2(msg5);
                        break;
                    case 0:
                        showToast2(msg5);
                        break;
                    case 1:
                        isModifyStatus = true;
                        timeAxisTaskBeanAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        taskTeamBeans = new ArrayList<>();
                        getRequest(requestTaskInfo, Api.URL_BASE);
                        getRequest(requestTraceList, Api.URL_BASE);

                        // Compares the status that was sent, held in taskStatus, with the same
                        // strings used when the task info is displayed.
                        if (taskStatus.equals(sta1)) {
                            showToast2("任务状态更改为待启动");
                            imgStatusTask.setImageResource(R.mipmap.task_be_activated); //任务状态图片
                        } else if (taskStatus.equals(sta2)) {
                            showToast2("任务状态更改为进行中");
                            imgStatusTask.setImageResource(R.mipmap.task_under_way); //任务状态图片
                        } else if (taskStatus.equals(sta3)) {
                            showToast2("任务状态更改为暂停中");
                            imgStatusTask.setImageResource(R.mipmap.task_suspend); //任务状态图片
                        } else if (taskStatus.equals(sta4)) {
                            showToast2("任务状态更改为已完成");
                            imgStatusTask.setImageResource(R.mipmap.task_completed); //任务状态图片
                        } else if (taskStatus.equals(sta5)) {
                            showToast2("任务状态更改为已关闭");
                            imgStatusTask.setImageResource(R.mipmap.task_closed); //任务状态图片
                        } else if ("出图完成".equals(taskStatus)) {
                            showToast2("任务状态更改为出图完成");
                            imgStatusTask.setImageResource(R.mipmap.task_draw_completed); //任务状态图片
                        } else if ("阶段完成".equals(taskStatus)) {
                            showToast2("任务状态更改为阶段完成");
                            imgStatusTask.setImageResource(R.mipmap.task_region_completed); //任务状态图片
                        }
                        break;
                    // Codes 2 to 5 only show the server message.
                    case 2:
                        showToast2(msg5);
                        break;
                    case 3:
                        showToast2(msg5);
                        break;
                    case 4:
                        showToast2(msg5);
                        break;
                    case 5:
                        showToast2(msg5);
                        break;
                }
            }
        }
        // A posted message shows up as a new trace entry. On success the screen is reloaded from
        // page 1, the input is cleared and the keyboard is closed.
        if (requestCode == requestAddTrace) { //添加动态
            String json47 = JSON.toJSONString(response.body());
            Logger.i(tag + "json183==>" + json47);
            if (json47.isEmpty() || StringUtils.isEmpty(json47) || json47.equals(nullValue)) {

            } else {
                ModifyNickBean totalReturnBean1 = JSON.parseObject(json47, ModifyNickBean.class);
                String msg = totalReturnBean1.getMsg();
                int result = totalReturnBean1.getResult();
                switch (result) {
                    case -1:
                        showToast2(msg);
                        break;
                    case 0:
                        showToast2(msg);
                        break;
                    case 1:
                        timeAxisTaskBeanAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        taskTeamBeans = new ArrayList<>();
                        getRequest(requestTaskInfo, Api.URL_BASE);
                        getRequest(requestTraceList, Api.URL_BASE);

                        showToast2(msg);
                        etLeaMessage.setText("");
                        closeKeyBoard();
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                }
            }
        }

    }

    /**
     * Value stored in data to mark that no further trace pages exist; it is compared with equals.
     */
    private String noData = "无数据";
    /**
     * Matches what fastjson produces when it serializes a null body.
     */
    private String nullValue = "null";
    /**
     * The five status strings sent by the status dialog and compared with the status in the task
     * info response.
     */
    private String sta1 = "待启动";
    private String sta2 = "进行中";
    private String sta3 = "暂停中";
    private String sta4 = "已完成";
    private String sta5 = "已关闭";
    /**
     * Text searched for in a failure's string form to detect a host lookup failure, which triggers
     * the network-error toast.
     */
    private String noNetwork = "No address associated with hostname";
    /**
     * True while a pull-to-refresh is waiting for the trace list response, which then ends the
     * animation and clears it.
     */
    boolean isRef; //是否正在刷新
    /**
     * True while a load-more is pending; the trace list response ends the animation and clears it.
     */
    boolean isLoad = false;  //是否上啦加载更多

    /**
     * Every failure is logged with its request code. Only the status update and add-message
     * requests show a toast, and only when the error text contains the host lookup message.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == requestTaskInfo) {
            String message40 = "" + t;
            Logger.i(tag + "170" + message40);
        }
        if (requestCode == requestTeamList) {
            String message41 = "" + t;
            Logger.i(tag + "171" + message41);
        }
        if (requestCode == requestTraceList) {
            String message43 = "" + t;
            Logger.i(tag + "173" + message43);
        }
        if (requestCode == requestUpdateTask) {//修改任务状态
            String message46 = "" + t;
            Logger.i(tag + "178---》" + message46);
            if (message46.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
        if (requestCode == requestAddTrace) {//添加动态
            String message47 = "" + t;
            Logger.i(tag + "183" + message47);
            if (message47.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

    //判断描述内容
    private void initDes(int width, String description) {
        // 用一段长文本测量一行最多能容纳的字数
        String des2 = "\u8fd9\u662f\u4e00\u9996\u548f\u53f9\u4eba\u751f\u7684\u6b4c\u5531\u4eba\u751f\u800c\u4ece\u56ed\u4e2d\u8475\u8d77\u8c03\u8fd9\u5728\u5199\u6cd5\u4e0a\u88ab\u79f0\u4f5c\u6258\u7269\u8d77\u5174\u5148\u8a00\u4ed6\u7269\u4ee5\u5f15\u8d77\u6240\u548f\u4e4b\u8f9e\u4e5f\u56ed\u4e2d\u8475\u5728\u6625\u5929\u7684\u65e9\u6668\u4ead\u4ead\u7389\u7acb\u9752\u9752\u7684\u53f6\u7247\u4e0a\u6eda\u52a8\u7740\u9732\u73e0\u5728\u671d\u9633\u4e0b\u95ea\u7740\u4eae\u5149\u50cf\u4e00\u4f4d\u5145\u6ee1\u9752\u6625\u6d3b\u529b\u7684\u5c11\u5e74\u8bd7\u4eba\u7531\u56ed\u4e2d\u8475\u7684\u84ec\u52c3\u751f\u957f\u63a8\u800c\u5e7f\u4e4b\u5199\u5230\u6574\u4e2a\u81ea\u7136\u754c\u7531\u4e8e\u6709\u6625\u5929\u7684\u9633\u5149\u96e8\u9732\u4e07\u7269\u90fd\u5728\u95ea\u8000\u7740\u751f\u547d\u7684\u5149\u8f89\u5230\u5904\u662f\u751f\u673a\u76ce\u7136\u6b23\u6b23\u5411\u8363\u7684\u666f\u8c61\u8fd9\u56db\u53e5\u5b57\u9762\u4e0a\u662f\u5bf9\u6625\u5929\u7684\u793c\u8d5e\u5b9e\u9645\u4e0a\u662f\u501f\u7269\u6bd4\u4eba\u662f\u5bf9\u4eba\u751f\u6700\u5b9d\u8d35\u7684\u4e1c\u897f\u2500\u2500\u9752\u6625\u7684\u8d5e\u6b4c\u4eba\u751f\u5145\u6ee1\u9752\u6625\u6d3b\u529b\u7684\u65f6\u4ee3\u6b63\u5982\u4e00\u5e74\u56db\u5b63\u4e2d\u7684\u6625\u5929\u4e00\u6837\u7f8e\u597d\u8fd9\u6837\u5728\u5199\u6cd5\u4e0a\u5b83\u540c\u65f6\u53c8\u6709\u6bd4\u55bb\u7684\u610f\u4e49\u5373\u6240\u8c13\u5174\u800c\u6bd4";
        // The long fixed sample text is laid out with the first description line's own paint at
        // the given width, so the result is the number of characters that fit on one line there.
        // Two are subtracted as a margin. For example, if 20 fit, the first line takes 18.
        TextPaint textPaint = tvTaskDes1.getPaint();
        int lineMaxNumber = getLineMaxNumber(des2, textPaint, width);
        lineMaxNumber = lineMaxNumber - 2;

        // With no description, the containers get fixed heights based on rlHeight, and both arrows
        // and the first-line row are hidden. For example, an rlHeight of 40 gives 100 for the
        // outer block and 40 for the inner one. rlHeight is still 0 if its layout listener has not
        // run yet.
        if (StringUtils.isEmpty(description)) {
            ViewGroup.LayoutParams layoutParams = llWithDescription.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (rlHeight * 2.5);
            Logger.i(tag + "height-->" + layoutParams.height);
            llWithDescription.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = llDescription.getLayoutParams();
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = rlHeight;
            Logger.i(tag + "height2-->" + layoutParams2.height);
            llDescription.setLayoutParams(layoutParams2);


            linlayout.setVisibility(View.GONE);
            imgTask1.setVisibility(View.INVISIBLE);
            imgTask2.setVisibility(View.INVISIBLE);

        } else {
            int length = description.length();
            // A description that fits is shown on the first line only, with the arrow beside it.
            // The second row is hidden.
            if (length <= lineMaxNumber) {
                linearlayout2.setVisibility(View.GONE);
                imgTask1.setVisibility(View.VISIBLE);
                imgTask2.setVisibility(View.INVISIBLE);
                tvTaskDes1.setText(description);
            } else {
                linlayout.setVisibility(View.VISIBLE);
                linearlayout2.setVisibility(View.VISIBLE);
                // A longer description is cut at lineMaxNumber, with the remainder on the second
                // line and the arrow moved there. For example, with a limit of 18, a 30-character
                // description shows 18 characters, then 12.
                String firstLine = description.substring(0, lineMaxNumber);
                tvTaskDes1.setText(firstLine);
                imgTask1.setVisibility(View.INVISIBLE);
                imgTask2.setVisibility(View.VISIBLE);
                String rest = description.substring(lineMaxNumber);
                Logger.i(tag + "aab-0-->" + rest);
                tvTaskDes2.setText(rest);

            }
        }
    }

    /**
     * Lays text out in a StaticLayout of the given pixel width with no extra padding and default
     * spacing. getLineEnd(0) is the offset just past the first line, which equals that line's
     * character count. Null or empty text returns 0. Text that fits on one line returns its whole
     * length.
     */
    private int getLineMaxNumber(String text, TextPaint paint, int width) {
        int lineMaxNumber = 0;
        if (text != null && !"".equals(text)) {
            StaticLayout staticLayout;
            // StaticLayout.Builder is available from API 23; older versions use the constructor
            // with the same settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width);
                staticLayout = builder.setAlignment(Layout.Alignment.ALIGN_NORMAL) //对齐方式
                        .setLineSpacing(0, 1.0f) //行间距 0和1为默认值
                        .setIncludePad(false)
                        .build();
            } else {
                staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
            lineMaxNumber = staticLayout.getLineEnd(0); //lineMaxNumber这行的最大文字个数。
        }
        return lineMaxNumber;
    }

    /**
     * Request codes, matched by the network callbacks. requestMemberResult and requestDescriResult
     * are also the result codes onActivityResult expects back from the screens they open.
     */
    private int requestTaskInfo = 170;
    private int requestTeamList = 171;
    private int requestTraceList = 173;
    private int requestUpdateTask = 178;
    private int requestAddTrace = 183;
    private int requestMemberResult = 172; //点击任务成员跳转返回的值
    private int requestDescriResult = 146; //描述修改后跳转返回的值
    private int taskTypeOne = 1; //在建任务列表进入总览详情
    private int taskTypeTwo = 2; //我的任务列表进入总览详情
    /**
     * Height of the description row, captured by the layout listener in initValues.
     */
    private int rlHeight;
    private int rlMemHeight;

    /**
     * Here data is the returned Intent, which shadows the paging field of the same name. Both
     * branches require the request code and the result code to be equal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从成员或描述页面返回后刷新数据
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestMemberResult && resultCode == requestMemberResult) {
            timeAxisTaskBeanAll = new ArrayList<>();
            pageIndex = 1;
            isRef = true;
            taskTeamBeans = new ArrayList<>();
            getRequest(requestTaskInfo, Api.URL_BASE);
            getRequest(requestTraceList, Api.URL_BASE);
        }

        if (requestCode == requestDescriResult && resultCode == requestDescriResult) {
            // The edited text is shown at once through initDes using the container's current
            // width, before the reload brings the server's copy. taskType is replaced by the
            // returned extra, or by 0 if it is missing.
            String taskDes = data.getStringExtra("taskDes");
            taskType = data.getIntExtra("taskType", 0);
            initDes(linearlayout.getMeasuredWidth(), taskDes);
            timeAxisTaskBeanAll = new ArrayList<>();
            pageIndex = 1;
            isRef = true;
            taskTeamBeans = new ArrayList<>();
            getRequest(requestTaskInfo, Api.URL_BASE);
            getRequest(requestTraceList, Api.URL_BASE);
        }
    }

    /*底部状态选择弹出框*/
    private void showBottomDialog() {
        //1.创建对话框
        dialog = new Dialog(this, R.style.DialogTheme);
        //2.得到自定义对话框样式的布局
        View inflate = View.inflate(this, R.layout.task_item, null);
        //3.将布局设置给Dialog
        dialog.setContentView(inflate);
        //4.获得Dialog的窗口对象
        Window dialogWindow = dialog.getWindow();
        //5.设置Dialog从窗口底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //6.设置窗口动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //7.窗口宽度填充屏幕，高度为包裹内容
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //8.显示对话框
        dialog.show();

        TextView tvTaskBeAc = (TextView) inflate.findViewById(R.id.tvTaskBeAc);
        TextView tvTaskIn = (TextView) inflate.findViewById(R.id.tvTaskIn);
        TextView tvTaskPause = (TextView) inflate.findViewById(R.id.tvTaskPause);
        TextView tvTaskCom = (TextView) inflate.findViewById(R.id.tvTaskCom);
        TextView tvTaskCom1 = (TextView) inflate.findViewById(R.id.tvTaskCom1);
        TextView tvClose = (TextView) inflate.findViewById(R.id.tvClose);
        // For type 1 the completion option is relabelled "已完成" and the stage-complete option is
        // hidden. The other types keep the layout's own labels.
        if (taskType == 1) {
            tvTaskCom.setText("已完成");
            tvTaskCom1.setVisibility(View.GONE);
        }

        // Each option sets taskStatus, sends the update request, then dismisses the dialog.
        // taskStatus must be set first because getApiServiceMethod reads it when the call is
        // built.
        tvTaskBeAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskStatus = "待启动";
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });
        tvTaskIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskStatus = "进行中";
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });
        tvTaskPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskStatus = "暂停中";
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });
        tvTaskCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the option's displayed label, so the status sent depends on the
                // relabelling for type 1 above.
                taskStatus = tvTaskCom.getText().toString().trim();
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });
        tvTaskCom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskStatus = "阶段完成";
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskStatus = "已关闭";
                getRequest(requestUpdateTask, Api.URL_BASE);
                dialog.dismiss();
            }
        });
    }
}
