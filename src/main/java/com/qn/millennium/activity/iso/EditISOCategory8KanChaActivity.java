/*
 * Loads one ISO grading record for the isoId in mCommonRequestBean, shows it, and saves edits
 * back. Code 430 fetches the record and 431 updates it. getApiServiceMethod maps each code to a
 * MyService call, and doNetSuccess branches on the same number as its tag. This form uses five
 * score fields plus a level text field, where the other category screens use seven scores. On
 * save, checkParams fills dataDTO for the update body, and the activity finishes when the update
 * response arrives.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GradeElectricIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 勘察
 */
public class EditISOCategory8KanChaActivity extends BaseEditISOCategoryActivity {

    /**
     * Filled by checkParams and serialized when code 431 is built, so that order must hold on
     * every save.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();


    @Override
    public void initView() {
        super.initView();

        // Sent on view setup; its response arrives with tag 430.
        getRequestLibrary(430);
        // Only score1 to score4 and score7 get this setup; score5 and score6 are not touched
        // anywhere in this activity.
        setEditTextInputNum(new int[]{
                R.id.et_editisocategory8_score1,
                R.id.et_editisocategory8_score2,
                R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4,
                R.id.et_editisocategory8_score7
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService intface, int code) {
        // Unmatched codes go to the base class.
        if (code == 430) {
            return intface.getGradeSurveyIsoInfo(token, mCommonRequestBean.isoId);
        }
        if (code == 431) {
            return intface.updateGradeSurveyIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(intface, code);
    }

    @Override
    public void doNetSuccess(String strResult, int tag, CommonBean baseBean) {
        super.doNetSuccess(strResult, tag, baseBean);
        if (tag == 430) {
            // A null bean or null data leaves the form unchanged.
            GradeElectricIsoInfoBean infoBean = JSON.parseObject(strResult, GradeElectricIsoInfoBean.class);
            if (infoBean != null && infoBean.getData() != null) {
                setData(infoBean);
            }
        } else if (tag == 431) {
            // The activity closes once the update response reaches here.
            finish();
        }
    }

    /**
     * The level text is set directly, like phase and the engineering fields. Scores map as
     * follows: score1 is record standard, score2 implementation, score3 data integrity, score4
     * survey truth and score7 total.
     */
    private void setData(GradeElectricIsoInfoBean iSOAttributeBean) {
        setTVText(iSOAttributeBean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(iSOAttributeBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(iSOAttributeBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});
        setTVText(iSOAttributeBean.getData().getLevel(), new int[]{R.id.et_editisocategory8_level});
        setTVText(getShowData(iSOAttributeBean.getData().getRecordStandard()), new int[]{R.id.et_editisocategory8_score1});
        setTVText(getShowData(iSOAttributeBean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score2});
        setTVText(getShowData(iSOAttributeBean.getData().getDataIntegrity()), new int[]{R.id.et_editisocategory8_score3});
        setTVText(getShowData(iSOAttributeBean.getData().getSurveyTruth()), new int[]{R.id.et_editisocategory8_score4});
        setTVText(getShowData(iSOAttributeBean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams returns true every time, so each call sends request 431.
        if (checkParams()) {
            getRequestLibrarySingle(431);
        }
    }

    /**
     * Reads level as text and the five score views through parseInt, using the same positions as
     * setData.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        dataDTO.setLevel(getTvText(R.id.et_editisocategory8_level));
        dataDTO.setRecordStandard(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setDataIntegrity(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setSurveyTruth(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_8_kancha;
    }


}
