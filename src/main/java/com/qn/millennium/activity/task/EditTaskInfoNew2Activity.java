/*
 * Edits one existing task field by field. initView fills the screen from the launching Intent's
 * extras, and each change is sent at once as its own update. Typing a task number (debounced),
 * picking a start or end date, or returning from the description editor or the department or major
 * selector each builds a fresh mCommonRequestBean holding just that value and fires request 358.
 * getApiServiceMethod turns 358 into updateTaskNew using that shared bean, and doNetSuccess reads
 * the same bean to pick the toast. The type field links a selector launch to its result.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.Date;

import retrofit2.Call;

public class EditTaskInfoNew2Activity extends BaseSimpleActivity {

    @BindView(R.id.etTaskBum)
    TextView etTaskBum;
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
    @BindView(R.id.rlRegion)
    View rlRegion;
    @BindView(R.id.tvDesignPhase)
    TextView tvDesignPhase;
    @BindView(R.id.rlDesignPhase)
    View rlDesignPhase;
    @BindView(R.id.viewRegion)
    View viewRegion;
    @BindView(R.id.viewDesignPhase)
    View viewDesignPhase;

    @BindView(R.id.tvTaskName)
    TextView tvTaskName;

    /**
     * Used by the number watcher. Removing all of its callbacks on every text change leaves at
     * most one pending submit.
     */
    public Handler editHandler = new Handler();
    private String type;
    private Bundle mBundle;
    /**
     * id identifies the task record sent with every update. taskId only feeds the selector key
     * built in selectMajor.
     */
    private long taskId, id;

    /**
     * Read from the extras. A value of 1 hides the region and design-phase rows and changes the
     * mode numbers passed to the selector.
     */
    private int taskType;

    /**
     * Initial values copied from the extras in initView and shown once. Later edits go to the
     * views and the request bean, not to these fields.
     */
    private String taskName = "", taskNum = "", departmentName = "", majorName = "", taskStart = "", taskEnd = "", description = "", region = "", designPhase = "";


    @Override
    public void initListener() {
        super.initListener();

        etTaskBum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: only submit the task number once typing pauses
                editHandler.removeCallbacksAndMessages(null);
                // The submit runs 525 ms after the last change. Typing 7, 71, 712 with short gaps
                // cancels the first two posts and sends only 712. The runnable reads the view's
                // text when it runs, not the Editable s.
                editHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new bean per request means only taskNum is set, which also makes
                        // getMessage report a number edit.
                        mCommonRequestBean = new CommonRequestBean();
                        mCommonRequestBean.taskNum = getTvText(etTaskBum);
                        getRequestLibrary(358);
                    }
                }, 525);
            }
        });
    }

    /**
     * Receives clicks from the listed ids and hands them to the base class. The per-id actions are
     * in onClick(int) below.
     */
    @Override
    @OnClick({R.id.rlTaskBelong, R.id.rlTaskMajor, R.id.rltaskStart, R.id.rlTaskEnd, R.id.rlTaskDescri,R.id.rlRegion,R.id.rlDesignPhase})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Maps a clicked id to its editor. Ids with no case here do nothing in this method.
        switch (viewId) {
            case R.id.rlTaskBelong:
                selectDepartment();
                break;
            case R.id.rlTaskMajor:
                selectMajor();
                break;
            case R.id.rltaskStart:
                staTime();
                break;
            case R.id.rlTaskEnd:
                enTime();
                break;
            case R.id.rlTaskDescri:
                editDes();
                break;
        }
    }

    private void selectDepartment() {
        // type is stored before launching because onActivityResult uses it both as the extra key
        // and to decide which field the result fills.
        type = "部门/分公司";
        // Request code 254 is the one onActivityResult handles for both department and major
        // results. The mode number passed depends on taskType.
        CommonUtils.openSelectRegionActivity(mActivity, taskType == 1 ? 2 : 3, type, 20, getTvText(tvTaskBelong), null, 254);
    }

    private void selectMajor() {
        // For taskType 1 the key is major; otherwise it embeds the task id. For example, taskId 42
        // gives sheetTaskId42, which onActivityResult matches with contains.
        type = taskType == 1 ? "major" : "sheetTaskId" + (taskId);
        CommonUtils.openSelectRegionActivity(mActivity, taskType == 1 ? 2 : 1, type, 20, getTvText(taskMajor), null, 254);
    }

    private void editDes() {
        Bundle bundle = new Bundle();
        bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(taskDescri));
        bundle.putString(SubjectDescribeActivity.HINT, "请输入2000字以内的任务描述");
        bundle.putString(SubjectDescribeActivity.NOTE, "任务描述不超过2000字");
        // Request code 253 brings the edited text back to onActivityResult.
        openActivityForResult(SubjectDescribeActivity.class, 253, bundle);
    }

    private void staTime() {
        // The picker is given the field and its current text. The callback only sends the update,
        // with the chosen Date's millisecond time formatted as year-month-day.
        CommonUtils.showSelectTime(mActivity, taskStartTim, getTvText(taskStartTim), new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String content, Date data) {
                mCommonRequestBean = new CommonRequestBean();
                mCommonRequestBean.taskStart = BasisTimesUtils.getStringTimeOfYMD(data.getTime());
                getRequestLibrary(358);
            }
        });
    }

    private void enTime() {
        CommonUtils.showSelectTime(mActivity, taskEndTim, getTvText(taskEndTim), new CommonUtils.OnSelectListener() {

            @Override
            public void onSelectClick(String content, Date data) {
                mCommonRequestBean = new CommonRequestBean();
                mCommonRequestBean.taskEnd = BasisTimesUtils.getStringTimeOfYMD(data.getTime());
                getRequestLibrary(358);
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int i) {
        // Only request 358 is handled here. The caller rebuilt the bean with one field set, so the
        // call carries that single change together with id and the token.
        if (i == 358) {
            return myService.updateTaskNew(token, id, mCommonRequestBean.taskNum,
                    mCommonRequestBean.departmentName, mCommonRequestBean.majorName, mCommonRequestBean.description, null,
                    mCommonRequestBean.taskStart, mCommonRequestBean.taskEnd,null);
        }
        return super.getApiServiceMethod(myService, i);
    }

    @Override
    public void doNetSuccess(String succeedTip, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(succeedTip, requestCode, commonBean);
        // The toast reflects mCommonRequestBean as it is when the reply arrives. If another edit
        // rebuilt the bean in the meantime, the message names the newer edit.
        if (requestCode == 358) {
            toast(getMessage());
        }
    }

    /**
     * Checks the fields in a fixed order and returns the message for the first non-empty one. A
     * bean with none of them set yields null.
     */
    private String getMessage() {
        if (areNotEmpty(mCommonRequestBean.taskNum)) {
            return "修改编号成功!";
        } else if (areNotEmpty(mCommonRequestBean.departmentName)) {
            return "修改部门/分公司成功!";
        } else if (areNotEmpty(mCommonRequestBean.majorName)) {
            return "修改专业成功!";
        } else if (areNotEmpty(mCommonRequestBean.taskStart)) {
            return "修改开始时间成功!";
        } else if (areNotEmpty(mCommonRequestBean.taskEnd)) {
            return "修改结束时间成功!";
        } else if (areNotEmpty(mCommonRequestBean.description)) {
            return "修改描述成功!";
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling a result is caught and printed, and no update is sent. One
        // example is a null Intent from a screen that returns none.
        try {
            if (requestCode == 253) {
                String describe = data.getStringExtra(SubjectDescribeActivity.DESCRIBE);
                // An empty description is neither shown nor sent.
                if (areNotEmpty(describe)) {
                    setTVText(describe, taskDescri);
                    mCommonRequestBean = new CommonRequestBean();
                    mCommonRequestBean.description = describe;
                    getRequestLibrary(358);
                }
            } else if (requestCode == 254) {
                if (data != null) {
                    // The selector returns the chosen name under the same key it was opened with,
                    // so type must still hold the value set before the launch.
                    String name = data.getStringExtra(type);
                    if ("major".equals(type) || type.contains("sheetTaskId")) {
                        setTVText(name, taskMajor);
                        mCommonRequestBean = new CommonRequestBean();
                        // The value is read back from the view after it is set, so what is sent
                        // matches what is shown.
                        mCommonRequestBean.majorName = getTvText(taskMajor);
                        // An empty selection updates the view but sends nothing.
                        if (areNotEmpty(mCommonRequestBean.majorName)) {
                            getRequestLibrary(358);
                        }
                    } else if ("部门/分公司".equals(type)) {
                        setTVText(name, tvTaskBelong);
                        mCommonRequestBean = new CommonRequestBean();
                        mCommonRequestBean.departmentName = getTvText(tvTaskBelong);
                        if (areNotEmpty(mCommonRequestBean.departmentName)) {
                            getRequestLibrary(358);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_task_new2;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("编辑任务", "");
        // Without extras no view is filled and id stays 0.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskType = mBundle.getInt("taskType");
            id = mBundle.getLong("id");
            taskId = mBundle.getLong("taskId");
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

            // For taskType 1 the region and design-phase rows and their divider views are hidden.
            // Other types keep them visible.
            if (taskType == 1) {
                rlRegion.setVisibility(View.GONE);
                rlDesignPhase.setVisibility(View.GONE);
                viewRegion.setVisibility(View.GONE);
                viewDesignPhase.setVisibility(View.GONE);
            }
        }
    }
}
