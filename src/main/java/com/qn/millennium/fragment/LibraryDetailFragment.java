/*
 * Shows a paged, pull-to-refresh list of library books for the category in receiveData. It first
 * fills the list from the cached first page, then replaces it with network results. initData wires
 * up pull-to-refresh, loads the cache and calls refresh, which resets to page 1 and sends request
 * 230 through the base class. getApiServiceMethod builds that call, and putNetSuccessMethod or
 * putNetFailureMethod merge the outcome into libraryReturnBeansAll and call initAdapter. The
 * adapter is built once over that same list, so later changes only need a notify. Load-more moves
 * pageIndex forward and repeats the request, while data and isNetData decide whether more pages
 * may be asked for.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.adapter.LibraryProviderAdapter;
import com.qn.millennium.bean.AllLibraryBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 图书馆
 * 内部的classify是 图书分类。pageIndex,页码
 */
public class LibraryDetailFragment extends BaseLibrarySelectFragment {
    @BindView(R.id.rv_fragment_library_detail)
    RecyclerView rvFragmentLibraryDetail;
    @BindView(R.id.srl_fragment_library_detail)
    SmartRefreshLayout srlFragmentLibraryDetail;

    private LibraryProviderAdapter libraryAdapter;

    /**
     * Sent as the category filter; refresh sets it from receiveData, turning "全部" into "" and
     * passing any other value through unchanged.
     */
    private String classify = "";//图书分类
    private int pageIndex = 1;//页码
    private long pageSize = 8;//每页条数
    /**
     * Becomes "无数据" once a page comes back empty or with code 20012; loadMore and initAdapter read
     * it to stop paging, and refresh and getApiServiceMethod reset it to "".
     */
    private String data = "";//接口返回的状态数据

    /**
     * Created in initAdapter and read by the scroll listener to find the first and last visible
     * rows.
     */
    private LinearLayoutManager linearLayoutManager;
    //图书总集合
    private List<LibraryReturnBean> libraryReturnBeansAll = new ArrayList<>();

    //是否是正常的网络数据
    private boolean isNetData = false;
    //缓存写入次数
    private int requestNum = 0;

