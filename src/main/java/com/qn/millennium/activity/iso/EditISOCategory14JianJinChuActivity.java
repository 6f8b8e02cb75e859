/*
 * Configures the shared archive editor for this category. The phase label reads 专业, and its field
 * maps to majorName through showEditData on load and setEditData on save. The detail rows come
 * from CommonConfig.getISOJianJingChu, and 457 and 458 use the design-ISO endpoints.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.ArchiveGeoIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory14JianJinChuActivity extends EditISOCategory14YanTuActivity {
    @Override
    public void initView() {
        super.initView();
        setTVText("专业", R.id.tv_editisocategory14_surveyPhase);
    }

    @Override
    public void getData() {
        CommonConfig.getISOJianJingChu(dataDTO.getDetailList());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        if (requestId == 457)
            return myService.getArchiveDesignIsoInfo(token, mCommonRequestBean.isoId);
        if (requestId == 458) {
            // The outgoing body is logged before it is sent.
            loge(JSON.toJSON(dataDTO));
            return myService.updateArchiveDesignIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public void showEditData(ArchiveGeoIsoInfoBean isoInfoBean) {
        super.showEditData(isoInfoBean);
        // Fills the relabelled field after the base class has shown the shared data.
        setTVText(isoInfoBean.getData().getMajorName(), R.id.et_editisocategory14_surveyPhase);
    }

    @Override
    public void setEditData() {
        super.setEditData();
        // majorName is added after the base copy into dataDTO.
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory14_surveyPhase));
    }

    @Override
    public int getDefaultNum() {
        // The value this category returns as its default number.
        return 8;
    }
}
