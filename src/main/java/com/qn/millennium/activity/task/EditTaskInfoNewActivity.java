/*
 * Edits an existing task: initView fills the form from the launching Intent's extras and sets the
 * base class's selection flags for the task type. Row clicks open department or major pickers,
 * date pickers or a description editor. The description comes back through onActivityResult.
 * Tapping the title's right button checks the fields and sends request 358 through
 * getApiServiceMethod. That request passes only the fields that changed, and doNetSuccess closes
 * the screen when it succeeds.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

/**
 * -@Description: 编辑任务功能 (new)
 */
public class EditTaskInfoNewActivity extends BaseTaskActivity {
    /**
     * Bound form fields whose text holds the current values; checkParam reads them back at save
     * time.
     */
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.etTaskBum)
    EditText etTaskBum;
    @BindView(R.id.tvTaskBelong)
    TextView tvTaskBelong;
    @BindView(R.id.task_major)
    TextView taskMajor;
    @BindView(R.id.task_start)
    TextView taskStartTim;
    @BindView(R.id.task_end)
    TextView taskEndTim;
    @BindView(R.id.task_des)
    TextView taskDescri;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvDesignPhase)
    TextView tvDesignPhase;


    /**
     * Region and design-phase rows with their dividers; initView hides all four for task type 1.
     */
    @BindView(R.id.rlRegion)
    View rlRegion;
    @BindView(R.id.rlDesignPhase)
    View rlDesignPhase;
    @BindView(R.id.viewRegion)
    View viewRegion;
    @BindView(R.id.viewDesignPhase)
    View viewDesignPhase;

    /**
     * Clickable rows passed as the anchor view when a selection list is shown.
     */
    @BindView(R.id.rlTaskBelong)
    LinearLayout rlTaskBelong;
    @BindView(R.id.rlTaskMajor)
    LinearLayout rlTaskMajor;
    @BindView(R.id.rltaskStart)
    RelativeLayout rltaskStart;
    @BindView(R.id.rlTaskEnd)
    RelativeLayout rlTaskEnd;
    @BindView(R.id.rlTaskDescri)
    RelativeLayout rlTaskDescri;

    /**
     * Shown only for task type 1, where the task number is required.
     */
    @BindView(R.id.tvTaskBum)
    View tvTaskBum;

    private Bundle mBundle;
    private String type;

    /**
     * Values as they were at launch; getApiServiceMethod compares the edited text against these to
     * find changes.
     */
    private String taskName = "";
    private String taskNum = "";
    private String departmentName = "";
    private String majorName = "";
    private String taskStart = "";
    private String taskEnd = "";
    private String description = "";
    private String region = "";
    private String designPhase = "";

    /**
     * Server id of the record to update, sent with request 358.
     */
    private long id;
    private long taskId;
    /**
     * 1 and 2 select different major lists and rules; any other value, including 0 when the extra
     * is absent, takes neither branch.
     */
    private int taskType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_task_new;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("编辑任务", "保存");


        // With no extras, the form stays empty and taskType stays 0.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskType = mBundle.getInt("taskType");

            id = mBundle.getLong("id");
            taskId = mBundle.getLong("taskId");

            // Bundle.getString gives null for a missing key, which replaces the "" default.
            taskName = mBundle.getString("taskName");
            taskNum = mBundle.getString("taskNum");
            departmentName = mBundle.getString("departmentName");
            majorName = mBundle.getString("majorName");
            taskStart = mBundle.getString("taskStart");
            taskEnd = mBundle.getString("taskEnd");
            description = mBundle.getString("description");
            region = mBundle.getString("region");
            designPhase = mBundle.getString("designPhase");

            tvTaskName.setText(taskName);
            etTaskBum.setText(taskNum);
            tvTaskBelong.setText(departmentName);
            taskMajor.setText(majorName);
            taskStartTim.setText(taskStart);
            taskEndTim.setText(taskEnd);
            taskDescri.setText(description);
            tvRegion.setText(region);
            tvDesignPhase.setText(designPhase);


            // Region and design phase do not apply to type 1, so their rows and dividers are
            // hidden.
            if (taskType == 1) {
                rlRegion.setVisibility(View.GONE);
                rlDesignPhase.setVisibility(View.GONE);

                viewRegion.setVisibility(View.GONE);
                viewDesignPhase.setVisibility(View.GONE);

                tvTaskBum.setVisibility(View.VISIBLE);
            }
        }

        // These base-class flags choose which lists are fetched. Type 2 also passes taskId as a
        // string, for example 42 becomes "42".
        selectDepartmentState = true;
        if (taskType == 1) {
            departmentShowType = "2";
            selectTaskMajorState = true;
            showType = "2";
        } else if (taskType == 2) {
            departmentShowType = "3";
            selectSheetMajorState = true;
            sheetTaskId = taskId + "";
        }
    }

    @Override
    public void initData() {
        super.initData();

        setTVText("保存", tv_base_right);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Nothing is sent unless every check in checkParam passes.
        if (checkParam())
            getRequestLibrarySingle(358);
    }

    private boolean checkParam() {
        // Copies the current texts into the shared request bean, which getApiServiceMethod reads
        // later.
        mCommonRequestBean.taskNum = getTvText(etTaskBum);
        mCommonRequestBean.departmentName = getTvText(tvTaskBelong);
        mCommonRequestBean.majorName = getTvText(taskMajor);
        mCommonRequestBean.taskStart = getTvText(taskStartTim);
        mCommonRequestBean.taskEnd = getTvText(taskEndTim);
        mCommonRequestBean.description = getTvText(taskDescri);

        boolean flag = true;
        // Fields are checked in order with short-circuiting, so only the first empty one is
        // reported.
        if (!isNotEmpty(mCommonRequestBean.departmentName, "请先选择部门/分公司!")
                || !isNotEmpty(mCommonRequestBean.majorName, "请先选择专业!")
                || !isNotEmpty(mCommonRequestBean.taskStart, "请先选择开始时间!")
                || !isNotEmpty(mCommonRequestBean.taskEnd, "请先选择结束时间!")) {
            flag = false;
        } else if (taskType == 1) {
            if (!isNotEmpty(mCommonRequestBean.taskNum, "请先输入编号!")) {
                flag = false;
            } else {
                flag = CommonUtils.confirmTime(mActivity, taskStartTim, taskEndTim, "开始时间不能大于结束时间!");
            }
        } else {
            flag = CommonUtils.confirmTime(mActivity, taskStartTim, taskEndTim, "开始时间不能大于结束时间!");
        }

        return flag;
    }


    /**
     * Mixes literal ids with R constants; all of them route to the base class's handler.
     */
    @OnClick({2131364552, 2131362946, 2131364289, 2131364909, R.id.rlTaskDescri, 2131363154, 2131363469,
            R.id.rlRegion, R.id.rlDesignPhase, R.id.rltaskStart, 2131364831, R.id.rlTaskEnd, 2131364827})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Dispatches by view id. The date and description cases accept either the row or its text
        // view.
        switch (viewId) {
            case R.id.ivTaskBelong:
                selectDepartment();
                break;
            case R.id.iv_task_major:
                selectMajor();
                break;
            case R.id.rlTaskDescri:
                editDes();
                break;
            case R.id.rlTaskEnd:
            case R.id.task_end:
                enTime();
                break;
            case R.id.task_start:
            case R.id.rltaskStart:
                staTime();
                break;
        }
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {
        // With a cached list, the picker opens at once. Otherwise the result flag shows whether a
        // query already returned empty or the data still has to be fetched, so the user must tap
        // again once it arrives.
        if (selectDepartmentList.size() > 0) {
            CommonUtils.selectCommonText(mActivity, rlTaskBelong, tvTaskBelong, selectDepartmentList);
        } else {
            if (selectDepartmentResultState) {
                toast("没有已存在的部门!");
            } else {
                toast("请稍后, 正在查询...");
                getDepartmentData();
            }
        }
    }

    /**
     * 选择专业
     */
    private void selectMajor() {
        // The major list depends on the task type, but both types fetch through getTaskMajorData.
        // Other types do nothing.
        if (taskType == 1) {
            if (selectTaskMajorList.size() > 0) {
                CommonUtils.selectCommonText(mActivity, rlTaskMajor, taskMajor, selectTaskMajorList);
            } else {
                if (selectTaskMajorResultState) {
                    toast("没有已存在的专业!");
                } else {
                    toast("请稍后, 正在查询...");
                    getTaskMajorData();
                }
            }
        } else if (taskType == 2) {
            if (selectSheetMajorList.size() > 0) {
                CommonUtils.selectCommonText(mActivity, rlTaskMajor, taskMajor, selectSheetMajorList);
            } else {
                if (selectSheetMajorResultState) {
                    toast("没有已存在的专业!");
                } else {
                    toast("请稍后, 正在查询...");
                    getTaskMajorData();
                }
            }
        }

    }

    /**
     * 编辑任务描述
     */
    private void editDes() {
        Bundle bundle = new Bundle();
        // Sends the current description to the editor. Request code 253 is matched in
        // onActivityResult.
        bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(taskDescri));
        bundle.putString(SubjectDescribeActivity.HINT, "请输入2000字以内的任务描述");
        openActivityForResult(SubjectDescribeActivity.class, 253, bundle);
    }

    /**
     * 开始时间
     */
    private void staTime() {
        // Opens the picker starting from the text already shown, and writes the chosen time back
        // into the same view.
        CommonUtils.showSelectTime(mActivity, taskStartTim, getTvText(taskStartTim), null);
    }

    /**
     * 结束时间
     */
    private void enTime() {
        CommonUtils.showSelectTime(mActivity, taskEndTim, getTvText(taskEndTim), null);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int method) {
        switch (method) {
            case 358:
                // Each field is null when unchanged and the new text when edited. For example, a
                // number left as "A1" sends null, but "A2" is sent. A null launch value never
                // equals the text, so that field is always sent.
                return myService.updateTaskNew(token, id,
                        mCommonRequestBean.taskNum.equals(taskNum) ? null : mCommonRequestBean.taskNum,
                        mCommonRequestBean.departmentName.equals(departmentName) ? null : mCommonRequestBean.departmentName,
                        mCommonRequestBean.majorName.equals(majorName) ? null : mCommonRequestBean.majorName,
                        mCommonRequestBean.description.equals(description) ? null : mCommonRequestBean.description,
                        null,
                        mCommonRequestBean.taskStart.equals(taskStart) ? null : mCommonRequestBean.taskStart,
                        mCommonRequestBean.taskEnd.equals(taskEnd) ? null : mCommonRequestBean.taskEnd,
                        null);
            default:
                return super.getApiServiceMethod(myService, method);
        }
    }

    @Override
    public void doNetSuccess(String response, int method, CommonBean commonBean) {
        super.doNetSuccess(response, method, commonBean);
        // Only a successful save closes the screen.
        if (method == 358) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception while reading the result is caught and printed, so a bad result leaves
            // the form unchanged.
            if (requestCode == 252 && data != null) {
                String result = data.getStringExtra(type);
                switch (type) {
                    case "major":
                        setTVText(result, taskMajor);
                        break;
                    case "部门/分公司":
                        setTVText(result, tvTaskBelong);
                        break;
                }
            }
            // The edited description replaces the text that checkParam reads at save time.
            if (requestCode == 253) {
                setTVText(data.getStringExtra(SubjectDescribeActivity.DESCRIBE), taskDescri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not call super, so the screen closes only when the dialog is confirmed.
        BasisDialogUtils.build(mActivity, "", "现在退出，内容将不会保存", "取消", "确定", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                EditTaskInfoNewActivity.this.finish();
            }
        }).show();
    }
}
