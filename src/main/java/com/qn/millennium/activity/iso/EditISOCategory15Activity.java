/*
 * Edits a header plus a table of exactly nine verification rows. initView pads the table to nine
 * blank rows, binds the list and requests the saved record (461). On load, setData rebuilds the
 * rows from the first nine server rows and turns numeric page counts into whole numbers. It then
 * pads the table back to nine and refreshes the list. Text edits and the accept date picker write
 * into the row beans. The title button copies the header fields and saves (462), and a successful
 * save closes the screen.
 */
package com.qn.millennium.activity.iso;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DataVerifyIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory15Activity extends BaseEditISOCategoryActivity {//测绘成果验收检验核查测绘工程函调样

    @BindView(R.id.rv_editisocategory15)
    RecyclerView rvEditisocategory15;
    /**
     * The adapter is built on this bean's detail list, so edits go straight into the row beans
     * that are saved.
     */
    public DataVerifyIsoInfoBean.DataDTO dataDTO = new DataVerifyIsoInfoBean.DataDTO();
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView() {
        super.initView();
        getData();
        initAdapter();
        getRequestLibrary(461);
    }

    public void getData() {
        // Used both at start and after a load. If the server gives 4 rows, need is 5 and blank
        // rows with ids 4 to 8 are added.
        int need = 9 - dataDTO.getDetailList().size();
        for (int i = 0; i < need; i++) {
            // The constructor gets the current size, so each row's id equals its zero-based
            // position.
            dataDTO.getDetailList().add(new DataVerifyIsoInfoBean.DataDTO.DetailListDTO(dataDTO.getDetailList().size()));
        }
    }

    private void initAdapter() {
        // The first call builds the adapter; later calls only redraw.
        if (baseQuickAdapter == null) {
            rvEditisocategory15.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<DataVerifyIsoInfoBean.DataDTO.DetailListDTO, BaseViewHolder>(R.layout.item_isocategory_15, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder holder, DataVerifyIsoInfoBean.DataDTO.DetailListDTO data) {
                    try {
                        doConvert(holder, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory15.setAdapter(baseQuickAdapter);//设置适配器先
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder holder, DataVerifyIsoInfoBean.DataDTO.DetailListDTO data) {
        // Watchers are cleared before the texts are set and added back afterwards with this row's
        // bean.
        clearTextWatcher(holder, R.id.et_item_isocategory15_dataName, R.id.et_item_isocategory15_pageCount, R.id.et_item_isocategory15_verifyConclusion, R.id.et_item_isocategory15_verifier, R.id.et_item_isocategory15_copyRecord);
        setEditTextInputNum(holder, new int[]{R.id.et_item_isocategory15_pageCount});

        // The shown number is id+1, so the row with id 0 is shown as "1".
        holder.setText(R.id.et_item_isocategory15_id, (data.getId() + 1) + "")
                .setText(R.id.et_item_isocategory15_dataName, data.getDataName())
                .setText(R.id.et_item_isocategory15_pageCount, data.getPageCount())
                .setText(R.id.et_item_isocategory15_acceptTime, data.getAcceptTime())
                .setText(R.id.et_item_isocategory15_verifyConclusion, data.getVerifyConclusion())
                .setText(R.id.et_item_isocategory15_verifier, data.getVerifier())
                .setText(R.id.et_item_isocategory15_copyRecord, data.getCopyRecord());
        // The accept time has no text watcher; it is set only through the date picker below.
        addTextWatcher(data, holder, R.id.et_item_isocategory15_dataName, R.id.et_item_isocategory15_pageCount, R.id.et_item_isocategory15_verifyConclusion, R.id.et_item_isocategory15_verifier, R.id.et_item_isocategory15_copyRecord);
        selectDate(data, holder, new int[]{R.id.et_item_isocategory15_acceptTime});
    }

    @Override
    public void doAfterSelectDate(int viewId, String date, Object object) {
        super.doAfterSelectDate(viewId, date, object);
        // The object is the row bean given to selectDate in doConvert.
        DataVerifyIsoInfoBean.DataDTO.DetailListDTO data = (DataVerifyIsoInfoBean.DataDTO.DetailListDTO) object;
        if (viewId == R.id.et_item_isocategory15_acceptTime) {
            data.setAcceptTime(date);
        }
    }

    @Override
    public void doAfterTextChanged(int viewId, String s, Object object) {
        DataVerifyIsoInfoBean.DataDTO.DetailListDTO data = (DataVerifyIsoInfoBean.DataDTO.DetailListDTO) object;
        switch (viewId) {
            case R.id.et_item_isocategory15_copyRecord:
                data.setCopyRecord(s);
                break;
            case R.id.et_item_isocategory15_dataName:
                data.setDataName(s);
                break;
            case R.id.et_item_isocategory15_pageCount:
                data.setPageCount(s);
                break;
            case R.id.et_item_isocategory15_verifier:
                data.setVerifier(s);
                break;
            case R.id.et_item_isocategory15_verifyConclusion:
                data.setVerifyConclusion(s);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int event) {
        // 461 fetches by isoId. 462 sends dataDTO with the header and all nine rows. Other events
        // go to the base class.
        if (event == 461) {
            return myService.getDataVerifyIsoInfo(token, mCommonRequestBean.isoId);
        } else if (event == 462) {
            loge(JSON.toJSON(dataDTO));
            return myService.updateDataVerifyIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, event);
    }

    @Override
    public void doNetSuccess(String data, int event, CommonBean commonBean) {
        super.doNetSuccess(data, event, commonBean);
        if (event == 461) {
            DataVerifyIsoInfoBean dataVerifyIsoInfoBean = JSON.parseObject(data, DataVerifyIsoInfoBean.class);
            // A null body or missing data leaves the nine blank rows in place.
            if (dataVerifyIsoInfoBean != null && dataVerifyIsoInfoBean.getData() != null) {
                setData(dataVerifyIsoInfoBean);
            }
        } else if (event == 462) {
            finish();
        }
    }

    private void setData(DataVerifyIsoInfoBean result) {
        setTVText(result.getData().getEngineeringName(), new int[]{R.id.et_editisocategory15_engineeringName});
        setTVText(result.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory15_engineeringNum});
        setTVText(result.getData().getDesignPhase(), new int[]{R.id.et_editisocategory15_designPhase});
        setTVText(result.getData().getMajorName(), new int[]{R.id.et_editisocategory15_majorName});
        setTVText(result.getData().getUnitName(), new int[]{R.id.et_editisocategory15_unitName});

        if (areNotEmptyList(result.getData().getDetailList())) {
            // Rows are rebuilt as new beans so their ids match positions. If the server list is
            // empty, this branch is skipped and nothing is refreshed.
            dataDTO.getDetailList().clear();
            // Server rows after the ninth are dropped.
            for (int i = 0; i < result.getData().getDetailList().size() && i < 9; i++) {
                DataVerifyIsoInfoBean.DataDTO.DetailListDTO detailListDTOThis = new DataVerifyIsoInfoBean.DataDTO.DetailListDTO(i);
                detailListDTOThis.setDataName(result.getData().getDetailList().get(i).getDataName());
                String pageCount = result.getData().getDetailList().get(i).getPageCount();
                // A count that parses as a number is cut to a whole number, so "12.0" becomes "12"
                // and "12.7" becomes "12". Per the inline note, -1 marks text that is not a
                // number, which is kept as it is.
                if (parseDouble(pageCount).doubleValue() != -1) {//说明是数字
                    pageCount = parseDouble(pageCount).longValue() + "";
                }
                detailListDTOThis.setPageCount(pageCount);
                detailListDTOThis.setAcceptTime(result.getData().getDetailList().get(i).getAcceptTime());
                detailListDTOThis.setVerifyConclusion(result.getData().getDetailList().get(i).getVerifyConclusion());
                detailListDTOThis.setVerifier(result.getData().getDetailList().get(i).getVerifier());
                detailListDTOThis.setCopyRecord(result.getData().getDetailList().get(i).getCopyRecord());
                dataDTO.getDetailList().add(detailListDTOThis);
            }
            // Pads back to nine rows when the server had fewer.
            getData();
            initAdapter();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams() == false) return;

        getRequestLibrarySingle(462);

    }

    private boolean checkParams() {
        // Copies the header inputs into dataDTO; the rows are already current through the watchers
        // and the date picker.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory15_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory15_engineeringNum));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory15_designPhase));
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory15_majorName));
        dataDTO.setUnitName(getTvText(R.id.et_editisocategory15_unitName));

        // Ends as the index of the last row with any non-empty field, or 0 if all are empty; with
        // rows 0 and 2 filled it is 2.
        int truePosition = 0;
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            DataVerifyIsoInfoBean.DataDTO.DetailListDTO detailListDTOThis = dataDTO.getDetailList().get(i);
            if (TextUtils.isEmpty(detailListDTOThis.getDataName())
                    && TextUtils.isEmpty(detailListDTOThis.getPageCount())
                    && TextUtils.isEmpty(detailListDTOThis.getAcceptTime())
                    && TextUtils.isEmpty(detailListDTOThis.getVerifyConclusion())
                    && TextUtils.isEmpty(detailListDTOThis.getVerifier())
                    && TextUtils.isEmpty(detailListDTOThis.getCopyRecord())) {
            } else {
                truePosition = i;
            }
        }
        for (int i = truePosition + 1; i < dataDTO.getDetailList().size() ; i++) {
        }

        // Returns true here, so the save is sent each time.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_15;
    }
}
