/*
 * Edits and saves one customer-satisfaction record held in a single DataDTO. initView sets five
 * score fields to numeric input, puts date pickers on three date fields and requests flag 469, and
 * doNetSuccess fills every text view and the four three-option check groups. Text values stay in
 * the views until save. The check groups write into dataDTO at once through doSelectedOneOfMulti.
 * On save, checkParams copies every view into dataDTO, flag 470 posts it, and the screen closes
 * when the post succeeds.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CustomerSatIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory17ManYiDuActivity extends BaseEditISOCategoryActivity {

    /**
     * Holds the check-group values from the start, and all text fields once checkParams has run;
     * it is the body of the save request.
     */
    private CustomerSatIsoInfoBean.DataDTO dataDTO = new CustomerSatIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        setEditTextInputNum(R.id.et_editisocategory17_qualityScore, R.id.et_editisocategory17_deliveryScore, R.id.et_editisocategory17_serviceScore, R.id.et_editisocategory17_communicateScore, R.id.et_editisocategory17_totalScore);
        // This class does not override doAfterSelectDate, so picked dates reach dataDTO only when
        // checkParams reads the views.
        selectDate(R.id.et_editisocategory17_deliveryTime, R.id.et_editisocategory17_recoveryTime, R.id.et_editisocategory17_issueTime);
        getRequestLibrary(469);
    }

    @Override
    public void doSelectedOneOfMulti(Object object, int resId, int index) {
        super.doSelectedOneOfMulti(object, resId, index);
        // Only the id of the first icon in each group is matched; any other resId leaves dataDTO
        // unchanged.
        switch (resId) {
            case R.id.iv_editisocategory17_qualityCheck1:
                // The stored value is the zero-based index plus one. Example: tapping the third
                // option gives index 2 and stores 3.
                dataDTO.setQualityCheck(index + 1);
                break;
            case R.id.iv_editisocategory17_deliveryCheck1:
                dataDTO.setDeliveryCheck(index + 1);
                break;
            case R.id.iv_editisocategory17_serviceCheck1:
                dataDTO.setServiceCheck(index + 1);
                break;
            case R.id.iv_editisocategory17_communicateCheck1:
                dataDTO.setCommunicateCheck(index + 1);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == 469) {
            // Loads the record for the iso id in the common request bean.
            return service.getCustomerSatIsoInfo(token, mCommonRequestBean.isoId);
        } else if (flag == 470) {
            // Logs the body, then posts dataDTO as last filled by checkParams.
            loge(JSON.toJSON(dataDTO));
            return service.updateCustomerSatIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String result, int flag, CommonBean commonBean) {
        super.doNetSuccess(result, flag, commonBean);
        if (flag == 469) {
            CustomerSatIsoInfoBean bean = JSON.parseObject(result, CustomerSatIsoInfoBean.class);
            // A missing body or data leaves every field empty and the check values unset.
            if (bean != null && bean.getData() != null) {
                setData(bean);
            }
        } else if (flag == 470) {
            finish();
        }
    }

    private void setData(CustomerSatIsoInfoBean bean) {
        setTVText(bean.getData().getCommunicateRemark(), R.id.et_editisocategory17_communicateRemark);
        // Scores pass through showIntStr before display; the remark and other text fields are
        // shown as received.
        setTVText(showIntStr(bean.getData().getCommunicateScore()), R.id.et_editisocategory17_communicateScore);
        setTVText(bean.getData().getCurrentStatus(), R.id.et_editisocategory17_currentStatus);
        setTVText(bean.getData().getDeliveryRemark(), R.id.et_editisocategory17_deliveryRemark);
        setTVText(showIntStr(bean.getData().getDeliveryScore()), R.id.et_editisocategory17_deliveryScore);
        setTVText(bean.getData().getDeliveryTime(), R.id.et_editisocategory17_deliveryTime);
        setTVText(bean.getData().getEngineeringName(), R.id.et_editisocategory17_engineeringName);
        setTVText(bean.getData().getEngineeringNum(), R.id.et_editisocategory17_engineeringNum);
        setTVText(bean.getData().getIssueTime(), R.id.et_editisocategory17_issueTime);
        setTVText(bean.getData().getIssuer(), R.id.et_editisocategory17_issuer);
        setTVText(bean.getData().getQualityRemark(), R.id.et_editisocategory17_qualityRemark);
        setTVText(showIntStr(bean.getData().getQualityScore()), R.id.et_editisocategory17_qualityScore);
        setTVText(bean.getData().getRecoveryTime(), R.id.et_editisocategory17_recoveryTime);
        setTVText(bean.getData().getRecycler(), R.id.et_editisocategory17_recycler);
        setTVText(bean.getData().getServiceRemark(), R.id.et_editisocategory17_serviceRemark);
        setTVText(showIntStr(bean.getData().getServiceScore()), R.id.et_editisocategory17_serviceScore);
        setTVText(bean.getData().getSuggest(), R.id.et_editisocategory17_suggest);
        setTVText(showIntStr(bean.getData().getTotalScore()), R.id.et_editisocategory17_totalScore);
        // The check values are copied into dataDTO so that a save without any new tap sends back
        // the loaded choices.
        dataDTO.setQualityCheck(bean.getData().getQualityCheck());
        dataDTO.setDeliveryCheck(bean.getData().getDeliveryCheck());
        dataDTO.setServiceCheck(bean.getData().getServiceCheck());
        dataDTO.setCommunicateCheck(bean.getData().getCommunicateCheck());
        // Each call takes three option layouts, their three icons and the loaded value, which
        // chooses the option marked as selected.
        setOneOfMultiSelected(dataDTO, new int[]{R.id.rl_editisocategory17_qualityCheck1, R.id.rl_editisocategory17_qualityCheck2, R.id.rl_editisocategory17_qualityCheck3},
                new int[]{R.id.iv_editisocategory17_qualityCheck1, R.id.iv_editisocategory17_qualityCheck2, R.id.iv_editisocategory17_qualityCheck3}, bean.getData().getQualityCheck());
        setOneOfMultiSelected(dataDTO, new int[]{R.id.rl_editisocategory17_deliveryCheck1, R.id.rl_editisocategory17_deliveryCheck2, R.id.rl_editisocategory17_deliveryCheck3},
                new int[]{R.id.iv_editisocategory17_deliveryCheck1, R.id.iv_editisocategory17_deliveryCheck2, R.id.iv_editisocategory17_deliveryCheck3}, bean.getData().getDeliveryCheck());
        setOneOfMultiSelected(dataDTO, new int[]{R.id.rl_editisocategory17_serviceCheck1, R.id.rl_editisocategory17_serviceCheck2, R.id.rl_editisocategory17_serviceCheck3},
                new int[]{R.id.iv_editisocategory17_serviceCheck1, R.id.iv_editisocategory17_serviceCheck2, R.id.iv_editisocategory17_serviceCheck3}, bean.getData().getServiceCheck());
        setOneOfMultiSelected(dataDTO, new int[]{R.id.rl_editisocategory17_communicateCheck1, R.id.rl_editisocategory17_communicateCheck2, R.id.rl_editisocategory17_communicateCheck3},
                new int[]{R.id.iv_editisocategory17_communicateCheck1, R.id.iv_editisocategory17_communicateCheck2, R.id.iv_editisocategory17_communicateCheck3}, bean.getData().getCommunicateCheck());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_17_manyidu;
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams always returns true here, so each save press copies the views and sends
        // request 470.
        if (checkParams()) {
            getRequestLibrarySingle(470);
        }
    }

    private boolean checkParams() {
        // Reads all eighteen text views, the dates and scores included, as plain text. The check
        // values are not read from views; they keep what setData or the last tap stored.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setCommunicateRemark(getTvText(R.id.et_editisocategory17_communicateRemark));
        dataDTO.setCommunicateScore(getTvText(R.id.et_editisocategory17_communicateScore));
        dataDTO.setCurrentStatus(getTvText(R.id.et_editisocategory17_currentStatus));
        dataDTO.setDeliveryRemark(getTvText(R.id.et_editisocategory17_deliveryRemark));
        dataDTO.setDeliveryScore(getTvText(R.id.et_editisocategory17_deliveryScore));
        dataDTO.setDeliveryTime(getTvText(R.id.et_editisocategory17_deliveryTime));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory17_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory17_engineeringNum));
        dataDTO.setIssueTime(getTvText(R.id.et_editisocategory17_issueTime));
        dataDTO.setIssuer(getTvText(R.id.et_editisocategory17_issuer));
        dataDTO.setQualityRemark(getTvText(R.id.et_editisocategory17_qualityRemark));
        dataDTO.setQualityScore(getTvText(R.id.et_editisocategory17_qualityScore));
        dataDTO.setRecoveryTime(getTvText(R.id.et_editisocategory17_recoveryTime));
        dataDTO.setRecycler(getTvText(R.id.et_editisocategory17_recycler));
        dataDTO.setServiceRemark(getTvText(R.id.et_editisocategory17_serviceRemark));
        dataDTO.setServiceScore(getTvText(R.id.et_editisocategory17_serviceScore));
        dataDTO.setSuggest(getTvText(R.id.et_editisocategory17_suggest));
        dataDTO.setTotalScore(getTvText(R.id.et_editisocategory17_totalScore));
        return true;
    }
}
