/*
 * Searches tasks by the text in the search box and shows the results as a paged list. A tap on the
 * search button or a pull-to-refresh empties the gathered list, sets pageIndex back to 1 and sets
 * isRef before calling getRequest. Scrolling to the bottom raises pageIndex and asks for the next
 * page, with isLoadingMore blocking overlapping requests. The request code taskSearchRequestCode
 * is matched in getApiServiceMethod, which reads the box text, and in the success and failure
 * callbacks. taskSearchSuccessHandler adds each page to totalReturnBeansAll and switches between
 * the list, empty and initial views, while the data field marks the end of results so scrolling
 * stops loading.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.qn.millennium.adapter.TaskTotalListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.TaskTotalBean;
import com.qn.millennium.bean.TaskTotalReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.LogUtils;
import com.qn.millennium.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 任务模块   搜索任务列表
 */
public class TaskSearchNameActivity extends BaseActivity {

    //任务请求code
    private int taskSearchRequestCode = 143;
    /**
     * The token is read once in initValues and sent with every search. searchKeyword only decides
     * whether the clear icon shows; the request reads the box text itself.
     */
    private String token,searchKeyword;
    private String taskName = "";
    //下拉刷新
    boolean isRef = false;
    /**
     * Pages start at 1. New searches and refreshes set this back to 1, and each scroll-triggered
     * load adds 1 before sending.
     */
    private int pageIndex = 1;
    private long pageSize = 8;
    /**
     * fastjson turns a null response body into the text "null", so a match with this value means
     * the response carried no content.
     */
    private String interfaceReturn = "null";
    //滚动加载请求进行中
    private boolean isLoadingMore = false;

    /**
     * totalReturnBeanList holds only the latest page. totalReturnBeansAll gathers every page since
     * the last reset and is the list the adapter shows.
     */
    private List<TaskTotalReturnBean> totalReturnBeanList = new ArrayList<>();
    private List<TaskTotalReturnBean> totalReturnBeansAll = new ArrayList<>();
    private TaskTotalListAdapter taskTotalListAdapter;

    /**
     * data is set to noData when a response brings no rows, which stops scroll loading until a
     * page with rows sets it back to "". whole is passed as three filter values in each search.
     */
    private String printing = "TaskSearchName", data = "", noData = "无数据", whole = "全部";
    /**
     * This text is looked for in the failure's string form to decide whether to show the
     * network-error toast.
     */
    private String noNetwork = "No address associated with hostname";

