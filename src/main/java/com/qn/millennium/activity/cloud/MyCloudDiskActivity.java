/*
 * Lists the user's cloud files on top of BaseCommonListActivity: initData sets the request code,
 * getApiServiceMethod maps that code to the paged getCloudFileList call, addAllData parses the
 * JSON into records for the shared list, and doConvert and onBaseItemClick draw and open each
 * record.
 */
package com.qn.millennium.activity.cloud;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.GetCloudFileListBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileUtil;

import retrofit2.Call;

/**
 * 我的云盘: the files the user put in the cloud (getCloudFileList, paged); a tap opens the file in CloudDownActivity.
 */
public class MyCloudDiskActivity extends BaseCommonListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cloud_disk;
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_select_file;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("我的云盘");
    }

    @Override
    public void initData() {
        // Assigned before super.initData runs, since getApiServiceMethod compares each request
        // code against this field.
        getDataFlag = 398;
        super.initData();
    }

    @Override
    public String getEmptyDataNote() {
        return "云盘暂无文件";
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == getDataFlag) {
            return myService.getCloudFileList(token, pageIndex, pageSize);
        }
        // Any other request code is left to the base class.
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void addAllData(CommonBean commonBean, String result) {
        GetCloudFileListBean bean = JSON.parseObject(result, GetCloudFileListBean.class);
        // A null bean, null data or an empty record list all count as no data.
        if (bean != null && bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            // addAll appends, so each later page adds to the rows already held.
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        GetCloudFileListBean.DataDTO.RecordsDTO file = getItemData(position);
        // The tick icon is hidden because this list only opens files and does not select them.
        helper.setText(R.id.tv_item_select_file_name, showStr(file.getFileName()))
                .setText(R.id.tv_item_select_file_size, showStr(file.getFileSize()))
                .setImageResource(R.id.iv_item_select_file_cover, FileUtil.getFileTypeImageId3(mActivity, file.getFileName()))
                .setGone(R.id.iv_item_select_file_check, true);
    }

    @Override
    public void onBaseItemClick(int position) {
        GetCloudFileListBean.DataDTO.RecordsDTO file = getItemData(position);
        // CloudDownActivity receives the server path and the display name as the extras filePath
        // and fileName.
        startActivity(new Intent(mActivity, CloudDownActivity.class).putExtra("filePath", file.getFilePath()).putExtra("fileName", file.getFileName()));
    }
}
