/*
 * Edits a work-outline form. On start it pads a detail list to ten blank rows, shows them in a
 * RecyclerView and issues request 384 to load saved values. doNetSuccess hands the 384 reply to
 * setData, which fills the form's text views, packs up to twenty detail entries two per row into
 * detailListDTORvList, and refreshes the adapter. Row edits flow back into those row objects
 * through doAfterTextChanged and doAfterSelectDate, keyed by view id. The title-right action runs
 * checkParams, which copies the form into startReportBean and checks the dates; only when it
 * passes is request 385 sent with that bean, and its success closes the screen.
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
import com.qn.millennium.bean.StartReportBean;
import com.qn.millennium.bean.UpdateStartReportBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EditISOCategory2Activity extends BaseEditISOCategoryActivity {

    /**
     * Backing list of the RecyclerView. Each row object carries two detail entries: the unsuffixed
     * fields form the left half and the fields ending in 1 form the right half. The adapter holds
     * this same list instance, so getData and setData change it in place rather than replacing it.
     */
    public List<PrincipleIsoInfoBean.DataDTO.DetailListDTORv> detailListDTORvList = new ArrayList<>();

    @BindView(R.id.et_editisocategory2_designstarttime)
    TextView etEditisocategory2Designstarttime;
    @BindView(R.id.et_editisocategory2_designendtime)
    TextView etEditisocategory2Designendtime;
    @BindView(R.id.rv_editisocategory2)
    RecyclerView rvEditisocategory2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_2;
    }


    @Override
    public void initView() {
        super.initView();
        // getData runs before initAdapter so the adapter starts with ten blank rows. Request 384
        // goes last, so its reply finds the adapter already built and setData's initAdapter call
        // only refreshes it.
        getData();
        initAdapter();
        //384: 获取工作大纲信息
        getRequestLibrary(384);
    }

    /**
     * Pads the list with empty rows up to ten and never removes any; with ten or more rows need is
     * zero or negative and the loop adds nothing. Example: 3 rows gives need = 10 - 3 = 7, ending
     * at ten rows. setData reads at most twenty entries, which fill at most ten rows, so the list
     * stays at ten.
     */
    public void getData() {
        int length = 10;
        int size = detailListDTORvList.size();
        int need = length - size;
        for (int i = 0; i < need; i++) {
            detailListDTORvList.add(new PrincipleIsoInfoBean.DataDTO.DetailListDTORv());
        }
    }

    /**
     * 参数详情
     */
    private BaseQuickAdapter baseQuickAdapter;

    /**
     * The first call attaches a vertical LinearLayoutManager and an adapter over
     * detailListDTORvList. Later calls, such as the one from setData, only call
     * notifyDataSetChanged, which is enough because the adapter shares that list.
     */
    private void initAdapter() {
        //创建并设置Adapter
        if (baseQuickAdapter == null) {
            rvEditisocategory2.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<PrincipleIsoInfoBean.DataDTO.DetailListDTORv,
                    BaseViewHolder>(R.layout.item_isocategory_1, detailListDTORvList) {
                @Override
                protected void convert(BaseViewHolder helper, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
                    // An exception while binding one row is caught and printed, so it does not
                    // propagate out of convert.
                    try {
                        EditISOCategory2Activity.this.doConvert(helper, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            rvEditisocategory2.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one row. Watchers on the four name and leader fields are cleared before the eight
     * setText calls and added back afterwards, so the setText calls run with none of them attached
     * and refilling a recycled row is not passed through them as an edit. The four start and end
     * fields are wired through selectDate with item as the data.
     */
    private void doConvert(BaseViewHolder helper, PrincipleIsoInfoBean.DataDTO.DetailListDTORv item) {
        clearTextWatcher(helper, R.id.et_item_isocategory19_majorName
                , R.id.et_item_isocategory19_majorLeader, R.id.et_item_isocategory19_majorName1, R.id.et_item_isocategory19_majorLeader1

        );
        helper.setText(R.id.et_item_isocategory19_majorName, item.getMajorName())
                .setText(R.id.et_item_isocategory19_majorLeader, item.getMajorLeader())
                .setText(R.id.et_item_isocategory19_start, item.getStart())
                .setText(R.id.et_item_isocategory19_end, item.getEnd())
                .setText(R.id.et_item_isocategory19_majorName1, item.getMajorName1())
                .setText(R.id.et_item_isocategory19_majorLeader1, item.getMajorLeader1())
                .setText(R.id.et_item_isocategory19_start1, item.getStart1())
                .setText(R.id.et_item_isocategory19_end1, item.getEnd1());


        addTextWatcher(item, helper, R.id.et_item_isocategory19_majorName
                , R.id.et_item_isocategory19_majorLeader, R.id.et_item_isocategory19_majorName1, R.id.et_item_isocategory19_majorLeader1
        );

        selectDate(item, helper, R.id.et_item_isocategory19_start
                , R.id.et_item_isocategory19_end, R.id.et_item_isocategory19_start1
                , R.id.et_item_isocategory19_end1
        );
    }

    //选择日期之后 利用id去识别赋值给哪个控件,viewId: 控件的id    //value: 选择的日期    //data: 携带的数据一般是需要保存的对象
    @Override
    public void doAfterSelectDate(int viewId, String value, Object data) {
        super.doAfterSelectDate(viewId, value, data);
        // data is the row object that doConvert passed to selectDate, so the chosen date goes
        // straight into that row, where checkParams later reads it. Any other id falls to default
        // and changes nothing.
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv 正在选择日期的数据 = (PrincipleIsoInfoBean.DataDTO.DetailListDTORv) data;
        switch (viewId) {
            case R.id.et_item_isocategory19_end:
                正在选择日期的数据.setEnd(value);
                break;
            case R.id.et_item_isocategory19_end1:
                正在选择日期的数据.setEnd1(value);

                break;
            case R.id.et_item_isocategory19_start:
                正在选择日期的数据.setStart(value);
                break;
            case R.id.et_item_isocategory19_start1:
                正在选择日期的数据.setStart1(value);
                break;
            default:
                break;
        }
    }

    //文字发生改变之后 利用id去识别赋值给哪个控件
    @Override
    public void doAfterTextChanged(int id, String afterValue, Object data) {
        // Same pattern for the name and leader fields: the row object handed to addTextWatcher
        // receives the new text. This keeps the row data current even though no adapter refresh
        // happens here.
        PrincipleIsoInfoBean.DataDTO.DetailListDTORv 正在选择日期的数据 = (PrincipleIsoInfoBean.DataDTO.DetailListDTORv) data;
        switch (id) {
            case R.id.et_item_isocategory19_majorLeader:
                正在选择日期的数据.setMajorLeader(afterValue);
                break;
            case R.id.et_item_isocategory19_majorLeader1:
                正在选择日期的数据.setMajorLeader1(afterValue);
                break;
            case R.id.et_item_isocategory19_majorName:
                正在选择日期的数据.setMajorName(afterValue);
                break;
            case R.id.et_item_isocategory19_majorName1:
                正在选择日期的数据.setMajorName1(afterValue);
                break;
            default:
                break;
        }
    }

    //获取接口对象, 384: 获取工作大纲信息, 385: 更新工作大纲
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // 384 fetches the outline by the current isoId. 385 posts startReportBean as the request
        // body, so checkParams must have filled it first, which doTitleRightListener ensures.
        // Every other request code goes to the base class.
        Call<Object> call;
        if (requestCode == 384) {
            call = myService.getWorkOutlineInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 385) {
            call = myService.updateWorkOutline(token, CommonConfig.getRequestBody(startReportBean));
        } else {
            call = super.getApiServiceMethod(myService, requestCode);
        }
        return call;
    }

    /**
     * Request body for 385, reused across submissions. checkParams overwrites its fields and
     * refills its two lists on each attempt.
     */
    private UpdateStartReportBean startReportBean = new UpdateStartReportBean();


    //请求成功后
    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean commonBean) {
        // A null parse result for 384 leaves the form unchanged, and a 385 success closes the
        // activity.
        super.doNetSuccess(result, requestCode, commonBean);
        if (requestCode == 384) {
            GetStartReportInfoBean getStartReportInfoBean = JSON.parseObject(result, GetStartReportInfoBean.class);
            if (getStartReportInfoBean != null) {
                setData(getStartReportInfoBean);
            }
        } else if (requestCode == 385) {
            finish();
        }
    }

    /**
     * Copies the reply into the form. Schedule entries 0 to 5 go into six majorname fields inside
     * one try block. A list of three entries, for example, fills fields 1 to 3, and then the
     * exception from get(3) skips the rest. Detail entries replace the rows only when that list is
     * non-empty; otherwise the existing rows stay.
     */
    private void setData(GetStartReportInfoBean getStartReportInfoBean) {
        setTVText(getStartReportInfoBean.getData().getContacts(), R.id.et_editisocategory2_contacts);
        setTVText(getStartReportInfoBean.getData().getContactsNum(), R.id.et_editisocategory2_contactsnum);
        setTVText(getStartReportInfoBean.getData().getCooperateInstitute(), R.id.et_editisocategory2_cooperateinstitute);
        setTVText(getStartReportInfoBean.getData().getDesignBasis(), R.id.et_editisocategory2_designbasis);
        setTVText(getStartReportInfoBean.getData().getDesignContent(), R.id.et_editisocategory2_designcontent);
        setTVText(getStartReportInfoBean.getData().getDesignData(), R.id.et_editisocategory2_designdata);
        setTVText(getStartReportInfoBean.getData().getDesignStartTime(), R.id.et_editisocategory2_designstarttime);
        setTVText(getStartReportInfoBean.getData().getDesignEndTime(), R.id.et_editisocategory2_designendtime);
        setTVText(getStartReportInfoBean.getData().getDesignPhase(), R.id.et_editisocategory2_designphase);
        setTVText(getStartReportInfoBean.getData().getDesignPoint(), R.id.et_editisocategory2_designpoint);
        setTVText(getStartReportInfoBean.getData().getEngineeringName(), R.id.et_editisocategory2_engineeringname);
        setTVText(getStartReportInfoBean.getData().getEngineeringNum(), R.id.et_editisocategory2_engineeringnum);
        setTVText(getStartReportInfoBean.getData().getEnvironment(), R.id.et_editisocategory2_environment);
        setTVText(getStartReportInfoBean.getData().getEntrustUnit(), R.id.et_editisocategory2_entrustunit);
        setTVText(getStartReportInfoBean.getData().getManageLevel(), R.id.et_editisocategory2_managelevel);
        setTVText(getStartReportInfoBean.getData().getProjectLeader(), R.id.et_editisocategory2_projectleader);
        setTVText(getStartReportInfoBean.getData().getReviewComment(), R.id.et_editisocategory2_reviewcomment);
        setTVText(getStartReportInfoBean.getData().getUndertakeInstitute(), R.id.et_editisocategory2_undertakeinstitute);
        try {
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(0).getMajorName(), R.id.et_editisocategory2_majorname1);
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(1).getMajorName(), R.id.et_editisocategory2_majorname2);
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(2).getMajorName(), R.id.et_editisocategory2_majorname3);
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(3).getMajorName(), R.id.et_editisocategory2_majorname4);
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(4).getMajorName(), R.id.et_editisocategory2_majorname5);
            setTVText(getStartReportInfoBean.getData().getScheduleList().get(5).getMajorName(), R.id.et_editisocategory2_majorname6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (areNotEmptyList(getStartReportInfoBean.getData().getDetailList())) {
            detailListDTORvList.clear();
            // At most twenty entries are read. An even index i starts a new row with the left-hand
            // fields. An odd index i fills the right-hand fields of row i / 2, which the preceding
            // even index created. Example: five entries give rows 0 and 1 full and row 2 with only
            // its left half, and getData then pads to ten rows.
            for (int i = 0; i < getStartReportInfoBean.getData().getDetailList().size() && i < 20; i++) {
                if (i % 2 == 0) {
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv detailListDTO = new PrincipleIsoInfoBean.DataDTO.DetailListDTORv();
                    detailListDTO.setMajorName(getStartReportInfoBean.getData().getDetailList().get(i).getMajorName());
                    detailListDTO.setMajorLeader(getStartReportInfoBean.getData().getDetailList().get(i).getMajorLeader());
                    detailListDTO.setStart(getStartReportInfoBean.getData().getDetailList().get(i).getStart());
                    detailListDTO.setEnd(getStartReportInfoBean.getData().getDetailList().get(i).getEnd());
                    detailListDTORvList.add(detailListDTO);
                } else {
                    PrincipleIsoInfoBean.DataDTO.DetailListDTORv detailListDTO = detailListDTORvList.get(i / 2);
                    detailListDTO.setMajorName1(getStartReportInfoBean.getData().getDetailList().get(i).getMajorName());
                    detailListDTO.setMajorLeader1(getStartReportInfoBean.getData().getDetailList().get(i).getMajorLeader());
                    detailListDTO.setStart1(getStartReportInfoBean.getData().getDetailList().get(i).getStart());
                    detailListDTO.setEnd1(getStartReportInfoBean.getData().getDetailList().get(i).getEnd());
                }
            }
            // getData restores the ten-row length, and initAdapter takes its notifyDataSetChanged
            // branch because initView already built the adapter.
            getData();
            initAdapter();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // The update request is sent only when checkParams accepts the form.
        if (checkParams()) {
            //385: 更新工作大纲
            getRequestLibrarySingle(385);
        }
    }

    /**
     * Fills startReportBean from the form and then validates. It returns false with a toast when a
     * detail start date is after its end date. Otherwise it returns the design-date check's
     * result, or true. The bean is filled even when validation fails.
     */
    private boolean checkParams() {
        startReportBean.setContacts(getTvText(R.id.et_editisocategory2_contacts));
        startReportBean.setContactsNum(getTvText(R.id.et_editisocategory2_contactsnum));
        startReportBean.setCooperateInstitute(getTvText(R.id.et_editisocategory2_cooperateinstitute));
        startReportBean.setDesignBasis(getTvText(R.id.et_editisocategory2_designbasis));
        startReportBean.setDesignContent(getTvText(R.id.et_editisocategory2_designcontent));
        startReportBean.setDesignData(getTvText(R.id.et_editisocategory2_designdata));
        startReportBean.setDesignStartTime(getTvText(R.id.et_editisocategory2_designstarttime));
        startReportBean.setDesignEndTime(getTvText(R.id.et_editisocategory2_designendtime));
        startReportBean.setDesignPhase(getTvText(R.id.et_editisocategory2_designphase));
        startReportBean.setDesignPoint(getTvText(R.id.et_editisocategory2_designpoint));
        startReportBean.setEngineeringName(getTvText(R.id.et_editisocategory2_engineeringname));
        startReportBean.setEngineeringNum(getTvText(R.id.et_editisocategory2_engineeringnum));
        startReportBean.setEntrustUnit(getTvText(R.id.et_editisocategory2_entrustunit));
        startReportBean.setEnvironment(getTvText(R.id.et_editisocategory2_environment));
        startReportBean.setIsoId(mCommonRequestBean.isoId);
        startReportBean.setManageLevel(getTvText(R.id.et_editisocategory2_managelevel));
        startReportBean.setProjectLeader(getTvText(R.id.et_editisocategory2_projectleader));
        startReportBean.setReviewComment(getTvText(R.id.et_editisocategory2_reviewcomment));
        startReportBean.setUndertakeInstitute(getTvText(R.id.et_editisocategory2_undertakeinstitute));

        // Both lists are cleared before refilling because the bean is reused across submissions;
        // without this a second submit would append duplicate entries.
        startReportBean.getScheduleList().clear();
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname1));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname2));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname3));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname4));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname5));
        startReportBean.getScheduleList().add(getTvText(R.id.et_editisocategory2_majorname6));

        startReportBean.getDetailList().clear();
        // Each row splits into two entries, left half then right half, so row r becomes indices 2r
        // and 2r+1. This is the same order setData reads back, and ten rows produce twenty
        // entries. Empty halves are sent as entries too.
        for (int i = 0; i < detailListDTORvList.size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTORv detailListDTO = detailListDTORvList.get(i);
            PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO1 = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            detailListDTO1.setMajorName(detailListDTO.getMajorName());
            detailListDTO1.setMajorLeader(detailListDTO.getMajorLeader());
            detailListDTO1.setStart(detailListDTO.getStart());
            detailListDTO1.setEnd(detailListDTO.getEnd());

            PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO2 = new PrincipleIsoInfoBean.DataDTO.DetailListDTO();
            detailListDTO2.setMajorName(detailListDTO.getMajorName1());
            detailListDTO2.setMajorLeader(detailListDTO.getMajorLeader1());
            detailListDTO2.setStart(detailListDTO.getStart1());
            detailListDTO2.setEnd(detailListDTO.getEnd1());

            startReportBean.getDetailList().add(detailListDTO1);
            startReportBean.getDetailList().add(detailListDTO2);
        }


        //找出最后一条有内容的详情的下标
        int noEmptyEnd = 0;
        for (int i = 0; i < startReportBean.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO = startReportBean.getDetailList().get(i);
            if (!TextUtils.isEmpty(detailListDTO.getMajorName())
                    || !TextUtils.isEmpty(detailListDTO.getMajorLeader())
                    || !TextUtils.isEmpty(detailListDTO.getStart())
                    || !TextUtils.isEmpty(detailListDTO.getEnd())) {
                noEmptyEnd = i;
            }
        }
        for (int i = noEmptyEnd + 1; i < startReportBean.getDetailList().size(); i++) {
        }


        //判断详情的时间是不是正确结束时间大于开始时间
        boolean needShowToast = false;
        // Only entries with both dates set are compared, as year-month-day longs. Equal start and
        // end dates pass, and the first start later than its end stops the scan.
        for (int i = 0; i < startReportBean.getDetailList().size(); i++) {
            PrincipleIsoInfoBean.DataDTO.DetailListDTO detailListDTO = startReportBean.getDetailList().get(i);
            if (BasisBaseUtils.areNotEmpty(detailListDTO.getStart(), detailListDTO.getEnd())) {
                Long start = BasisTimesUtils.getLongTimeOfYMD(detailListDTO.getStart());
                Long end = BasisTimesUtils.getLongTimeOfYMD(detailListDTO.getEnd());
                if (start > end) {
                    needShowToast = true;
                    break;
                }
            }
        }

        if (needShowToast) {
            toast("计划进度开始日期不能大于结束日期!");
            return false;
        }

        //判断咨询、设计的时间是不是正确
        if (areNotEmpty(startReportBean.getDesignStartTime(), startReportBean.getDesignEndTime())) {
            // The design dates are checked only when both are set; CommonUtils.confirmTime on the
            // two TextViews then decides the result. If either date is empty the check is skipped.
            return CommonUtils.confirmTime(mActivity, etEditisocategory2Designstarttime, etEditisocategory2Designendtime
                    , "咨询、设计开始日期不能大于结束日期!");
        }

        return true;
    }

    /**
     * Clicks on the two design date fields arrive here and are forwarded to the base class.
     * onClick(int) below has the cases for these ids.
     */
    @OnClick({R.id.et_editisocategory2_designstarttime, R.id.et_editisocategory2_designendtime})

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // Each design date field opens CommonUtils.showSelectTime with that TextView and its
        // current text. checkParams later reads these TextViews for the design-date check.
        switch (id) {
            case R.id.et_editisocategory2_designstarttime:
                CommonUtils.showSelectTime(mActivity, etEditisocategory2Designstarttime, getTvText(etEditisocategory2Designstarttime), null);
                break;
            case R.id.et_editisocategory2_designendtime:
                CommonUtils.showSelectTime(mActivity, etEditisocategory2Designendtime, getTvText(etEditisocategory2Designendtime), null);
                break;
            default:
                break;
        }
    }


}
