/*
 * Edits one form made of header fields and a table of detail rows. initView first lets getData
 * write the default rows, then pads the table to 29 rows and binds the list. It then requests the
 * saved record (457). On success, setData copies the header values and the row values into the
 * existing rows and refreshes the list. The title button copies the header fields into dataDTO and
 * saves it (458), and a successful save closes the screen. Subclasses change the defaults, the
 * count of locked rows, the endpoints, and the showEditData and setEditData hooks.
 */
package com.qn.millennium.activity.iso;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.ArchiveGeoIsoInfoBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ISOInfoItemBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

//勘察
public class EditISOCategory14YanTuActivity extends BaseEditISOCategoryActivity {

    @BindView(R.id.rv_editisocategory14)
    RecyclerView rvEditisocategory14;
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built on this bean's detail list, so the text watchers write edits into the
     * same row beans that are later sent on save.
     */
    public ArchiveGeoIsoInfoBean.DataDTO dataDTO = new ArchiveGeoIsoInfoBean.DataDTO();

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory14_completeTime);
        // Must run before padding, so the default rows take the first positions and padded rows
        // number on after them.
        getData();
        // If getData left 26 rows, need is 3 and rows "27", "28" and "29" are added; with 29 or
        // more rows, need is zero or less and nothing is added.
        int need = 29 - dataDTO.getDetailList().size();
        for (int i = 0; i < need; i++) {
            // The id is size+1 at each step, so the new row ids continue in sequence after the
            // defaults.
            dataDTO.getDetailList().add(CommonConfig.getISOInfoItemBean(((dataDTO.getDetailList().size() + 1) + ""), ""));
        }
        initAdapter();
        // Sent after the adapter exists, so setData can refresh it instead of creating it.
        getRequestLibrary(457);
    }

    //每个继承的子类有自己对应的方法
    public void getData() {
        //这里调用CommonConfig关于勘察的方法
        CommonConfig.getISOYanTu(dataDTO.getDetailList());
    }

    private void initAdapter() {
        // The first call builds the adapter; calls from setData only redraw the existing rows.
        if (baseQuickAdapter == null) {
            rvEditisocategory14.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<ISOInfoItemBean, BaseViewHolder>(R.layout.item_isocategory_14, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder holder, ISOInfoItemBean data) {
                    // Any exception while binding one row is printed and dropped, so the other
                    // rows still show.
                    try {
                        doConvert(holder, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory14.setAdapter(baseQuickAdapter);//设置适配器先
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public void doConvert(BaseViewHolder holder, ISOInfoItemBean data) {
        // Watchers are cleared before the row texts are set and added back at the end with this
        // row's bean, so the recycled views are tied to the current row. Content is enabled only
        // when position > getDefaultNum()-1; with 26, positions 0–25 are locked and 26–28 are
        // editable.
        clearTextWatcher(holder, R.id.et_item_isocategory_content, R.id.et_item_isocategory_dataCount, R.id.et_item_isocategory_pageCount, R.id.et_item_isocategory_explain);
        setEditTextInputNum(holder, new int[]{R.id.et_item_isocategory_dataCount, R.id.et_item_isocategory_pageCount});
        //只有默认行之后的内容可以编辑
        holder.setText(R.id.tv_item_isocategory_id, data.getId())
                .setText(R.id.tv_item_isocategory_content1, "")
                .setText(R.id.et_item_isocategory_content, data.getContent())
                .setText(R.id.tv_item_isocategory_content2, "")
                .setGone(R.id.tv_item_isocategory_content1, true)
                .setGone(R.id.tv_item_isocategory_content2, true)
                .setBackgroundResource(R.id.et_item_isocategory_content, R.color.white)
                .setText(R.id.et_item_isocategory_dataCount, data.getDataCount())
                .setText(R.id.et_item_isocategory_pageCount, data.getPageCount())
                .setText(R.id.et_item_isocategory_explain, data.getExplain())
                .setEnabled(R.id.et_item_isocategory_content, baseQuickAdapter.getItemPosition(data) > getDefaultNum() - 1);
        addTextWatcher(data, holder, R.id.et_item_isocategory_content, R.id.et_item_isocategory_dataCount, R.id.et_item_isocategory_pageCount, R.id.et_item_isocategory_explain);
    }

    @Override
    public void doAfterTextChanged(int viewId, String s, Object object) {
        // The object is the row bean passed to addTextWatcher in doConvert.
        ISOInfoItemBean data = (ISOInfoItemBean) object;
        switch (viewId) {
            case R.id.et_item_isocategory_content:
                data.setContent(s);
                break;
            case R.id.et_item_isocategory_dataCount:
                data.setDataCount(s);
                break;
            case R.id.et_item_isocategory_explain:
                data.setExplain(s);
                break;
            case R.id.et_item_isocategory_pageCount:
                data.setPageCount(s);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int event) {
        // 457 fetches the record by isoId. 458 sends dataDTO, which holds both the header and the
        // rows. Other events go to the base class.
        if (event == 457) {
            return myService.getArchiveGeoIsoInfo(token, mCommonRequestBean.isoId);
        } else if (event == 458) {
            return myService.updateArchiveGeoIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(myService, event);
    }

    @Override
    public void doNetSuccess(String data, int event, CommonBean commonBean) {
        super.doNetSuccess(data, event, commonBean);
        if (event == 457) {
            ArchiveGeoIsoInfoBean archiveGeoIsoInfoBean = JSON.parseObject(data, ArchiveGeoIsoInfoBean.class);
            // A null body or missing data leaves the form with its default rows and empty headers.
            if (archiveGeoIsoInfoBean != null && archiveGeoIsoInfoBean.getData() != null) {
                setData(archiveGeoIsoInfoBean);
            }
        } else if (event == 458) {
            finish();
        }
    }

    private void setData(ArchiveGeoIsoInfoBean result) {
        setTVText(result.getData().getEngineeringName(), new int[]{R.id.et_editisocategory14_engineeringName});
        setTVText(result.getData().getEngineeringNum(), new int[]{R.id.et_editisocategory14_engineeringNum});
        setTVText(result.getData().getSurveyPhase(), new int[]{R.id.et_editisocategory14_surveyPhase});
        setTVText(result.getData().getCompleteTime(), new int[]{R.id.et_editisocategory14_completeTime});
        setTVText(result.getData().getRemark(), new int[]{R.id.et_editisocategory14_remark});

        // With an empty server list, the rows keep their defaults.
        if (areNotEmptyList(result.getData().getDetailList())) {
            // Bounded by both lists, so extra server rows are ignored and a shorter server list
            // leaves the later rows as they were.
            for (int i = 0; i < result.getData().getDetailList().size() && i < dataDTO.getDetailList().size(); i++) {
                // Content of locked rows keeps its local default; with 26, index 25 is skipped and
                // index 26 is copied.
                if (i > getDefaultNum() - 1) {
                    dataDTO.getDetailList().get(i).setContent(result.getData().getDetailList().get(i).getContent());
                }
                dataDTO.getDetailList().get(i).setDataCount(result.getData().getDetailList().get(i).getDataCount());
                dataDTO.getDetailList().get(i).setPageCount(result.getData().getDetailList().get(i).getPageCount());
                dataDTO.getDetailList().get(i).setExplain(result.getData().getDetailList().get(i).getExplain());
            }
        }
        // Lets subclasses fill their own views before the list is redrawn.
        showEditData(result);
        initAdapter();
    }

    /**
     * Empty hook for subclasses.
     */
    public void showEditData(ArchiveGeoIsoInfoBean result) {

    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams returns true here, so the save request is sent each time.
        if (checkParams() == false) return;

        getRequestLibrarySingle(458);
    }

    private boolean checkParams() {
        // Only the header fields are copied here; the rows are already up to date through the text
        // watchers.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory14_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory14_engineeringNum));
        dataDTO.setSurveyPhase(getTvText(R.id.et_editisocategory14_surveyPhase));
        dataDTO.setCompleteTime(getTvText(R.id.et_editisocategory14_completeTime));
        dataDTO.setRemark(getTvText(R.id.et_editisocategory14_remark));
        setEditData();

        return true;
    }

    /**
     * Empty hook for subclasses to copy extra fields into dataDTO before saving.
     */
    public void setEditData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_14;
    }

    /**
     * Count of leading rows whose content is fixed: it is not editable and not overwritten on
     * load.
     */
    public int getDefaultNum() {
        return 26;
    }
}
