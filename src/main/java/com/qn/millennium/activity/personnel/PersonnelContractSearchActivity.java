/*
 * Shows a searchable list of contract records in which the user can check one row and then renew,
 * convert, change or end that contract. initData sets the request flag, getApiServiceMethod turns
 * that flag plus the paramsBean filters, keyword and paging into a selectContractManage call, and
 * addAllData appends the parsed records to commonMultiBeans for doConvert to bind. Each checkbox
 * tap clears the other rows and calls initAdapter. initAdapter rescans for the checked row, stores
 * it in dataBeanChecked and picks which operation buttons to show from its contract state.
 * onClick(int) later reads dataBeanChecked, so a row must be checked before any operation button
 * is shown.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectContractManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class PersonnelContractSearchActivity extends BasePersonnelSearchActivity {
    /**
     * The checked record found by the last initAdapter scan, or null when no row is checked;
     * onClick(int) serialises it into the bundle for the follow-up screen.
     */
    private PersonnelRecordsDTO dataBeanChecked;
    /**
     * Operation bar that is shown only while dataBeanChecked is non-null; the four ShadowLayouts
     * below are its buttons, toggled per contract state.
     */
    @BindView(R.id.ll_personnel_contract_manage_operation)
    LinearLayout llPersonnelContractManageOperation;
    @BindView(R.id.sl_personnel_contract_manage_renew)
    ShadowLayout slPersonnelContractManageRenew;
    @BindView(R.id.sl_personnel_contract_manage_zz)
    ShadowLayout slPersonnelContractManageZz;
    @BindView(R.id.sl_personnel_contract_manage_change)
    ShadowLayout slPersonnelContractManageChange;
    @BindView(R.id.sl_personnel_contract_manage_cancle)
    ShadowLayout slPersonnelContractManageCancle;

    @Override
    public void initData() {
        super.initData();
        // Assigned after super.initData(); getApiServiceMethod compares incoming flags against
        // this value to recognise the contract list request.
        getDataFlag = 322;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            // Any other flag falls through to the superclass, as does this one if building the
            // call throws.
            if (flag == getDataFlag) {
                // The keyword is sent only when areEmpty reports paramsBean.title as empty;
                // otherwise an empty string goes in its place, so a title filter and a typed
                // keyword are never sent together.
                return myService.selectContractManage(token, paramsBean.contractType, paramsBean.contractState,
                        paramsBean.periodType, paramsBean.startTime,
                        paramsBean.endTime, paramsBean.department, areEmpty(paramsBean.title) ? keyword : "", pageIndex, pageSize);
            }
        } catch (Exception e) {
            // The exception is only printed, and control continues to the superclass call below.
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void addAllData(String data) {
        SelectContractManageBean contractManageBean = JSON.parseObject(data, SelectContractManageBean.class);
        // A null data block or an empty record list both lead to noData(); otherwise the records
        // are appended to the existing list rather than replacing it.
        if (contractManageBean.getData() != null && areNotEmptyList(contractManageBean.getData().getRecords())) {
            commonMultiBeans.addAll(contractManageBean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // The cast assumes every item in commonMultiBeans is a PersonnelRecordsDTO, which holds
        // because addAllData only adds those records.
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getPersonalName()))
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(dataBean.getDepartment()))
                .setImageResource(R.id.iv_item_personnel_entryaudit_edit, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck);
        ImageView ivTopic = helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        // The avatar URL is Api.URL_BASE joined with the record's picture path; the default avatar
        // shows while loading and when the load fails.
        Glide.with(mActivity).load(Api.URL_BASE + dataBean.getTopPic()).placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man).into(ivTopic);
        setOnPersonnelTopicClickListener(ivTopic, position);
        ((ImageView) helper.getView(R.id.iv_item_personnel_entryaudit_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // single selection: clear every other item before toggling this one
                    for (int i = 0; i < commonMultiBeans.size(); i++) {
                        if (position != i) {
                            commonMultiBeans.get(i).isCheck = false;
                        }
                    }
                    // Toggling instead of setting lets a second tap on the checked row uncheck it,
                    // leaving no row checked, so initAdapter then hides the operation bar.
                    dataBean.isCheck = !dataBean.isCheck;
                    // Rebuilding the adapter redraws every checkbox icon and recomputes
                    // dataBeanChecked and the button visibility.
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Reset before scanning, so a selection that was just cleared does not leave a stale
        // record behind.
        dataBeanChecked = null;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            // The scan stops at the first checked row; the single-selection tap handler keeps it
            // the only one.
            if (commonMultiBeans.get(i).isCheck) {
                dataBeanChecked = (PersonnelRecordsDTO) getItemData(i);
                break;
            }
        }
        if (dataBeanChecked != null) {
            setVisible(llPersonnelContractManageOperation);
            // State 1 shows change and end; state 2 adds convert; state 3 shows renew, change and
            // end. Any other state has no case, so the buttons keep the visibility they had from
            // the previous selection.
            switch (dataBeanChecked.getContractState()) {
                case 1:
                    setGone(slPersonnelContractManageRenew, slPersonnelContractManageZz);
                    setVisible(slPersonnelContractManageChange, slPersonnelContractManageCancle);
                    break;
                case 2:
                    setGone(slPersonnelContractManageRenew);
                    setVisible(slPersonnelContractManageZz, slPersonnelContractManageChange, slPersonnelContractManageCancle);
                    break;
                case 3:
                    setGone(slPersonnelContractManageZz);
                    setVisible(slPersonnelContractManageRenew, slPersonnelContractManageChange, slPersonnelContractManageCancle);
                    break;
            }
        } else {
            setGone(llPersonnelContractManageOperation);
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_personnel_entryaudit;
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);
        // Opens the record's contract URL as a PDF titled "合同详情", with a file name made from the
        // person's name, e.g. "Li_合同.pdf".
        CommonUtils.openPdfUrl(mActivity, dataBean.getContract(), "", "合同详情", dataBean.getPersonalName() + "_合同.pdf");
    }

    @Override
    @OnClick({R.id.tv_personnel_contract_manage_renew, R.id.tv_personnel_contract_manage_zz,
            R.id.tv_personnel_contract_manage_change, R.id.tv_personnel_contract_manage_cancle})
    public void onClick(View view) {
        // Binds the four operation text buttons to this handler; the actual handling is left to
        // the superclass.
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        Bundle bundle = new Bundle();
        // Every operation screen receives the checked record as JSON under Api.contractManage.
        bundle.putString(Api.contractManage, JSON.toJSONString(dataBeanChecked));
        switch (id) {
            case R.id.tv_personnel_contract_manage_renew:// 续签
                openActivity(PersonnelContractRenewActivity.class, bundle, false);
                break;
            case R.id.tv_personnel_contract_manage_zz:// 转正
                openActivity(PersonnelContractZZActivity.class, bundle, false);
                break;
            case R.id.tv_personnel_contract_manage_change:// 变更
                openActivity(PersonnelContractChangeActivity.class, bundle, false);
                break;
            case R.id.tv_personnel_contract_manage_cancle:// 终止（解除）
                // Ending a contract overwrites the same key with the whole list instead of the
                // single checked record.
                bundle.putString(Api.contractManage, JSON.toJSONString(commonMultiBeans));
                openActivity(PersonnelContractCancleActivity.class, bundle, false);
                break;
        }
    }

}
