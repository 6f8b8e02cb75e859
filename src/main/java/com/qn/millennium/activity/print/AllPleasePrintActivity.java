/*
 * Shows a paged, filterable list of every print request, fetched as request code 215, and sends
 * taps on rows and toolbar buttons to the signing, details, search or creation screens. Each code
 * passed to getRequest is mapped to a service call in getApiServiceMethod, and its reply comes
 * back to putNetSuccessMethod or putNetFailureMethod under the same code, which hands it to a
 * per-code handler. Filter values live in on-screen text views and are copied into the query
 * fields by msg() just before each list request is built. Pull-to-refresh, the bottom-scroll
 * listener and the filter pickers share the paging state (pageIndex, data, isLoading, isRef and
 * printInfoListsAll). The seal reply sets isData, which later decides whether a row awaiting
 * signature opens the signing screen.
 */
package com.qn.millennium.activity.print;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.print.PrintTotalListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.DeptBean;
import com.qn.millennium.bean.print.PleasePrintBean;
import com.qn.millennium.bean.print.PrintInfoList;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.LogUtils;
import com.qn.millennium.utils.NetUtil;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerGridWindowTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AllPleasePrintActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.task_img_load)
    ImageView taskImgLoad;
    @BindView(R.id.imgTaskSearch)
    ImageView imgTaskSearch;
    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.activity_task_refreshLayout)
    SmartRefreshLayout activityTaskRefreshLayout;
    @BindView(R.id.taskList)
    RecyclerView taskList;
    @BindView(R.id.llTasj)
    LinearLayout llTasj;
    @BindView(R.id.llIsTaskShow)
    LinearLayout llIsTaskShow;
    /**
     * Start-date picker, rebuilt by staTime() on every tap of the start-time row; its custom
     * confirm button reads the selection back through this field.
     */
    private TimePickerView pvDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.llDept)
    LinearLayout llDept;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.tvApplicationDepartment)
    TextView tvApplicationDepartment;
    @BindView(R.id.llApplicationDepartment)
    LinearLayout llApplicationDepartment;

    /**
     * Read from preferences in initValues. userType 1 leads to personal verification and messages,
     * 2 to enterprise ones, and any other value makes the add button do nothing.
     */
    private int userType;
    private long userId;
    private String token;


    /**
     * Query state for request 215: pageIndex starts at 1 and grows by one per bottom scroll, and
     * pageSize stays 8 rows. msg() overwrites start, end, applicantDepartment and status each time
     * the request is built; keyword is never changed here and is sent empty.
     */
    private int pageIndex = 1;
    private int pageSize = 8;
    private String keyword = "";
    private String start = "";
    private String end = "";
    private String applicantDepartment = "";
    private String status = "";

    /**
     * Paging stop marker. It equals noData once a reply reports no more rows, and a filter change
     * resets it to an empty string.
     */
    private String data = "";

    /**
     * End-date picker built by enTime(). Inside staTime a local Calendar with the same name hides
     * this field.
     */
    private TimePickerView endDate;
    /**
     * True while the time panel llTime is shown. The department row toggles it, and the other
     * filter actions clear it.
     */
    private boolean isTime;
    /**
     * Request codes passed to getRequest and matched in getApiServiceMethod and the result
     * callbacks: 205 seal list, 215 print list page, 217 department list, 94 personal
     * verification, 100 enterprise verification.
     */
    private int judge215 = 215;
    private int judge217 = 217;
    private int judge205 = 205;
    private int judge94 = 94;
    private int judge100 = 100;
    private String nullValue = "null";
    private String noData = "无数据";
    private String applicantDep = "申请部门";
    private String state = "状态";
    private String whole = "全部";
    private String tag = "AllPleasePrint";
    /**
     * isRef marks a pull-to-refresh in progress, so the refresh header is finished once. isLoading
     * blocks further page requests until the current 215 call succeeds or fails.
     */
    private boolean isRef;
    private boolean isLoading;
    /**
     * judge1 serves both as user type 1 and as the success result of the personal verification
     * reply.
     */
    private int judge1 = 1;
    private int judge2 = 2;

    /**
     * Status labels shown in the status popup. The chosen label is copied into tvStatus and sent
     * as the status filter.
     */
    private List<Object> statusList = new ArrayList<>();
    /**
     * printInfoLists holds only the latest page. printInfoListsAll accumulates pages and backs the
     * adapter, and it is replaced by a fresh list whenever paging restarts at page 1.
     */
    private List<PrintInfoList> printInfoLists = new ArrayList<>();
    private List<PrintInfoList> printInfoListsAll = new ArrayList<>();
    /**
     * Department names for the popup, with 全部 at index 0 after a successful 217 reply.
     */
    private List<String> depStrList = new ArrayList<>();
    /**
     * Compared with each row's user sign status to choose between the signing screen and the
     * details screen.
     */
    private String toBeSigned = "待签字";

    /**
     * Epoch milliseconds of the picked start and end dates. 0 means none has been picked since the
     * screen opened.
     */
    private long startTime;
    private long endTime;
    /**
     * Set from the seal-list reply: true on result 1, false on result 0. It stays false if the
     * reply never arrives.
     */
    private boolean isData;
    private PrintTotalListAdapter printTotalListAdapter;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // On API 23 and later the content is laid out under the status bar, and the status bar
        // icons turn dark to suit the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_all_please_print;
    }

    @Override
    protected void initValues() {
        // User identity and token are read before any request, because the service calls in
        // getApiServiceMethod pass the token.
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        token = preferencesUtils.getStringValue(Api.TOKEN);

        rlTaskSearch.setVisibility(View.VISIBLE);
        tvTitle.setText("所有请印单");

        statusList.add("全部");
        statusList.add("审批中");
        statusList.add("审批完成");
        statusList.add("待签字");
        statusList.add("已签字");

        // Three requests go out together: the seal list (sets isData), the first list page and the
        // department list (fills the department popup). Each reply is handled on its own as it
        // arrives.
        getRequest(judge205,Api.URL_BASE);
        getRequest(judge215, Api.URL_BASE);
        getRequest(judge217, Api.URL_BASE);


    }

    @Override
    protected void initData() {
        setAddIcon();

        taskList.setLayoutManager(new LinearLayoutManager(AllPleasePrintActivity.this));
        taskList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Automatic load-more is off; the scroll listener below drives paging instead. Content is
        // disabled while a refresh or load runs.
        activityTaskRefreshLayout.setEnableOverScrollBounce(false);
        activityTaskRefreshLayout.setDisableContentWhenRefresh(true);
        activityTaskRefreshLayout.setDisableContentWhenLoading(true);
        activityTaskRefreshLayout.setEnableAutoLoadMore(false);
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("activity", "下拉刷新");
                // The refresh reloads only when the signal check reports a strong connection. It
                // then drops the accumulated rows and restarts at page 1. data is left as is, and
                // the reply sets it again.
                NetUtil.signal(AllPleasePrintActivity.this, new NetUtil.SignalStrengthLietener() {

                    @Override
                    public void strong(String level, int signalStrength) {
                        printInfoListsAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        getRequest(judge215, Api.URL_BASE);
                    }

                    @Override
                    public void weak(String level, int signalStrength) {
                        // Weak signal and no connection both fail the refresh header and clear
                        // isRef; no request is sent.
                        showToast("网络连接异常");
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

        //上拉加载
        taskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The bottom check fires on every scroll callback while at the bottom, so a new
                // page is requested only when no page request is still pending. Paging stops only
                // once a handler sets data to noData, which happens on result 0, result 2 or an
                // empty page.
                if (isSlideToBottom(recyclerView) && !(data.equals(noData)) && !isLoading) {
                    // isLoading is set before the request and cleared in both result callbacks for
                    // code 215.
                    isLoading = true;
                    pageIndex++;
                    getRequest(judge215, Api.URL_BASE);
                    LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                }

            }
        });
    }

    /**
     * @return 判断是否滑动到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The bottom is reached when the visible extent plus the scrolled offset covers the whole
        // scroll range. For example, range 2000, extent 800 and offset 1200 give 2000 >= 2000,
        // which counts as the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Maps each request code to its service call; any other code falls through to the base
        // class.
        if (requestCode == judge205){
            return myService.selectAllSeal(token);
        }
        if (requestCode == judge215) {
            // msg() runs while the call is built, so every list request carries what the filter
            // views show at that moment.
            msg();
            return myService.searchSignList(token, keyword, start, end, applicantDepartment, status, pageIndex, pageSize);
        }
        if (requestCode == judge217) {
            return myService.getSignDepartmentList(token);
        }
        if (requestCode == judge94) {
            return myService.personalVerRes(token, userId);
        }
        if (requestCode == judge100) {
            return myService.entVerRes(token, userId);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    private void msg() {
        // The date texts are sent exactly as displayed, so an empty view sends an empty bound.
        // Only the placeholder labels 部门/分公司 and 状态 become an empty filter; any other label text,
        // 全部 included, is sent unchanged.
        start = tvStartTime.getText().toString();
        end = tvEndTime.getText().toString();
        applicantDepartment = tvApplicationDepartment.getText().toString();
        if ("部门/分公司".equals(applicantDepartment)) applicantDepartment = "";
        status = tvStatus.getText().toString();
        if (status.equals(state)) status = "";
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // Each handler checks its own request code, so only the handler for that code acts on a
        // given reply.
        super.putNetSuccessMethod(call, response, requestCode);
        handleSealListResult(response,requestCode);
        if (requestCode == judge215) {
            // The body is serialized back to a JSON string and then parsed into a typed bean. A
            // missing body serializes to the text null, which is skipped.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==215>" + json);
            // isLoading is cleared before parsing, so a reply with any result reopens paging.
            isLoading = false;
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                handlePrintListResult(json);

            }
            // Finishes the refresh for replies that handlePrintListResult did not finish, such as
            // results -1, 0 and 2 or an empty body.
            if (isRef) {
                activityTaskRefreshLayout.finishRefresh();
                isRef = false;
            }
        }
        if (requestCode == judge217) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==217>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                handleDeptListResult(json);

            }
        }
        checkPersonalVerifyResult(response, requestCode);

        if (requestCode == judge100) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json100==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                checkEnterpriseVerifyResult(json);
            }
        }
    }

    private void checkPersonalVerifyResult(Response<Object> response, int requestCode) {
        // On result 1 the create screen opens. Any other result asks the user to complete
        // real-name verification in the personal center.
        if (requestCode == judge94) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json94==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
                int result = certificationBean.getResult();
                if (result == judge1) {
                    openActivity(CreatePleasePrintActivity.class, false);
                } else {
                    showToast("请到个人中心进行实名认证");
                }

            }
        }
    }

    private void handleSealListResult(Response<Object> response, int requestCode) {
        // Only results 0 and 1 change isData; other values leave it as it was.
        if (requestCode == judge205){
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json205==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                AllSealsBean allSealsBean = JSON.parseObject(json, AllSealsBean.class);
                int result = allSealsBean.getResult();
                switch (result){
                        case 0:
                            isData = false;
                            break;
                        case 1:
                            isData = true;
                            break;
                }
            }
        }
    }


    private void checkEnterpriseVerifyResult(String json) {
        // Enterprise counterpart of the personal check: result 1 opens the create screen, and
        // anything else points the user to the enterprise center for verification.
        CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
        int result = certificationBean.getResult();
        if (result == 1) {
            openActivity(CreatePleasePrintActivity.class, false);
        } else {
            showToast("请到企业中心进行实名认证");
        }
    }

    private void handlePrintListResult(String json) {
        // Result codes: -1 only shows the message. 0 means no records, so paging stops and the
        // empty view replaces the list. 1 carries a page. 2 stops paging and shows the message
        // while keeping the current list.
        PleasePrintBean pleasePrintBean = JSON.parseObject(json, PleasePrintBean.class);
        String msg = pleasePrintBean.getMsg();
        int result = pleasePrintBean.getResult();
        switch (result) {
            case -1:
                showToast2(msg);
                break;
            case 0:
                data = noData;
                activityTaskRefreshLayout.setVisibility(View.GONE);
                llIsTaskShow.setVisibility(View.VISIBLE);
                showToast(msg);
                break;
            case 1:
                // With result 1 the list view is shown again, even if this page turns out to be
                // empty.
                printInfoLists = pleasePrintBean.getData().getList();
                activityTaskRefreshLayout.setVisibility(View.VISIBLE);
                llIsTaskShow.setVisibility(View.GONE);
                if (isRef) {
                    activityTaskRefreshLayout.finishRefresh(true);
                    isRef = false;
                }
                Logger.i(tag + "totalReturnBeanList-->" + JSON.toJSONString(printInfoLists));
                // An empty page ends paging but keeps the rows already loaded.
                if (printInfoLists.size() <= 0) {
                    data = noData;
                } else {
                    data = "";
                    printInfoListsAll.addAll(printInfoLists);
                    // Every non-empty page builds a new adapter over the whole accumulated list
                    // instead of appending to the old one.
                    printTotalListAdapter = new PrintTotalListAdapter(printInfoListsAll, this);
                    taskList.setAdapter(printTotalListAdapter);

                    // For later pages the list scrolls to itemCount minus 5. For example, if the
                    // adapter reports 16 items after page 2, it scrolls to position 11, near where
                    // page 1 ended.
                    if (pageIndex > 1) {
                        int itemCount = printTotalListAdapter.getItemCount();
                        taskList.scrollToPosition(itemCount - (pageSize - 3));
                    }
                    printTotalListAdapter.notifyDataSetChanged();
                }

                // The click listener is attached to the current adapter. When nothing has been
                // loaded at all, the empty view is shown instead.
                if (printInfoListsAll != null && printInfoListsAll.size() > 0) {
                    printTotalListAdapter.setOnItemClickListener(new PrintTotalListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(PrintInfoList printInfo, View view, int position) {
                            long id = printInfo.getId();
                            // A row awaiting the user's signature opens the signing screen only if
                            // the seal reply returned result 1. Otherwise the user is told to set
                            // up a signature (user type 1) or a seal (user type 2). Any other row
                            // opens the details screen, and both screens receive the row id as
                            // signId.
                            if (printInfo.getUserSignStatus().equals(toBeSigned)) {
                                if (isData){
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("signId", id);
                                    openActivity(SignActivity.class, bundle, false);
                                }else{
                                    if (userType == judge1) {
                                        showToast("请到个人中心进行签名设置");
                                    } else if (userType == judge2) {
                                        showToast("请到企业中心进行签章设置");
                                    }
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putLong("signId", id);
                                openActivity(PleasePrintDetailsActivity.class, bundle, false);
                            }
                        }
                    });
                } else {
                    activityTaskRefreshLayout.setVisibility(View.GONE);
                    llIsTaskShow.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                data = noData;
                showToast2(msg);
                break;
        }
    }

    private void handleDeptListResult(String json) {
        DeptBean deptBean = JSON.parseObject(json, DeptBean.class);
        int result = deptBean.getResult();
        String msg = deptBean.getMsg();
        // Results -1, 0 and 2 only show the message and leave the previous department list in
        // place.
        switch (result) {
            case -1:
            case 0:
                showToast(msg);
                break;
            case 1:
                depStrList.clear();
                List<String> data = deptBean.getData();
                // Null entries and the literal text null become empty strings, so every entry can
                // be shown; 全部 is then inserted at the front.
                for (int i = 0; i < data.size(); i++) {
                    String s = data.get(i);
                    if (s == null || s.equals(nullValue)) {
                        s = "";
                    }
                    depStrList.add(s);
                }
                depStrList.add(0, whole);
                break;
            case 2:
                showToast(msg);
                break;
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Failures are only logged, except for code 215, which also reopens paging and fails a
        // pending refresh.
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge205){
            String s = t + "";
            Logger.i(tag + "205==>"+s);
        }
        if (requestCode == judge215) {
            String s = t + "";
            Logger.i(tag + "215==>" + s);
            isLoading = false;
            if (isRef) {
                activityTaskRefreshLayout.finishRefresh(false);
                isRef = false;
            }
        }
        if (requestCode == judge217) {
            String s = t + "";
            Logger.i(tag + "217==>" + s);
        }
        if (requestCode == judge94) {
            String s = t + "";
            Logger.i(tag + "94==>" + s);
        }
    }

    @OnClick({R.id.llApplicationDepartment, R.id.rlback, R.id.rlAddFile, R.id.rlTaskSearch, R.id.llDept, R.id.llStatus, R.id.rlStartTime, R.id.rlEndTime, R.id.btnSureSelector, R.id.btnCancelSelector, R.id.imgBtnBack, R.id.imgAddFile, R.id.imgTaskSearch})
    public void onClick(View view) {
        // The back, add, search and filter controls share this handler; each row and its icon
        // perform the same action.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddFile:
            case R.id.imgAddFile:
                // Adding a request first checks real-name verification for the user's type, and
                // the create screen opens from that reply.
                if (userType == judge1) {
                    getRequest(judge94, Api.URL_BASE);
                } else if (userType == judge2) {
                    getRequest(judge100, Api.URL_BASE);
                }
                break;
            case R.id.rlTaskSearch:
            case R.id.imgTaskSearch:
                openActivity(PrintSearchActivity.class, false);
                break;
            case R.id.llDept:
                // The department row toggles the time filter panel.
                if (isTime) {
                    llTime.setVisibility(View.GONE);
                    isTime = false;
                } else {
                    llTime.setVisibility(View.VISIBLE);
                    isTime = true;
                }
                break;
            case R.id.llStatus:
                isTime = false;
                llTime.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                // A new popup is built on every tap, anchored under llTasj and as wide as it. The
                // label turns green while the popup is open, and dismissListener2 restores its
                // colour.
                statusListPopWindow = new SpinerGridWindowTask<>(this, statusList, itemClickListener2, popPosition2);
                statusListPopWindow.setOnDismissListener(dismissListener2);
                statusListPopWindow.setIsVisi(true);
                statusListPopWindow.setWidth(llTasj.getWidth());
                statusListPopWindow.showAsDropDown(llTasj);
                break;
            case R.id.rlStartTime:
                staTime();
                break;
            case R.id.rlEndTime:
                enTime();
                break;
            case R.id.btnSureSelector:
                llTime.setVisibility(View.GONE);
                isTime = false;
                // Confirming the time panel restarts paging from page 1 with an empty accumulated
                // list; msg() picks up the new dates when the request is built.
                printInfoListsAll = new ArrayList<>();
                data = "";
                pageIndex = 1;
                getRequest(judge215, Api.URL_BASE);
                break;
            case R.id.btnCancelSelector:
                // Only the displayed dates are cleared. startTime and endTime keep their last
                // values for the range checks in the pickers.
                tvStartTime.setText("");
                tvEndTime.setText("");
                llTime.setVisibility(View.GONE);
                isTime = false;
                break;
            case R.id.llApplicationDepartment:
                isTime = false;
                llTime.setVisibility(View.GONE);
                // More than one entry is required because index 0 is the added 全部. Before the 217
                // reply arrives the list is empty, and the tap does nothing but close the time
                // panel.
                if (depStrList != null && depStrList.size() > 1) {
                    tvApplicationDepartment.setTextColor(ContextCompat.getColor(this, R.color.green));
                    depPopWindow = new SpinerGridWindowTask<>(this, depStrList, itemClickListener3, popPosition3);
                    depPopWindow.setOnDismissListener(dismissListener3);
                    depPopWindow.setIsVisi(true);
                    depPopWindow.setWidth(llTasj.getWidth());
                    depPopWindow.showAsDropDown(llTasj);
                }
                break;
        }
    }

    /**
     * 部门
     */
    private SpinerGridWindowTask<String> depPopWindow;
    /**
     * Index of the last chosen department, passed into the next department popup's constructor.
     */
    private int popPosition3;

    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvApplicationDepartment.setTextColor(ContextCompat.getColor(AllPleasePrintActivity.this, R.color.wallet));

        }
    };

    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            depPopWindow.dismiss();
            // The chosen name becomes the filter text. Choosing 全部 sends 全部 as the department,
            // because msg() clears only the placeholder.
            tvApplicationDepartment.setText("" + depStrList.get(position));

            printInfoListsAll = new ArrayList<>();
            data = "";
            pageIndex = 1;
            popPosition3 = position;
            getRequest(judge215, Api.URL_BASE);

        }
    };

    /**
     * 状态
     */
    private SpinerGridWindowTask<Object> statusListPopWindow;
    /**
     * Index of the last chosen status, passed into the next status popup's constructor.
     */
    private int popPosition2;

    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvStatus.setTextColor(ContextCompat.getColor(AllPleasePrintActivity.this, R.color.wallet));

        }
    };

    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            statusListPopWindow.dismiss();
            // The chosen label becomes the status filter, and paging restarts from page 1 with an
            // empty accumulated list.
            tvStatus.setText("" + statusList.get(position));

            printInfoListsAll = new ArrayList<>();
            data = "";
            pageIndex = 1;
            popPosition2 = position;
            getRequest(judge215, Api.URL_BASE);

        }
    };


    /**
     * 开始时间
     */
    private void staTime() {
        // Builds a year-month-day picker for dates up to now, with no lower bound.
        Date date = new Date(System.currentTimeMillis());//获取当前时间
//时间选择器，设置选择范围
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);

        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date, 1));
                // The gap is counted in whole days with integer division, which truncates toward
                // zero. An end 2 days before the start gives -2 and is rejected, but an end 12
                // hours before gives 0 and is accepted. A rejected start still stays in startTime;
                // only its text is cleared.
                if (endTime != 0){
                    long l = (endTime -startTime) / (24 * 60 * 60  * 1000);
                    Logger.e("TAGtet-->"+ l);
                    if (l<0){
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        // Follow the ids, not the variable names: tvTimeSure commits the wheel
                        // value through returnData, which fires onTimeSelect, and then closes;
                        // tvTimeCancel only closes.
                        TextView tvSubmit = v.findViewById(R.id.tvTimeCancel);
                        TextView ivCancel = v.findViewById(R.id.tvTimeSure);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false) //是否显示为对齐样式
                .setRangDate(null, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * 结束时间
     */
    private void enTime() {


        Date date = new Date(System.currentTimeMillis());//获取当前时间
//选中的时间
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
//开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The picker spans from the start of 1900
        // to the start of 2100 and opens on today.
        startDate.set(1900, 0, 1);
//结束时间
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2100, 0, 1);


        //时间选择器
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // endTime is stored before the check, so a rejected end is still used by the next
                // start-time check. If no start has been picked, startTime is 0 and any date after
                // the epoch passes.
                endTime = date.getTime();
                long l = (endTime -startTime) / (24 * 60 * 60  * 1000);
                if (l<0){
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                }else {
                    tvEndTime.setText("" + getTime(date, 1, true));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        TextView tvSubmit = v.findViewById(R.id.tvTimeCancel);
                        TextView ivCancel = v.findViewById(R.id.tvTimeSure);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false) //是否显示为对齐样式
                .setDate(selectedDate)
                .setRangDate(startDate, maxDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }
}
