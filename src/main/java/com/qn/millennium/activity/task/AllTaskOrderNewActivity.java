/*
 * Shows the task sheets of one task as a single list with no paging, on top of
 * BaseCommonListActivity. initView reads taskId from the intent and sets getDataFlag to 368 and a
 * cache key built from the sheet-list endpoint, taskId and the user account. getApiServiceMethod
 * answers that flag with getTaskSheetListNew, and addAllData replaces commonMultiBeans with the
 * parsed sheets. Each row shows the file name cut at ".pdf" and the creation time, and a tap opens
 * the file.
 */
package com.qn.millennium.activity.task;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetTaskSheetListBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class AllTaskOrderNewActivity extends BaseCommonListActivity {

    private long taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_task_order_new;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("任务单列表");
        if (getIntent().getExtras() != null) {
            // Without extras taskId stays 0, and both the request and the cache key then use 0.
            taskId = getIntent().getExtras().getLong("taskId");
        }
        getDataFlag = 368;
        jsonStoreKey = Api.getTaskSheetList + Api.split_middle + taskId + Api.split_middle + userAccount;
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // 不触发加载更多
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int getDataFlag) {
        // Only this screen's own flag is routed to the sheet-list call; any other flag is left to
        // the base class.
        if (getDataFlag == this.getDataFlag) {
            return myService.getTaskSheetListNew(token, taskId);
        }
        return super.getApiServiceMethod(myService, getDataFlag);
    }

    @Override
    public void addAllData(CommonBean commonBean, String jsonObject) {
        super.addAllData(commonBean, jsonObject);
        GetTaskSheetListBean getTaskSheetListBean = JSON.parseObject(jsonObject, GetTaskSheetListBean.class);
        if (getTaskSheetListBean != null) {
            // Clears before adding so a reload replaces the rows instead of appending to them; a
            // null parse leaves the old rows in place.
            commonMultiBeans.clear();
            commonMultiBeans.addAll(getTaskSheetListBean.getData());
        }
    }

    @Override
    public void doConvert(BaseViewHolder bh, CommonMultiBean item, int position) {
        super.doConvert(bh, item, position);
        GetTaskSheetListBean.DataDTO dataDTO = (GetTaskSheetListBean.DataDTO) getItemData(position);
        try {
            // Text before the first ".pdf" is kept, so "plan.pdf" shows "plan". For "plan.docx",
            // indexOf gives -1 and substring throws before either setText runs, so neither text is
            // set for that row.
            bh.setText(R.id.tvOrderName, showStr(dataDTO.getFileName()).substring(0, showStr(dataDTO.getFileName()).indexOf(".pdf"))).setText(R.id.tvOrderDate, showStr(dataDTO.getCreateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseItemClick(int position) {
        GetTaskSheetListBean.DataDTO dataDTO = (GetTaskSheetListBean.DataDTO) getItemData(position);
        CommonUtils.openFile(mActivity, dataDTO.getFilePath(), dataDTO.getFileName());
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_all_task_order;
    }
}
