/*
 * Provides a reusable paged list screen: a pull-to-refresh layout around a RecyclerView whose
 * adapter is built once over the shared commonMultiBeans list and only notified afterwards. A
 * refresh resets pageIndex and sends the request identified by getDataFlag. Replies come back
 * through putNetSuccessMethod or putNetFailureMethod, are filtered by that same flag, parsed,
 * appended by the addAllData hook and redisplayed through initAdapter. The data field doubles as
 * an end-of-list marker that stops load-more until the next refresh. Each item's isCheck flag
 * drives a selection mode, and changeDeleteState mirrors it into the delete bar and the title text
 * after every adapter update.
 */
package com.qn.millennium.activity.subject;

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
import com.qn.millennium.base.BaseSimpleActivity;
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
 * 类名称:BaseCommonListActivity
 * 功能描述:统一列表模板
 */

public abstract class BaseCommonListActivity extends BaseSimpleActivity {

    //下拉刷新
    @BindView(R.id.srl_common_select)
    public SmartRefreshLayout srl_common_select;
    public SmartRefreshLayout getSrl_common_select(){
        return srl_common_select;
    }
    //列表
    @BindView(R.id.rv_common_select)
    public RecyclerView rv_common_select;
    public RecyclerView getRv_common_select(){
        return rv_common_select;
    }
    /**
     * Paging starts at 1. Page 1 clears the list and rewrites the cache; a failed or empty later
     * page rolls this back by one.
     */
    public int pageIndex = 1;
    public long pageSize = 20;
    /**
     * Set to "无数据" by noData to mark the end of the list, cleared by refresh, and compared by
     * loadMore and initAdapter.
     */
    public String data = "";                     //数据
    public LinearLayoutManager linearLayoutManager;//列表布局管理器
    /**
     * Holds the JSON read from the local cache by initCacheData, which doCacheData then hands to
     * addAllData.
     */
    public String jsonCache;
    /**
     * Becomes true on the first network reply that reaches parsing; loadMore requires it, so
     * cached items alone never trigger paging.
     */
    public boolean isNetData;
    /**
     * Request flag for this list. While it is 0, refresh sends nothing, and replies carrying any
     * other flag are ignored by the callbacks below.
     */
    public int getDataFlag;
    /**
     * Key for the first-page cache; while it equals Api.emptyData, initCacheData and
     * storeCacheData skip the cache entirely.
     */
    public String jsonStoreKey = Api.emptyData;//默认不存缓存
    /**
     * Stays null until initAdapter first runs; that null check decides between one-time setup and
     * a plain notifyDataSetChanged.
     */
    public BaseQuickAdapter baseQuickAdapter;
    //列表数据
    public List<CommonMultiBean> commonMultiBeans = new ArrayList<>();
    //onStart时是否刷新
    public boolean onStartRefresh = true;

