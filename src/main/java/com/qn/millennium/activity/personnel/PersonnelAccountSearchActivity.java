/*
 * Shows account search results in the same row layout as the manage list, but read-only. Request
 * 327 calls selectAccountManage with the stored filters and page, and addAllData appends each
 * page's records. Tapping a row opens the account info screen with that record as JSON. Rows
 * cannot be ticked here because the check icon is hidden.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.SelectAccountManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 人事
 */
public class PersonnelAccountSearchActivity extends BasePersonnelSearchActivity {

    @Override
    public void initData() {
        super.initData();
        // The request code is set after super.initData, so it is in place only once the base setup
        // has run.
        getDataFlag = 327;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService connector, int requestCode) {
        try {
            if(requestCode == getDataFlag){
                // The typed keyword is sent only when paramsBean.title is empty; otherwise the
                // keyword becomes "" and only the filters apply. For example, title 账号管理 with
                // keyword "li" sends "".
                return connector.selectAccountManage(token,paramsBean.departmentName,
                        paramsBean.accountStatus,paramsBean.roleId,areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other request code, or an exception while building the call, falls back to the base
        // class.
        return super.getApiServiceMethod(connector, requestCode);
    }

    @Override
    public void addAllData(String dataStr) {
        // Pages are appended as they arrive; unlike the manage list, no select-all marking or
        // total count is kept.
        SelectAccountManageBean selectTopicBean = JSON.parseObject(dataStr, SelectAccountManageBean.class);
        if(selectTopicBean.getData() != null && areNotEmptyList(selectTopicBean.getData().getRecords())){
            commonMultiBeans.addAll(selectTopicBean.getData().getRecords());
        }else{
            //没有数据
            noData();
        }
    }

    @Override
    public void doConvert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, CommonMultiBean item, int position) {
        super.doConvert(holder, item, position);
        SelectAccountManageBean.DataDTO.RecordsDTO dataBean = (SelectAccountManageBean.DataDTO.RecordsDTO) getItemData(position);
        // Uses the same status-based colours as the manage list, and hides the check icon because
        // this screen has no selection.
        holder.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getDepartmentName()))
                .setTextColorRes(R.id.tv_item_personnel_entryaudit_name,dataBean.getAccountStatus() == 0 ? R.color.wallet_40_percent : R.color.wallet)
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(CommonUtils.getRoleName(dataBean.getRoleId())))
                .setTextColorRes(R.id.tv_item_personnel_entryaudit_company,dataBean.getAccountStatus() == 0 ? R.color.text_grey_40_percent : R.color.text_grey)
                .setGone(R.id.iv_item_personnel_entryaudit_edit, true);
        ImageView ivImage = holder.getView(R.id.iv_item_personnel_entryaudit_topic);
                Glide.with(mActivity)
                        .load("" + Api.URL_BASE)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .into(ivImage);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        SelectAccountManageBean.DataDTO.RecordsDTO dataBean = (SelectAccountManageBean.DataDTO.RecordsDTO) getItemData(position);
        Bundle bundle = new Bundle();
        // Opens the info screen with the same key and JSON form that the manage list uses.
        bundle.putString(Api.accountManageManage, JSON.toJSONString(dataBean));
        openActivity(PersonnelAccountInfoActivity.class,bundle,false);
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }
}
