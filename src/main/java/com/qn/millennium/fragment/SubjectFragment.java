/*
 * Shows a paged list of subjects fetched from the server, with pull-to-refresh, loading of the
 * next page when the list is scrolled to the bottom, and three drop-down filters for category,
 * major and sort order. Each fetch is started with getRequest and request code judge158.
 * getApiServiceMethod builds that call from the current text of the three filter labels plus
 * pageIndex and pageSize. The results come back through putNetSuccessMethod or
 * putNetFailureMethod. Pages pile up in subjectReturnBeansAll; refresh and each filter choice
 * replace it with a new list, reset pageIndex to 1 and clear data, which marks the end of the data
 * once it equals noData.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.view.View;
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
import com.qn.millennium.activity.subject.SubjectDetailsActivity;
import com.qn.millennium.adapter.SubjectAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.SubjectBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.LogUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerGridWindowTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Works through the BaseFragment hooks initView, setListener, getLayoutId, getApiServiceMethod and
 * the two network callbacks, and answers only request code judge158 itself, passing other codes to
 * the superclass.
 */
public class SubjectFragment extends BaseFragment {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRequired)
    LinearLayout llRequired;
    @BindView(R.id.llRequiredCategories)
    LinearLayout llRequiredCategories;
    @BindView(R.id.tvRequiredCategories)
    TextView tvRequiredCategories;
    @BindView(R.id.llRequiredProf)
    LinearLayout llRequiredProf;
    @BindView(R.id.tvRequiredProf)
    TextView tvRequiredProf;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    @BindView(R.id.joke_rv)
    RecyclerView jokeRv;
    @BindView(R.id.llIsShow)
    LinearLayout llIsShow;
    /**
     * Page number starting at 1: load-more raises it before the request, a failed load-more lowers
     * it again, and refresh or any filter choice resets it to 1.
     */
    private int pageIndex = 1;//第几页
    private long pageSize = 8;  //每页几条
    /**
     * True only while a pull-to-refresh request is pending, so that whichever callback runs next
     * closes the refresh header; both callbacks clear it.
     */
    boolean isRef = false;
    /**
     * Keeps a single page request in flight while onScrolled keeps firing at the bottom; the
     * success and failure paths for judge158 both clear it.
     */
    private boolean isLoadingMore = false;//底部加载是否进行中
    private String tag = "SubjectFragment";
    private String token;
    private SubjectAdapter subjectAdapter;
    /**
     * Holds only the most recent page; subjectReturnBeansAll is the growing list given to the
     * adapter and read by position when an item is clicked.
     */
    private List<SubjectReturnBean> subjectReturnBeans = new ArrayList<>();
    private List<SubjectReturnBean> subjectReturnBeansAll = new ArrayList<>();
    /**
     * Empty while more pages may exist; result code 2 sets it to noData, which stops load-more
     * until refresh or a filter choice sets it back to empty.
     */
    private String data = "";
    /**
     * These labels are compared by exact string equality with the filter TextViews in
     * getApiServiceMethod, so they must match the entries of categories and sortList character for
     * character.
     */
    private String noData = "无数据";
    private String requiredCategories = "所需类别";
    private String majorRequired = "所需专业";
    private String whole = "全部";
    private String nullValue = "null";
    private String defaultSort = "默认排序";
    private String lowestCost = "费用最低";
    private String highestCost = "费用最高";
    private String sort = "排序";
    private String mostInvolved = "参与最多";
    private String minimumParticipation = "参与最少";
    private String projectClassify;
    private String projectMajor;
    private String queryType;
    private String sortType;
    /**
     * Request code that tells this fragment's list request apart from other request codes going
     * through the same base-class callbacks.
     */
    private int judge158 = 158;
    private SpinerGridWindowTask spinerGridWindow, spinerGridWindow2, spinerGridWindow3;
    private List<String> categories;  //所需类别
    private List<String> fieldList;//所需专业
    private List<String> sortList;//排序
    /**
     * Index of the last choice in each filter, passed to the next popup built for that filter.
     */
    private int popPosition = 0;
    private int popPosition2 = 0;
    private int popPosition3 = 0;

    @Override
    protected void initView(View view) {
        rlback.setVisibility(View.GONE);//其他隐藏
        tvTitle.setText(getResources().getString(R.string.subject_hall));
        // The token is read once here and then sent with every list request.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        jokeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        jokeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);//超出滑动隐藏, 默认从屏幕边缘滑动时有一道阴影
        // Content is locked while refreshing or loading, and automatic load-more is off, because
        // paging is driven by the scroll listener below instead.
        activityJokeRefreshLayout.setEnableOverScrollBounce(false);// 是否启用越界回弹
        //下拉是否禁止内容变化
        activityJokeRefreshLayout.setDisableContentWhenRefresh(true);
        //加载是否禁止内容变化
        activityJokeRefreshLayout.setDisableContentWhenLoading(true);
        activityJokeRefreshLayout.setEnableAutoLoadMore(false);// 是否启用自动加载更多
        activityJokeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("activity", "下拉刷新");
                // Page 1 goes into a fresh list so it is not appended after the old items, data is
                // cleared so load-more can run again, and isRef makes the callback close the
                // refresh header.
                subjectReturnBeansAll = new ArrayList<>();//每次刷新都开个新的实例，防止数据重复变多
                pageIndex = 1;
                data = "";
                isRef = true;
                getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
            }
        });
        //recyclerview滑动到底部自动刷新
        jokeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不知道时候有人注意到了不管怎么刷新了都不会触发底部刷新，这是因为第一次第二次等 刷新，没有滑动到底部，只有滑动到底部才会触发
                if (isSlideToBottom(recyclerView)) {
                    //滑动到底部只有有数据才刷新
                    if (!data.equals(noData) && !isLoadingMore) {
                        // The flag is set before the request so further bottom scroll events skip
                        // it, and pageIndex is raised first because getApiServiceMethod reads it
                        // when it builds the call.
                        isLoadingMore = true;
                        pageIndex += 1;
                        getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
                        // Only logs; it calls isSlideToBottom a second time.
                        LogUtils.e("是否滑动到底部？" + isSlideToBottom(recyclerView));
                    }
                }
            }
        });
    }

    /**
     * 判断recyclerview是否滑动到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view never counts as being at the bottom.
        if (recyclerView == null) {
            return false;
        }
        // At the bottom when the visible extent plus the scroll offset reaches the full range,
        // e.g. extent 800 + offset 1200 >= range 2000 is true, while offset 1100 gives 1900 and is
        // false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds the three option lists before any header click can open a popup, then starts the
     * first request using whatever text the filter labels show at that moment.
     */
    @Override
    protected void setListener() {
        //1、所需类别
        categories = new ArrayList<>();
        // The first entry equals the whole field, so picking it sends an empty category.
        categories.add("全部");
        categories.add("咨询评估");
        categories.add("勘察测量");
        categories.add("建筑工程");
        categories.add("市政工程");
        categories.add("道路桥梁");
        categories.add("规划设计");
        categories.add("园林景观");
        categories.add("水利工程");
        categories.add("轨道交通");
        categories.add("其他");
        //所需专业
        fieldList = CommonConfig.getFieldList();
        //排序
        sortList = new ArrayList<>();
        // Each entry must equal one of the sort label fields, because getApiServiceMethod turns
        // the label into a sort column and direction by string equality.
        sortList.add("默认排序");
        sortList.add("费用最高");
        sortList.add("费用最低");
        sortList.add("参与最多");
        sortList.add("参与最少");
        getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // The filter state lives only in the label TextViews, so the labels are read again on
        // every request.
        if (requestCode == judge158) {
            projectClassify = tvRequiredCategories.getText().toString();
            Logger.i(tag + "projectClassify-->" + projectClassify);
            projectMajor = tvRequiredProf.getText().toString();
            queryType = tvSort.getText().toString();
            // A placeholder label or "全部" becomes an empty string, meaning no filter on that
            // field.
            if (projectClassify.equals(requiredCategories) || projectClassify.equals(whole)) {
                projectClassify = "";
            }
            if (projectMajor.equals(majorRequired) || projectMajor.equals(whole)) {
                projectMajor = "";
            }
            // Example: "费用最高" sends queryType "desgin_charge" with sortType "desc", and "参与最少"
            // sends "tenderer_num" with "asc"; the placeholder or default sort sends both values
            // empty.
            if (queryType.equals(sort) || queryType.equals(defaultSort)) {
                queryType = "";
                sortType = "";
            } else if (queryType.equals(highestCost)) {
                queryType = "desgin_charge";
                sortType = "desc";
            } else if (queryType.equals(lowestCost)) {
                queryType = "desgin_charge";
                sortType = "asc";
            } else if (queryType.equals(mostInvolved)) {
                queryType = "tenderer_num";
                sortType = "desc";
            } else if (queryType.equals(minimumParticipation)) {
                queryType = "tenderer_num";
                sortType = "asc";
            }
            // pageIndex is read at this moment, so any change to it must happen before getRequest
            // is called.
            return service.scrDemand(token, projectClassify, projectMajor, queryType, sortType, pageIndex, pageSize);
        } else {
            return super.getApiServiceMethod(service, requestCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The refresh header is closed whatever the request code was, as long as a pull-to-refresh
        // is pending.
        super.putNetSuccessMethod(call, response, requestCode);
        if (isRef) {
            activityJokeRefreshLayout.finishRefresh(true);
            isRef = false;
        }
        if (requestCode == judge158) {
            // Cleared before the body is parsed, so an exception further down cannot leave
            // load-more blocked.
            isLoadingMore = false;
            // The body is turned back into JSON and then parsed into SubjectBean; a null body
            // becomes the text "null" and, like an empty string, is skipped.
            String json158 = JSON.toJSONString(response.body());
            Logger.i(tag + "json158==>" + json158);
            if (!StringUtils.isEmpty(json158) && !json158.equals(nullValue)) {
                SubjectBean subjectBean = JSON.parseObject(json158, SubjectBean.class);
                // Result 1 appends a page, 2 marks the end of the data, 0 hides the list and shows
                // llIsShow; any other value changes nothing.
                int code = subjectBean.getResult();
                switch (code) {
                    case 1:
                        activityJokeRefreshLayout.setVisibility(View.VISIBLE);//显示
                        llIsShow.setVisibility(View.GONE);//隐藏
                        subjectReturnBeans = subjectBean.getData();
                        subjectReturnBeansAll.addAll(subjectReturnBeans);
                        // The adapter is rebuilt on the whole accumulated list for each page, so
                        // adapter positions point straight into subjectReturnBeansAll.
                        subjectAdapter = new SubjectAdapter(subjectReturnBeansAll, getActivity());
                        jokeRv.setAdapter(subjectAdapter);
                        // After a later page the list jumps to item count minus 11, e.g. 16 items
                        // puts position 5 in view.
                        if (pageIndex > 1) {
                            jokeRv.scrollToPosition(subjectAdapter.getItemCount() - 11);//滑动到刷新的位置
                        }
                        subjectAdapter.notifyDataSetChanged();//刷新
                        // At click time the listener reads subjectReturnBeansAll by position; any
                        // exception while reading the item or opening the screen is caught and
                        // printed, so one bad item does not crash the fragment.
                        subjectAdapter.setOnItemClickListener(new SubjectAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                try {
                                    //获取所点击的数据列表的数据
                                    long subjectId = subjectReturnBeansAll.get(position).getDemandInfo().getId();
                                    // Sends the item's id as a long under "subjectId" and its
                                    // states text under "states" to SubjectDetailsActivity.
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("subjectId", subjectId);
                                    String states = subjectReturnBeansAll.get(position).getStates();
                                    bundle.putLong("subjectId", subjectId);
                                    bundle.putString("states", states);
                                    openActivity(SubjectDetailsActivity.class, bundle, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    // Leaves the current list as it is and only sets the end-of-data marker.
                    case 2:
                        data = noData;
                        break;
                    // Shows llIsShow in place of the list without clearing the data already
                    // loaded.
                    case 0:
                        activityJokeRefreshLayout.setVisibility(View.GONE);//隐藏
                        llIsShow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (isRef) {
            activityJokeRefreshLayout.finishRefresh(false);
            isRef = false;
        }
        if (requestCode == judge158) {
            // Only a failed load-more rolls the page back, so the next bottom scroll asks for the
            // same page again, e.g. a failed page 3 sets pageIndex to 2 and the next scroll asks
            // for 3 once more.
            if (isLoadingMore && pageIndex > 1) {
                pageIndex -= 1;
            }
            isLoadingMore = false;
            // The throwable is only turned into text and logged.
            String response158 = t + "";
            Logger.i(tag + "158" + response158);
        }
    }

    //2、所需类别
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            spinerGridWindow.dismiss();
            tvRequiredCategories.setText(categories.get(i));
            data = "";
            pageIndex = 1;
            subjectReturnBeansAll = new ArrayList<>();//每次刷新都开个新的实例，防止数据重复变多
            popPosition = i;
            getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
        }
    };
    //所需类别
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvRequiredCategories.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        }
    };

    //3、所需专业
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            spinerGridWindow2.dismiss();
            tvRequiredProf.setText(fieldList.get(i));
            data = "";
            pageIndex = 1;
            subjectReturnBeansAll = new ArrayList<>();//每次刷新都开个新的实例，防止数据重复变多
            popPosition2 = i;
            getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
        }
    };

    //所需专业
    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvRequiredProf.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        }
    };
    //4、排序
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            spinerGridWindow3.dismiss();
            tvSort.setText(sortList.get(i));
            data = "";
            pageIndex = 1;
            subjectReturnBeansAll = new ArrayList<>();//每次刷新都开个新的实例，防止数据重复变多
            popPosition3 = i;
            getRequest(judge158, Api.URL_BASE);//参加课题大厅列表
        }
    };
    //排序
    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvSort.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        }
    };

    @Override
    protected int getLayoutId() {
        // This layout must contain every ID bound by the view binding, or binding fails.
        return R.layout.fragment_subject;
    }

    /**
     * Each click builds a new popup from the matching list and its last chosen index, and anchors
     * it under llRequired at llRequired's width, so all three drop-downs line up under the same
     * bar.
     */
    @OnClick({R.id.llRequiredCategories, R.id.llRequiredProf, R.id.llSort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRequiredCategories://所需类别
                tvRequiredCategories.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                spinerGridWindow = new SpinerGridWindowTask<String>(getActivity(), categories, itemClickListener, popPosition);
                spinerGridWindow.setOnDismissListener(dismissListener);
                spinerGridWindow.setIsVisi(true);
                spinerGridWindow.setWidth(llRequired.getWidth());
                spinerGridWindow.showAsDropDown(llRequired);//所在的布局
                break;
            case R.id.llRequiredProf://所需专业
                tvRequiredProf.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                spinerGridWindow2 = new SpinerGridWindowTask<String>(getActivity(), fieldList, itemClickListener2, popPosition2);
                spinerGridWindow2.setOnDismissListener(dismissListener2);
                spinerGridWindow2.setIsVisi(true);
                spinerGridWindow2.setWidth(llRequired.getWidth());
                spinerGridWindow2.showAsDropDown(llRequired);//所在的布局
                break;
            case R.id.llSort://排序
                tvSort.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                spinerGridWindow3 = new SpinerGridWindowTask<String>(getActivity(), sortList, itemClickListener3, popPosition3);
                spinerGridWindow3.setOnDismissListener(dismissListener3);
                spinerGridWindow3.setIsVisi(true);
                spinerGridWindow3.setWidth(llRequired.getWidth());
                spinerGridWindow3.showAsDropDown(llRequired);//所在的布局
                break;
        }
    }
}
