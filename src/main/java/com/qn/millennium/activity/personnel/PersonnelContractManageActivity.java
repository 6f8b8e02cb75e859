/*
 * Lists personnel contracts in a paged, checkable list built on BasePersonnelListActivity, and
 * sends the checked rows to the renew, ZZ, change or cancel screens. initData sets request flag
 * 322 and the storage key before the base setup runs. getApiServiceMethod builds the list request
 * for that flag and an echo-info request for flag 333, and their responses come back through
 * doNetSuccess and addAllData. changeDeleteState keeps the last checked row in dataBeanChecked and
 * shows only the action buttons that fit its contract state. Renew and ZZ first set operationType
 * and fetch echo info, and their screen opens only once that response arrives.
 */
package com.qn.millennium.activity.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetEchoInfoBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectContractManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class PersonnelContractManageActivity extends BasePersonnelListActivity {
    @BindView(R.id.sl_personnel_contract_manage_renew)
    ShadowLayout slPersonnelContractManageRenew;
    @BindView(R.id.sl_personnel_contract_manage_zz)
    ShadowLayout slPersonnelContractManageZz;
    @BindView(R.id.sl_personnel_contract_manage_change)
    ShadowLayout slPersonnelContractManageChange;
    @BindView(R.id.sl_personnel_contract_manage_cancle)
    ShadowLayout slPersonnelContractManageCancle;
    /**
     * Last row found checked by changeDeleteState; it is sent to the change screen and supplies
     * the entry id for the echo-info request.
     */
    private PersonnelRecordsDTO dataBeanChecked;
    /**
     * Set to 2 for renew or 1 for ZZ just before the flag-333 request; doNetSuccess reads it to
     * choose the screen, so it must be set before the request fires.
     */
    private int operationType;
    /**
     * Becomes true once the note close icon is tapped and is never reset here, so later loads in
     * addAllData keep the warning note hidden even when tips arrive.
     */
    private boolean closeState;

    @Override
    public void initView() {
        super.initView();
        initTitle("合同管理");
        getViewNoClickable(R.id.tv_personnel_contract_note).setSelected(true);
    }

    @Override
    public void initData() {
        // Assigned before super.initData runs, so anything that call starts already sees this
        // screen's flag and key; getApiServiceMethod and doNetSuccess compare incoming flags
        // against 322.
        getDataFlag = 322;
        jsonStoreKey = Api.contractManage;
        super.initData();
    }

    @Override
    public View[] getSelectView() {
        return new View[]{llPersonnelContractManageOperation};
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // Any exception thrown while building a request is printed, and the flag then falls
        // through to the base implementation.
        try {
            if (flag == getDataFlag) {
                loge(paramsBean.startTime + " " + paramsBean.endTime);
                // List request: the filter values come from paramsBean, plus the current search
                // keyword and the page index and size.
                return myService.selectContractManage(token, paramsBean.contractType
                        , paramsBean.contractState, paramsBean.periodType, paramsBean.startTime,
                        paramsBean.endTime, paramsBean.department, keyword, pageIndex, pageSize);
            }
            if (flag == 333) {
                // Echo-info request for the checked row, passing operationType with its entry id.
                return myService.getEchoInfo(token, operationType, dataBeanChecked.getEntryId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void doNetSuccess(String result, int flag, CommonBean commonBean) {
        // The base handling runs first for every flag; the code below only adds flag-specific
        // work.
        super.doNetSuccess(result, flag, commonBean);
        if (flag == 333) {
            // The echo info is attached to the checked row, and the row is serialised to JSON
            // under the contract-manage key; operationType 1 opens the ZZ screen, 2 opens the
            // renew screen, and any other value opens nothing.
            GetEchoInfoBean execBackBean = JSON.parseObject(result, GetEchoInfoBean.class);
            if (execBackBean != null && execBackBean.getData() != null) {
                dataBeanChecked.echoInfo = execBackBean.getData();
                Bundle bundle = new Bundle();
                bundle.putString(Api.contractManage, JSON.toJSONString(dataBeanChecked));
                if (operationType == 1) {
                    openActivity(PersonnelContractZZActivity.class, bundle, false);
                } else if (operationType == 2) {
                    openActivity(PersonnelContractRenewActivity.class, bundle, false);
                }
            }
        } else if (flag == getDataFlag) {
            // For the list response, result code 20012 hides the warning note.
            if (commonBean.code == 20012) {
                setGone(R.id.ll_personnel_contract_note);
            }
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, String result) {
        // Parses the page and appends its records to whatever commonMultiBeans already holds.
        SelectContractManageBean contractManageBean = JSON.parseObject(result, SelectContractManageBean.class);

        // The note shows only when the server sends non-empty tips and the user has not closed it;
        // otherwise it is hidden on this load.
        if (contractManageBean.getData() != null && areNotEmpty(contractManageBean.getData().getWarningTips()) && !closeState) {
            setTVText(contractManageBean.getData().getWarningTips(), R.id.tv_personnel_contract_note);
            setVisible(R.id.ll_personnel_contract_note);
        } else {
            setGone(R.id.ll_personnel_contract_note);
        }
        if (contractManageBean.getData() != null && areNotEmptyList(contractManageBean.getData().getRecords())) {
            commonMultiBeans.addAll(contractManageBean.getData().getRecords());
            // While select-all is on, every row in the list, earlier pages included, is marked
            // checked, so newly loaded rows join the selection.
            if (allSelectState) {
                for (int i = 0; i < commonMultiBeans.size(); i++) {
                    commonMultiBeans.get(i).isCheck = allSelectState;
                }
            }
            // allSelectNum takes the server total, not the count of loaded rows; for example, 20
            // rows shown of a total of 45 gives 45.
            allSelectNum = contractManageBean.getData().getTotal();
        } else {
            // A response without data, or with an empty records list, goes to noData.
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // Binds the name, the state label, the warning background and the check icon for the row
        // at this position.
        PersonnelRecordsDTO dataBean = getItemData(position);
        helper.setText(R.id.tv_item_personnel_entryaudit_name, showStr(dataBean.getPersonalName()))
                .setText(R.id.tv_item_personnel_entryaudit_company, showStr(getContractState(dataBean)))
                .setBackgroundResource(R.id.ll_common_header_personnel, getBGRes(dataBean))
                .setImageResource(R.id.iv_item_personnel_entryaudit_edit, dataBean.isCheck ? R.mipmap.library_check : R.mipmap.library_uncheck);

        ImageView topicView = helper.getView(R.id.iv_item_personnel_entryaudit_topic);
        Glide.with(mActivity).load(Api.URL_BASE + dataBean.getTopPic())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .into(topicView);
        setOnPersonnelTopicClickListener(topicView, position);

        ImageView editView = helper.getView(R.id.iv_item_personnel_entryaudit_edit);
        // Tapping the check icon flips only this row's flag and rebuilds the adapter so that the
        // icon redraws.
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dataBean.isCheck = !dataBean.isCheck;
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Warning level 1 maps to color_FBC21C_18_percent, level 2 to color_F3675D_18_percent, and any
     * other level to white.
     */
    public int getBGRes(PersonnelRecordsDTO dataBean) {
        return dataBean.getWarningLevel() == 1 ? R.color.color_FBC21C_18_percent : dataBean.getWarningLevel() == 2
                ? R.color.color_F3675D_18_percent : R.color.white;
    }

    /**
     * Maps contract states 1, 2 and 3 to the effective, pending-ZZ and pending-renewal labels; any
     * other state yields an empty label.
     */
    private String getContractState(PersonnelRecordsDTO dataBean) {
        String stateStr;
        switch (dataBean.getContractState()) {
            case 1:
                stateStr = "已生效";
                break;
            case 2:
                stateStr = "待转正";
                break;
            case 3:
                stateStr = "待续签";
                break;
            default:
                stateStr = "";
                break;
        }
        return stateStr;
    }

    @Override
    public void doOnBaseItemClick(final int position) {
        super.doOnBaseItemClick(position);
        final PersonnelRecordsDTO dataBean = (PersonnelRecordsDTO) getItemData(position);

        // Tapping a row opens its contract URL as a PDF under the contract-details title, named
        // with the person's name, a fixed contract suffix and .pdf.
        CommonUtils.openPdfUrl(mActivity, dataBean.getContract(), "", "合同详情", dataBean.getPersonalName() + "_合同.pdf");
    }

    @Override
    public void changeDeleteState() {
        super.changeDeleteState();
        // Counts checked rows but stops at the second, because only one versus more than one
        // matters; dataBeanChecked ends as the last checked row seen, which is the only one when
        // the count is 1.
        int checkNum = 0;

        for (int i = 0; i < commonMultiBeans.size(); i++) {
            PersonnelRecordsDTO item = getItemData(i);
            if (item.isCheck) {
                dataBeanChecked = item;
                ++checkNum;
                if (checkNum > 1) {
                    break;
                }
            }
        }
        //多选
        if (checkNum > 1) {
            // With several rows checked only cancel stays, since it is the one action that takes
            // the whole list.
            setGone(slPersonnelContractManageRenew, slPersonnelContractManageZz, slPersonnelContractManageChange);
            setVisible(slPersonnelContractManageCancle);
        } else if (checkNum == 1) {
            // With one row checked the buttons follow its contract state; a state outside 1 to 3
            // changes no button.
            switch (dataBeanChecked.getContractState()) {
                case 1://已生效--变更 取消
                    setGone(slPersonnelContractManageRenew, slPersonnelContractManageZz);
                    setVisible(slPersonnelContractManageChange, slPersonnelContractManageCancle);
                    break;
                case 2://待转正--转正 变更 取消
                    setGone(slPersonnelContractManageRenew);
                    setVisible(slPersonnelContractManageZz, slPersonnelContractManageChange, slPersonnelContractManageCancle);

                    break;
                case 3:
                    setGone(slPersonnelContractManageZz);
                    setVisible(slPersonnelContractManageRenew, slPersonnelContractManageChange, slPersonnelContractManageCancle);

                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.tv_personnel_contract_manage_renew, R.id.tv_personnel_contract_manage_zz
            , R.id.tv_personnel_contract_manage_change, R.id.tv_personnel_contract_manage_cancle
            , R.id.iv_personnel_contract_note})
    public void onClick(View view) {
        // Bound by ButterKnife to the four action texts and the note close icon; the per-id
        // handling here lives in onClick(int).
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The bundle is built from dataBeanChecked for every id, even those that do not use it.
        Bundle bundle = new Bundle();
        bundle.putString(Api.contractManage, JSON.toJSONString(dataBeanChecked));
        switch (viewId) {
            case R.id.tv_personnel_contract_manage_renew:
                // Renew and ZZ do not open a screen directly: they set operationType and request
                // flag 333, and doNetSuccess opens the screen when the echo info returns.
                operationType = 2;
                getRequestLibrarySingle(333);
                break;
            case R.id.tv_personnel_contract_manage_zz:
                operationType = 1;
                getRequestLibrarySingle(333);
                break;
            case R.id.tv_personnel_contract_manage_change:
                openActivity(PersonnelContractChangeActivity.class, bundle, false);
                break;
            case R.id.tv_personnel_contract_manage_cancle:
                // Cancel sends the whole loaded list rather than the checked row; the first row
                // carries the select-all state as isSelectAll 1 or 0, and the second putString
                // replaces the checked-row JSON under the same key.
                PersonnelRecordsDTO dataBean0 = (PersonnelRecordsDTO) getItemData(0);
                dataBean0.isSelectAll = allSelectState ? 1 : 0;
                bundle.putString(Api.contractManage, JSON.toJSONString(commonMultiBeans));
                openActivity(PersonnelContractCancleActivity.class, bundle, false);
                break;
            case R.id.iv_personnel_contract_note:
                // Closing the note sets closeState so that later loads keep it hidden.
                closeState = true;
                setGone(R.id.ll_personnel_contract_note);
                break;
        }
    }

    @Override
    public void doSearch() {
        // Search opens a separate search screen instead of filtering this list in place.
        openActivity(PersonnelContractSearchActivity.class);
    }


    @Override
    public Class getScreenClass() {
        return PersonnelContractScreenActivity.class;
    }

    @Override
    public int getAdapterItemViewId() {
        // Rows reuse the entry-audit item layout, which is why doConvert binds ids named after
        // that layout.
        return R.layout.item_personnel_entryaudit;
    }
}
