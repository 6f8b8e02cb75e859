/*
 * Final page of the job-order flow. initView sets the title, hooks the two buttons and fills the
 * schedule field from the extras carried through steps 1-4. Submit issues request SUBMIT; for it,
 * getApiServiceMethod builds a TaskSheetResultBean from those extras plus the current schedule
 * text and picks the update or create call by the "modify" extra. On success the page toasts,
 * broadcasts "finishTask" so the earlier pages close, and finishes.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 创建任务单 step 5 of 5 (job order): the schedule; then the whole order gathered in the extras of
 * steps 1-4 is sent as a task sheet (createTaskSheet, or updateTaskSheet with "modify"), and
 * every screen of the flow closes ("finishTask").
 */
public class ScheduleActivity extends BaseSimpleActivity {

    /**
     * Request code used both to build the call and to recognise its success.
     */
    private static final int SUBMIT = 397;
    /**
     * Starts empty so the getString calls work even when the screen opens without extras.
     */
    private Bundle extras = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("进度安排", "5/5页");
        for (int id : new int[]{R.id.btn_schedule_cancel, R.id.btn_schedule_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        setTVText(extras.getString("schedule"), R.id.et_schedule);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Cancel ends the whole flow, not just this page.
        if (viewId == R.id.btn_schedule_cancel) {
            MessageUtils.sendEventBusMsg("finishTask");
            finish();
        } else if (viewId == R.id.btn_schedule_submit) {
            getRequestLibrary(SUBMIT);
        }
    }

    private boolean isModify() {
        // Any non-empty "modify" value means the sheet is edited rather than created. Both the
        // request and the success message depend on it.
        return areNotEmpty(extras.getString("modify"));
    }

    private TaskSheetResultBean getSheet() {
        TaskSheetResultBean sheet = new TaskSheetResultBean();
        // When the key is absent, as on a new order, getLong yields 0.
        sheet.setTaskId(extras.getLong("taskId"));
        sheet.setModify(extras.getString("modify"));
        sheet.setTaskNum(extras.getString("bianhao"));
        sheet.setIsoNum(extras.getString("ISO"));
        sheet.setEngineeringName(extras.getString("projectName"));
        sheet.setEngineeringNum(extras.getString("projectMem"));
        sheet.setEntrustedUnit(extras.getString("client"));
        sheet.setContractNum(extras.getString("serialNumber"));
        sheet.setEngineeringScope(extras.getString("worksArea"));
        sheet.setContacts(extras.getString("contact"));
        sheet.setEstimatedInvestment(extras.getString("foreCost"));
        sheet.setContactNumber(extras.getString("contactPhone"));
        sheet.setManagementLevel(extras.getString("managementLevel"));
        sheet.setProjectLeader(extras.getString("projectLeader"));
        // These three keys default to "" instead of null when the earlier pages did not set them.
        sheet.setRegion(extras.getString("Region", ""));
        sheet.setDesignPhase(extras.getString("DesignPhase"));
        sheet.setContactsSecond(extras.getString("Contact2", ""));
        sheet.setContactNumberSecond(extras.getString("ContactPhone2", ""));
        sheet.setProgrammeStageTime(extras.getString("scheme"));
        sheet.setProgrammePersonLiable(extras.getString("schemePracticable"));
        sheet.setResearchStageTime(extras.getString("feasibilityStudy"));
        sheet.setResearchPersonLiable(extras.getString("feasibilityPracticable"));
        sheet.setDesignStageTime(extras.getString("preliminaryDesign"));
        sheet.setDesignPersonLiable(extras.getString("preliminaryPracticable"));
        sheet.setDrawingStageTime(extras.getString("constructionDesign"));
        sheet.setDrawingPersonLiable(extras.getString("constructionPracticable"));
        sheet.setEngineeringSurvey(extras.getString("projectProfile"));
        sheet.setEngineeringPoint(extras.getString("keyRequirements"));
        // Travels as a Parcelable list and is null when the extras lack it.
        ArrayList<MajorListBean> majors = extras.getParcelableArrayList("majorListBeanArrayList");
        sheet.setMajorList(majors);
        // Read at request time, so text typed just before Submit is included.
        sheet.setSchedule(getTvText(R.id.et_schedule));
        return sheet;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == SUBMIT) {
            // getSheet runs inside the request builder, so the sheet always reflects the latest
            // extras and schedule text.
            return isModify() ? myService.updateTaskSheet(token, CommonConfig.getRequestBody(getSheet()))
                    : myService.createTaskSheet(token, CommonConfig.getRequestBody(getSheet()));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String message, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(message, requestCode, commonBean);
        if (requestCode == SUBMIT) {
            // isModify is evaluated again here, using the same extras as the request.
            toast(isModify() ? "修改任务单成功!" : "创建任务单成功!");
            MessageUtils.sendEventBusMsg("finishTask");
            finish();
        }
    }
}
