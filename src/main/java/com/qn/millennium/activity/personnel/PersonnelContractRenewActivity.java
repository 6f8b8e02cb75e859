/*
 * Drives a contract-renewal form for one personnel record. The record arrives as JSON in the
 * launching intent, is parsed into dataBean and shown in the fields, and the user edits the
 * contract terms and picks a renew or terminate opinion. When a button is pressed, checkParam
 * copies the field texts into commonRequestBean and validates them. doSave then starts request
 * code 323, and getApiServiceMethod builds an entryContractOperation call from commonRequestBean
 * for it. A successful reply closes the screen, so commonRequestBean must be filled by checkParam
 * before doSave runs.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

//合同续签
public class PersonnelContractRenewActivity extends BasePersonnelActivity {
    @BindView(R.id.ll_personnel_contract_peymenttype)
    LinearLayout llPersonnelContractPeymenttype;
    @BindView(R.id.tv_personnel_contract_peymenttype)
    EditText tvPersonnelContractPeymenttype;
    @BindView(R.id.ll_personnel_contract_stafftype)
    LinearLayout llPersonnelContractStafftype;
    @BindView(R.id.tv_personnel_contract_stafftype)
    EditText tvPersonnelContractStafftype;
    @BindView(R.id.ll_personnel_contract_periodtype)
    LinearLayout llPersonnelContractPeriodtype;
    @BindView(R.id.tv_personnel_contract_periodtype)
    TextView tvPersonnelContractPeriodtype;
    @BindView(R.id.ll_personnel_contract_insurancebelong)
    LinearLayout llPersonnelContractInsurancebelong;
    @BindView(R.id.tv_personnel_contract_insurancebelong)
    TextView tvPersonnelContractInsurancebelong;
    @BindView(R.id.tv_personnel_contract_contractstarttime)
    TextView tvPersonnelContractContractstarttime;
    @BindView(R.id.tv_personnel_contract_contractendtime)
    TextView tvPersonnelContractContractendtime;
    @BindView(R.id.tv_personnel_contract_probationperiodexpired)
    TextView tvPersonnelContractProbationperiodexpired;
    @BindView(R.id.et_personnel_contract_opiniondescribe)
    EditText etPersonnelContractOpiniondescribe;

    //取消
    @BindView(R.id.tv_entry_delete)
    TextView tvEntryDelete;
    @BindView(R.id.tv_entry_save)
    TextView tvEntrySave;
    @BindView(R.id.iv_personnel_contract_opinion_yes)
    ImageView ivPersonnelContractOpinionYes;
    @BindView(R.id.iv_personnel_contract_opinion_no)
    ImageView ivPersonnelContractOpinionNo;


    /**
     * Request parameters shared by changeRenewState, checkParam and getApiServiceMethod;
     * checkParam treats opinion 0 as no choice made.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Record parsed from the intent; it stays null when no data was passed, and checkParam
     * dereferences it, so the save and terminate paths assume getIntentData succeeded.
     */
    public PersonnelRecordsDTO dataBean;
    private boolean reNewState = true;
    /**
     * Request code for the save call; getApiServiceMethod matches the literal 323 while
     * doNetSuccess matches this field, so both must change together.
     */
    public int saveDataFlag;

    @Override
    public void initView() {
        super.initView();
        initTitle("合同续签");

        setTVText("取消", tvEntryDelete);
        setTVText("确定", tvEntrySave);
        saveDataFlag = 323;

        // Runs after the default button labels are set so the echo-info branches can overwrite
        // them.
        getIntentData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_contract;
    }


    public void getIntentData() {
        try {
            // The whole parse-and-fill block sits in one try, so malformed JSON or a failing
            // setter leaves the remaining fields blank and only logs the stack trace.
            if (getIntent().getExtras() != null) {
                String data = getIntent().getExtras().getString(Api.contractManage);
                if (areNotEmpty(data)) {
                    dataBean = JSON.parseObject(data, PersonnelRecordsDTO.class);
                    setTVText(showStr(dataBean.getPaymentType()), tvPersonnelContractPeymenttype);
                    setTVText(showStr(dataBean.getStaffType()), tvPersonnelContractStafftype);
                    setTVText(showStr(dataBean.getPeriodType()), tvPersonnelContractPeriodtype);
                    setTVText(showStr(dataBean.getInsuranceBelong()), tvPersonnelContractInsurancebelong);
                    setTVText(showStr(dataBean.getContractStartTime()), tvPersonnelContractContractstarttime);
                    setTVText(showStr(dataBean.getContractEndTime()), tvPersonnelContractContractendtime);
                    setTVText(showStr(dataBean.getProbationPeriodExpired()), tvPersonnelContractProbationperiodexpired);
                    setTVText(showStr(dataBean.getProbation()), R.id.tv_personnel_contract_probation);
                    // Echo info carries an opinion already recorded: 1 preselects renew, 2
                    // preselects terminate, and any other value leaves both icons and
                    // commonRequestBean.opinion as they were.
                    if (dataBean.echoInfo != null) {
                        if (dataBean.echoInfo.getDepartmentOpinion() == 1) {
                            changeRenewState(true);
                        } else if (dataBean.echoInfo.getDepartmentOpinion() == 2) {
                            changeRenewState(false);

                        }
                        setTVText(showStr(dataBean.echoInfo.getDepartmentOpinionDescribe()), etPersonnelContractOpiniondescribe);
                        // With humanGrade 1, setEnabledFalse is applied to both opinion icons,
                        // their labels and the description box, and an empty description also
                        // loses its hint.
                        if (dataBean.echoInfo.getHumanGrade() == 1) {
                            setEnabledFalse(ivPersonnelContractOpinionNo, ivPersonnelContractOpinionYes, etPersonnelContractOpiniondescribe);
                            setEnabledFalse(R.id.tv_personnel_contract_opinion_yes, R.id.tv_personnel_contract_opinion_no);
                            if (areEmpty(dataBean.echoInfo.getDepartmentOpinionDescribe())) {
                                etPersonnelContractOpiniondescribe.setHint("");
                            }
                            // Button labels follow the recorded opinion: 1 gives cancel and
                            // confirm, 2 gives cancel and a red terminate on the right, and
                            // anything else puts a red terminate with white text on the left.
                            // onClick reads the left label back, so this text decides what that
                            // button does.
                            if (dataBean.echoInfo.getDepartmentOpinion() == 1) {
                                //操作按钮
                                setTVText("取消", tvEntryDelete);
                                setBGDrawable(R.drawable.bg_selector_white_grey, tvEntryDelete);
                                setTVText("确定", tvEntrySave);
                                setBGDrawable(R.drawable.bg_confirm_selector_color, tvEntrySave);
                            } else if (dataBean.echoInfo.getDepartmentOpinion() == 2) {
                                //操作按钮
                                setTVText("取消", tvEntryDelete);
                                setBGDrawable(R.drawable.bg_selector_white_grey, tvEntryDelete);
                                setTVText("终止", tvEntrySave);
                                setBGDrawable(R.drawable.bg_selector_personnel_red, tvEntrySave);
                            } else {
                                //操作按钮
                                setTVText("终止", tvEntryDelete);
                                setTVTextColor(R.color.white, tvEntryDelete);
                                setBGDrawable(R.drawable.bg_selector_personnel_red, tvEntryDelete);
                                setTVText("确定", tvEntrySave);
                                setBGDrawable(R.drawable.bg_confirm_selector_color, tvEntrySave);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps request code 323 to the contract-operation endpoint, passing the token and the
     * commonRequestBean fields in the service method's order; if building the call throws, or for
     * any other code, the base class's mapping is returned.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 323) {
            try {
                return service.entryContractOperation(token, commonRequestBean.isSelectAll, commonRequestBean.entryIds
                        , commonRequestBean.operationType, commonRequestBean.entryId, commonRequestBean.peymentType,
                        commonRequestBean.staffType, commonRequestBean.periodType, commonRequestBean.contractStartTime,
                        commonRequestBean.contractEndTime, commonRequestBean.probation, commonRequestBean.opinion,
                        commonRequestBean.opinionDescribe, commonRequestBean.terminationTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * Base handling runs first; only the save request closes the activity, so other completed
     * requests leave the screen open.
     */
    @Override
    public void doNetSuccess(String resultValue, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(resultValue, requestCode, commonBean);
        if (requestCode == saveDataFlag) {
            finish();
        }

    }


    /**
     * ButterKnife binds every listed id to this method, which hands the view to the base class;
     * the integer overload below switches on the same ids. Payment and staff type are bound only
     * through their icons, since their text views are editable fields.
     */
    @Override
    @OnClick({R.id.iv_personnel_contract_peymenttype,
            R.id.iv_personnel_contract_stafftype,
            R.id.iv_personnel_contract_periodtype, R.id.tv_personnel_contract_periodtype,
            R.id.iv_personnel_contract_insurancebelong, R.id.tv_personnel_contract_insurancebelong,
            R.id.iv_personnel_contract_contractstarttime, R.id.tv_personnel_contract_contractstarttime,
            R.id.iv_personnel_contract_contractendtime, R.id.tv_personnel_contract_contractendtime,
            R.id.iv_personnel_contract_probationperiodexpired, R.id.tv_personnel_contract_probationperiodexpired,
            R.id.iv_personnel_contract_opinion_yes, R.id.tv_personnel_contract_opinion_yes,
            R.id.iv_personnel_contract_opinion_no, R.id.tv_personnel_contract_opinion_no,
            R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        switch (resId) {
            // Each picker writes the chosen text back into its field; the date pickers start from
            // the field's current text.
            case R.id.iv_personnel_contract_peymenttype:
                CommonUtils.selectCommonText(mActivity, llPersonnelContractPeymenttype, tvPersonnelContractPeymenttype, CommonConfig.getPeymentTypeList());
                break;
            case R.id.iv_personnel_contract_stafftype:
                CommonUtils.selectCommonText(mActivity, llPersonnelContractStafftype, tvPersonnelContractStafftype, CommonConfig.getStaffTypeList());
                break;
            case R.id.iv_personnel_contract_periodtype:
            case R.id.tv_personnel_contract_periodtype:
                CommonUtils.selectCommonText(mActivity, llPersonnelContractPeriodtype, tvPersonnelContractPeriodtype, CommonConfig.getPeriodTypeList());
                break;
            case R.id.iv_personnel_contract_insurancebelong:
            case R.id.tv_personnel_contract_insurancebelong:
                CommonUtils.selectCommonText(mActivity, llPersonnelContractInsurancebelong, tvPersonnelContractInsurancebelong, CommonConfig.getInsuranceBelongList());
                break;
            case R.id.iv_personnel_contract_contractstarttime:
            case R.id.tv_personnel_contract_contractstarttime:
                CommonUtils.showSelectTime(mActivity, tvPersonnelContractContractstarttime, getTvText(tvPersonnelContractContractstarttime), null);
                break;
            case R.id.iv_personnel_contract_contractendtime:
            case R.id.tv_personnel_contract_contractendtime:
                CommonUtils.showSelectTime(mActivity, tvPersonnelContractContractendtime, getTvText(tvPersonnelContractContractendtime), null);
                break;
            case R.id.iv_personnel_contract_probationperiodexpired:
            case R.id.tv_personnel_contract_probationperiodexpired:
                CommonUtils.showSelectTime(mActivity, tvPersonnelContractProbationperiodexpired, getTvText(tvPersonnelContractProbationperiodexpired), null);
                break;
            case R.id.iv_personnel_contract_opinion_yes:
            case R.id.tv_personnel_contract_opinion_yes:
                changeRenewState(true);
                break;
            case R.id.iv_personnel_contract_opinion_no:
            case R.id.tv_personnel_contract_opinion_no:
                changeRenewState(false);
                break;
            // The left button cancels unless its label is terminate. For terminate, checkParam
            // runs first and then operationType is forced to 4. Example: humanGrade 1 with
            // departmentOpinion 0 labels this button terminate; checkParam skips the opinion
            // requirement and sets 3, which is then overwritten to 4.
            case R.id.tv_entry_delete:
                if ("终止".equals(getTvText(tvEntryDelete))) {
                    if (checkParam()) {
                        commonRequestBean.operationType = 4;
                        doSave();
                    }
                } else {
                    doCancle();
                }
                break;
            // The right button sends whatever operationType checkParam chose: 3 by default, or 4
            // when humanGrade is 1 and the recorded opinion is 2.
            case R.id.tv_entry_save:
                if (checkParam()) {
                    doSave();
                }
                break;

        }
    }

    /**
     * Copies every field's text into commonRequestBean before validating, so the bean holds the
     * latest edits even when validation fails and nothing is sent. Returns true only when the
     * required fields are filled, an opinion is chosen where one is required, and the start date
     * passes confirmTime.
     */
    public boolean checkParam() {
        commonRequestBean.peymentType = getTvText(tvPersonnelContractPeymenttype);
        commonRequestBean.staffType = getTvText(tvPersonnelContractStafftype);
        commonRequestBean.periodType = getTvText(tvPersonnelContractPeriodtype);
        commonRequestBean.contractStartTime = getTvText(tvPersonnelContractContractstarttime);
        commonRequestBean.contractEndTime = getTvText(tvPersonnelContractContractendtime);
        // The termination time is sent as the same text as the contract end date.
        commonRequestBean.terminationTime = getTvText(tvPersonnelContractContractendtime);
        commonRequestBean.probationPeriodExpired = getTvText(tvPersonnelContractProbationperiodexpired);
        commonRequestBean.probationPeriodExpired = getTvText(tvPersonnelContractProbationperiodexpired);
        commonRequestBean.opinionDescribe = getTvText(etPersonnelContractOpiniondescribe);
        // Defaults to operation 3; a humanGrade 1 record with recorded opinion 2 switches it to 4,
        // and one with an opinion other than 1 or 2 drops the opinion requirement.
        commonRequestBean.operationType = 3;
        boolean isEditOpinion = true;
        if (dataBean.echoInfo != null && dataBean.echoInfo.getHumanGrade() == 1) {
            if (dataBean.echoInfo.getDepartmentOpinion() == 1) {
                commonRequestBean.operationType = 3;
            } else if (dataBean.echoInfo.getDepartmentOpinion() == 2) {
                commonRequestBean.operationType = 4;
            } else {
                isEditOpinion = false;
            }
        }
        commonRequestBean.entryId = dataBean.getEntryId();
        // The && chain stops at the first empty field, so only that field's message is passed on
        // and later fields are not checked until it is filled.
        if (isNotEmpty(commonRequestBean.peymentType, "请先输入缴金情况!") &&
                isNotEmpty(commonRequestBean.staffType, "请先输入员工类型!") &&
                isNotEmpty(commonRequestBean.periodType, "请先输入期限类型!") &&
                isNotEmpty(commonRequestBean.contractStartTime, "请先输入当前合同起止日!") &&
                isNotEmpty(commonRequestBean.contractEndTime, "请先输入当前合同终止日!")) {
            // Opinion 0 means neither renew nor terminate was chosen, by click or from echo info.
            // Example: a record without echo info and no click gives opinion 0 with isEditOpinion
            // true, so the toast shows and false is returned.
            if (commonRequestBean.opinion == 0 && isEditOpinion) {
                toast("请先选择部门意见!");
                return false;
            } else {
                // The final result comes from confirmTime, given the start and end date views and
                // the message for a start later than the end.
                return CommonUtils.confirmTime(mActivity, tvPersonnelContractContractstarttime, tvPersonnelContractContractendtime, "当前合同起始日不能大于终止日!");
            }
        }

        return false;
    }

    /**
     * 保存请求接口
     */
    public void doSave() {
        // Starts the request through the base class with code saveDataFlag; getApiServiceMethod
        // supplies the call and doNetSuccess finishes the activity on success.
        getRequestLibrarySingle(saveDataFlag);
    }

    public void doCancle() {
        onBackPressed();
    }

    /**
     * 续签                                 iv_personnel_contract_opinion_yes
     * 终止                                 iv_personnel_contract_opinion_no
     * */
    private void changeRenewState(boolean reNewFlag) {
        // Keeps reNewState, the opinion code (1 renew, 2 terminate) and the icons in step; each
        // call loads the selected image into the chosen icon and the unselected image into the
        // other, so the pair shows one choice.
        reNewState = reNewFlag;
        commonRequestBean.opinion = reNewFlag ? 1 : 2;
        Glide.with(mActivity).load(R.mipmap.personnel_selected).into(reNewFlag ? ivPersonnelContractOpinionYes : ivPersonnelContractOpinionNo);
        Glide.with(mActivity).load(R.mipmap.personnel_unselect).into(reNewFlag ? ivPersonnelContractOpinionNo : ivPersonnelContractOpinionYes);
    }

}
