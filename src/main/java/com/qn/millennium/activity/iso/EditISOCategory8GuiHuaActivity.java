/*
 * Loads and saves the planning category level 8 quality-control grade for one ISO record, using
 * the same bean class as the other level 8 screens. initView sends request 440, which
 * getApiServiceMethod maps to getGradePlanIsoInfo, and doNetSuccess passes the parsed reply to
 * setData. The title's right button runs checkParams to fill dataDTO, then sends request 441 with
 * dataDTO as the body. The screen closes once the save succeeds.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GradeElectricIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

// 规划专业的层次八
public class EditISOCategory8GuiHuaActivity extends BaseEditISOCategoryActivity {
    /**
     * Filled by checkParams and serialized for code 441; reused across saves.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        // Seven score fields follow; score7 holds the total.
        getRequestLibrary(440);//获取层次八规划质控数据

        setEditTextInputNum(new int[]{R.id.et_editisocategory8_score1, R.id.et_editisocategory8_score2, R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4, R.id.et_editisocategory8_score5, R.id.et_editisocategory8_score6, R.id.et_editisocategory8_score7});
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Codes 440 and 441 belong to this screen; others fall through to the base class.
        if (requestCode == 440) {
            return myService.getGradePlanIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 441) {
            // Encoded from dataDTO when the call is created, so checkParams must run before this
            // request.
            return myService.updateGradePlanIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean mData) {
        // The base handling runs first for every code.
        super.doNetSuccess(result, requestCode, mData);
        if (requestCode == 440) {
            // Null or data-less replies are skipped, leaving the form unchanged.
            GradeElectricIsoInfoBean mElectricIsoInfoBean = JSON.parseObject(result, GradeElectricIsoInfoBean.class);
            if (mElectricIsoInfoBean != null && mElectricIsoInfoBean.getData() != null) {
                setData(mElectricIsoInfoBean);
            }
        } else if (requestCode == 441) {
            // The screen closes only after the save succeeds.
            finish();
        }
    }

    /**
     * Slot order here: score2 frame structure, score4 plan principle, score5 drawing standard.
     * checkParams reads the same slots, so the two methods must change together.
     */
    private void setData(GradeElectricIsoInfoBean mElectricIsoInfoBean) {
        setTVText(mElectricIsoInfoBean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});

        // 执行技术组通用要求与策划和经验反馈的落实情况
        setTVText(getShowData(mElectricIsoInfoBean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score1});
        // 架构与结构
        setTVText(getShowData(mElectricIsoInfoBean.getData().getFrameStructure()), new int[]{R.id.et_editisocategory8_score2});
        // 新技术，新工艺或特殊过程
        setTVText(getShowData(mElectricIsoInfoBean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score3});
        // 总体策划原则
        setTVText(getShowData(mElectricIsoInfoBean.getData().getPlanPrinciple()), new int[]{R.id.et_editisocategory8_score4});
        // 图纸、资料编写、绘制、审核深度
        setTVText(getShowData(mElectricIsoInfoBean.getData().getDrawingStandard()), new int[]{R.id.et_editisocategory8_score5});
        // 复杂性：如交叉、施工空间狭小、外部连接
        setTVText(getShowData(mElectricIsoInfoBean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score6});
        // 升级时总分
        setTVText(getShowData(mElectricIsoInfoBean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }


    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(441);
        }
    }

    /**
     * Copies the form into dataDTO and returns true in every case, so the save is always sent.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        // The total comes from score7 as typed, not from a sum of the other scores.
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setFrameStructure(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setNewTechnique(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setPlanPrinciple(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setDrawingStandard(parseInt(R.id.et_editisocategory8_score5));
        dataDTO.setComplexity(parseInt(R.id.et_editisocategory8_score6));
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));

        return true;
    }

    /**
     * Planning variant of the layout; all ids above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_8_guihua;
    }
}
