/*
 * Lists the user's library items in one of three modes picked by the page title text ("资料收藏",
 * "文库管理", "草稿箱"), paging records from the server with request code 252, deleting with 253 and
 * switching public/private with 231. The shared list libraryReturnBeansAll is first filled from
 * the cached first page, then replaced by each page-1 response and appended to by later pages.
 * initAdapter renders from that list, resets the load-more state from the data flag and recomputes
 * the delete bar. Selection lives in each item's isChoose flag, and deleteLibrary joins the chosen
 * ids into libraryNums before sending request 253.
 */
package com.qn.millennium.activity.library;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.adapter.MyLibraryProviderAdapter;
import com.qn.millennium.bean.AllLibraryBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.provider.MyLibraryBaseProvider;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.widget.SpinerGridWindowTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @类名 BaseLibraryCollectionActivity
 * @描述 文库收藏-base页
 */
public abstract class BaseLibraryCollectionActivity extends BaseLibrarySelectActivity {
    //筛选对象

    public List<Object> statusList = new ArrayList<>();

    /* 第几页  每一条数据 */
    public int pageIndex = 1;
    public long pageSize = 20;


    /**
     * Holds "无数据" once a page comes back empty or with code 20012; loadMore and initAdapter check
     * it to stop paging, and refresh resets it to an empty string.
     */
    public String data = "";


    //适配器
    public MyLibraryProviderAdapter libraryAdapter;

    /**
     * The adapter is built on this exact list object, so it must only be changed in place (clear,
     * addAll, item flags); assigning a new list would leave the adapter showing the old one.
     */
    public List<LibraryReturnBean> libraryReturnBeansAll = new ArrayList<>();//文库

    /**
     * Comma-joined ids sent with request 253: a single delete from a row sets one id, a batch
     * delete joins every chosen item, for example "12,34".
     */
    public String libraryNums = "";//文库收藏文库编号

