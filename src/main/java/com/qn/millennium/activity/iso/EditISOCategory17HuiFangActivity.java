/*
 * Edits one service-visit record as a flat form, following the same load-then-save flow as the
 * feedback screen but with its own layout, fields and request codes. initView attaches a date
 * picker to the delivery time and fires request 465; a non-null reply is copied into the text
 * views by setData. The save handler copies every view into dataDTO, posts it as request 466 and
 * finishes on success.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ServiceRecordIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory17HuiFangActivity extends BaseEditISOCategoryActivity {

    /**
     * Filled only by checkParams at save time; fields without a view on this form are not sent.
     */
    private ServiceRecordIsoInfoBean.DataDTO dataDTO = new ServiceRecordIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory17_deliveryTime);
        // The loaded values reach the views later, in doNetSuccess under code 465.
        getRequestLibrary(465);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // 465 loads and 466 updates the record for the current isoId; other codes go to the base
        // class.
        if (requestCode == 465) {
            return apiService.getServiceRecordIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 466) {
            // The body is taken from dataDTO when the call is built, so checkParams must run
            // first, as doTitleRightListener does.
            return apiService.updateServiceRecordIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void doNetSuccess(String responseBody, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(responseBody, requestCode, commonBean);
        if (requestCode == 465) {
            ServiceRecordIsoInfoBean bean = JSON.parseObject(responseBody, ServiceRecordIsoInfoBean.class);
            // A null bean or null data leaves the form empty.
            if (null != bean) {
                if (null != bean.getData()) {
                    setData(bean);
                }
            }
        } else if (requestCode == 466) {
            finish();
        }
    }

    private void setData(ServiceRecordIsoInfoBean bean) {
        // The view ids share the et_editisocategory17 prefix with the feedback screen; they
        // resolve within this activity's own layout.
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory17_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory17_engineeringNum});
        setTVText(bean.getData().getContacts(), new int[]{R.id.et_editisocategory17_contacts});
        setTVText(bean.getData().getCurrentStatus(), new int[]{R.id.et_editisocategory17_currentStatus});
        setTVText(bean.getData().getCustomerName(), new int[]{R.id.et_editisocategory17_customerName});
        setTVText(bean.getData().getDeliveryTime(), new int[]{R.id.et_editisocategory17_deliveryTime});
        setTVText(bean.getData().getDepartmentName(), new int[]{R.id.et_editisocategory17_departmentName});
        setTVText(bean.getData().getImprovement(), new int[]{R.id.et_editisocategory17_improvement});
        setTVText(bean.getData().getRecordNum(), new int[]{R.id.et_editisocategory17_recordNum});
        setTVText(bean.getData().getSolveSolution(), new int[]{R.id.et_editisocategory17_solveSolution});
        setTVText(bean.getData().getSuggest(), new int[]{R.id.et_editisocategory17_suggest});
    }


    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // The update is sent on every tap, because checkParams always returns true.
        if (checkParams()) {
            getRequestLibrarySingle(466);
        }
    }

    /**
     * Does no validation: it copies each view into dataDTO and always returns true.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory17_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory17_engineeringNum));
        dataDTO.setContacts(getTvText(R.id.et_editisocategory17_contacts));
        dataDTO.setCurrentStatus(getTvText(R.id.et_editisocategory17_currentStatus));
        dataDTO.setCustomerName(getTvText(R.id.et_editisocategory17_customerName));
        dataDTO.setDeliveryTime(getTvText(R.id.et_editisocategory17_deliveryTime));
        dataDTO.setDepartmentName(getTvText(R.id.et_editisocategory17_departmentName));
        dataDTO.setImprovement(getTvText(R.id.et_editisocategory17_improvement));
        dataDTO.setRecordNum(getTvText(R.id.et_editisocategory17_recordNum));
        dataDTO.setSolveSolution(getTvText(R.id.et_editisocategory17_solveSolution));
        dataDTO.setSuggest(getTvText(R.id.et_editisocategory17_suggest));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_17_huifang;
    }
}
