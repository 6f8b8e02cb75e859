/*
 * Reuses the survey editing screen for a tender form. It hides the survey-phase row and fills the
 * detail list with tender default rows. Load (457) and save (458) go to the tender endpoints. Only
 * the first 4 rows have fixed content.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

//投标
public class EditISOCategory14TouBiaoActivity extends EditISOCategory14YanTuActivity {

    @Override
    public void initView() {
        super.initView();
        // Removes both the label and the input for survey phase from the layout.
        setGone(new int[]{R.id.tv_editisocategory14_surveyPhase, R.id.et_editisocategory14_surveyPhase});
    }

    @Override
    public void getData() {
        //这里调用CommonConfig关于投标的方法
        CommonConfig.getISOTouBiao(dataDTO.getDetailList());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int event) {
        if (event == 457) {
            return myService.getArchiveTenderIsoInfo(token, mCommonRequestBean.isoId);
        } else if (event == 458) {
            loge(JSON.toJSON(dataDTO));
            // The body is the same dataDTO the rows edit, logged just before it is sent.
            return myService.updateArchiveTenderIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, event);
    }

    @Override
    public int getDefaultNum() {
        // Rows 0–3 have their content field disabled and not overwritten on load; row 4 onward is
        // editable.
        return 4;//默认的数量至少是4个
    }
}
