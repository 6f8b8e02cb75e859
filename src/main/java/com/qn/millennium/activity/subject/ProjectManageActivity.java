/*
 * Lists the user's projects in a paged, swipeable list and lets them delete projects one at a time
 * or in bulk. The base select activity runs the loading cycle. getApiServiceMethod builds the list
 * request for getDataFlag or the delete request for flag 270. addAllData parses each response into
 * commonMultiBeans, and doConvert binds each row. Both delete paths first pass every affected
 * record through checkDeleteState. They then write the ids into collectionIdsBuilder and send the
 * flag-270 request, and a successful delete triggers refresh.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.ProjectManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.view.CustomLinearLayout;

import retrofit2.Call;

/**
 * <pre>
 *     description : 项目管理
 * </pre>
 */
public class ProjectManageActivity extends BaseSubjectSelectActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("项目管理");
        selectType = 2;
        setVisible(R.id.iv_common_header_search);
    }

    @Override
    public void initData() {
        // getApiServiceMethod matches incoming flags against this value to build the list request,
        // and jsonStoreKey is set alongside it; both are assigned before super.initData() runs.
        getDataFlag = 257;
        jsonStoreKey = Api.selMyprojects;
        super.initData();
    }

    @Override
    public void select() {
        // Filter changes reload through refresh, so the page-size scaling there also applies to
        // filtered loads.
        refresh();
    }

    @Override
    public void refresh() {
        // Scales the page size by the current page index before the base refresh; for example,
        // size 10 at index 3 becomes 30.
        pageSize *= pageIndex;
        super.refresh();
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_seldemand;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {

        try {
            // 获取数据
            if (flag == getDataFlag) {
                // Fills the filter fields that are logged and passed to the list request below.
                setParameter();
                loge(startTime + " - " + endTime + " - " + projectClassify + " - "
                        + projectMajor + " - " + queryType + " - " + sortType + " - "
                        + biddingType + " - " + pageIndex + " - " + pageSize
                );
                return apiService.selMyprojects(
                        token, startTime, endTime, projectClassify, projectMajor, queryType,
                        sortType, biddingType, pageIndex, pageSize
                );
            }
            // 删除项目
            if (flag == 270) {
                // Sends whatever ids delete or doDelete last wrote into collectionIdsBuilder, as a
                // comma-separated string.
                return apiService.delMyproject(token, collectionIdsBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unmatched flags, and any exception while building a request, fall through to the base
        // implementation.
        return super.getApiServiceMethod(apiService, flag);
    }

    @Override
    public void doNetSuccess(String response, int flag, CommonBean bean) {
        super.doNetSuccess(response, flag, bean);
        if (flag == 270) {
            // Reloads after a successful delete so the removed projects disappear from the list.
            refresh();
        }
    }

    @Override
    public void storeCacheData(String response) {
        // The response is cached only when areNotEmpty rejects the current filter values.
        if (!areNotEmpty(startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType)) {
            super.storeCacheData(response);
        }
    }

    @Override
    public void addAllData(CommonBean bean, String response) {
        ProjectManageBean managebean = JSON.parseObject(response, ProjectManageBean.class);
        // A null data object or an empty record list shows the no-data state, and nothing is
        // appended.
        if (managebean.getData() == null || !areNotEmptyList(managebean.getData().getRecords())) {
            noData();
        } else {
            for (int i = 0; i < managebean.getData().getRecords().size(); i++) {
                // Copies each record's myprojects project type into projects.tenderType; doConvert
                // picks the status icon from this field and checkDeleteState reads it.
                managebean.getData().getRecords().get(i).getProjects().setTenderType(
                        managebean.getData().getRecords().get(i).getMyprojects().getProjectType()
                );
            }
            // Records are appended to the existing items rather than replacing them.
            commonMultiBeans.addAll(managebean.getData().getRecords());
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, final int adapterPosition) {
        super.doConvert(helper, item, adapterPosition);
        final ProjectManageBean.DataBean.RecordsBean bean = (ProjectManageBean.DataBean.RecordsBean) commonMultiBeans.get(adapterPosition);
        // The status icon comes from CommonUtils by tender type, except types 3 and 5, which use
        // this list's own images.
        int resId = CommonUtils.getProjectTypeResId(bean.getProjects().getTenderType());
        if (bean.getProjects().getTenderType() == 3) {
            resId = R.mipmap.seldemand_dqz_p;
        } else if (bean.getProjects().getTenderType() == 5) {
            resId = R.mipmap.seldemand_dsk;
        }

        // Fills the row from the projects part and the record's real name, shows the checkbox
        // state in the more icon, and hides the edit icon.
        helper.setText(R.id.tv_item_seldemand_name, showStr(bean.getProjects().getProjectName()))
                .setText(R.id.tv_item_seldemand_money, showStr(bean.getProjects().getDesginCharge()))
                .setText(R.id.tv_item_seldemand_num, showStr(bean.getProjects().getTrustMoney()))
                .setText(R.id.tv_item_seldemand_servant, "需求方  ")
                .setText(R.id.tv_item_seldemand_servantname, showStr(bean.getRealName()))
                .setText(R.id.tv_item_seldemand_time, showStr(bean.getProjects().getProjectPublishTime()))
                .setImageResource(R.id.iv_item_seldemand_state, resId)
                .setImageResource(R.id.iv_item_seldemand_more,
                        bean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck)
                .setGone(R.id.iv_item_seldemand_edit, true);

        ((ImageView) helper.getView(R.id.iv_item_seldemand_more)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the record's selection and rebuilds the adapter so the checkbox
                        // image is redrawn.
                        bean.isCheck = !bean.isCheck;
                        initAdapter();
                    }
                }
        );

        final CustomLinearLayout ll_item_seldemand_content = helper.getView(R.id.ll_item_seldemand_content);
        // The swipe wrapper is created only once per layout instance, so a recycled row reuses it.
        // It opens the delete drawer from the right only and starts closed. Joining the shared
        // exclusive group lets only one row's drawer be open at a time.
        if (ll_item_seldemand_content.swipeConsumer == null) {
            ll_item_seldemand_content.swipeConsumer = SmartSwipe.wrap(ll_item_seldemand_content).addConsumer(new SlidingConsumer())
                    .setHorizontalDrawerView(ll_item_seldemand_content.item_delete)
                    .disableLeft().enableRight().addToExclusiveGroup(exclusiveGroup).close(true);
        }
        ll_item_seldemand_content.tv_item_information_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer before delete runs, so the row is back in place whether or not
                // the delete is allowed.
                try {
                    if (ll_item_seldemand_content.swipeConsumer != null) {
                        ll_item_seldemand_content.swipeConsumer.close(true);
                    }
                    delete(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ll_item_seldemand_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Forwards a tap on the row content to the adapter's item click listener,
                    // using the position captured when the row was bound.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, adapterPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the id list for the flag-270 request. Single and bulk delete both clear it before
     * writing, so ids never carry over from an earlier attempt.
     */
    private StringBuilder collectionIdsBuilder = new StringBuilder();
    private String tenderType = "";

    /**
     * 删除状态检查
     */
    private boolean checkDeleteState(ProjectManageBean.DataBean.RecordsBean bean) {
        // Tender types 2 to 8 are each rejected with their own toast, and only after those checks
        // is the period rule applied. For example, trust 2 and period 3 is refused with a message
        // naming period 3. Any exception also yields false.
        try {
            if (bean.getProjects().getTenderType() == 2) {
                toast("待托管预付款的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 3) {
                toast("待确认的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 4) {
                toast("进行中的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 5) {
                toast("待收款的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 6) {
                toast("退款中的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 7) {
                toast("待评价的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTenderType() == 8) {
                toast("已结束的项目不可删除!");
                return false;
            } else if (bean.getProjects().getTrust() > 1 && bean.getProjects().getProjectPeriods() > 1) {
                toast("当前项目正在进行到第" + bean.getProjects().getProjectPeriods() + "期, 不能删除！");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过Position获取需求项目Bean
     */
    private ProjectManageBean.DataBean.RecordsBean getRecordsBean(int position) {
        // The cast relies on addAllData having filled commonMultiBeans with RecordsBean items
        // only.
        return (ProjectManageBean.DataBean.RecordsBean) commonMultiBeans.get(position);
    }

    /**
     * 删除项目
     */
    private void delete(final ProjectManageBean.DataBean.RecordsBean bean) {
        if (checkDeleteState(bean)) {
            // The user confirms in a dialog before anything is sent; the state is checked again on
            // confirm before the id is written.
            BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是", new BasisDSClickListener() {
                @Override
                public void onConfirm() {
                    try {
                        if (checkDeleteState(bean)) {
                            // Clears earlier ids so the request carries only this record's id.
                            collectionIdsBuilder.delete(0, collectionIdsBuilder.length());
                            collectionIdsBuilder.append(
                                    MessageUtils.formatToStr(bean.getMyprojects().getId())
                            );
                            getRequestProject(270);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }

    @Override
    public void showDeleteDialog() {

        // 选中了不可删除的项目时不弹出删除框
        boolean notRefundProject = true;
        // Stops at the first checked record that cannot be deleted, and checkDeleteState shows its
        // toast; the base delete dialog opens only if none is found.
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            ProjectManageBean.DataBean.RecordsBean bean = getRecordsBean(i);
            if (bean.isCheck && !checkDeleteState(bean)) {
                notRefundProject = false;
                break;
            }
        }
        if (notRefundProject) {
            super.showDeleteDialog();
        }
    }

    @Override
    public void doDelete(boolean isCheck) {
        super.doDelete(isCheck);
        // Rebuilds the id list from the checked records, separated by commas; for example, checked
        // ids 4 and 9 give "4,9".
        collectionIdsBuilder.delete(0, collectionIdsBuilder.length());
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            ProjectManageBean.DataBean.RecordsBean bean = getRecordsBean(i);
            if (bean.isCheck) {
                if (!checkDeleteState(bean)) {
                    // One undeletable checked record cancels the whole bulk delete, and no request
                    // is sent.
                    return;
                }
                collectionIdsBuilder.append(collectionIdsBuilder.length() == 0 ? "" : ",")
                        .append(MessageUtils.formatToStr(bean.getMyprojects().getId()));
            }
        }
        getRequestProject(270);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        ProjectManageBean.DataBean.RecordsBean bean = getRecordsBean(position);
        Bundle bundle = new Bundle();
        // The detail screen receives only the projects part of the record, serialized as JSON
        // under the key "data".
        bundle.putString("data", JSON.toJSONString(bean.getProjects()));
        openActivity(ProjectManageDetailActivity.class, bundle, false);
    }

    @OnClick({R.id.iv_common_header_search})
    public void onClickDemandManage(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.iv_common_header_search) {
            //自己的需求搜索
            openActivity(
                    ProjectManageSearchActivity.class

            );
        }
    }

    /**
     * Static, so one group is shared by every row of every instance of this activity.
     */
    private static SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectmanage;
    }
}
