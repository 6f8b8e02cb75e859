/*
 * Shows server data as a paged list in a RecyclerView, with pull-to-refresh, load-more, an
 * optional cached first page, a multi-select delete bar and release of a playing video when it
 * scrolls away. onStart calls refresh, which resets to page 1 and requests getDataFlag. Network
 * callbacks carrying that flag go to doGetDataByNetSuccess or doGetDataByNetFail, and both end in
 * initAdapter, which builds the adapter on first use and later only notifies it. Subclasses fill
 * in getDataFlag, jsonStoreKey, addAllData, doConvert and doDelete, and all of them share the one
 * commonMultiBeans list with the adapter and the selection logic.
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

public abstract class BaseCommonList2Activity extends BaseSimpleActivity {
    @BindView(R.id.srl_common_select)
    SmartRefreshLayout srl_common_select;
    @BindView(R.id.rv_common_select)
    RecyclerView rv_common_select;
    @BindView(R.id.ll_library_manage_delete)
    LinearLayout llLibraryManageDelete;
    @BindView(R.id.tv_library_manage_all_delete)
    TextView tvLibraryManageAllDelete;
    @BindView(R.id.tv_library_manage_delete)
    TextView tvLibraryManageDelete;

    /**
     * The page number starts at 1. loadMore increments it before requesting, and a failure or an
     * empty page decrements it again so the next load-more retries the same page. Example: going
     * from page 3, load-more asks for 4, and if that fails pageIndex goes back to 3.
     */
    public int pageIndex=1;
    public long pageSize=20;
    /**
     * Holds "无数据" once an empty page has arrived, which stops load-more. refresh resets it to "".
     */
    public String data="";
    /**
     * Request flag set by subclasses. While it is 0, refresh sends nothing, and callbacks with any
     * other flag are ignored here.
     */
    public int getDataFlag;
    public BaseQuickAdapter baseQuickAdapter;
    public LinearLayoutManager linearLayoutManager;
    public List<CommonMultiBean> commonMultiBeans=new ArrayList<>();
    /**
     * Cache key. Left at Api.emptyData, the first page is neither read from nor written to the
     * cache.
     */
    public String jsonStoreKey= Api.emptyData;
    public String jsonCache;
    /**
     * Becomes true on the first network success, so rows that came only from the cache cannot
     * trigger load-more.
     */
    public boolean isNetData;

    @Override
    public void initView() {
        // The empty view is prepared here, before initData, because initAdapter attaches it to the
        // adapter.
        super.initView();
        try{
            initEmptyView();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        try{
            initRefreshAndAdapter();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void initRefreshAndAdapter(){
        try{
            srl_common_select.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    try{
                        refresh();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Cached rows are loaded before initAdapter creates the adapter, so the first layout
            // already shows them while the network request runs.
            initCacheData();
            initAdapter();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void initCacheData(){
        try{
            if(!Api.emptyData.equals(jsonStoreKey)&&areNotEmpty(jsonStoreKey)){
                // Reads only the first entry stored under the key, which is the page-1 JSON saved
                // by storeCacheData.
                jsonCache=cacheDataDbManager.getFirstDataByType(jsonStoreKey);
                if(areNotEmpty(jsonCache)){
                    doCacheData();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理缓存数据
     */
    public void doCacheData(){
        // The bean is null on this path, so an addAllData override must parse jsonString itself
        // whenever commonBean is null.
        addAllData(null,jsonCache);
    }

    /**
     * 刷新
     */
    public void refresh(){
        try{
            if(getDataFlag!=0){
                pageIndex=1;
                data="";
                doGetData(getDataFlag);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void doGetData(int flag){
        try{
            getRequestProject(flag);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        try{
            super.onStart();
            // super.onStart runs first. Every return to this screen then reloads page 1 from the
            // network.
            refresh();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(String response, int flag) {
        super.putNetSuccessMethod(response, flag);
        // Responses for other flags still reach the base class but do not touch this list.
        if(flag==getDataFlag){
            srl_common_select.finishRefresh();
            // The "no results" text is set only after a success, so an empty list after a failure
            // keeps the "网络异常" text instead.
            tvEmptyView.setText("未搜索到结果");
            doGetDataByNetSuccess(response);
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        if(flag==getDataFlag){
            doGetDataByNetFail();
        }
    }

    /**
     * 获取内容数据请求失败,万一翻页了呢？
     */
    public void doGetDataByNetFail(){
        try{
            srl_common_select.finishRefresh();
            // Stops both the refresh spinner and the load-more footer so neither keeps spinning
            // after a failed request.
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            if(pageIndex>1){ //请求失败，页码减回去 把
                pageIndex--;
            }
            tvEmptyView.setText("网络异常");
            // Rebinds the list so the empty view shows the new text, and resets the load-more
            // footer.
            initAdapter();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void doGetDataByNetSuccess(String jsonString){
        try{
            isNetData=true;
            // If the JSON is malformed, parsing throws and initAdapter is skipped, but the refresh
            // spinner has already been finished in putNetSuccessMethod.
            CommonBean commonBean= JSON.parseObject(jsonString,CommonBean.class);
            // Either code 20000 or result 1 counts as success, and every other code is treated as
            // an empty page.
            if(commonBean.code==20000||commonBean.result==1){
                // Only page 1 clears the list and is written to the cache, so the cache always
                // holds a first page and later pages are appended.
                if(pageIndex==1){
                    commonMultiBeans.clear();
                    storeCacheData(jsonString);
                }
                addAllData(commonBean,jsonString);
            }else if(commonBean.code==20012){
                noData();
            }else{
                noData();
            }
            initAdapter();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void storeCacheData(String jsonString){
        try{
            //如果有固定存储key才存储
            if(!Api.emptyData.equals(jsonStoreKey)&&areNotEmpty(jsonStoreKey)){
                MessageUtils.updateOnlyFirstData(cacheDataDbManager,jsonString,jsonStoreKey);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 继承此方法，添加数据
     * commonBean data数据有可能是分页的内容，有可能是list，有可能是其他，需要自己转换
     */
    public void addAllData(CommonBean commonBean,String jsonString){

    }

    /**
     * 无数据
     */
    public void noData(){
        try{
            // Example: an empty reply for page 4 moves pageIndex back to 3 and sets "无数据", so the
            // next initAdapter ends load-more. An empty page 1 just empties the list.
            data="无数据";
            if(pageIndex==1){
                commonMultiBeans.clear();
            }else{
                pageIndex--;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 赋值后通知更新
     */
    public void initAdapter(){
        try{
            // Listeners, the layout manager and load-more settings are attached once. Later calls
            // skip them and only notify the adapter.
            if(baseQuickAdapter==null){
                doSetAdapter();
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try{
                            onBaseItemClick(position);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                linearLayoutManager=new LinearLayoutManager(mActivity);
                rv_common_select.setLayoutManager(linearLayoutManager);
                rv_common_select.setAdapter(baseQuickAdapter);
                baseQuickAdapter.setEmptyView(emptyView);
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Keeps load-more from firing by itself when the first page does not fill the
                // screen.
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                baseQuickAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        try{
                            loadMore();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                try{
                    //滚动时如果正在播放的视频滑出了可视范围则释放
                    rv_common_select.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int firstVisibleItem, lastVisibleItem;
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try{
                                // When the playing position has scrolled outside the first-to-last
                                // visible range and the play tag is "252", the video is released
                                // unless it is fullscreen. The adapter is then rebound so the rows
                                // drop the stopped player.
                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                int position=GSYVideoManager.instance().getPlayPosition();
                                if(position>=0){
                                    position=GSYVideoManager.instance().getPlayPosition();
                                    if("252".equals(GSYVideoManager.instance().getPlayTag())&&(position<firstVisibleItem||position>lastVisibleItem)){
                                        //是否全屏
                                        if(!GSYVideoManager.isFullState(mActivity)){
                                            GSYVideoManager.releaseAllVideos();
                                            baseQuickAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                baseQuickAdapter.notifyDataSetChanged();
            }
            // Each call closes any pending load-more, then either ends load-more for good on "无数据"
            // or turns it back on.
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            if("无数据".equals(data)){
                baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
            }else{
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(true);
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
            // Recomputes the delete bar after every data or selection change.
            changeDeleteState();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 继承此方法设置adapter
     */
    public void doSetAdapter(){
        try{
            // The adapter wraps commonMultiBeans itself, not a copy, so changes to that list show
            // up after a notify.
            baseQuickAdapter=new MyBaseQuickAdapter(getAdapterItemViewId(),commonMultiBeans);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 默认item布局,继承可以修改
     */
    public int getAdapterItemViewId(){
        return R.layout.item_library_reply;
    }

    public class MyBaseQuickAdapter extends BaseQuickAdapter<CommonMultiBean,BaseViewHolder> implements LoadMoreModule {
        public MyBaseQuickAdapter(int layoutResId, List<CommonMultiBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonMultiBean item) {
            try{
                // The position is found by looking up the item in the adapter's data list.
                doConvert(helper,item,baseQuickAdapter.getItemPosition(item));
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public void doConvert(BaseViewHolder helper,CommonMultiBean item,int position){

    }

    /**
     * item点击，管理状态下切换选中，否则交给 doOnBaseItemClick
     */
    public void onBaseItemClick(int position){
        try{
            loge(JSON.toJSONString(commonMultiBeans.get(position)));
            // Selection mode is read from the delete bar's visibility. Because changeDeleteState
            // hides the bar once nothing is checked, unchecking the last item sends later clicks
            // to doOnBaseItemClick.
            if(llLibraryManageDelete.getVisibility()==View.VISIBLE){
                commonMultiBeans.get(position).isCheck=!commonMultiBeans.get(position).isCheck;
                initAdapter();
            }else{
                doOnBaseItemClick(position);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void doOnBaseItemClick(int position){

    }

    /**
     * 根据item选择回调改变删除按钮状态
     */
    public void changeDeleteState(){
        try{
            boolean isDelete=false; //表示有无选中
            boolean isAllDelete=true; //表示是否全选
            // Example: with 3 items and 2 checked, isDelete is true and isAllDelete is false, so
            // the bar shows with "全选". An empty list leaves isDelete false and hides the bar.
            for(int i=0;i<commonMultiBeans.size();i++){
                if(commonMultiBeans.get(i).isCheck){
                    isDelete=true;
                }else{
                    isAllDelete=false;
                }
            }
            if(isDelete){
                setVisible(llLibraryManageDelete);
                setVisible(R.id.sl_library_manage_all_delete);
                setTVText(isAllDelete?"取消":"全选",tvLibraryManageAllDelete);
            }else{
                setGone(llLibraryManageDelete);
                setTVText("全选",tvLibraryManageAllDelete);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 延迟加载更多，防止快速滑动
     */
    public void loadMore(){
        try{
            // Does nothing after the last page or before any network success. The 252 ms delay
            // comes before both the increment and the request.
            if(!"无数据".equals(data)&&isNetData){
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        doGetData(getDataFlag);
                    }
                },252);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public <T extends CommonMultiBean> T getItemData(int position){
        // The cast is unchecked: T is whatever the caller expects, and a wrong type only fails
        // where the result is used as T.
        return (T)commonMultiBeans.get(position);
    }

    @OnClick({R.id.tv_library_manage_all_delete,R.id.tv_library_manage_delete})
    public void onClickDelete(View view){
        // Both bar buttons are passed to the base class's onClickNetAvailable instead of being
        // handled directly.
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch(id){
            case R.id.tv_library_manage_all_delete:
                // The label is read before it is flipped. "全选" checks every item, and any other
                // label unchecks every item. initAdapter then lets changeDeleteState recompute the
                // label and the bar's visibility.
                for(int i=0;i<commonMultiBeans.size();i++){
                    commonMultiBeans.get(i).isCheck="全选".equals(getTvText(tvLibraryManageAllDelete));
                }
                if("全选".equals(getTvText(tvLibraryManageAllDelete))){
                    setTVText("取消",tvLibraryManageAllDelete);
                }else{
                    setTVText("全选",tvLibraryManageAllDelete);
                }
                initAdapter();
                break;
            case R.id.tv_library_manage_delete:
                //删除数据
                showDeleteDialog();
                break;
        }
    }

    public void showDeleteDialog(){
        // Only the confirm button has a handler, and it always asks for a delete of the selection,
        // never of everything.
        BasisDialogUtils.build(mActivity,"","确定要删除吗?","否","是", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                try{
                    doDelete(false);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).show();
    }

    /**
     * Hook for subclasses. isAll is passed false from showDeleteDialog.
     */
    public void doDelete(boolean isAll){

    }

    @Override
    public void onBackPressed() {
        try{
            // The activity closes only when GSYVideoManager did not use the back press to leave
            // fullscreen.
            if(doBackState()){
                super.onBackPressed();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 判断窗口状态
     */
    public boolean doBackState(){
        try{
            return !(GSYVideoManager.backFromWindowFull(mActivity));
        }catch(Exception e){
            e.printStackTrace();
        }
        // Also reached after an exception, so a failure in the video check still lets back close
        // the screen.
        return true;
    }

    /**
     * 恢复原貌
     */
    public void restoreStatus(){
        try{
            // Unchecks everything. The following initAdapter then hides the delete bar through
            // changeDeleteState.
            for(int i=0;i<commonMultiBeans.size();i++){
                commonMultiBeans.get(i).isCheck=false;
            }
            initAdapter();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
