/*
 * Edits one project-experience entry: start and end dates, name, location, scale, qualification
 * level, witness name and phone, personal responsibility and a sync switch. Opening it on an
 * existing list entry, chosen by entryInfoIndex, prefills every field, passes the stored address
 * number to matchPlace, and makes saving an update of that entry's id. Dates and location come
 * from pickers in onClick. On save, checkParam copies all texts into commonRequestBean and
 * validates them in order, and getApiServiceMethod sends them with the province, city and area ids
 * joined by commas under module 8 and flag 310.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.SelectPlaceBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class EntryProjectExperienceActivity extends BaseEntryEditActivity {

    @BindView(R.id.tv_entryprojectexperience_projectstarttime)
    TextView tvEntryprojectexperienceProjectstarttime;
    @BindView(R.id.tv_entryprojectexperience_projectendtime)
    TextView tvEntryprojectexperienceProjectendtime;
    @BindView(R.id.tv_entryprojectexperience_projectlocation)
    TextView tvEntryprojectexperienceProjectlocation;
    /**
     * Filled from the views by checkParam and by the sync switch setup; read when the save request
     * is built.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Holds the location's province, city and area ids; it is passed to the place picker and to
     * matchPlace, and read at save time.
     */
    private SelectPlaceBean selectPlaceBean = new SelectPlaceBean();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entryprojectexperience;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("项目经验", "保存");
        // Sets up the sync switch with the default flag, so a new entry gets it too.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步项目经验");
        // Only a non-empty entry list switches to edit mode; entryInfoIndex must then be a valid
        // index into that list, or get throws.
        if(selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && areNotEmptyList(selectEntryInfoBean.getData().getEntryProjectExperienceList())) {
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getId();
            // A stored value of 1 means on; any other value leaves the flag false.
            commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getIsSynchronization() == 1;
            // Called again so the switch reflects the stored flag rather than the default set
            // above.
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步项目经验");
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getProjectStartTime(), R.id.tv_entryprojectexperience_projectstarttime);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getProjectEndTime(), R.id.tv_entryprojectexperience_projectendtime);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getProjectName(), R.id.tv_entryprojectexperience_projectname);
            // The stored address number goes to matchPlace together with selectPlaceBean and the
            // location view; the save sends both the location text and the ids held in
            // selectPlaceBean.
            CommonUtils.matchPlace(mActivity, selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getAddressNum(), selectPlaceBean, tvEntryprojectexperienceProjectlocation);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getProjectScale(), R.id.tv_entryprojectexperience_projectscale);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getQualificationLevel(), R.id.tv_entryprojectexperience_qualificationlevel);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getWitnessName(), R.id.tv_entryprojectexperience_witnessname);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getWitnessPhone(), R.id.tv_entryprojectexperience_witnessphone);
            setTVText(selectEntryInfoBean.getData().getEntryProjectExperienceList().get(entryInfoIndex).getPersonalResponsibility(), R.id.tv_entryprojectexperience_personalresponsibility);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Module 8 identifies this record type, and getApiServiceMethod matches flag 310 against
        // saveFlag to build the save.
        operationModule = 8;
        saveFlag = 310;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        if (flag == saveFlag) {
            // The address is sent as ids joined by commas: ids 3, 25 and 310 give "3,25,310". The
            // sync switch goes as 1L when on and 0L when off.
            return myService.entryInfoOperationProjectExperience(token, operationModule, operationType, id, commonRequestBean.projectStartTime, commonRequestBean.projectEndTime, commonRequestBean.projectName, commonRequestBean.projectLocation, selectPlaceBean.provinceId + "," + selectPlaceBean.cityId + "," + selectPlaceBean.areaId, commonRequestBean.projectScale, commonRequestBean.qualificationLevel, commonRequestBean.witnessName, commonRequestBean.witnessPhone, commonRequestBean.personalResponsibility, commonRequestBean.isSynchronization ? 1L : 0L);
        }
        // Any other flag is built by the base class.
        return super.getApiServiceMethod(myService, flag);
    }

    @OnClick({R.id.tv_entryprojectexperience_projectstarttime, R.id.iv_entryprojectexperience_projectstarttime, R.id.tv_entryprojectexperience_projectendtime, R.id.iv_entryprojectexperience_projectendtime, R.id.tv_entryprojectexperience_projectlocation, R.id.iv_entryprojectexperience_projectlocation})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_entryprojectexperience_projectstarttime:
            case R.id.iv_entryprojectexperience_projectstarttime:
                // The field's current text is passed as the picker's starting value.
                CommonUtils.showSelectTime(mActivity, tvEntryprojectexperienceProjectstarttime, getTvText(tvEntryprojectexperienceProjectstarttime), null);
                break;
            case R.id.tv_entryprojectexperience_projectendtime:
            case R.id.iv_entryprojectexperience_projectendtime:
                CommonUtils.showSelectTime(mActivity, tvEntryprojectexperienceProjectendtime, getTvText(tvEntryprojectexperienceProjectendtime), null);
                break;
            case R.id.tv_entryprojectexperience_projectlocation:
            case R.id.iv_entryprojectexperience_projectlocation:
                // The place picker gets selectPlaceBean, whose ids the save request reads.
                CommonUtils.selectPlace(mActivity, tvEntryprojectexperienceProjectlocation, selectPlaceBean);
                break;
        }
    }

    @Override
    public boolean checkParam() {
        try {
            // Every field is copied before any check, so commonRequestBean changes even when
            // validation fails.
            commonRequestBean.projectStartTime = getTvText(tvEntryprojectexperienceProjectstarttime);
            commonRequestBean.projectEndTime = getTvText(tvEntryprojectexperienceProjectendtime);
            commonRequestBean.projectName = getTvText(R.id.tv_entryprojectexperience_projectname);
            commonRequestBean.projectLocation = getTvText(tvEntryprojectexperienceProjectlocation);
            commonRequestBean.projectScale = getTvText(R.id.tv_entryprojectexperience_projectscale);
            commonRequestBean.qualificationLevel = getTvText(R.id.tv_entryprojectexperience_qualificationlevel);
            commonRequestBean.witnessName = getTvText(R.id.tv_entryprojectexperience_witnessname);
            commonRequestBean.witnessPhone = getTvText(R.id.tv_entryprojectexperience_witnessphone);
            commonRequestBean.personalResponsibility = getTvText(R.id.tv_entryprojectexperience_personalresponsibility);
            // Checks run in form order and stop at the first failure, so only that field's message
            // applies. The phone goes through CommonUtils.isPhone instead of a plain empty check.
            // The start/end order is compared last, once both dates are known to be non-empty.
            return isNotEmpty(commonRequestBean.projectStartTime, "请先输入开始时间!")
                    && isNotEmpty(commonRequestBean.projectEndTime, "请先输入结束时间!")
                    && isNotEmpty(commonRequestBean.projectName, "请先输入项目名称!")
                    && isNotEmpty(commonRequestBean.projectLocation, "请先输入项目所在地!")
                    && isNotEmpty(commonRequestBean.projectScale, "请先输入项目规模及技术指标!")
                    && isNotEmpty(commonRequestBean.qualificationLevel, "请先输入完成项目的工程勘察设计单位及资质等级!")
                    && isNotEmpty(commonRequestBean.witnessName, "请先输入证明人!")
                    && CommonUtils.isPhone(mActivity, commonRequestBean.witnessPhone, "请先输入证明人电话!")
                    && isNotEmpty(commonRequestBean.personalResponsibility, "请先输入个人职责!")
                    && CommonUtils.confirmTime(mActivity, tvEntryprojectexperienceProjectstarttime, tvEntryprojectexperienceProjectendtime, "开始日期不能大于结束日期!")
                    ;
        } catch (Exception e) {
            // Any exception while collecting or checking blocks the save by returning false.
            e.printStackTrace();
        }
        return false;
    }
}
