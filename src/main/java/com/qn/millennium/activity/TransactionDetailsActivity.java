/*
 * Shows the signed-in user's transaction records page by page, with income, expenditure and net
 * totals, and lets the user filter them by direction (all, income, expenditure), by order source
 * and by a date range. Loads start with getRequestAliPay(judge196). For that code,
 * getApiServiceMethod builds the selOrderNoRecord call from the current filter fields, and
 * putNetSuccessMethod or putNetFailureMethod handles the reply. Changing a filter, pulling to
 * refresh and coming back to the screen all reset to page 1 with a fresh list, while scrolling to
 * the bottom asks for the next page. The shared fields inexType, orderSource, start, end and
 * pageIndex are read at the moment the call is built, so each handler sets them before it issues
 * the request.
 */
package com.qn.millennium.activity;

import android.os.Build;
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
import com.qn.millennium.adapter.TransactionDetailsAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.TransactionInformationBean;
import com.qn.millennium.bean.TransactionRecordBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.LogUtils;
import com.qn.millennium.utils.NetUtil;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.widget.SpinerProfePopWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionDetailsActivity extends BaseActivity {


    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.task_img_load)
    ImageView taskImgLoad;
    @BindView(R.id.activity_task_refreshLayout)
    SmartRefreshLayout activityTaskRefreshLayout;
    @BindView(R.id.taskList)
    RecyclerView taskList;
    @BindView(R.id.rlInExp)
    RelativeLayout rlInExp;
    @BindView(R.id.rlCategory)
    RelativeLayout rlCategory;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvExpenditure)
    TextView tvExpenditure;
    @BindView(R.id.tvAmountTo)
    TextView tvAmountTo;
    @BindView(R.id.llIsTaskShow)
    LinearLayout llIsTaskShow;
    @BindView(R.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R.id.llDateAll)
    LinearLayout llDateAll;
    @BindView(R.id.llDateStart)
    LinearLayout llDateStart;
    @BindView(R.id.llDateEnd)
    LinearLayout llDateEnd;
    @BindView(R.id.llTransCategory)
    LinearLayout llTransCategory;
    @BindView(R.id.tvTransCategory)
    TextView tvTransCategory;
    /**
     * Dropdowns for the direction list; mSpinerProfePopWindow is rebuilt on every open and is
     * dismissed by itemClickListener2 once an item is chosen.
     */
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow1;
    //放了类型的集合
    private List<String> professList;
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;
    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;

    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvFgLibrarySelectMenuFee;
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvFgLibrarySelectMenuFormat;
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvFgLibrarySelectMenuPraise;
    @BindView(R.id.ll_fg_library_select_menu_praise)
    View ll_fg_library_select_menu_praise;
    @BindView(R.id.tv_fg_library_select_menu_time)
    TextView tvFgLibrarySelectMenuTime;
    @BindView(R.id.tvTransCategory_library)
    TextView tvTransCategory_library;

    private String token;
    private long userId;
    private int userType;
    public String queryType = "publish_time";
    public String articleType = "";
    public int queryTypeId;

    public String sort = "";

    public String format = "";

    public int formatId;
    public String isFree = "";
    public int isFreeId;
    public List<Object> selectList = new ArrayList<>();


    /**
     * Request code attached to every transaction-list call; getApiServiceMethod,
     * putNetSuccessMethod and putNetFailureMethod act only when what equals it.
     */
    private int judge196 = 196;
    /**
     * Compared with inexType in dataAva to choose which totals to show; itemClickListener2 assigns
     * inexType these same three values.
     */
    private int judge0 = 0;//全部
    private int judge1 = 1;//支出
    private int judge2 = 2;//收入
    private String nullValue = "null";
    /**
     * One-based page number sent with each request, with pageSize rows per page.
     */
    private int pageIndex = 1;
    private int pageSize = 8;
    /**
     * transactionRecordBeans holds only the latest page, while transactionBeansAll accumulates
     * every page loaded since the last reset and is the list the adapter shows.
     */
    private List<TransactionRecordBean> transactionRecordBeans = new ArrayList<>();
    private List<TransactionRecordBean> transactionBeansAll = new ArrayList<>();
    /**
     * True while a reload from page 1 is pending; dataAva uses it to end the pull-to-refresh
     * animation as successful, and putNetFailureMethod to end it as failed.
     */
    boolean isRef = false;
    /**
     * Set when a next-page request goes out and cleared by either reply; putNetFailureMethod also
     * reads it to tell whether pageIndex was raised for the failed call.
     */
    private boolean isLoadingMore = false;
    /**
     * Becomes noData after an empty page or a result of 0 or 2, which stops further next-page
     * requests; only dataAva receiving a non-empty page sets it back to empty.
     */
    private String data = "";
    private String noData = "无数据";
    /**
     * Labels that itemClickListener2 compares with the chosen text to pick inexType.
     */
    private String income = "收入", expenditure = "支出", whole = "全部";
    private TransactionDetailsAdapter transactionDetailsAdapter;
    private String tag = "TransactionDetails";
    public List<FieldBean> myFieldBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Makes the status bar translucent over white before returning the layout; on API 23 and
        // up, the content is laid out beneath the bar and the light-status-bar flag draws dark
        // icons so they stay visible.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_transaction_details;
    }


    @Override
    protected void initValues() {
        // Session values sent with every request; userId and userType fall back to 0 when nothing
        // is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        tvTitle.setText(getResources().getString(R.string.trans_details));
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activityTaskRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        // Content is blocked during refresh and load so a tap cannot start another filter
        // mid-request; automatic load-more is off because paging is driven by the scroll listener
        // below.
        activityTaskRefreshLayout.setDisableContentWhenRefresh(true);
        activityTaskRefreshLayout.setDisableContentWhenLoading(true);
        activityTaskRefreshLayout.setEnableAutoLoadMore(false);
        activityTaskRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Logger.i("activity", "下拉刷新");
                // The refresh reloads only after NetUtil reports a strong signal. On a weak signal
                // or no connection, the refresh ends as failed and isRef is cleared so no later
                // reply treats itself as a refresh.
                NetUtil.signal(TransactionDetailsActivity.this, new NetUtil.SignalStrengthLietener() {
                    @Override
                    public void strong(String s, int macId) {
                        // The standard reset before a reload: a new list so dataAva's addAll
                        // starts from empty, page 1, and isRef so the reply closes the refresh
                        // indicator. The same steps recur at every filter change below.
                        transactionBeansAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        getRequestAliPay(judge196);
                    }

                    @Override
                    public void weak(String s, int macId) {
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
        taskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled can fire many times near the bottom. Only one next-page request is
                // sent at a time, until a reply sets data to noData.
                if (isSlideToBottom(recyclerView) && !data.equals(noData) && !isLoadingMore) {
                    // pageIndex is raised before the call because getApiServiceMethod reads it
                    // while building the request; putNetFailureMethod lowers it again if this page
                    // fails, so the same page is asked for next time.
                    isLoadingMore = true;
                    ++pageIndex;
                    getRequestAliPay(judge196);
                    LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                }
            }
        });
    }

    /**
     * False until the first onStart, so that first pass does not send a second request alongside
     * the one initData sends.
     */
    private boolean isFirst = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Later starts, such as coming back from another screen, reload page 1 with the current
        // filters.
        if (isFirst) {
            transactionBeansAll = new ArrayList<>();
            pageIndex = 1;
            isRef = true;
            getRequestAliPay(judge196);
        } else {
            isFirst = true;
        }
    }

    @Override
    protected void initData() {
        // Hides the third menu entry; the first two are relabelled as the category and status
        // filters.
        setGone(ll_fg_library_select_menu_praise);
        tvFgLibrarySelectMenuFee.setText("交易分类");
        tvFgLibrarySelectMenuFormat.setText("交易状态");
        // Order matters here: itemClickListener2 reads professList by the clicked position, and
        // these labels must equal whole, income and expenditure for the inexType mapping to match.
        professList = new ArrayList<>();
        professList.add(whole);
        professList.add("收入");
        professList.add("支出");
        professList1 = new ArrayList<>();
        professList1.add(whole);
        professList1.add("项目");
        professList1.add("文库");
        professList1.add("人才咨询");
        // Each category label becomes a FieldBean whose classifyName is what showSubjectPop lists
        // and returns in onSubjectClick.
        for (int i = 0; i < professList1.size(); i++) {
            FieldBean fieldBean = new FieldBean();
            fieldBean.classifyName = professList1.get(i);
            myFieldBeanList.add(fieldBean);
        }
        // First load with default filters: inexType is 0, while start, end and orderSource are
        // still null and are passed to the request as they are.
        getRequestAliPay(judge196);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.llDateStart, R.id.llDateEnd, R.id.llTransCategory, R.id.llTransCategory_library,
            R.id.ll_fg_library_select_menu_fee, R.id.ll_fg_library_select_menu_format, R.id.ll_fg_library_select_menu_praise,
            R.id.ll_library_select_menu_time,
            R.id.tv_library_selecttime_starttime, R.id.tv_library_selecttime_endtime, R.id.tv_library_selecttime_cancel,
            R.id.tv_library_selecttime_confirm, R.id.view_library_selecttime_quit})
    public void onClick(View v) {
        // Two filter interfaces share this handler: the date row with its tvDateStart and
        // tvDateEnd pickers, and the library-style menu with its own start and end panel; both end
        // in the same reset and reload.
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.llDateStart:
                staTime();
                break;
            case R.id.llDateEnd:
                enTime();
                break;
            case R.id.llTransCategory:
                // The popup is rebuilt on each click and sized to the date row so that it lines up
                // under the category text.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, professList, itemClickListener2, true);
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llDateAll.getWidth());
                mSpinerProfePopWindow.showAsDropDown(tvTransCategory);
                break;
            case R.id.llTransCategory_library:
                PopWindowUtils.showSubjectPop(mActivity, tvTransCategory_library, -2, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
                    @Override
                    public void onSubjectClick(FieldBean bean) {
                        try {
                            tvTransCategory_library.setText(bean.classifyName);
                            String mTransCategory_library = tvTransCategory_library.getText().toString();
                            // Maps the chosen label to orderSource: whole gives an empty value, 项目
                            // gives 1, 文库 gives 2 and 人才咨询 gives 3. A label outside these leaves
                            // the previous orderSource in place.
                            if (mTransCategory_library.equals(whole)) {
                                orderSource = "";
                            } else if (mTransCategory_library.equals("项目")) {
                                orderSource = "1";
                            } else if (mTransCategory_library.equals("文库")) {
                                orderSource = "2";
                            } else if (mTransCategory_library.equals("人才咨询")) {
                                orderSource = "3";
                            }
                            transactionBeansAll = new ArrayList<>();
                            pageIndex = 1;
                            isRef = true;
                            getRequestAliPay(judge196);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_fg_library_select_menu_fee:
                // Closes the time panel first so that only one filter interface is open at a time.
                setGone(llLayoutLibrarySelecttime);
                PopWindowUtils.showSubjectPop(mActivity, llLibrarySelectMenu, -2, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
                    @Override
                    public void onSubjectClick(FieldBean bean) {
                        try {
                            tvFgLibrarySelectMenuFee.setText(bean.classifyName);
                            String fee = tvFgLibrarySelectMenuFee.getText().toString();
                            // Same label-to-orderSource mapping as the category popup above, but
                            // the label is shown on the menu's first entry.
                            if (fee.equals(whole)) {
                                orderSource = "";
                            } else if (fee.equals("项目")) {
                                orderSource = "1";
                            } else if (fee.equals("文库")) {
                                orderSource = "2";
                            } else if (fee.equals("人才咨询")) {
                                orderSource = "3";
                            }
                            transactionBeansAll = new ArrayList<>();
                            pageIndex = 1;
                            isRef = true;
                            getRequestAliPay(judge196);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_fg_library_select_menu_format:
                setGone(llLayoutLibrarySelecttime);
                // Same direction dropdown as the date row, anchored and sized to the menu bar
                // instead.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, professList, itemClickListener2, true);
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llLibrarySelectMenu.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llLibrarySelectMenu);
                break;
            case R.id.ll_library_select_menu_time:
                // Toggles the time panel; nothing is queried until confirm or cancel is pressed.
                if (llLayoutLibrarySelecttime.getVisibility() == View.GONE) {
                    llLayoutLibrarySelecttime.setVisibility(View.VISIBLE);
                } else {
                    setGone(llLayoutLibrarySelecttime);
                }
                break;
            case R.id.tv_library_selecttime_starttime:
                CommonUtils.showSelectTime(mActivity, tvLibrarySelecttimeStarttime,
                        getTvText(tvLibrarySelecttimeStarttime), new CommonUtils.OnSelectListener() {
                            @Override
                            public void onSelectClick(String value, Date date) {
                                setBGResource(R.drawable.bg_tv_cicle_library_starttime, tvLibrarySelecttimeStarttime);
                                // Only the pending millis are stored here; the start and end sent
                                // with the query are taken from the text views on confirm.
                                tempStartTime = date.getTime();
                                Logger.e("" + tempStartTime);
                            }
                        });
                break;
            case R.id.tv_library_selecttime_endtime:
                CommonUtils.showSelectTime(mActivity, tvLibrarySelecttimeEndtime,
                        getTvText(tvLibrarySelecttimeEndtime), new CommonUtils.OnSelectListener() {
                            @Override
                            public void onSelectClick(String value, Date date) {
                                setBGResource(R.drawable.bg_tv_cicle_library_starttime, tvLibrarySelecttimeEndtime);
                                tempEndTime = date.getTime();
                                Logger.e("" + tempEndTime);
                            }
                        });
                break;
            // Cancel clears both the pending picks and the applied range, restores the placeholder
            // texts and backgrounds, and reloads page 1 with no date filter.
            case R.id.tv_library_selecttime_cancel:
                setGone(llLayoutLibrarySelecttime);
                tempStartTime = 0;
                tempEndTime = 0;
                start = "";
                end = "";
                setTVText("开始时间", tvLibrarySelecttimeStarttime);
                setTVText("结束时间", tvLibrarySelecttimeEndtime);
                setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeStarttime);
                setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeEndtime);
                transactionBeansAll = new ArrayList<>();
                pageIndex = 1;
                isRef = true;
                getRequestAliPay(judge196);
                break;
            case R.id.tv_library_selecttime_confirm:
                // isNewTime passes when both times are picked or neither is; with neither picked,
                // both values are 0, the order check passes, and the placeholders below turn into
                // empty start and end values.
                if (isNewTime()) {
                    if (tempEndTime < tempStartTime) {
                        showToast("开始时间不能大于结束时间");
                    } else {
                        // The query dates are the texts the pickers wrote; a side still showing
                        // its placeholder label becomes an empty string, so two untouched sides
                        // give start and end of "".
                        start = tvLibrarySelecttimeStarttime.getText().toString();
                        end = tvLibrarySelecttimeEndtime.getText().toString();
                        if ("开始时间".equals(start)) {
                            start = "";
                        }
                        if ("结束时间".equals(end)) {
                            end = "";
                        }
                        setGone(llLayoutLibrarySelecttime);
                        transactionBeansAll = new ArrayList<>();
                        pageIndex = 1;
                        isRef = true;
                        getRequestAliPay(judge196);
                    }
                }
                break;
            case R.id.view_library_selecttime_quit:
                setGone(llLayoutLibrarySelecttime);
                break;
        }
    }

    /**
     * Pending picks in the time panel, in milliseconds; 0 means not chosen.
     */
    private long tempStartTime, tempEndTime;

    private TimePickerView endDate;
    /**
     * Order-source filter sent with the query; null until a category is chosen, and empty for the
     * whole category.
     */
    private String orderSource;
    private List<String> professList1;

    /**
     * Picks from the date-row pickers, in milliseconds; 0 means not chosen, which staTime and
     * enTime use to decide whether to validate and reload.
     */
    private long startTime, endTime;

    private void staTime() {
        // The picker ends at the current moment; the date shown first is 730 days before the
        // current date and the earliest is 36135 days before, both computed by getDateStr.
        Date date = getDateStr(Utils.getCurDate(), 36135);
        Date date1 = new Date(System.currentTimeMillis());
        Date date2 = getDateStr(Utils.getCurDate(), 730);
        //设置默认日期
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date2);
        //设置最小日期
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        //设置最大日期
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date1);
        // The picker is kept in pvDate so the custom Sure and Cancel buttons below can return its
        // value or dismiss it.
        pvDate = new TimePickerBuilder(TransactionDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = date.getTime();
                tvDateStart.setText("" + getTime(date, 1));
                if (endTime != 0) {
                    // Whole-day gap between the two picks. Integer division truncates toward zero,
                    // so -172,800,000 ms gives -2 and is rejected, while -43,200,000 ms gives 0
                    // and passes.
                    long mTime = (endTime - startTime) / (1000 * 60 * 60 * 24);
                    Logger.e("TAGtet-->" + mTime);
                    if (mTime < 0) {
                        tvDateStart.setText("");
                        tvDateStart.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    } else {
                        // A valid range reloads only when isTime finds both texts filled or both
                        // empty; isTime also copies them into start and end for the query.
                        if (isTime()) {
                            transactionBeansAll = new ArrayList<>();
                            pageIndex = 1;
                            isRef = true;
                            getRequestAliPay(judge196);
                        }
                    }
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(null, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTimeCancel = v.findViewById(R.id.tvTimeCancel);
                        TextView tvTimeSure = v.findViewById(R.id.tvTimeSure);
                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    private TimePickerView pvDate;

    /**
     * Built like staTime, but the date shown first is 365 days back, the picker is kept in
     * endDate, and the order check runs on every pick whether or not a start exists.
     */
    private void enTime() {
        Date date = getDateStr(Utils.getCurDate(), 36135);
        Date date1 = new Date(System.currentTimeMillis());
        Date date2 = getDateStr(Utils.getCurDate(), 365);
        //设置默认日期
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date2);
        //设置最小日期
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        //设置最大日期
        Calendar endDate1 = Calendar.getInstance();
        endDate1.setTime(date1);
        endDate = new TimePickerBuilder(TransactionDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // With no start picked, startTime is 0, so the gap is large and positive and the
                // pick is accepted, but the reload waits until a start is chosen.
                long mTime = (endTime - startTime) / (1000 * 60 * 60 * 24);
                Logger.e("TAGtet-->" + mTime);
                if (mTime < 0) {
                    tvDateEnd.setText("");
                    tvDateEnd.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvDateEnd.setText("" + getTime(date, 1, true));
                    if (startTime != 0) {
                        if (isTime()) {
                            transactionBeansAll = new ArrayList<>();
                            pageIndex = 1;
                            isRef = true;
                            getRequestAliPay(judge196);
                        }
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTimeCancel = v.findViewById(R.id.tvTimeCancel);
                        TextView tvTimeSure = v.findViewById(R.id.tvTimeSure);
                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate1)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();

        endDate.show();
    }

    /**
     * Parses rq as yyyy-MM-dd at midnight in the default time zone and steps back that many whole
     * days. The long cast stops the product overflowing int; 730 days, for example, is
     * 63,072,000,000 ms. If parsing fails, null is returned.
     */
    public Date getDateStr(String rq, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(rq);
            long time = date.getTime();
            Date time2 = new Date(time - ((long) day) * 24 * 60 * 60 * 1000);
            return time2;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same orderSource mapping as the subject popups, applied to a pick from the
     * mSpinerProfePopWindow1 list built from professList1.
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerProfePopWindow1.dismiss();
            tvTransCategory_library.setText(professList1.get(position));
            String rTransCategory_library = tvTransCategory_library.getText().toString();
            if (rTransCategory_library.equals(whole)) {
                orderSource = "";
            } else if (rTransCategory_library.equals("项目")) {
                orderSource = "1";
            } else if (rTransCategory_library.equals("文库")) {
                orderSource = "2";
            } else if (rTransCategory_library.equals("人才咨询")) {
                orderSource = "3";
            }
            transactionBeansAll = new ArrayList<>();
            pageIndex = 1;
            isRef = true;
            getRequestAliPay(judge196);
        }
    };

    /**
     * Maps the chosen direction to inexType (whole 0, income 2, expenditure 1) and writes the
     * label to both the date-row and menu views so the two stay in step.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerProfePopWindow.dismiss();
            tvTransCategory.setText(professList.get(position));
            tvFgLibrarySelectMenuFormat.setText(professList.get(position));
            String rTransCategory = tvTransCategory.getText().toString();
            if (rTransCategory.equals(whole)) {
                inexType = 0;
            } else if (rTransCategory.equals(income)) {
                inexType = 2;
            } else if (rTransCategory.equals(expenditure)) {
                inexType = 1;
            }
            transactionBeansAll = new ArrayList<>();
            pageIndex = 1;
            isRef = true;
            getRequestAliPay(judge196);
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * At the bottom when the visible height plus the scrolled distance reaches the full content
     * height; extent 1000 plus offset 2000 against a range of 3000 is true. A null view counts as
     * not at the bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Query date bounds; null until a filter first sets them, and empty when cleared.
     */
    private String start, end;
    /**
     * 0 all, 1 expenditure, 2 income; it decides both the query and which totals dataAva shows.
     */
    private int inexType;

    @Override
    public Call<Object> getApiServiceMethod(MyService request, int what) {
        // Only the transaction-list code is built here, and other codes fall through to the base
        // class. Every filter field is read at this moment, so callers change them before issuing
        // the request.
        if (what == judge196) {
            Logger.i(tag + "token  " + token + ", userType  " + userType + ", userId  " + userId + ", inexType  " + inexType + ", start  " + start + ", end  " + end + ", pageIndex  " + pageIndex + ", pageSize  " + pageSize + ", orderSource  " + orderSource);
            return request.selOrderNoRecord(token, userType, userId, inexType, start, end, pageIndex, pageSize, orderSource);
        } else {
            return super.getApiServiceMethod(request, what);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        super.putNetSuccessMethod(call, response, what);
        if (what == judge196) {
            // Cleared before parsing so that any reply, even an empty or unparsed one, lets the
            // scroll listener ask again.
            isLoadingMore = false;
            // The body is serialized back to text and parsed into TransactionInformationBean; an
            // empty string or the literal text null is ignored.
            String json196 = JSON.toJSONString(response.body());
            Logger.i(tag + "json196==>" + json196);
            if (StringUtils.isEmpty(json196)) {
            } else {
                if (json196.equals(nullValue)) {
                } else {
                    TransactionInformationBean type196 = JSON.parseObject(json196, TransactionInformationBean.class);
                    // Result 1 carries data. Result 0 hides the list and totals and shows the
                    // empty view. Result 2 only marks noData, so what is already shown stays and
                    // paging stops.
                    switch (type196.getResult()) {
                        case 0:
                        case 2:
                            if (type196.getResult() == 0) {
                                data = noData;
                                activityTaskRefreshLayout.setVisibility(View.GONE);
                                rlInExp.setVisibility(View.GONE);
                                rlCategory.setVisibility(View.GONE);
                                llIsTaskShow.setVisibility(View.VISIBLE);
                            } else {
                                data = noData;
                            }
                            break;
                        case 1:
                            dataAva(type196);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the list, ends a pending refresh, updates the totals for the current inexType, and
     * appends the new page to transactionBeansAll.
     */
    private void dataAva(TransactionInformationBean type196) {
        activityTaskRefreshLayout.setVisibility(View.VISIBLE);
        llIsTaskShow.setVisibility(View.GONE);
        float expenditure = type196.getExpenditure();
        float income = type196.getIncome();
        if (isRef) {
            activityTaskRefreshLayout.finishRefresh(true);
            isRef = false;
        }
        if (inexType == judge0) {
            // Totals are built with BigDecimal from Float.toString so the decimal text is
            // subtracted exactly; income 10.5 and expenditure 3.2 give 7.3 before the conversion
            // back to float.
            BigDecimal val1 = new BigDecimal(Float.toString(income));
            BigDecimal val2 = new BigDecimal(Float.toString(expenditure));
            float amountTo = val1.subtract(val2).floatValue();
            Logger.i(tag + "amountTo--->" + amountTo);
            rlInExp.setVisibility(View.VISIBLE);
            rlCategory.setVisibility(View.GONE);
            tvIncome.setText("收入：" + income);
            tvExpenditure.setText("支出：" + expenditure);
            tvAmountTo.setText("合计：" + amountTo);
        } else if (inexType == judge1) {
            rlInExp.setVisibility(View.GONE);
            rlCategory.setVisibility(View.VISIBLE);
            tvCategory.setTextColor(ContextCompat.getColor(this, R.color.yello));
            tvCategory.setText("支出合计：" + expenditure);
        } else if (inexType == judge2) {
            rlInExp.setVisibility(View.GONE);
            rlCategory.setVisibility(View.VISIBLE);
            tvCategory.setTextColor(ContextCompat.getColor(this, R.color.light_gre));
            tvCategory.setText("收入合计：" + income);
        }

        transactionRecordBeans = type196.getData();
        Logger.i(tag + "totalReturnBeanList-->" + JSON.toJSONString(transactionRecordBeans));
        // An empty page marks noData to stop paging but keeps the earlier pages on screen.
        if (transactionRecordBeans.size() <= 0) {
            data = noData;
        } else {
            data = "";
            transactionBeansAll.addAll(transactionRecordBeans);
            // A new adapter over the whole accumulated list is set for every page; for later pages
            // the view then scrolls to five rows before the end, so 16 items after page 2 scroll
            // to position 11.
            transactionDetailsAdapter = new TransactionDetailsAdapter(transactionBeansAll, this);
            taskList.setAdapter(transactionDetailsAdapter);
            if (pageIndex > 1) {
                taskList.scrollToPosition(transactionDetailsAdapter.getItemCount() - 5);
            }
            transactionDetailsAdapter.notifyDataSetChanged();
        }
        // If nothing has accumulated since the last reset, the empty view replaces the list.
        if (transactionBeansAll == null || transactionBeansAll.size() <= 0) {
            activityTaskRefreshLayout.setVisibility(View.GONE);
            llIsTaskShow.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        super.putNetFailureMethod(call, t, what);
        if (what == judge196) {
            // The failure is only logged; the list and totals on screen are left as they were.
            String json196 = "" + t;
            Logger.i(tag + "196" + json196);
            // Undoes the increment made by the scroll listener so the failed page is requested
            // again next time; page 3 failing drops pageIndex back to 2.
            if (isLoadingMore && pageIndex > 1) {
                --pageIndex;
            }
            isLoadingMore = false;
            if (isRef) {
                activityTaskRefreshLayout.finishRefresh(false);
                isRef = false;
            }
        }
    }

    /**
     * Reads both date-row texts into start and end, which become the query bounds. Returns true
     * when both are filled or both are empty; otherwise it shows a toast naming the missing side
     * and returns false.
     */
    private boolean isTime() {
        start = tvDateStart.getText().toString();
        end = tvDateEnd.getText().toString();
        if (StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            return true;
        } else if (StringUtils.isEmpty(start) && !StringUtils.isEmpty(end)) {
            showToast("请选择开始时间");
            return false;
        } else if (!StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            showToast("请选择结束时间");
            return false;
        }
        return true;
    }

    /**
     * Same pairing rule as isTime, applied to the pending panel picks where 0 means not chosen;
     * the order of the two is checked by the caller.
     */
    private boolean isNewTime() {
        if (tempStartTime != 0 && tempEndTime != 0) {
            return true;
        } else if (tempStartTime == 0 && tempEndTime != 0) {
            showToast("请选择开始时间");
            return false;
        } else if (tempStartTime != 0 && tempEndTime == 0) {
            showToast("请选择结束时间");
            return false;
        }
        return true;
    }
}
