/*
 * Shows a task's attachment list with keyword search, multi-select, bulk actions and uploads, on
 * top of the list and paging handling of BaseTaskActivity. One shared CommonRequestBean carries
 * the task id, keyword, selected file ids and paths, and the files to upload, and every request,
 * open, zip download and upload reads from it. Requests are told apart by integer flags:
 * getApiServiceMethod maps each flag to a service call, and doNetSuccess and doNetError react by
 * reloading the list. While any active row is checked, changeDeleteState swaps the add button for
 * an operation bar, whose items call checkParam1 to rebuild the selection before acting. An upload
 * first needs a task major, then a source, and local files are then sent one at a time before the
 * list reloads.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.GetFileListBean;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.utils.dialog.BasisMajorBottomDialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务附件
 */
public class Task1FileActivity extends BaseTaskActivity {

    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.rv_task_operation1)
    RecyclerView rvTaskOperation1;
    @BindView(R.id.ll_task_operation1)
    LinearLayout llTaskOperation1;

    /**
     * Shared request state for the whole screen. checkParam1, onBaseItemClick and the upload path
     * all overwrite its file fields, so each action must rebuild them just before using them.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();

    /**
     * Views hidden while a selection exists. initView sets this to the add button, and getHideView
     * returns it.
     */
    private View[] hideViews;

    /**
     * Adapter for the one-row operation bar; its item positions are the case numbers handled in
     * doTaskFileOperationItemClick1.
     */
    private BaseQuickAdapter baseQuickOperationAdapter;
    private List<FieldBean> operationData = new ArrayList<>();

    /**
     * First row that passed the filter in the last checkParam1 run, or null when none did. Its
     * path and name are used to open a single selected file.
     */
    private AttachmentBean attachmentBeanFirst;

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_tasksheet_file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_1_file;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("任务附件");
        initTitleSearch();

        setVisible(new int[]{R.id.rlAddFile});
        setAddIcon();
        // Tapping the add area starts the upload flow, which first needs a task major.
        getViewNoClickable(R.id.rlAddFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });

        // Without extras, the task id, download address, type and sort are not filled in here.
        if (getIntent().getExtras() != null) {
            commonRequestBean.taskId = getIntent().getExtras().getLong("taskId");
            commonRequestBean.token = token;

            // Zip download address, needed only when more than one file is opened at once (see
            // case 0 below).
            commonRequestBean.downUrl = Api.downTaskFileZip;
            commonRequestBean.type = 1;
            commonRequestBean.fileSort = "1";
        }

        // Flag that getApiServiceMethod matches to load the paged file list.
        getDataFlag = 347;
        // Key built from the list endpoint and the task id; for example, task 42 gives the
        // endpoint followed by "_42".
        jsonStoreKey = Api.getFileList + "_" + commonRequestBean.taskId;

        // With this true, upload() tells the user to edit majors when the major list is empty,
        // instead of querying them.
        selectTaskMajorState = true;
        showType = "2";
        // The add button is the view hidden while rows are selected.
        hideViews = new View[]{rlAddFile};
        initOperationAdapter();
    }

    //titleSearch搜索框开始搜索
    @Override
    public void doTitleSearch(String s) {
        super.doTitleSearch(s);
        // The keyword is sent with the list request in getApiServiceMethod, and the list is then
        // refreshed.
        commonRequestBean.keyword = s;
        refresh();
    }

    public void initOperationAdapter() {
        // On a second call the existing adapter is only redrawn, so operationData is not filled
        // twice.
        if (baseQuickOperationAdapter != null) {
            baseQuickOperationAdapter.notifyDataSetChanged();
        } else {
            // Operation items come from shared config. Their order must match cases 0, 1 and 2 in
            // doTaskFileOperationItemClick1.
            operationData.addAll(CommonConfig.getOperationData3());
            (baseQuickOperationAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_task_operation, operationData) {
                @Override
                protected void convert(BaseViewHolder helper, FieldBean item) {
                    try {
                        // item.id is used here as the drawable resource for the icon, not as a
                        // record id.
                        helper.setText(R.id.tv_item_task_operation_name, item.classifyName)
                                .setImageResource(R.id.iv_item_task_operation, item.id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            })
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            try {
                                doTaskFileOperationItemClick1(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // The span count equals the number of operations, so they all sit in one row.
            rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
            rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
        }
    }

    /**
     * Each case acts only when checkParam1 finds at least one usable selected file; any other
     * position does nothing.
     */
    private void doTaskFileOperationItemClick1(int position) {
        switch (position) {
            case 0://打开文件
                if (checkParam1()) {
                    commonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                    commonRequestBean.fileName = attachmentBeanFirst.getFileName();
                    // Several files are fetched as one zip from downUrl. A single file is opened
                    // directly, using the path and name just copied from the first selected row.
                    if (commonRequestBean.fileIds.size() > 1) {
                        CommonUtils.downloadZipFile(mActivity, commonRequestBean);
                    } else {
                        CommonUtils.openFile(context, commonRequestBean);
                    }
                }
                break;
            case 1://存入云盘
                if (checkParam1()) {
                    // Flag 351 maps to upCloudFile with the selected ids in getApiServiceMethod.
                    getRequestLibrarySingle900(351);
                }
                break;
            case 2://作废
                if (checkParam1()) {
                    // Asks for confirmation first; only confirming sends flag 352, which maps to
                    // deleteFile.
                    BasisDialogUtils.build(mActivity, "", "确定作废文件吗?", "取消", "确定", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            getRequestLibrarySingle(352);
                        }
                    }).show();
                }
                break;

        }
    }

    /**
     * Rebuilds the selection from scratch. A row counts when it is checked, its status is not 0,
     * and either the user owns it or its decryptType is not 1; matching ids and paths are
     * collected in list order. Example: A.pdf checked and owned, B.docx checked with status 0, and
     * C.pdf checked with decryptType 1 and not owned give fileIds [A] and isAllPdf true. When no
     * row matches, attachmentBeanFirst stays null, the name lookup throws, and the caught
     * exception makes the method return false.
     */
    private boolean checkParam1() {
        try {
            commonRequestBean.isAllPdf = true;
            commonRequestBean.fileIds.clear();
            commonRequestBean.filePathList.clear();
            attachmentBeanFirst = null;
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                AttachmentBean attachmentBean = (AttachmentBean) getItemData(i);
                if (attachmentBean.isCheck && attachmentBean.getStatus() != 0 && (attachmentBean.getIsOwner() == 1 || attachmentBean.getDecryptType() != 1)) {
                    commonRequestBean.fileIds.add(attachmentBean.getId());
                    commonRequestBean.filePathList.add(attachmentBean.getFilePath());
                    // A single name not ending in pdf (case ignored) clears isAllPdf for the whole
                    // selection.
                    if (!attachmentBean.getFileName().toLowerCase().endsWith("pdf")) {
                        commonRequestBean.isAllPdf = false;
                    }
                    if (attachmentBeanFirst == null) {
                        attachmentBeanFirst = attachmentBean;
                    }
                }
            }
            commonRequestBean.fileName = attachmentBeanFirst.getFileName();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // Each flag picks one service call, and any other flag falls through to the base class.
        // The list call passes four empty filters, the keyword, and the current page index and
        // size.
        if (flag == getDataFlag) {
            return myService.getFileList(token, commonRequestBean.taskId, commonRequestBean.type, "", "",
                    "", "", commonRequestBean.keyword, pageIndex, pageSize);
        } else if (flag == 351) {
            return myService.upCloudFile(token, commonRequestBean.fileIds);
        } else if (flag == 352) {
            return myService.deleteFile(token, commonRequestBean.taskId, commonRequestBean.fileIds);
        }
        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * 请求成功
     */
    @Override
    public void doNetSuccess(String result, int flag, CommonBean common) {
        super.doNetSuccess(result, flag, common);
        // After a cloud save or a void, the server message is shown and the list reloaded.
        if (flag == 351 || flag == 352) {
            toast(common.message);
            refresh();
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void doNetError(String result, int flag, CommonBean common) {
        super.doNetError(result, flag, common);
        // A failed void also reloads the list, but a failed cloud save does not.
        if (flag == 352) {
            refresh();
        }
    }

    @Override
    public View[] getShowView() {//获取ShowView
        // The operation bar is the view shown while a selection exists.
        return new View[]{llTaskOperation1};//显示
    }

    @Override
    public View[] getHideView() {//获取HideView
        return hideViews;
    }

    @Override
    public void addAllData(CommonBean common, String result) {
        super.addAllData(common, result);
        // Records are appended, not replaced; a missing body, data or record list adds nothing.
        GetFileListBean getFileListBean = JSON.parseObject(result, GetFileListBean.class);
        if (getFileListBean != null && getFileListBean.getData() != null && getFileListBean.getData().getRecords() != null) {
            commonMultiBeans.addAll(getFileListBean.getData().getRecords());
        }
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // Rows with status 0 are drawn greyed out, with their text passed through getSCXString,
        // and get a check icon that cannot be selected. The major line is hidden when the major
        // name is empty, and the state icon is always hidden.
        final AttachmentBean attachmentBean = (AttachmentBean) getItemData(position);
        try {
            helper.setText(R.id.tv_item_task_file_name, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getFileName()) : showStr(attachmentBean.getFileName()))
                    .setText(R.id.tv_item_task_file_major, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getMajorName()) : showStr(attachmentBean.getMajorName()))
                    .setText(R.id.tv_item_task_file_size, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getFileSize()) : showStr(attachmentBean.getFileSize()))
                    .setTextColorRes(R.id.tv_item_task_file_name, attachmentBean.getStatus() == 0 ? R.color.wallet_30_percent : R.color.default_333333)
                    .setTextColorRes(R.id.tv_item_task_file_major, attachmentBean.getStatus() == 0 ? R.color.text_grey_30_percent : R.color.default_999999)
                    .setTextColorRes(R.id.tv_item_task_file_size, attachmentBean.getStatus() == 0 ? R.color.text_grey_30_percent : R.color.default_999999)
                    .setGone(R.id.tv_item_task_file_major, TextUtils.isEmpty(attachmentBean.getMajorName()))
                    .setGone(R.id.iv_item_task_file_state, true)
                    .setImageResource(R.id.iv_item_task_file_cover, FileUtil.getFileTypeImageId3(mActivity, attachmentBean.getFileName()))
                    .setImageResource(R.id.iv_item_task_file_check, attachmentBean.getStatus() == 0 ? R.mipmap.icon_select_multi_no_unselected : attachmentBean.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);

            ((ImageView) helper.getView(R.id.iv_item_task_file_check)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps on a status-0 row's check icon are ignored, which keeps such rows
                        // unchecked.
                        if (attachmentBean.getStatus() == 0) {
                            return;
                        }
                        attachmentBean.isCheck = !attachmentBean.isCheck;
                        // Toggling flips the flag on the row object and redraws the list through
                        // initAdapter.
                        initAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBaseItemClick(final int position) {
        // A row tap opens only that file and replaces any collected selection in fileIds and
        // filePathList. It ignores the row's check state and status.
        final AttachmentBean attachmentBean = (AttachmentBean) getItemData(position);
        commonRequestBean.fileIds.clear();
        commonRequestBean.filePathList.clear();

        commonRequestBean.fileIds.add(attachmentBean.getId());
        commonRequestBean.filePathList.add(attachmentBean.getFilePath());
        commonRequestBean.filePath = attachmentBean.getFilePath();
        commonRequestBean.fileName = attachmentBean.getFileName();
        CommonUtils.openFile(context, commonRequestBean);
    }

    /**
     * state becomes true when at least one checked row has a status other than 0. state2 stays
     * true only if every row with a status other than 0 is checked. Example: with two active rows
     * and one checked, the result is true and false, so the bar shows and the right text offers
     * select all ("全选"). With both checked it offers cancel ("取消"). Status-0 rows affect neither
     * value.
     */
    @Override
    public void changeDeleteState() {//修改删除状态
        try {
            boolean state = false;
            boolean state2 = true;
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                AttachmentBean attachmentBean = (AttachmentBean) getItemData(i);
                if (commonMultiBeans.get(i).isCheck) {
                    if (attachmentBean.getStatus() != 0) {
                        state = true;
                    }
                } else {
                    if (attachmentBean.getStatus() != 0) {
                        state2 = false;
                    }
                }
            }
            if (state) {//显示
                setVisible(getShowView());
                setGone(getHideView());
                setTVText(state2 ? "   取消" : "   全选", tv_base_right);
            } else {//隐藏
                setGone(getShowView());
                setVisible(getHideView());
                setTVText("", tv_base_right);
            }
            addDeleteState(state, state2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDeleteState(boolean state, boolean state2) {//修改删除状态-添加状态
        // The base handling runs first; with nothing selected, the right-hand text is then cleared
        // again here.
        super.addDeleteState(state, state2);
        if (!state) {
            setTVText("", tv_base_right);
        }
    }

    /**
     * A task major is required first. When majors are loaded, picking one stores its name on the
     * request and opens the source menu. Otherwise the user is either told to edit majors or the
     * majors start loading, depending on selectTaskMajorState.
     */
    private void upload() {
        if (selectTaskMajorList.size() > 0) {
            BasisMajorBottomDialogUtils.build(mActivity, selectTaskMajorList, new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, FieldBean fieldBean) {
                    commonRequestBean.majorName = selectTaskMajorList.get(position).classifyName;
                    showBottomMenu();
                }
            });
        } else {
            if (selectTaskMajorState) {
                toast("请先编辑任务专业!");
            } else {
                toast("请稍后, 正在查询...");
                getTaskMajorData();
            }
        }
    }

    /**
     * Local upload opens a multi-file picker whose result returns under request code 252 to
     * onActivityResult. The cloud option passes the whole request, including majorName, to
     * UploadCloudFileActivity.
     */
    public void showBottomMenu() {
        try {
            ArrayList<String> menuList = new ArrayList<>();
            menuList.add("本地上传");
            menuList.add("我的云盘上传");
            BasisBottomListDialog bottomListDialog = new BasisBottomListDialog(mActivity);
            bottomListDialog.setDataList(menuList);
            bottomListDialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String text) {
                    try {
                        if (position == 0) {
                            CommonUtils.selectMultiFile(mActivity,
                                    6, 5, 1073741824L, 252);
                        } else if (position == 1) {
                            CommonUtils.openCommonRequestBeanActivity(mActivity, commonRequestBean, UploadCloudFileActivity.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            bottomListDialog.setOnCancleClickListener(null);
            bottomListDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from the local picker are handled, and an empty or missing list
        // starts no upload.
        if (requestCode == 252 && resultCode == RESULT_OK) {
            try {
                commonRequestBean.fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                if (areNotEmptyList(commonRequestBean.fileList)) {
                    uploadTaskFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadTaskFile() {
        startDialogProgress("正在上传, 请稍后...");
        // The picked files are copied to a separate queue because each single upload clears and
        // refills commonRequestBean.fileList.
        List<FileInfo> fileList = new ArrayList<>();
        fileList.addAll(commonRequestBean.fileList);
        uploadTaskFileSingle(fileList);
    }

    /**
     * Sends files one at a time by recursion. The head of the queue becomes the only entry of
     * commonRequestBean.fileList and is removed from the queue, and the callback continues with
     * the rest. A failure is shown as a toast but does not stop the remaining files. Example: with
     * queue A, B, C, A uploads while B and C wait, then B, then C, and the empty queue then closes
     * the progress dialog.
     */
    private void uploadTaskFileSingle(final List<FileInfo> fileList) {
        if (fileList.size() == 0) {//上传完成
            stopDialogProgress();
            // The reload runs 252 ms after the dialog closes.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            }, 252);
            return;
        }
        commonRequestBean.fileList.clear();
        commonRequestBean.fileList.add(fileList.get(0));
        fileList.remove(0);
        UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                uploadTaskFileSingle(fileList);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                toast(msg);
                uploadTaskFileSingle(fileList);
            }

            @Override
            public void onProgress(long left, long max, int progress, String progressStr) {
                super.onProgress(left, max, progress, progressStr);
                // The name read here is that of the single file now being sent.
                setDialogMessage(commonRequestBean.fileList.get(0).getFileName() + "\r\n已上传 " + progressStr + "%");
            }
        });
    }
}
