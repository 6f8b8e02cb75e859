/*
 * Edits one ISO design-check record. On start, request 416 loads the record by isoId and fills
 * seven text fields. The title-right action copies those fields back into dataDTO and sends
 * request 417, whose success closes the screen. The base class runs requests through
 * getApiServiceMethod and returns results through doNetSuccess, both keyed by the same request
 * codes. Codes not handled here go to the superclass.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DesignCheckIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory6Activity extends BaseEditISOCategoryActivity {

    /**
     * One DTO is reused for every save, and checkParams overwrites all of its fields before each
     * 417 request serializes it.
     */
    private DesignCheckIsoInfoBean.DataDTO dataDTO = new DesignCheckIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        // Starts the load once the base view setup has run.
        getRequestLibrary(416);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService iService, int requestTarget) {
        // These codes must match the branches in doNetSuccess, or a response will not reach its
        // handler.
        if (requestTarget == 416) {
            return iService.getDesignCheckIsoInfo(token,
                    mCommonRequestBean.isoId);
        } else if (requestTarget == 417) {
            return iService.updateDesignCheckIsoInfo(token,
                    CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(iService, requestTarget);
    }

    @Override
    public void doNetSuccess(String msg, int requestTarget, CommonBean baseBean) {
        // The superclass handler runs first for every request code.
        super.doNetSuccess(msg, requestTarget, baseBean);

        if (requestTarget == 416) {
            DesignCheckIsoInfoBean infoBean = JSON.parseObject(msg, DesignCheckIsoInfoBean.class);
            // If the response has no data, the fields keep whatever they showed before.
            if (infoBean != null && infoBean.getData() != null) {
                setData(infoBean);
            }
        } else if (requestTarget == 417) {
            // The screen closes only after the update request reports success.
            finish();
        }
    }

    private void setData(DesignCheckIsoInfoBean infoBean) {
        setTVText(infoBean.getData().getDesignPhase(), R.id.et_editisocategory6_designPhase);
        setTVText(infoBean.getData().getMajorName(), R.id.et_editisocategory6_majorName);
        setTVText(infoBean.getData().getEngineeringName(), R.id.et_editisocategory6_engineeringName);
        setTVText(infoBean.getData().getEngineeringNum(), R.id.et_editisocategory6_engineeringNum);
        setTVText(infoBean.getData().getCheckOpinion(), R.id.et_editisocategory6_checkOpinion);
        setTVText(infoBean.getData().getCorrectsSituation(), R.id.et_editisocategory6_correctsSituation);
        setTVText(infoBean.getData().getCorrectsConfirm(), R.id.et_editisocategory6_correctsConfirm);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();

        if (checkParams()) {
            getRequestLibrarySingle(417);
        }
    }

    /**
     * Copies isoId and the seven field texts into dataDTO. It returns true in every case, so the
     * save always goes ahead.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory6_designPhase));
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory6_majorName));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory6_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory6_engineeringNum));
        dataDTO.setCheckOpinion(getTvText(R.id.et_editisocategory6_checkOpinion));
        dataDTO.setCorrectsSituation(getTvText(R.id.et_editisocategory6_correctsSituation));
        dataDTO.setCorrectsConfirm(getTvText(R.id.et_editisocategory6_correctsConfirm));
        return true;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all seven et_editisocategory6 ids read by setData and
        // checkParams.
        return R.layout.activity_editisocategoty_6;
    }
}
