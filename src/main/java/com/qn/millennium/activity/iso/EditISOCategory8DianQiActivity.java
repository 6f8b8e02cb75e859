/*
 * Loads and saves the electrical category level 8 quality-control grade for one ISO record.
 * initView sends request 420, which getApiServiceMethod maps to getGradeElectricIsoInfo, and
 * doNetSuccess passes the parsed reply to setData to fill the form. The title's right button runs
 * checkParams to copy the form into dataDTO, then sends request 421, whose body is built from
 * dataDTO. A successful save closes the screen.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GradeElectricIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory8DianQiActivity extends BaseEditISOCategoryActivity {
    /**
     * Filled by checkParams and serialized by getApiServiceMethod for code 421; it is reused
     * across saves, and each save overwrites the fields it sets.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(420);//获取层次八电气质控数据

        // Seven score fields; score7 holds the total.
        setEditTextInputNum(new int[]{R.id.et_editisocategory8_score1, R.id.et_editisocategory8_score2, R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4, R.id.et_editisocategory8_score5, R.id.et_editisocategory8_score6, R.id.et_editisocategory8_score7});
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Codes 420 and 421 belong to this screen; others fall through to the base class.
        if (requestCode == 420) {
            return myService.getGradeElectricIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 421) {
            // Encoded from dataDTO at call creation, so checkParams must have filled it;
            // doTitleRightListener runs it first.
            return myService.updateGradeElectricIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean mData) {
        // The base handling runs first for every code.
        super.doNetSuccess(result, requestCode, mData);
        if (requestCode == 420) {
            GradeElectricIsoInfoBean mElectricIsoInfoBean = JSON.parseObject(result, GradeElectricIsoInfoBean.class);
            // A reply that fails to parse or has no data leaves the form unchanged.
            if (mElectricIsoInfoBean != null && mElectricIsoInfoBean.getData() != null) {
                setData(mElectricIsoInfoBean);
            }
        } else if (requestCode == 421) {
            // The screen closes only after the save succeeds.
            finish();
        }
    }

    private void setData(GradeElectricIsoInfoBean mElectricIsoInfoBean) {
        // Scores pass through getShowData before display. Slot order differs from the road screen:
        // score1 is implementation, score3 design basis, score4 drawing standard. checkParams
        // reads the same slots, so keep both methods in step when moving a field.
        setTVText(mElectricIsoInfoBean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});
        // 执行技术组通用要求与策划和经验反馈的落实情况
        setTVText(getShowData(mElectricIsoInfoBean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        // 系统设计与设计输入质量
        setTVText(getShowData(mElectricIsoInfoBean.getData().getSystemDesign()), new int[]{R.id.et_editisocategory8_score2});
        // 根据外部条件制定的设计方案合理有效，满足项目进度及安全要求，有利于施工可操作性
        setTVText(getShowData(mElectricIsoInfoBean.getData().getDesignBasis()), new int[]{R.id.et_editisocategory8_score3});
        // 借鉴其它电厂的经验及已实现的一致性
        setTVText(getShowData(mElectricIsoInfoBean.getData().getDrawingStandard()), new int[]{R.id.et_editisocategory8_score4});
        // 新技术，新工艺或特殊过程
        setTVText(getShowData(mElectricIsoInfoBean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score5});
        // 复杂性：如交叉、施工空间狭小、外部连接
        setTVText(getShowData(mElectricIsoInfoBean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        // 升级时总分
        setTVText(getShowData(mElectricIsoInfoBean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(421);
        }
    }

    /**
     * Copies the form into dataDTO and returns true in every case, so the save request is always
     * sent without validation.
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
        // The total is saved as typed in score7, not recomputed.
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));

        return true;
    }

    @Override
    protected int getLayoutId() {
        // Electrical variant of the layout; all ids above must exist in it.
        return R.layout.activity_editisocategoty_8_dianqi;
    }
}
