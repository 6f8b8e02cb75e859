/*
 * Lists the user's demands matching a keyword search and opens the detail screen for a tapped row.
 * initData sets the request flag that getApiServiceMethod answers with a paged searchMyDemand
 * call; addAllData parses each response into records, which doConvert and the click handlers read
 * back through getItemData. Every record without its own demand info is made to serve as its own,
 * so later code can read getDemandInfo without a null check.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DemandManageBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.view.CustomLinearLayout;

import retrofit2.Call;

/**
 * 我的咨询管理
 */

public class DemandManageSearchActivity extends BaseCommonSearchListActivity {

    @Override
    public void initData() {
        super.initData();

        // Assigned after super.initData, so it replaces any value the parent set there;
        // getApiServiceMethod compares against it.
        getDataFlag = 0x121;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int getDataFlag) {
        try {
            // Only the flag set in initData gets the search call, built from the shared token,
            // keyword and paging fields; other flags, or an exception while building the call,
            // fall back to the parent.
            if (getDataFlag == this.getDataFlag) {
                return myService.searchMyDemand(token, keyword, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, getDataFlag);
    }

    @Override
    public void addAllData(String str) {
        super.addAllData(str);

        DemandManageBean dmb = JSON.parseObject(str, DemandManageBean.class);
        // A null data block or an empty record list shows the empty state; otherwise the records
        // are appended to commonMultiBeans.
        if (dmb.getData() != null && areNotEmptyList(dmb.getData().getRecords())) {
            commonMultiBeans.addAll(dmb.getData().getRecords());
        } else {
            noData();
        }

        // Walks the whole list, not just the new page, and casts every item to RecordsBean; a
        // record lacking demand info is set as its own, so doConvert and doOnBaseItemClick can
        // read getDemandInfo directly.
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            DemandManageBean.DataBean.RecordsBean recordsBean = (DemandManageBean.DataBean.RecordsBean) getItemData(i);
            if (recordsBean.getDemandInfo() == null) {
                recordsBean.setDemandInfo(recordsBean);
            }
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean commonMultiBean, final int position) {
        super.doConvert(helper, commonMultiBean, position);
        DemandManageBean.DataBean.RecordsBean recordsBean = (DemandManageBean.DataBean.RecordsBean) getItemData(position);
        DemandInfoBean itemData = recordsBean.getDemandInfo();

        // The state icon is chosen from the tender type by CommonUtils.getDemandTenderTypeResId.
        int tenderResid = CommonUtils.getDemandTenderTypeResId(itemData.getTenderType());

        // The servant name shows the real name when it is not empty and the nickname otherwise;
        // the more and edit icons are hidden with setGone.
        helper.setText(R.id.tv_item_seldemand_name, showStr(itemData.getProjectName()))
                .setText(R.id.tv_item_seldemand_money, showStr(itemData.getDesginCharge()))
                .setText(R.id.tv_item_seldemand_num, showStr(itemData.getTrustMoney()))
                .setText(R.id.tv_item_seldemand_servantname, showStr(((areNotEmpty(recordsBean.getRealName())) ?
                        recordsBean.getRealName() : recordsBean.getNickName())))
                .setText(R.id.tv_item_seldemand_time, showStr(itemData.getProjectPublishTime()))
                .setImageResource(R.id.iv_item_seldemand_state, tenderResid)
                .setImageResource(R.id.iv_item_seldemand_more, (recordsBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck))
                .setGone(R.id.iv_item_seldemand_more, true)
                .setGone(R.id.iv_item_seldemand_edit, true);

        CustomLinearLayout customLinearLayout = helper.getView(R.id.ll_item_seldemand_content);

        // Taps on the content layout go to the adapter's item click listener with the position
        // captured when the row was bound; any exception, such as no listener being set, is
        // printed and the tap dropped.
        customLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);

        DemandManageBean.DataBean.RecordsBean itemData = (DemandManageBean.DataBean.RecordsBean) getItemData(position);

        Bundle bundle = new Bundle();
        // Passes only the demand info, as JSON under "data", the same key the detail screen uses
        // when it opens further screens.
        bundle.putString("data", JSON.toJSONString(itemData.getDemandInfo()));
        openActivity(DemandManageDetailActivity.class, bundle, false);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_seldemand;
    }
}
