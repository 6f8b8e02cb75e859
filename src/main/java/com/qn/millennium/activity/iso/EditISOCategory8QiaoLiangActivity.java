/*
 * Loads one graded ISO scoring record through getGradeBridgeIsoInfo, shows it in an editable form,
 * and writes the edits back with updateGradeBridgeIsoInfo. initView issues request 434.
 * getApiServiceMethod maps 434 to the fetch call and 435 to the update call, and doNetSuccess
 * fills the form after 434 and closes the screen after 435. The right title action fills the
 * shared dataDTO from the form before issuing 435, because the update body is serialized from that
 * object when the call is created.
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
 * @classification 桥梁
 */
public class EditISOCategory8QiaoLiangActivity extends BaseEditISOCategoryActivity {

    /**
     * Shared between checkParams, which fills it, and the 435 branch of getApiServiceMethod, which
     * serializes it. The fill must happen first.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();

        // The same number 434 selects the fetch call in getApiServiceMethod and the form-filling
        // branch in doNetSuccess.
        getRequestLibrary(434);

        // The seven score boxes are passed to setEditTextInputNum. The three text boxes are not,
        // consistent with checkParams parsing only the score boxes with parseInt.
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
        if (whichRequestCode == 434){
            return myService.getGradeBridgeIsoInfo(token, mCommonRequestBean.isoId);
        }
        else if (whichRequestCode == 435){
            // Passes the JSON form of dataDTO to loge just before the same object becomes the
            // request body, so the logged values are the ones that are sent.
            loge(JSON.toJSON(dataDTO));
            return myService.updateGradeBridgeIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, whichRequestCode);
    }

    @Override
    public void doNetSuccess(String response, int state, CommonBean commonBean) {
        super.doNetSuccess(response, state, commonBean);
        if (state == 434){
            GradeElectricIsoInfoBean gradeElectricIsoInfoBean = JSON.parseObject(response, GradeElectricIsoInfoBean.class);
            // A null parse result or a missing data part leaves the form unfilled without further
            // handling.
            if (gradeElectricIsoInfoBean != null && gradeElectricIsoInfoBean.getData() != null){
                setData(gradeElectricIsoInfoBean);
            }
        }
        else if (state == 435){
            // The screen closes only after request 435 succeeds.
            finish();
        }
    }

    /**
     * Maps score1 to score7 to implementation, systemDesign, structureCalculate, designDepth,
     * newTechnique, complexity and totalScore. Boxes 3 and 4 differ from the other category
     * screens, and checkParams uses the same pairing.
     */
    private void setData(GradeElectricIsoInfoBean bean){
        setTVText(bean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});
        setTVText(getShowData(bean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        setTVText(getShowData(bean.getData().getSystemDesign()), new int[]{R.id.et_editisocategory8_score2});
        setTVText(getShowData(bean.getData().getStructureCalculate()), new int[]{R.id.et_editisocategory8_score3});
        setTVText(getShowData(bean.getData().getDesignDepth()), new int[]{R.id.et_editisocategory8_score4});
        setTVText(getShowData(bean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score5});
        setTVText(getShowData(bean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        setTVText(getShowData(bean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()){
            getRequestLibrarySingle(435);
        }
    }

    /**
     * Copies the isoId and every form box into dataDTO and always returns true, so the save is
     * never blocked here. Score boxes are converted with parseInt.
     */
    private boolean checkParams(){
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setSystemDesign(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setStructureCalculate(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setDesignDepth(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setNewTechnique(parseInt(R.id.et_editisocategory8_score5));
        dataDTO.setComplexity(parseInt(R.id.et_editisocategory8_score6));
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_8_qiaoliang;
    }
}
