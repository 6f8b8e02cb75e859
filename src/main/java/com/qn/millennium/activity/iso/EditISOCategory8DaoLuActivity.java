/*
 * Loads and saves the road category level 8 quality-control grade for one ISO record. initView
 * sends request 432, which getApiServiceMethod maps to getGradeRoadIsoInfo, and doNetSuccess
 * parses the reply and hands it to setData to fill the form. The title's right button runs
 * checkParams, which copies the form into dataDTO, then sends request 433, whose body is built
 * from dataDTO. A successful save closes the screen.
 */
package com.qn.millennium.activity.iso;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GradeElectricIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

// 道路类别里的层次八
public class EditISOCategory8DaoLuActivity extends BaseEditISOCategoryActivity {
    /**
     * Filled by checkParams and serialized by getApiServiceMethod for code 433; the same object is
     * reused across saves, and each save overwrites every field it sets.
     */
    private GradeElectricIsoInfoBean.DataDTO dataDTO = new GradeElectricIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(432);//获取层次八道路质控数据

        // Eight score fields here against seven on the other level 8 screens, because score8 holds
        // complexity.
        setEditTextInputNum(new int[]{R.id.et_editisocategory8_score1, R.id.et_editisocategory8_score2, R.id.et_editisocategory8_score3,
                R.id.et_editisocategory8_score4, R.id.et_editisocategory8_score5, R.id.et_editisocategory8_score6, R.id.et_editisocategory8_score7,
                R.id.et_editisocategory8_score8});
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Codes 432 and 433 belong to this screen; any other code falls through to the base class.
        if (requestCode == 432) {
            return myService.getGradeRoadIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 433) {
            // The body is encoded when the call is created, so dataDTO must already hold the form
            // values; doTitleRightListener ensures this by running checkParams first.
            return myService.updateGradeRoadIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean mData) {
        // The base handling runs first for every code, before the code-specific branches below.
        super.doNetSuccess(result, requestCode, mData);
        if (requestCode == 432) {
            GradeElectricIsoInfoBean mElectricIsoInfoBean = JSON.parseObject(result, GradeElectricIsoInfoBean.class);
            // A reply that fails to parse or carries no data leaves the form unchanged, with no
            // message shown.
            if (mElectricIsoInfoBean != null && mElectricIsoInfoBean.getData() != null) {
                setData(mElectricIsoInfoBean);
            }
        } else if (requestCode == 433) {
            // The screen closes only here, after the save request succeeds.
            finish();
        }
    }

    private void setData(GradeElectricIsoInfoBean mElectricIsoInfoBean) {
        // Text fields are shown as received, while scores pass through getShowData first. score7
        // shows the total and score8 complexity, the same slots checkParams reads them back from,
        // so load and save stay in step.
        setTVText(mElectricIsoInfoBean.getData().getPhase(), new int[]{R.id.et_editisocategory8_phase});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory8_engineeringName});
        setTVText(mElectricIsoInfoBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory8_engineeringNum});

        // 设计依据与设计输入质量
        setTVText(getShowData(mElectricIsoInfoBean.getData().getDesignBasis()), new int[]{R.id.et_editisocategory8_score1});
        // 功能定位与初步设计质量
        setTVText(getShowData(mElectricIsoInfoBean.getData().getFunctionPosition()), new int[]{R.id.et_editisocategory8_score2});
        // 执行技术组通用要求与策划和经验反馈的落实情况
        setTVText(getShowData(mElectricIsoInfoBean.getData().getImplementation()), new int[]{R.id.et_editisocategory8_score3});
        // 施工图设计深度
        setTVText(getShowData(mElectricIsoInfoBean.getData().getDesignDepth()), new int[]{R.id.et_editisocategory8_score4});
        // 根据外部条件制定的设计方案合理有效，满足项目进度及安全要求，有利于施工可操作性
        setTVText(getShowData(mElectricIsoInfoBean.getData().getScheme()), new int[]{R.id.et_editisocategory8_score5});
        // 新技术，新工艺或特殊过程
        setTVText(getShowData(mElectricIsoInfoBean.getData().getNewTechnique()), new int[]{R.id.et_editisocategory8_score6});
        // 复杂性：如交叉、施工空间狭小、外部连接
        setTVText(getShowData(mElectricIsoInfoBean.getData().getComplexity()), new int[]{R.id.et_editisocategory8_score8});
        // 升级时总分
        setTVText(getShowData(mElectricIsoInfoBean.getData().getTotalScore()), new int[]{R.id.et_editisocategory8_score7});
    }


    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(433);
        }
    }

    /**
     * Copies every form field into dataDTO and returns true in every case, so nothing is validated
     * here and the save request is always sent.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setPhase(getTvText(R.id.et_editisocategory8_phase));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory8_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory8_engineeringNum));
        // Each score is read through parseInt on that field's id.
        dataDTO.setDesignBasis(parseInt(R.id.et_editisocategory8_score1));
        dataDTO.setFunctionPosition(parseInt(R.id.et_editisocategory8_score2));
        dataDTO.setImplementation(parseInt(R.id.et_editisocategory8_score3));
        dataDTO.setDesignDepth(parseInt(R.id.et_editisocategory8_score4));
        dataDTO.setScheme(parseInt(R.id.et_editisocategory8_score5));
        dataDTO.setNewTechnique(parseInt(R.id.et_editisocategory8_score6));
        dataDTO.setComplexity(parseInt(R.id.et_editisocategory8_score8));
        // The total is taken from score7 as typed; it is not recomputed from the other scores.
        dataDTO.setTotalScore(parseInt(R.id.et_editisocategory8_score7));

        return true;
    }

    @Override
    protected int getLayoutId() {
        // Road variant of the layout; every id used above must exist in it.
        return R.layout.activity_editisocategoty_8_daolu;
    }
}
