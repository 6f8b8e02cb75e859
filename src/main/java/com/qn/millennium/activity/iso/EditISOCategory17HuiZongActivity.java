/*
 * Shows and edits a summary form with three header fields and a table of up to ten detail rows,
 * then saves it. One shared DataDTO holds everything. The RecyclerView adapter is bound to its
 * detail list, row edits and date picks are written back into that list, and the same object is
 * the request body. initView pads the list to ten blank rows, binds the adapter and requests flag
 * 471. doNetSuccess refills the list in place. The save action copies the header views into
 * dataDTO, checks row dates and sends flag 472, and the screen closes when that succeeds.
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
import com.qn.millennium.bean.AnnualSatIsoInfoBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * Editing screen for the summary table; the flag numbers 471 and 472 tie each request in
 * getApiServiceMethod to its handling in doNetSuccess.
 */
public class EditISOCategory17HuiZongActivity extends BaseEditISOCategoryActivity {

    @BindView(R.id.rv_editisocategory17)
    RecyclerView rvEditisocategory17;

    /**
     * Shared by the adapter, the text and date callbacks and the save request, so its detail list
     * must stay the same object for the adapter to see changes.
     */
    public AnnualSatIsoInfoBean.DataDTO dataDTO = new AnnualSatIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        // Padding runs before the adapter is built, so the table first shows ten empty rows while
        // the load request is still pending.
        getData();
        initAdapter();
        // Sent after the adapter exists, because setData refreshes that adapter when the response
        // arrives.
        getRequestLibrary(471);
    }

    // Pads the detail list with empty rows up to 10 entries
    public void getData() {
        // Example: with 3 rows loaded, size is 7 and rows are added at positions 3 through 9. With
        // 10 or more rows, size is zero or negative and nothing is added.
        int size = 10 - dataDTO.getDetailList().size();
        for (int i = 0; i < size; i++) {
            // Each new row is given its position as the constructor argument, read before the add,
            // so positions run on from the existing rows.
            dataDTO.getDetailList().add(new AnnualSatIsoInfoBean.DataDTO.DetailListDTO(dataDTO.getDetailList().size()));
        }
    }

    /**
     * Null until the first initAdapter call; later calls only refresh the existing adapter.
     */
    private BaseQuickAdapter baseQuickAdapter;

    private void initAdapter() {
        if (baseQuickAdapter == null) {
            rvEditisocategory17.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter holds the detail list itself, not a copy, which is why setData clears
            // and refills that list instead of replacing it.
            baseQuickAdapter = new BaseQuickAdapter<AnnualSatIsoInfoBean.DataDTO.DetailListDTO, BaseViewHolder>(R.layout.item_isocategory_17, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder holder, AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto) {
                    // An exception while binding one row is printed and leaves that row partly
                    // filled, without stopping the list.
                    try {
                        doConvert(holder, dto);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory17.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder holder, AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto) {
        // Watchers are cleared before the setText chain and added again after it, so a watcher
        // attached here exists only once the row's stored values are on screen.
        clearTextWatcher(holder, R.id.et_item_isocategory17_engineeringName, R.id.et_item_isocategory17_engineeringNum, R.id.et_item_isocategory17_remark, R.id.et_item_isocategory17_score, R.id.et_item_isocategory17_shelfLife);
        setEditTextInputNum(holder, R.id.et_item_isocategory17_score);
        // The row number shown is the stored id plus one.
        holder.setText(R.id.et_item_isocategory17_id, (dto.getId() + 1) + "")
                .setText(R.id.et_item_isocategory17_engineeringName, dto.getEngineeringName())
                .setText(R.id.et_item_isocategory17_engineeringNum, dto.getEngineeringNum())
                .setText(R.id.et_item_isocategory17_issueTime, dto.getIssueTime())
                .setText(R.id.et_item_isocategory17_recoveryTime, dto.getRecoveryTime())
                .setText(R.id.et_item_isocategory17_remark, dto.getRemark())
                .setText(R.id.et_item_isocategory17_score, dto.getScore())
                .setText(R.id.et_item_isocategory17_shelfLife, dto.getShelfLife());
        addTextWatcher(dto, holder, R.id.et_item_isocategory17_engineeringName, R.id.et_item_isocategory17_engineeringNum, R.id.et_item_isocategory17_remark, R.id.et_item_isocategory17_score, R.id.et_item_isocategory17_shelfLife);
        // The two date fields get no text watcher; their values come back through
        // doAfterSelectDate with this row as the bean.
        selectDate(dto, holder, R.id.et_item_isocategory17_issueTime, R.id.et_item_isocategory17_recoveryTime);
    }

    @Override
    public void doAfterSelectDate(int id, String date, Object bean) {
        super.doAfterSelectDate(id, date, bean);
        // bean is the row object passed to selectDate in doConvert. A view id not listed in the
        // switch changes nothing.
        AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto = (AnnualSatIsoInfoBean.DataDTO.DetailListDTO) bean;
        switch (id) {
            case R.id.et_item_isocategory17_issueTime:
                dto.setIssueTime(date);
                break;
            case R.id.et_item_isocategory17_recoveryTime:
                dto.setRecoveryTime(date);
                break;
        }
    }

    @Override
    public void doAfterTextChanged(int id, String text, Object bean) {
        // Writes each typed value straight into the row object given to addTextWatcher, so dataDTO
        // always holds the current table contents without a read-back on save.
        AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto = (AnnualSatIsoInfoBean.DataDTO.DetailListDTO) bean;
        switch (id) {
            case R.id.et_item_isocategory17_engineeringName:
                dto.setEngineeringName(text);
                break;
            case R.id.et_item_isocategory17_engineeringNum:
                dto.setEngineeringNum(text);
                break;
            case R.id.et_item_isocategory17_remark:
                dto.setRemark(text);
                break;
            case R.id.et_item_isocategory17_score:
                dto.setScore(text);
                break;
            case R.id.et_item_isocategory17_shelfLife:
                dto.setShelfLife(text);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag == 471) {
            // Loads the record for the iso id held in the common request bean.
            return service.getAnnualSatIsoInfo(token, mCommonRequestBean.isoId);
        } else if (flag == 472) {
            // Logs the body as JSON, then posts the whole dataDTO as it stands after checkParams.
            loge(JSON.toJSON(dataDTO));
            return service.updateAnnualSatIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void doNetSuccess(String result, int flag, CommonBean commonBean) {
        super.doNetSuccess(result, flag, commonBean);
        if (flag == 471) {
            AnnualSatIsoInfoBean bean = JSON.parseObject(result, AnnualSatIsoInfoBean.class);
            // A missing body or data leaves the ten blank padded rows in place.
            if (bean != null && bean.getData() != null) {
                setData(bean);
            }
        } else if (flag == 472) {
            // Closing only after a successful save keeps the form open if the request fails.
            finish();
        }
    }

    private void setData(AnnualSatIsoInfoBean bean) {
        // The engineering name and number are kept only in dataDTO so that they go back in the
        // save body; no view shows them.
        dataDTO.setEngineeringName(bean.getData().getEngineeringName());
        dataDTO.setEngineeringNum(bean.getData().getEngineeringNum());
        setTVText(bean.getData().getCustomerSatisfaction(), R.id.et_editisocategory17_customerSatisfaction);
        setTVText(bean.getData().getNumber(), R.id.et_editisocategory17_number);
        setTVText(bean.getData().getRecoveryRate(), R.id.et_editisocategory17_recoveryRate);
        // An empty server list keeps the current blank rows.
        if (areNotEmptyList(bean.getData().getDetailList())) {
            dataDTO.getDetailList().clear();
            // Copies at most ten rows. Example: a list of 12 keeps indexes 0 to 9, and the getData
            // call below then adds nothing.
            for (int i = 0; i < bean.getData().getDetailList().size() && i < 10; i++) {
                AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto = new AnnualSatIsoInfoBean.DataDTO.DetailListDTO(i);
                dto.setEngineeringName(bean.getData().getDetailList().get(i).getEngineeringName());
                dto.setEngineeringNum(bean.getData().getDetailList().get(i).getEngineeringNum());
                dto.setIssueTime(bean.getData().getDetailList().get(i).getIssueTime());
                dto.setRecoveryTime(bean.getData().getDetailList().get(i).getRecoveryTime());
                dto.setRemark(bean.getData().getDetailList().get(i).getRemark());
                // The score passes through showIntStr before it is stored as row text.
                dto.setScore(showIntStr(bean.getData().getDetailList().get(i).getScore()));
                dto.setShelfLife(bean.getData().getDetailList().get(i).getShelfLife());
                dataDTO.getDetailList().add(dto);
            }
            // Pads the list back to ten rows, then redraws through the existing adapter.
            getData();
            initAdapter();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_17_huizong;
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams also writes the header views into dataDTO, so it must run before request 472
        // builds its body from dataDTO.
        if (checkParams()) {
            getRequestLibrarySingle(472);
        }
    }

    private boolean checkParams() {
        // Header values are read from the views only here; the detail rows are already up to date
        // from the watchers.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setCustomerSatisfaction(getTvText(R.id.et_editisocategory17_customerSatisfaction));
        dataDTO.setNumber(getTvText(R.id.et_editisocategory17_number));
        dataDTO.setRecoveryRate(getTvText(R.id.et_editisocategory17_recoveryRate));
        // end ends as the index of the last row with any non-empty field, or 0 if no row has one.
        int end = 0;
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto = dataDTO.getDetailList().get(i);
            if (!TextUtils.isEmpty(dto.getEngineeringName())
                    || !TextUtils.isEmpty(dto.getEngineeringNum())
                    || !TextUtils.isEmpty(dto.getIssueTime())
                    || !TextUtils.isEmpty(dto.getRecoveryTime())
                    || !TextUtils.isEmpty(dto.getRemark())
                    || !TextUtils.isEmpty(dto.getScore())
                    || !TextUtils.isEmpty(dto.getShelfLife())) {
                end = i;
            }
        }
        for (int i = end + 1; i < dataDTO.getDetailList().size(); i++) {
        }
        boolean dateFlag = false;
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            AnnualSatIsoInfoBean.DataDTO.DetailListDTO dto = dataDTO.getDetailList().get(i);
            // Only rows with both dates filled are compared; a row with one date or none passes.
            if (BasisBaseUtils.areNotEmpty(dto.getIssueTime(), dto.getRecoveryTime())) {
                Long issueTime = BasisTimesUtils.getLongTimeOfYMD(dto.getIssueTime());
                Long recoveryTime = BasisTimesUtils.getLongTimeOfYMD(dto.getRecoveryTime());
                // Both dates are parsed as year-month-day. An issue day after the recovery day
                // fails the check; the same day passes. The loop stops at the first failing row.
                if (issueTime > recoveryTime) {
                    dateFlag = true;
                    break;
                }
            }
        }
        if (dateFlag) {
            // Tells the user that the recovery time may not be earlier than the issue time, and
            // blocks the save.
            toast("调查表回收时间不能早于发出时间!");
            return false;
        }
        return true;
    }
}
