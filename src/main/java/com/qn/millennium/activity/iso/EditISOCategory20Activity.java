/*
 * Loads, edits and saves a delivery record of header fields plus a table padded to ten detail
 * rows, each with a content and a remark. The flow matches the eight-row plan screen. initView
 * pads the rows, builds the list and sends request 477, and doNetSuccess fills the header views
 * and refills dataDTO's rows. Row edits go into the row objects through doAfterTextChanged. The
 * title's right button gathers the header into dataDTO and sends 478, and a successful reply
 * closes the screen.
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
import com.qn.millennium.bean.DeliveryIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory20Activity extends BaseEditISOCategoryActivity {
    @BindView(R.id.rv_editisocategory20)
    RecyclerView rvEditisocategory20;

    /**
     * Holds the header and the rows. The adapter, the row watchers and request 478 all use this
     * one object.
     */
    public DeliveryIsoInfoBean.DataDTO dataDTO = new DeliveryIsoInfoBean.DataDTO();
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView() {
        super.initView();
        
        selectDate(R.id.et_editisocategory20_sendTime);

        // The page count, sent file count and total fields are set up through setEditTextInputNum,
        // but checkParams still reads them back as text.
        setEditTextInputNum(R.id.et_editisocategory20_pageCount,R.id.et_editisocategory20_sendFileCount,R.id.et_editisocategory20_total);

        // Padding before initAdapter shows ten blank rows numbered 1 to 10 until the reply to 477
        // arrives.
        getData();
        initAdapter();
        getRequestLibrary(477);
    }

    //补足10行明细
    public void getData() {
        // New rows get ids equal to the list size at that moment. With 4 rows, 6 are added with
        // ids 4 to 9, and at ten or more rows nothing is added.
        int addCount = 10 - dataDTO.getDetailList().size();
        for (int i = 0; i < addCount; i++) {
            dataDTO.getDetailList().add(new DeliveryIsoInfoBean.DataDTO.DetailListDTO(dataDTO.getDetailList().size()));
        }
    }

    private void initAdapter() {
        // Built once on the detail list. Later calls only redraw, after setData refills that list.
        if (baseQuickAdapter == null) {
            rvEditisocategory20.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<DeliveryIsoInfoBean.DataDTO.DetailListDTO, BaseViewHolder>(
                    R.layout.item_isocategory_20, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder helper, DeliveryIsoInfoBean.DataDTO.DetailListDTO item) {
                    // A failure while binding one row is printed and swallowed, so that row may
                    // stay partly filled.
                    try {
                        doConvert(helper, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory20.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder helper, DeliveryIsoInfoBean.DataDTO.DetailListDTO item) {
        // The shown number is id plus one. The content and remark ids are the ones passed to
        // clearTextWatcher and addTextWatcher and handled in doAfterTextChanged.
        clearTextWatcher(helper, R.id.et_item_isocategory20_content,R.id.et_item_isocategory20_remark);
        helper.setText(R.id.et_item_isocategory20_id, (item.getId()+1) + "")
                .setText(R.id.et_item_isocategory20_content, item.getContent())
                .setText(R.id.et_item_isocategory20_remark, item.getRemark());

        addTextWatcher(item,helper,R.id.et_item_isocategory20_content,R.id.et_item_isocategory20_remark);
    }

    @Override
    public void doAfterTextChanged(int viewId, String s, Object item) {
        // The item must be a delivery detail row for the cast to succeed. Other view ids leave it
        // unchanged.
        DeliveryIsoInfoBean.DataDTO.DetailListDTO detailListDTO = (DeliveryIsoInfoBean.DataDTO.DetailListDTO) item;
        switch (viewId) {
            case R.id.et_item_isocategory20_content:
                detailListDTO.setContent(s);
                break;
            case R.id.et_item_isocategory20_remark:
                detailListDTO.setRemark(s);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Request 477 loads the record by the iso id, and 478 logs dataDTO as JSON and posts it.
        // Other codes go to the base class.
        if (requestCode == 477) {//Delivery详情
            return service.getDeliveryIsoInfo(token, mCommonRequestBean.isoId);
        }

        if (requestCode == 478) {//Delivery保存修改-更新
            loge(JSON.toJSON(dataDTO));
            return service.updateDeliveryIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String s, int requestCode, CommonBean commonBean) {
        // The base handling runs first. A 477 reply with no data leaves the screen as it is, and a
        // 478 reply closes it.
        super.doNetSuccess(s, requestCode, commonBean);
        if (requestCode == 477) {//Delivery详情
            DeliveryIsoInfoBean dataBean = JSON.parseObject(s, DeliveryIsoInfoBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                setData(dataBean);
            }
        }else if (requestCode == 478) {//更新-ok
            finish();
        }
    }

    private void setData(DeliveryIsoInfoBean infoBean) {
        setTVText(infoBean.getData().getEngineeringName(), R.id.et_editisocategory20_engineeringName);
        setTVText(infoBean.getData().getEngineeringNum(), R.id.et_editisocategory20_engineeringNum);
        // The integer counts go through showIntStr before display, while the send time is shown as
        // received, with no placeholder check.
        setTVText(showIntStr(infoBean.getData().getPageCount()), R.id.et_editisocategory20_pageCount);
        setTVText(infoBean.getData().getPhase(), R.id.et_editisocategory20_phase);
        setTVText(infoBean.getData().getSend(), R.id.et_editisocategory20_send);
        setTVText(showIntStr(infoBean.getData().getSendFileCount()), R.id.et_editisocategory20_sendFileCount);
        setTVText(infoBean.getData().getSendTime(), R.id.et_editisocategory20_sendTime);
        setTVText(showIntStr(infoBean.getData().getTotal()), R.id.et_editisocategory20_total);

        // When the server sends no rows, the current rows are kept. Otherwise up to ten rows are
        // copied with ids set to their index, then getData pads to ten. So 3 server rows end as
        // ids 0 to 9, and an eleventh row is dropped.
        if (areNotEmptyList(infoBean.getData().getDetailList())) {
            dataDTO.getDetailList().clear();
            for (int i = 0; i < infoBean.getData().getDetailList().size()&&i<10; i++) {
                DeliveryIsoInfoBean.DataDTO.DetailListDTO detailListDTO = new DeliveryIsoInfoBean.DataDTO.DetailListDTO(i);
                detailListDTO.setContent(infoBean.getData().getDetailList().get(i).getContent());
                detailListDTO.setRemark(infoBean.getData().getDetailList().get(i).getRemark());
                dataDTO.getDetailList().add(detailListDTO);
            }
            getData();
            initAdapter();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // The save request is sent after checkParams has put the header values into dataDTO.
        if (checkParams()) {
            getRequestLibrarySingle(478);
        }
    }

    /**
     * 收集提交内容
     */
    private boolean checkParams() {
        // Header values, counts included, are read as view text, while the rows already hold what
        // the watchers wrote.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory20_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory20_engineeringNum));
        dataDTO.setPageCount(getTvText(R.id.et_editisocategory20_pageCount));
        dataDTO.setPhase(getTvText(R.id.et_editisocategory20_phase));
        dataDTO.setSend(getTvText(R.id.et_editisocategory20_send));
        dataDTO.setSendFileCount(getTvText(R.id.et_editisocategory20_sendFileCount));
        dataDTO.setSendTime(getTvText(R.id.et_editisocategory20_sendTime));
        dataDTO.setTotal(getTvText(R.id.et_editisocategory20_total));

        // position ends at the last row with a content or a remark, or 0 if no row is filled.
        int position = 0;

        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            DeliveryIsoInfoBean.DataDTO.DetailListDTO detailListDTO = dataDTO.getDetailList().get(i);
            if (!TextUtils.isEmpty(detailListDTO.getContent())
                    || !TextUtils.isEmpty(detailListDTO.getRemark())) {
                position = i;
            }
        }

        for (int i = position + 1; i < dataDTO.getDetailList().size(); i++) {
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_20;
    }
}
