/*
 * First page of the task-sheet wizard. initValues reads the token and the optional modify, taskId
 * and teamId extras. When modifying, initData fetches the saved sheet, and putNetSuccessMethod
 * fills the form and keeps the sheet. The region and phase pickers return through
 * onActivityResult. next checks the project name and packs every field into the extras for
 * DesignStageActivity, adding the saved later-page values when modifying. The screen stays
 * registered on EventBus and closes when the flow posts finishTask.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.GetTaskSheetInfoBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 创建任务单 step 1 of 5 (job order): project data, region and design phase; next is
 * DesignStageActivity, which gets them as extras. With extra "modify" (and taskId, teamId) the
 * saved sheet (getTaskSheetInfo) fills the form, and its later-step values travel along.
 */
public class CreateJobOrderActivity extends BaseActivity {

    RelativeLayout common;
    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    RelativeLayout rlAddFile;
    ImageView imgAddFile;
    TextView tvFewCents;
    ImageButton btnJobCancel;
    ImageButton btnNextSelector;
    EditText etBianhao;
    EditText etIso;
    EditText etProjectName;
    EditText etProjectMem;
    EditText etClient;
    EditText etSerialNumber;
    EditText etWorksArea;
    EditText etContact;
    EditText etForeCost;
    EditText etContactPhone;
    EditText etSurveyStage;
    EditText etManagementLevel;
    EditText etProjectLeader;
    TextView tvSelectRegion;
    TextView tvSelectDesignPhase;
    EditText etContact2;
    EditText etContactPhone2;
    View viewBianHao, viewIso, viewProjectName, viewProjectMem, viewClient, viewSerialNumbe, viewWorksArea, viewContact,
            viewForeCost, viewContactPhone, viewContact2, viewContactPhone2, viewSurveyStage, viewManagementLevel,
            viewProjectLeader, rlSelectRegion, rlSelectDesignPhase;

    /**
     * Request codes: 369 tags the sheet fetch in getApiServiceMethod and putNetSuccessMethod, and
     * 252 tags the picker results in onActivityResult.
     */
    private final int sheetInfoRequestCode = 369, selectRequestCode = 252;
    /**
     * token is sent with the fetch; modify is only tested for being non-empty, and its content is
     * passed on unchanged.
     */
    private String token, modify;
    /**
     * Both are 0 when the activity starts without extras.
     */
    private long taskId, teamId;
    /**
     * Null until the fetch succeeds; next forwards the later-page values only once it is set.
     */
    private TaskSheetResultBean sheet;

    @Override
    protected int getLayoutId() {
        // The status bar colour is set here, before the layout id is returned.
        setTranslucentStatus(R.color.white);
        return R.layout.activity_create_job_order;
    }

