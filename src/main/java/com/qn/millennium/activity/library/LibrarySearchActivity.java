/*
 * Searches the video library by keyword and shows paged results in a list with pull-to-refresh and
 * load-more. search and pull-to-refresh both reset to the first page and issue request code 230.
 * The success handler fills libraryReturnBeansAll, which is the same list instance the adapter
 * displays. The data field works as an end-of-results marker: noData sets it, loadMore checks it,
 * and each new request clears it. pageIndex moves forward only in loadMore and moves back when a
 * page fails or comes back empty. Video playback is released when the playing item scrolls out of
 * view, or when the screen stops.
 */
package com.qn.millennium.activity.library;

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
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.LibraryProviderAdapter;
import com.qn.millennium.base.BaseSearchActivity;
import com.qn.millennium.bean.AllLibraryBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 视频库搜索
 */
public class LibrarySearchActivity extends BaseSearchActivity {

    /**
     * Bound by LibrarySearchActivity_ViewBinding, so it is non-null only between binding and
     * unbind.
     */
    @BindView(R.id.srl_fragment_library_detail)
    SmartRefreshLayout srlFragmentLibraryDetail;
    @BindView(R.id.rv_fragment_library_detail)
    RecyclerView rvFragmentLibraryDetail;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The last searched text. Pull-to-refresh resends whatever is stored here, which is empty
     * before the first search.
     */
    private String keyword = "";
    /**
     * A 1-based page number. loadMore increments it before each request. Failure or an empty page
     * decrements it, so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private LibraryProviderAdapter libraryAdapter;
    /**
     * Holds the marker string "无数据" once a page returns no records, and an empty string otherwise.
     * refresh and getApiServiceMethod reset it.
     */
    private String data = "";
    /**
     * The adapter is built on this exact list, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    private List<LibraryReturnBean> libraryReturnBeansAll = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_search;
    }

    @Override
    public void initView() {
        super.initView();
        initSearch();
        //请求获取焦点
        etSearchView.requestFocus();
    }

    @Override
    public void initData() {
        super.initData();
        initEmptyView();
        //刷新
        srlFragmentLibraryDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the current keyword from page 1 rather than reading the
                // search box again.
                refresh();
            }
        });
    }

    @Override
    public void search(String keyword) {
        super.search(keyword);
        // Stored before refresh because getApiServiceMethod reads this.keyword when it builds the
        // call.
        this.keyword = keyword;
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        try {
            // A new search starts at page 1 with the end marker cleared. Without this reset, a
            // previous empty page would block load-more for the new keyword.
            pageIndex = 1;
            data = "";
            getRequestLibrary(230);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Matches the code 230 that refresh and loadMore pass to getRequestLibrary. Other codes
        // fall through to the base class.
        if (requestCode == 230) {
            try {
                // Also clears the end marker on load-more requests. The marker is set again only
                // if this response is empty.
                data = "";
                loge(TAG + " ,pageIndex-->" + pageIndex + " ,pageSize-->" + pageSize);
                return myService.searchLibrary(token
                        , keyword, pageIndex, pageSize
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(myService, requestCode);
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        try {
            // Stops the refresh spinner even when the request failed.
            srlFragmentLibraryDetail.finishRefresh();
            if (libraryAdapter != null) {
                libraryAdapter.getLoadMoreModule().loadMoreComplete();
            }
            // Undoes loadMore's increment, so the failed page is retried. Example: page 3 fails,
            // pageIndex drops back to 2, and the next load-more asks for 3 again. Page 1 is never
            // decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            tvEmptyView.setText("网络异常");
            // Creates the adapter if it is missing, so the empty view with the network-error text
            // can show on the very first search.
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        try {
            // Finishes the spinner before parsing, so it stops even if parsing throws into the
            // catch.
            srlFragmentLibraryDetail.finishRefresh();
            if (requestCode == 230) {
                // The body is serialized back to JSON text and then parsed into AllLibraryBean.
                String body = JSON.toJSONString(response.body());
                logi(TAG + requestCode + " - " + body);
                if (MessageUtils.isNotEmpty(body)) {
                    // The empty view only appears when the list has no items, so setting this text
                    // here is harmless when results arrive.
                    tvEmptyView.setText("未搜索到结果");
                    hideInputMethod();
                    AllLibraryBean allLibraryBean = JSON.parseObject(body, AllLibraryBean.class);
                    if (allLibraryBean.getCode() == 20000) {
                        // Page 1 replaces the list and later pages append. Example: 20 records on
                        // page 1 and 7 on page 2 give 27 rows.
                        if (pageIndex == 1) {
                            libraryReturnBeansAll.clear();
                        }
                        if (BasisBaseUtils.areNotEmptyList(allLibraryBean.getData().getRecords())) {
                            libraryReturnBeansAll.addAll(allLibraryBean.getData().getRecords());
                        } else {
                            // An empty record list marks the end, and on page 1 it leaves the list
                            // cleared.
                            noData();
                        }
                    } else if (allLibraryBean.getCode() == 20012) {
                        noData();
                    } else if (allLibraryBean.getCode() != 20202) {
                        toast(allLibraryBean.getMessage());
                    }
                    // Runs for every result code once the body is non-empty, so the list and the
                    // load-more state always refresh.
                    initAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //无数据
    private void noData() {
        data = "无数据";
        // On page 1 the list is emptied so the empty view shows. On a later page the shown rows
        // stay and pageIndex rolls back. Example: page 4 empty → pageIndex 3.
        if (pageIndex == 1) {
            libraryReturnBeansAll.clear();
        } else {
            pageIndex--;
        }
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        try {
            // The first call builds the layout manager, adapter and listeners once. Later calls
            // only notify, because the adapter already holds libraryReturnBeansAll.
            if (libraryAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(mActivity);
                rvFragmentLibraryDetail.setLayoutManager(linearLayoutManager);
                libraryAdapter = new LibraryProviderAdapter(libraryReturnBeansAll);
                rvFragmentLibraryDetail.setAdapter(libraryAdapter);
                libraryAdapter.setEmptyView(emptyView);
                libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        try {
                            onLibraryItemClick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Load-more does not fire when the first page is too short to fill the screen.
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                libraryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                });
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
                            // Recomputed on each scroll, so the check below compares against what
                            // is visible right now.
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            //大于等于0说明有播放
                            if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                //当前播放的位置
                                int position = GSYVideoManager.instance().getPlayPosition();
                                //对应的播放列表TAG

                                if ("252".equals(GSYVideoManager.instance().getPlayTag())
                                        && (position < firstVisibleItem || position > lastVisibleItem)) {

                                    // Only a player tagged "252" whose item is outside the visible
                                    // range is released, and only when it is not fullscreen. A
                                    // fullscreen video keeps playing while the list scrolls.
                                    if (!GSYVideoManager.isFullState(mActivity)) {
                                        //滑出可见范围且非全屏时释放播放
                                        GSYVideoManager.releaseAllVideos();
                                        // Rebinds all rows so the released item returns to its
                                        // non-playing state.
                                        libraryAdapter.notifyDataSetChanged();
                                    }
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
            //通知加载完成
            libraryAdapter.getLoadMoreModule().loadMoreComplete();
            //无数据时显示加载结束
            if ("无数据".equals(data)) {
                // With the end marker set, the footer shows the end state. Otherwise load-more is
                // re-enabled under the same full-page rule as at creation.
                libraryAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频库item点击方法
     *
     * @param position 位置
     */
    private void onLibraryItemClick(int position) {
        // position indexes the adapter's own list directly. imgPath is copied from perPic on the
        // same object that is then passed to openLibraryDetails.
        LibraryReturnBean vip = libraryReturnBeansAll.get(position);
        vip.setImgPath(vip.getPerPic());
        Logger.e(JSON.toJSONString(vip));
        CommonUtils.openLibraryDetails(mActivity, libraryReturnBeansAll.get(position));
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Waits 252 ms and checks the end marker only when it runs, so a load-more that arrives
        // after the last page does nothing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!"无数据".equals(data)) {
                        // Incremented before the request. The failure and no-data paths roll it
                        // back.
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
    protected void onStop() {
        super.onStop();
        try {
            // Leaving the screen stops any list video, so playback does not continue in the
            // background.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // When a video is in window-fullscreen mode, back only leaves fullscreen and the
            // screen stays open.
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return;
            }
            loge("1111");
            // Hides the keyboard before the activity closes.
            hideInputMethod();
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
