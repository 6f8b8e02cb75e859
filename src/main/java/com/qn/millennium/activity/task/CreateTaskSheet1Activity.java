/*
 * First page of the five-page task-sheet wizard, where the user enters the basic project data kept
 * in a TaskSheetResultBean. initView restores the bean from the JSON extra "createTaskSheetBean".
 * If a nonzero taskId is also passed, it requests the saved sheet with request code 369, and the
 * reply replaces the bean and refills the form through resetData. Region, design phase and project
 * leader are picked in SelectRegionNewActivity under request code 252 and written back in
 * onActivityResult. On "next", checkParam copies the form into the bean and validates it, then
 * doNext passes the bean as JSON under the same key to CreateTaskSheet2Activity.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetTaskSheetInfoBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;

import retrofit2.Call;

/**
 * 创建任务单第一步
 */
public class CreateTaskSheet1Activity extends BaseCreateTaskSheetActivity {
    @BindView(R.id.tvSelectRegion)
    TextView tvSelectRegion;
    @BindView(R.id.tvSelectDesignPhase)
    TextView tvSelectDesignPhase;
    @BindView(R.id.etProjectLeader)
    TextView etProjectLeader;

    /**
     * Server id of the sheet being edited, read from the extras; 0 (also the default when absent)
     * means nothing is loaded from the server.
     */
    private long taskId;
    /**
     * Starts as an empty bean so checkParam can write into it when no extras arrive; it is later
     * replaced by the parsed extra or the server reply.
     */
    private TaskSheetResultBean taskSheetResultBean = new TaskSheetResultBean();
    @BindView(R.id.iv_text_clear)
    View iv_text_clear;