    @BindView(R.id.srl_fragment_library_detail)
    SmartRefreshLayout srlFragmentLibraryDetail;//刷新上下拉控件
    @BindView(R.id.rv_fragment_library_detail)
    RecyclerView rvFragmentLibraryDetail;//内容列表
    @BindView(R.id.ll_library_manage_delete)
    LinearLayout llLibraryManageDelete;//文库管理-删除module
    @BindView(R.id.tv_library_manage_delete)
    TextView tvLibraryManageDelete;//删除区域-删除
    @BindView(R.id.tv_library_manage_all_delete)
    TextView tvLibraryManageAllDelete;//删除区域-全选/全不选
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set by changePublic just before request 231; getApiServiceMethod reads every field it sends
     * from this item.
     */
    public LibraryReturnBean editLibraryReturnBean;//需要修改的文章

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        super.initView();
        try {

            initEmptyView();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        try {

            // The parent's data setup runs first, then the status values that later fill the
            // category popup in showCatagory.
            super.initData();
            //状态
            List<String> fieldList = CommonConfig.getFieldList();
            statusList.addAll(fieldList);

            //刷新加载更多
            initRefreshAndAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 initRefreshAndAdapter
     * @描述 刷新加载更多
     */
    public void initRefreshAndAdapter() {
        try {
            // Pull-to-refresh always restarts from page 1 through refresh. Cached records are
            // loaded next, before initAdapter builds the adapter, so the first render shows the
            // cache while the request from onStart is still pending.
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

            //检查是否有缓存
            initCacheData();

            //刷新一次范围库界面
            initAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * @方法名 initCacheData
     * @描述 检查是否有缓存 - 文库程序
     */
    private void initCacheData() {
        try {

            String beforeDataValue = "";

            // The title text chooses the cache key; if it matches none of the three modes,
            // beforeDataValue stays empty and nothing is loaded.
            if ("资料收藏".equals(getTvText(tv_base_title))) {
                beforeDataValue = cacheDataDbManager.getFirstDataByType(Api.libraryCollection);
            } else if ("文库管理".equals(getTvText(tv_base_title))) {
                beforeDataValue = cacheDataDbManager.getFirstDataByType(Api.libraryManage);
            } else if ("草稿箱".equals(getTvText(tv_base_title))) {
                beforeDataValue = cacheDataDbManager.getFirstDataByType(Api.libraryDraft);
            }

            //有值
            if (areNotEmpty(beforeDataValue)) {
                // The cached value is a whole first-page response stored by putNetSuccessMethod,
                // so it parses into the same AllLibraryBean shape.
                AllLibraryBean allLibraryBean = JSON.parseObject(beforeDataValue, AllLibraryBean.class);
                libraryReturnBeansAll.addAll(allLibraryBean.getData().getRecords());
                // In collection mode every loaded item is marked as collected; the check does not
                // depend on i, so in other modes the loop changes nothing.
                for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                    if ("资料收藏".equals(getTvText(tv_base_title))) {
                        libraryReturnBeansAll.get(i).getLibrary().isCollection = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //标记网络数据是否已返回
    private boolean isNetData = false;


    /**
     * @方法名 refresh
     * @描述 刷新
     */
    public void refresh() {
        try {
            // Resetting the page and clearing the no-data flag must happen before the request, so
            // the 252 response takes the page-1 branch and replaces the list.
            pageIndex = 1;
            data = "";
            getRequestLibrary(252);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @方法名 onStart
     * @描述 首次进来, 或点击刷新进入
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs on every start, so coming back from an editor or a detail screen reloads page
            // 1.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @方法名 getApiServiceMethod
     * @描述 请求集合
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService model, int requestCode) {
        // 文库-修改公有私有
        if (requestCode == 231) {
            try {

                // A cost of 0 is sent as an empty string and any other cost as its decimal text,
                // for example 5 becomes "5". The article state sent here was already flipped in
                // changePublic. If reading the item throws, control falls through to the parent's
                // method.
                return model.modLibrary(token, editLibraryReturnBean.getLibrary().getClassify(), editLibraryReturnBean.getLibrary().getTitle(), editLibraryReturnBean.getLibrary().getBrief(), editLibraryReturnBean.getLibrary().getCost() == 0 ? "" : editLibraryReturnBean.getLibrary().getCost() + "", editLibraryReturnBean.getLibrary().getArticleState(), editLibraryReturnBean.getLibrary().getLibraryNum(), editLibraryReturnBean.getLibrary().getContent(), editLibraryReturnBean.getLibrary().getFormat(), editLibraryReturnBean.getLibrary().getSizes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Every other request code, 252 and 253 included, is built by the parent.
        return super.getApiServiceMethod(model, requestCode);
    }

    /**
     * @方法名 putNetFailureMethod
     * @描述 请求失败
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        try {

            super.putNetFailureMethod(call, t, requestCode);
            //全部
            if (requestCode == 252) {
                // Both the pull-to-refresh spinner and the load-more footer are stopped so neither
                // stays stuck after a failure.
                srlFragmentLibraryDetail.finishRefresh();
                libraryAdapter.getLoadMoreModule().loadMoreComplete();

                //上拉加载失败,页面减一
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }

                // Shown through the empty view only when the list has no items; initAdapter then
                // re-renders the list.
                tvEmptyView.setText("网络异常");
                //刷新一次范围库界面
                initAdapter();
            }
            //删除
            else if (requestCode == 253) {
                // Re-enables the delete and select-all controls that deleteLibrary disabled before
                // sending request 253.
                setEnabledTrue(tvLibraryManageDelete, tvLibraryManageAllDelete);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 putNetSuccessMethod
     * @描述 请求成功
     */
    @Override
    public void putNetSuccessMethod(String response, int requestCode, CommonBean result) {
        try {

            super.putNetSuccessMethod(response, requestCode, result);
            //全部
            if (requestCode == 252) {
                // Marks that a real 252 response has arrived; loadMore does nothing until then, so
                // records shown only from cache cannot start paging.
                isNetData = true;
                AllLibraryBean allLibraryBean = JSON.parseObject(response, AllLibraryBean.class);
                //数据返回
                if (allLibraryBean.getCode() == 20000) {
                    //首次刷新
                    if (pageIndex == 1) {
                        //清空之前的数据
                        libraryReturnBeansAll.clear();
                        //修改缓存
                        if ("资料收藏".equals(getTvText(tv_base_title))) {
                            // Only page-1 responses replace the list and overwrite the cache for
                            // the current mode, so the cache always holds just the first page.
                            MessageUtils.updateOnlyFirstData(cacheDataDbManager, response, Api.libraryCollection);
                        } else if ("文库管理".equals(getTvText(tv_base_title))) {
                            MessageUtils.updateOnlyFirstData(cacheDataDbManager, response, Api.libraryManage);
                        } else if ("草稿箱".equals(getTvText(tv_base_title))) {
                            MessageUtils.updateOnlyFirstData(cacheDataDbManager, response, Api.libraryDraft);
                        }
                    }
                    //数据有效
                    if (BasisBaseUtils.areNotEmptyList(allLibraryBean.getData().getRecords())) {
                        // Later pages are appended; the marking loop then walks the whole list
                        // again, which also re-marks earlier items.
                        libraryReturnBeansAll.addAll(allLibraryBean.getData().getRecords());
                        for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                            if ("资料收藏".equals(getTvText(tv_base_title))) {
                                libraryReturnBeansAll.get(i).getLibrary().isCollection = true;
                            }
                        }
                    }

                    //没有更多数据了
                    else {
                        // A successful response with no records means the end was reached; noData
                        // either empties the list or steps the page back.
                        noData();
                    }
                }
                //没有数据
                else if (allLibraryBean.getCode() == 20012) {
                    // Code 20012 is handled the same way as an empty page; any other code only
                    // shows the server message and leaves the list as it was.
                    noData();
                }else{
                    toast(allLibraryBean.getMessage());
                }
                //刷新一次范围库界面
                initAdapter();
            }

            //删除
            else if (requestCode == 253) {
                setEnabledTrue(tvLibraryManageDelete, tvLibraryManageAllDelete);
                if (result.code == 20000) {
                    // After a successful delete the list is reloaded from page 1 so the removed
                    // items disappear; the server message is shown either way.
                    refresh();
                }
                toast(result.message);
            }

            //文库-修改公有私有
            else if (requestCode == 231) {
                // The item's article state was already changed locally in changePublic before this
                // request, so only the message is shown here.
                toast(result.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * On page 1 the list is emptied, because the server has nothing at all; on a later page
     * pageIndex steps back, for example from 4 to 3, and the "无数据" flag stops further loadMore
     * calls until refresh clears it.
     */
    private void noData() {
        try {

            data = "无数据";
            //刷新, 且无更多数据, 则清空之前缓存数据
            if (pageIndex == 1) {
                libraryReturnBeansAll.clear();
            } else {
                pageIndex = pageIndex - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param call
     * @param response
     * @param requestCode
     * @方法名 putNetSuccessMethod
     * @描述 请求成功
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        try {

            super.putNetSuccessMethod(call, response, requestCode);
            if (requestCode == 252) {
                // Finishes the spinner for a 252 response and sets the text the empty view shows
                // when no records come back.
                srlFragmentLibraryDetail.finishRefresh();
                tvEmptyView.setText("未搜索到结果");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @方法名 initAdapter
     * @描述 初始化或刷新列表
     */
    public void initAdapter() {
        try {

            // The adapter, layout manager and listeners are built only once; every later call just
            // notifies the adapter of changes to the shared list.
            if (libraryAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(mActivity);
                rvFragmentLibraryDetail.setLayoutManager(linearLayoutManager);
                libraryAdapter = new MyLibraryProviderAdapter(libraryReturnBeansAll, new MyLibraryBaseProvider.OnDeleteLibraryListener() {

                    /**
                     * @方法名 delete
                     * @描述 删除
                     */
                    @Override
                    public void delete(int position, LibraryReturnBean library) {
                        // Items in the states this code treats as under review (4, 5, 6) are
                        // refused with a message before any confirm dialog is shown.
                        try {

                            //状态-审核中
                            if (library.getLibrary().getArticleState() == 4 || library.getLibrary().getArticleState() == 5 || library.getLibrary().getArticleState() == 6) {
                                toast("文章审核中, 请稍后操作!");
                                return;
                            }

                            //提示用户删除
                            BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是", new BasisDSClickListener() {
                                @Override
                                public void onConfirm() {

                                    try {

                                        //资料收藏libraryCollection
                                        if ("资料收藏".equals(getTvText(tv_base_title))) {
                                            // Collection mode deletes by the collection record id,
                                            // while manage and draft modes delete by the library
                                            // number.
                                            libraryNums = MessageUtils.formatToStr(library.getLibraryCollection().getId());
                                        }
                                        //文库管理library
                                        else if ("文库管理".equals(getTvText(tv_base_title))) {
                                            libraryNums = MessageUtils.formatToStr(library.getLibrary().getLibraryNum());
                                        }
                                        //草稿箱
                                        else if ("草稿箱".equals(getTvText(tv_base_title))) {
                                            libraryNums = MessageUtils.formatToStr(library.getLibrary().getLibraryNum());
                                        }

                                        // Sends request 253 with the single id just placed in
                                        // libraryNums.
                                        getRequestLibrary(253);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    /**
                     * @方法名 modify
                     * @描述 修改
                     */
                    @Override
                    public void modify(int position, LibraryReturnBean library) {

                        try {
                            //资料收藏
                            if ("资料收藏".equals(getTvText(tv_base_title))) {

                            }
                            //文库管理
                            else if ("文库管理".equals(getTvText(tv_base_title))) {
                                // Editing is routed through editLibrary only in manage and draft
                                // modes; in collection mode the modify callback does nothing.
                                editLibrary(position);
                            }
                            //草稿箱
                            else if ("草稿箱".equals(getTvText(tv_base_title))) {
                                editLibrary(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    /**
                     * @方法名 choose
                     * @描述 选中
                     */
                    @Override
                    public void choose(int position, LibraryReturnBean library) {
                        try {

                            // Toggles the row's selection and re-renders through initAdapter,
                            // which also recomputes the delete bar and the right-hand title text.
                            library.getLibrary().isChoose = !library.getLibrary().isChoose;
                            initAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    /**
                     * @方法名 changePublic
                     * @描述 修改公有私有
                     */
                    @Override
                    public void changePublic(int position, LibraryReturnBean library) {
                        try {

                            // Flips the state between 1 and 9: a 1 becomes 9 and any other value,
                            // 9 included, becomes 1. The item is kept in editLibraryReturnBean so
                            // getApiServiceMethod can build request 231 from it.
                            library.getLibrary().setArticleState(library.getLibrary().getArticleState() == 1 ? 9 : 1);
                            editLibraryReturnBean = library;
                            getRequestLibrary(231);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                rvFragmentLibraryDetail.setAdapter(libraryAdapter);
                //数据为空提示
                libraryAdapter.setEmptyView(emptyView);

                // A row tap goes to onLibraryItemClick, which either toggles selection or opens
                // the item, depending on the edit state.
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
                // Load-more stays on, but it is not triggered while the records do not fill the
                // screen.
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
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
                try {
                    // While a video plays in this list, scrolling its row out of view releases the
                    // player so it does not keep playing off screen.
                    rvFragmentLibraryDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int lastVisibleItem;
                        int firstVisibleItem;

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {

                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                                //如果当前播放视频被滑出屏幕外，则释放当前视频
                                //当前播放的position
                                int position = GSYVideoManager.instance().getPlayPosition();
                                // A negative position means nothing is playing; only players
                                // tagged "252" are checked. For example, with rows 3 to 8 visible
                                // and row 10 playing, the video is released unless it is full
                                // screen.
                                if (position >= 0) {
                                    //对应的播放列表TAG
                                    if ("252".equals(GSYVideoManager.instance().getPlayTag())) {
                                        //当前播放的位置
                                        if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(mActivity)) {
                                            //释放掉视频
                                            GSYVideoManager.releaseAllVideos();
                                            //刷新RecyclerView
                                            libraryAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                libraryAdapter.notifyDataSetChanged();
            }


            // Runs after every render: the footer is reset, then marked as ended when the no-data
            // flag is set, and the delete bar is rebuilt from the selection flags.
            libraryAdapter.getLoadMoreModule().loadMoreComplete();
            if ("无数据".equals(data)) {
                libraryAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }

            //改变删除状态
            changeDeleteState();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 onLibraryItemClick
     * @描述 点击某个
     */
    public void onLibraryItemClick(int position) {
        try {

            // Logs the tapped item as JSON before acting on it.
            loge(JSON.toJSONString(libraryReturnBeansAll.get(position)));

            //编辑状态
            if (areNotEmpty(getTvText(tv_base_right))) {
                // A non-empty right-hand title means selection mode is on, so a tap toggles
                // selection instead of opening the item.
                libraryReturnBeansAll.get(position).getLibrary().isChoose = !libraryReturnBeansAll.get(position).getLibrary().isChoose;
                //刷新一次范围库界面
                initAdapter();
            }
            //非编辑状态
            else {
                //草稿箱去编辑
                if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 3) {
                    // Items in state 3 open the matching editor; states 4 to 6 and 7 are refused
                    // with a message, and every other state opens the detail screen.
                    editLibrary(position);
                    return;
                }
                //文章-状态-审核中
                else if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 4 ||
                        libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 5 ||
                        libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 6) {
                    toast("文章审核中, 请稍后查看!");
                    return;
                }
                //文章-状态-审核不通过
                else if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 7) {
                    toast("文章审核不通过, 不可查看!");
                    return;
                }
                CommonUtils.openLibraryDetails(mActivity, libraryReturnBeansAll.get(position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 editLibrary
     * @描述 去编辑里面
     */
    private void editLibrary(int position) {
        // Items in states 0, 2, 4, 5, 6 and 9 are refused with a message; any other state picks an
        // editor from the article type and file format.
        try {

            //文章下架, 不可编辑
            if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 0) {
                toast("文章已下架, 不可编辑!");
                return;
            }
            //文章检举, 不可编辑
            else if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 2) {
                toast("文章被举报, 不可编辑!");
                return;
            }
            //文章-状态-审核中
            else if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 4 || libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 5 || libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 6) {
                toast("文章审核中, 请稍后!");
                return;
            }
            //文章仅自己可见, 不可编辑
            else if (libraryReturnBeansAll.get(position).getLibrary().getArticleState() == 9) {
                toast("文章仅自己可见, 不可编辑!");
                return;
            } else {
                //文章格式
                String format = libraryReturnBeansAll.get(position).getLibrary().getFormat();
                int articleType = libraryReturnBeansAll.get(position).getLibrary().getArticleType();
                long libraryNum = libraryReturnBeansAll.get(position).getLibrary().getLibraryNum();

                Bundle bundle = new Bundle();
                // The editor receives the library number as text and the whole item as JSON.
                bundle.putString("libraryNum", libraryNum + "");
                bundle.putString("libraryDetail", JSON.toJSONString(libraryReturnBeansAll.get(position)));

                //去编辑
                Class<?> myClass = null;
                //文字
                if (articleType == 1) {
                    // Type 1 is tested first and the video format next, so an item of type 3 whose
                    // format is a video goes to the video editor, not the multi-picture one.
                    myClass = WriteArticleActivity.class;
                }
                //视频
                else if (FileUtil.getFileIsVideo(format)) {
                    myClass = EditVideoActivity.class;
                }
                //多图文
                else if (articleType == 3) {
                    myClass = SendMultiPicsActivity.class;
                    // The multi-picture screen gets select mode 100 and a cap of 18 pictures, with
                    // the existing files preselected.
                    bundle.putInt("select_mode", 100);
                    bundle.putInt("max_select_count", 18);

                    ArrayList<Media> defaultList = new ArrayList<>();
                    //新增content
                    if (areNotEmpty(libraryReturnBeansAll.get(position).getLibrary().getContent())) {
                        // Content holds file paths separated by three "|" characters in a row; for
                        // example "a|||b" gives two preselected Media entries, "a" and "b".
                        String[] fileList = libraryReturnBeansAll.get(position).getLibrary().getContent().split("\\|{3}");
                        for (int i = 0; i < fileList.length; i++) {
                            defaultList.add(new Media(fileList[i], "网络数据", 0, 52, 0, 0, ""));
                        }
                    }
                    bundle.putParcelableArrayList("default_list", defaultList);
                }
                //音频
                else {
                    // Any item that is not type 1, not a video and not type 3 falls through to the
                    // material editor.
                    myClass = EditMaterialActivity.class;
                }
                // The false flag is passed to openActivity together with the chosen editor class
                // and bundle.
                openActivity(myClass, bundle, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @方法名 changeDeleteState
     * @描述 改变删除状态
     */
    public void changeDeleteState() {
        try {

            //是否有选中的值
            boolean hasChoose = false;
            //是否是全选
            boolean isAllChoose = true;
            // One pass works out both flags; an empty list leaves hasChoose false, so the delete
            // bar is hidden.
            for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                if (libraryReturnBeansAll.get(i).getLibrary().isChoose) {
                    hasChoose = true;
                } else {
                    isAllChoose = false;
                }
            }

            if (hasChoose) {
                setVisible(llLibraryManageDelete);

                // The right-hand title reads "取消" when every item is chosen and "全选" otherwise; a
                // non-empty title is also what onLibraryItemClick takes as selection mode.
                setTVText(isAllChoose ? "取消" : "全选", tv_base_right);

                tvLibraryManageDelete.setEnabled(true);
                tvLibraryManageDelete.setBackgroundResource(R.drawable.bg_send_selector_color);
            } else {
                setGone(llLibraryManageDelete);
                // Clearing the right-hand title ends selection mode once nothing is chosen.
                setTVText("", tv_base_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 loadMore
     * @描述 上拉加载更多
     */
    public void loadMore() {
        try {

            // Paging starts only after real data has arrived and while the server still has pages
            // to give.
            if (!"无数据".equals(data) && isNetData) {
                // pageIndex is raised inside the delayed task, 252 ms later, right before the
                // request; putNetFailureMethod and noData step it back if that page fails or comes
                // back empty.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        //文库收藏
                        getRequestLibrary(252);
                    }
                }, 252L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @方法名 onClick
     * @描述 监听点击事件
     */
    @Override
    @OnClick({
            R.id.tv_library_manage_all_delete, R.id.tv_library_manage_delete
    })
    public void onClick(View view) {
        super.onClick(view);
        onClickNetAvailable(view);
    }

    /**
     * @方法名 onClick
     * @描述 网络可用下, 进行点击操作
     */
    @Override
    public void onClick(int id) {
        switch (id) {
            //全选/取消全选
            case R.id.tv_library_manage_all_delete:
                //是否是全选
                for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                    // Every item is set to chosen when the label currently reads "全选" and cleared
                    // otherwise, and then the label is flipped.
                    libraryReturnBeansAll.get(i).getLibrary().isChoose = "全选".equals(getTvText(tvLibraryManageAllDelete));
                }

                //是否是全选
                if ("全选".equals(getTvText(tvLibraryManageAllDelete))) {
                    setTVText("全不选", tvLibraryManageAllDelete);
                } else {
                    setTVText("全选", tvLibraryManageAllDelete);
                }

                //刷新一次范围库界面
                initAdapter();
                break;
            //删除
            case R.id.tv_library_manage_delete:
                //提示用户删除
                BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming deletes only the chosen items, not the whole list.
                        deleteLibrary(false);
                    }
                }).show();
                break;
        }
    }

    /**
     * @方法名 deleteLibrary
     * @描述 删除操作
     */
    private void deleteLibrary(boolean isAll) {
        try {

            // The id string is rebuilt from scratch on each call, so ids from an earlier delete
            // never carry over.
            libraryNums = "";
            //拼接文库编号
            for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                if (isAll || libraryReturnBeansAll.get(i).getLibrary().isChoose) {
                    //文章-状态-审核中
                    if (libraryReturnBeansAll.get(i).getLibrary().getArticleState() == 4 || libraryReturnBeansAll.get(i).getLibrary().getArticleState() == 5 || libraryReturnBeansAll.get(i).getLibrary().getArticleState() == 6) {
                        // One chosen item under review cancels the whole batch; no request is sent
                        // and nothing is changed.
                        toast("审核中的文章暂不可删除, 请重新选择!");
                        return;
                    }
                    //资料收藏
                    if ("资料收藏".equals(getTvText(tv_base_title))) {
                        libraryNums += MessageUtils.formatToStr(libraryReturnBeansAll.get(i).getLibraryCollection().getId()) + ",";
                    }
                    //文库管理
                    else if ("文库管理".equals(getTvText(tv_base_title))) {
                        libraryNums += libraryReturnBeansAll.get(i).getLibrary().getLibraryNum() + ",";
                    }
                    //草稿箱
                    else if ("草稿箱".equals(getTvText(tv_base_title))) {
                        libraryNums += libraryReturnBeansAll.get(i).getLibrary().getLibraryNum() + ",";
                    }
                }
            }

            if (areNotEmpty(libraryNums)) {

                // Both controls stay disabled until the 253 response or failure re-enables them,
                // which blocks a second delete while one is pending.
                setEnabledFalse(tvLibraryManageDelete, tvLibraryManageAllDelete);

                //去掉最后一个,
                libraryNums = libraryNums.substring(0, libraryNums.length() - 1);
                getRequestLibrary(253);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 showTime
     * @描述 选择开始或结束时间
     */
    public void showTime(TextView tvTime, int type) {
        // Highlights the field while the picker is open; confirm and cancel both restore the
        // normal colour.
        tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.green));
        //开始-年月日
        String beforeTime = getTvText(tvTime);
        // The picker starts from the date currently shown in the field, split into year, month and
        // day.
        Integer startYear = TimeUtils.getIntegerYearOfYMD(beforeTime);
        Integer startMonth = TimeUtils.getIntegerMonthOfYMD(beforeTime);
        Integer startDay = TimeUtils.getIntegerDayOfYMD(beforeTime);

        //开始时间选择器
        BasisTimesUtils.showDatePickerDialog(mActivity, "开始时间", startYear, startMonth, startDay, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int monthOfYear, int dayOfMonth) {
                try {

                    tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.wallet));
                    // The date is written without zero padding, as year-month-day joined by
                    // dashes.
                    tvTime.setText(year + "-" + monthOfYear + "-" + dayOfMonth);

                    //选择开始时间
                    if (type == 1) {
                        // Type 1 stores the start time and type 2 the end time; either way the
                        // list reloads from page 1 so the new range takes effect.
                        startTime = getTvText(tvTime);
                    }
                    //选择结束时间
                    else if (type == 2) {
                        endTime = getTvText(tvTime);
                    }
                    //刷新
                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.wallet));
            }
        });

    }

    public SpinerGridWindowTask<Object> statusListPopWindow;

    /**
     * @方法名 showCatagory
     * @描述 选择分类
     */
    public void showCatagory(final TextView tvCatagory, View lineStatus) {
        tvCatagory.setTextColor(ContextCompat.getColor(mActivity, R.color.green));
        //状态
        statusListPopWindow = new SpinerGridWindowTask<Object>(mActivity, statusList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    statusListPopWindow.dismiss();
                    tvCatagory.setText(statusList.get(position) + "");

                    // Picking "全部" clears the classify filter; any other value filters by that
                    // text, and the list reloads from page 1.
                    classify = ("全部".equals(getTvText(tvCatagory))) ? "" : getTvText(tvCatagory);

                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0);
        statusListPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCatagory.setTextColor(ContextCompat.getColor(mActivity, R.color.wallet));
            }
        });
        // The popup spans the full screen width and opens below the given line view.
        statusListPopWindow.setIsVisi(true);
        statusListPopWindow.setWidth(BasisDisplayUtils.getScreenWidth(mActivity));
        statusListPopWindow.showAsDropDown(lineStatus);

    }

    /**
     * @方法名 onBackPressed
     * @描述 需要在activity或fragment在super.onBackPressed();之前添加
     */
    @Override
    public void onBackPressed() {
        try {
            //退出全屏
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void doTitleRightListener() {
        try {

            // "全选" chooses every item and "取消" clears them all. initAdapter then runs
            // changeDeleteState, which sets the title again from the flags: "取消" when everything
            // is chosen, or an empty title when nothing is.
            super.doTitleRightListener();

            //是否是全选
            if ("全选".equals(getTvText(tv_base_right))) {
                for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                    libraryReturnBeansAll.get(i).getLibrary().isChoose = true;
                }
                setTVText("取消", tv_base_right);
            } else if ("取消".equals(getTvText(tv_base_right))) {
                for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                    libraryReturnBeansAll.get(i).getLibrary().isChoose = false;
                }
                setTVText("", tv_base_right);
            }
            //刷新一次范围库界面
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @方法名 restoreStatus
     * @描述 取消全部选中
     */
    public void restoreStatus() {
        try {

            // Clears every selection; the re-render then hides the delete bar and blanks the
            // right-hand title, ending selection mode.
            for (int i = 0; i < libraryReturnBeansAll.size(); i++) {
                libraryReturnBeansAll.get(i).getLibrary().isChoose = false;
            }
            //刷新一次范围库界面
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
