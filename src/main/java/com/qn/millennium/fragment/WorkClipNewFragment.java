/*
 * Shows the work folder home screen as a three-column grid of modules that can be dragged to
 * reorder, and opens the matching screen when a module is tapped. Requests go through the base
 * fragment by code: 329 loads the module list, 330 sends the drag order and then reloads with 329,
 * and 331 loads the module permissions. Results arrive in putNetSuccessMethod, which refills
 * workClipList in place, may hide the personnel module, and refreshes the single adapter. A cached
 * 329 response is replayed at startup, and onVisible fetches fresh data each time the fragment is
 * shown.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qn.millennium.R;
import com.qn.millennium.activity.cloud.MyCloudDiskActivity;
import com.qn.millennium.activity.library.MyLibraryActivity;
import com.qn.millennium.activity.meet.VideoconferencingActivity;
import com.qn.millennium.activity.personnel.AccountAuthorityActivity;
import com.qn.millennium.activity.personnel.EntryActivity;
import com.qn.millennium.activity.personnel.PersonnelManageActivity;
import com.qn.millennium.activity.personnel.PersonnelManageNewActivity;
import com.qn.millennium.activity.print.AllPleasePrintActivity;
import com.qn.millennium.activity.subject.MySubjectActivity;
import com.qn.millennium.activity.task.MyTaskMenuActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetCategoryBean;
import com.qn.millennium.bean.SelectMyJobFolderBean;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.AppUtil;
import com.qn.millennium.utils.MessageUtils;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 工作夹-首页
 */
public class WorkClipNewFragment extends BaseCertification1Fragment {

    /**
     * Backing list of the grid. Its contents are cleared and refilled rather than the field being
     * reassigned, because initAdapter creates the adapter over it only once.
     */
    private List<WorkClipBean> workClipList = CommonConfig.getWorkClipList();
    /**
     * Holds the module that hideAuthority took out of workClipList. It has at most one entry,
     * because the removal loop stops after the first match.
     */
    private List<WorkClipBean> workClipListHide = CommonConfig.getWorkClipList();
    /**
     * Permission result of request 331. While it is null, hideAuthority hides nothing.
     */
    private GetCategoryBean srcDemandBean;

    @BindView(R.id.rv_fg_workclip) RecyclerView rvFgWorkclip;
    @BindView(R.id.ll_work_clip) LinearLayout llWorkClip;

    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView(View view) {
        // The adapter is built before the cache replay, so the replay's own initAdapter call only
        // has to notify.
        initAdapter();

        setLogListener();

        initSelectMyJobFolderCacheData();
    }