    @Override
    public void initView() {
        super.initView();
        initTitle("创建任务单", "1/5页");
        CommonUtils.setOnTextChangeListener(etProjectLeader, iv_text_clear);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String jsonContent = bundle.getString("createTaskSheetBean");
            if (areNotEmpty(jsonContent)) {
                taskSheetResultBean = JSONObject.parseObject(jsonContent, TaskSheetResultBean.class);
                // Parsing can yield null, so the bean falls back to a fresh instance; the form's
                // setters and getters later in the flow never see a null bean.
                if (taskSheetResultBean != null) {
                    resetData();
                } else {
                    taskSheetResultBean = new TaskSheetResultBean();
                }
            }

            // Read after the JSON restore, so when both are present the server reply arrives later
            // and overwrites whatever the extra supplied.
            taskId = bundle.getLong("taskId", 0);
            if (taskId != 0) {
                getRequestLibrary(369);
            }
        }
    }

    /**
     * Pushes every bean field into its view, the inverse of the copy at the top of checkParam. A
     * nonzero task id in the bean switches the title to "modify task sheet", so data coming back
     * from later pages keeps the edit title.
     */
    public void resetData() {
        if (taskSheetResultBean.getTaskId() != 0) {
            setTVText("修改任务单", tv_base_title);
        }
        setTVText(taskSheetResultBean.getTaskNum(), R.id.etBianhao);
        setTVText(taskSheetResultBean.getIsoNum(), R.id.etISO);
        setTVText(taskSheetResultBean.getEngineeringName(), R.id.etProjectName);
        setTVText(taskSheetResultBean.getEngineeringNum(), R.id.etProjectMem);
        setTVText(taskSheetResultBean.getRegion(), R.id.tvSelectRegion);
        setTVText(taskSheetResultBean.getDesignPhase(), R.id.tvSelectDesignPhase);
        setTVText(taskSheetResultBean.getEntrustedUnit(), R.id.etClient);
        setTVText(taskSheetResultBean.getContractNum(), R.id.etSerialNumber);
        setTVText(taskSheetResultBean.getEngineeringScope(), R.id.etWorksArea);
        setTVText(taskSheetResultBean.getContacts(), R.id.etContact);
        setTVText(taskSheetResultBean.getEstimatedInvestment(), R.id.etForeCost);
        setTVText(taskSheetResultBean.getContactNumber(), R.id.etContactPhone);
        setTVText(taskSheetResultBean.getContactsSecond(), R.id.etContact2);
        setTVText(taskSheetResultBean.getContactNumberSecond(), R.id.etContactPhone2);
        setTVText(taskSheetResultBean.getManagementLevel(), R.id.etManagementLevel);
        setTVText(taskSheetResultBean.getProjectLeader(), R.id.etProjectLeader);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // Request 369 maps to getTaskSheetInfo with the session token and taskId; any other code
        // is resolved by the base class.
        if (requestCode == 369) {
            return apiService.getTaskSheetInfo(token, taskId, null);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, final CommonBean bean) {
        super.doNetSuccess(result, requestCode, bean);
        if (requestCode == 369) {
            GetTaskSheetInfoBean getTaskSheetInfoBean = JSON.parseObject(result, GetTaskSheetInfoBean.class);
            // The bean is replaced only when both the parse and its data are non-null; otherwise
            // the form keeps its current content.
            if (getTaskSheetInfoBean != null && getTaskSheetInfoBean.getData() != null) {
                taskSheetResultBean = getTaskSheetInfoBean.getData();
                resetData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasksheet1_new;
    }

    /**
     * The five listed views are bound to this handler; the actual dispatch is left to the base
     * class.
     */
    @OnClick({R.id.btnJobCancel, R.id.btnNextSelector, R.id.rlSelectRegion, R.id.rlSelectDesignPhase, R.id.llProjectLeader})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // One bundle is built per click, but only the three picker cases fill it.
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.btnJobCancel:
                showCancleDialog();
                break;
            case R.id.btnNextSelector:
                if (checkParam()) {
                    doNext();
                }
                break;
            // All three pickers share request code 252. The picker receives a type label, the
            // current text so it can show it, and a 20-character limit; onActivityResult tells the
            // results apart by extras keyed with the same labels.
            case R.id.rlSelectRegion:
                bundle.putString("type", "区域");
                bundle.putInt("maxLength", 20);
                bundle.putString("content", tvSelectRegion.getText().toString().trim());
                openActivityForResult(SelectRegionNewActivity.class,252, bundle);
                break;
            case R.id.rlSelectDesignPhase:
                bundle.putString("type", "阶段");
                bundle.putInt("maxLength", 20);
                bundle.putString("content", tvSelectDesignPhase.getText().toString().trim());
                openActivityForResult(SelectRegionNewActivity.class,252, bundle);
                break;
            // Unlike region and phase, no maxLength is passed for the project leader.
            case R.id.llProjectLeader:
                bundle.putString("type", "项目负责人");
                bundle.putString("content", etProjectLeader.getText().toString().trim());
                openActivityForResult(SelectRegionNewActivity.class,252, bundle);
                break;
        }
    }

    /**
     * The form is copied into the bean before validating, so the bean holds the latest text even
     * when validation fails. The checks short-circuit in order: for example, with an empty project
     * name only that message is shown and region is not checked. Both phone numbers are
     * format-checked with CommonUtils.isPhone only after every required field is filled.
     */
    private boolean checkParam() {
        taskSheetResultBean.setTaskNum(getTvText(R.id.etBianhao));
        taskSheetResultBean.setIsoNum(getTvText(R.id.etISO));
        taskSheetResultBean.setEngineeringName(getTvText(R.id.etProjectName));
        taskSheetResultBean.setEngineeringNum(getTvText(R.id.etProjectMem));
        taskSheetResultBean.setRegion(getTvText(R.id.tvSelectRegion));
        taskSheetResultBean.setDesignPhase(getTvText(R.id.tvSelectDesignPhase));
        taskSheetResultBean.setEntrustedUnit(getTvText(R.id.etClient));
        taskSheetResultBean.setContractNum(getTvText(R.id.etSerialNumber));
        taskSheetResultBean.setEngineeringScope(getTvText(R.id.etWorksArea));
        taskSheetResultBean.setContacts(getTvText(R.id.etContact));
        taskSheetResultBean.setEstimatedInvestment(getTvText(R.id.etForeCost));
        taskSheetResultBean.setContactNumber(getTvText(R.id.etContactPhone));
        taskSheetResultBean.setContactsSecond(getTvText(R.id.etContact2));
        taskSheetResultBean.setContactNumberSecond(getTvText(R.id.etContactPhone2));
        taskSheetResultBean.setManagementLevel(getTvText(R.id.etManagementLevel));
        taskSheetResultBean.setProjectLeader(getTvText(R.id.etProjectLeader));

        return isNotEmpty(taskSheetResultBean.getEngineeringName(), "请先输入工程名称!")
                && isNotEmpty(taskSheetResultBean.getRegion(), "请先选择所在区域!")
                && isNotEmpty(taskSheetResultBean.getDesignPhase(), "请先选择勘测、咨询、设计阶段!")
                && isNotEmpty(taskSheetResultBean.getContacts(), "请先输入联系人1!")
                && isNotEmpty(taskSheetResultBean.getContactNumber(), "请先输入联系电话1!")
                && isNotEmpty(taskSheetResultBean.getContactsSecond(), "请先输入联系人2!")
                && isNotEmpty(taskSheetResultBean.getContactNumberSecond(), "请先输入联系电话2!")
                && CommonUtils.isPhone(mActivity, taskSheetResultBean.getContactNumber(), null)
                && CommonUtils.isPhone(mActivity, taskSheetResultBean.getContactNumberSecond(), null);
    }

    /**
     * Page 2 parses the same "createTaskSheetBean" key, so the whole bean, including fields this
     * page does not show, travels on.
     */
    public void doNext() {
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean", JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet2Activity.class, bundle, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned intent is applied. Each extra overwrites
        // its field only when non-empty; for example, a region result leaves design phase and
        // project leader untouched.
        if (requestCode == 252 && data != null) {
            try {
                String region = data.getStringExtra("区域");
                if (!MessageUtils.isEmpty(region)) {
                    tvSelectRegion.setText(region);
                }
                String designPhase = data.getStringExtra("阶段");
                if (!MessageUtils.isEmpty(designPhase)) {
                    tvSelectDesignPhase.setText(designPhase);
                }
                String projectLeader = data.getStringExtra("项目负责人");
                if (!MessageUtils.isEmpty(projectLeader)) {
                    etProjectLeader.setText(projectLeader);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
