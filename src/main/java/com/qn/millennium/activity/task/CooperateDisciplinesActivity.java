/*
 * Collects the supporting disciplines and the people assigned to each of their roles, as page four
 * of five in a task-creation flow, then passes everything on to ScheduleActivity. Project fields
 * arrive as intent extras and are forwarded untouched; in modify mode an existing list of
 * MajorListBean records is also loaded. Each discipline is one group in an expandable list, backed
 * by parallel lists of titles and single-bean child lists. Each role click remembers its group
 * index in a groupPositionN field and opens a picker for result under its own request code.
 * onActivityResult writes the returned name into that group's bean. Cancelling posts "finishTask"
 * over EventBus, which this activity also receives in order to close itself.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.CooperateDisciplinesAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.bean.task.ProfessionTitleBean;
import com.qn.millennium.utils.EListViewUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's OnGroupExpanded callback so that the adapter can report group expansion
 * back here, where onGroupExpanded collapses every other group.
 */
public class CooperateDisciplinesActivity extends BaseActivity implements CooperateDisciplinesAdapter.OnGroupExpanded {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
@BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.common)
    RelativeLayout common;
    @BindView(R.id.tvFewCents)
    TextView tvFewCents;
    @BindView(R.id.cooperateExpandable)
    ExpandableListView cooperateExpandable;
    @BindView(R.id.tvAddSpecialties)
    TextView tvAddSpecialties;
    @BindView(R.id.btnCooperCancel)
    ImageButton btnCooperCancel;
    @BindView(R.id.btnCooperNext)
    ImageButton btnCooperNext;

    /**
     * dialog is the cancel confirmation and dialog2 the delete confirmation; each show method
     * builds a fresh Dialog every time it runs.
     */
    private Dialog dialog, dialog2;
    /**
     * Kept after initData because msg() reads four more keys (Region, DesignPhase, Contact2,
     * ContactPhone2) straight from it instead of from fields.
     */
    private Bundle mBundle;
    /**
     * These project fields come from the earlier pages and are only copied back into the bundle in
     * msg(); Bundle.getString returns null for a missing key, so the empty defaults hold only when
     * there are no extras at all.
     */
    private String bianhao = "", iso = "", projectName = "", projectMem = "", client = "";
    private String serialNumber = "", worksArea = "", contact = "", foreCost = "", contactPhone = "", surveyStage = "", managementLevel = "";
    private String projectLeader = "", scheme = "", schemePracticable = "", feasibilityStudy = "", feasibilityPracticable = "";
    private String preliminaryDesign = "", preliminaryPracticable = "", constructionDesign = "", constructionPracticable = "", projectProfile = "", keyRequirements = "";
    /**
     * In modify mode this holds the incoming list; msg() replaces it with a new list rebuilt from
     * chidList before sending.
     */
    private ArrayList<MajorListBean> majorListBeanArrayList = new ArrayList<>();
    private CooperateDisciplinesAdapter cooperateDisciplinesAdapter;
    private String schedule = "";
    private boolean isSected;
    /**
     * One index per request code: each records which group's picker is open, so onActivityResult
     * knows which bean to update when that picker returns.
     */
    private int groupPosition1, groupPosition2, groupPosition3, groupPosition4, groupPosition5, groupPosition6, groupPosition7, groupPosition8, groupPosition9, groupPosition10, groupPosition11;
    /**
     * mList holds group titles and chidList holds one single-bean list per group; both are always
     * inserted into and removed from at the same index so they stay aligned.
     */
    private ArrayList<ProfessionTitleBean> mList = new ArrayList<>();
    private ArrayList<ArrayList<MajorListBean>> chidList = new ArrayList<>();
    private String tag = "CooperateDisciplines";
    /**
     * A non-empty value marks modify mode, which loads existing disciplines and forwards schedule
     * and taskId.
     */
    private String modify = "";
    private long taskId, teamId;
    /**
     * Placeholder text meaning "choose discipline"; a leader name equal to it is stored as empty
     * in req1.
     */
    private String choiceProfession = "选择专业";
    /**
     * judge10 to judge20 are the request codes, one per picker, and a result counts only when the
     * result code equals its request code. proCos is the number used for the next discipline
     * title; it starts at 1 to match the single group that initAdapter creates.
     */
    private int judge10 = 10, judge11 = 11, judge12 = 12, judge13 = 13, judge14 = 14, judge15 = 15, judge16 = 16, judge17 = 17, judge18 = 18, judge19 = 19, judge20 = 20, proCos = 1;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // From API 23 on, the layout extends under the status bar and dark status icons are drawn
        // on the white background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return R.layout.activity_cooperate_disciplines;
    }

    @Override
    protected void initValues() {
        rlAddFile.setVisibility(View.GONE);
        tvFewCents.setVisibility(View.VISIBLE);
        // Page indicator showing that this is page 4 of 5.
        tvFewCents.setText("4/5页");
        tvTitle.setText("配合专业及人员");
        try {
            // EventBus throws if the same subscriber is registered twice, so the call is wrapped
            // to keep a repeat registration from crashing the screen.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // When there are no extras, the string fields keep their empty defaults and no discipline
        // groups are built here.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            bianhao = mBundle.getString("bianhao");
            iso = mBundle.getString("ISO");
            projectName = mBundle.getString("projectName");
            projectMem = mBundle.getString("projectMem");
            client = mBundle.getString("client");
            serialNumber = mBundle.getString("serialNumber");
            worksArea = mBundle.getString("worksArea");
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
            projectProfile = mBundle.getString("projectProfile");
            keyRequirements = mBundle.getString("keyRequirements");
            modify = mBundle.getString("modify");
            // Modify mode rebuilds one group per saved MajorListBean; otherwise a single blank
            // discipline is created.
            if (!StringUtils.isEmpty(modify)) {
                taskId = mBundle.getLong("taskId");
                teamId = mBundle.getLong("teamId");
                schedule = mBundle.getString("schedule");
                majorListBeanArrayList = mBundle.getParcelableArrayList("majorListBeanArrayList");
                Logger.i(tag+"majorListBeanArrayList-->"+majorListBeanArrayList);
                Logger.i(tag+"majorListBeanArrayList-->"+JSON.toJSONString(majorListBeanArrayList));
                if (majorListBeanArrayList.size() > 0) {
                    for (int i = 0; i < majorListBeanArrayList.size(); i++) {
                        ProfessionTitleBean childBean = new ProfessionTitleBean();
                        childBean.setTitle("专业0" + (i + 1));
                        // Titles are zero-padded below ten: i=0 gives "专业01", i=8 gives "专业09",
                        // and from i=9 the title is "专业10" with no padding.
                        if (i>=9){
                            childBean.setTitle("专业" + (i + 1));
                        }
                        mList.add(childBean);
                        MajorListBean majorListBean = majorListBeanArrayList.get(i);
                        ArrayList<MajorListBean> majorListBeans = new ArrayList<>();
                        majorListBeans.add(majorListBean);
                        // Each bean gets its own one-element list because every group shows
                        // exactly one child, and the rest of the class always reads index 0.
                        chidList.add(i, majorListBeans);
                    }
                    // Continues numbering from the loaded count: with 3 loaded disciplines, the
                    // next added title becomes "专业04".
                    proCos = majorListBeanArrayList.size();
                    cooperateDisciplinesAdapter = new CooperateDisciplinesAdapter(mList, chidList, CooperateDisciplinesActivity.this);
                    cooperateExpandable.setAdapter(cooperateDisciplinesAdapter);
                    cooperateDisciplinesAdapter.notifyDataSetChanged();
                    cooperateDisciplinesAdapter.setOnGroupExPanded(CooperateDisciplinesActivity.this);      //实现回调(调用dataSetChanged()后再调用)
                    // Opens the first group so its role fields are visible at once.
                    cooperateExpandable.expandGroup(0);
                } else {
                    initAdapter();
                }
            } else {
                initAdapter();
            }
        }
        // Must run after the adapter is created, because every listener it registers is set on
        // cooperateDisciplinesAdapter.
        initListenter();
        initItemSelected();
    }

    /**
     * 初始化一个空的专业
     */
    private void initAdapter() {
        // Creates the blank first group "专业01" with an empty bean, which matches the starting
        // value of proCos.
        ProfessionTitleBean childBean = new ProfessionTitleBean();
        childBean.setTitle("专业01");
        mList.add(childBean);
        MajorListBean contentBean = new MajorListBean();
        ArrayList<MajorListBean> majorListBeans = new ArrayList<>();
        majorListBeans.add(contentBean);
        chidList.add(majorListBeans);
        cooperateDisciplinesAdapter = new CooperateDisciplinesAdapter(mList, chidList, CooperateDisciplinesActivity.this);
        cooperateExpandable.setAdapter(cooperateDisciplinesAdapter);
        cooperateDisciplinesAdapter.notifyDataSetChanged();
        cooperateDisciplinesAdapter.setOnGroupExPanded(CooperateDisciplinesActivity.this);      //实现回调(调用dataSetChanged()后再调用)
        cooperateExpandable.expandGroup(0);
    }

    /**
     * 只保留一个展开的分组
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        // A new helper is created on each expansion; it is given the expanded position and the
        // list view and does the collapsing.
        EListViewUtils eListViewUtils = new EListViewUtils();
        eListViewUtils.expandOnlyOne(groupPosition, cooperateExpandable);
    }

    /**
     * Handles the cancel, next, add-discipline and back controls.
     */
    @OnClick({R.id.btnCooperCancel, R.id.btnCooperNext, R.id.tvAddSpecialties, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCooperCancel:
                showCenterDialog();
                break;
            case R.id.btnCooperNext:
                msg();
                break;
            case R.id.rlback:
                // Hides the soft keyboard before leaving, so it does not stay open over the
                // previous page.
                closeKeyBoard();
                finish();
                break;
            case R.id.tvAddSpecialties:
                // Increments before building the title, so starting from 1 the first added
                // discipline is "专业02"; when proCos goes from 9 to 10, the title switches to the
                // unpadded "专业10".
                proCos++;
                Logger.i(tag+"proCos-->"+proCos);
                ProfessionTitleBean childBean = new ProfessionTitleBean();
                childBean.setTitle("专业0" + proCos);
                if (proCos>=judge10){
                    childBean.setTitle("专业" + proCos);
                }
                // New disciplines go to index 0 of both lists, so the newest appears on top and
                // every existing group's index shifts up by one.
                mList.add(0,childBean);
                MajorListBean contentBean = new MajorListBean();
                ArrayList<MajorListBean> majorListBeans = new ArrayList<>();
                majorListBeans.add(contentBean);
                chidList.add(0, majorListBeans);
                Logger.i(tag + "isSected-->" + isSected);
                // Refreshes the list and opens the newly inserted top group.
                cooperateDisciplinesAdapter.notifyDataSetChanged();
                cooperateExpandable.expandGroup(0);
                // Registers the role callbacks again, then re-runs initListenter, which now sees
                // more than one group and enables long-press delete.
                initItemSelected();
                isSected = false;
                initListenter();
                break;
        }
    }

    /**
     * 点击下一步
     */
    private void msg() {
        // Builds the bundle for ScheduleActivity from the same keys this page received, so the
        // earlier pages' data travels forward.
        Bundle bundle = new Bundle();
        bundle.putString("bianhao", bianhao);
        bundle.putString("ISO", iso);
        bundle.putString("projectName", projectName);
        bundle.putString("projectMem", projectMem);
        bundle.putString("client", client);
        bundle.putString("contact", contact);
        bundle.putString("foreCost", foreCost);
        bundle.putString("serialNumber", serialNumber);
        bundle.putString("worksArea", worksArea);
        bundle.putString("contactPhone", contactPhone);
        bundle.putString("surveyStage", surveyStage);
        bundle.putString("managementLevel", managementLevel);
        bundle.putString("projectLeader", projectLeader);
        bundle.putString("scheme", scheme);
        bundle.putString("schemePracticable", schemePracticable);
        bundle.putString("feasibilityStudy", feasibilityStudy);
        bundle.putString("feasibilityPracticable", feasibilityPracticable);
        bundle.putString("preliminaryDesign", preliminaryDesign);
        bundle.putString("preliminaryPracticable", preliminaryPracticable);
        bundle.putString("constructionDesign", constructionDesign);
        bundle.putString("constructionPracticable", constructionPracticable);
        bundle.putString("projectProfile", projectProfile);
        bundle.putString("keyRequirements", keyRequirements);
        // These four values are never stored in fields; they are read from the incoming bundle at
        // the moment Next is pressed.
        bundle.putString("Region", mBundle.getString("Region"));
        bundle.putString("DesignPhase", mBundle.getString("DesignPhase"));
        bundle.putString("Contact2", mBundle.getString("Contact2"));
        bundle.putString("ContactPhone2", mBundle.getString("ContactPhone2"));

        // Flattens the groups back into one list by taking the single bean from each group, in
        // display order, newest-added first.
        majorListBeanArrayList = new ArrayList<>();
        Logger.i(tag + "chidList-->" + chidList.size());
        for (int i = 0; i < chidList.size(); i++) {
            ArrayList<MajorListBean> majorListBeans = chidList.get(i);
            MajorListBean majorListBean = majorListBeans.get(0);
            majorListBeanArrayList.add(majorListBean);
        }

        bundle.putParcelableArrayList("majorListBeanArrayList", majorListBeanArrayList);
        // In modify mode, modify, schedule and taskId are also forwarded.
        if (!StringUtils.isEmpty(modify)) {
            bundle.putString("modify", modify);
            bundle.putString("schedule", schedule);
            bundle.putLong("taskId", taskId);
        }
        openActivity(ScheduleActivity.class, bundle, false);
    }

    /**
     * 多于一个专业时长按可删除
     */
    private void initListenter() {
        // Long-press deletion is offered only while more than one discipline exists. Otherwise a
        // listener that does nothing replaces the earlier one, so the last remaining group cannot
        // be removed.
        Logger.i(tag + "mList-->" + mList.size());
        if (mList.size() > 1) {
            cooperateExpandable.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Converts the flat list position into a packed position and takes its group,
                    // so a long press on either a header or its child targets the same discipline.
                    // Returning false leaves the event unconsumed.
                    int groupPos = ExpandableListView.getPackedPositionGroup(cooperateExpandable.getExpandableListPosition(position));
                    String title = mList.get(groupPos).getTitle();
                    showCenterDialog2(groupPos, title);
                    return false;
                }
            });
        } else {
            cooperateExpandable.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    return false;
                }
            });
        }
    }

    /**
     * 初始化item选择器
     */
    private void initItemSelected() {
        // Registers a callback for each of the eleven clickable fields on the adapter: discipline,
        // leader, and nine other roles.
        initSpecializedListener();
        initLeaderListener();
        initCollectionListener();
        xieTiao();
        initReporterListener();
        initTextWriterListener();
        initDraftsmanListener();
        initProofreaderListener();
        shenHe();
        shenDing();
        initDesignChangeListener();
    }

    /**
     * 专业selected监听器
     */
    private void initSpecializedListener() {
        // Picking a discipline records the group and opens ChoiceProfessionActivity under request
        // code 10; the chosen name returns as "majName" and is handled in req1.
        cooperateDisciplinesAdapter.setOnItemSpecializedListener(new CooperateDisciplinesAdapter.OnItemSpecializedListener() {
            @Override
            public void onItemClick(int position, TextView tvMajor) {
                groupPosition1 = position;
                Bundle bundle = new Bundle();
                bundle.putString("beStatus", "create");
                bundle.putString("modify", modify);
                bundle.putLong("teamId", teamId);
                bundle.putInt("taskOrder", 2);
                openActivityForResult(ChoiceProfessionActivity.class, judge10, bundle);
            }
        });
    }

    /**
     * 专业负责人监听器
     */
    private void initLeaderListener() {
        cooperateDisciplinesAdapter.setOnItemDisciplineListener(new CooperateDisciplinesAdapter.OnItemDisciplineListener() {
            @Override
            public void onItemDisciplineClick(int position, String majorName, String approver) {
                // Role pickers require a discipline first, because the chosen discipline name is
                // sent to the picker as "majorName".
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Stored before launching, because the result arrives asynchronously and
                    // carries no group index of its own.
                    groupPosition2 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "专业负责人");
                    // The leader picker also receives the project leader and this discipline's
                    // current approver.
                    bundle.putString("projectLeader", projectLeader);
                    bundle.putString("approver", approver);
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge11, bundle);
                }
            }
        });
    }

    /**
     * 前期调查监听器
     */
    private void initCollectionListener() {
        cooperateDisciplinesAdapter.setOnItemCollectionListener(new CooperateDisciplinesAdapter.OnItemCollectionListener() {
            @Override
            public void onItemCollectionClick(int position, String majorName) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Data-collection picker; its result returns under "collectionName" with
                    // request code 12.
                    groupPosition3 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "前期调查收集资料");
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge12, bundle);
                }
            }
        });
    }

    /**
     * 协调监听器
     */
    private void xieTiao() {
        cooperateDisciplinesAdapter.setOnItemCoordinatorListener(new CooperateDisciplinesAdapter.OnItemCoordinatorListener() {
            @Override
            public void onItemCoordinatorClick(int position, String majorName) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Coordination picker; its result returns under "coordinationName" with
                    // request code 13.
                    groupPosition4 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "甲方协调方案确定");
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge13, bundle);
                }
            }
        });
    }

    /**
     * 汇报监听器
     */
    private void initReporterListener() {
        cooperateDisciplinesAdapter.setOnItemReporterListener(new CooperateDisciplinesAdapter.OnItemReporterListener() {
            @Override
            public void onItemReporterClick(int position, String majorName) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Review-report picker; its result returns under "reporterName" with request
                    // code 14.
                    groupPosition5 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "评审汇报");
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge14, bundle);
                }
            }
        });
    }

    /**
     * 文本撰写Listener
     */
    private void initTextWriterListener() {
        cooperateDisciplinesAdapter.setOnItemTextWriterListener(new CooperateDisciplinesAdapter.OnItemTextWriterListener() {
            @Override
            public void onItemTextWriterClick(int position, String majorName) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Text-writing picker; its result returns under "textWriterName" with request
                    // code 15.
                    groupPosition6 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "文本撰写");
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge15, bundle);
                }
            }
        });
    }

    /**
     * 制图Listener
     */
    private void initDraftsmanListener() {
        cooperateDisciplinesAdapter.setOnItemDraftsmanListener(new CooperateDisciplinesAdapter.OnItemDraftsmanListener() {
            @Override
            public void onItemDraftsmanClick(int position, String majorName, String proofreader, String reviewer, String approver) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // The drafting picker also receives this discipline's proofreader, reviewer
                    // and approver, so all of its sign-off roles are sent together.
                    groupPosition7 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "设计制图");
                    bundle.putString("proofreader", proofreader);
                    bundle.putString("reviewer", reviewer);
                    bundle.putString("approver", approver);
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge16, bundle);
                }
            }
        });
    }

    /**
     * 校对Listener
     */
    private void initProofreaderListener() {
        cooperateDisciplinesAdapter.setOnItemProofreaderListener(new CooperateDisciplinesAdapter.OnItemProofreaderListener() {
            @Override
            public void onItemProofreaderClick(int position, String majorName, String draftsman, String reviewer, String approver) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // The proofreading picker receives the draftsman, reviewer and approver of the
                    // same discipline.
                    groupPosition8 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "校对");
                    bundle.putString("draftsman", draftsman);
                    bundle.putString("reviewer", reviewer);
                    bundle.putString("approver", approver);
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge17, bundle);
                }
            }
        });
    }

    /**
     * 审核Listener
     */
    private void shenHe() {
        cooperateDisciplinesAdapter.setOnItemReviewerListener(new CooperateDisciplinesAdapter.OnItemReviewerListener() {
            @Override
            public void onItemReviewerClick(int position, String majorName, String proofreader, String draftsman, String approver) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // The review picker receives the proofreader, draftsman and approver of the
                    // same discipline.
                    groupPosition9 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "审核");
                    bundle.putString("proofreader", proofreader);
                    bundle.putString("draftsman", draftsman);
                    bundle.putString("approver", approver);
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge18, bundle);
                }
            }
        });
    }

    /**
     * 审定Listener
     */
    private void shenDing() {
        cooperateDisciplinesAdapter.setOnItemApproverListener(new CooperateDisciplinesAdapter.OnItemApproverListener() {
            @Override
            public void onItemApproverClick(int position, String majorName, String majorLeader, String draftsman, String proofreader, String reviewer) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // The approval picker receives the project leader plus this discipline's
                    // leader, draftsman, proofreader and reviewer.
                    groupPosition10 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("projectLeader", projectLeader);
                    bundle.putString("selected", "审定");
                    bundle.putString("majorLeader", majorLeader);
                    bundle.putString("draftsman", draftsman);
                    bundle.putString("proofreader", proofreader);
                    bundle.putString("reviewer", reviewer);
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge19, bundle);
                }
            }
        });
    }

    /**
     * 施工配合变更设计Listener
     */
    private void initDesignChangeListener() {
        cooperateDisciplinesAdapter.setOnItemDesignChangeListener(new CooperateDisciplinesAdapter.OnItemDesignChangeListener() {
            @Override
            public void onItemDesignChangeClick(int position, String majorName) {
                if (StringUtils.isEmpty(majorName)) {
                    showToast2("请先选择专业");
                } else {
                    // Construction design-change picker; its result returns under
                    // "designChangeName" with request code 20.
                    groupPosition11 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("majorName", majorName);
                    bundle.putString("selected", "施工配合变更设计");
                    bundle.putString("modify", modify);
                    bundle.putLong("teamId", teamId);
                    openActivityForResult(ChoiceActivity.class, judge20, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10 and 11 are handled in req1, and the remaining codes below. A branch runs only
        // when the result code equals the request code, so a result such as RESULT_CANCELED (0)
        // changes nothing.
        req1(requestCode, resultCode, data);
        if (requestCode == judge12 && resultCode == judge12) {
            //前期调查
            String collectionName = data.getStringExtra("collectionName");
            // Writes the returned name into the bean of the group saved when this picker was
            // opened, then refreshes the list.
            chidList.get(groupPosition3).get(0).setDataCollector(collectionName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge13 && resultCode == judge13) {
            //协调方案
            String coordinationName = data.getStringExtra("coordinationName");
            chidList.get(groupPosition4).get(0).setCoordinator(coordinationName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge14 && resultCode == judge14) {
            //评审汇报
            String reporterName = data.getStringExtra("reporterName");
            chidList.get(groupPosition5).get(0).setReporter(reporterName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge15 && resultCode == judge15) {
            //文本撰写
            String textWriterName = data.getStringExtra("textWriterName");
            chidList.get(groupPosition6).get(0).setTextWriter(textWriterName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge16 && resultCode == judge16) {
            //制图
            String draftsmanName = data.getStringExtra("draftsmanName");
            chidList.get(groupPosition7).get(0).setDraftsman(draftsmanName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge17 && resultCode == judge17) {
            //校对
            String proofreaderName = data.getStringExtra("proofreaderName");
            chidList.get(groupPosition8).get(0).setProofreader(proofreaderName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge18 && resultCode == judge18) {
            //审核
            String reviewerName = data.getStringExtra("reviewerName");
            chidList.get(groupPosition9).get(0).setReviewer(reviewerName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge19 && resultCode == judge19) {
            //审定
            String approverName = data.getStringExtra("approverName");
            chidList.get(groupPosition10).get(0).setApprover(approverName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge20 && resultCode == judge20) {
            //施工配合变更设计
            String designChangeName = data.getStringExtra("designChangeName");
            chidList.get(groupPosition11).get(0).setDesignChange(designChangeName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the discipline picker (code 10) and the leader picker (code 11).
     */
    private void req1(int requestCode, int resultCode, Intent data) {
        if (requestCode == judge10 && resultCode == judge10) {
            String majorName = data.getStringExtra("majName");
            Logger.i(tag + "groupPosition1--》" + groupPosition1);
            // After a new discipline is chosen, every role name in that group is reset to empty,
            // so no names stay attached to a different discipline.
            chidList.get(groupPosition1).get(0).setMajorName(majorName);
            chidList.get(groupPosition1).get(0).setMajorLeader("");
            chidList.get(groupPosition1).get(0).setDataCollector("");
            chidList.get(groupPosition1).get(0).setCoordinator("");
            chidList.get(groupPosition1).get(0).setReporter("");
            chidList.get(groupPosition1).get(0).setTextWriter("");
            chidList.get(groupPosition1).get(0).setDraftsman("");
            chidList.get(groupPosition1).get(0).setProofreader("");
            chidList.get(groupPosition1).get(0).setDraftsman("");
            chidList.get(groupPosition1).get(0).setReviewer("");
            chidList.get(groupPosition1).get(0).setApprover("");
            chidList.get(groupPosition1).get(0).setDesignChange("");
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
        if (requestCode == judge11 && resultCode == judge11) {
            //专业负责人
            String leaderName = data.getStringExtra("leaderName");
            // If the picker returns the placeholder text instead of a person, the leader is stored
            // as empty.
            if (!StringUtils.isEmpty(leaderName) && leaderName.equals(choiceProfession)) {
                leaderName = "";
            }
            chidList.get(groupPosition2).get(0).setMajorLeader(leaderName);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消dialog
     */
    private void showCenterDialog() {
        // Confirming cancel posts "finishTask" through MessageUtils; this activity's
        // messageEventBus receives it and finishes, while "return to edit" only dismisses.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final TextView btnConfirmCance = (TextView) view.findViewById(R.id.btnConfirmCance);
        final TextView btnReturnEditor = (TextView) view.findViewById(R.id.btnReturnEditor);
        btnConfirmCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MessageUtils.sendEventBusMsg("finishTask");
            }
        });
        btnReturnEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除-显示dialog
     */
    private void showCenterDialog2(final int position, String btnCancel) {
        dialog2 = new Dialog(this, R.style.DialogTheme);
        // Reuses the cancel layout for deletion and swaps the labels: the first button now reads
        // cancel and only dismisses, and the second reads delete.
        final View view = View.inflate(this, R.layout.dialog_cancel, null);
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog2.show();
        TextView tvDele = (TextView) view.findViewById(R.id.tvDele);
        // The prompt names the group by its title, for example "确定删除专业02吗？".
        tvDele.setText("确定删除" + btnCancel + "吗？");
        final TextView btnConfirmCance = (TextView) view.findViewById(R.id.btnConfirmCance);
        final TextView btnReturnEditor = (TextView) view.findViewById(R.id.btnReturnEditor);
        btnConfirmCance.setText("取消");
        btnReturnEditor.setText("删除");
        btnConfirmCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        btnReturnEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the same index from both lists to keep titles and beans aligned, then
                // re-runs initListenter so that deletion is switched off once one group remains.
                mList.remove(position);
                chidList.remove(position);
                cooperateDisciplinesAdapter.notifyDataSetChanged();
                dialog2.dismiss();
                initListenter();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Matches the registration in initValues, so EventBus no longer delivers messages to
            // the destroyed activity.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent msgContent) {
        // Only "finishTask" is acted on; any other message type is ignored.
        if ("finishTask".equals(msgContent.msgType)) {
            finish();
        }
    }
}
