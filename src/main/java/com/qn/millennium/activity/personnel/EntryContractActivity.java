/*
 * Shows and edits the contract part of a personnel entry record and saves it through the base edit
 * activity's request flow. When the loaded record already has a contract, initView fills the form,
 * switches to operation type 2 with that record's id, and keeps the stored attachment path. The
 * pickers and date dialogs write into the views, and picking the start or probation expiry date
 * recalculates the probation month count. A chosen attachment is uploaded at once, and only its
 * returned path is kept. checkParam copies every view into commonRequestBean and validates it, and
 * getApiServiceMethod builds the save call from those copied fields, so the request reflects the
 * form only after checkParam has run.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class EntryContractActivity extends BaseEntryEditActivity {

    @BindView(R.id.tv_selectsinglefile_name)
    TextView tvSelectsinglefileName;
    @BindView(R.id.iv_selectsinglefile_delete)
    ImageView ivSelectsinglefileDelete;
    @BindView(R.id.iv_selectsinglefile_add)
    ImageView ivSelectsinglefileAdd;
    /**
     * The payment type is an EditText, not a TextView like the other choices, so it can be typed
     * directly; only its icon id is bound to the click handler to open the picker.
     */
    @BindView(R.id.tv_entrycontract_peymenttype)
    EditText tvEntrycontractPeymenttype;
    @BindView(R.id.ll_entrycontract_peymenttype)
    LinearLayout llEntrycontractPeymenttype;
    @BindView(R.id.tv_entrycontract_stafftype)
    TextView tvEntrycontractStafftype;
    @BindView(R.id.ll_entrycontract_stafftype)
    LinearLayout llEntrycontractStafftype;
    @BindView(R.id.tv_entrycontract_periodtype)
    TextView tvEntrycontractPeriodtype;
    @BindView(R.id.ll_entrycontract_periodtype)
    LinearLayout llEntrycontractPeriodtype;
    @BindView(R.id.tv_entrycontract_insurancebelong)
    TextView tvEntrycontractInsurancebelong;
    @BindView(R.id.ll_entrycontract_insurancebelong)
    LinearLayout llEntrycontractInsurancebelong;
    @BindView(R.id.tv_entrycontract_contractstarttime)
    TextView tvEntrycontractContractstarttime;
    @BindView(R.id.tv_entrycontract_contractendtime)
    TextView tvEntrycontractContractendtime;
    @BindView(R.id.tv_entrycontract_probationperiodexpired)
    TextView tvEntrycontractProbationperiodexpired;

    /**
     * Collects the values sent by the save request; contract holds the server path of the
     * attachment and is empty while no file is uploaded.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();//通用对象

    /*
     *初始化View
     */
    @Override
    public void initView() {
        super.initView();
        // The second argument is the text of the right-hand title button.
        initTitle("合同信息", "保存");
        //设置清除按钮监听
        CommonUtils.initTextClearListener(mActivity, R.id.tv_entrycontract_probationperiodexpired, R.id.iv_entry_text_clear);
        //赋值数据
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null
                && selectEntryInfoBean.getData().getEntryContract() != null) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            // operationType and id are passed unchanged into the save request built in
            // getApiServiceMethod.
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryContract().getId();
            setTVText(selectEntryInfoBean.getData().getEntryContract().getPaymentType(), R.id.tv_entrycontract_peymenttype);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getStaffType(), R.id.tv_entrycontract_stafftype);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getPeriodType(), R.id.tv_entrycontract_periodtype);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getInsuranceBelong(), R.id.tv_entrycontract_insurancebelong);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getContractStartTime(), R.id.tv_entrycontract_contractstarttime);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getContractEndTime(), R.id.tv_entrycontract_contractendtime);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getProbationPeriodExpired(), R.id.tv_entrycontract_probationperiodexpired);
            setTVText(selectEntryInfoBean.getData().getEntryContract().getProbation(), R.id.tv_entrycontract_probation);
            // basePay is converted to a string by getLongValueStr before it is shown, unlike the
            // other fields.
            setTVText(CommonUtils.getLongValueStr(selectEntryInfoBean.getData().getEntryContract().getBasePay()), R.id.tv_entrycontract_basepay);

            // Keeping the stored path lets checkParam accept the attachment without a new upload.
            commonRequestBean.contract = selectEntryInfoBean.getData().getEntryContract().getContract();
            CommonUtils.setFileUrl(mActivity, commonRequestBean.contract,
                    ivSelectsinglefileAdd, tvSelectsinglefileName, false);
        }
    }

    /*
     *初始化Data
     */
    @Override
    public void initData() {
        super.initData();
        operationModule = 4;//模块类型
        // getApiServiceMethod compares the incoming flag against saveFlag, so this value must
        // match the flag used for the save request.
        saveFlag = 306;
    }

    /*
     * 通过不同的接口标识,获得不同的调用方法
     * @param apiService 具体业务操作封装后的MyService
     * @param flag 接口标识
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        if (flag == saveFlag) {
            // Arguments are positional, so their order must follow the parameter order of
            // entryInfoOperationContract; the values are whatever checkParam last copied into
            // commonRequestBean.
            return apiService.entryInfoOperationContract(token, operationModule, operationType, id,
                    commonRequestBean.peymentType, commonRequestBean.staffType, commonRequestBean.periodType,
                    commonRequestBean.insuranceBelong, commonRequestBean.contractStartTime, commonRequestBean.contractEndTime,
                    commonRequestBean.probationPeriodExpired, commonRequestBean.probation, commonRequestBean.basePay,
                    commonRequestBean.contract);
        } else {
            // Any other flag falls back to the base class handling.
            return super.getApiServiceMethod(apiService, flag);
        }
    }

    /*
     * 设置点击事件监听器
     */
    @Override
    @OnClick({R.id.iv_entrycontract_peymenttype, R.id.tv_entrycontract_stafftype, R.id.iv_entrycontract_stafftype,
            R.id.tv_entrycontract_periodtype, R.id.iv_entrycontract_periodtype, R.id.tv_entrycontract_insurancebelong,
            R.id.iv_entrycontract_insurancebelong, R.id.tv_entrycontract_contractstarttime,
            R.id.iv_entrycontract_contractstarttime, R.id.tv_entrycontract_contractendtime,
            R.id.iv_entrycontract_contractendtime, R.id.tv_entrycontract_probationperiodexpired,
            R.id.iv_entrycontract_probationperiodexpired, R.id.iv_selectsinglefile_delete,
            R.id.iv_selectsinglefile_add, R.id.tv_selectsinglefile_name})
    public void onClick(View view) {
        // Only the ids in this annotation are bound; the payment type text field is left out so
        // that typing in it does not open the picker.
        super.onClick(view);
    }

    /*
     *点击事件
     */
    @Override
    public void onClick(int vId) {
        // The base class handles its own ids first; ids it does not know reach the switch below.
        super.onClick(vId);
        switch (vId) {
            case R.id.iv_entrycontract_peymenttype:
                // Each choice field offers the fixed option list for that field from CommonConfig.
                CommonUtils.selectCommonText(mActivity, llEntrycontractPeymenttype, tvEntrycontractPeymenttype,
                        CommonConfig.getPeymentTypeList());
                break;
            case R.id.iv_entrycontract_stafftype:
            case R.id.tv_entrycontract_stafftype:
                CommonUtils.selectCommonText(mActivity, llEntrycontractStafftype, tvEntrycontractStafftype,
                        CommonConfig.getStaffTypeList());
                break;
            case R.id.iv_entrycontract_periodtype:
            case R.id.tv_entrycontract_periodtype:
                CommonUtils.selectCommonText(mActivity, llEntrycontractPeriodtype, tvEntrycontractPeriodtype,
                        CommonConfig.getPeriodTypeList());
                break;
            case R.id.iv_entrycontract_insurancebelong:
            case R.id.tv_entrycontract_insurancebelong:
                CommonUtils.selectCommonText(mActivity, llEntrycontractInsurancebelong, tvEntrycontractInsurancebelong,
                        CommonConfig.getInsuranceBelongList());
                break;
            case R.id.iv_entrycontract_contractstarttime:
            case R.id.tv_entrycontract_contractstarttime:
                // Choosing a start date recalculates the probation months through the listener.
                CommonUtils.showSelectTime(mActivity, tvEntrycontractContractstarttime,
                        getTvText(tvEntrycontractContractstarttime), new CommonUtils.OnSelectListener() {
                            @Override
                            public void onSelectClick(String msg, Date date) {
                                scaleProbation();
                            }
                        });
                break;
            case R.id.iv_entrycontract_contractendtime:
            case R.id.tv_entrycontract_contractendtime:
                // The end date plays no part in the probation count, so no listener is passed.
                CommonUtils.showSelectTime(mActivity, tvEntrycontractContractendtime,
                        getTvText(tvEntrycontractContractendtime), null);
                break;
            case R.id.iv_entrycontract_probationperiodexpired:
            case R.id.tv_entrycontract_probationperiodexpired:
                CommonUtils.showSelectTime(mActivity, tvEntrycontractProbationperiodexpired,
                        getTvText(tvEntrycontractProbationperiodexpired), new CommonUtils.OnSelectListener() {
                            @Override
                            public void onSelectClick(String msg, Date date) {
                                scaleProbation();
                            }
                        });
                break;
            case R.id.tv_selectsinglefile_name:
            case R.id.iv_selectsinglefile_add:
                //文件大小上限50M
                CommonUtils.selectMultiFile(mActivity, 5, 1, 52428800L, 253);
                break;
            case R.id.iv_selectsinglefile_delete:
                // Clearing the path makes checkParam refuse the save until a new upload succeeds.
                commonRequestBean.contract = "";
                CommonUtils.deleteSelectFile(mActivity, ivSelectsinglefileDelete, ivSelectsinglefileAdd, tvSelectsinglefileName);
                break;
            default:
                break;
        }
    }

    /*
     *自动计算试用期
     */
    private void scaleProbation() {
        // Counts probation months from the start date to the probation expiry date. Both are split
        // on "-" as year, month and day, and any day still left over rounds the count up by one.
        // For example, with the same year, start month 1 day 15 and expiry month 4 day 20, the
        // count is 0 × 12 + 3 = 3, plus 1 because 20 − 15 > 0, giving 4. With expiry day 15 or day
        // 10 the result stays 3.
        try {
            // Both dates are read again from the views because either listener may call this.
            commonRequestBean.contractStartTime = getTvText(tvEntrycontractContractstarttime);
            commonRequestBean.probationPeriodExpired = getTvText(tvEntrycontractProbationperiodexpired);
            //必须都存在
            if (areNotEmpty(commonRequestBean.contractStartTime, commonRequestBean.probationPeriodExpired)) {
                //校验起始日不大于试用期到期日
                boolean can = CommonUtils.confirmTime(mActivity, tvEntrycontractContractstarttime,
                        tvEntrycontractProbationperiodexpired, "当前合同起始日不能大于试用期到期日!");
                // Nothing is computed unless confirmTime accepts the order of the two dates; the
                // probation field then keeps its previous value.
                if (can) {
                    String[] contractStartTimes = commonRequestBean.contractStartTime.split("-");
                    String[] probationPeriodExpireds = commonRequestBean.probationPeriodExpired.split("-");
                    // A year difference adds 12 months per year, for example one year apart with
                    // start month 11 and expiry month 2 gives 12 + (2 − 11) = 3.
                    int month = (parseInt(probationPeriodExpireds[0]) - parseInt(contractStartTimes[0])) * 12;
                    month += (parseInt(probationPeriodExpireds[1]) - parseInt(contractStartTimes[1]));
                    if ((parseInt(probationPeriodExpireds[2]) - parseInt(contractStartTimes[2])) > 0) {
                        month++;
                    }
                    setTVText(month, R.id.tv_entrycontract_probation);
                }
            }
        } catch (Exception e) {
            // A date that does not split into three numeric parts throws here, and the probation
            // field is left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 处理文件选择结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 253: {//单文件上传
                    try {
                        // Only the first file of the returned list is used, matching the
                        // single-file picker.
                        List<FileInfo> result = data.getParcelableArrayListExtra(CommonConfig.fileList);
                        if (areNotEmptyList(result)) {
                            // The file name is shown before the upload finishes. contract is cleared
                            // here and set only in onSuccess, so a failed upload leaves the save
                            // blocked by checkParam.
                            commonRequestBean.contract = "";
                            CommonUtils.showSelectFile(mActivity, ivSelectsinglefileDelete, ivSelectsinglefileAdd,
                                    tvSelectsinglefileName, result.get(0));
                            //上传文件
                            UploadFileUtils.uploadPersonnelFile(mActivity, token, FileUtil.getFileIsImage(result.get(0).getFileName()) ? "" : "file",
                                    new File(result.get(0).getFilePath()), new UploadFileUtils.OnUploadFileListenerIml() {
                                        @Override
                                        public void onSuccess(FileBean result) {
                                            // The callback parameter hides the outer result list;
                                            // the path is stored only when the upload succeeds.
                                            commonRequestBean.contract = result.getData().getPath();
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 重写该方法实现参数校验,并初始化参数
     * @return 结果true/false
     */
    @Override
    public boolean checkParam() {
        try {
            // All views are copied before validation, so the bean holds the current form even when
            // validation fails.
            commonRequestBean.peymentType = getTvText(tvEntrycontractPeymenttype);
            commonRequestBean.staffType = getTvText(tvEntrycontractStafftype);
            commonRequestBean.periodType = getTvText(tvEntrycontractPeriodtype);
            commonRequestBean.insuranceBelong = getTvText(tvEntrycontractInsurancebelong);
            commonRequestBean.contractStartTime = getTvText(tvEntrycontractContractstarttime);
            commonRequestBean.contractEndTime = getTvText(tvEntrycontractContractendtime);
            commonRequestBean.probationPeriodExpired = getTvText(tvEntrycontractProbationperiodexpired);
            commonRequestBean.probation = getTvText(R.id.tv_entrycontract_probation);
            commonRequestBean.basePay = getTvText(R.id.tv_entrycontract_basepay);
            //校验合理性
            boolean can = isNotEmpty(commonRequestBean.peymentType, "请先输入缴金情况!") &&
                    isNotEmpty(commonRequestBean.staffType, "请先输入员工类型!") &&
                    isNotEmpty(commonRequestBean.periodType, "请先输入期限类型!") &&
                    isNotEmpty(commonRequestBean.insuranceBelong, "请先输入社保关系所在!") &&
                    isNotEmpty(commonRequestBean.contractStartTime, "请先输入当前合同起止日!") &&
                    isNotEmpty(commonRequestBean.contractEndTime, "请先输入当前合同终止日!")
                    && isNotEmpty(commonRequestBean.contract, "请先上传合同附件!");
            if (can) {
                //试用期到期时间可不填写
                if (areNotEmpty(commonRequestBean.probationPeriodExpired)) {
                    //需要校验开始时间和终点时间以及试用期到期时间顺序是否正确
                    can = CommonUtils.confirmTime(mActivity, tvEntrycontractContractstarttime,
                            tvEntrycontractContractendtime, "当前合同起始日不能大于终止日!");
                    // Each check is joined with &&, so once one order check fails the later ones
                    // are skipped.
                    can = can && CommonUtils.confirmTime(mActivity, tvEntrycontractContractstarttime,
                            tvEntrycontractProbationperiodexpired, "当前合同起始日不能大于试用期到期日!");
                    can = can && CommonUtils.confirmTime(mActivity, tvEntrycontractProbationperiodexpired,
                            tvEntrycontractContractendtime, "试用期到期日不能大于当前合同终止日!");
                } else {
                    //校验起始日不大于终止日
                    can = CommonUtils.confirmTime(mActivity, tvEntrycontractContractstarttime,
                            tvEntrycontractContractendtime, "当前合同起始日不能大于终止日!");
                }
                // Reaching this return means every required field was filled; the result is the
                // outcome of the date order checks.
                return can;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing required fields and any exception both end here and block the save.
        return false;
    }

    /*
     *设置布局
     */
    @Override
    protected int getLayoutId() {
        // The bound view ids above must exist in this layout.
        return R.layout.activity_entrycontract;
    }
}