    @Override
    public void initView() {
        super.initView();
        // An exception from initEmptyView is printed and swallowed, so view setup continues
        // without it.
        try {
            // 初始化列表空时显示的View
            initEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        try {
            //下拉刷新和适配器
            initRefreshAndAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述: 下拉刷新和适配器
     */
    public void initRefreshAndAdapter() {
        // The cache is loaded before the adapter is first built, so whatever doCacheData puts into
        // commonMultiBeans is already there when the list first binds.
        try {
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

            //缓存
            initCacheData();

            //初始化列表
            initAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：缓存
     */
    public void initCacheData() {
        try {
            // The cache is read only when a real key has been set: not Api.emptyData and not
            // empty.
            if (!Api.emptyData.equals(jsonStoreKey) && areNotEmpty(jsonStoreKey)) {
                //缓存
                jsonCache = cacheDataDbManager.getFirstDataByType(jsonStoreKey);
                if (areNotEmpty(jsonCache)) {
                    //缓存操作
                    doCacheData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：缓存操作
     */
    public void doCacheData() {
        // Passes a null CommonBean, so addAllData overrides must cope with a null bean when they
        // are fed cached JSON.
        addAllData(null, jsonCache);
    }

    public void refresh() {
        try {
            // Does nothing until a subclass sets getDataFlag. Otherwise it returns to page 1 and
            // clears the end marker so load-more works again.
            if (getDataFlag != 0) {
                pageIndex = 1;
                data = "";
                //网络请求
                doGetData(getDataFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doGetData(int flag) {
        try {
            //网络请求
            getRequestProject(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        try {

            // Runs before the refresh so the activity is fully started when the request goes out;
            // any exception here is caught and printed.
            super.onStart();

            //刷新
            if (onStartRefresh) {
                refresh();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(String json, int requestFlag) {
        super.putNetSuccessMethod(json, requestFlag);

        // Other requests a subclass sends through the same callbacks are ignored here, so only
        // replies to getDataFlag touch the list.
        if (requestFlag == getDataFlag) {

            //结束刷新
            finishRefresh();

            //空列表提示
            tvEmptyView.setText(getEmptyDataNote());

            //成功
            doGetDataByNetSuccess(json);
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestFlag) {
        super.putNetFailureMethod(call, t, requestFlag);

        if (requestFlag == getDataFlag) {

            //失败
            doGetDataByNetFail();
        }
    }

    /**
     * 功能描述：结束刷新
     */
    public void finishRefresh() {
        srl_common_select.finishRefresh();
    }

    /**
     * 功能描述：失败
     */
    public void doGetDataByNetFail() {
        // Stops both spinners and undoes the increment that loadMore made, so the next load-more
        // asks for the same page again. For example, if page 3 fails, pageIndex goes back to 2 and
        // the next scroll requests page 3 again; page 1 stays 1.
        try {
            //结束刷新
            finishRefresh();

            //加载更多完成
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            tvEmptyView.setText("网络异常");

            //重新获取适配器
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：解析数据
     */
    public void doGetDataByNetSuccess(String json) {
        try {
            isNetData = true;
            // A parse failure or a null result throws into the catch below, so initAdapter is
            // skipped for that reply.
            CommonBean commonBean = JSON.parseObject(json, CommonBean.class);
            //解析成功
            if (commonBean.code == 20000 || commonBean.result == 1) {
                //第一页时清空并缓存
                if (pageIndex == 1) {
                    //清空列表数据
                    commonMultiBeans.clear();
                    //有缓存、替换
                    storeCacheData(json);
                }
                //添加所有数据
                addAllData(commonBean, json);
            } else {
                if (commonBean.code == 20012) {
                    noData();
                } else {
                    noData();
                }
            }
            //重新适配器
            initAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 功能描述：有缓存、替换
     */
    public void storeCacheData(String json) {
        try {
            //有缓存、替换
            if (!Api.emptyData.equals(jsonStoreKey) && areNotEmpty(jsonStoreKey)) {
                // Uses the same key guard as initCacheData, so lists without a cache key never
                // write one.
                MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, jsonStoreKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the end of the list. On page 1 it empties the list; on later pages it rolls pageIndex
     * back. For example, if loadMore raised the page to 4 and the reply has no data, pageIndex
     * returns to 3 and data="无数据" blocks further load-more until refresh.
     */
    public void noData() {
        try {
            data = "无数据";
            //如果是第一页清空
            if (pageIndex == 1) {
                commonMultiBeans.clear();
            } else {
                pageIndex = pageIndex - 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类名称:MyBaseQuickAdapter
     * 功能描述:列表适配器
     */

    public class MyBaseQuickAdapter extends BaseQuickAdapter<CommonMultiBean, BaseViewHolder> implements LoadMoreModule {
        /**
         * Inner class, so binding reaches the outer activity's doConvert and its baseQuickAdapter
         * field.
         */
        public MyBaseQuickAdapter(int layoutResId, List<CommonMultiBean> data) {
            super(layoutResId, data);
        }

        //适配器
        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonMultiBean commonMultiBean) {
            try {
                //内容
                doConvert(baseViewHolder, commonMultiBean, baseQuickAdapter.getItemPosition(commonMultiBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getAdapterItemViewId() {

        // Default row layout; subclasses override this to supply their own item view.
        return R.layout.item_library_reply;
    }

    public String getEmptyDataNote() {
        return "未搜索到结果";
    }

    /**
     * 初始化适配器中的所有资源
     */
    public void initAdapter() {
        try {

            // The first call wires everything: adapter, click listener, layout manager, empty
            // view, load-more and scroll listener. Later calls only notify, and both paths fall
            // through to the load-more and delete-state updates below.
            if (baseQuickAdapter == null) {
                //设置适配器
                doSetAdapter();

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

                //列表样式
                linearLayoutManager = new LinearLayoutManager(mActivity);
                //列表样式
                setLayoutManager();
                rv_common_select.setAdapter(baseQuickAdapter);

                //列表空时显示的View
                baseQuickAdapter.setEmptyView(emptyView);

                //是否可加载更多
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(doSetEnableLoadMore());
                //不满一页时不触发加载更多
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                //设置加载更多监听器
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
                    //添加滚动事件
                    rv_common_select.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        // Kept as listener fields and overwritten on every scroll event.
                        int firstVisibleItem, lastVisibleItem;

                        //向下滚动: dy > 0
                        //向上滚动: dy < 0
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {

                                //第一个可见的item
                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                //最后一个可见的item
                                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                                //列表中的视频滑出可见范围时释放
                                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                    //当前播放的位置
                                    int position = GSYVideoManager.instance().getPlayPosition();
                                    //对应的播放列表TAG
                                    if ("252".equals(GSYVideoManager.instance().getPlayTag())) {

                                        //播放位置不在可见范围里
                                        if (position < firstVisibleItem || position > lastVisibleItem) {
                                            //非全屏
                                            if (!GSYVideoManager.isFullState(mActivity)) {
                                                GSYVideoManager.releaseAllVideos();
                                                baseQuickAdapter.notifyDataSetChanged();
                                            }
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
                // Already built: just redraw from the current contents of commonMultiBeans.
                baseQuickAdapter.notifyDataSetChanged();
            }

            //加载更多完成
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();

            // The end marker closes load-more and calls the loadMoreEnd hook; otherwise load-more
            // is re-enabled, which lets a list reopen paging after a refresh.
            if ("无数据".equals(data)) {
                //加载更多到底
                baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
                //加载更多结束
                loadMoreEnd();
            } else {
                //重新设置是否可加载更多
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(doSetEnableLoadMore());
                //不满一页时不触发加载更多
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }

            // Runs after every adapter update, so the delete bar and title text always follow the
            // current isCheck flags.
            changeDeleteState();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：加载更多结束
     */
    public void loadMoreEnd() {

    }

    /**
     * Override point for other layouts; the default uses the vertical manager created in
     * initAdapter.
     */
    public void setLayoutManager() {
        //纵向单列
        rv_common_select.setLayoutManager(linearLayoutManager);
    }

    /**
     * 功能描述：设置适配器
     */
    public void doSetAdapter() {
        try {

            // The adapter wraps commonMultiBeans directly, so list changes made elsewhere in this
            // class appear after a notify.
            baseQuickAdapter = new MyBaseQuickAdapter(getAdapterItemViewId(), commonMultiBeans);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：绑定列表项
     */
    public void doConvert(BaseViewHolder baseViewHolder, CommonMultiBean commonMultiBean, int position) {

    }

    /**
     * 功能描述：列表项点击（编辑状态下切换选中）
     */
    public void onBaseItemClick(int position) {
        // Selection mode is read from tv_base_right. changeDeleteState gives it text only while
        // some item is checked, so in that state a tap toggles the item's isCheck and redraws;
        // otherwise the tap goes to the doOnBaseItemClick hook.
        try {

            loge(JSON.toJSONString(commonMultiBeans.get(position)));

            if (areNotEmpty(getTvText(tv_base_right))) {
                commonMultiBeans.get(position).isCheck = !commonMultiBeans.get(position).isCheck;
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
     * 功能描述：根据选中状态切换删除栏和标题右侧文字
     */
    public void changeDeleteState() {
        try {

            boolean hasSelect = false;
            boolean isSelectAll = true;

            // hasSelect means at least one item is checked, and isSelectAll means none is
            // unchecked. An empty list gives false and true. With 3 items of which 2 are checked,
            // the result is true and false, so the label becomes "   全选".
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                if (commonMultiBeans.get(i).isCheck) {
                    hasSelect = true;
                } else {
                    isSelectAll = false;
                }
            }

            if (hasSelect) {
                //显示
                setVisible(getShowView());
                //隐藏
                setGone(getHideView());
                //全选
                setTVText(isSelectAll ? "   取消" : "   全选", tv_base_right);
            } else {
                //隐藏
                setGone(getShowView());
                //显示
                setVisible(getHideView());
                // With nothing selected the label is emptied, which also takes onBaseItemClick out
                // of toggle mode.
                setTVText("", tv_base_right);
            }

            // Hook that lets subclasses react to the computed selection state.
            addDeleteState(hasSelect, isSelectAll);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addDeleteState(boolean hasSelect, boolean isSelectAll) {

    }

    public View[] getShowView() {
        // By default only the delete bar appears while items are selected; subclasses can return
        // more views to show or hide.
        return new View[]{llLibraryManageDelete};
    }

    public View[] getHideView() {
        return new View[]{};
    }

    /**
     * 功能描述：加载更多
     */
    public void loadMore() {
        try {

            // Paging is blocked after the end marker and before any network data has arrived.
            // pageIndex is raised only inside the delayed runnable, just before the request, so a
            // blocked call leaves it unchanged.
            if (!"无数据".equals(data) && isNetData) {

                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pageIndex++;
                        //网络请求
                        doGetData(getDataFlag);

                    }
                }, 252);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除栏
    @BindView(R.id.ll_library_manage_delete)
    public LinearLayout llLibraryManageDelete;
    @BindView(R.id.tv_library_manage_all_delete)
    public TextView tvLibraryManageAllDelete;
    @BindView(R.id.tv_library_manage_delete)
    public TextView tvLibraryManageDelete;

    /**
     * 功能描述：点击事件
     */
    @OnClick({R.id.tv_library_manage_all_delete, R.id.tv_library_manage_delete})
    public void onClickDelete(View view) {
        // Both delete-bar text views go through the shared onClick(int) dispatch.
        onClick(view.getId());
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_library_manage_all_delete:
                //全选
                doSelectAll();
                break;
            case R.id.tv_library_manage_delete:
                //删除
                doSelectDelete();
                break;
        }
    }

    public void doSelectDelete() {
        //删除
        showDeleteDialog();
    }

    public void doSelectAll() {
        //全选
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            // The label text acts as the toggle state. While it reads "全选", every item is checked
            // and the label becomes "全不选"; with any other text, every item is unchecked and the
            // label returns to "全选".
            commonMultiBeans.get(i).isCheck = "全选".equals(getTvText(tvLibraryManageAllDelete));
        }
        if ("全选".equals(getTvText(tvLibraryManageAllDelete))) {
            setTVText("全不选", tvLibraryManageAllDelete);
        } else {
            setTVText("全选", tvLibraryManageAllDelete);
        }
        initAdapter();
    }

    public void showDeleteDialog() {
        // 构造
        BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "取消", "确定", new BasisDSClickListener() {

            @Override
            public void onConfirm() {
                try {

                    //删除
                    doDelete(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).show();
    }

    public void doDelete(boolean isRunNetRequest) {

    }

    /**
     * 功能描述：返回
     */
    @Override
    public void onBackPressed() {
        try {

            // The base back handling runs only when doBackState allows it.
            if (doBackState()) {
                super.onBackPressed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：状态
     */
    public boolean doBackState() {
        try {
            //先退出全屏播放
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 功能描述：标题右侧全选\取消
     */
    @Override
    public void doTitleRightListener() {
        try {
            super.doTitleRightListener();

            // Checks or unchecks every item according to the current label text. The initAdapter
            // call below then runs changeDeleteState, which rewrites tv_base_right from the
            // resulting flags.
            if ("全选".equals(getTvText(tv_base_right))) {
                //全选
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = true;
                }
                setTVText("   取消", tv_base_right);
            } else if ("取消".equals(getTvText(tv_base_right))) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = false;
                }
                setTVText("", tv_base_right);
            }

            //更新数据
            initAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：恢复所有状态
     */
    public void restoreStatus() {
        try {

            // Clears every selection, and initAdapter then hides the delete bar and empties the
            // title text.
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                commonMultiBeans.get(i).isCheck = false;
            }

            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends CommonMultiBean> T getItemData(int position) {
        // The cast is unchecked, so a T that does not match the element's runtime type fails at
        // the caller's use with ClassCastException.
        return (T) commonMultiBeans.get(position);
    }

    public boolean doSetEnableLoadMore() {
        // Read both when the adapter is built and on each initAdapter call that has not hit the
        // end marker.
        return true;
    }

    /**
     * Hook that receives the parsed bean and raw JSON on network success, or a null bean with
     * cached JSON from doCacheData.
     */
    public void addAllData(CommonBean commonBean, String json) {
        //添加所有数据
    }
}