    @Override
    protected void initValues() {
        // Registered here and unregistered in onDestroy; messageEventBus receives finishTask only
        // while registered.
        EventBus.getDefault().register(this);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("创建任务单");
        tvFewCents.setText("1/5页");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modify = bundle.getString("modify");
            taskId = bundle.getLong("taskId");
            teamId = bundle.getLong("teamId");
        }
    }

    @Override
    protected void initData() {
        // A new sheet makes no request and starts with an empty form.
        if (modify != null && !modify.isEmpty()) {
            tvTitle.setText("修改任务单");
            // getApiServiceMethod supplies the actual call for this request code.
            getRequest(sheetInfoRequestCode, Api.URL_BASE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            // Back and cancel both just close this page; ids not listed are ignored.
            case R.id.btnJobCancel:
                finish();
                break;
            case R.id.btnNextSelector:
                next();
                break;
            case R.id.rlSelectRegion:
                select("区域", tvSelectRegion);
                break;
            case R.id.rlSelectDesignPhase:
                select("阶段", tvSelectDesignPhase);
                break;
            default:
                break;
        }
    }

    /** The region and phase pickers of the sheet wizard; the value comes back under the type. */
    private void select(String type, TextView textView) {
        // The picker gets the current label text as its content and a limit of 20 characters.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("maxLength", 20);
        bundle.putString("content", textView.getText().toString().trim());
        // One request code serves both pickers; the result tells them apart by its key.
        openActivityForResult(SelectRegionNewActivity.class, selectRequestCode, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not tested, so any result with a non-null intent is read.
        if (requestCode == selectRequestCode && data != null) {
            // Each key is read separately, so a region result leaves the phase label untouched,
            // and the reverse.
            if (data.getStringExtra("区域") != null) {
                tvSelectRegion.setText(data.getStringExtra("区域"));
            }
            if (data.getStringExtra("阶段") != null) {
                tvSelectDesignPhase.setText(data.getStringExtra("阶段"));
            }
        }
    }

    /**
     * Trimmed, so input made only of spaces counts as empty.
     */
    private static String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    private void next() {
        // The project name is the only required field; every other field may be empty.
        if (text(etProjectName).isEmpty()) {
            showToast("请输入工程名称");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("bianhao", text(etBianhao));
        bundle.putString("ISO", text(etIso));
        bundle.putString("projectName", text(etProjectName));
        bundle.putString("projectMem", text(etProjectMem));
        bundle.putString("client", text(etClient));
        bundle.putString("serialNumber", text(etSerialNumber));
        bundle.putString("worksArea", text(etWorksArea));
        bundle.putString("contact", text(etContact));
        bundle.putString("foreCost", text(etForeCost));
        bundle.putString("contactPhone", text(etContactPhone));
        bundle.putString("surveyStage", text(etSurveyStage));
        bundle.putString("managementLevel", text(etManagementLevel));
        bundle.putString("projectLeader", text(etProjectLeader));
        // Region and phase come from the picker labels, not from edit fields.
        bundle.putString("Region", text(tvSelectRegion));
        bundle.putString("DesignPhase", text(tvSelectDesignPhase));
        bundle.putString("Contact2", text(etContact2));
        bundle.putString("ContactPhone2", text(etContactPhone2));
        // Edit mode: the ids and the saved later-page values go along to DesignStageActivity.
        if (modify != null && !modify.isEmpty()) {
            bundle.putString("modify", modify);
            bundle.putLong("taskId", taskId);
            bundle.putLong("teamId", teamId);
            // If the fetch has not returned yet, only modify and the ids are sent, without the
            // later-page values.
            if (sheet != null) {
                bundle.putString("scheme", sheet.getProgrammeStageTime());
                bundle.putString("schemePracticable", sheet.getProgrammePersonLiable());
                bundle.putString("feasibilityStudy", sheet.getResearchStageTime());
                bundle.putString("feasibilityPracticable", sheet.getResearchPersonLiable());
                bundle.putString("preliminaryDesign", sheet.getDesignStageTime());
                bundle.putString("preliminaryPracticable", sheet.getDesignPersonLiable());
                bundle.putString("constructionDesign", sheet.getDrawingStageTime());
                bundle.putString("constructionPracticable", sheet.getDrawingPersonLiable());
                bundle.putString("projectProfile", sheet.getEngineeringSurvey());
                bundle.putString("keyRequirements", sheet.getEngineeringPoint());
                bundle.putString("schedule", sheet.getSchedule());
                // A null major list is left out rather than stored as null.
                if (sheet.getMajorList() != null) {
                    bundle.putParcelableArrayList("majorListBeanArrayList", sheet.getMajorList());
                }
            }
        }
        openActivity(DesignStageActivity.class, bundle, false);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == sheetInfoRequestCode) {
            // The sheet is requested by taskId alone; teamId is not sent.
            return apiService.getTaskSheetInfo(token, taskId, null);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == sheetInfoRequestCode) {
            // Call<Object> gives the body as a plain Object, so it is written back to JSON and
            // parsed into the bean.
            GetTaskSheetInfoBean bean = JSON.parseObject(JSON.toJSONString(response.body()), GetTaskSheetInfoBean.class);
            // A missing body or data leaves the form as it is and sheet null.
            if (bean == null || bean.getData() == null) {
                return;
            }
            sheet = bean.getData();
            // etSurveyStage is not filled from the sheet, so it keeps whatever the user typed.
            etBianhao.setText(sheet.getTaskNum());
            etIso.setText(sheet.getIsoNum());
            etProjectName.setText(sheet.getEngineeringName());
            etProjectMem.setText(sheet.getEngineeringNum());
            etClient.setText(sheet.getEntrustedUnit());
            etSerialNumber.setText(sheet.getContractNum());
            etWorksArea.setText(sheet.getEngineeringScope());
            etContact.setText(sheet.getContacts());
            etForeCost.setText(sheet.getEstimatedInvestment());
            etContactPhone.setText(sheet.getContactNumber());
            etManagementLevel.setText(sheet.getManagementLevel());
            etProjectLeader.setText(sheet.getProjectLeader());
            tvSelectRegion.setText(sheet.getRegion());
            tvSelectDesignPhase.setText(sheet.getDesignPhase());
            etContact2.setText(sheet.getContactsSecond());
            etContactPhone2.setText(sheet.getContactNumberSecond());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initValues.
        EventBus.getDefault().unregister(this);
    }

    /** The task-flow screens all close on "finishTask" (cancel, or the order sent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent msgContent) {
        // Any other message type is ignored.
        if ("finishTask".equals(msgContent.msgType)) {
            finish();
        }
    }
}
