/*
 * Base for paged, pull-to-refresh list screens that share one backing list, commonMultiBeans. A
 * refresh, or the fragment becoming visible, resets to page 1 and sends the request whose code is
 * getDataFlag. The success handler parses a CommonBean; on page 1 it clears the list and caches
 * the raw reply, then hands the data to addAllData. Failures and empty replies roll pageIndex
 * back. initAdapter builds the adapter, listeners and load-more module on its first call and
 * afterwards only notifies; after every update it sets the load-more state from the data marker
 * and recomputes the selection UI. Subclasses fill the empty hooks for layout, binding, parsing,
 * cache and delete.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 扩展的碎片
 */
public abstract class BaseCommonListFragment extends BaseSimpleFragment {
    @BindView(R.id.rv_common_select)
    RecyclerView rv_common_select;
    @BindView(R.id.srl_common_select)
    SmartRefreshLayout srl_common_select;
    @BindView(R.id.ll_library_manage_delete)
    LinearLayout llLibraryManageDelete;
    @BindView(R.id.tv_library_manage_all_delete)
    TextView tvLibraryManageAllDelete;
    @BindView(R.id.tv_library_manage_delete)
    TextView tvLibraryManageDelete;
    /**
     * Created by doSetAdapter on the first initAdapter call. While it is null, initAdapter does
     * full setup; once set, later calls only notify.
     */
    public BaseQuickAdapter baseQuickAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Page numbers start at 1. loadMore raises it; a failure or empty reply lowers it again so the
     * next attempt asks for the same page.
     */
    public int pageIndex = 1;
    public long pageSize = 20;
    /**
     * Holds "无数据" after an empty reply, which blocks loadMore and ends the load-more footer.
     * refresh clears it.
     */
    public String data = "";
    /**
     * Passed straight to the adapter, so clears and isCheck changes appear after
     * notifyDataSetChanged.
     */
    public List<CommonMultiBean> commonMultiBeans = new ArrayList<>();
    /**
     * Request code of the list fetch, also used to filter success and failure callbacks. 0 means
     * not set, and refresh then does nothing.
     */
    public int getDataFlag;
    public String jsonCache;
    /**
     * Left at Api.emptyData, or empty, this disables both loading and storing the cache.
     */
    public String jsonStoreKey = Api.emptyData;
    /**
     * Set by the first successful reply. loadMore is ignored until then, so paging never starts
     * from cached rows alone.
     */
    public boolean isNetData;//是否已获取到网络数据