    /**
     * The view fields below are set by TaskSearchNameActivity_ViewBinding and set to null again by
     * its unbind.
     */
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.etChoice)
    EditText etChoice;
    @BindView(R.id.btnChoice)
    TextView btnChoice;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;
    @BindView(R.id.activity_task_refreshLayout)
    SmartRefreshLayout activityTaskRefreshLayout;
    @BindView(R.id.task_img_load)
    ImageView taskImgLoad;
    @BindView(R.id.taskList)
    RecyclerView taskList;
    @BindView(R.id.llIsTaskShow)
    LinearLayout llIsTaskShow;
    @BindView(R.id.rlInit)
    RelativeLayout rlInit;

    @Override
    protected int getLayoutId() {
        // The status bar is made white, and on API 23 and up its icons are made dark so they stay
        // visible on the white bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_search_name;
    }

    @Override
    protected void initValues() {
        //token
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //线性垂直布局
        taskList.setLayoutManager(new LinearLayoutManager(this));
        // Content is locked while refreshing or loading so rows can't be tapped mid-request. Auto
        // load-more is off because paging is driven by the scroll listener below.
        taskList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activityTaskRefreshLayout.setEnableOverScrollBounce(false);
        activityTaskRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityTaskRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        activityTaskRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多

        //下拉刷新
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("activity","下拉刷新");
                // A fresh list is used so the next response starts a new gathering from page 1,
                // not an addition to the old rows.
                totalReturnBeansAll = new ArrayList<>();
                pageIndex = 1;
                isRef = true;
                getRequest(taskSearchRequestCode, Api.URL_BASE);
            }
        });

        //监听滚动事件
        taskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断RecyclerView是否滑到底部
                if (isSlideToBottom(recyclerView) && !data.equals(noData) && !isLoadingMore) {
                    isLoadingMore = true;
                    pageIndex += 1;
                    getRequest(taskSearchRequestCode, Api.URL_BASE);
                    LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                }
            }
        });


    }

    @Override
    protected void initData() {
        //搜索框输入事件监听
        etChoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon shows only while the box has text; tapping it empties the box,
                // which hides the icon again.
                searchKeyword = charSequence + "";
                if (StringUtils.isEmpty(searchKeyword)) {
                    imgTaskShut.setVisibility(View.GONE);
                } else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.btnChoice, R.id.imgTaskShut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                // The keyboard is closed before finishing so it doesn't stay open over the
                // previous screen.
                finish();
                break;
            case R.id.btnChoice:
                //从第一页重新搜索
                totalReturnBeansAll = new ArrayList<>();
                pageIndex = 1;
                isRef = true;
                getRequest(taskSearchRequestCode, Api.URL_BASE);
                break;
            case R.id.imgTaskShut:
                etChoice.setText("");
                break;
            default:
                break;
        }
    }


    //判断RecyclerView是否滑到底部
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when the visible height plus the scroll offset reaches the total content height.
        // Example: extent 1000 plus offset 2000 against range 3000 gives true. A list shorter than
        // the view has offset 0 and extent at least equal to range, so it counts as the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    //结束未完成的下拉刷新
    private void finishPendingRefresh() {
        // Runs after every response. When the handler has already ended the refresh as a success,
        // isRef is false and nothing happens. Otherwise, such as for result codes -1, 0 and 2, a
        // null body or a failure, the refresh ends as failed.
        if (isRef) {
            activityTaskRefreshLayout.finishRefresh(false);
            isRef = false;
        }
    }



    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == taskSearchRequestCode) {
            // The box text is read again here, trimmed, each time a request is built. Scroll loads
            // therefore use whatever the box holds at that moment, together with the current
            // pageIndex and pageSize.
            taskName = etChoice.getText().toString().trim();
            return apiService.searchTaskList(token, "", taskName, whole, whole, whole,
                    pageIndex, pageSize);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == taskSearchRequestCode) {
            // This is cleared before the body is checked, so the next scroll can load whatever
            // this response turns out to be.
            isLoadingMore = false;
            //按名称搜索任务
            String infoStr = JSON.toJSONString(response.body());
            Logger.i(printing, "json==" + taskSearchRequestCode + ">" + infoStr);
            // An empty or "null" body is treated as the end of results, which stops further scroll
            // loading.
            if (infoStr.isEmpty() || StringUtils.isEmpty(infoStr) || infoStr.equals(interfaceReturn)) {
                data = noData;
                finishPendingRefresh();
                return;
            }
            taskSearchSuccessHandler(infoStr);
            finishPendingRefresh();
        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == taskSearchRequestCode) {
            // The Throwable's string form holds its class name and message; noNetwork is looked
            // for in it.
            String et = "" + t;
            isLoadingMore = false;
            finishPendingRefresh();
            Logger.i(printing, taskSearchRequestCode + et);
            if (et.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

    //按名称搜索任务返回值解析
    private void taskSearchSuccessHandler(String infoStr) {
        // Result codes: -1 shows the message, 0 shows the empty view, 1 shows the rows, and 2
        // stops paging and shows the message. Other codes leave the screen as it is.
        TaskTotalBean taskTotalBean = JSON.parseObject(infoStr, TaskTotalBean.class);
        int resCode = taskTotalBean.getResult();
        String msg = taskTotalBean.getMsg();
        switch (resCode) {
            case -1:
                showToast2(msg);
                break;
            case 0:
                data = noData;
                activityTaskRefreshLayout.setVisibility(View.GONE);
                llIsTaskShow.setVisibility(View.VISIBLE);
                rlInit.setVisibility(View.GONE);
                showToast(msg);
                break;
            case 1:
                //隐藏软键盘
                closeKeyBoard();
                //隐藏图片
                rlInit.setVisibility(View.GONE);
                //显示列表
                activityTaskRefreshLayout.setVisibility(View.VISIBLE);
                llIsTaskShow.setVisibility(View.GONE);
                //下拉刷新
                if (isRef) {
                    // The refresh ends as a success here and isRef is cleared, so the
                    // finishPendingRefresh call after this handler does nothing.
                    activityTaskRefreshLayout.finishRefresh(true);
                    isRef = false;
                }

                totalReturnBeanList = taskTotalBean.getData().getList();
                Logger.i(printing, "totalReturnBeanList-->" + JSON.toJSONString(totalReturnBeanList));
                int surNumber = totalReturnBeanList.size();
                if (surNumber > 0) {
                    data = "";
                    totalReturnBeansAll.addAll(totalReturnBeanList);
                    // A new adapter over the whole gathered list is set for each page, which puts
                    // the list back at the top. For later pages it then scrolls near the end: page
                    // 2 with 8 + 8 rows scrolls to position 16 - 5 = 11.
                    taskTotalListAdapter = new TaskTotalListAdapter(totalReturnBeansAll, this);
                    taskList.setAdapter(taskTotalListAdapter);
                    //实现滚动
                    if (pageIndex > 1)
                        taskList.scrollToPosition(taskTotalListAdapter.getItemCount() - 5);
                    taskTotalListAdapter.notifyDataSetChanged();

                } else {
                    // An empty page still leaves any earlier rows on screen but stops further
                    // scroll loading.
                    data = noData;
                }

                if (totalReturnBeansAll != null && totalReturnBeansAll.size() > 0) {
                    // The click listener is set again because each page creates a new adapter. A
                    // tap opens TaskTotalDetailsActivity with that row's taskId and taskType.
                    taskTotalListAdapter.setOnItemClickListener(new TaskTotalListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TaskTotalReturnBean resultsReturnBean, View view, int position) {
                            long taskId = resultsReturnBean.getId();
                            int taskType = resultsReturnBean.getTaskType();
                            Bundle bundle = new Bundle();
                            bundle.putLong("taskId", taskId);
                            bundle.putInt("taskType", taskType);
                            openActivity(TaskTotalDetailsActivity.class, bundle, false);
                        }
                    });
                } else {
                    // The gathered list is empty here, meaning the first page had no rows, so the
                    // empty view replaces the list.
                    activityTaskRefreshLayout.setVisibility(View.GONE);
                    llIsTaskShow.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                data = noData;
                showToast2(msg);
                break;
            default:
                break;
        }
    }





}
