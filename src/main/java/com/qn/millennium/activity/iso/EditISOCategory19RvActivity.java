/*
 * Loads, edits and saves one record of ISO category 19: a form of header fields plus detail
 * entries shown two to a list row. On start it pads the rows to ten, binds the list and sends
 * request 475. Its result fills the header views and folds the flat detail list into paired rows.
 * Row edits flow back into the row objects through doAfterTextChanged and doAfterSelectDate.
 * Saving from the title-right action runs checkParams, which copies the views and rows into
 * dataDTO and checks dates, and only then sends request 476. Success of 476 closes the screen.
 */
package com.qn.millennium.activity.iso;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.PrincipleIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EditISOCategory19RvActivity extends BaseEditISOCategoryActivity {

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Request body for the 476 save. checkParams refills it from the views and rows each time, so
     * its content is current only right after checkParams.
     */
    public PrincipleIsoInfoBean.DataDTO dataDTO = new PrincipleIsoInfoBean.DataDTO();
    /**
     * Backing list of the adapter. Each element is one list row carrying two detail entries: the
     * plain fields hold the left half and the fields ending in 1 hold the right half.
     */
    public List<PrincipleIsoInfoBean.DataDTO.DetailListDTORv> detailListDTORvList = new ArrayList<>();

    @BindView(R.id.rv_editisocategory19)
    RecyclerView rvEditisocategory19;

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory19_startTime, R.id.et_editisocategory19_endTime);
        // Padding before initAdapter makes the list show ten blank rows until request 475 returns.
        getData();
        initAdapter();
        getRequestLibrary(475);
    }

    /**
     * Pads the row list with empty rows up to 10 entries.
     */
    public void getData() {
        // When the list already holds 10 or more rows, missing is zero or negative and nothing is
        // added. For example, 3 rows after loading gives 7 blank rows.
        int missing = 10 - detailListDTORvList.size();
        for (int i = 0; i < missing; i++) {
            detailListDTORvList.add(new PrincipleIsoInfoBean.DataDTO.DetailListDTORv());
        }
    }


    /**
     * 列表适配器
     */
    private void initAdapter() {
        // The first call builds the adapter over detailListDTORvList. Later calls come from
        // setData after the list was changed in place, and they only ask the adapter to redraw.
        if (baseQuickAdapter == null) {
            rvEditisocategory19.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<PrincipleIsoInfoBean.DataDTO.DetailListDTORv, BaseViewHolder>
                    (R.layout.item_isocategory_19, detailListDTORvList) {
                @Override
                protected void convert(BaseViewHolder helper, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
                    // A failure while binding one row is printed and leaves that row partly filled
                    // instead of ending the activity.
                    try {
                        doConvert(helper, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory19.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder helper, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
        // Watchers are cleared before the texts are set and added again after. Without this, the
        // setText calls on a reused holder would feed through doAfterTextChanged into the item
        // that holder showed before.
        clearTextWatcher(helper, R.id.et_item_isocategory19_majorName, R.id.et_item_isocategory19_majorLeader,
                R.id.et_item_isocategory19_majorName1, R.id.et_item_isocategory19_majorLeader1);
        helper
                .setText(R.id.et_item_isocategory19_majorName, item.getMajorName())
                .setText(R.id.et_item_isocategory19_majorLeader, item.getMajorLeader())
                .setText(R.id.et_item_isocategory19_start, item.getStart())
                .setText(R.id.et_item_isocategory19_end, item.getEnd())

                .setText(R.id.et_item_isocategory19_majorName1, item.getMajorName1())
                .setText(R.id.et_item_isocategory19_majorLeader1, item.getMajorLeader1())
                .setText(R.id.et_item_isocategory19_start1, item.getStart1())
                .setText(R.id.et_item_isocategory19_end1, item.getEnd1());

        addTextWatcher(item, helper, R.id.et_item_isocategory19_majorName, R.id.et_item_isocategory19_majorLeader,
                R.id.et_item_isocategory19_majorName1, R.id.et_item_isocategory19_majorLeader1);
        // The four date views open a picker whose result comes back to doAfterSelectDate together
        // with this row item.
        selectDate(item, helper, R.id.et_item_isocategory19_start, R.id.et_item_isocategory19_end,
                R.id.et_item_isocategory19_start1, R.id.et_item_isocategory19_end1);
    }

    @Override
    public void doAfterSelectDate(int id, String time, Object item) {
        super.doAfterSelectDate(id, time, item);
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv data = ((PrincipleIsoInfoBean.DataDTO.DetailListDTORv) item);
        // item is the row object attached in doConvert. The view id decides which of its four date
        // fields takes the picked time, and any other id changes nothing.
        switch (id) {
            case R.id.et_item_isocategory19_end:
                data.setEnd(time);
                break;
            case R.id.et_item_isocategory19_start:
                data.setStart(time);
                break;
            case R.id.et_item_isocategory19_end1:
                data.setEnd1(time);
                break;
            case R.id.et_item_isocategory19_start1:
                data.setStart1(time);
                break;
            default:
                break;
        }
    }

    @Override
    public void doAfterTextChanged(int id, String text, Object item) {
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv data = ((PrincipleIsoInfoBean.DataDTO.DetailListDTORv) item);
        // The view id picks which name or leader field of the bound row receives the typed text.
        // Ids of other views are ignored.
        switch (id) {
            case R.id.et_item_isocategory19_majorName:
                data.setMajorName(text);
                break;
            case R.id.et_item_isocategory19_majorLeader:
                data.setMajorLeader(text);
                break;
            case R.id.et_item_isocategory19_majorName1:
                data.setMajorName1(text);
                break;
            case R.id.et_item_isocategory19_majorLeader1:
                data.setMajorLeader1(text);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int type) {
        // 475 reads the record for the current isoId. 476 sends dataDTO as it stands, so it
        // depends on checkParams having just filled it. Other types go to the base class.
        if (type == 475) {
            return apiService.getPrincipleIsoInfo(token, mCommonRequestBean.isoId);
        } else if (type == 476) {
            loge(JSON.toJSON(dataDTO));
            return apiService.updatePrincipleIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(apiService, type);
    }

    @Override
    public void doNetSuccess(String t, int type, CommonBean bean) {
        super.doNetSuccess(t, type, bean);
        if (type == 475) {
            PrincipleIsoInfoBean principleIsoInfoBean = JSON.parseObject(t, PrincipleIsoInfoBean.class);
            // A null parse result, or one without data, leaves the form unchanged.
            if (principleIsoInfoBean != null && principleIsoInfoBean.getData() != null) {
                setData(principleIsoInfoBean);
            }
        } else if (type == 476) {
            // A successful save closes the screen.
            finish();
        }
    }

    private void setData(PrincipleIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName(), R.id.et_editisocategory19_engineeringName);
        setTVText(bean.getData().getEngineeringNum(), R.id.et_editisocategory19_engineeringNum);
        setTVText(bean.getData().getBasicData(), R.id.et_editisocategory19_basicData);
        setTVText(bean.getData().getBuildUnitOpinion(), R.id.et_editisocategory19_buildUnitOpinion);
        setTVText(bean.getData().getContacts(), R.id.et_editisocategory19_contacts);
        setTVText(bean.getData().getCooperateInstitute(), R.id.et_editisocategory19_cooperateInstitute);
        setTVText(bean.getData().getDesignPhase(), R.id.et_editisocategory19_designPhase);
        setTVText(bean.getData().getDesignPrinciple(), R.id.et_editisocategory19_designPrinciple);
        setTVText(bean.getData().getEndTime(), R.id.et_editisocategory19_endTime);
        setTVText(bean.getData().getEntrustUnit(), R.id.et_editisocategory19_entrustUnit);
        setTVText(bean.getData().getLevel(), R.id.et_editisocategory19_level);
        setTVText(bean.getData().getMainInstitute(), R.id.et_editisocategory19_mainInstitute);
        setTVText(bean.getData().getPhoneNum(), R.id.et_editisocategory19_phoneNum);
        setTVText(bean.getData().getProjectLeader(), R.id.et_editisocategory19_projectLeader);
        setTVText(bean.getData().getProjectProfile(), R.id.et_editisocategory19_projectProfile);
        setTVText(bean.getData().getReviewOpinion(), R.id.et_editisocategory19_reviewOpinion);
        setTVText(bean.getData().getStartTime(), R.id.et_editisocategory19_startTime);

        // An empty or absent detail list keeps the current rows, including the blank ones added in
        // initView.
        if (areNotEmptyList(bean.getData().getDetailList())) {
            detailListDTORvList.clear();
            // Two detail entries per row: even index fills the left half, odd index the right half
            for (int i = 0; i < bean.getData().getDetailList().size() && i < 10 * 2; i++) {
                if (i % 2 == 0) {
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv item = new PrincipleIsoInfoBean.DataDTO.DetailListDTORv();
                    item.setMajorName(bean.getData().getDetailList().get(i).getMajorName());
                    item.setMajorLeader(bean.getData().getDetailList().get(i).getMajorLeader());
                    item.setStart(bean.getData().getDetailList().get(i).getStart());
                    item.setEnd(bean.getData().getDetailList().get(i).getEnd());
                    detailListDTORvList.add(item);
                } else {
                    // i / 2 finds the row created at the preceding even index. For example, with 5
                    // entries, entries 0-1 fill row 0, entries 2-3 fill row 1 and entry 4 fills
                    // the left half of row 2, giving 3 rows that getData pads to 10. The bound i <
                    // 20 stops at ten full rows.
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv item = detailListDTORvList.get(i / 2);
                    item.setMajorName1(bean.getData().getDetailList().get(i).getMajorName());
                    item.setMajorLeader1(bean.getData().getDetailList().get(i).getMajorLeader());
                    item.setStart1(bean.getData().getDetailList().get(i).getStart());
                    item.setEnd1(bean.getData().getDetailList().get(i).getEnd());
                }
            }
            // Pad back to ten rows, then redraw through the existing adapter.
            getData();
            initAdapter();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // The save request goes out only when checkParams returns true. checkParams also fills
        // dataDTO, which request 476 reads.
        if (checkParams()) {
            getRequestLibrarySingle(476);
        }
    }

    private boolean checkParams() {
        // Header values are read from the views at save time; they are not kept in step while the
        // user types.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory19_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory19_engineeringNum));
        dataDTO.setBasicData(getTvText(R.id.et_editisocategory19_basicData));
        dataDTO.setBuildUnitOpinion(getTvText(R.id.et_editisocategory19_buildUnitOpinion));
        dataDTO.setContacts(getTvText(R.id.et_editisocategory19_contacts));
        dataDTO.setCooperateInstitute(getTvText(R.id.et_editisocategory19_cooperateInstitute));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory19_designPhase));
        dataDTO.setDesignPrinciple(getTvText(R.id.et_editisocategory19_designPrinciple));
        dataDTO.setEndTime(getTvText(R.id.et_editisocategory19_endTime));
        dataDTO.setEntrustUnit(getTvText(R.id.et_editisocategory19_entrustUnit));
        dataDTO.setLevel(getTvText(R.id.et_editisocategory19_level));
        dataDTO.setMainInstitute(getTvText(R.id.et_editisocategory19_mainInstitute));
        dataDTO.setPhoneNum(getTvText(R.id.et_editisocategory19_phoneNum));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory19_projectLeader));
        dataDTO.setProjectProfile(getTvText(R.id.et_editisocategory19_projectProfile));
        dataDTO.setReviewOpinion(getTvText(R.id.et_editisocategory19_reviewOpinion));
        dataDTO.setStartTime(getTvText(R.id.et_editisocategory19_startTime));

        // Each row unfolds into two entries in row order, left then right, so n rows give 2n
        // entries, blank ones included. This reverses the pairing done in setData.
        dataDTO.getDetailList().clear();
        for (int i = 0; i < detailListDTORvList.size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTORv rv = detailListDTORvList.get(i);
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            dto.setMajorName(rv.getMajorName());
            dto.setMajorLeader(rv.getMajorLeader());
            dto.setStart(rv.getStart());
            dto.setEnd(rv.getEnd());
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto2 = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            dto2.setMajorName(rv.getMajorName1());
            dto2.setMajorLeader(rv.getMajorLeader1());
            dto2.setStart(rv.getStart1());
            dto2.setEnd(rv.getEnd1());
            dataDTO.getDetailList().add(dto);
            dataDTO.getDetailList().add(dto2);
        }
        int index = 0;
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto = dataDTO.getDetailList().get(i);
            if (!TextUtils.isEmpty(dto.getMajorName())
                    || !TextUtils.isEmpty(dto.getMajorLeader())
                    || !TextUtils.isEmpty(dto.getStart())
                    || !TextUtils.isEmpty(dto.getEnd())
            ) {
                index = i;
            }
        }
        for (int i = index + 1; i < dataDTO.getDetailList().size(); i++) {
        }
        boolean errorDateFlag = false;
        // Only entries with both dates set are compared. The first one whose start parses to a
        // later time than its end stops the loop and blocks saving.
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO dto = dataDTO.getDetailList().get(i);
            if (BasisBaseUtils.areNotEmpty(dto.getStart(), dto.getEnd())) {
                Long start = BasisTimesUtils.getLongTimeOfYMD(dto.getStart());
                Long end = BasisTimesUtils.getLongTimeOfYMD(dto.getEnd());
                if (start > end) {
                    errorDateFlag = true;
                    break;
                }
            }
        }
        if (errorDateFlag) {
            toast("计划进度开始日期不能大于结束日期!");
            return false;
        }
        // The header date range is checked only when both ends are filled. The two view ids and
        // the message for a failed check are passed to CommonUtils.confirmTime.
        if (areNotEmpty(dataDTO.getStartTime(), dataDTO.getEndTime())) {
            if (!CommonUtils.confirmTime(mActivity, R.id.et_editisocategory19_startTime, R.id.et_editisocategory19_endTime,
                    "设计开始日期不能大于结束日期!")) {
                return false;
            }
        }
        // Only date ranges are checked here; no field has to be filled for the save to proceed.
        return true;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every header view id read above and rv_editisocategory19.
        return R.layout.activity_editisocategoty_19_rv;
    }
}
