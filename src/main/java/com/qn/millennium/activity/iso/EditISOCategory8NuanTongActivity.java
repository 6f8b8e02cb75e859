/*
 * Loads one graded ISO scoring record through getGradeHavcIsoInfo, shows it in an editable form,
 * and saves the edits through updateGradeHavcIsoInfo. initView issues request 428.
 * getApiServiceMethod turns code 428 into the fetch call and code 429 into the update call, and
 * doNetSuccess handles whichever of the two succeeded. The right title action first copies the
 * form into the shared dataDTO and only then issues 429, so the update body is built from freshly
 * filled values. A successful save closes the screen.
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
 * @classification 暖通
 */
public class EditISOCategory8NuanTongActivity extends BaseEditISOCategoryActivity {

    /**
     * Reused for every save: checkParams overwrites the fields this screen edits before request
     * 429 reads it, so values from an earlier attempt do not leak into the next body.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // Code 428 must match the branch in getApiServiceMethod that picks the fetch call and the
        // branch in doNetSuccess that fills the form.
        getRequestLibrary(428);

        // Only the seven score boxes go to setEditTextInputNum. The phase, engineering name and
        // engineering number boxes are left out, which matches checkParams reading only score1 to
        // score7 through parseInt.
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
        if (whichRequestCode == 428){
            return myService.getGradeHavcIsoInfo(token, mCommonRequestBean.isoId);
        }
        else if (whichRequestCode == 429){
            // The body is built from dataDTO when this call is created, so checkParams must
            // already have filled it, as doTitleRightListener ensures.
            return myService.updateGradeHavcIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, whichRequestCode);
    }

    @Override
    public void doNetSuccess(String response, int state, CommonBean commonBean) {
        super.doNetSuccess(response, state, commonBean);
        if (state == 428){
            GradeElectricIsoInfoBean gradeElectricIsoInfoBean = JSON.parseObject(response, GradeElectricIsoInfoBean.class);
            // If the response parses to null or has no data, the form keeps its layout defaults
            // and nothing is reported here.
            if (gradeElectricIsoInfoBean != null && gradeElectricIsoInfoBean.getData() != null){
                setData(gradeElectricIsoInfoBean);
            }
        }
        else if (state == 429){
            finish();
        }
    }

    /**
     * Maps score1 to score7, in order, to implementation, systemDesign, designBasis,
     * drawingStandard, newTechnique, complexity and totalScore. checkParams writes the same boxes
     * back to the same fields, so both orders must change together.
     */
    private void setData(GradeElectricIsoInfoBean bean){
        setTVText(bean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});
        setTVText(getShowData(bean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        setTVText(getShowData(bean.getData().getSystemDesign()), new int[]{R.id.et_editisocategory8_score2});
        setTVText(getShowData(bean.getData().getDesignBasis()), new int[]{R.id.et_editisocategory8_score3});
        setTVText(getShowData(bean.getData().getDrawingStandard()), new int[]{R.id.et_editisocategory8_score4});
        setTVText(getShowData(bean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score5});
        setTVText(getShowData(bean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        setTVText(getShowData(bean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()){
            getRequestLibrarySingle(429);
        }
    }

    /**
     * Returns true in every case, so each tap of the right title action sends request 429. Text
     * boxes are read with getTvText and score boxes with parseInt.
     */
    private boolean checkParams(){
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
        return R.layout.activity_editisocategoty_8_nuantong;
    }
}
