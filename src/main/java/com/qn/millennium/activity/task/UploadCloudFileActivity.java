/*
 * Lists the user's cloud files in a paged list where rows can be checked, then copies the checked
 * files into a task. The base list class fetches pages with the code in getDataFlag, which
 * getApiServiceMethod turns into a getCloudFileList call. addAllData appends each parsed page to
 * commonMultiBeans, and doConvert draws every row with its check icon. Tapping a row flips
 * isCheck. doSelectDelete gathers the checked ids through checkParam and sends request 399 or 400
 * depending on mCommonRequestBean.ISOType. A success for either code closes the screen. This class
 * writes only fileIds into mCommonRequestBean; taskId, fileSort and majorName are sent as they
 * already stand.
 */
package com.qn.millennium.activity.task;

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

public class UploadCloudFileActivity extends BaseCommonListActivity {

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_select_file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_cloud_file;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("云盘文件");
        // The base layout's tv_library_manage_delete button is relabelled "上传" (upload) for this
        // screen.
        setTVText("上传", R.id.tv_library_manage_delete);
    }

    @Override
    public void initData() {
        // Both fields are assigned before super.initData(), so the base initialization already
        // sees code 398 as the list request.
        getDataFlag = 398;
        data = "无数据";
        super.initData();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // If building any of these calls throws, the exception is printed and the code falls
        // through to the base class's mapping.
        try {
            if (requestCode == getDataFlag) {
                return myService.getCloudFileList(token, pageIndex, pageSize);
            } else if (requestCode == 399) {
                return myService.copyCloudFile(token,mCommonRequestBean.taskId, mCommonRequestBean.fileSort, mCommonRequestBean.majorName, mCommonRequestBean.fileIds);

            } else if (requestCode == 400) {
                return myService.copyCloudFileISO(token,mCommonRequestBean.taskId, mCommonRequestBean.majorName, mCommonRequestBean.fileIds);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(result, requestCode, commonBean);
        // super runs first with the result; only afterwards are the two copy codes treated as
        // finished, and the activity closes without reloading the list.
        if (requestCode == 399 || requestCode == 400) {
            finish();
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, String result) {
        GetCloudFileListBean bean = JSON.parseObject(result, GetCloudFileListBean.class);
        // When data is null or records is empty, noData() runs; otherwise the records are appended
        // to what earlier pages added, not swapped in.
        if (bean.getData() != null && areNotEmptyList(bean.getData().getRecords())) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int postion) {
        super.doConvert(helper, item, postion);
        // The cast depends on the list holding the RecordsDTO entries that addAllData puts there.
        GetCloudFileListBean.DataDTO.RecordsDTO tempBean = (GetCloudFileListBean.DataDTO.RecordsDTO) getItemData(postion);
        try {

            helper.setText(R.id.tv_item_select_file_name, showStr(tempBean.getFileName()))
                    .setText(R.id.tv_item_select_file_size, showStr(tempBean.getFileSize()))
                    .setImageResource(R.id.iv_item_select_file_cover, FileUtil.getFileTypeImageId3(mActivity, tempBean.getFileName()))
                    .setImageResource(R.id.iv_item_select_file_check, tempBean.isCheck ?
                            R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseItemClick(int position) {
        commonMultiBeans.get(position).isCheck = !commonMultiBeans.get(position).isCheck;
        // The adapter is rebuilt so the toggled row's check icon is redrawn.
        initAdapter();
    }

    //检查参数
    private boolean checkParam() {
        // Cleared first so a repeated submit does not carry ids from an earlier attempt. For
        // example, checking 2 files and submitting twice still sends 2 ids.
        mCommonRequestBean.fileIds.clear();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            GetCloudFileListBean.DataDTO.RecordsDTO tempBean = (GetCloudFileListBean.DataDTO.RecordsDTO) getItemData(i);
            if (tempBean.isCheck) mCommonRequestBean.fileIds.add(Long.valueOf(tempBean.getId()));
        }
        // With nothing checked, the toast "请至少选择一个文件" (select at least one file) is shown and
        // false is returned, so no request goes out.
        if (areNotEmptyList(mCommonRequestBean.fileIds)) {
            return true;
        } else {
            toast("请至少选择一个文件");
        }
        return false;
    }

    @Override
    public void doSelectDelete() {
        if (checkParam()) {
            // ISOType 1 picks 400 (copyCloudFileISO, which sends no fileSort); any other value
            // picks 399.
            getRequestLibrarySingle900(mCommonRequestBean.ISOType == 1 ? 400 : 399);
        }
    }
}
