/*
 * Loads one ISO grading record for the isoId in mCommonRequestBean, shows it in the form, and
 * saves edits back. Code 422 fetches the record and 423 updates it. getApiServiceMethod turns each
 * code into a MyService call, and doNetSuccess branches on the same number as its tag, so a code
 * changed in one place must change in all three. setData fills the views from the fetched JSON. On
 * save, checkParams copies the views into dataDTO, getApiServiceMethod serializes that object as
 * the request body, and the activity finishes when the update response arrives.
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
 * 给排水
 */
public class EditISOCategory8JiPaiShuiActivity extends BaseEditISOCategoryActivity {

    /**
     * Built once and reused on every save; getApiServiceMethod serializes whatever it holds when
     * code 423 is built, so checkParams must fill it first.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // Sent as soon as the view is set up; the response reaches doNetSuccess with tag 422.
        getRequestLibrary(422);
        // Only the seven score fields get this setup; the phase and engineering name and number
        // fields are left as they are.
        setEditTextInputNum(new int[]{
                R.id.et_editisocategory8_score1,
                R.id.et_editisocategory8_score2,
                R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4,
                R.id.et_editisocategory8_score5,
                R.id.et_editisocategory8_score6,
                R.id.et_editisocategory8_score7
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService intface, int code) {
        // Any other code falls through to the base class.
        if (code == 422) {
            return intface.getGradeWaterIsoInfo(token, mCommonRequestBean.isoId);
        }
        if (code == 423) {
            return intface.updateGradeWaterIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(intface, code);
    }

    @Override
    public void doNetSuccess(String strResult, int tag, CommonBean baseBean) {
        super.doNetSuccess(strResult, tag, baseBean);
        if (tag == 422) {
            // A null bean or null data skips setData, so the form keeps whatever it already shows.
            GradeElectricIsoInfoBean infoBean = JSON.parseObject(strResult, GradeElectricIsoInfoBean.class);
            if (infoBean != null && infoBean.getData() != null) {
                setData(infoBean);
            }
        } else if (tag == 423) {
            // The screen closes only once the update response reaches this method.
            finish();
        }
    }

    /**
     * Views are matched by position: score1 to score7 hold implementation, system design, design
     * basis, drawing standard, new technique, complexity and total score. The scores pass through
     * getShowData, and the text fields are set as returned.
     */
    private void setData(GradeElectricIsoInfoBean iSOAttributeBean) {
        setTVText(iSOAttributeBean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(iSOAttributeBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(iSOAttributeBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});
        setTVText(getShowData(iSOAttributeBean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        setTVText(getShowData(iSOAttributeBean.getData().getSystemDesign()), new int[]{R.id.et_editisocategory8_score2});
        setTVText(getShowData(iSOAttributeBean.getData().getDesignBasis()), new int[]{R.id.et_editisocategory8_score3});
        setTVText(getShowData(iSOAttributeBean.getData().getDrawingStandard()), new int[]{R.id.et_editisocategory8_score4});
        setTVText(getShowData(iSOAttributeBean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score5});
        setTVText(getShowData(iSOAttributeBean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        setTVText(getShowData(iSOAttributeBean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams returns true in every case, so each call here sends request 423.
        if (checkParams()) {
            getRequestLibrarySingle(423);
        }
    }

    /**
     * Reads the views back into the same positions that setData fills, with the scores going
     * through parseInt. The total in score7 is stored as read, not computed from the other six.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setSystemDesign(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setDesignBasis(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setDrawingStandard(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setNewTechnique(parseInt(R.id.et_editisocategory8_score5));
        dataDTO.setComplexity(parseInt(R.id.et_editisocategory8_score6));
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_8_jipaishui;
    }


}
