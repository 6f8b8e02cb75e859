/*
 * Fetches one graded ISO scoring record with getGradeConsIsoInfo, fills an editable form from it,
 * and saves the form with updateGradeConsIsoInfo. initView issues request 438. getApiServiceMethod
 * builds the fetch call for 438 and the update call for 439, and doNetSuccess fills the form after
 * 438 and finishes the screen after 439. The right title action runs checkParams, which writes the
 * form into the shared dataDTO, before issuing 439, because the update body is serialized from
 * that object.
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
 * @classification 水利
 */
public class EditISOCategory8ShuiLiActivity extends BaseEditISOCategoryActivity {

    /**
     * Holds the outgoing update. checkParams rewrites its edited fields on each save attempt, and
     * the 439 branch reads it.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // Code 438 ties this call to the fetch branch in getApiServiceMethod and the form-filling
        // branch in doNetSuccess, so all three must stay equal.
        getRequestLibrary(438);

        // score1 to score7 are marked with setEditTextInputNum. Phase and the engineering name and
        // number stay out, since checkParams reads those as text.
        setEditTextInputNum(new int[]{R.id.et_editisocategory8_score1,
                R.id.et_editisocategory8_score2,
                R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4,
                R.id.et_editisocategory8_score5,
                R.id.et_editisocategory8_score6,
                R.id.et_editisocategory8_score7});
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int whichRequestCode) {
        if (whichRequestCode == 438){
            return myService.getGradeConsIsoInfo(token, mCommonRequestBean.isoId);
        }
        else if (whichRequestCode == 439){
            // dataDTO is serialized here, so it must already hold the form values set by
            // checkParams.
            return myService.updateGradeConsIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, whichRequestCode);
    }

    @Override
    public void doNetSuccess(String response, int state, CommonBean commonBean) {
        super.doNetSuccess(response, state, commonBean);
        if (state == 438){
            GradeElectricIsoInfoBean gradeElectricIsoInfoBean = JSON.parseObject(response, GradeElectricIsoInfoBean.class);
            // Nothing is filled when parsing yields null or the data part is absent.
            if (gradeElectricIsoInfoBean != null && gradeElectricIsoInfoBean.getData() != null){
                setData(gradeElectricIsoInfoBean);
            }
        }
        else if (state == 439){
            // Closing the screen depends on the update succeeding.
            finish();
        }
    }

    /**
     * The first three boxes are plain text. score1 to score7 map to implementation, systemDesign,
     * designBasis, structureCalculate, drawingStandard, complexity and totalScore, and checkParams
     * writes them back in the same pairing.
     */
    private void setData(GradeElectricIsoInfoBean bean){
        setTVText(bean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});

        setTVText(getShowData(bean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        setTVText(getShowData(bean.getData().getSystemDesign()), new int[]{R.id.et_editisocategory8_score2});
        setTVText(getShowData(bean.getData().getDesignBasis()), new int[]{R.id.et_editisocategory8_score3});
        setTVText(getShowData(bean.getData().getStructureCalculate()), new int[]{R.id.et_editisocategory8_score4});
        setTVText(getShowData(bean.getData().getDrawingStandard()), new int[]{R.id.et_editisocategory8_score5});
        setTVText(getShowData(bean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        setTVText(getShowData(bean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()){
            getRequestLibrarySingle(439);
        }
    }

    /**
     * Every box is copied into dataDTO. The method returns true in all cases, so the update
     * request follows each tap. Score boxes go through parseInt.
     */
    private boolean checkParams(){
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setSystemDesign(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setDesignBasis(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setStructureCalculate(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setDrawingStandard(parseInt(R.id.et_editisocategory8_score5));
        dataDTO.setComplexity(parseInt(R.id.et_editisocategory8_score6));
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_8_shuili;
    }
}
