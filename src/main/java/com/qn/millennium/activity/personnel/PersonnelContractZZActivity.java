/*
 * Reuses the renew screen's form for converting a contract from probation, adding the probation
 * fields. initView reveals the probation rows and relabels the two buttons before the inherited
 * setup, then sets the title last. checkParam copies the form into commonRequestBean, derives
 * operationType from the record's echoInfo, checks the required fields in a fixed order and then
 * the order of the three dates. It returns true only when every check passes.
 */
package com.qn.millennium.activity.personnel;

import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.utils.CommonUtils;

public class PersonnelContractZZActivity extends PersonnelContractRenewActivity {

    @Override
    public void initView() {
        // The probation rows and button labels are set before super.initView(); only the title is
        // set after it.
        setVisible(R.id.ll_personnel_contract_probationperiodexpired, R.id.ll_personnel_contract_probation);
        setTVText("取消", R.id.tv_entry_delete);
        setTVText("确定", R.id.tv_entry_save);
        super.initView();
        setTVText("合同转正", tv_base_title);
    }

    @Override
    public boolean checkParam() {
        boolean flag = false;
        boolean flagOpinion = true;
        commonRequestBean.peymentType = getTvText(tvPersonnelContractPeymenttype);
        commonRequestBean.staffType = getTvText(tvPersonnelContractStafftype);
        commonRequestBean.periodType = getTvText(tvPersonnelContractPeriodtype);
        commonRequestBean.contractStartTime = getTvText(tvPersonnelContractContractstarttime);
        commonRequestBean.contractEndTime = getTvText(tvPersonnelContractContractendtime);
        // The termination time is read from the same end-date view as contractEndTime, so both
        // always carry the same value.
        commonRequestBean.terminationTime = getTvText(tvPersonnelContractContractendtime);
        commonRequestBean.opinionDescribe = getTvText(etPersonnelContractOpiniondescribe);
        commonRequestBean.probation = getTvText(R.id.tv_personnel_contract_probation);
        // The default operation type is 2. It becomes 4 only when humanGrade is 1 and
        // departmentOpinion is 2.
        commonRequestBean.operationType = 2L;
        // When humanGrade is 1, departmentOpinion 1 or 2 keeps flagOpinion true. Any other opinion
        // value sets it false, which skips the missing-opinion check below.
        if (dataBean.echoInfo != null && dataBean.echoInfo.getHumanGrade() == 1) {
            if (dataBean.echoInfo.getDepartmentOpinion() == 1) {
                flagOpinion = true;
                commonRequestBean.operationType = 2L;
            } else if (dataBean.echoInfo.getDepartmentOpinion() == 2) {
                flagOpinion = true;
                commonRequestBean.operationType = 4L;
            } else {
                flagOpinion = false;
            }
        }
        commonRequestBean.entryId = dataBean.getEntryId();
        // The && chain stops at the first empty required field, so each failure reports only its
        // own message.
        if (isNotEmpty(commonRequestBean.peymentType, "请先输入缴金情况!") && isNotEmpty(commonRequestBean.staffType, "请先输入员工类型!")
                && isNotEmpty(commonRequestBean.periodType, "请先输入期限类型!") && isNotEmpty(commonRequestBean.contractStartTime, "请先输入当前合同起止日!")) {
            if (isNotEmpty(commonRequestBean.contractEndTime, "请先输入当前合同终止日!")) {
                // An opinion of 0 counts as not chosen and blocks saving, unless flagOpinion was
                // cleared above.
                if (commonRequestBean.opinion == 0 && flagOpinion) {
                    toast("请先选择部门意见!");
                    return false;
                }
                // Three ordering checks must all pass: start no later than end, start no later
                // than probation expiry, and expiry no later than end. If the start is after the
                // expiry, the chain stops at the second check and shows only that message.
                flag = CommonUtils.confirmTime(mActivity, tvPersonnelContractContractstarttime,
                        tvPersonnelContractContractendtime, "当前合同起始日不能大于终止日!") && CommonUtils.confirmTime(mActivity, tvPersonnelContractContractstarttime,
                        tvPersonnelContractProbationperiodexpired, "当前合同起始日不能大于试用期到期日!") && CommonUtils.confirmTime(mActivity, tvPersonnelContractProbationperiodexpired,
                        tvPersonnelContractContractendtime, "试用期到期日不能大于当前合同终止日!");
            }
        }
        // Stays false when any required field is empty, the opinion is missing or any date check
        // fails.
        return flag;
    }

}
