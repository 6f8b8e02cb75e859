/*
 * Shows a paged, searchable list of print records. A search click or a pull-to-refresh clears the
 * accumulated list, resets the page to 1 and sends request code searchRequestCode through the base
 * class; scrolling to the bottom sends the same request for the next page. getApiServiceMethod
 * builds the call from the text field and the fixed filter fields, and replies come back through
 * putNetSuccessMethod or putNetFailureMethod. Three fields carry state between these paths: data
 * stops paging once it holds the no-data marker, isRef tells a reply to close the refresh
 * indicator, and isLoading blocks more page requests until a reply arrives.
 */
package com.qn.millennium.activity.print;

import android.os.Build;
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
import com.qn.millennium.adapter.print.PrintTotalListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.print.PleasePrintBean;
import com.qn.millennium.bean.print.PrintInfoList;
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

public class PrintSearchActivity extends BaseActivity {

    /**
     * Replaced by a new adapter over printInfoListsAll each time a non-empty page arrives.
     */
    private PrintTotalListAdapter printTotalListAdapter;
    private String token;
    /**
     * One-based page number sent with each request; search and refresh reset it to 1, and a bottom
     * scroll adds 1.
     */
    private int pageIndex = 1;
    /**
     * Holds either "" or noData. While it equals noData, bottom scrolls send no request; only a
     * non-empty page sets it back to "".
     */
    private String data = "";
    private String noData = "无数据";
    /**
     * A null response body serializes to this text, so a match is treated like an empty reply.
     */
    private String interfaceReturn = "null";

    /**
     * Passed to getRequest and checked in getApiServiceMethod and both reply handlers, so those
     * methods act only on the search call.
     */
    private int searchRequestCode = 215;

    /**
     * Rows asked for per page, sent with every search request.
     */
    private int pageSize = 8;
    /**
     * Set by search and refresh; a reply handler that finishes the refresh indicator clears it
     * again.
     */
    boolean isRef = false;
    /**
     * Set only by the scroll path and cleared by both reply handlers, so a bottom scroll can move
     * the page forward only once per reply.
     */
    private boolean isLoading = false;
    private String tag = "PrintSearchActivity";



    /**
     * Latest page only; it is overwritten by each successful reply.
     */
    private List<PrintInfoList> printInfoLists = new ArrayList<>();
    /**
     * All pages so far. Search and refresh swap in a new empty list, so earlier results drop out
     * before page 1 is appended.
     */
    private List<PrintInfoList> printInfoListsAll = new ArrayList<>();


    /**
     * Overwritten from the text field each time a request is built.
     */
    private String keyword = "";
    /**
     * Never changed here, so every request sends these filters as empty strings.
     */
    private String start = "";
    private String end = "";
    private String applicantDepartment = "";
    private String status = "";

    /**
     * Substring looked for in the failure's text to choose the connection-error toast over the
     * generic one.
     */
    private String noNetwork = "No address associated with hostname";
    /**
     * Latest text of the search box, used only to show or hide the clear icon.
     */
    private String isWorld;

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

    /**
     * Sets a white status bar. On API 23 and above it also lays the window out fullscreen with the
     * light-status-bar flag, so the status icons draw dark. It then returns the layout to use.
     */
    @Override
    protected int getLayoutId() {
        //黑色状态栏图标、白色状态栏背景
        setTranslucentStatus(R.color.white);
        // Android SDK >= 23  设置状态栏字体颜色   黑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return R.layout.activity_task_search_name;
    }

