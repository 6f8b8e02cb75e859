/*
 * Edits one work-experience entry of a personnel entry form and sends it to the server. initView
 * finds the views, and when selectEntryInfoBean holds a work-experience list it switches to edit
 * mode and fills the fields from the record at entryInfoIndex. initData sets the module and the
 * save flag. Taps on the date and company pickers come in through onClickTwo and onClick(int).
 * checkParam copies every field into commonRequestBean and validates it, and getApiServiceMethod
 * turns that bean into the save request when asked for saveFlag.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class EntryWorkExperienceActivity extends BaseEntryEditActivity {
    /**
     * These views are opened by pickers or read in onClick and checkParam; the other form fields
     * are reached by resource id through setTVText and getTvText.
     */
    private TextView tvEntryworkexperienceEntrytime, tvEntryworkexperienceDeparturetime, tvEntryworkexperienceCompanytype, tvEntryworkexperienceCompanyscale;
    private LinearLayout llEntryworkexperienceContent;
    /**
     * Holds the synchronization flag shown by initIsSynchronization and the field values that
     * checkParam copies and getApiServiceMethod sends.
     */
    private CommonRequestBean commonRequestBean = new CommonRequestBean();

    @Override
    public void initView() {
        super.initView();
        initTitle("工作经验", "保存");
        // Sets up the synchronization control from the bean's default flag so it exists for new
        // entries too; edit mode calls it again below after loading the stored flag.
        CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步工作经验");
        llEntryworkexperienceContent = findViewById(R.id.ll_entryworkexperience_content);
        tvEntryworkexperienceEntrytime = findViewById(R.id.tv_entryworkexperience_entrytime);
        tvEntryworkexperienceDeparturetime = findViewById(R.id.tv_entryworkexperience_departuretime);
        tvEntryworkexperienceCompanytype = findViewById(R.id.tv_entryworkexperience_companytype);
        tvEntryworkexperienceCompanyscale = findViewById(R.id.tv_entryworkexperience_companyscale);
        // Edit mode applies only when the loaded entry info has a non-empty work-experience list;
        // otherwise operationType and id keep whatever the base class set.
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && areNotEmptyList(selectEntryInfoBean.getData().getEntryWorkExperienceList())) {
            // Hides the right-hand title text set by initTitle and shows ll_entry_confirm_content
            // instead.
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            // Keeps the stored record's id so the save request refers to that record.
            id = selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getId();
            // The stored flag is numeric and only 1 turns synchronization on, so 0 or any other
            // value shows it off.
            commonRequestBean.isSynchronization = selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getIsSynchronization() == 1;
            CommonUtils.initIsSynchronization(mActivity, commonRequestBean, "同步工作经验");
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getEntryTime(), R.id.tv_entryworkexperience_entrytime);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getDepartureTime(), R.id.tv_entryworkexperience_departuretime);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getCompanyName(), R.id.tv_entryworkexperience_companyname);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getCompanyType(), R.id.tv_entryworkexperience_companytype);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getCompanyScale(), R.id.tv_entryworkexperience_companyscale);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getDepartment(), R.id.tv_entryworkexperience_department);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getWitnessName(), R.id.tv_entryworkexperience_witnessname);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getWitnessPhone(), R.id.tv_entryworkexperience_witnessphone);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getDuties(), R.id.tv_entryworkexperience_duties);
            setTVText(selectEntryInfoBean.getData().getEntryWorkExperienceList().get(entryInfoIndex).getDutiesDescribe(), R.id.tv_entryworkexperience_dutiesdescribe);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // operationModule and saveFlag are both read by getApiServiceMethod, where saveFlag is the
        // flag that selects the save request.
        operationModule = 7;
        saveFlag = 309;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // The bean fields sent here are the values that checkParam last copied from the views;
        // isSynchronization goes out as 1 or 0.
        if (flag == saveFlag) {
            return myService.entryInfoOperationWorkExperience(token, operationModule, operationType, id, commonRequestBean.entryTime, commonRequestBean.departureTime, commonRequestBean.companyName,
                    commonRequestBean.companyType, commonRequestBean.companyScale, commonRequestBean.department, commonRequestBean.witnessName, commonRequestBean.witnessPhone, commonRequestBean.duties,
                    commonRequestBean.dutiesDescribe, commonRequestBean.isSynchronization ? 1L : 0L);
        }
        // Any other flag is handled by the base class.
        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * Both the text and the icon of each picker row are bound, so tapping either one reaches the
     * same case in onClick(int).
     */
    @OnClick({R.id.tv_entryworkexperience_entrytime, R.id.iv_entryworkexperience_entrytime, R.id.tv_entryworkexperience_departuretime, R.id.iv_entryworkexperience_departuretime, R.id.tv_entryworkexperience_companytype, R.id.iv_entryworkexperience_companytype, R.id.tv_entryworkexperience_companyscale, R.id.iv_entryworkexperience_companyscale})
    public void onClickTwo(View view) {
        onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_entryworkexperience_entrytime:
            case R.id.iv_entryworkexperience_entrytime:
                // The TextView is handed to the picker together with its current text, and
                // checkParam later reads the date from that same TextView.
                CommonUtils.showSelectTime(mActivity, tvEntryworkexperienceEntrytime, getTvText(tvEntryworkexperienceEntrytime), null);
                break;

            case R.id.tv_entryworkexperience_departuretime:
            case R.id.iv_entryworkexperience_departuretime:
                CommonUtils.showSelectTime(mActivity, tvEntryworkexperienceDeparturetime, getTvText(tvEntryworkexperienceDeparturetime), null);
                break;

            case R.id.tv_entryworkexperience_companytype:
            case R.id.iv_entryworkexperience_companytype:
                // Company type and scale take their choices from CommonConfig lists; checkParam
                // sends both as read but does not check them for emptiness.
                CommonUtils.selectCommonTextCenter(mActivity, llEntryworkexperienceContent, tvEntryworkexperienceCompanytype, CommonConfig.getCompanyType());
                break;

            case R.id.tv_entryworkexperience_companyscale:
            case R.id.iv_entryworkexperience_companyscale:
                CommonUtils.selectCommonTextCenter(mActivity, llEntryworkexperienceContent, tvEntryworkexperienceCompanyscale, CommonConfig.getCompanyScale());
                break;
        }
    }

    @Override
    public boolean checkParam() {
        try {
            // Every field is copied into the bean before any check runs, so the bean holds the
            // current input even when validation fails.
            commonRequestBean.entryTime = getTvText(tvEntryworkexperienceEntrytime);
            commonRequestBean.departureTime = getTvText(tvEntryworkexperienceDeparturetime);
            commonRequestBean.companyName = getTvText(R.id.tv_entryworkexperience_companyname);
            commonRequestBean.companyType = getTvText(tvEntryworkexperienceCompanytype);
            commonRequestBean.companyScale = getTvText(tvEntryworkexperienceCompanyscale);
            commonRequestBean.department = getTvText(R.id.tv_entryworkexperience_department);
            commonRequestBean.witnessName = getTvText(R.id.tv_entryworkexperience_witnessname);
            commonRequestBean.witnessPhone = getTvText(R.id.tv_entryworkexperience_witnessphone);
            commonRequestBean.duties = getTvText(R.id.tv_entryworkexperience_duties);
            commonRequestBean.dutiesDescribe = getTvText(R.id.tv_entryworkexperience_dutiesdescribe);
            // The checks run in order and stop at the first failure, so only that field's message
            // is passed on. The witness phone goes through CommonUtils.isPhone instead of a plain
            // emptiness check.
            if (isNotEmpty(commonRequestBean.entryTime, "请先输入入职日期!")
                    && isNotEmpty(commonRequestBean.departureTime, "请先输入离职日期!")
                    && isNotEmpty(commonRequestBean.companyName, "请先输入公司名称!")
                    && isNotEmpty(commonRequestBean.department, "请先输入所在部门!")
                    && isNotEmpty(commonRequestBean.witnessName, "请先输入证明人!")
                    && CommonUtils.isPhone(mActivity, commonRequestBean.witnessPhone, "请先输入证明人电话!")
                    && isNotEmpty(commonRequestBean.duties, "请先输入担任职务!")
                    && isNotEmpty(commonRequestBean.dutiesDescribe, "请先输入职位描述!")) {
                // Once every field passes, the result depends only on the order check between the
                // entry and departure dates.
                return CommonUtils.confirmTime(mActivity, tvEntryworkexperienceEntrytime, tvEntryworkexperienceDeparturetime, "入职日期不能大于离职日期!");
            }
        } catch (Exception e) {
            // Any exception while reading or checking falls through to return false, so checkParam
            // reports failure.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entryworkexperience;
    }
}
