/*
 * Shows the current user's demand records as a paged list. Each record appears in a swipeable row
 * with check, edit and delete controls, and rows can be deleted one at a time or in batches of
 * checked rows. getApiServiceMethod picks the request by flag: getDataFlag (256) queries the list,
 * and 261 deletes the ids held in projectNumStrBuilder, so that builder must be filled before
 * getRequestProject(261) runs. A successful delete triggers refresh. Every delete path first runs
 * checkDeleteState, which refuses tender types 4–8 with a toast and shows a refund or period
 * dialog when money is held in trust or the project has passed its first period.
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
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DemandManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.view.CustomLinearLayout;

import retrofit2.Call;

public class DemandManageActivity extends BaseSubjectSelectActivity {
    private String tenderType = "";
    /**
     * Holds the single id, or the comma-joined ids, that delDemand sends. Each delete path clears
     * it before filling it.
     */
    private StringBuilder projectNumStrBuilder = new StringBuilder();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demandmanage;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("需求管理");
        setVisible(new int[]{R.id.iv_common_header_search});
    }

    @Override
    public void initData() {
        // Both values are set before super.initData() so that they are already in place when the
        // base class runs.
        getDataFlag = 256;
        jsonStoreKey = Api.selDemand;
        super.initData();
    }

    @Override
    public void select() {
        refresh();
    }

    @Override
    public void refresh() {
        // The page size grows to cover every page loaded so far, so one request reloads them all.
        // For example, pageIndex 3 with pageSize 10 gives 30.
        pageSize = pageIndex * pageSize;
        super.refresh();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService api, int flag) {
        try {
            if (flag == getDataFlag) {
                setParameter();
                loge(startTime + " - " + endTime + " - " + projectClassify + " - " + projectMajor + " - "
                        + queryType + " - " + sortType + " - " + biddingType + " - " + pageIndex + " - "
                        + pageSize);
                return api.selDemand(token, startTime, endTime, projectClassify, projectMajor,
                        queryType, sortType, biddingType, pageIndex, pageSize);
            } else if (flag == 261) {
                // Sends whatever delete() or doDelete() last wrote into the builder.
                return api.delDemand(token, projectNumStrBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for other flags and after any exception, so the base class supplies the call in
        // those cases.
        return super.getApiServiceMethod(api, flag);
    }

    @Override
    public void doNetSuccess(String msg, int flag, CommonBean commonBean) {
        super.doNetSuccess(msg, flag, commonBean);
        // Reloads the list after a delete so that removed rows disappear.
        if (flag == 261)
            refresh();
    }

    @Override
    public void storeCacheData(String data) {
        // Responses are cached only when areNotEmpty returns false for the seven filter values.
        if (!areNotEmpty(startTime, endTime, projectClassify, projectMajor, queryType, sortType, biddingType))
            super.storeCacheData(data);
    }

    @Override
    public void addAllData(CommonBean commonBean, String data) {
        DemandManageBean demandManageBean = JSON.parseObject(data, DemandManageBean.class);
        // A null data block or an empty record list calls noData(). Otherwise the records are
        // appended to commonMultiBeans, which getRecordsBean later casts back by position.
        if (demandManageBean.getData() != null
                && areNotEmptyList(demandManageBean.getData().getRecords()))
            commonMultiBeans.addAll(demandManageBean.getData().getRecords());
        else
            noData();
    }

    @Override
    public void doConvert(final BaseViewHolder helper, CommonMultiBean item, final int position) {
        super.doConvert(helper, item, position);
        final DemandManageBean.DataBean.RecordsBean dataBean = getRecordsBean(position);
        DemandInfoBean demandInfoBean = dataBean.getDemandInfo();
        int imgResId = CommonUtils.getDemandTenderTypeResId(demandInfoBean.getTenderType());

        // Falls back to the nickname when the real name is empty.
        String name = dataBean.getRealName();
        if (!areNotEmpty(name))
            name = dataBean.getNickName();

        // setGone hides the edit icon whenever getEditState returns true.
        helper.setText(R.id.tv_item_seldemand_name, showStr(demandInfoBean.getProjectName()))
                .setText(R.id.tv_item_seldemand_money, showStr(demandInfoBean.getDesginCharge()))
                .setText(R.id.tv_item_seldemand_num, showStr(demandInfoBean.getTrustMoney()))
                .setText(R.id.tv_item_seldemand_servantname, showStr(name))
                .setText(R.id.tv_item_seldemand_time, showStr(demandInfoBean.getProjectPublishTime()))
                .setImageResource(R.id.iv_item_seldemand_state, imgResId)
                .setImageResource(R.id.iv_item_seldemand_more, dataBean.isCheck ?
                        R.mipmap.library_check : R.mipmap.library_uncheck)
                .setGone(R.id.iv_item_seldemand_edit, getEditState(demandInfoBean));

        ImageView ivMore = helper.getView(R.id.iv_item_seldemand_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Selection lives on the record itself, where showDeleteDialog and doDelete
                    // read it. Rebuilding the adapter redraws the check icon.
                    dataBean.isCheck = !dataBean.isCheck;
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ImageView ivEdit = helper.getView(R.id.iv_item_seldemand_edit);
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    doEdit(dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final CustomLinearLayout ll_item_seldemand_content = helper.getView(R.id.ll_item_seldemand_content);
        // Item views are recycled, so the swipe consumer is attached only the first time a view is
        // bound. Later binds reuse it.
        if (ll_item_seldemand_content.swipeConsumer == null) {
            // Only the right-hand drawer opens. The group is static and shared, so all rows swipe
            // as one exclusive set.
            ll_item_seldemand_content.swipeConsumer = SmartSwipe.wrap(ll_item_seldemand_content)
                    .addConsumer(new SlidingConsumer())
                    .setHorizontalDrawerView(ll_item_seldemand_content.item_delete)
                    .disableLeft()
                    .enableRight()
                    .addToExclusiveGroup(exclusiveGroup)
                    .close(true);
        }

        // Reassigned on every bind, so the listener always refers to the record currently shown in
        // this recycled view.
        ll_item_seldemand_content.tv_item_information_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closes the drawer before the delete check, which may show a toast or a
                    // dialog.
                    if (ll_item_seldemand_content.swipeConsumer != null)
                        ll_item_seldemand_content.swipeConsumer.close(true);
                    delete(dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ll_item_seldemand_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Forwards a row tap to the adapter's item listener with a null view, which
                    // ends in doOnBaseItemClick for the same position.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void doEdit(DemandManageBean.DataBean.RecordsBean dataBean) {
        Bundle bundle = new Bundle();
        // Passes the demand info as JSON under the key "data", the same way the detail and refund
        // screens receive it.
        bundle.putString("data", JSON.toJSONString(dataBean.getDemandInfo()));
        openActivity(PublishDemandActivity.class, bundle, false);
    }

    private boolean checkDeleteState(final DemandManageBean.DataBean.RecordsBean dataBean) {
        try {
            // Types 1–3 and any unlisted value go on to the money and period checks. Types 4–8
            // stop here with a toast.
            switch (dataBean.getDemandInfo().getTenderType()) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    toast("进行中的需求不可删除!");
                    return false;
                case 5:
                    toast("待确认付款的需求不可删除!");
                    return false;
                case 6:
                    toast("退款中的需求不可删除!");
                    return false;
                case 7:
                    toast("待评价的需求不可删除!");
                    return false;
                case 8:
                    toast("已结束的需求不可删除!");
                    return false;
            }

            // Money held in trust blocks deletion. The refund dialog is posted 252 ms later
            // instead of being shown at once.
            if (parseDouble(dataBean.getDemandInfo().getTrustMoney()) > 0) {
                mBasisHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showRefundDialog(dataBean);
                    }
                }, 252);
                return false;
            }

            // Trust above 1 together with a period above 1 also blocks deletion. For example,
            // trust 2 in period 3 shows the period dialog.
            if (dataBean.getDemandInfo().getTrust() > 1 && dataBean.getDemandInfo().getProjectPeriods() > 1) {
                mBasisHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTrustDialog(dataBean);
                    }
                }, 252);
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a null demand info, makes the record count as not deletable.
        return false;
    }

    private void showTrustDialog(DemandManageBean.DataBean.RecordsBean dataBean) {
        // Informational only. The listener is null and only the confirm label is given.
        BasisDialogUtils.build(mActivity, "",
                "当前项目正在进行到第" + dataBean.getDemandInfo().getProjectPeriods() + "期, 不能删除！",
                "",
                "确定", R.color.text_grey, R.color.light_gre,
                null)
                .show();
    }

    private void showRefundDialog(final DemandManageBean.DataBean.RecordsBean dataBean) {
        BasisDialogUtils.build(mActivity, "",
                "您正在删除的项目已托管预付款" + dataBean.getDemandInfo().getTrustMoney() + "元，请先申请退款！",
                "取消",
                "确定退款", R.color.text_grey, R.color.light_gre,
                new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the refund screen with the same demand JSON.
                        Bundle bundle = new Bundle();
                        bundle.putString("data", JSON.toJSONString(dataBean.getDemandInfo()));
                        openActivity(ApplyRefundActivity.class, bundle, false);
                    }
                })
                .show();
    }

    private DemandManageBean.DataBean.RecordsBean getRecordsBean(int position) {
        return (DemandManageBean.DataBean.RecordsBean) commonMultiBeans.get(position);
    }

    private boolean getEditState(DemandInfoBean demandInfoBean) {
        // Returning true hides the edit icon. For example, trust 0 with tender type 2 returns
        // false, so editing stays available, while tender type 5 returns true and hides it.
        if (demandInfoBean.getTrust() > 1 && demandInfoBean.getProjectPeriods() > 1)
            return true;
        else
            return demandInfoBean.getTenderType() != 1 && demandInfoBean.getTenderType() != 2
                    && demandInfoBean.getTenderType() != 3;
    }

    private void delete(final DemandManageBean.DataBean.RecordsBean recordsBean) {
        // The state is checked once before asking for confirmation and again inside onConfirm,
        // just before the request is built.
        if (checkDeleteState(recordsBean))
            BasisDialogUtils.build(mActivity, "", "确定要删除吗?", "否", "是",
                    new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                if (checkDeleteState(recordsBean)) {
                                    // A single delete replaces any ids left over in the builder.
                                    projectNumStrBuilder.delete(0, projectNumStrBuilder.length());
                                    projectNumStrBuilder.append(MessageUtils.formatToStr(recordsBean.getDemandInfo().getId()));
                                    getRequestProject(261);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .show();
    }

    @Override
    public void showDeleteDialog() {
        // Stops at the first checked record that fails, so only that record's toast or dialog
        // appears, and the base dialog is then not shown.
        boolean nextShow = true;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            DemandManageBean.DataBean.RecordsBean dataBean = getRecordsBean(i);
            if (dataBean.isCheck && !checkDeleteState(dataBean)) {
                nextShow = false;
                break;
            }
        }

        if (nextShow)
            super.showDeleteDialog();
    }

    @Override
    public void doDelete(boolean doDelete) {
        super.doDelete(doDelete);
        // Builds a comma-separated list, for example ids 12 and 15 give "12,15". If any checked
        // record fails checkDeleteState, the method returns without sending a request.
        projectNumStrBuilder.delete(0, projectNumStrBuilder.length());
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            DemandManageBean.DataBean.RecordsBean dataBean = getRecordsBean(i);
            if (dataBean.isCheck) {
                if (!checkDeleteState(dataBean))
                    return;
                else
                    projectNumStrBuilder.append(projectNumStrBuilder.length() == 0 ? "" : ",")
                            .append(MessageUtils.formatToStr(dataBean.getDemandInfo().getId()));
            }
        }

        getRequestProject(261);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        // Opens the detail screen for the tapped record, with its demand info as JSON.
        DemandManageBean.DataBean.RecordsBean dataBean = getRecordsBean(position);
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(dataBean.getDemandInfo()));
        openActivity(DemandManageDetailActivity.class, bundle, false);
    }

    @OnClick(R.id.iv_common_header_search)
    public void onClickDemandManage(View v) {
        onClickNetAvailable(v);
    }

    @Override
    public void onClick(int res) {
        super.onClick(res);
        switch (res) {
            case R.id.iv_common_header_search:
                // Opens the search screen when the header search icon is the clicked view.
                openActivity(DemandManageSearchActivity.class);
                break;
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_seldemand;
    }

    /**
     * A single instance is shared by every row of every instance of this activity.
     */
    private static SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();
}
