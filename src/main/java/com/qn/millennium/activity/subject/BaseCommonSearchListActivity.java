/*
 * Provides a base search screen that shows a paged list of CommonMultiBean rows in a RecyclerView,
 * with pull-to-refresh and load-more. A search or a pull-down resets to page 1 and calls doGetData
 * with getDataFlag. The network success callback for that flag parses the JSON body and either
 * hands it to addAllData or marks the list as finished. initAdapter then builds the adapter on its
 * first call and only refreshes it afterwards. Subclasses fill in the empty hooks: addAllData adds
 * parsed rows to commonMultiBeans, doConvert binds each row and doOnBaseItemClick handles taps.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSearchActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.utils.MessageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/***
 *通用搜索列表Activity
 */
public class BaseCommonSearchListActivity extends BaseSearchActivity {

    @BindView(R.id.rv_fragment_library_detail)
    RecyclerView rvFragmentLibraryDetail;
    @BindView(R.id.srl_fragment_library_detail)
    SmartRefreshLayout srlFragmentLibraryDetail;

    /**
     * Created in initAdapter; the scroll listener reads the visible item range from it.
     */
    public LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first initAdapter call, which uses null as the signal to build and wire
     * the adapter, so any earlier use must check for null.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Last search text, saved by search() before the page-1 request is made.
     */
    public String keyword = "";
    /**
     * Page numbers start at 1: refresh sets 1 and loadMore adds 1. A failure or an empty result on
     * a later page subtracts 1, so the same page is asked for again, e.g. a failure on page 3 sets
     * 2, and the next loadMore requests 3 again.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Request code of the list request; both network callbacks ignore responses carrying any other
     * code. It is 0 unless a subclass assigns it.
     */
    public int getDataFlag;
    /**
     * Holds "无数据" once the server reports no more rows; refresh clears it, and loadMore and
     * initAdapter read it to stop paging.
     */
    public String data = "";
    /**
     * Backing list handed to the adapter in doSetAdapter; it is cleared on page 1 before new rows
     * are added.
     */
    public List<CommonMultiBean> commonMultiBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_search;
    }

    @Override
    public void initView() {
        super.initView();
        try {
            initSearch();
            // Focuses the search box so the keyboard target is ready as soon as the screen opens.
            etSearchView.requestFocus();
            initEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Routes the pull-down gesture to refresh, which always restarts from page 1.
        srlFragmentLibraryDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void search(String keyword) {
        super.search(keyword);
        // The keyword is stored before refresh so that the page-1 request is built with the new
        // text.
        this.keyword = keyword;
        refresh();
    }

    /**
     * 刷新数据
     */
    public void refresh(){
        try {
            // Clearing the end marker lets loadMore run again after an earlier search reached its
            // end.
            pageIndex = 1;
            data = "";
            doGetData(getDataFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子类重写并不要忘记super方法
     */
    public void doGetData(int flag) {
        try {
            // Its responses are matched back to the list only through requestCode == getDataFlag
            // in the callbacks below.
            getRequestProject(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        try {
            // Only failures of the list request are handled here; it stops the refresh spinner and
            // the load-more footer.
            if (requestCode == getDataFlag) {
                srlFragmentLibraryDetail.finishRefresh();
                // getLoadMoreModule() needs the adapter to exist. If the first request fails
                // before initAdapter has run, this is skipped and initAdapter below creates it.
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Rolls back the page that failed so that the next load-more retries it; page 1
                // stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                tvEmptyView.setText("网络异常");
                // Runs initAdapter even on failure, so the adapter and its empty view exist and
                // show the "网络异常" text.
                initAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        try {
            super.putNetSuccessMethod(call, response, requestCode);
            // The refresh spinner is stopped for every successful response, whatever its request
            // code.
            srlFragmentLibraryDetail.finishRefresh();
            //成功方法获取接口数据
            if (requestCode == getDataFlag) {
                // The body is turned back into a JSON string because both CommonBean parsing and
                // the addAllData hook take text.
                String response1 = JSON.toJSONString(response.body());
                logi(TAG + requestCode + " - " + response1);
                doGetDataSuccess(response1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty result string does nothing, not even initAdapter. Code 20000 or result 1 counts as
     * success: page 1 clears the list so new rows replace old ones, and later pages append. Code
     * 20012 only ends the list. Any other code also ends it and shows the server message as a
     * toast, except for 20202.
     */
    private void doGetDataSuccess(String result) {
        if (MessageUtils.isNotEmpty(result)) {
            // Set before parsing so that an empty list after a successful reply shows this text
            // instead of the network error text.
            tvEmptyView.setText("未搜索到结果");
            // clickSeachState comes from the base class; the keyboard is hidden only when it is
            // set.
            if (clickSeachState) {
                hideInputMethod();
            }
            CommonBean mCommonBean = JSON.parseObject(result, CommonBean.class);
            if (mCommonBean.code == 20000 || mCommonBean.result == 1) {
                if (pageIndex == 1) {
                    commonMultiBeans.clear();
                }
                addAllData(result);
            } else {
                if (mCommonBean.code == 20012) {
                    noData();
                } else {
                    noData();
                    if (mCommonBean.code != 20202) {
                        toast(mCommonBean.message);
                    }
                }
            }
            initAdapter();
        }
    }

    /**
     * Marks the end of the data. On page 1 it clears the list, so rows from an earlier keyword
     * disappear. On a later page it steps pageIndex back, e.g. an empty page 4 leaves 3, and
     * initAdapter then calls loadMoreEnd.
     */
    public void noData() {
        try {
            data = "无数据";
            if (pageIndex == 1) {
                commonMultiBeans.clear();
            } else {
                pageIndex--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以重写
     * 添加全部数据时重写
     */
    public void addAllData(String result) {
    }

    /**
     * On the first call it builds the adapter and wires row clicks, the layout manager, the empty
     * view, load-more and the scroll listener; later calls only notify a data change. Each call
     * then closes the load-more footer and either ends paging or re-enables it.
     */
    public void initAdapter() {
        try {
            if (baseQuickAdapter == null) {
                // doSetAdapter must assign baseQuickAdapter. If it stays null, the next line
                // throws into the catch below and the next call tries the whole setup again.
                doSetAdapter();
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        try {
                            onBaseItemClick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                linearLayoutManager = new LinearLayoutManager(mActivity);
                rvFragmentLibraryDetail.setLayoutManager(linearLayoutManager);
                rvFragmentLibraryDetail.setAdapter(baseQuickAdapter);
                baseQuickAdapter.setEmptyView(emptyView);
                /**
                 * 特别注意：baseQuickAdapter需要实现LoadMoreModule接口
                 */
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(doSetEnableLoadMore());
                // With false, load-more does not fire when the first page does not fill the
                // screen.
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                baseQuickAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        try {
                            loadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                /**
                 * 添加滚动监听
                 */
                try {
                    // Releases the current video once its row scrolls out of view, e.g. with rows
                    // 5 to 9 visible and playback at position 2, the video is released and the
                    // rows are rebound.
                    rvFragmentLibraryDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int lastVisibleItem;//最后显示位置
                        int firstVisibleItem;//第一个可见项
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                // Runs only when the video manager reports a play position of zero
                                // or more.
                                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                                    int posTag = 252;
                                    // Only playback whose tag equals the string form of posTag is
                                    // affected; videos started with other tags keep playing.
                                    if (String.valueOf(posTag).equals(GSYVideoManager.instance().getPlayTag())
                                            && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                                        // Playback in full-screen state is left alone even when
                                        // its row is off screen.
                                        if (!GSYVideoManager.isFullState(mActivity)) {
                                            GSYVideoManager.releaseAllVideos();
                                            baseQuickAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            // Once the end marker is set, the footer switches to its no-more-data state and
            // load-more stops firing until refresh clears the marker.
            if ("无数据".equals(data)) {
                baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(doSetEnableLoadMore());
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares LoadMoreModule so that getLoadMoreModule works on this adapter.
     */
    public class MyBaseQuickAdapter extends BaseQuickAdapter<CommonMultiBean, BaseViewHolder> implements LoadMoreModule {

        public MyBaseQuickAdapter(int layoutResId, @Nullable List<CommonMultiBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommonMultiBean item) {
            try {
                // Finds the position by looking the item up in the outer baseQuickAdapter field
                // rather than taking it from the holder, then passes it to doConvert.
                doConvert(holder, item,baseQuickAdapter.getItemPosition(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 可以重写
     * 设置适配器,子类通过重写getAdapterItemViewId,MyBaseQuickAdapter,等来定制适配器
     */
    public void doSetAdapter() {
        try {
            // The item layout comes from getAdapterItemViewId, so a subclass can change the rows
            // without overriding this method.
            baseQuickAdapter = new MyBaseQuickAdapter(getAdapterItemViewId(), commonMultiBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以重写
     * 条目点击回调,子类通过重写doOnBaseItemClick来定制条目点击事件
     */
    public void onBaseItemClick(int position) {
        try {
            // Logs the tapped item as JSON before the subclass hook runs; a position outside the
            // list throws into the catch, and the hook is skipped.
            String s = JSON.toJSONString(commonMultiBeans.get(position));
            loge(s);
            doOnBaseItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //以下为可以重写的方法

    /**
     * 可以重写
     * 获取适配器条目布局Id
     */
    public int getAdapterItemViewId(){
        return R.layout.item_library_reply;
    }

    /**
     * 可以重写
     * 是否执行加载更多
     *
     * @return true表示执行,默认true
     */
    public boolean doSetEnableLoadMore() {
        // Read once when the adapter is built and again after each page that is not the last one.
        return true;
    }

    /**
     * 可以重写
     * 子类重写,数据填充这里
     *
     * @param item
     * @param position 条目位置
     */
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
    }

    /**
     * 可以重写
     * 子类重写,用于做条目点击事件
     */
    public void doOnBaseItemClick(int position) {
    }

    /**
     * 可以重写
     * 获取Item数据,子类通过position获取数据
     */
    public <T extends CommonMultiBean> T getItemData(int position) {
        // Unchecked cast: if the caller asks for the wrong subtype, ClassCastException appears
        // where the result is assigned.
        return (T) commonMultiBeans.get(position);
    }

    /**
     * 可以重写
     * 加载更多
     */
    public void loadMore() {
        // Waits 252 before requesting. The end marker is checked inside run, so a noData result
        // that arrives during the wait stops the next page.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!"无数据".equals(data)) {
                        pageIndex++;
                        doGetData(getDataFlag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252);
    }

    @Override
    public void onBackPressed() {
        try {
            // Hides the keyboard before the activity handles back, so it does not stay on screen
            // afterwards.
            hideInputMethod();
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
