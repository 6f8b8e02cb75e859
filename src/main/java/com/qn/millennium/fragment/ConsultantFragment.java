/*
 * Shows a paged, filterable list of consultants. Four dropdowns write filter labels into
 * TextViews, and each filter change, pull-to-refresh or scroll to the bottom calls getRequest with
 * the list tag. getApiServiceMethod turns the current labels into query parameters and records the
 * outgoing call in listCall. The success and failure callbacks ignore any list response whose call
 * is not that one, then either append rows or roll back the page counter. pageIndex, data,
 * isLoading and consulReturnBeansAll are shared by the scroll listener, filter handlers and
 * callbacks, so every new query resets data, pageIndex and the accumulated list before requesting.
 */
package com.qn.millennium.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.consultant.ConsultantDetailsActivity;
import com.qn.millennium.adapter.ConsultanAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.ConsulBean;
import com.qn.millennium.bean.ConsulReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.LogUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerProfePopWindow;
import com.qn.millennium.widget.SpinerWorkPopWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 专家列表
 */
public class ConsultantFragment extends BaseFragment {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.llSpecifi)
    LinearLayout llSpecifi;
    @BindView(R.id.tvSpecifi)
    TextView tvSpecifi;
    @BindView(R.id.llProfessio)
    LinearLayout llProfessio;
    @BindView(R.id.tvProfessio)
    TextView tvProfessio;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.llSiftings)
    LinearLayout llSiftings;
    @BindView(R.id.tvSiftings)
    TextView tvSiftings;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    @BindView(R.id.joke_rv)
    RecyclerView jokeRv;
    @BindView(R.id.llIsShow)
    LinearLayout llIsShow;


    /**
     * Option lists for the dropdowns. The chosen entry is copied into the matching TextView, and
     * getApiServiceMethod reads the filters back from those TextViews, not from these lists.
     */
    private List<String> professList;
    private List<String> soughtList;
    private List<String> workList;
    private List<String> fieldList;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private String token;
    /**
     * True only while a pull-to-refresh is pending, so that the next list callback finishes the
     * refresh indicator and clears the flag.
     */
    boolean isRef = false;
    /**
     * Never reassigned, so every list request sends an empty cost.
     */
    private String cost = "";
    private String workTime;
    private String level;
    private String speciality;
    private String sortType;
    /**
     * pageIndex is 1-based. Each request asks for pageSize (8) rows.
     */
    private int pageIndex = 1;
    private long pageSize = 8;
    /**
     * Static, so it is shared by all instances; only openA assigns it.
     */
    private static Animation rotateAnimation;
    private String score = "";
    /**
     * Holds noData once the server answers with result 2, which blocks further paging until a new
     * query resets it to empty.
     */
    private String data = "";
    private ConsultanAdapter consultanAdapter;
    private String tag = "ConsultantFragment";
    /**
     * consulReturnBeans is the last page received; consulReturnBeansAll accumulates every page of
     * the current query. Resets assign a new list instead of clearing, so a list captured by an
     * earlier row click listener is left as it was.
     */
    private List<ConsulReturnBean> consulReturnBeans = new ArrayList<>();
    private List<ConsulReturnBean> consulReturnBeansAll = new ArrayList<>();
    private String noData = "无数据";
    private String unlimited = "不限";
    private String comprehensiveRanking = "综合排序";
    private String nullValue = "null";
    /**
     * judge153 is the tag passed to getRequest for the list and checked in every callback; judge0
     * and judge2 are compared with the server's result code.
     */
    private int judge153 = 153;
    private int judge0 = 0;
    private int judge2 = 2;
    private SpinerProfePopWindow<String> mSpinerFielWindow;
    private SpinerProfePopWindow<String> mSpinerSoughtWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    /**
     * Set when the list call is built and cleared only when that same call succeeds or fails.
     */
    private boolean isLoading = false;
    private Call<Object> listCall;

    @Override
    protected void initView(View v) {

        rlback.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.consultation_hall));
        // Read once here and reused for every list request this view makes.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        jokeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //去除波纹
        jokeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activityJokeRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        // Content is disabled while refreshing or loading. Auto load-more is off because paging is
        // driven by the scroll listener below.
        activityJokeRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityJokeRefreshLayout.setDisableContentWhenLoading(true);
        activityJokeRefreshLayout.setEnableAutoLoadMore(false);
        activityJokeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.i("activity", "下拉刷新");
                // Pull-to-refresh drops the loaded rows and restarts at page 1 with the current
                // filters. data is reset here, so later pages can load again.
                consulReturnBeansAll = new ArrayList<>();
                data = "";
                pageIndex = 1;
                isRef = true;
                getRequest(judge153, Api.URL_BASE);
            }
        });
        jokeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动到底部时加载下一页
                if (isSlideToBottom(recyclerView)) {
                    // Every scroll event that ends at the bottom requests the next page, unless a
                    // request is still in flight, so pageIndex advances once per response.
                    if (!data.equals(noData) && !isLoading) {
                        pageIndex++;
                        getRequest(judge153, Api.URL_BASE);
                        LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                    }
                }
            }
        });
    }


    /**
     * The list is at the bottom when visible extent plus scroll offset reaches the total range.
     * Example: extent 1000 + offset 2000 >= range 3000 gives true. A null view gives false.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    @Override
    protected void setListener() {
        // The first entries of professList and workList equal unlimited, and the first sort entry
        // equals comprehensiveRanking. getApiServiceMethod maps these to empty parameters.
        fieldList = CommonConfig.getFieldList();
        professList = new ArrayList<>();
        professList.add("不限");
        professList.add("正高");
        professList.add("高级");
        professList.add("中级");
        professList.add("初级");
        soughtList = new ArrayList<>();
        soughtList.add("综合排序");
        soughtList.add("咨询人次");
        soughtList.add("好评率");
        workList = new ArrayList<>();
        workList.add("不限");
        workList.add("3年以下");
        workList.add("3-5年");
        workList.add("5-10年");
        workList.add("10-15年");
        workList.add("15年以上");
        // Loads page 1 using whatever labels the TextViews hold from the layout. The option lists
        // must be filled before any dropdown opens, because onClick reads them.
        getRequest(judge153, Api.URL_BASE);

    }

    //点击事件
    @OnClick({R.id.llProfessio, R.id.llSiftings, R.id.llSort, R.id.llSpecifi})
    public void onClick(View view) {
        // Each tap builds a new popup over the matching option list, with the item listener that
        // writes the chosen label back. The popup is as wide as llSelect and drops down below it.
        switch (view.getId()) {
            case R.id.llProfessio:
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(getActivity(), professList, itemClickListener2);
                //设置下面背景是黑色的还是白色的
                mSpinerProfePopWindow.setLlBackGround(ContextCompat.getColor(getActivity(), R.color.white));
                mSpinerProfePopWindow.setIsVisi(true);
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llSelect.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llSelect);
                break;
            case R.id.llSort:
                mSpinerSoughtWindow = new SpinerProfePopWindow<>(getActivity(), soughtList, itemClickListener3);
                //设置下面背景是黑色的还是白色的
                mSpinerSoughtWindow.setLlBackGround(ContextCompat.getColor(getActivity(), R.color.white));
                mSpinerSoughtWindow.setIsVisi(true);
                mSpinerSoughtWindow.setOnDismissListener(dismissListener);
                mSpinerSoughtWindow.setWidth(llSelect.getWidth());
                mSpinerSoughtWindow.showAsDropDown(llSelect);
                break;
            case R.id.llSiftings:
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(getActivity(), workList, itemClickListener4);
                //设置下面背景是黑色的还是白色的
                mSpinerWorkPopWindow.setLlBackGround(ContextCompat.getColor(getActivity(), R.color.white));
                mSpinerWorkPopWindow.setIsVisi(true);
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(llSelect.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(llSelect);
                break;
            case R.id.llSpecifi:
                mSpinerFielWindow = new SpinerProfePopWindow<>(getActivity(), fieldList, itemClickListener);
                //设置下面背景是黑色的还是白色的
                mSpinerFielWindow.setLlBackGround(ContextCompat.getColor(getActivity(), R.color.white));
                mSpinerFielWindow.setIsVisi(true);
                mSpinerFielWindow.setOnDismissListener(dismissListener);
                mSpinerFielWindow.setWidth(llSelect.getWidth());
                mSpinerFielWindow.showAsDropDown(llSelect);

                break;
            default:
                break;

        }
    }

    //专业领域
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // position indexes fieldList, the list this popup was built from. The paging state is
            // reset before the page-1 request, so the response replaces the rows instead of
            // appending to them.
            mSpinerFielWindow.dismiss();
            tvSpecifi.setText(fieldList.get(position));
            data = "";
            pageIndex = 1;
            consulReturnBeansAll = new ArrayList<>();
            getRequest(judge153, Api.URL_BASE);

        }
    };
    //职称
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Same sequence as the field listener: dismiss, copy the label, reset paging and the
            // accumulated rows, then request page 1.
            mSpinerProfePopWindow.dismiss();
            tvProfessio.setText(professList.get(position));
            consulReturnBeansAll = new ArrayList<>();
            data = "";
            pageIndex = 1;
            getRequest(judge153, Api.URL_BASE);

        }
    };
    //排序
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Sort choice: the label written here is converted into a sort column in
            // getApiServiceMethod.
            mSpinerSoughtWindow.dismiss();
            tvSort.setText(soughtList.get(position));
            consulReturnBeansAll = new ArrayList<>();
            data = "";
            pageIndex = 1;
            getRequest(judge153, Api.URL_BASE);

        }
    };
    //工作年限
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Work-years choice; it follows the same reset-then-request order as the other
            // filters.
            mSpinerWorkPopWindow.dismiss();
            tvSiftings.setText(workList.get(position));
            data = "";
            pageIndex = 1;
            consulReturnBeansAll = new ArrayList<>();
            getRequest(judge153, Api.URL_BASE);

        }
    };
    //网络请求
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int tag) {
        // Only the list tag is handled here; other tags go to the base class. Filters come from
        // the TextViews' current text, so the request always matches what the user sees.
        if (tag == judge153) {
            workTime = tvSiftings.getText().toString();
            level = tvProfessio.getText().toString();
            speciality = tvSpecifi.getText().toString();
            sortType = tvSort.getText().toString();

            // A label equal to unlimited becomes an empty parameter. For speciality, the literal
            // "全部" is treated the same way.
            if (workTime.equals(unlimited)) {
                workTime = "";
            }
            if (level.equals(unlimited)) {
                level = "";
            }
            if (speciality.equals(unlimited)) {
                speciality = "";
            }
            if (speciality.equals("全部")) {
                speciality = "";
            }

            if (sortType.equals(comprehensiveRanking)) {
                sortType = "";
            }
            // The comprehensive label was already emptied above, so the isEmpty test is the branch
            // that maps it to "id". Labels other than the three listed are sent unchanged.
            if ("综合排序".equals(sortType) || TextUtils.isEmpty(sortType)) {
                sortType = "id";
            } else if ("咨询人次".equals(sortType)) {
                sortType = "consultation_count";
            } else if ("好评率".equals(sortType)) {
                sortType = "praise_rate";
            }
            loge(workTime+" - "+level+" - "+speciality+" - "+sortType+" - "+pageIndex+" - "+pageSize);
            // Set before the call is returned, so bottom-scroll events that arrive while it is in
            // flight do not advance pageIndex.
            isLoading = true;
            // Order is "asc" only for the "id" sort, otherwise "desc". Example: tvSort showing
            // "好评率" sends sort "praise_rate", order "desc", page pageIndex and size 8.
            listCall = myService.allTalentList(token, workTime, level, speciality, cost, "id".equals(sortType) ? "asc" : "desc", sortType, pageIndex, pageSize);
            return listCall;
        } else {
            return super.getApiServiceMethod(myService, tag);
        }
    }

    //网络请求成功后返回
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge153) {
            // If a filter change started a newer request before this one returned, the older
            // response is dropped here, so its rows are not appended to the new query's list.
            if (call != listCall) {
                return;
            }
            isLoading = false;
        }
        // This check is not limited to the list tag, so any callback that arrives during a
        // pull-to-refresh finishes the indicator.
        if (isRef) {
            activityJokeRefreshLayout.finishRefresh(true);
            isRef = false;
        }
        if (tag == judge153) {
            // The body is serialized back to JSON and parsed as ConsulBean. An empty string or the
            // text "null" (a null body) skips all handling.
            String json153 = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json153==>" + json153);
            if (!StringUtils.isEmpty(json153)) {
                if (!json153.equals(nullValue)) {
                    ConsulBean consulBeanCla = JSON.parseObject(json153, ConsulBean.class);
                    int result = consulBeanCla.getResult();
                    if (result == 1) {
                        activityJokeRefreshLayout.setVisibility(View.VISIBLE);
                        llIsShow.setVisibility(View.GONE);
                        consulReturnBeans = consulBeanCla.getData();
                        consulReturnBeansAll.addAll(consulReturnBeans);
                        // The adapter is rebuilt over the whole accumulated list on every page,
                        // which resets the scroll position. For later pages it then jumps to count
                        // minus 11. Example: page 2 of 8 rows gives 16 items and position 5.
                        consultanAdapter = new ConsultanAdapter(consulReturnBeansAll, getActivity());
                        jokeRv.setAdapter(consultanAdapter);
                        if (pageIndex > 1) {
                            int position = consultanAdapter.getItemCount() - 11;
                            //适配器跟新到指定位置
                            jokeRv.scrollToPosition(position);
                        }
                        consultanAdapter.notifyDataSetChanged();


                        // Captures the list the adapter holds now. A later reset assigns a new
                        // list and leaves this one untouched.
                        final List<ConsulReturnBean> shownBeans = consulReturnBeansAll;
                        consultanAdapter.setOnItemClickListener(new ConsultanAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Reads from shownBeans, the same list the adapter was
                                // built on, so the position matches the row that was tapped.
                                ConsulReturnBean consulReturnBean = shownBeans.get(position);
                                // Copies the row's fields into a Bundle under these keys and opens
                                // ConsultantDetailsActivity with it.
                                long personalUserId = consulReturnBean.getPerUserInfo().getPersonalUserId();
                                String top = consulReturnBean.getTopPic();
                                String nickName = consulReturnBean.getNickName();
                                int type = consulReturnBean.getType();
                                long consultationCount = consulReturnBean.getPerUserInfo().getConsultationCount();
                                String speciality = consulReturnBean.getPerUserInfo().getSpeciality();
                                String professionalQualifications = consulReturnBean.getPerUserInfo().getProfessionalQualifications();
                                String workTime = consulReturnBean.getPerUserInfo().getWorkTime();
                                int praiseRate = consulReturnBean.getPraiseRate();
                                String account = consulReturnBean.getAccount();

                                Bundle bundle = new Bundle();
                                bundle.putLong("personalUserId", personalUserId);
                                bundle.putString("top", top);
                                bundle.putString("nickname", nickName);
                                bundle.putInt("isIden", type);
                                bundle.putLong("consultationCount", consultationCount);
                                bundle.putString("speciality", speciality);
                                bundle.putString("workTime", workTime);
                                bundle.putString("professionalQualifications", professionalQualifications);
                                bundle.putInt("praiseRate", praiseRate);
                                bundle.putString("consuAccount", account);
                                openActivity(ConsultantDetailsActivity.class, bundle, false);
                            }
                        });
                    } else if (result == judge0) {
                        // Result 0 hides the list and shows the empty view llIsShow. Accumulated
                        // rows are kept, and a later result 1 makes the list visible again.
                        activityJokeRefreshLayout.setVisibility(View.GONE);
                        llIsShow.setVisibility(View.VISIBLE);
                    } else if (result == judge2) {
                        // Once set, scrolling to the bottom no longer increments pageIndex. A
                        // filter change or a pull-to-refresh clears it.
                        data = noData;
                    }

                }
            }
        }
    }


    //网络请求失败后返回值
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int tag) {
        super.putNetFailureMethod(call, t, tag);
        if (tag == judge153) {
            if (call != listCall) {
                return;
            }
            isLoading = false;
            // Rolls back the page that failed, so the next bottom scroll asks for it again.
            // Example: page 3 fails, pageIndex returns to 2, and the next scroll requests 3. Page
            // 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
        if (isRef) {
            // Passing false reports the refresh as unsuccessful to the refresh layout.
            activityJokeRefreshLayout.finishRefresh(false);
            isRef = false;
        }
        if (tag == judge153) {
            String json153 = t + "";
            Logger.i(this.tag + "153-->" + json153);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant;
    }


    /**
     * Static helper: loads R.anim.loading with a linear interpolator, stores it in the shared
     * static field and starts it on the given image view.
     */
    public static void openA(Activity activity, ImageView imageView) {
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        imageView.startAnimation(rotateAnimation);
    }


    /**
     * Shared by all four popups; dismissing one changes no state.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {

        }
    };

}
