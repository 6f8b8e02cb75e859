/*
 * Shows a demand's reference materials as a checkable file list whose files can be opened one at a
 * time or batch-downloaded. The demand arrives as JSON in the "data" extra. setDemandDetail turns
 * either its materialList or, when that is empty, its pipe-joined projectReferenceMaterial string
 * into FileInfo rows, then builds the adapter. Everything stays local: refresh, loadMore and
 * initCacheData do nothing, and checks are stored on the FileInfo beans themselves.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

public class DemandFileActivity extends BaseCommonListActivity {
    /**
     * Parsed once from the intent in initData and handed to setDemandDetail.
     */
    private DemandInfoBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demandfile;
    }

    @Override
    public void initView() {
        super.initView();

        tvEmptyView.setText("未搜索到结果");

        initTitle("参考资料");

        setTVText("下载", new int[]{R.id.tv_library_manage_delete});

        srl_common_select.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("data");
            dataBean = JSON.parseObject(data, DemandInfoBean.class);
            setDemandDetail(dataBean);
        }
    }

    @Override
    public void initCacheData() {
    }

    /**
     * materialList wins whenever it is non-empty and supplies path, name and size; uploadData here
     * holds the size text shown in each row, not upload output.
     */
    private void setDemandDetail(DemandInfoBean demandInfoBean) {
        //文件列表
        if (areNotEmptyList(demandInfoBean.materialList)) {
            for (int i = 0; i < demandInfoBean.materialList.size(); i++) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.uploadUrl = demandInfoBean.materialList.get(i).getFilePath();//文件地址
                fileInfo.setFileName(demandInfoBean.materialList.get(i).getFileName());//文件名称
                fileInfo.uploadData = demandInfoBean.materialList.get(i).getFileSize();//文件大小
                commonMultiBeans.add(fileInfo);
            }
        } else {
            String files = demandInfoBean.getProjectReferenceMaterial();
            if (areNotEmpty(files)) {
                // Splits on exactly three pipes, skips blank pieces, and takes each name from the
                // text after the last slash. Example: "a/x.pdf|||b/y.png" gives rows x.pdf and
                // y.png, with no size.
                String[] fileAttr = files.split("\\|{3}");
                for (int i = 0; i < fileAttr.length; i++) {
                    if (areNotEmpty(fileAttr[i])) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.uploadUrl = fileAttr[i];
                        fileInfo.setFileName(fileInfo.uploadUrl.substring(fileInfo.uploadUrl.lastIndexOf("/") + 1));
                        commonMultiBeans.add(fileInfo);
                    }
                }
                data = "无数据";
            }
        }
        // Runs even when neither source yields a file, so an empty list is still shown.
        initAdapter();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);//禁用Adapter自动加载更多功能
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_select_file;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int adapterPosition) {
        super.doConvert(helper, item, adapterPosition);
        FileInfo fileInfo = (FileInfo) commonMultiBeans.get(adapterPosition);
        //文件名称 tv_item_select_file_name
        helper.setText(R.id.tv_item_select_file_name, showStr(fileInfo.getFileName()))
                //文件大小 tv_item_select_file_size
                .setText(R.id.tv_item_select_file_size, showStr(fileInfo.uploadData))
                //是否选中 iv_item_select_file_check
                .setImageResource(R.id.iv_item_select_file_check, fileInfo.isCheck ? R.mipmap.member_selected : R.mipmap.member_normal);

        // Previews load from Api.URL_BASE plus the stored path; for other types, any image Glide
        // had put into the recycled view is cleared.
        if (FileUtil.getFileIsImage(fileInfo.getFileName()) || FileUtil.getFileIsVideo(fileInfo.getFileName())) {
            ImageView iv_item_select_file_cover = helper.getView(R.id.iv_item_select_file_cover);
            Glide.with(mActivity).load(Api.URL_BASE + fileInfo.uploadUrl).into(iv_item_select_file_cover);
        } else {
            Glide.with(mActivity).clear((View) helper.getView(R.id.iv_item_select_file_cover));
        }

        //单个选择
        helper.getView(R.id.iv_item_select_file_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the check on the bean and rebuilds the adapter so the icon redraws.
                fileInfo.isCheck = !fileInfo.isCheck;
                initAdapter();
            }
        });
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        FileInfo fileInfo = (FileInfo) commonMultiBeans.get(position);
        CommonUtils.openFile(mActivity, fileInfo.uploadUrl, fileInfo.getFileName());
    }

    @Override
    public void showDeleteDialog() {
        // Only checked rows with a non-empty path go to DownBatchFileActivity as JSON under
        // FILE_LIST; with nothing checked it still opens, with an empty list.
        DownBatchFileBean downFileBeans = new DownBatchFileBean();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            FileInfo fileInfo = (FileInfo) commonMultiBeans.get(i);
            if (fileInfo.isCheck) {
                if (areNotEmpty(fileInfo.uploadUrl)) {//下载参考资料
                    DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                    downFileInfoBean.fileDownloadUrl = fileInfo.uploadUrl;
                    downFileInfoBean.fileName = fileInfo.getFileName();
                    downFileBeans.downFileInfoBeanList.add(downFileInfoBean);
                }
            }
        }

        Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
        intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downFileBeans));
        startActivity(intent);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void refresh() {
    }
}
