/*
 * Edits a design-disclosure record whose variant is chosen by the request title. When the title
 * contains the text tested in initView, loading and saving use the design-disclose endpoints and a
 * label is changed; any other title uses the plain disclose endpoints. Request 451 loads the
 * record by isoId and fills fifteen fields, and request 452 posts dataDTO and closes the screen.
 * Both variants parse the reply as DesignDiscloseIsoInfoBean and send the same DTO, so both
 * endpoint pairs share one field set. The disclose-time field is clickable and opens the time
 * selector through onClick(int).
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DesignDiscloseIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class EditISOCategory12SheJiActivity extends BaseEditISOCategoryActivity {

    /**
     * Kept as a field because onClick(int) passes this view to the time selector.
     */
    @BindView(R.id.et_editisocategory12_discloseTime)     TextView eteditisocategory12DiscloseTime;

    /**
     * Shared by both endpoint variants; checkParams fills it before request 452 serializes it.
     */
    private DesignDiscloseIsoInfoBean.DataDTO dataDTO = new DesignDiscloseIsoInfoBean.DataDTO();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_12_sheji;
    }


    @Override
    public void initView() {
        super.initView();
        // This is the same title test used in getApiServiceMethod, and the label is changed before
        // request 451 is issued.
        if (mCommonRequestBean.title.contains("工程咨询"))
            setTVText("院总工程师",R.id.tv_editisocategory12_chiefEngineerDep);
        getRequestLibrary(451);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestType) {
        if (requestType == 451) {
            // The title test is repeated on each call rather than stored, so the load and the save
            // pick matching endpoints while the title stays the same. For example, a matching
            // title sends 451 to getDesignDiscloseIsoInfo and 452 to updateDesignDiscloseIsoInfo,
            // while any other title uses getDiscloseIsoInfo and updateDiscloseIsoInfo.
            if (mCommonRequestBean.title.contains("工程咨询"))
                return service.getDesignDiscloseIsoInfo(token, mCommonRequestBean.isoId);
            else
                return service.getDiscloseIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestType == 452) {
            if (mCommonRequestBean.title.contains("工程咨询"))
                return service.updateDesignDiscloseIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
            else
                return service.updateDiscloseIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, requestType);
    }

    @Override
    public void doNetSuccess(String data, int requestType, CommonBean commonBean) {
        super.doNetSuccess(data, requestType, commonBean);
        if (requestType == 451) {
            // Replies from both variants are read with this one bean type.
            DesignDiscloseIsoInfoBean designDiscloseIsoInfoBean = JSON.parseObject(data, DesignDiscloseIsoInfoBean.class);
            if (designDiscloseIsoInfoBean != null && designDiscloseIsoInfoBean.getData() != null)
                setData(designDiscloseIsoInfoBean);
        } else if (requestType == 452)
            finish();
    }

    private void setData(DesignDiscloseIsoInfoBean bean) {
        // checkParams reads back each id set here, so the two lists must stay in step.
        setTVText(bean.getData().getEngineeringName() , R.id.et_editisocategory12_engineeringName);
        setTVText(bean.getData().getEngineeringNum() , R.id.et_editisocategory12_engineeringNum);
        setTVText(bean.getData().getDesignPhase() , R.id.et_editisocategory12_designPhase);
        setTVText(bean.getData().getEngineeringSite() , R.id.et_editisocategory12_engineeringSite);
        setTVText(bean.getData().getDiscloseTime() , R.id.et_editisocategory12_discloseTime);
        setTVText(bean.getData().getProjectLeader() , R.id.et_editisocategory12_projectLeader);
        setTVText(bean.getData().getMajorLeader() , R.id.et_editisocategory12_majorLeader);
        setTVText(bean.getData().getConstructionUnit() , R.id.et_editisocategory12_constructionUnit);
        setTVText(bean.getData().getChiefEngineerDep() , R.id.et_editisocategory12_chiefEngineerDep);
        setTVText(bean.getData().getBuildUnit() , R.id.et_editisocategory12_buildUnit);
        setTVText(bean.getData().getChiefEngineerBranch() , R.id.et_editisocategory12_chiefEngineerBranch);
        setTVText(bean.getData().getDiscloseContent() , R.id.et_editisocategory12_discloseContent);
        setTVText(bean.getData().getTechnicalRequire() , R.id.et_editisocategory12_technicalRequire);
        setTVText(bean.getData().getEnvironmentRequire() , R.id.et_editisocategory12_environmentRequire);
        setTVText(bean.getData().getSecurityRequire() , R.id.et_editisocategory12_securityRequire);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(452);
        }

    }

    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory12_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory12_engineeringNum));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory12_designPhase));
        dataDTO.setEngineeringSite(getTvText(R.id.et_editisocategory12_engineeringSite));
        dataDTO.setDiscloseTime(getTvText(R.id.et_editisocategory12_discloseTime));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory12_projectLeader));
        dataDTO.setMajorLeader(getTvText(R.id.et_editisocategory12_majorLeader));
        dataDTO.setConstructionUnit(getTvText(R.id.et_editisocategory12_constructionUnit));
        dataDTO.setChiefEngineerDep(getTvText(R.id.et_editisocategory12_chiefEngineerDep));
        dataDTO.setBuildUnit(getTvText(R.id.et_editisocategory12_buildUnit));
        dataDTO.setChiefEngineerBranch(getTvText(R.id.et_editisocategory12_chiefEngineerBranch));
        dataDTO.setDiscloseContent(getTvText(R.id.et_editisocategory12_discloseContent));
        dataDTO.setTechnicalRequire(getTvText(R.id.et_editisocategory12_technicalRequire));
        dataDTO.setEnvironmentRequire(getTvText(R.id.et_editisocategory12_environmentRequire));
        dataDTO.setSecurityRequire(getTvText(R.id.et_editisocategory12_securityRequire));
        // Returns true without validation, so request 452 goes out with the current form text in
        // either variant.
        return true;
    }

    /**
     * Exists to bind clicks on the disclose-time view; it only delegates to the base class.
     */
    @Override
    @OnClick(R.id.et_editisocategory12_discloseTime)
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.et_editisocategory12_discloseTime) {
            // Hands the view and its current text to CommonUtils.showSelectTime; other ids get
            // only the base-class handling.
            CommonUtils.showSelectTime(mActivity, eteditisocategory12DiscloseTime, getTvText(eteditisocategory12DiscloseTime), null);
        }
    }
}
