/*
 * Screen for editing an existing task. initData fills the form from the launching intent's extras.
 * The form rows open pickers, a time dialog or a description editor, and tapping the title's right
 * button validates the form and sends the update. Picker results come back through
 * onActivityResult with request code 252; the field type records which picker was opened, so the
 * result is read under that key and written to the right TextView, while request code 253 returns
 * the edited description. The update uses request id 358 in both getApiServiceMethod and
 * doNetSuccess, and a success with that id closes the screen.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 编辑任务信息
 */
public class EditTaskInfoActivity extends BaseSimpleActivity {
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.etTaskBum)
    EditText etTaskBum;
    @BindView(R.id.tvTaskBelong)
    TextView tvTaskBelong;
    @BindView(R.id.task_des)
    TextView taskDescri;
    @BindView(R.id.task_major)
    TextView taskMajor;
    @BindView(R.id.task_start)
    TextView taskStartTim;
    @BindView(R.id.task_end)
    TextView taskEndTim;
    @BindView(R.id.rlTaskBelong)
    RelativeLayout rlTaskBelong;
    @BindView(R.id.rlTaskDescri)
    RelativeLayout rlTaskDescri;
    @BindView(R.id.rlTaskMajor)
    RelativeLayout rlTaskMajor;
    @BindView(R.id.rltaskStart)
    RelativeLayout rltaskStart;
    @BindView(R.id.rlTaskEnd)
    RelativeLayout rlTaskEnd;
    @BindView(R.id.viewRegion)
    View viewRegion;
    @BindView(R.id.viewDesignPhase)
    View viewDesignPhase;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvDesignPhase)
    TextView tvDesignPhase;
    @BindView(R.id.rlRegion)
    View rlRegion;
    @BindView(R.id.rlDesignPhase)
    View rlDesignPhase;

    /**
     * Null when the activity was started without extras; in that case every field keeps its
     * default and the form stays empty.
     */
    private Bundle mBundle;
    /**
     * A value of 1 hides the region and design phase rows along with their divider views; any
     * other value leaves them shown.
     */
    private int taskType;
    /**
     * Sent as the record id in the update call.
     */
    private long id;
    private long taskId;//任务ID
    private String taskName = "";//任务名称
    private String taskNum = "";
    private String departmentName = "";
    private String majorName = "";
    private String taskStart = "";
    private String taskEnd = "";
    private String description = "";
    private String region = "";
    private String designPhase = "";
    /**
     * Set by each picker method just before it opens the picker, and read back in onActivityResult
     * as both the extra key and the switch label; it stays null until a picker has been opened.
     */
    private String type;

    @Override
    public void initView() {
        super.initView();
        initTitle("编辑任务", "保存");
    }

    @Override
    public void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskType = mBundle.getInt("taskType");
            id = mBundle.getLong("id");
            taskId = mBundle.getLong("taskId");
            // getString returns null for a missing key, so these string fields can become null
            // here despite their empty defaults; setText then shows an empty view.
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
            if (taskType == 1) {
                rlRegion.setVisibility(View.GONE);
                rlDesignPhase.setVisibility(View.GONE);
                viewRegion.setVisibility(View.GONE);
                viewDesignPhase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // The update is sent only when every check passes; the same request id 358 is matched in
        // getApiServiceMethod and doNetSuccess.
        if (checkParam())
            getRequestLibrarySingle(358);
    }

    private boolean checkParam() {
        // Reads the current view texts back into the fields before checking, so the update sends
        // what the user sees rather than the launch values; the task number is read here but has
        // no check below.
        taskNum = getTvText(etTaskBum);
        departmentName = getTvText(tvTaskBelong);
        majorName = getTvText(taskMajor);
        taskStart = getTvText(taskStartTim);
        taskEnd = getTvText(taskEndTim);
        description = getTvText(taskDescri);
        // The checks run in a fixed order and return at the first failure; for example, with both
        // department and major empty, only the department check is reached.
        if (!isNotEmpty(departmentName, "请先选择部门/分公司!"))
            return false;
        if (!isNotEmpty(majorName, "请先选择专业!"))
            return false;
        if (!isNotEmpty(taskStart, "请先选择开始时间!"))
            return false;
        if (!isNotEmpty(taskEnd, "请先选择结束时间!"))
            return false;
        // Runs last, so the two times are compared only after both have passed their empty checks.
        if (!CommonUtils.confirmTime(mActivity, taskStartTim, taskEndTim, "开始时间不能大于结束时间!"))
            return false;
        return true;
    }

    /**
     * The annotation ties these ids to this method; ids with no case in onClick(int) below, such
     * as rlRegion or btnBuild, get only what the superclass does.
     */
    @Override
    @OnClick({R.id.rlback, R.id.btnBuild, R.id.rlTaskBelong, R.id.tvTaskBelong, R.id.rlTaskDescri, R.id.task_major, R.id.rlTaskMajor, R.id.rltaskStart, R.id.task_start, R.id.rlTaskEnd, R.id.task_end, R.id.rlRegion, R.id.tvRegion, R.id.rlDesignPhase, R.id.tvDesignPhase})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.task_major:
            case R.id.rlTaskMajor:
                selectMajor();
                break;
            case R.id.task_start:
            case R.id.rltaskStart:
                staTime();
                break;
            case R.id.task_end:
            case R.id.rlTaskEnd:
                enTime();
                break;
            case R.id.tvTaskBelong:
            case R.id.rlTaskBelong:
                selectDepartment();
                break;
            case R.id.rlTaskDescri://任务描叙
                editDes();
                break;
        }
    }

    private void selectDesignPhase() {
        type = "阶段";
        CommonUtils.openSelectRegionActivity(mActivity, 0, type, 50, getTvText(tvDesignPhase),null, 252);
    }

    private void selectRegion() {
        type = "区域";
        CommonUtils.openSelectRegionActivity(mActivity, 0, type, 50, getTvText(tvRegion),null, 252);
    }

    //部门名称
    private void selectDepartment() {
        // The type string doubles as the result key, so it has to match the case label in
        // onActivityResult.
        type = "部门/分公司";
        CommonUtils.openSelectRegionActivity(mActivity, 3, type, 50, getTvText(tvTaskBelong),null, 252);
    }

    //专业
    private void selectMajor() {
        type = "major";
        CommonUtils.openSelectRegionActivity(mActivity, 3, type, 50, getTvText(taskMajor),null, 252);
    }

    //编辑描述
    private void editDes() {
        Bundle bundle = new Bundle();
        bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(taskDescri));
        bundle.putString(SubjectDescribeActivity.HINT, "请输入2000字以内的任务描述");
        // Request code 253 is the one onActivityResult uses to copy the returned description back
        // into taskDescri.
        openActivityForResult(SubjectDescribeActivity.class, 253, bundle);
    }

    //开始时间
    private void staTime() {
        CommonUtils.showSelectTime(mActivity, taskStartTim, getTvText(taskStartTim),null);
    }

    //结束时间
    private void enTime() {
        CommonUtils.showSelectTime(mActivity, taskEndTim, getTvText(taskEndTim),null);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int id) {
        // Uses this.id, the task record id from the extras, not the method's id parameter, which
        // here is the request id 358.
        if (id == 358)
            return myService.updateTaskNew(token, this.id, taskNum, departmentName, majorName, description, null, taskStart, taskEnd, null);
        return super.getApiServiceMethod(myService, id);
    }

    @Override
    public void doNetSuccess(String msg, int id, CommonBean result) {
        super.doNetSuccess(msg, id, result);
        // Any other request id is left to the superclass, so only a successful update closes the
        // screen.
        if (id == 358)
            finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this block, including one from reading the returned extras, is caught
        // and only printed, leaving the views as they were.
        try {
            // type chooses both the extra key and the target view; values other than the two cases
            // below are read but ignored.
            if (requestCode == 252 && data != null) {//选择
                String json=data.getStringExtra(type);
                switch (type) {
                    case "major"://专业
                        setTVText(json,new TextView[]{taskMajor});
                        break;
                    case "部门/分公司":
                        setTVText(json,new TextView[]{tvTaskBelong});
                        break;
                    default:
                        break;
                }
            }
            if (requestCode == 253)
                setTVText(data.getStringExtra(SubjectDescribeActivity.DESCRIBE),new TextView[]{taskDescri});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_task;
    }
}
