/*
 * Contract change form on the renew layout. It shows the social insurance field and hides the
 * opinion sections. checkParam copies every contract field from the screen into commonRequestBean,
 * with operation type 1, for the record being edited. Validation stops at the first empty field,
 * then requires that the start date is not after the end date.
 */
package com.qn.millennium.activity.personnel;

import com.qn.millennium.R;
import com.qn.millennium.utils.CommonUtils;

public class PersonnelContractChangeActivity extends PersonnelContractRenewActivity {

    @Override
    public void initView() {
        super.initView();
        setTVText("合同变更",tv_base_title);
        setVisible(R.id.ll_personnel_contract_insurancebelong);
        setGone(R.id.sl_personnel_contract_opinion,R.id.sl_personnel_contract_opiniondescribe);
    }

    @Override
    public boolean checkParam(){
        commonRequestBean.peymentType = getTvText(tvPersonnelContractPeymenttype);
        commonRequestBean.staffType = getTvText(tvPersonnelContractStafftype);
        commonRequestBean.periodType = getTvText(tvPersonnelContractPeriodtype);
        commonRequestBean.insuranceBelong = getTvText(tvPersonnelContractInsurancebelong);
        commonRequestBean.contractStartTime = getTvText(tvPersonnelContractContractstarttime);
        commonRequestBean.contractEndTime = getTvText(tvPersonnelContractContractendtime);
        commonRequestBean.operationType = 1l;
        commonRequestBean.entryId = dataBean.getEntryId();
        // && short-circuits, so only the first empty field's message is used; for example, if both
        // staff type and period type are empty, only staff type is reported.
        if(isNotEmpty(commonRequestBean.peymentType,"请先输入缴金情况!")
                && isNotEmpty(commonRequestBean.staffType,"请先输入员工类型!")
                && isNotEmpty(commonRequestBean.periodType,"请先输入期限类型!")
                && isNotEmpty(commonRequestBean.insuranceBelong,"请先输入社保关系所在!")
                && isNotEmpty(commonRequestBean.contractStartTime,"请先输入当前合同起止日!")
                && isNotEmpty(commonRequestBean.contractEndTime,"请先输入当前合同终止日!")){
            // Runs only when all six fields are filled, and its result decides whether the save
            // goes ahead.
            return CommonUtils.confirmTime(mActivity,tvPersonnelContractContractstarttime,tvPersonnelContractContractendtime,"当前合同起始日不能大于终止日!");
        }else {
            return false;
        }
    }
}
