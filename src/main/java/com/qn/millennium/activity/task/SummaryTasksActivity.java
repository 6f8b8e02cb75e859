/*
 * Handles the third of five pages for starting a task, where the user enters a project overview
 * and key requirements. initData copies the incoming Intent extras into fields, and in modify mode
 * also restores the task and team ids, the prefilled texts, the discipline list and the schedule.
 * Focus listeners switch each text box between an editable state with a green border and a
 * read-only, ellipsized state with a grey border. "Next" bundles every received value plus the two
 * texts and opens CooperateDisciplinesActivity. Confirming the cancel dialog posts "finishTask" on
 * the default EventBus, which this activity's own subscriber answers by finishing; it registers in
 * initValues and unregisters in onDestroy.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @func : 用来开始任务的第三页面：任务摘要
 */
public class SummaryTasksActivity extends BaseActivity {
    /**
     * Kept as a field so the dialog buttons' listeners can dismiss it; each tap on cancel replaces
     * it with a new dialog.
     */
    private android.app.Dialog dialog;
    @BindView(R.id.common)
    RelativeLayout common;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.tvFewCents)
    TextView tvFewCents;
    @BindView(R.id.btnSummaryNext)
    ImageButton btnSummaryNext;
    @BindView(R.id.btnSummaryCancel)
    ImageButton btnSummaryCancel;
    @BindView(R.id.etProjectProfile)
    EditText etProjectProfile;
    @BindView(R.id.etKeyRequirements)
    EditText etKeyRequirements;
    @BindView(R.id.rlOverviewProject)
    RelativeLayout rlOverviewProject;
    @BindView(R.id.rlKeyRequirements)
    RelativeLayout rlKeyRequirements;
    /**
     * Extras of the launching Intent. They are kept because msg() copies Region, DesignPhase,
     * Contact2 and ContactPhone2 straight from here, as those keys have no fields of their own.
     */
    private Bundle mBundle;
    //项目编号
    private String bianhao = "";
    //国家地区
    private String iso = "";
    //项目名称
    private String projectName = "";
    //项目成员
    private String projectMem = "";
    //业主名称
    private String client = "";
    //工号
    private String serialNumber = "";
    //工点
    private String worksArea = "";
    //联系人
    private String contact = "";
    //概算
    private String foreCost = "";
    //联系人电话
    private String contactPhone = "";
    //勘测阶段
    private String surveyStage = "";
    //经营层级
    private String managementLevel = "";
    //项目牵头
    private String projectLeader = "";
    //方案
    private String scheme = "";
    //方案是否可行
    private String schemePracticable = "";
    //可行性研究
    private String feasibilityStudy = "";
    //可行性研究是否可行
    private String feasibilityPracticable = "";
    //初步设计
    private String preliminaryDesign = "";
    //初步设计是否可行
    private String preliminaryPracticable = "";
    //施工图设计
    private String constructionDesign = "";
    //施工设计是否可行
    private String constructionPracticable = "";
    //项目概述
    private String projectProfile = "";
    //关键要求
    private String keyRequirements = "";
    /**
     * Read from the extras only when modify is non-empty, and forwarded only when modify equals
     * judgeModify; otherwise it stays 0.
     */
    private long taskId;
    private long teamId;
    //专业
    private ArrayList<MajorListBean> majorListBeanArrayList = new ArrayList<>();
    // 工期
    private String schedule = "";
    //修改任务标志
    private String modify = "";
    //跳转标志
    private String judgeModify = "modify";

    /**
     * Besides returning the layout, this makes the status bar white. On API 23 and up it also lays
     * content under the status bar and asks for dark status icons, since the light-status-bar flag
     * only exists from that level.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_summary_tasks;
    }

    /**
     * 初始化界面的数据
     */
    @Override
    protected void initValues() {
        // The add-file entry is hidden on this page, and the counter reads page 3 of 5.
        rlAddFile.setVisibility(View.GONE);
        tvFewCents.setVisibility(View.VISIBLE);
        tvFewCents.setText("3/5页");
        tvTitle.setText("任务摘要");
        //概述项目
        overviewProject();
        //关键要求
        requirements();

        //注册EventBus
        try {
            // EventBus throws if the same object is registered twice, so a failure is printed
            // rather than crashing the page.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 概述项目
     * 获取焦点和失去取焦点
     **/
    private void overviewProject() {
        // Gaining focus unlocks typing and the full text; losing it locks the field again and
        // truncates it.
        etProjectProfile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rEditable(etProjectProfile, rlOverviewProject);
                } else {
                    rNonEditable(etProjectProfile, rlOverviewProject);
                }
            }
        });
    }

    /**
     * 关键要求
     * 获取焦点和失去取焦点
     **/
    private void requirements() {
        etKeyRequirements.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rEditable(etKeyRequirements, rlKeyRequirements);
                } else {
                    rNonEditable(etKeyRequirements, rlKeyRequirements);
                }
            }
        });
    }

    /**
     * Installs a plain key listener without auto-capitalization or autotext so typing works again,
     * and clears ellipsizing so the whole text shows while editing.
     */
    private void rEditable(EditText et, RelativeLayout rl) {
        et.setEllipsize(null);
        et.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
        rl.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_green));
    }

    /**
     * With no key listener the field keeps its text but takes no typed input. END ellipsizing
     * shortens long text with a trailing ellipsis, and the grey border marks the read-only state.
     */
    private void rNonEditable(EditText et, RelativeLayout rl) {
        et.setKeyListener(null);
        et.setEllipsize(TextUtils.TruncateAt.END);
        rl.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_grey));
    }

    @Override
    protected void initData() {
        // Bundle.getString returns null for a missing key and overwrites the "" defaults, so any
        // of these fields may be null and is then forwarded as null by msg().
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            bianhao = mBundle.getString("bianhao");
            iso = mBundle.getString("ISO");
            projectName = mBundle.getString("projectName");
            projectMem = mBundle.getString("projectMem");
            client = mBundle.getString("client");
            serialNumber = mBundle.getString("serialNumber");
            worksArea = mBundle.getString("worksArea");
            contact = mBundle.getString("contact");
            foreCost = mBundle.getString("foreCost");
            contactPhone = mBundle.getString("contactPhone");
            surveyStage = mBundle.getString("surveyStage");
            managementLevel = mBundle.getString("managementLevel");
            projectLeader = mBundle.getString("projectLeader");
            scheme = mBundle.getString("scheme");
            schemePracticable = mBundle.getString("schemePracticable");
            feasibilityStudy = mBundle.getString("feasibilityStudy");
            feasibilityPracticable = mBundle.getString("feasibilityPracticable");
            preliminaryDesign = mBundle.getString("preliminaryDesign");
            preliminaryPracticable = mBundle.getString("preliminaryPracticable");
            constructionDesign = mBundle.getString("constructionDesign");
            constructionPracticable = mBundle.getString("constructionPracticable");
            modify = mBundle.getString("modify");
            // Any non-empty modify value restores the edit-mode data here. msg() forwards it only
            // when modify is exactly "modify"; for example, "x" restores the texts but sends no
            // taskId onward.
            if (!StringUtils.isEmpty(modify)) {
                taskId = mBundle.getLong("taskId");
                teamId = mBundle.getLong("teamId");
                projectProfile = mBundle.getString("projectProfile");
                etProjectProfile.setText(projectProfile);
                keyRequirements = mBundle.getString("keyRequirements");
                etKeyRequirements.setText(keyRequirements);
                // Returns null when the key is absent, which replaces the initial empty list.
                majorListBeanArrayList = mBundle.getParcelableArrayList("majorListBeanArrayList");
                schedule = mBundle.getString("schedule");
            }
        }
    }

    /**
     * Back closes the soft keyboard before finishing, next forwards the data, and cancel asks for
     * confirmation first.
     */
    @OnClick({R.id.rlback, R.id.btnSummaryCancel, R.id.btnSummaryNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback://返回
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.btnSummaryNext://下一步
                msg();
                break;
            case R.id.btnSummaryCancel:// 取消
                showCenterDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 取消
     */
    private void showCenterDialog() {
        // A new dialog is built on every cancel tap; the listeners below are attached after
        // show(), before any tap can reach them.
        dialog = new android.app.Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Full screen width, with height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹窗的宽高。
        dialog.show();

        TextView btnConfirmCance = (TextView) view.findViewById(R.id.btnConfirmCance);//确认取消
        TextView btnReturnEditor = (TextView) view.findViewById(R.id.btnReturnEditor);//返回编辑

        btnConfirmCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the message is sent, because the subscriber below
                // finishes this activity and the dialog should not be left on a closing window.
                dialog.dismiss();
                MessageUtils.sendEventBusMsg("finishTask");
            }
        });

        btnReturnEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 传递数据
     */
    private void msg() {
        // The texts are read at tap time, so whatever is in the boxes counts, even if focus never
        // left them.
        projectProfile = etProjectProfile.getText().toString();
        keyRequirements = etKeyRequirements.getText().toString();
        // This local Bundle shadows the field; this.mBundle below refers to the incoming extras.
        Bundle mBundle = new Bundle();
        mBundle.putString("bianhao", bianhao);
        mBundle.putString("ISO", iso);
        mBundle.putString("projectName", projectName);
        mBundle.putString("projectMem", projectMem);
        mBundle.putString("client", client);
        mBundle.putString("contact", contact);
        mBundle.putString("foreCost", foreCost);
        mBundle.putString("serialNumber", serialNumber);
        mBundle.putString("worksArea", worksArea);

        mBundle.putString("contactPhone", contactPhone);
        mBundle.putString("surveyStage", surveyStage);
        mBundle.putString("managementLevel", managementLevel);
        mBundle.putString("projectLeader", projectLeader);
        mBundle.putString("scheme", scheme);
        mBundle.putString("schemePracticable", schemePracticable);
        mBundle.putString("feasibilityStudy", feasibilityStudy);
        mBundle.putString("feasibilityPracticable", feasibilityPracticable);
        mBundle.putString("preliminaryDesign", preliminaryDesign);
        mBundle.putString("preliminaryPracticable", preliminaryPracticable);
        mBundle.putString("constructionDesign", constructionDesign);
        mBundle.putString("constructionPracticable", constructionPracticable);
        mBundle.putString("projectProfile", projectProfile);
        mBundle.putString("keyRequirements", keyRequirements);

        // These four values are passed through unchanged from the previous page without being
        // stored.
        mBundle.putString("Region", this.mBundle.getString("Region"));
        mBundle.putString("DesignPhase", this.mBundle.getString("DesignPhase"));
        mBundle.putString("Contact2", this.mBundle.getString("Contact2"));
        mBundle.putString("ContactPhone2", this.mBundle.getString("ContactPhone2"));
        // Edit-mode data only travels onward when the page was opened for modifying a task.
        if (!StringUtils.isEmpty(modify) && modify.equals(judgeModify)) {
            //修改任务时一并传递
            mBundle.putParcelableArrayList("majorListBeanArrayList", majorListBeanArrayList);
            mBundle.putString("modify", modify);
            mBundle.putString("schedule", schedule);
            mBundle.putLong("taskId", taskId);
            mBundle.putLong("teamId", teamId);
        }
        openActivity(CooperateDisciplinesActivity.class, mBundle, false);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from initValues so EventBus no longer holds this activity after
        // it is destroyed.
        super.onDestroy();
        //取消注册EventBus
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在主线程接收EventBus消息，收到 finishTask 时关闭页面
     *
     * @param msg 接收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent msg) {
        // Comparing from the constant side keeps a null msgType from throwing; any other message
        // type is ignored.
        if ("finishTask".equals(msg.msgType)) {
            finish();
        }

    }
}