    /**
     * Long-pressing the root layout replaces every Logger adapter with a single one that reports
     * all priorities as loggable. Returning false leaves the long press unconsumed.
     */
    public void setLogListener() {
        llWorkClip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                            .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                            .methodCount(0)         // (Optional) How many method line to show. Default 2
                            .methodOffset(0)        // (Optional) Hides internal method calls up to offset. Default 5
                            .tag("MyApp")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                            .build();

                    Logger.clearLogAdapters();
                    Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                        @Override
                        public boolean isLoggable(int priority, String tag) {
                            return true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        //查询我的工作夹
        getRequestLibrary(329);
        // Only company users (userType 1) refresh permissions each time the fragment is shown.
        // Clearing srcDemandBean first means nothing is hidden until the 331 result arrives.
        if (userType == 1) {
            srcDemandBean = null;
            //查询用户所拥有的模块权限列表
            getRequestLibrary(331);
        }
    }

    private void initSelectMyJobFolderCacheData() {
        // Replays the newest cached module list through the normal success path with a null
        // CommonBean. putNetSuccessMethod treats that as a non-network result, so the data is not
        // written back to the cache.
        String jobFolder = cacheDataDbManager.getFirstDataByType(Api.selectMyJobFolder);
        if (areNotEmpty(jobFolder)) {
            putNetSuccessMethod(jobFolder, 329, null);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        try {
            if (requestCode == 329) {
                //查询我的工作夹
                loge(AppUtil.getVersionName(mActivity));
                // The app's version name is sent with the request and also logged just above.
                return apiService.selectMyJobFolder(token, AppUtil.getVersionName(mActivity));
            } else if (requestCode == 330) {
                //拖动排序
                return apiService.sortMyJobFolder(token, getWorkClipListNumOrder(workClipList));
            } else if (requestCode == 331) {
                //查询用户所拥有的模块权限列表
                return apiService.selectMyJurisdiction(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Codes other than 329 to 331, and any exception while building a call, fall through to
        // the base class.
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * Joins module ids with commas in list order, then appends the first hidden module so the
     * server also receives the module removed from the grid. For example, visible ids 1, 2 and 9
     * with module 7 hidden give "1,2,9,7".
     */
    public String getWorkClipListNumOrder(List<WorkClipBean> wordList) {
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < wordList.size(); i++) {
            WorkClipBean wordClipBean = wordList.get(i);
            // A comma goes before each id except the first; the first id is detected by the
            // builder still being empty.
            if (MessageUtils.isNotEmpty(order.toString())) {
                order.append(",");
                order.append(wordClipBean.id);
            } else {
                order.append(wordClipBean.id);
            }
        }

        //需要添加1个虚拟的 因为隐藏导致
        if (areNotEmptyList(workClipListHide)) {
            order.append(",");
            order.append(workClipListHide.get(0).id);
        }
        return order.toString();
    }

    @Override
    public void doToastErrorMsg(CommonBean commonBean, String msg, int requestCode) {
        // A failed permission request is handled here instead of with the base error toast.
        // Company users get a fresh GetCategoryBean, so hideAuthority runs its empty-permission
        // check instead of skipping on null.
        if (requestCode == 331) {
            if (userType == 1) {
                //公司端用户
                srcDemandBean = new GetCategoryBean();
                //隐藏模块
                hideAuthority();
                //刷新适配器
                initAdapter();
            } else if (userType == 2) {
                //劳务人员
                toast("暂无权限!");
            }
        } else {
            // Other request codes keep the base class's error handling.
            super.doToastErrorMsg(commonBean, msg, requestCode);
        }
    }

    @Override
    public void putNetSuccessMethod(String result, int requestCode, CommonBean commonBean) {
        // The base handler runs first for every request code.
        super.putNetSuccessMethod(result, requestCode, commonBean);
        if (requestCode == 329) {
            //解析我的工作夹
            SelectMyJobFolderBean selectMyJobFolderBean = JSON.parseObject(result, SelectMyJobFolderBean.class);

            // A null or empty response leaves the current grid and the cache unchanged.
            if (selectMyJobFolderBean != null && areNotEmptyList(selectMyJobFolderBean.getData())) {
                // A null commonBean marks the cached replay from initSelectMyJobFolderCacheData;
                // only network results replace the cached copy.
                if (commonBean != null) {
                    //只保留最新的一条数据
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, result, Api.selectMyJobFolder);
                }

                // The list is refilled in place rather than replaced, because initAdapter only
                // notifies after its first call.
                workClipList.clear();
                workClipList.addAll(selectMyJobFolderBean.getData());
                //隐藏模块
                hideAuthority();
                //刷新适配器
                initAdapter();
            }
        } else if (requestCode == 330) {
            // Once the new order is accepted, the list is reloaded so the grid shows the server's
            // order.
            getRequestLibrary(329);
        } else if (requestCode == 331) {
            //查询用户所拥有的模块权限列表
            srcDemandBean = JSON.parseObject(result, GetCategoryBean.class);
            // Company users only refresh the grid. Labour users (userType 2) reach this branch
            // through doCertificationClick code 8, and get either the account authority screen or
            // a no-permission toast.
            if (userType == 1) {
                //公司端用户
                //隐藏模块
                hideAuthority();
                //刷新适配器
                initAdapter();
            } else if (userType == 2) {
                //劳务人员
                if (areNotEmptyList(srcDemandBean.getData())) {
                    // The account authority screen opens only when the permission list contains
                    // exactly this module name. Any other list, or an empty list, ends with the
                    // toast.
                    if (srcDemandBean.getData().contains("账号权限管理")) {
                        //账号授权
                        openActivity(AccountAuthorityActivity.class);
                        return;
                    }
                }
                //暂无权限
                toast("暂无权限!");
            }
        }
    }

    /**
     * Rebuilds workClipListHide on every call. When a permission result exists but its list is
     * empty, the first module named 人事管理 moves from workClipList to the hidden list. With a null
     * result, or with any non-empty permission list, nothing is hidden.
     */
    private void hideAuthority() {
        workClipListHide.clear();
        //隐藏模块
        if (srcDemandBean != null) {
            if (!areNotEmptyList(srcDemandBean.getData())) {
                Iterator<WorkClipBean> iterator = workClipList.iterator();
                while (iterator.hasNext()) {
                    WorkClipBean workClipBean = iterator.next();
                    if ("人事管理".equals(workClipBean.modularName)) {
                        workClipListHide.add(workClipBean);
                        workClipList.remove(workClipBean);
                        // Breaking right after the remove stops the iterator from advancing over a
                        // list that was changed outside it, and limits hiding to one module.
                        break;
                    }
                }
            }
        }
    }

    /**
     * The first call builds the adapter, its click and drag listeners and a three-column grid.
     * Later calls only call notifyDataSetChanged, so all changes have to be made to workClipList
     * in place.
     */
    private void initAdapter() {
        try {
            //刷新适配器
            if (baseQuickAdapter != null) {
                baseQuickAdapter.notifyDataSetChanged();
            } else {
                baseQuickAdapter = new MyWorkClipAdapter(R.layout.item_fg_workclip, workClipList);
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try {
                            // The tapped position indexes workClipList, but the screen is chosen
                            // by the module id, not by the position.
                            WorkClipBean wordClipBean = workClipList.get(position);
                            openWorkClipActivity(wordClipBean.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Every tile can be dragged; dropping one ends in request 330.
                baseQuickAdapter.getDraggableModule().setDragEnabled(true);

                baseQuickAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                    @Override
                    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                        loge("onItemDragStart: " + i);
                    }

                    @Override
                    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
                        loge("onItemDragMoving: " + i + " - " + i1);
                    }

                    @Override
                    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                        try {
                            loge("onItemDragEnd: " + i);
                            // Each finished drag sends the workClipList order, built by
                            // getWorkClipListNumOrder. A successful 330 then reloads the list with
                            // 329.
                            getRequestLibrary(330);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                rvFgWorkclip.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rvFgWorkclip.setAdapter(baseQuickAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyWorkClipAdapter extends BaseQuickAdapter<WorkClipBean, BaseViewHolder> implements DraggableModule {

        public MyWorkClipAdapter(int layoutResId, List<WorkClipBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WorkClipBean workClipBean) {
            try {
                baseViewHolder.setText(R.id.tv_item_fg_workclip, workClipBean.modularName)
                        .setImageResource(R.id.iv_item_fg_workclip, getResId(workClipBean));

                // The tile's inner layout gets its own click listener, which forwards to the
                // adapter's item click listener. getItemPosition looks up the bean's position at
                // click time, so the index stays correct after drags.
                baseViewHolder.getView(R.id.rl_item_fg_workclip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //点击事件
                            baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, v, baseQuickAdapter.getItemPosition(workClipBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps module ids 1 to 9 to screens. Ids 7 and 8 go to checkCertification instead of opening a
     * screen directly, and doCertificationClick handles those same codes. Any other id does
     * nothing.
     */
    private void openWorkClipActivity(int id) {
        switch (id) {
            case 1:
                //我的任务
                openActivity(MyTaskMenuActivity.class);
                break;
            case 2:
                //我的云盘
                openActivity(MyCloudDiskActivity.class);
                break;
            case 3:
                //请打印
                openActivity(AllPleasePrintActivity.class);
                break;
            case 4:
                //我的图库
                openActivity(MyLibraryActivity.class);
                break;
            case 5:
                //我的课题
                openActivity(MySubjectActivity.class);
                break;
            case 6:
                //劳务人员入场
                openActivity(EntryActivity.class);
                break;
            case 7:
                //人员管理
                //请求接口 校验是否显示人员管理
                checkCertification(7);
                break;
            case 8:
                //账号授权
                //请求接口 校验是否显示账号授权
                checkCertification(8);
                break;
            case 9:
                //视频会议
                openActivity(VideoconferencingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void doCertificationClick(int modularCode) {
        if (modularCode == 7) {
            if (userType == 1) {
                //公司端
                //人员管理
                openActivity(PersonnelManageActivity.class);
            } else {
                //劳务端
                openActivity(PersonnelManageNewActivity.class);
            }
        } else if (modularCode == 8) {
            //账号授权
            if (userType == 1) {
                //公司端
                openActivity(AccountAuthorityActivity.class);
            } else {
                getRequestLibrary(331);
            }
        }
    }

    /**
     * Unknown ids reuse the task icon of id 1.
     */
    private int getResId(WorkClipBean workClipBean) {
        switch (workClipBean.id) {
            case 1:
                return R.mipmap.icon_mytask_new;
            case 2:
                return R.mipmap.icon_mycloud_new;
            case 3:
                return R.mipmap.icon_pleaseprint_new;
            case 4:
                return R.mipmap.icon_mylibrary_new;
            case 5:
                return R.mipmap.icon_subject_new;
            case 6:
                return R.mipmap.icon_entry_new;
            case 7:
                return R.mipmap.icon_personnel_new;
            case 8:
                return R.mipmap.icon_accountmanage_new;
            case 9:
                return R.mipmap.icon_meeting_new;
            default:
                return R.mipmap.icon_mytask_new;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv_fg_workclip and ll_work_clip, or the view binding fails.
        return R.layout.fragment_work_clip_new;
    }
}
