/*
 * Configures the shared archive editor for the construction-drawing category. The phase label and
 * field are hidden, and the detail rows come from CommonConfig.getISOShiGongTu. Requests 457 and
 * 458 use the draw-ISO fetch and update endpoints, and other ids fall through to the base class.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 施工图ISO
 */
public class EditISOCategory14ShiGongTuActivity extends EditISOCategory14YanTuActivity{

    @Override
    public void initView() {
        super.initView();
        // Hides both views, and setEditData is not overridden, so no phase or major value is sent.
        setGone(R.id.tv_editisocategory14_surveyPhase, R.id.et_editisocategory14_surveyPhase);
    }

    @Override
    public void getData() {
        CommonConfig.getISOShiGongTu(dataDTO.getDetailList());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        if (requestId == 457)
            return myService.getArchiveDrawIsoInfo(token, mCommonRequestBean.isoId);
        if (requestId == 458) {
            // The outgoing body is logged before it is sent.
            loge(JSON.toJSON(dataDTO));
            return myService.updateArchiveDrawIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public int getDefaultNum() {
        // The value this category returns as its default number.
        return 20;
    }
}
