/*
 * Edits one ISO archive record made of a header section and a fixed table of 20 detail rows. On
 * start it attaches a date picker to the header register time, pads the shared dataDTO row list to
 * 20 empty rows, binds that list to the RecyclerView and fires request 463 to load the record. The
 * load response fills the header views and rebuilds the rows in place. Row edits are written
 * straight into the row objects through the text-watcher and date callbacks, which use the view id
 * to pick the field and carry the row as payload. Saving copies the header views into dataDTO,
 * sends it as request 464 and closes the screen once that succeeds.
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
import com.qn.millennium.bean.ArchiveElectIsoInfoBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory16Activity extends BaseEditISOCategoryActivity {
    @BindView(R.id.rv_editisocategory16)
    RecyclerView rvEditisocategory16;

    /**
     * Single model for the screen: the adapter is built on this object's detail list, so rows must
     * be changed in that list instance and not in a replacement list, or the table would stop
     * reflecting them.
     */
    public ArchiveElectIsoInfoBean.DataDTO dataDTO = new ArchiveElectIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory16_registerTime);
        // Padding runs before initAdapter so the table shows 20 blank rows while request 463 is
        // still pending.
        getData();
        initAdapter();
        // The reply is handled asynchronously in doNetSuccess under the same code.
        getRequestLibrary(463);
    }

    // Pads the detail list with empty rows up to 20 entries
    public void getData() {
        // Worked example: with 3 rows present, count is 17 and the new rows get ids 3 to 19, since
        // each id is the list size at the moment it is added; with 20 or more rows, count is zero
        // or negative and nothing is added.
        int count = 20 - dataDTO.getDetailList().size();
        for (int i = 0; i < count; i++) {
            dataDTO.getDetailList().add(new ArchiveElectIsoInfoBean.DataDTO.DetailListDTO(dataDTO.getDetailList().size()));
        }
    }

    /**
     * Created once on the first initAdapter call; every later call only refreshes it.
     */
    private BaseQuickAdapter baseQuickAdapter;

    private void initAdapter() {
        if (baseQuickAdapter == null) {
            rvEditisocategory16.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter holds the same list object as dataDTO, which is why setData clears and
            // refills that list rather than assigning a new one.
            baseQuickAdapter = new BaseQuickAdapter<ArchiveElectIsoInfoBean.DataDTO.DetailListDTO, BaseViewHolder>
                    (R.layout.item_isocategory_16, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder helper, ArchiveElectIsoInfoBean.DataDTO.DetailListDTO item) {
                    // A row whose binding throws prints its stack trace and is left partly filled,
                    // and the other rows still bind.
                    try {
                        doConvert(helper, item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            rvEditisocategory16.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder helper, ArchiveElectIsoInfoBean.DataDTO.DetailListDTO item) {
        // Order matters: watchers are cleared before the setText calls and added again after them,
        // so the values shown here are not passed back into a row through doAfterTextChanged.
        clearTextWatcher(helper, R.id.et_item_isocategory16_phase, R.id.et_item_isocategory16_content,
                R.id.et_item_isocategory16_fileCount, R.id.et_item_isocategory16_fileSize,
                R.id.et_item_isocategory16_compiler, R.id.et_item_isocategory16_softwareName,
                R.id.et_item_isocategory16_version, R.id.et_item_isocategory16_remark);
        setEditTextInputNum(helper, new int[]{R.id.et_item_isocategory16_fileCount});

        // Row ids are zero-based list positions shown one-based, so the row with id 0 is labelled
        // "1".
        helper.setText(R.id.et_item_isocategory16_id, "" + (item.getId() + 1))
                .setText(R.id.et_item_isocategory16_phase, item.getPhase())
                .setText(R.id.et_item_isocategory16_content, item.getContent())
                .setText(R.id.et_item_isocategory16_fileCount, item.getFileCount())
                .setText(R.id.et_item_isocategory16_fileSize, item.getFileSize())
                .setText(R.id.et_item_isocategory16_compileTime, item.getCompileTime())
                .setText(R.id.et_item_isocategory16_compiler, item.getCompiler())
                .setText(R.id.et_item_isocategory16_softwareName, item.getSoftwareName())
                .setText(R.id.et_item_isocategory16_version, item.getVersion())
                .setText(R.id.et_item_isocategory16_remark, item.getRemark());
        // compileTime is not watched because it is set only through the date picker on the next
        // line.
        addTextWatcher(item, helper, R.id.et_item_isocategory16_phase, R.id.et_item_isocategory16_content,
                R.id.et_item_isocategory16_fileCount, R.id.et_item_isocategory16_fileSize,
                R.id.et_item_isocategory16_compiler, R.id.et_item_isocategory16_softwareName,
                R.id.et_item_isocategory16_version, R.id.et_item_isocategory16_remark);
        // The picker receives the row item, which doAfterSelectDate gets back as objData.
        selectDate(item, helper, new int[]{R.id.et_item_isocategory16_compileTime});
    }

    @Override
    public void doAfterSelectDate(int tvId, String date, Object objData) {
        super.doAfterSelectDate(tvId, date, objData);
        // The cast result is used only for the row compileTime id, whose picker was given a row
        // object in doConvert.
        ArchiveElectIsoInfoBean.DataDTO.DetailListDTO obj = (ArchiveElectIsoInfoBean.DataDTO.DetailListDTO) objData;
        if (tvId == R.id.et_item_isocategory16_compileTime) {
            obj.setCompileTime(date);
        }
    }

    @Override
    public void doAfterTextChanged(int tvId, String s, Object objData) {
        // Each watched row id maps to one setter; ids with no case are ignored. fileCount is kept
        // as text even though its view takes numbers only.
        ArchiveElectIsoInfoBean.DataDTO.DetailListDTO obj = (ArchiveElectIsoInfoBean.DataDTO.DetailListDTO) objData;
        switch (tvId) {
            case R.id.et_item_isocategory16_compiler:
                obj.setCompiler(s);
                break;
            case R.id.et_item_isocategory16_content:
                obj.setContent(s);
                break;
            case R.id.et_item_isocategory16_fileCount:
                obj.setFileCount(s);
                break;
            case R.id.et_item_isocategory16_fileSize:
                obj.setFileSize(s);
                break;
            case R.id.et_item_isocategory16_phase:
                obj.setPhase(s);
                break;
            case R.id.et_item_isocategory16_remark:
                obj.setRemark(s);
                break;
            case R.id.et_item_isocategory16_softwareName:
                obj.setSoftwareName(s);
                break;
            case R.id.et_item_isocategory16_version:
                obj.setVersion(s);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        if (requestCode == 463) {
            // Loads the record for the isoId carried in the shared request bean.
            return apiService.getArchiveElectIsoInfo(token, mCommonRequestBean.isoId);
        } else if (requestCode == 464) {
            // Logs the whole body before sending; it includes every row, the padded blank ones
            // too.
            loge(JSON.toJSON(dataDTO));
            return apiService.updateArchiveElectIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    @Override
    public void doNetSuccess(String responseBody, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(responseBody, requestCode, commonBean);
        if (requestCode == 463) {
            ArchiveElectIsoInfoBean bean = JSON.parseObject(responseBody, ArchiveElectIsoInfoBean.class);
            // If the bean or its data is null, the screen keeps its blank header and 20 empty
            // rows.
            if (null != bean) {
                if (null != bean.getData()) {
                    setData(bean);
                }
            }
        } else if (requestCode == 464) {
            finish();
        }
    }

    private void setData(ArchiveElectIsoInfoBean bean) {
        setTVText(bean.getData().getEngineeringName(), new int[]{R.id.et_editisocategory16_engineeringName});
        setTVText(bean.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory16_engineeringNum});
        setTVText(bean.getData().getDesignPhase(), new int[]{R.id.et_editisocategory16_designPhase});
        setTVText(bean.getData().getMajorName(), new int[]{R.id.et_editisocategory16_majorName});
        setTVText(bean.getData().getRegisterTime(), new int[]{R.id.et_editisocategory16_registerTime});

        // An empty or absent server list leaves the current padded rows untouched.
        if (areNotEmptyList(bean.getData().getDetailList())) {
            dataDTO.getDetailList().clear();
            // At most 20 server rows are copied, and each gets a fresh id equal to its index, so
            // displayed numbers run from 1 whatever ids the server sent.
            for (int i = 0; i < bean.getData().getDetailList().size() && i < 20; i++) {
                ArchiveElectIsoInfoBean.DataDTO.DetailListDTO detail = new ArchiveElectIsoInfoBean.DataDTO.DetailListDTO(i);
                detail.setPhase(bean.getData().getDetailList().get(i).getPhase());
                detail.setContent(bean.getData().getDetailList().get(i).getContent());
                String fileCount = bean.getData().getDetailList().get(i).getFileCount();
                // Where parseDouble gives something other than -1, the count is rewritten as a
                // whole number: "5.0" becomes "5", and "2.7" becomes "2" because longValue
                // truncates.
                if (parseDouble(fileCount) != -1) {
                    fileCount = parseDouble(fileCount).longValue() + "";
                }
                detail.setFileCount(fileCount);
                detail.setFileSize(bean.getData().getDetailList().get(i).getFileSize());
                detail.setCompileTime(bean.getData().getDetailList().get(i).getCompileTime());
                detail.setCompiler(bean.getData().getDetailList().get(i).getCompiler());
                detail.setSoftwareName(bean.getData().getDetailList().get(i).getSoftwareName());
                detail.setVersion(bean.getData().getDetailList().get(i).getVersion());
                detail.setRemark(bean.getData().getDetailList().get(i).getRemark());
                dataDTO.getDetailList().add(detail);
            }
            // Pads back to 20 rows, then initAdapter only calls notifyDataSetChanged, since the
            // adapter already exists.
            getData();
            initAdapter();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_16;
    }


    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams fills dataDTO from the views first, and the 464 body is built from dataDTO
        // at call time.
        if (checkParams()) {
            getRequestLibrarySingle(464);
        }
    }

    private boolean checkParams() {
        // Header fields are read from the views only at save time, unlike row fields, which
        // watchers update as the user types.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory16_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory16_engineeringNum));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory16_designPhase));
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory16_majorName));
        dataDTO.setRegisterTime(getTvText(R.id.et_editisocategory16_registerTime));

        int size = 0;
        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            ArchiveElectIsoInfoBean.DataDTO.DetailListDTO detailListBean = dataDTO.getDetailList().get(i);
            if (!TextUtils.isEmpty(detailListBean.getPhase())
                    || !TextUtils.isEmpty(detailListBean.getContent())
                    || !TextUtils.isEmpty(detailListBean.getFileCount())
                    || !TextUtils.isEmpty(detailListBean.getFileSize())
                    || !TextUtils.isEmpty(detailListBean.getCompileTime())
                    || !TextUtils.isEmpty(detailListBean.getCompiler())
                    || !TextUtils.isEmpty(detailListBean.getSoftwareName())
                    || !TextUtils.isEmpty(detailListBean.getVersion())
                    || !TextUtils.isEmpty(detailListBean.getRemark())
            ) {
                size = i;
            }
        }
        for (int i = size + 1; i < dataDTO.getDetailList().size(); i++) {
        }

        return true;
    }
}
