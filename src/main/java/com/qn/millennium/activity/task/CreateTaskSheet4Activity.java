/*
 * Edits the cooperating disciplines and their staff for a task sheet, on page 4 of 5 of a wizard.
 * The sheet arrives as JSON in the "createTaskSheetBean" extra. Its major list is split into two
 * index-aligned lists, group titles and one-bean child groups, which an expandable list shows.
 * Each field tap opens a picker, and the result, returned under request code 252, is written back
 * into the child list. Before moving to page 3 or page 5, checkParam copies the child list into
 * the sheet, and removeEmpty drops blank entries and restores the stored order.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.adapter.CooperateDisciplinesAdapter;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.bean.task.ProfessionTitleBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.EListViewUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

public class CreateTaskSheet4Activity extends BaseCreateTaskSheetActivity {
    @BindView(R.id.cooperateExpandable)
    ExpandableListView cooperateExpandable; //配合专业人员展示
    private CooperateDisciplinesAdapter cooperateDisciplinesAdapter;
    private Dialog dialog2;//确定删除弹框

    /**
     * Holds the whole sheet passed between pages. Its major list is rebuilt from chidList by
     * checkParam, so it reflects added, deleted or replaced groups only after that call.
     */
    private TaskSheetResultBean taskSheetResultBean = new TaskSheetResultBean();

    // 组名的数据源
    private ArrayList<ProfessionTitleBean> mList = new ArrayList<>();
    // 二级列表数据源
    private ArrayList<ArrayList<MajorListBean>> chidList = new ArrayList<>();
    /**
     * Group index and field label of the picker last opened. Both must survive until
     * onActivityResult, which uses the label as the switch key and as the name of the extra the
     * result is read from.
     */
    private int selectGroupPosition;
    private String type;
    private long teamId;
    private String modify = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasksheet4;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("配合专业及人员","4/5页");
        //接收数据
      Bundle bundle=getIntent().getExtras();
        // Without extras, or with an empty string, resetData never runs, so no group exists. The
        // adapter is then first created when a group is added through tvAddSpecialties.
        if(bundle!=null){
            String s=bundle.getString("createTaskSheetBean");
            if(areNotEmpty(s)){
                taskSheetResultBean=JSONObject.parseObject(s,TaskSheetResultBean.class);
                // If parsing yields null, a fresh bean is kept so later calls on the sheet do not
                // start from null.
                if (taskSheetResultBean != null) {
                    resetData();
                }else{
                    taskSheetResultBean=new TaskSheetResultBean();
                }
            }
        }
    }

    /**
     * Builds the display lists from the sheet. The stored list is reversed so the newest major
     * sits at the top, and each group is titled with its position in the stored order: for stored
     * [A, B, C] the groups read 专业03 C, 专业02 B, 专业01 A. Every group holds exactly one
     * MajorListBean, which checkParam and onActivityResult depend on.
     */
    public void resetData(){
        teamId = taskSheetResultBean.getTeamId();
        modify = taskSheetResultBean.getModify();
        if(areNotEmptyList(taskSheetResultBean.getMajorList())){
            ArrayList<MajorListBean> temp = new ArrayList<>();
            temp.addAll(taskSheetResultBean.getMajorList());
            taskSheetResultBean.getMajorList().clear();
            for(int i = temp.size() - 1; i > -1; i --){
                taskSheetResultBean.getMajorList().add(temp.get(i));//倒序
            }
            for(int i = 0; i < taskSheetResultBean.getMajorList().size(); i ++){
                // result runs from size down to 1, and values up to 9 get a leading zero, so 3
                // gives 专业03 and 12 gives 专业12.
                int result = taskSheetResultBean.getMajorList().size() - i;
                //1.初始化组名的数据源
                ProfessionTitleBean professionTitleBean = new ProfessionTitleBean();
                professionTitleBean.setTitle("专业0" + result);
                if(result > 9){
                    professionTitleBean.setTitle("专业" + result);
                }
                mList.add(professionTitleBean);
                //2.添加二级列表数据
                MajorListBean majorListBean = taskSheetResultBean.getMajorList().get(i);
                ArrayList<MajorListBean> groupItem = new ArrayList<>();
                groupItem.add(majorListBean);
                chidList.add(groupItem);
            }
        }else{
            //1.初始化组名的数据源
            ProfessionTitleBean professionTitleBean = new ProfessionTitleBean();
            professionTitleBean.setTitle("专业01");
            mList.add(professionTitleBean);
            //2.添加二级列表数据
            MajorListBean majorListBean = new MajorListBean();
            ArrayList<MajorListBean> groupItem = new ArrayList<>();
            groupItem.add(majorListBean);
            chidList.add(groupItem);
        }
        initAdapter();
    }
    /**
     * The first call creates the adapter, attaches it and registers every listener once. Later
     * calls, after an add or a delete, only refresh the view and reopen group 0, which is where a
     * newly added group is inserted.
     */
    private void initAdapter(){
        if(cooperateDisciplinesAdapter != null){
            cooperateDisciplinesAdapter.notifyDataSetChanged();
            cooperateExpandable.expandGroup(0);//展开第一组
        }else{
            cooperateDisciplinesAdapter = new CooperateDisciplinesAdapter(mList,chidList,mActivity);
            //3.设置Adapter适配器
            cooperateExpandable.setAdapter(cooperateDisciplinesAdapter);
            cooperateDisciplinesAdapter.notifyDataSetChanged();
            //设置自动展开一个
            cooperateDisciplinesAdapter.setOnGroupExPanded(new CooperateDisciplinesAdapter.OnGroupExpanded() {
                @Override
                public void onGroupExpanded(int groupPosition) {
                    //创建一个展开一个自动关闭其他的工具类的实例
                    EListViewUtils eListViewUtils =new EListViewUtils();
                    //调用eListViewUtils.expandOnlyOne方法
                    eListViewUtils.expandOnlyOne(groupPosition, cooperateExpandable);
                }
            });
            cooperateExpandable.expandGroup(0);//展开第一组
            cooperateExpandable.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // A long press deletes only while more than one group exists, so at least
                        // one group is always kept. The list position is mapped to its group index,
                        // so expanded child rows above it are taken into account.
                        if(mList.size() > 1){
                            loge(position);
                            int groupPos = ExpandableListView.getPackedPositionGroup(
                                    cooperateExpandable.getExpandableListPosition(position));
                            String area = mList.get(groupPos).getTitle();
                            //提示
                            showCenterDialog2(groupPos,area);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true marks the long press as consumed, even when nothing was
                    // deleted because only one group remains.
                    return true;
                }
            });
            initItemSelected();
        }
    }
    /*
     *确定删除弹框
     */
    private void showCenterDialog2(int pos,String str) {
        // Asks to confirm deleting group pos, shown by its title str. The sheet's own major list
        // is not touched here; it changes only on the next checkParam.
        dialog2 = new Dialog(this, R.style.DialogTheme);
        // inflate一个View作为一个布局
        View view = View.inflate(this, R.layout.dialog_cancel, null);
        // 将自定义布局设置给Dialog
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog2.show();
        TextView tvDele = (TextView) view.findViewById(R.id.tvDele);
        tvDele.setText("确定删除"+str+"吗？");
        // The view found by btnConfirmCance is labelled cancel and the one found by
        // btnReturnEditor is labelled delete. The texts and listeners set below, not the ids,
        // decide what each button does.
        TextView mBtnReturnEditor = (TextView) view.findViewById(R.id.btnConfirmCance);
        TextView mBtnConfirmCance = (TextView) view.findViewById(R.id.btnReturnEditor);
        mBtnReturnEditor.setText("取消");
        mBtnConfirmCance.setText("删除");
        //取消
        mBtnReturnEditor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        // 确认删除
        mBtnConfirmCance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the same index from both lists keeps titles and child groups aligned.
                // The remaining titles keep their text, so after deleting 专业02 of three groups the
                // list reads 专业03 and 专业01.
                mList.remove(pos);
                chidList.remove(pos);
                initAdapter();
                dialog2.dismiss();
            }
        });
    }
    @Override
    public void doTitleLeftListener() {
        // Syncs and prunes before leaving. onBackPressed then syncs again from chidList and prunes
        // once more, so the sheet sent back has been through exactly one prune and reversal.
        if(checkParam()){
            removeEmpty();
            onBackPressed();
        }
    }
    /**
     * Drops majors whose eleven fields are all empty. It then reverses the rest back to stored
     * order, oldest first, undoing the reversal made in resetData. An empty result is stored as
     * null rather than as an empty list.
     */
    private void removeEmpty(){
        if(areNotEmptyList(taskSheetResultBean.getMajorList())){
            for(int i = 0; i < taskSheetResultBean.getMajorList().size(); i ++){
                if(CommonUtils.areAllEmpty(taskSheetResultBean.getMajorList().get(i).getMajorName(),//专业
                        taskSheetResultBean.getMajorList().get(i).getMajorLeader(),//专业负责人
                        taskSheetResultBean.getMajorList().get(i).getDataCollector(),//前期调查收集资料
                        taskSheetResultBean.getMajorList().get(i).getCoordinator(),//甲方协调方案确定
                        taskSheetResultBean.getMajorList().get(i).getReporter(),//评审汇报
                        taskSheetResultBean.getMajorList().get(i).getTextWriter(),//文本撰写
                        taskSheetResultBean.getMajorList().get(i).getDraftsman(),//设计制图
                        taskSheetResultBean.getMajorList().get(i).getProofreader(),//校对
                        taskSheetResultBean.getMajorList().get(i).getReviewer(),//审核
                        taskSheetResultBean.getMajorList().get(i).getApprover(),//审定
                        taskSheetResultBean.getMajorList().get(i).getDesignChange())){//施工配合变更设计
                    taskSheetResultBean.getMajorList().remove(i);
                    // Stepping back re-checks the entry that shifted into index i. For [E, E, X],
                    // both E entries are removed and only X remains.
                    i --;
                }
            }
        }
        if(areNotEmptyList(taskSheetResultBean.getMajorList())){
            ArrayList<MajorListBean> temp = new ArrayList<MajorListBean>();
            temp.addAll(taskSheetResultBean.getMajorList());
            taskSheetResultBean.getMajorList().clear();
            for(int i = temp.size() - 1; i > -1; i --){
                taskSheetResultBean.getMajorList().add(temp.get(i));//倒序
            }
        }else{
            taskSheetResultBean.setMajorList(null);
        }
    }

    @Override
    public void onBackPressed() {
        // 上一页
        checkParam();
        removeEmpty();
        // The sheet is serialized under the same key that initView reads, so page 3 receives the
        // current state.
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean",JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet3Activity.class,bundle,true);
    }
    /**
     * Routes taps on the next, cancel and add-major views into this activity's click handling.
     */
    @OnClick({R.id.btnNextSelector, R.id.btnJobCancel, R.id.tvAddSpecialties})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id){
            case R.id.btnNextSelector:// 下一步
                // checkParam returns true, so doNext always runs, and it runs on a sheet already
                // synced from the lists.
                if(checkParam()){
                    doNext();
                }
                break;
            case R.id.btnJobCancel:// 取消
                showCancleDialog();
                break;
            case R.id.tvAddSpecialties:// 新增专业
                //1.初始化组名的数据源
                ProfessionTitleBean professionTitleBean = new ProfessionTitleBean();
                // The new major is numbered count plus one. The size check swaps to the unpadded
                // form once that number reaches 10: with 9 groups, 9 > 8 holds and the title
                // becomes 专业10.
                professionTitleBean.setTitle("专业0" + (mList.size()+1));
                if(mList.size() > 8){
                    professionTitleBean.setTitle("专业" + (mList.size()+1));
                }
                // Inserting at index 0 in both lists matches the newest-first display order built
                // in resetData and keeps the two lists aligned.
                mList.add(0,professionTitleBean);

                //2.添加二级列表数据
                MajorListBean majorListBean = new MajorListBean();
                ArrayList<MajorListBean> groupItem = new ArrayList<>();
                groupItem.add(majorListBean);
                chidList.add(0,groupItem);
                initAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the eleven field-tap listeners on the adapter. Each records the group and the
     * label, syncs the sheet, and opens the picker with the field's current value, the sheet and
     * request code 252.
     */
    private void initItemSelected(){
        setMajorListener();// 1.专业
        setMajorLeaderListener();// 2.专业负责人
        setDataCollectorListener();// 3.前期调查收集资料
        xieTiao();// 4.甲方协调方案确定
        setReporterListener();// 5.评审汇报
        setTextWriterListener();// 6.文本撰写
        setDraftsmanListener();// 7.设计制图
        setProofreaderListener();// 8.校对
        shenHe();// 9.审核
        shenDing();// 10.审定
        setDesignChangeListener();// 11.施工配合变更设计
    }

    // 1.专业
    private void setMajorListener() {
        cooperateDisciplinesAdapter.setOnItemSpecializedListener(new CooperateDisciplinesAdapter.OnItemSpecializedListener() {
            @Override
            public void onItemClick(int groupPosition, TextView tv) {
                // Choosing the major itself needs no prior value. Every other field listener below
                // refuses with a toast until the group's major name is set.
                selectGroupPosition = groupPosition;
                type = "专业";
                // Syncing first makes the sheet passed to the picker match the display order, so
                // selectGroupPosition points at the same entry in both the sheet and chidList.
                checkParam();
                CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,50,
                        taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorName(),
                        taskSheetResultBean,252);
            }
        });
    }

    // 2.专业负责人
    private void setMajorLeaderListener() {
        cooperateDisciplinesAdapter.setOnItemDisciplineListener(new CooperateDisciplinesAdapter.OnItemDisciplineListener() {

            @Override
            public void onItemDisciplineClick(int groupPosition, String majorName,String str) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "专业负责人";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorLeader(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 3.前期调查收集资料
    private void setDataCollectorListener() {
        cooperateDisciplinesAdapter.setOnItemCollectionListener(new CooperateDisciplinesAdapter.OnItemCollectionListener() {

            @Override
            public void onItemCollectionClick(int groupPosition, String majorName) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "前期调查收集资料";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getDataCollector(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 4.甲方协调方案确定
    private void xieTiao() {
        cooperateDisciplinesAdapter.setOnItemCoordinatorListener(new CooperateDisciplinesAdapter.OnItemCoordinatorListener() {

            @Override
            public void onItemCoordinatorClick(int groupPosition, String majorName) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "甲方协调方案确定";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getCoordinator(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 5.评审汇报
    private void setReporterListener() {
        cooperateDisciplinesAdapter.setOnItemReporterListener(new CooperateDisciplinesAdapter.OnItemReporterListener() {

            @Override
            public void onItemReporterClick(int groupPosition, String majorName) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "评审汇报";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getReporter(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 6.文本撰写
    private void setTextWriterListener() {
        cooperateDisciplinesAdapter.setOnItemTextWriterListener(new CooperateDisciplinesAdapter.OnItemTextWriterListener() {

            @Override
            public void onItemTextWriterClick(int groupPosition, String majorName) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "文本撰写";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getTextWriter(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 7.设计制图
    private void setDraftsmanListener() {
        cooperateDisciplinesAdapter.setOnItemDraftsmanListener(new CooperateDisciplinesAdapter.OnItemDraftsmanListener() {

            @Override
            public void onItemDraftsmanClick(int groupPosition,String majorName, String majorLeader,String specialAssist,String projectLeader) {
                // Only majorName from the callback is checked; the extra leader and assistant
                // arguments are not used in this method.
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "设计制图";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getDraftsman(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 8.校对
    private void setProofreaderListener() {
        cooperateDisciplinesAdapter.setOnItemProofreaderListener(new CooperateDisciplinesAdapter.OnItemProofreaderListener() {

            @Override
            public void onItemProofreaderClick(int groupPosition,String majorName, String majorLeader, String specialAssist, String projectLeader) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "校对";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getProofreader(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 9.审核
    private void shenHe() {
        cooperateDisciplinesAdapter.setOnItemReviewerListener(new CooperateDisciplinesAdapter.OnItemReviewerListener() {

            @Override
            public void onItemReviewerClick(int groupPosition,String majorName, String majorLeader, String specialAssist, String projectLeader) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "审核";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getReviewer(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 10.审定
    private void shenDing() {
        cooperateDisciplinesAdapter.setOnItemApproverListener(new CooperateDisciplinesAdapter.OnItemApproverListener() {

            @Override
            public void onItemApproverClick(int groupPosition,String majorName, String majorLeader, String specialAssist, String projectLeader, String chief) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "审定";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getApprover(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    // 11.施工配合变更设计
    private void setDesignChangeListener() {
        cooperateDisciplinesAdapter.setOnItemDesignChangeListener(new CooperateDisciplinesAdapter.OnItemDesignChangeListener() {

            @Override
            public void onItemDesignChangeClick(int groupPosition,String majorName) {
                if(StringUtils.isEmpty(majorName)){
                    toast("请先选择专业");
                }else{
                    selectGroupPosition = groupPosition;
                    type = "施工配合变更设计";
                    checkParam();
                    CommonUtils.openSelectRegionActivity(mActivity,selectGroupPosition,type,20,
                            taskSheetResultBean.getMajorList().get(selectGroupPosition).getDesignChange(),
                            taskSheetResultBean,252);
                }
            }
        });
    }

    /**
     * 将二级列表数据同步到taskSheetResultBean
     * @return 始终为true
     */
    private boolean checkParam() {
        // 1.setMajorList 配合专业及人员
        if(taskSheetResultBean.getMajorList() == null){
            taskSheetResultBean.setMajorList(new ArrayList<MajorListBean>());
        }
        // Clears and refills the list so the sheet mirrors chidList in display order, taking
        // element 0 of each one-bean group. Beans are added by reference, so field setters applied
        // to chidList entries show in the sheet at once. A replaced bean, or an added or deleted
        // group, shows only after the next call.
        taskSheetResultBean.getMajorList().clear();
        for(int i = 0; i < chidList.size(); i ++){
            taskSheetResultBean.getMajorList().add(chidList.get(i).get(0));
        }
        return true;
    }

    public void doNext() {
        // The caller has already synced through checkParam. This call prunes blanks and restores
        // stored order before the sheet goes to page 5 as JSON under the shared key.
        removeEmpty();
        Bundle bundle = new Bundle();
        bundle.putString("createTaskSheetBean",JSONObject.toJSONString(taskSheetResultBean));
        openActivity(CreateTaskSheet5Activity.class,bundle,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for request 252 that carry data are handled. The value is read from
        // the extra named by the label saved in type.
        if(requestCode == 252 && data != null) {
            try {
                String result = data.getStringExtra(type);
                switch (type){
                    case "专业":
                        String tempName = chidList.get(selectGroupPosition).get(0).getMajorName();
                        // Picking a different major, or receiving null, replaces the group's bean
                        // with a new one holding only the name, so every staff field chosen for
                        // the old major is cleared. Changing from X to Y empties the leader and
                        // reviewer, for example, while re-picking X keeps them.
                        if(result == null || !result.equals(tempName)){
                            MajorListBean majorListBean = new MajorListBean();
                            majorListBean.setMajorName(result);
                            chidList.get(selectGroupPosition).clear();
                            chidList.get(selectGroupPosition).add(majorListBean);
                        }
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "专业负责人":
                        // Staff fields are set in place on the group's single bean, and all other
                        // fields stay as they were.
                        chidList.get(selectGroupPosition).get(0).setMajorLeader(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "前期调查收集资料":
                        chidList.get(selectGroupPosition).get(0).setDataCollector(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "甲方协调方案确定":
                        chidList.get(selectGroupPosition).get(0).setCoordinator(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "评审汇报":
                        chidList.get(selectGroupPosition).get(0).setReporter(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "文本撰写":
                        chidList.get(selectGroupPosition).get(0).setTextWriter(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "设计制图":
                        chidList.get(selectGroupPosition).get(0).setDraftsman(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "校对":
                        chidList.get(selectGroupPosition).get(0).setProofreader(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "审核":
                        chidList.get(selectGroupPosition).get(0).setReviewer(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "审定":
                        chidList.get(selectGroupPosition).get(0).setApprover(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                    case "施工配合变更设计":
                        chidList.get(selectGroupPosition).get(0).setDesignChange(result);
                        cooperateDisciplinesAdapter.notifyDataSetChanged();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