    @Override
    public void initData() {
        // The empty view is set up first because the first initAdapter call attaches emptyView to
        // the adapter.
        super.initData();
        try {
            //初始化无数据View
            initEmptyView();
            //下拉刷新控件，适配器
            initRefreshAndAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化刷新和适配器
     */
    public void initRefreshAndAdapter() {
        // The cache is read before the first adapter setup so cached rows, if a subclass adds
        // them, show before any network reply.
        try {
            //下拉刷新监听
            srl_common_select.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    try {
                        refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //初始化缓存数据
            initCacheData();
            //初始化适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化缓存数据
     */
    public void initCacheData() {
        try {
            if (!Api.emptyData.equals(jsonStoreKey) && areNotEmpty(jsonStoreKey)) {
                // Only the first record stored under the key is read; the doCacheData hook runs
                // only when it is non-empty and can build rows from jsonCache.
                jsonCache = cacheDataDbManager.getFirstDataByType(jsonStoreKey);
                if (areNotEmpty(jsonCache)) {
                    doCacheData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行缓存数据
     */
    public void doCacheData() {

    }

    /**
     * 刷新
     */
    public void refresh() {
        try {
            if (getDataFlag != 0) {
                // Going back to page 1 and clearing the marker re-enables loading more after an
                // earlier empty reply.
                pageIndex = 1;
                data = "";
                doGetData(getDataFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行数据获取
     */
    public void doGetData(int flag) {
        try {
            getRequestProject(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible() {
        try {
            super.onVisible();
            // Every visibility triggers a page-1 reload, which also stops the pull-to-refresh
            // animation when it completes.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(String msg, int requestCode) {
        super.putNetSuccessMethod(msg, requestCode);
        try {
            // Replies to other request codes reach only the superclass handler.
            if (requestCode == getDataFlag) {
                srl_common_select.finishRefresh();
                // Set before parsing, so an empty list after a reply shows this text, while a
                // failure shows "网络异常" instead.
                tvEmptyView.setText("未搜索到结果");
                doGetDataByNetSuccess(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        try {
            if (requestCode == getDataFlag) {
                doGetDataByNetFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据网络失败后
     */
    public void doGetDataByNetFail() {
        try {
            //刷新和加载更多按钮打开
            srl_common_select.finishRefresh();
            // Both indicators are stopped so the user can retry by pulling or scrolling.
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();

            // Example: loadMore raised the page from 2 to 3 and the request failed; it drops back
            // to 2, so the next loadMore asks for page 3 again. Page 1 is never lowered.
            if (pageIndex > 1) pageIndex = pageIndex - 1;

            //防止无网时显示无数据
            tvEmptyView.setText("网络异常");

            //更新适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据网络成功后
     */
    public void doGetDataByNetSuccess(String msg) {
        try {
            isNetData = true;
            CommonBean commonBean = JSON.parseObject(msg, CommonBean.class);
            // Either code 20000 or result 1 counts as success. Code 20012 gives an empty state
            // with no toast; any other reply gives an empty state plus the server message.
            if (commonBean.code == 20000 || commonBean.result == 1) {
                // Only page 1 clears the list, and only page 1 is written to the cache; later
                // pages are appended by addAllData.
                if (pageIndex == 1) {
                    commonMultiBeans.clear();
                    //保存第一页缓存数据
                    storeCacheData(msg);
                }
                addAllData(commonBean, msg);
            } else if (commonBean.code == 20012) {
                noData();
            } else {
                noData();
                toast(commonBean.message);
            }
            //更新适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存缓存数据
     */
    public void storeCacheData(String msg) {
        try {
            if (!Api.emptyData.equals(jsonStoreKey) && areNotEmpty(jsonStoreKey)) {
                MessageUtils.updateOnlyFirstData(cacheDataDbManager, msg, jsonStoreKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加所有数据
     */
    public void addAllData(CommonBean commonBean, String msg) {

    }

    /**
     * 无数据
     */
    public void noData() {
        try {
            data = "无数据";
            if (pageIndex == 1) {
                commonMultiBeans.clear();
            } else {
                // Example: an empty reply for page 3 sets pageIndex back to 2, so the marker stops
                // paging at the last page that had data.
                pageIndex = pageIndex - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        try {
            // First-call setup: the adapter, item click, layout manager, empty view, load-more
            // listener and scroll listener are each attached once here.
            if (baseQuickAdapter == null) {
                //初始化适配器
                doSetAdapter();
                //添加监听器
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try {
                            onBaseItemClick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                //线性管理器
                linearLayoutManager = new LinearLayoutManager(mActivity);
                rv_common_select.setLayoutManager(linearLayoutManager);
                rv_common_select.setAdapter(baseQuickAdapter);
                //无数据显示
                baseQuickAdapter.setEmptyView(emptyView);
                //上拉加载更多按钮开关
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // No load-more is triggered while the rows do not fill the screen.
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                //监听数据加载更多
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
                try {
                    //滑动监听
                    rv_common_select.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int firstVisibleItem, lastVisibleItem;

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                // The visible range is recomputed on every scroll event before it
                                // is compared with the player position.
                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                //大于0说明有播放
                                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                    //当前播放的位置
                                    int position = GSYVideoManager.instance().getPlayPosition();
                                    //对应的播放列表TAG
                                    //这里控制释放播放器，滑出屏幕范围即为滑出屏幕即释放。 判断VideoView是否在播放
                                    if ("252".equals(GSYVideoManager.instance().getPlayTag()) && (position < firstVisibleItem || position > lastVisibleItem)) {
                                        if (!GSYVideoManager.isFullState(mActivity)) {//不是全屏才移除会释放播放器
                                            GSYVideoManager.releaseAllVideos();
                                            // Rows are rebound so the released item redraws
                                            // without its player.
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
                // Later calls keep the existing adapter and only rebind rows from the shared list.
                baseQuickAdapter.notifyDataSetChanged();
            }
            //开启更多监听
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            //更新数据状态
            if ("无数据".equals(data)) {
                baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(true);
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
            //改变删除状态
            changeDeleteState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置适配器
     */
    public void doSetAdapter() {
        try {
            // The row layout comes from getAdapterItemViewId, which subclasses can override.
            baseQuickAdapter = new MyBaseQuickAdapter(getAdapterItemViewId(), commonMultiBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取适配器Item显示的View
     */
    public int getAdapterItemViewId() {
        return R.layout.item_library_reply;
    }

    public class MyBaseQuickAdapter extends BaseQuickAdapter<CommonMultiBean, BaseViewHolder> implements LoadMoreModule {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public MyBaseQuickAdapter(int layoutResId, List<CommonMultiBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonMultiBean item) {
            try {
                // Rows are bound by the doConvert hook, which also receives the holder's adapter
                // position.
                doConvert(helper, item, helper.getAdapterPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 子类执行数据处理
     */
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int adapterPosition) {

    }

    /**
     * item点击
     */
    public void onBaseItemClick(int position) {
        try {
            loge(JSON.toJSONString(commonMultiBeans.get(position)));
            // A non-empty right title text means selection mode, which changeDeleteState turns on.
            // In that mode a tap toggles the item's check instead of opening it.
            if (areNotEmpty(getTvText(tv_base_right))) {
                commonMultiBeans.get(position).isCheck = !commonMultiBeans.get(position).isCheck;
                //更新适配器
                initAdapter();
            } else {
                doOnBaseItemClick(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doOnBaseItemClick(int position) {

    }

    /**
     * 改变删除状态
     */
    public void changeDeleteState() {
        try {
            // Example: checks true, false, true give isSelect true and selectAll false, so the bar
            // shows and the title reads "全选". An empty list hides the bar and clears the title.
            boolean isSelect = false, selectAll = true;
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                if (commonMultiBeans.get(i).isCheck) isSelect = true;
                else selectAll = false;
            }
            if (isSelect) {
                //显示删除
                setVisible(llLibraryManageDelete);
                setTVText(selectAll ? "取消" : "全选", tv_base_right);
            } else {
                //隐藏删除
                setGone(llLibraryManageDelete);
                setTVText("", tv_base_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        try {
            if (!"无数据".equals(data) && isNetData) {
                //延迟加载下一页
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised only when the delayed task runs, right before the
                        // request is sent.
                        pageIndex += 1;
                        doGetData(getDataFlag);
                    }
                }, 252L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全选和删除点击
     */
    @OnClick({R.id.tv_library_manage_all_delete, R.id.tv_library_manage_delete})
    public void onClickDelete(View view) {
        super.onClick(view);
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_library_manage_all_delete://全选
                // Each item is set to whether the label reads "全选" right now, so the first press
                // checks every item and the label then flips to "全不选".
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = "全选".equals(getTvText(tvLibraryManageAllDelete));
                }
                if ("全选".equals(getTvText(tvLibraryManageAllDelete)))
                    setTVText("全不选", tvLibraryManageAllDelete);
                else setTVText("全选", tvLibraryManageAllDelete);
                //更新适配器
                initAdapter();
                break;
            case R.id.tv_library_manage_delete://删除
                // doDelete runs only after the user confirms the dialog; the base hook does
                // nothing.
                BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            doDelete(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 执行删除
     */
    public void doDelete(boolean quirte) {

    }

    /**
     * 处理返回状态
     */
    public boolean doBackState() {
        //处理横竖屏切换
        try {
            // Returns true when leaving a full-screen video window did not happen, so normal back
            // handling can go on. An exception also returns true.
            return !GSYVideoManager.backFromWindowFull(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void doTitleRightListener() {
        try {
            super.doTitleRightListener();
            // "全选" checks every item and "取消" clears them all. initAdapter then runs
            // changeDeleteState, which rebuilds the title and the delete bar from the checks.
            if ("全选".equals(getTvText(tv_base_right))) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = true;
                }
                setTVText("取消", tv_base_right);
            } else if ("取消".equals(getTvText(tv_base_right))) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = false;
                }
                setTVText("", tv_base_right);
            }
            //更新适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 还原状态
     */
    public void restoreStatus() {
        try {
            // Clearing every check makes initAdapter hide the delete bar and clear the right title
            // text through changeDeleteState.
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                commonMultiBeans.get(i).isCheck = false;
            }
            //更新适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
