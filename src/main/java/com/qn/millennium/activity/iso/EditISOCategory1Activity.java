/*
 * Edits the start-meeting report of one ISO record. Setup pads the row list, builds the list
 * adapter and requests the saved report with id 382. On success, doNetSuccess fills the form
 * fields and splits the server's flat detail list into paired rows. Edits to a row flow back into
 * its row bean through the text-watcher and date callbacks of the base activity. Tapping the
 * title's right action runs checkParams, which copies every field and row into startReportBean and
 * checks the date order; only if that passes is request 383 sent, and its success closes the
 * screen.
 */
package com.qn.millennium.activity.iso;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetStartReportInfoBean;
import com.qn.millennium.bean.PrincipleIsoInfoBean;
import com.qn.millennium.bean.UpdateStartReportBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * desc: 启动会报告（编辑）
 */

public class EditISOCategory1Activity extends BaseEditISOCategoryActivity {
    /**
     * These views are bound from the layout by EditISOCategory1Activity_ViewBinding; the two date
     * TextViews open date pickers through onClick(int).
     */
    @BindView(R.id.et_editisocategory1_designstarttime)
    TextView etEditisocategory1Designstarttime;
    @BindView(R.id.et_editisocategory1_designendtime)
    TextView etEditisocategory1Designendtime;
    @BindView(R.id.rv_editisocategory1)
    RecyclerView rvEditisocategory1;


    /**
     * Rows shown by the list. Each row carries two detail entries, the plain fields and the fields
     * ending in 1, so 10 rows hold 20 entries. The adapter keeps this same list object, so the
     * list is cleared and refilled in place, never replaced.
     */
    public List<PrincipleIsoInfoBean.DataDTO.DetailListDTORv> detailListDTORvList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Request body for the save call. checkParams overwrites each field and clears and refills
     * both of its lists before every send, so a repeated save does not append to old entries.
     */
    private UpdateStartReportBean startReportBean = new UpdateStartReportBean();

    @Override
    public void initView() {
        super.initView();
        // 扩容
        getData();
        // The adapter is created over detailListDTORvList, so later in-place changes to that list
        // appear after notifyDataSetChanged.
        initAdapter();
        // Loads the saved report; the result arrives in doNetSuccess with requestId 382.
        getRequestLibrary(382);
    }

    /**
     * Pads the row list with empty rows up to 10, so the form always offers at least 20 entry
     * slots. With 3 rows already present, i is 7 and seven blank rows are appended. With 10 or
     * more rows, i is zero or negative and nothing is added.
     */
    public void getData() {
        int i = 10 - detailListDTORvList.size();
        for (int j = 0; j < i; j++) {
            detailListDTORvList.add(new PrincipleIsoInfoBean.DataDTO.DetailListDTORv());
        }
    }

