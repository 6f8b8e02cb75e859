/*
 * Lists the contracts attached to a demand, or the delivered works for tender types 4 and 5. The
 * user can check rows to batch-download them or tap a row to open it, and can upload newly picked
 * files. The demand arrives as JSON in the "data" extra, and its tender type picks each branch:
 * below 4 means contract endpoints, a 50 MB limit and submit flag 268, otherwise work endpoints,
 * 100 MB and flag 282. Picked files upload one at a time through doUploadSubjectFiles, each
 * success callback starting the next. Past the last file, completed uploads are joined into a JSON
 * array and submitted, and a successful submit reloads the list.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.DemandContractBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DemandContractActivity extends BaseCommonList2Activity {
    /**
     * Parsed from the "data" intent extra in initData and read by each request, upload and picker
     * call, so the screen depends on that extra being present.
     */
    private DemandInfoBean dataBean;
    /**
     * Files from the latest pick, each carrying its upload state: 0 or 275 get (re)uploaded, 274
     * is set while bytes flow, 273 marks done and holds uploadData. The list is cleared on each
     * new pick and when a contract upload fails.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();
    /**
     * Reused buffer for the JSON array sent on submit; it is emptied and rebuilt on every
     * getApiServiceMethod call, whatever the flag.
     */
    private StringBuilder datasStringBuilder = new StringBuilder();//创建一个字符串

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demandcontract;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("上传合同", "上传");

        setVisible(new int[]{R.id.sl_demandcontract});

        setTVText("下载", new TextView[]{tvLibraryManageDelete});

        srl_common_select.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        // getApiServiceMethod answers with selContract when asked for this flag, so 266 is the
        // list-loading request, distinct from the submit flags 268 and 282.
        getDataFlag = 266;//设置要更新的数据方法号
        data = "无数据";
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("data");
            dataBean = JSON.parseObject(data, DemandInfoBean.class);
            // Types 4 and 5 switch the title and hint to work delivery; every other type keeps the
            // layout's contract text.
            if (dataBean.getTenderType() == 4 || dataBean.getTenderType() == 5) {
                setTVText("交付作品", new TextView[]{tv_base_title});
                setTVText("请上传真实有效的作品文件，若双方产生争议，作品文件将是解决争议中的重要证据。最多可添加五个文件，每个大小不超过100M！", new int[]{R.id.tv_common_describe});
            }
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The contract list comes back in one response, so paging is off here, and loadMore is
        // left empty.
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);//禁用Adapter自动加载更多功能
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_demandcontract_file;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int getDataFlag) {
        // Any exception here, such as a null dataBean when no extra was passed, is printed and the
        // base class's call is returned instead.
        try {
            //将新创建的数据填入字符串
            datasStringBuilder.delete(0, datasStringBuilder.length());
            datasStringBuilder.append("[");
            // Only files in state 273 contribute their uploadData, and each is followed by a comma
            // unless its index is the last of the whole list. Example: three files whose third
            // failed give "[a,b," at this point, so the trailing comma has to be trimmed below.
            for (int i = 0; i < fileInfoList.size(); i++) {
                if (fileInfoList.get(i).uploadState == 273) {//已上传完成
                    datasStringBuilder.append(fileInfoList.get(i).uploadData).append(i == fileInfoList.size() - 1 ? "" : ",");
                }
            }
            // With no completed uploads nothing is appended, and the result is "[]".
            if (datasStringBuilder.toString().endsWith(",")) {
                datasStringBuilder.delete(datasStringBuilder.length() - 1, datasStringBuilder.length());//删除多余的逗号
            }
            datasStringBuilder.append("]");
            loge(datasStringBuilder.toString());

            if (getDataFlag == this.getDataFlag) {
                // The last argument is 1 for contract types (below 4) and 2 for work types.
                return myService.selContract(token, dataBean.getId(), dataBean.getTenderType() < 4 ? 1L : 2L);//项目合同,
            } else if (getDataFlag == 268) {
                return myService.addContract(token, dataBean.getId(), datasStringBuilder.toString());//上传多个文件 项目合同
            } else if (getDataFlag == 282) {
                return myService.addWorks(token, dataBean.getId(), datasStringBuilder.toString());//上传多个文件 项目作品
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, getDataFlag);
    }

    @Override
    public void doNetSuccess(String data, int getDataFlag, CommonBean commonBean) {
        super.doNetSuccess(data, getDataFlag, commonBean);
        // After a successful contract or work submit, the list is reloaded so the new files show
        // up.
        if (getDataFlag == 268 || getDataFlag == 282) {
            refresh();
        }
    }

    @Override
    public void addAllData(CommonBean commonBean, String data) {
        DemandContractBean demandContractBean = JSON.parseObject(data, DemandContractBean.class);
        // A missing data object or an empty contract list shows the empty state instead of adding
        // rows.
        if (demandContractBean.getData() != null && areNotEmptyList(demandContractBean.getData().getContractList())) {
            commonMultiBeans.addAll(demandContractBean.getData().getContractList());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int adapterPosition) {
        super.doConvert(helper, item, adapterPosition);
        // Rows are the ContractListBean items added in addAllData, so this cast holds for each
        // position.
        DemandContractBean.DataBean.ContractListBean contractListBean = (DemandContractBean.DataBean.ContractListBean) getItemData(adapterPosition);
        //文件封面 iv_item_demandcontract_cover
        helper.setImageResource(R.id.iv_item_demandcontract_cover, FileUtil.getFileTypeImageId2(mActivity, contractListBean.getContract().getContractName()))
                //文件名称 tv_item_demandcontract_name
                .setText(R.id.tv_item_demandcontract_name, showStr(contractListBean.getContract().getContractName()))
                //文件来源 tv_item_demandcontract_user
                .setText(R.id.tv_item_demandcontract_user, showStr(contractListBean.getRealName()))
                //文件上传时间 tv_item_demandcontract_time
                .setText(R.id.tv_item_demandcontract_time, showStr(contractListBean.getContract().getUploadTime()))
                //文件大小 tv_item_demandcontract_size
                .setText(R.id.tv_item_demandcontract_size, showStr(contractListBean.getContract().getContractSize()))
                //是否选中 iv_item_demandcontract_check
                .setImageResource(R.id.iv_item_demandcontract_check, contractListBean.isCheck ? R.mipmap.member_selected : R.mipmap.member_normal);

        // Images and videos get a preview loaded from Api.URL_BASE plus the contract path, drawn
        // over the file-type icon set above; other types keep only the icon.
        if (FileUtil.getFileIsImage(contractListBean.getContract().getContractName()) || FileUtil.getFileIsVideo(contractListBean.getContract().getContractName())) {
            ImageView iv_item_demandcontract_cover = helper.getView(R.id.iv_item_demandcontract_cover);
            Glide.with(mActivity).load(Api.URL_BASE + contractListBean.getContract().getContractPath()).into(iv_item_demandcontract_cover);
        }

        //单个选择
        helper.getView(R.id.iv_item_demandcontract_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Flips the flag stored on the bean and rebuilds the adapter so the check icon
                    // redraws; selection lives on the beans, not on the views.
                    contractListBean.isCheck = !contractListBean.isCheck;
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //条目点击
        helper.getView(R.id.ll_item_demandcontract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Forwards a tap on the row to the adapter's item click listener with this
                    // position and a null view.
                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, null, adapterPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showDeleteDialog() {
        // Collects each checked row whose contract path is non-empty and skips rows without a
        // path. With nothing checked, an empty list is still sent to DownBatchFileActivity as JSON
        // under FILE_LIST.
        DownBatchFileBean downFileBeans = new DownBatchFileBean();
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            DemandContractBean.DataBean.ContractListBean contractListBean = (DemandContractBean.DataBean.ContractListBean) getItemData(i);
            if (contractListBean.isCheck) {
                if (areNotEmpty(contractListBean.getContract().getContractPath())) {//下载项目合同
                    DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                    downFileInfoBean.fileDownloadUrl = contractListBean.getContract().getContractPath();
                    downFileInfoBean.fileName = contractListBean.getContract().getContractName();
                    downFileBeans.downFileInfoBeanList.add(downFileInfoBean);
                }
            }
        }

        Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
        intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downFileBeans));
        startActivity(intent);
    }

    @Override
    public void doCacheData() {
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        DemandContractBean.DataBean.ContractListBean contractListBean = (DemandContractBean.DataBean.ContractListBean) getItemData(position);
        // Opens the tapped contract using its stored server path and file name.
        CommonUtils.openFile(mActivity, contractListBean.getContract().getContractPath(), contractListBean.getContract().getContractName());
    }

    @Override
    public void doTitleRightListener() {
        // Picker request 252 is matched in onActivityResult. It allows at most 5 files, each up to
        // 52428800 bytes (50 MB) for contract types or 104857600 bytes (100 MB) for work types,
        // which matches the hint set in initData.
        super.doTitleRightListener();
        //开始选择要上传的文件
        CommonUtils.selectMultiFile(mActivity, dataBean.getTenderType() < 4 ? 3 : 2,
                5, dataBean.getTenderType() < 4 ? 52428800L : 104857600L, 252);
    }

    @Override
    public void loadMore() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //设置添加按钮选择文件(回调数据)
        if (resultCode == RESULT_OK && requestCode == 252) {
            // Each new pick replaces the previous one; an empty pick leaves the list empty and
            // starts no upload.
            try {
                List<FileInfo> listSelect = intent.getParcelableArrayListExtra(CommonConfig.fileList);
                fileInfoList.clear();
                if (areNotEmptyList(listSelect)) {
                    fileInfoList.addAll(listSelect);
                    doUploadSubjectFiles(0);//上传项目文件
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks fileInfoList from position, uploading at most one file per call, and the upload
     * callbacks call back here with the next index, so files go strictly in order. Example with
     * three files where the second is already 273: call 0 uploads, its callback calls 1, which
     * skips to 2, which uploads, and its callback calls 3, which closes the dialog and submits.
     */
    private void doUploadSubjectFiles(final int position) {
        try {
            // The progress dialog opens only at the start of a run, since the recursion never
            // passes 0 again.
            if (position == 0) {
                startDialogProgress("上传中...");
            }
            // Past the end, the dialog closes and the submit runs with 268 for contract types or
            // 282 for work types; getApiServiceMethod then builds the array from the 273 entries.
            if (position >= fileInfoList.size()) {
                stopDialogProgress();
                getRequestProject(dataBean.getTenderType() < 4 ? 268 : 282);//上传多个文件 项目合同(或项目作品)
            } else {
                final FileInfo fileInfo = fileInfoList.get(position);
                //只上传未上传或上传失败的文件
                if (fileInfo.uploadState == 0 || fileInfo.uploadState == 275) {
                    // The callback resumes at the next index, so position + 1 is what gets passed
                    // along.
                    final int currentP = position + 1;
                    if (dataBean.getTenderType() < 4) {
                        uploadContract(currentP, fileInfo);
                    } else {
                        uploadWork(currentP, fileInfo);
                    }
                } else {
                    doUploadSubjectFiles(position + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传多个文件 项目合同
    private void uploadContract(final int position, final FileInfo fileInfo) {
        // On success, the first entry of the returned file list becomes the result: its contract
        // path goes into uploadUrl and its JSON becomes this file's item in the submitted array.
        UploadFileUtils.uploadContractFile(mActivity, token, dataBean.getId(), fileInfo.getFilePath(), fileInfoList.size(), new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onSuccess(FileBean fileBean) {
                try {
                    fileInfo.uploadState = 273;
                    fileInfo.uploadUrl = fileBean.getData().getFileInfoList().get(0).getContractPath();
                    fileInfo.uploadData = JSON.toJSONString(fileBean.getData().getFileInfoList().get(0));
                    doUploadSubjectFiles(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(long progress, long total, int progressInt, String progressStr) {
                try {
                    // Only rising percentages update the state and the dialog text, so repeated or
                    // smaller values are ignored; a failure resets progress to 0.
                    if (progressInt > fileInfo.progress) {
                        fileInfo.uploadState = 274;
                        fileInfo.progress = progressInt;
                        fileInfo.progressStr = progressStr;
                        setDialogMessage(fileInfo.getFileName() + " \n上传中 " + progressStr + " %");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                try {
                    // A failed contract upload closes the dialog and clears the whole pick, so the
                    // chain stops here and no submit is sent; the user has to pick again.
                    fileInfo.uploadState = 275;
                    fileInfo.progress = 0;
                    fileInfo.progressStr = "上传失败";
                    stopDialogProgress();
                    fileInfoList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //上传多个文件 项目作品
    private void uploadWork(final int position, final FileInfo fileInfo) {
        UploadFileUtils.uploadWorksFile(mActivity, token, fileInfo.getFilePath(), new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onSuccess(FileBean fileBean) {
                try {
                    fileInfo.uploadState = 273;
                    // The work endpoint returns a single object in data rather than a list, and
                    // its JSON becomes this file's item in the submitted array.
                    fileInfo.uploadUrl = fileBean.getData().getContractPath();
                    fileInfo.uploadData = JSON.toJSONString(fileBean.getData());
                    doUploadSubjectFiles(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(long progress, long total, int progressInt, String progressStr) {
                try {
                    if (progressInt > fileInfo.progress) {
                        fileInfo.uploadState = 274;
                        fileInfo.progress = progressInt;
                        fileInfo.progressStr = progressStr;
                        setDialogMessage(fileInfo.getFileName() + " \n上传中 " + progressStr + " %");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                try {
                    // A failed work upload is marked 275 and the chain moves on, so the submit
                    // still goes ahead with the files that did finish.
                    fileInfo.uploadState = 275;
                    fileInfo.progress = 0;
                    fileInfo.progressStr = "上传失败";
                    doUploadSubjectFiles(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
