/*
 * Loads a quality record by the ISO id in mCommonRequestBean, fills six text fields with it, and
 * saves it back when the title's right action is tapped. Key 380 selects the load call and key 381
 * the update call, and both getApiServiceMethod and doNetSuccess branch on these same keys. Any
 * other key goes to the base class. A parsed reply for 380 fills the form through setData, and a
 * reply for 381 closes the screen. The update reads its values from mCommonRequestBean, so
 * checkParams must copy the form into it before key 381 is requested.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetQualityRecordInfoBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 质量记录类
 */
public class EditISOCategory3Activity extends BaseEditISOCategoryActivity {

    @Override
    public void initView() {
        super.initView();
        // Starts the load as soon as the view is set up, and 380 is the key that
        // getApiServiceMethod maps to getQualityRecordInfo.
        getRequestLibrary(380);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        if (key == 380) {
            return myService.getQualityRecordInfo(token, mCommonRequestBean.isoId);
        } else if (key == 381) {
            // Every field after the ISO id is read from mCommonRequestBean, so the values sent are
            // the ones checkParams stored there on the last save tap.
            return myService.updateQualityRecord(token, mCommonRequestBean.isoId, mCommonRequestBean.engineeringName,
                    mCommonRequestBean.engineeringNum, mCommonRequestBean.unitName, mCommonRequestBean.reviewRecord,
                    mCommonRequestBean.verifyRecord, mCommonRequestBean.provideDataRecord);
        }
        return super.getApiServiceMethod(myService, key);
    }

    @Override
    public void doNetSuccess(String result, int key, CommonBean commonBean) {
        super.doNetSuccess(result, key, commonBean);
        if (key == 380) {
            GetQualityRecordInfoBean getQualityRecordInfoBean = JSON.parseObject(result, GetQualityRecordInfoBean.class);
            // Only a non-null parse result reaches setData, so a reply that parses to null leaves
            // the form as it was.
            if (getQualityRecordInfoBean != null) {
                setData(getQualityRecordInfoBean);
            }
        } else if (key == 381) {
            // A successful save closes the screen without reloading the record.
            finish();
        }
    }

    private void setData(GetQualityRecordInfoBean recordInfo) {
        setTVText(recordInfo.getData().getEngineeringName(), R.id.et_editisocategory3_engineeringname);
        setTVText(recordInfo.getData().getEngineeringNum(), R.id.et_editisocategory3_engineeringnum);
        setTVText(recordInfo.getData().getUnitName(), R.id.et_editisocategory3_unitname);
        setTVText(recordInfo.getData().getReviewRecord(), R.id.et_editisocategory3_reviewrecord);
        setTVText(recordInfo.getData().getVerifyRecord(), R.id.et_editisocategory3_verifyrecord);
        setTVText(recordInfo.getData().getProvideDataRecord(), R.id.et_editisocategory3_providedatarecord);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            // Key 381 is routed by getApiServiceMethod to updateQualityRecord.
            getRequestLibrarySingle(381);
        }
    }

    /**
     * 读取表单内容到请求参数
     */
    private boolean checkParams() {
        mCommonRequestBean.engineeringName = getTvText(R.id.et_editisocategory3_engineeringname);
        mCommonRequestBean.engineeringNum = getTvText(R.id.et_editisocategory3_engineeringnum);
        mCommonRequestBean.unitName = getTvText(R.id.et_editisocategory3_unitname);
        mCommonRequestBean.reviewRecord = getTvText(R.id.et_editisocategory3_reviewrecord);
        mCommonRequestBean.verifyRecord = getTvText(R.id.et_editisocategory3_verifyrecord);
        mCommonRequestBean.provideDataRecord = getTvText(R.id.et_editisocategory3_providedatarecord);
        // No field is validated, so every call ends with true and the update request always
        // follows.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_3;
    }

}