    @Override
    protected void initValues() {
        // Read once at setup and sent with every search request.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        activityTaskRefreshLayout.setEnableOverScrollBounce(false);
        activityTaskRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityTaskRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Automatic load-more is switched off; paging is driven by the scroll listener below.
        activityTaskRefreshLayout.setEnableAutoLoadMore(false);
        // Refresh does the same reset as the search button, and then sets isRef so the reply
        // closes the indicator.
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //初始化
                printInfoListsAll = new ArrayList<>();
                pageIndex = 1;
                isRef = true;
                getRequest(searchRequestCode, Api.URL_BASE);
            }
        });

        taskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll event at the bottom; isLoading keeps pageIndex from
                // advancing again before a reply comes back.
                if (isSlideToBottom(recyclerView) && !data.equals(noData) && !isLoading) {
                    // After page 1 has loaded, the first bottom scroll asks for page 2. Further
                    // scrolls are ignored until the page 2 reply clears isLoading.
                    pageIndex = pageIndex + 1;
                    isLoading = true;
                    // The next page uses the same request as the search itself.
                    getRequest(searchRequestCode, Api.URL_BASE);
                    LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                }
            }
        });

    }

    @Override
    protected void initData() {

        etChoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Appending "" turns the CharSequence into a String for the emptiness check.
                isWorld = charSequence + "";
                if (StringUtils.isEmpty(isWorld)) {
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

    /**
     * Back views close the keyboard before finishing. The search button resets the paging state
     * and requests page 1. The clear icon empties the field.
     */
    @OnClick({R.id.rlback, R.id.btnChoice, R.id.imgTaskShut, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.btnChoice:
                //初始化
                printInfoListsAll = new ArrayList<>();
                pageIndex = 1;
                isRef = true;
                getRequest(searchRequestCode, Api.URL_BASE);
                break;
            case R.id.imgTaskShut:
                // Emptying the field fires onTextChanged, which hides this icon.
                etChoice.setText("");
                break;
        }
    }

    /**
     * Treats the list as at its end when the visible extent plus the scrolled offset reaches the
     * total range. For example, extent 800, offset 1200 and range 2000 give true. A list shorter
     * than the view has offset 0 and extent at least the range, so it also counts as at the
     * bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 请求网络
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int method) {
        if (method == searchRequestCode) {
            // The keyword is read when the call is built, not when paging started, so a page
            // request uses whatever text the field holds at that moment.
            keyword = etChoice.getText().toString().trim();
            return apiService.searchSignList(token, keyword, start, end, applicantDepartment, status, pageIndex, pageSize);
        }
        // Request codes other than the search code are left to the base class.
        return super.getApiServiceMethod(apiService, method);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == searchRequestCode) {
            // Cleared before any early return, so a later bottom scroll can request again.
            isLoading = false;
            String s = JSON.toJSONString(response.body());
            Logger.i(tag + "json==215>" + s);
            // An empty or null body marks the end of data and closes a pending refresh as failed.
            if (s.isEmpty() || StringUtils.isEmpty(s) || s.equals(interfaceReturn)) {
                data = noData;
                if (isRef) {
                    activityTaskRefreshLayout.finishRefresh(false);
                    isRef = false;
                }
                return;
            }
            PleasePrintBean pleasePrintBean = JSON.parseObject(s, PleasePrintBean.class);
            String msg = pleasePrintBean.getMsg();
            int result = pleasePrintBean.getResult();
            // A result of -1 closes the refresh as failed and shows the message. A result of 0
            // swaps the list for the empty view. A result of 1 appends the page. A result of 2
            // ends paging with a message. Any other value is ignored.
            switch (result) {
                case -1:
                    if (isRef) {
                        activityTaskRefreshLayout.finishRefresh(false);
                        isRef = false;
                    }
                    showToast2(msg);
                    break;
                case 0:
                    data = noData;
                    activityTaskRefreshLayout.setVisibility(View.GONE);
                    llIsTaskShow.setVisibility(View.VISIBLE);
                    showToast(msg);
                    break;
                case 1:
                    printInfoLists = pleasePrintBean.getData().getList();
                    activityTaskRefreshLayout.setVisibility(View.VISIBLE);
                    llIsTaskShow.setVisibility(View.GONE);
                    if (isRef) {
                        activityTaskRefreshLayout.finishRefresh(true);
                        isRef = false;
                    }
                    Logger.i(tag + "totalReturnBeanList-->" + JSON.toJSONString(printInfoLists));
                    // An empty page stops further paging but leaves earlier pages on screen.
                    if (printInfoLists.size() <= 0) {
                        data = noData;
                    } else {
                        data = "";
                        // The page is appended to the accumulated list before the adapter is
                        // rebuilt over it.
                        printInfoListsAll.addAll(printInfoLists);
                        printTotalListAdapter = new PrintTotalListAdapter(printInfoListsAll, this);
                        //设置数据
                        taskList.setAdapter(printTotalListAdapter);
                        //加载更多时滚动到新数据附近
                        if (pageIndex > 1) {
                            // For example, a second page of 8 rows gives 16 items, so the list
                            // scrolls to position 11.
                            int len = printTotalListAdapter.getItemCount();
                            taskList.scrollToPosition(len - 5);
                        }
                        //刷新数据
                        printTotalListAdapter.notifyDataSetChanged();
                    }
                    // Reached with an empty accumulated list only when the first page came back
                    // empty; in that case the empty view is shown instead of the list.
                    if (printInfoListsAll != null && printInfoListsAll.size() > 0) {
                        printTotalListAdapter.setOnItemClickListener(new PrintTotalListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(PrintInfoList printInfoList, View view, int position) {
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
                default:
                    break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == searchRequestCode) {
            // Cleared here too, so a failed page request does not block later scrolls.
            isLoading = false;
            if (isRef) {
                activityTaskRefreshLayout.finishRefresh(false);
                isRef = false;
            }
            // The Throwable's string form, which includes its message, is what gets searched for
            // the no-connection text.
            String s = t + "";
            Logger.i(tag + "215-->" + s);
            if (s.contains(noNetwork)) {
                showToast("网络连接异常");
            } else {
                showToast("网络请求失败");
            }
        }
    }
}