    /**
     * The first call attaches a vertical LinearLayoutManager and an adapter over
     * detailListDTORvList. Later calls, made after setData refills that list, only redraw it.
     */
    private void initAdapter() {
        if (baseQuickAdapter == null) {
            rvEditisocategory1.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<PrincipleIsoInfoBean.DataDTO.DetailListDTORv, BaseViewHolder>(R.layout.item_isocategory_1, detailListDTORvList) {
                @Override
                protected void convert(BaseViewHolder holder, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
                    // Any exception while binding a row is printed and swallowed, so one bad row
                    // stays partly bound instead of crashing the list.
                    try {
                        doConvert(holder, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory1.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binds one row to its bean. clearTextWatcher runs on the four text fields before their text
     * is set, and addTextWatcher runs after, with item as the data that doAfterTextChanged later
     * receives. The four date fields go to selectDate, whose picks come back through
     * doAfterSelectDate.
     */
    private void doConvert(BaseViewHolder holder, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
        clearTextWatcher(holder, R.id.et_item_isocategory19_majorName,
            R.id.et_item_isocategory19_majorLeader, R.id.et_item_isocategory19_majorName1,
            R.id.et_item_isocategory19_majorLeader1);
        holder.setText(R.id.et_item_isocategory19_majorName, item.getMajorName())
            .setText(R.id.et_item_isocategory19_majorLeader, item.getMajorLeader())
            .setText(R.id.et_item_isocategory19_start, item.getStart())
            .setText(R.id.et_item_isocategory19_end, item.getEnd())

            .setText(R.id.et_item_isocategory19_majorName1, item.getMajorName1())
            .setText(R.id.et_item_isocategory19_majorLeader1, item.getMajorLeader1())
            .setText(R.id.et_item_isocategory19_start1, item.getStart1())
            .setText(R.id.et_item_isocategory19_end1, item.getEnd1());

        addTextWatcher(item, holder, R.id.et_item_isocategory19_majorName,
            R.id.et_item_isocategory19_majorLeader, R.id.et_item_isocategory19_majorName1,
            R.id.et_item_isocategory19_majorLeader1);
        selectDate(item, holder, new int[]{R.id.et_item_isocategory19_start, R.id.et_item_isocategory19_end,
            R.id.et_item_isocategory19_start1, R.id.et_item_isocategory19_end1});
    }

    /**
     * Receives the id of the tapped date view, the chosen date text and the row bean given to
     * selectDate, and stores the date in the matching start or end field. Ids not listed here are
     * ignored.
     */
    @Override
    public void doAfterSelectDate(int typeId, String s, Object data) {
        super.doAfterSelectDate(typeId, s, data);
        // data must be the DetailListDTORv passed in by doConvert; any other type would throw
        // ClassCastException at this cast.
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv item = (PrincipleIsoInfoBean.DataDTO.DetailListDTORv) data;
        switch (typeId) {
            case R.id.et_item_isocategory19_end:
                item.setEnd(s);
                break;
            case R.id.et_item_isocategory19_end1:
                item.setEnd1(s);
                break;
            case R.id.et_item_isocategory19_start:
                item.setStart(s);
                break;
            case R.id.et_item_isocategory19_start1:
                item.setStart1(s);
                break;
        }
    }

    /**
     * Writes the new text of a name or leader field into its row bean. This keeps the beans
     * current, so checkParams reads every row from the beans rather than from views.
     */
    @Override
    public void doAfterTextChanged(int typeId, String s, Object data) {
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv item = (PrincipleIsoInfoBean.DataDTO.DetailListDTORv) data;
        switch (typeId) {
            case R.id.et_item_isocategory19_majorLeader:
                item.setMajorLeader(s);
                break;
            case R.id.et_item_isocategory19_majorLeader1:
                item.setMajorLeader1(s);
                break;
            case R.id.et_item_isocategory19_majorName:
                item.setMajorName(s);
                break;
            case R.id.et_item_isocategory19_majorName1:
                item.setMajorName1(s);
                break;
        }
    }

    /**
     * Maps request ids to calls. 382 fetches the report for mCommonRequestBean.isoId, 383 logs
     * startReportBean and posts it as the body, and any other id goes to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestId) {
        if (requestId == 382) {
            return service.getStartReportInfo(token, mCommonRequestBean.isoId);
        } else if (requestId == 383) {
            loge(JSON.toJSON(startReportBean));
            // startReportBean must already be filled by checkParams; doTitleRightListener keeps
            // that order.
            return service.updateStartReport(token, CommonConfig.getRequestBody(startReportBean));
        }
        return super.getApiServiceMethod(service, requestId);
    }

    /**
     * For 382 the JSON text is parsed into GetStartReportInfoBean and shown; a null parse result
     * leaves the form untouched. For 383 the activity closes after a successful save.
     */
    @Override
    public void doNetSuccess(String obj, int requestId, CommonBean commonBean) {
        super.doNetSuccess(obj, requestId, commonBean);
        if (requestId == 382) {
            GetStartReportInfoBean getStartReportInfoBean = JSON.parseObject(obj, GetStartReportInfoBean.class);
            if (getStartReportInfoBean != null) {
                setData(getStartReportInfoBean);
            }
        } else if (requestId == 383) {
            finish();
        }

    }


    /**
     * Fills the header fields, the six schedule names and the paired row list from the fetched
     * report.
     */
    private void setData(GetStartReportInfoBean getStartReportInfoBean) {
        setTVText(getStartReportInfoBean.getData().getApprovalComment(), new int[]{R.id.et_editisocategory1_approvalcomment});
        setTVText(getStartReportInfoBean.getData().getContacts(), new int[]{R.id.et_editisocategory1_contacts});
        setTVText(getStartReportInfoBean.getData().getContactsNum(), new int[]{R.id.et_editisocategory1_contactsnum});
        setTVText(getStartReportInfoBean.getData().getCooperateInstitute(), new int[]{R.id.et_editisocategory1_cooperateinstitute});
        setTVText(getStartReportInfoBean.getData().getDesignBasis(), new int[]{R.id.et_editisocategory1_designbasis});
        setTVText(getStartReportInfoBean.getData().getDesignContent(), new int[]{R.id.et_editisocategory1_designcontent});
        setTVText(getStartReportInfoBean.getData().getDesignData(), new int[]{R.id.et_editisocategory1_designdata});
        setTVText(getStartReportInfoBean.getData().getDesignStartTime(), new int[]{R.id.et_editisocategory1_designstarttime});
        setTVText(getStartReportInfoBean.getData().getDesignEndTime(), new int[]{R.id.et_editisocategory1_designendtime});
        setTVText(getStartReportInfoBean.getData().getDesignPhase(), new int[]{R.id.et_editisocategory1_designphase});
        setTVText(getStartReportInfoBean.getData().getDesignPoint(), new int[]{R.id.et_editisocategory1_designpoint});
        setTVText(getStartReportInfoBean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory1_engineeringname});
        setTVText(getStartReportInfoBean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory1_engineeringnum});
        setTVText(getStartReportInfoBean.getData().getEntrustUnit(), new int[]{R.id.et_editisocategory1_entrustunit});
        setTVText(getStartReportInfoBean.getData().getExcellencePlan(), new int[]{R.id.et_editisocategory1_excellenceplan});
        setTVText(getStartReportInfoBean.getData().getExterCollaboration(), new int[]{R.id.et_editisocategory1_extercollaboration});
        setTVText(getStartReportInfoBean.getData().getManageLevel(), new int[]{R.id.et_editisocategory1_managelevel});
        setTVText(getStartReportInfoBean.getData().getProblemImprovement(), new int[]{R.id.et_editisocategory1_problemimprovement});
        setTVText(getStartReportInfoBean.getData().getProjectLeader(), new int[]{R.id.et_editisocategory1_projectleader});
        setTVText(getStartReportInfoBean.getData().getResearch(), new int[]{R.id.et_editisocategory1_research});
        setTVText(getStartReportInfoBean.getData().getReviewComment(), new int[]{R.id.et_editisocategory1_reviewcomment});
        setTVText(getStartReportInfoBean.getData().getUndertakeInstitute(), new int[]{R.id.et_editisocategory1_undertakeinstitute});
        setTVText(getStartReportInfoBean.getData().getEnvironment(), new int[]{R.id.et_editisocategory1_environment});
        // Schedule names are read at fixed positions 0 to 5. If the list is shorter, the exception
        // at the first missing position leaves the earlier names set and the later fields with
        // their previous text.
        try {
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(0).getMajorName(), new int[]{R.id.et_editisocategory1_majorname1});
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(1).getMajorName(), new int[]{R.id.et_editisocategory1_majorname2});
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(2).getMajorName(), new int[]{R.id.et_editisocategory1_majorname3});
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(3).getMajorName(), new int[]{R.id.et_editisocategory1_majorname4});
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(4).getMajorName(), new int[]{R.id.et_editisocategory1_majorname5});
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(5).getMajorName(), new int[]{R.id.et_editisocategory1_majorname6});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-empty detail list replaces the rows; otherwise the blank rows padded in
        // initView remain.
        if (areNotEmptyList(getStartReportInfoBean.getData().getDetailList())) {
            detailListDTORvList.clear();
            for (int i = 0; i < getStartReportInfoBean.getData().getDetailList().size(); i++) {
                // At most 20 entries are taken, which fill 10 rows; any further entries are
                // dropped.
                if (i >= 20) {
                    break;
                }
                // Entries alternate between rows. An even index i starts a new row with the plain
                // fields, and an odd index fills the fields ending in 1 of row i / 2. For example,
                // 5 entries give 3 rows: entries 0 and 1 in row 0, entries 2 and 3 in row 1, and
                // entry 4 alone in row 2.
                if (i % 2 == 0) {
                    // 分割
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv dto = new PrincipleIsoInfoBean.DataDTO.DetailListDTORv();
                    dto.setMajorName(getStartReportInfoBean.getData().getDetailList().get(i).getMajorName());
                    dto.setMajorLeader(getStartReportInfoBean.getData().getDetailList().get(i).getMajorLeader());
                    dto.setStart(getStartReportInfoBean.getData().getDetailList().get(i).getStart());
                    dto.setEnd(getStartReportInfoBean.getData().getDetailList().get(i).getEnd());
                    detailListDTORvList.add(dto);
                } else {
                    // 组合
                    int index = i / 2;
                    // For an odd i, row i / 2 already exists, because the list was cleared and one
                    // row is added per even index; for example, i = 3 reads row 1, which was added
                    // at i = 2.
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv dto = detailListDTORvList.get(index);
                    dto.setMajorName1(getStartReportInfoBean.getData().getDetailList().get(i).getMajorName());
                    dto.setMajorLeader1(getStartReportInfoBean.getData().getDetailList().get(i).getMajorLeader());
                    dto.setStart1(getStartReportInfoBean.getData().getDetailList().get(i).getStart());
                    dto.setEnd1(getStartReportInfoBean.getData().getDetailList().get(i).getEnd());
                }
            }
            // 扩容
            getData();
            // Padding to 10 rows happens before the redraw; 5 entries make 3 rows, so 7 blank rows
            // are appended.
            initAdapter();
        }
    }

    /**
     * Save action: request 383 is sent through getRequestLibrarySingle only when checkParams
     * returns true.
     */
    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(383);
        }
    }

    /**
     * Copies every form field into startReportBean and then validates the dates. It returns false
     * after a toast when an entry's start is later than its end; otherwise the design-date check
     * decides the result.
     */
    private boolean checkParams() {
        startReportBean.setApprovalComment(getTvText(R.id.et_editisocategory1_approvalcomment));
        startReportBean.setContacts(getTvText(R.id.et_editisocategory1_contacts));
        startReportBean.setContactsNum(getTvText(R.id.et_editisocategory1_contactsnum));
        startReportBean.setCooperateInstitute(getTvText(R.id.et_editisocategory1_cooperateinstitute));
        startReportBean.setDesignBasis(getTvText(R.id.et_editisocategory1_designbasis));
        startReportBean.setDesignContent(getTvText(R.id.et_editisocategory1_designcontent));
        startReportBean.setDesignData(getTvText(R.id.et_editisocategory1_designdata));
        startReportBean.setDesignStartTime(getTvText(R.id.et_editisocategory1_designstarttime));
        startReportBean.setDesignEndTime(getTvText(R.id.et_editisocategory1_designendtime));
        startReportBean.setDesignPhase(getTvText(R.id.et_editisocategory1_designphase));
        startReportBean.setDesignPoint(getTvText(R.id.et_editisocategory1_designpoint));
        startReportBean.setEngineeringName(getTvText(R.id.et_editisocategory1_engineeringname));
        startReportBean.setEngineeringNum(getTvText(R.id.et_editisocategory1_engineeringnum));
        startReportBean.setEntrustUnit(getTvText(R.id.et_editisocategory1_entrustunit));
        startReportBean.setExcellencePlan(getTvText(R.id.et_editisocategory1_excellenceplan));
        startReportBean.setExterCollaboration(getTvText(R.id.et_editisocategory1_extercollaboration));
        startReportBean.setIsoId(mCommonRequestBean.isoId);
        startReportBean.setManageLevel(getTvText(R.id.et_editisocategory1_managelevel));
        startReportBean.setProblemImprovement(getTvText(R.id.et_editisocategory1_problemimprovement));
        startReportBean.setProjectLeader(getTvText(R.id.et_editisocategory1_projectleader));
        startReportBean.setResearch(getTvText(R.id.et_editisocategory1_research));
        startReportBean.setReviewComment(getTvText(R.id.et_editisocategory1_reviewcomment));
        startReportBean.setUndertakeInstitute(getTvText(R.id.et_editisocategory1_undertakeinstitute));
        startReportBean.setEnvironment(getTvText(R.id.et_editisocategory1_environment));
        // Exactly six schedule entries are sent, one per name field, including empty text.
        startReportBean.getScheduleList().clear();
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname1));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname2));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname3));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname4));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname5));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory1_majorname6));
        // Each row expands back into two entries in row order, reversing the split in setData. The
        // flat list therefore has twice the row count, including blank entries: 20 for the usual
        // 10 rows.
        startReportBean.getDetailList().clear();
        for (int i = 0; i < detailListDTORvList.size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTORv dto = detailListDTORvList.get(i);
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto1 = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            dto1.setMajorName(dto.getMajorName());
            dto1.setMajorLeader(dto.getMajorLeader());
            dto1.setStart(dto.getStart());
            dto1.setEnd(dto.getEnd());
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto2 = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            dto2.setMajorName(dto.getMajorName1());
            dto2.setMajorLeader(dto.getMajorLeader1());
            dto2.setStart(dto.getStart1());
            dto2.setEnd(dto.getEnd1());
            startReportBean.getDetailList().add(dto1);
            startReportBean.getDetailList().add(dto2);
        }

        int lastNoEmpty = 0;
        for (int i = 0; i < startReportBean.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto1 = startReportBean.getDetailList().get(i);
            if (!TextUtils.isEmpty(dto1.getMajorName()) || !TextUtils.isEmpty(dto1.getMajorLeader()) ||
                !TextUtils.isEmpty(dto1.getStart()) || !TextUtils.isEmpty(dto1.getEnd())
            ) {
                lastNoEmpty = i;
            }
        }
        for (int i = lastNoEmpty + 1; i < startReportBean.getDetailList().size(); i++) {

        }
        // Only entries with both dates filled are compared. The first entry whose parsed start is
        // after its end sets isTime and ends the scan; equal dates pass.
        boolean isTime = false;
        for (int i = 0; i < startReportBean.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO = startReportBean.getDetailList().get(i);
            if (BasisBaseUtils.areNotEmpty(detailListDTO.getStart(), detailListDTO.getEnd())) {
                long startTime = BasisTimesUtils.getLongTimeOfYMD(detailListDTO.getStart());
                long endTime = BasisTimesUtils.getLongTimeOfYMD(detailListDTO.getEnd());
                if (startTime > endTime) {
                    isTime = true;
                    break;
                }
            }

        }
        if (isTime) {
            toast("计划进度开始日期不能大于结束日期!");
            return false;
        }

        // The design start and end dates are checked only when both are filled. The result of
        // CommonUtils.confirmTime, called with the wrong-order message, becomes the return value.
        if (areNotEmpty(startReportBean.getDesignStartTime(), startReportBean.getDesignEndTime())) {
            return CommonUtils.confirmTime(mActivity, etEditisocategory1Designstarttime, etEditisocategory1Designendtime, "咨询、设计开始日期不能大于结束日期!");
        }
        return true;
    }

    /**
     * Clicks on the two design date fields are wired to this handler by the view-binding class. It
     * defers to the base class; the date pickers themselves open in onClick(int).
     */
    @OnClick({
        R.id.et_editisocategory1_designstarttime, R.id.et_editisocategory1_designendtime,
    })
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Opens a date picker for the tapped design date field, passing it that TextView and its
     * current text.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.et_editisocategory1_designendtime:
                CommonUtils.showSelectTime(mActivity, etEditisocategory1Designendtime, getTvText(etEditisocategory1Designendtime), null);
                break;
            case R.id.et_editisocategory1_designstarttime:
                CommonUtils.showSelectTime(mActivity, etEditisocategory1Designstarttime, getTvText(etEditisocategory1Designstarttime), null);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_1;
    }
}
