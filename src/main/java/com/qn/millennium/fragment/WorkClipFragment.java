/*
 * Builds the work screen: a three-column grid of entries from CommonConfig.getWorkClipList, where
 * each cell opens the activity class stored in its entry, plus fixed shortcut containers handled
 * by onClick. initView reads the token from preferences and creates a CountTaskMapDbManager; both
 * are used only when the task shortcut is tapped. When NetworkHelper reports no network, a
 * shortcut tap only shows a toast.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.cloud.MyCloudDiskActivity;
import com.qn.millennium.activity.library.MyLibraryActivity;
import com.qn.millennium.activity.print.AllPleasePrintActivity;
import com.qn.millennium.activity.task.MyTaskActivity;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.CountTaskMapBean;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.wcdb.CountTaskMapDbManager;

import java.util.ArrayList;
import java.util.List;

public class WorkClipFragment extends BaseFragment {
    @BindView(R.id.rv_fg_workclip)
    RecyclerView rvFgWorkclip;
    @BindView(R.id.rlMyCloudDisk)
    RelativeLayout rlMyCloudDisk;
    @BindView(R.id.rlApplicationSignature)
    RelativeLayout rlApplicationSignature;
    @BindView(R.id.rlMyDiary)
    RelativeLayout rlMyDiary;
    @BindView(R.id.rlMyTask)
    RelativeLayout rlMyTask;
    @BindView(R.id.rlMyLibrary)
    RelativeLayout rlMyLibrary;
    @BindView(R.id.rlMyProject)
    RelativeLayout rlMyProject;
    @BindView(R.id.rlMeeting)
    RelativeLayout rlMeeting;
    @BindView(R.id.rlMyNeeds)
    RelativeLayout rlMyNeeds;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Refilled from the database for the current token each time the task shortcut is tapped.
     */
    private List<CountTaskMapBean> list = new ArrayList<>();
    private String token;
    private CountTaskMapDbManager countTaskMapDbManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_clip;
    }

    @Override
    protected void initView(View view) {
        try {
            // All setup shares one try, so an exception at any step skips the remaining steps and
            // is only printed.
            token = preferencesUtils.getStringValue(Api.TOKEN);
            countTaskMapDbManager = new CountTaskMapDbManager(getActivity());
            rvFgWorkclip.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // This final list is the one the adapter shows and the one the item listener indexes,
            // so adapter positions map directly onto its entries.
            final List workClipList = CommonConfig.getWorkClipList();
            (baseQuickAdapter = new BaseQuickAdapter<WorkClipBean, BaseViewHolder>(R.layout.item_fg_workclip,
                    workClipList) {
                @Override
                protected void convert(final BaseViewHolder baseViewHolder, WorkClipBean workClipBean) {
                    try {
                        baseViewHolder.setText(R.id.tv_item_fg_workclip, workClipBean.name)
                                .setImageResource(R.id.iv_item_fg_workclip, workClipBean.resId);
                        // The container of each cell forwards its click to the adapter's item
                        // listener with the holder's current adapter position, so a tap anywhere
                        // in the cell counts as an item click. An exception from that call is
                        // caught and printed.
                        baseViewHolder.getView(R.id.rl_item_fg_workclip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, baseViewHolder.getAdapterPosition());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    try {
                        // The position indexes workClipList directly; a failed cast or index is
                        // printed, not thrown.
                        openActivity(((WorkClipBean) workClipList.get(position)).clazz, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rvFgWorkclip.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.rlMyCloudDisk, R.id.rlApplicationSignature, R.id.rlMyLibrary,
            R.id.rlMyTask, R.id.rlMyDiary, R.id.rlMyNeeds, R.id.rlMyProject, R.id.rlMeeting})
    public void onClick(View view) {
        // The network is checked before any shortcut runs, and an exception from the dispatch is
        // printed.
        if (NetworkHelper.isNetworkAvailable(getActivity())) {
            try {
                onClickId(view.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("网络连接异常!");
        }
    }

    private void onClickId(int viewId) {
        switch (viewId) {
            case R.id.rlMyCloudDisk:
                //我的云盘
                openActivity(MyCloudDiskActivity.class, false);
                break;
            case R.id.rlApplicationSignature:
                //申请印章
                openActivity(AllPleasePrintActivity.class, false);
                break;
            case R.id.rlMyLibrary:
                //我的图纸库
                openActivity(MyLibraryActivity.class, false);
                break;
            case R.id.rlMyTask:
                //我的任务
                list = countTaskMapDbManager.getModelByName(token);
                openActivity(MyTaskActivity.class, false);
                break;
        }
    }

}