    /**
     * The order matters: initCacheData builds the adapter over any cached rows before refresh
     * starts the request, so cached content shows until a page-1 response clears and replaces it.
     */
    @Override
    public void initData() {
        super.initData();
        initEmptyView();
        srlFragmentLibraryDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                refresh();
            }
        });
        //请求缓存数据
        initCacheData();
        //请求网络数据
        refresh();
    }

    /**
     * 请求缓存数据
     * 因为缓存时只存了第一页的数据。所以请求时也只会请求第一页的数据
     */
    private void initCacheData() {
        try {
            // The key is Api.libraryData plus receiveData, the same key putNetSuccessMethod
            // writes, so each category keeps its own cached first page.
            String firstDataByType = cacheDataDbManager.getFirstDataByType(Api.libraryData + receiveData);
            if (areNotEmpty(firstDataByType)) {
                AllLibraryBean bean = JSON.parseObject(firstDataByType, AllLibraryBean.class);
                libraryReturnBeansAll.addAll(bean.getData().getRecords());
            }
            // Runs even when nothing is cached, so the adapter and its empty view exist before any
            // response arrives.
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新
     */
    private void refresh() {
        try {
            // For example, receiveData "全部" sends classify "" and receiveData "小说" sends classify
            // "小说".
            classify = ("全部").equals(receiveData) ? "" : receiveData;
            pageIndex = 1;
            data = "";
            // 230 is the request code this fragment handles in getApiServiceMethod and in both
            // result callbacks.
            getRequestLibrary(230);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled; showing the fragment again leaves the time selector as it is.
        if (hidden) {
            try {
                //隐藏时不显示时间选择
                setGone(llLayoutLibrarySelecttime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int code) {
        // Any other code is passed on to the base class.
        if (code == 230) {
            try {
                // Clearing data lets a new page request go ahead even after an earlier "无数据"
                // result.
                data = "";
                loge(TAG + "classify-->" + classify + " ,pageIndex-->" + pageIndex + " ,pageSize-->" + pageSize);
                return apiService.selectAllLibraryRevision(token, classify, queryType, articleType, pageIndex, pageSize, format, sort, startTime, endTime, isFree);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(apiService, code);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int code) {
        super.putNetFailureMethod(call, t, code);
        try {
            srlFragmentLibraryDetail.finishRefresh();
            // Without this the pending load-more footer would stay in its loading state after a
            // failure.
            libraryAdapter.getLoadMoreModule().loadMoreComplete();
            // Undoes the increment from loadMore so the next load-more retries the same page: if
            // page 3 fails, pageIndex goes back to 2 and the next attempt asks for 3 again. Page 1
            // is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            tvEmptyView.setText("网络异常");
            // Refreshes the list so the empty view shows the "网络异常" text when there are no rows.
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int code) {
        try {
            // The spinner is stopped for every code and every response body before anything is
            // parsed.
            srlFragmentLibraryDetail.finishRefresh();
            if (code == 230) {
                //请求全部分类图书
                String toJson = JSON.toJSONString(response.body());
                logi(TAG + code + " - " + toJson);
                if (MessageUtils.isNotEmpty(toJson)) {
                    // Set only once a non-empty response body arrives, so load-more stays blocked
                    // while only cached rows are shown.
                    isNetData = true;
                    tvEmptyView.setText("未搜索到结果");
                    AllLibraryBean bean = JSON.parseObject(toJson, AllLibraryBean.class);
                    // 20000 is the only code whose records are read.
                    if (bean.getCode() == 20000) {
                        // A page-1 response replaces the list, so cached or earlier rows are
                        // dropped before the new ones are added.
                        if (pageIndex == 1) {
                            //如果是第一页。清空旧数据
                            libraryReturnBeansAll.clear();
                            //只解析json中的第一页数据，其余数据不缓存
                            if (requestNum == 0) {
                                //只存取第一次的缓存
                                MessageUtils.updateOnlyFirstData(cacheDataDbManager, toJson, Api.libraryData + receiveData);
                                // Because requestNum only grows, only the first page-1 response in
                                // this fragment's life is written to the cache; later refreshes do
                                // not rewrite it.
                                requestNum++;
                            }
                        }
                        //解析数据
                        if (BasisBaseUtils.areNotEmptyList(bean.getData().getRecords())) {
                            libraryReturnBeansAll.addAll(bean.getData().getRecords());
                        } else {
                            // An empty record list ends paging; see noData for how pageIndex is
                            // adjusted.
                            noData();
                        }
                    } else if (bean.getCode() == 20012) {
                        noData();
                    } else if (bean.getCode() != 20202) {
                        toast(bean.getMessage());
                    }
                    //更新UI
                    initAdapter();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On page 1 it empties the list so the empty view appears; on a later page it undoes the
     * increment, so an empty page 4 leaves pageIndex at 3, the last page that had rows.
     */
    private void noData() {
        data = "无数据";
        if (pageIndex == 1) {
            libraryReturnBeansAll.clear();
        } else {
            pageIndex--;
        }
    }

    /**
     * 更新UI
     */
    private void initAdapter() {
        try {
            // Only the first call builds the adapter; later calls just notify it, because it holds
            // the same list object that the callbacks change in place.
            if (libraryAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(getActivity());
                rvFragmentLibraryDetail.setLayoutManager(linearLayoutManager);

                libraryAdapter = new LibraryProviderAdapter(libraryReturnBeansAll);
                rvFragmentLibraryDetail.setAdapter(libraryAdapter);
                libraryAdapter.setEmptyView(emptyView);
                libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        try {
                            // Opening a book's details needs a working network, so clicks are
                            // refused without one.
                            if (NetworkHelper.isNetworkAvailable(mActivity)) {
                                onLibraryItemClick(position);
                            } else {
                                toast("网络连接异常!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                //加载更多功能
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//列表不满一页时不触发加载更多
                libraryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        try {
                            loadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                //当recyclerview滑动时释放视频
                try {
                    rvFragmentLibraryDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int firstVisibleItem, lastVisibleItem;

                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            // Acts only when the video manager reports a play position of 0 or
                            // more, and only for the player tagged "252" whose row has left the
                            // first-to-last visible range.
                            if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                //播放的视频位置不在可视范围内就是滑出去了
                                int position = GSYVideoManager.instance().getPlayPosition();
                                if ("252".equals(GSYVideoManager.instance().getPlayTag()) && (position < firstVisibleItem || position > lastVisibleItem)) {
                                    //全屏时不释放
                                    if (GSYVideoManager.isFullState(getActivity())) {
                                        return;
                                    }
                                    // Releases playback and redraws the rows so the one that
                                    // scrolled away no longer shows a player.
                                    GSYVideoManager.releaseAllVideos();
                                    libraryAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                libraryAdapter.notifyDataSetChanged();
            }
            // The pending load-more is always finished before deciding between the end marker and
            // re-enabling paging.
            libraryAdapter.getLoadMoreModule().loadMoreComplete();
            if ("无数据".equals(data)) {
                libraryAdapter.getLoadMoreModule().loadMoreEnd();//显示没有更多数据
            } else {
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//列表不满一页时不触发加载更多
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLibraryItemClick(int position) {

        // The click position is used directly as an index into the list the adapter shows.
        LibraryReturnBean libraryReturnBean = libraryReturnBeansAll.get(position);
        // Copies getPerPic into imgPath before the bean is handed to openLibraryDetails.
        libraryReturnBean.setImgPath(libraryReturnBean.getPerPic());
        loge(JSON.toJSONString(libraryReturnBean));


        //进入书籍详情页
        CommonUtils.openLibraryDetails(mActivity, libraryReturnBean);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        //添加延迟
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skips the request after an end-of-data result or while only cached data has
                    // been shown; otherwise it asks for the next page 252 ms after the load-more
                    // trigger.
                    if (!"无数据".equals(data) && isNetData) {
                        pageIndex++;
                        getRequestLibrary(230);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252L);
    }

    @Override
    public void select() {
        // A new selection from the base class reloads from page 1 with the current filter fields.
        super.select();
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_detail;
    }

}
