/*
 * Edits one customer-feedback ISO record as a flat form with no table. initView attaches a date
 * picker to the delivery time and fires request 467 to load the record for the current isoId;
 * doNetSuccess hands a non-null payload to setData, which writes each field into its text view.
 * While the user edits, the values live only in the views. The save handler copies every view into
 * dataDTO, sends it as request 468 and finishes the activity when that succeeds.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CustomerFeedbackIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory17FanKuiActivity extends BaseEditISOCategoryActivity {

    /**
     * Filled only by checkParams just before saving; the loaded bean is not kept, so only fields
     * that have a view on this form are sent back.
     */
    private CustomerFeedbackIsoInfoBean.DataDTO dataDTO = new CustomerFeedbackIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory17_deliveryTime);
        getRequestLibrary(467);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // 467 reads and 468 writes the same record; any other code falls through to the base
        // class.
        if (requestCode == 467) {
            return apiService.getCustomerFeedbackIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 468) {
            // The body is serialized from dataDTO when the call is built, so checkParams has to
            // run before request 468.
            return apiService.updateCustomerFeedbackIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void doNetSuccess(String responseBody, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(responseBody, requestCode, commonBean);
        if (requestCode == 467) {
            CustomerFeedbackIsoInfoBean bean = JSON.parseObject(responseBody, CustomerFeedbackIsoInfoBean.class);
            // If the bean or its data is null, the form stays empty and nothing else happens.
            if (null != bean) {
                if (null != bean.getData()) {
                    setData(bean);
                }
            }
        } else if (requestCode == 468) {
            finish();
        }
    }

    private void setData(CustomerFeedbackIsoInfoBean bean) {
        setTVText(bean.getData().getContacts(), new int[]{R.id.et_editisocategory17_contacts});
        setTVText(bean.getData().getCustomerName(), new int[]{R.id.et_editisocategory17_customerName});
        setTVText(bean.getData().getCustomerRequire(), new int[]{R.id.et_editisocategory17_customerRequire});
        setTVText(bean.getData().getDeliveryTime(), new int[]{R.id.et_editisocategory17_deliveryTime});
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory17_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory17_engineeringNum});
        setTVText(bean.getData().getEvaluation(), new int[]{R.id.et_editisocategory17_evaluation});
        setTVText(bean.getData().getFeedbackContent(), new int[]{R.id.et_editisocategory17_feedbackContent});
        // The view id is spelled feedbackPropert; it must match both the layout and the read in
        // checkParams.
        setTVText(bean.getData().getFeedbackProperty(), new int[]{R.id.et_editisocategory17_feedbackPropert});
        setTVText(bean.getData().getPhoneNum(), new int[]{R.id.et_editisocategory17_phoneNum});
        setTVText(bean.getData().getProblemDepartment(), new int[]{R.id.et_editisocategory17_problemDepartment});
        setTVText(bean.getData().getProjectStatus(), new int[]{R.id.et_editisocategory17_projectStatus});
        setTVText(bean.getData().getSolveSituation(), new int[]{R.id.et_editisocategory17_solveSituation});
    }


    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            // Reached on every tap, because checkParams always returns true.
            getRequestLibrarySingle(468);
        }
    }

    /**
     * Does no validation: it copies each view into dataDTO and always returns true.
     */
    private boolean checkParams() {
        // The isoId comes from the shared request bean, not from the loaded record.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setContacts(getTvText(R.id.et_editisocategory17_contacts));
        dataDTO.setCustomerName(getTvText(R.id.et_editisocategory17_customerName));
        dataDTO.setCustomerRequire(getTvText(R.id.et_editisocategory17_customerRequire));
        dataDTO.setDeliveryTime(getTvText(R.id.et_editisocategory17_deliveryTime));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory17_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory17_engineeringNum));
        dataDTO.setEvaluation(getTvText(R.id.et_editisocategory17_evaluation));
        dataDTO.setFeedbackContent(getTvText(R.id.et_editisocategory17_feedbackContent));
        dataDTO.setFeedbackProperty(getTvText(R.id.et_editisocategory17_feedbackPropert));
        dataDTO.setPhoneNum(getTvText(R.id.et_editisocategory17_phoneNum));
        dataDTO.setProblemDepartment(getTvText(R.id.et_editisocategory17_problemDepartment));
        dataDTO.setProjectStatus(getTvText(R.id.et_editisocategory17_projectStatus));
        dataDTO.setSolveSituation(getTvText(R.id.et_editisocategory17_solveSituation));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_17_fankui;
    }
}
