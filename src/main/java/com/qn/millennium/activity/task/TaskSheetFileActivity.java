/*
 * Shows a task's attachments in five tabs, each mapped to a fileSort code that is sent with the
 * file-list request, and runs actions on the checked rows. A tab click runs initPageChange, which
 * swaps the cache key, filters, action bar items and hidden views, then reloads.
 * getApiServiceMethod turns a numeric flag into a service call built from commonRequestBean, and
 * doNetSuccess, doToastErrorMessage and doNetError react to each flag. Most actions first run
 * checkParam1 to gather the eligible checked rows into commonRequestBean, so it must come before
 * any request that reads fileIds. Local uploads go through uploadTaskFileSingle one file at a
 * time, and the list reloads after the last one.
 */
package com.qn.millennium.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskSheetFileMIAdapter;
import com.qn.millennium.bean.CheckFileBatchBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.GetFileListBean;
import com.qn.millennium.bean.GetSheetTypeBean;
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
import com.qn.millennium.utils.dialog.BasisSignScreenBottomDialogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;

public class TaskSheetFileActivity extends BaseTaskActivity {

    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.sl_common_header_personnel_more)
    View slCommonHeaderPersonnelMore;
    @BindView(R.id.ll_task_operation1)
    LinearLayout llTaskOperation1;
    @BindView(R.id.rv_task_operation1)
    RecyclerView rvTaskOperation1;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.mi_task2file)
    MagicIndicator miTask2file;

    

    /**
     * Shared request state: tab, filters, keyword, selected file ids and paths, and operation
     * type. Each flag branch in getApiServiceMethod and each result handler reads it, so its
     * fields must be set before the matching request is sent.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * First eligible checked row in list order, set by checkParam1. Single-file view, signing and
     * the batch-sign reply take their path and name from it.
     */
    private AttachmentBean attachmentBeanFirst;

    private GetSheetTypeBean getSheetTypeBean;
    /**
     * Backing list of the action bar adapter. It is refilled in place with clear and addAll
     * because the adapter holds this same reference; assigning a new list would leave the adapter
     * showing the old items.
     */
    private List<FieldBean> operationData = new ArrayList<>();
    private BaseQuickAdapter baseQuickOperationAdapter;
    /**
     * Views hidden while any row is checked and shown again when none are; getHideView hands this
     * array to the selection logic.
     */
    private View[] hideViews;

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_tasksheet_file;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasksheetfile;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("任务附件");
        initTitleSearch();

        imgAddFile.setImageResource(R.mipmap.add_menu_new);
        setScreenIcon();

        // Extras are optional; when they are absent, the task fields keep whatever
        // CommonRequestBean starts with.
        if (getIntent().getExtras() != null) {
            commonRequestBean.taskId = getIntent().getExtras().getLong("taskId");

            commonRequestBean.taskName = getIntent().getExtras().getString("taskName");
            commonRequestBean.taskNum = getIntent().getExtras().getString("taskNum");
            sheetTaskId = commonRequestBean.taskId + "";
        }

        // Tab 0 maps to fileSort "5" in getFileSort, so these starting values match the first
        // selected tab.
        commonRequestBean.type = 1;
        commonRequestBean.fileSort = "5";
        initParam();
        commonRequestBean.token = token;
        commonRequestBean.downUrl = Api.downTaskFileZip;

        // getDataFlag routes the list load in getApiServiceMethod to getFileList. The cache key
        // joins the endpoint, task id and fileSort; for example, task 12 on the first tab gives
        // Api.getFileList + "_12_5".
        getDataFlag = 347;
        jsonStoreKey = Api.getFileList + "_" + commonRequestBean.taskId + "_" + commonRequestBean.fileSort;
        selectSheetMajorState = true;
        // At first only the add button hides during selection; initPageChange widens this for
        // fileSort "1" and "2".
        hideViews = new View[]{rlAddFile};
        initMiAdapter();
        initOperationData(0);
    }

    private void initMiAdapter() {
        // The indicator takes its titles from CommonConfig and starts with index 0 selected;
        // tapping a title runs initPageChange with that index.
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        TaskSheetFileMIAdapter iv = new TaskSheetFileMIAdapter(mActivity,
                CommonConfig.getTaskSheetFileNameList(), 0, new TaskSheetFileMIAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(String text, int position) {
                initPageChange(position);
            }
        });
        commonNavigator.setAdapter(iv);
        miTask2file.setNavigator(commonNavigator);
    }

    /**
     * Positions 0, 1, 2 and 4 get the getOperationData3 set, and position 3 (fileSort "2") gets
     * getOperationData2, which doTaskFileOperationItemClick2 handles at positions 0 to 6. Passing
     * true rebuilds the layout manager, because the item count can change between tabs.
     */
    private void initOperationData(int position) {

        operationData.clear();
        if (position == 0 || position == 1 || position == 2) {
            operationData.addAll(CommonConfig.getOperationData3());
        } else if (position == 3) {
            operationData.addAll(CommonConfig.getOperationData2());
        } else if (position == 4) {
            operationData.addAll(CommonConfig.getOperationData3());
        }

        initOperationAdapter(true);
    }


    /**
     * Order matters: fileSort and the cache key change before refresh, so the reload asks for and
     * caches the new tab. Trace: position 3 gives fileSort "2", a key ending in "_2", and the
     * filter button joins hideViews; position 0 gives "5", and the filter button is hidden at
     * once.
     */
    public void initPageChange(int position) {
        // Clears the search box when the tab changes.
        setTVText("", et_common_search);
        miTask2file.onPageSelected(position);
        commonRequestBean.fileSort = getFileSort(position);
        jsonStoreKey = Api.getFileList + "_" + commonRequestBean.taskId + "_" + commonRequestBean.fileSort;
        initParam();
        switch (commonRequestBean.fileSort) {
            case "1":
            case "2":
                hideViews = new View[]{rlAddFile, slCommonHeaderPersonnelMore};
                break;
            default:
                setGone(slCommonHeaderPersonnelMore);
                hideViews = new View[]{rlAddFile};
                break;
        }

        initOperationData(position);
        refresh();
    }

    /**
     * Resets the three screen filters to the "全部" label. getApiServiceMethod sends a "全部" pageSize
     * as an empty string; the keyword is left as it is.
     */
    private void initParam() {
        commonRequestBean.majorNameScreen = "全部";
        commonRequestBean.pageSize = "全部";
        commonRequestBean.signState = "全部";
    }

    @Override
    public void doTitleSearch(String keyword) {
        // The filters reset before the keyword is applied, so every search runs over all majors
        // and sign states.
        super.doTitleSearch(keyword);
        initParam();
        commonRequestBean.keyword = keyword;
        refresh();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible. On fileSort "2", when paths are still held
        // for a signing screen, only that hand-off list is replaced and the filters survive;
        // otherwise the filters reset. A new list is assigned instead of calling clear because,
        // after a batch-sign check, mCommonRequestBean.filePathList is the same object as
        // commonRequestBean.filePathList.
        if ("2".equals(commonRequestBean.fileSort)
                && areNotEmptyList(mCommonRequestBean.filePathList)) {
            mCommonRequestBean.filePathList = new ArrayList<>();
        } else {
            initParam();
        }
        super.onStart();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // Maps each flag to one service call built from commonRequestBean: the list load, 351
        // cloud upload, 352 delete, 354 archive, 413 batch-sign check, 415 sheet types and 490
        // file authority check. Any other flag goes to the superclass.
        if (flag == getDataFlag) {
            loge(commonRequestBean.majorNameScreen + " - " + commonRequestBean.pageSize);
            // A "全部" pageSize label is sent as an empty string, and CommonConfig.getSignState
            // converts the sign-state label. pageIndex and pageSize from the base class drive
            // paging and are separate from commonRequestBean.pageSize.
            return myService.getFileList(token,
                    commonRequestBean.taskId,
                    commonRequestBean.type,
                    commonRequestBean.fileSort,
                    commonRequestBean.majorNameScreen,
                    "全部".equals(commonRequestBean.pageSize) ? "" : commonRequestBean.pageSize,
                    CommonConfig.getSignState(commonRequestBean.signState),
                    commonRequestBean.keyword,
                    pageIndex,
                    pageSize);
        } else if (flag == 351) {
            return myService.upCloudFile(token, commonRequestBean.fileIds);
        } else if (flag == 352) {
            return myService.deleteFile(token, commonRequestBean.taskId, commonRequestBean.fileIds);
        } else if (flag == 354) {
            return myService.addArchiveFile(token, commonRequestBean.taskId, commonRequestBean.fileOperationType, commonRequestBean.taskName, commonRequestBean.fileIds);
        } else if (flag == 413) {
            return myService.checkFileBatch(token, commonRequestBean.fileIds);
        } else if (flag == 415) {
            return myService.getSheetType(token, commonRequestBean.taskId);
        } else if (flag == 490) {
            return myService.fileAuthorityDecision(token, commonRequestBean.fileIds, commonRequestBean.taskId, commonRequestBean.token);
        }
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void doNetSuccess(String successInfo, int flag, CommonBean bean) {
        super.doNetSuccess(successInfo, flag, bean);
        // Cloud upload and delete both toast the server message, then reload with the filters
        // reset.
        if (flag == 351
                || flag == 352) {
            toast(bean.message);
            initParam();
            refresh();
        } else if (flag == 354) {
            // Archiving with type 3 moves to tab 2 (fileSort "3"); type 4 moves to tab 4 (fileSort
            // "4").
            initPageChange(commonRequestBean.fileOperationType == 3 ? 2 : 4);
        } else if (flag == 413) {

            CheckFileBatchBean checkFileBatchBean = JSON.parseObject(successInfo, CheckFileBatchBean.class);
            // The multi-file signing screen opens only when the server marks the selection as
            // checkable. It gets every selected path plus the first file, starting at page 1.
            if (checkFileBatchBean.getData().isCheck()) {
                mCommonRequestBean.filePathList = commonRequestBean.filePathList;
                mCommonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                mCommonRequestBean.fileName = attachmentBeanFirst.getFileName();
                mCommonRequestBean.pageNum = "1";
                openActivity(TaskSignVersion3OfMultiActivity.class,
                        CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean), false);
            } else {
                toast(bean.message);
            }
        } else if (flag == 415) {
            getSheetTypeBean = JSON.parseObject(successInfo, GetSheetTypeBean.class);
            // The sheet type list is rebuilt from scratch on each reply with "全部" first; for
            // example, types A and B give [全部, A, B]. Confirming the dialog reloads the list.
            commonRequestBean.sheetTypeList.clear();
            commonRequestBean.sheetTypeList.add(CommonConfig.getCategoryBean("全部", 0));
            if (areNotEmptyList(getSheetTypeBean.getData())) {
                for (int i = 0; i < getSheetTypeBean.getData().size(); i++) {
                    commonRequestBean.sheetTypeList.add(CommonConfig.getCategoryBean(getSheetTypeBean.getData().get(i), 0));
                }
            }
            BasisSignScreenBottomDialogUtils.build(mActivity,
                    selectSheetMajorList,
                    commonRequestBean,
                    new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            refresh();
                        }
                    });
        } else if (flag == 490) {
            // 283 is the open request: several ids download as one zip, and a single id opens
            // directly. 284 is the decrypt request, and a success reply only shows a toast asking
            // for a refresh.
            if (283L == commonRequestBean.operationType) {
                if (commonRequestBean.fileIds.size() > 1) {
                    CommonUtils.downloadZipFile(mActivity, commonRequestBean);
                } else {
                    CommonUtils.openFile(context, commonRequestBean);
                }
            } else if (284L == commonRequestBean.operationType) {
                toast("文件加密状态发生改变, 请刷新页面重试!");
            }
        }
    }

    @Override
    public void doToastErrorMessage(String successInfo, int flag, CommonBean bean) {
        // For the decrypt request (284), an error reply leads to the decrypt screen, which
        // receives commonRequestBean with the file set by doJieMi. Every other error keeps the
        // default toast.
        if (flag == 490) {
            if (284L == commonRequestBean.operationType) {
                openCommonRequestBeanActivity(TaskSheetFileDecryptActivity.class, commonRequestBean);
            } else {
                super.doToastErrorMessage(successInfo, flag, bean);
            }
        } else {
            super.doToastErrorMessage(successInfo, flag, bean);
        }
    }

    @Override
    public void doNetError(String successInfo, int flag, CommonBean bean) {
        super.doNetError(successInfo, flag, bean);
        // A delete reloads even when it fails, so the list is fetched from the server again.
        if (flag == 352) {
            initParam();
            refresh();
        }
    }

    @Override
    public View[] getShowView() {
        // Action bar that is shown while rows are checked.
        return new View[]{llTaskOperation1};
    }

    @Override
    public View[] getHideView() {
        return hideViews;
    }

    @Override
    public void addAllData(CommonBean bean, String successInfo) {
        // Appends each page's records to commonMultiBeans; a reply without data or records adds
        // nothing.
        super.addAllData(bean, successInfo);
        GetFileListBean getFileListBean = JSON.parseObject(successInfo, GetFileListBean.class);
        if (getFileListBean != null
                && getFileListBean.getData() != null
                && getFileListBean.getData().getRecords() != null) {
            commonMultiBeans.addAll(getFileListBean.getData().getRecords());
        }
    }

    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean bean, int position) {
        // Rows with status 0 are drawn greyed through getSCXString and get the no-select check
        // icon; other rows show plain text. The major line hides when the major name is empty.
        // setFileState runs afterwards and may override the check icon for encrypted rows.
        super.doConvert(holder, bean, position);
        AttachmentBean attachmentBean = (AttachmentBean) getItemData(position);
        try {
            holder.setText(R.id.tv_item_task_file_name, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getFileName()) : showStr(attachmentBean.getFileName()))
                    .setText(R.id.tv_item_task_file_major, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getMajorName()) : showStr(attachmentBean.getMajorName()))
                    .setText(R.id.tv_item_task_file_size, attachmentBean.getStatus() == 0 ? CommonUtils.getSCXString(attachmentBean.getFileSize()) : showStr(attachmentBean.getFileSize()))
                    .setTextColorRes(R.id.tv_item_task_file_name, attachmentBean.getStatus() == 0 ? R.color.wallet_30_percent : R.color.default_333333)
                    .setTextColorRes(R.id.tv_item_task_file_major, attachmentBean.getStatus() == 0 ? R.color.text_grey_30_percent : R.color.default_999999)
                    .setTextColorRes(R.id.tv_item_task_file_size, attachmentBean.getStatus() == 0 ? R.color.text_grey_30_percent : R.color.default_999999)
                    .setGone(R.id.tv_item_task_file_major, TextUtils.isEmpty(attachmentBean.getMajorName()))
                    .setImageResource(R.id.iv_item_task_file_cover, FileUtil.getFileTypeImageId3(mActivity, attachmentBean.getFileName()))
                    .setImageResource(R.id.iv_item_task_file_check, attachmentBean.getStatus() == 0 ?
                            R.mipmap.icon_select_multi_no_unselected :
                            attachmentBean.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);

            setFileState(holder, attachmentBean);

            ((ImageView) holder.getView(R.id.iv_item_task_file_check)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Rows with status 0, and non-owned rows with decryptType 1, cannot be
                        // checked; changeDeleteState and checkParam1 use the same rule.
                        if (attachmentBean.getStatus() == 0) {
                            return;
                        }
                        if (attachmentBean.getIsOwner() != 1) {
                            if (attachmentBean.getDecryptType() == 1) {
                                return;
                            }
                        }
                        // The checked flag lives on the row bean, so rebuilding the list redraws
                        // the icon from it.
                        attachmentBean.isCheck = !attachmentBean.isCheck;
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

    private void setFileState(BaseViewHolder holder, AttachmentBean attachmentBean) {
        // Sets the per-row state icon by tab. On fileSort "2", signStatus 2 shows the failure
        // icon, other values show success, and 0 hides it. On fileSort "1", owners always see the
        // encryption icon and tap it to open the encryption screen. Non-owners see it only when
        // decryptType is not 0; decryptType 1 also disables their check icon, and a tap starts
        // doJieMi. Other tabs and status-0 rows hide the icon.
        if (attachmentBean.getStatus() != 0) {//有效

            // Rows are recycled, so any listener from an earlier bound row is removed before this
            // row's state decides whether to set a new one.
            holder.getView(R.id.iv_item_task_file_state).setOnClickListener(null);

            if ("2".equals(commonRequestBean.fileSort)) {
                holder.setImageResource(R.id.iv_item_task_file_state, attachmentBean.getSignStatus() == 2 ?
                        R.mipmap.task_file_failure : R.mipmap.task_file_success)
                        .setGone(R.id.iv_item_task_file_state, attachmentBean.getSignStatus() == 0);
            } else if ("1".equals(commonRequestBean.fileSort)) {
                if (attachmentBean.getIsOwner() == 1) {
                    holder.setImageResource(R.id.iv_item_task_file_state, attachmentBean.getDecryptType() == 0 ?
                            R.mipmap.icon_wjmtasksheetfile_wjm : R.mipmap.icon_wjmtasksheetfile_yjm)
                            .setVisible(R.id.iv_item_task_file_state, true);
                    holder.getView(R.id.iv_item_task_file_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonRequestBean.attachmentBean = attachmentBean;
                            openCommonRequestBeanActivity(TaskSheetFileEncryptionActivity.class, commonRequestBean);
                        }
                    });
                } else {
                    holder.setImageResource(R.id.iv_item_task_file_state, attachmentBean.getDecryptType() == 1 ?
                            R.mipmap.icon_wjmtasksheetfile_jm : R.mipmap.icon_wjmtasksheetfile_yjm)
                            .setGone(R.id.iv_item_task_file_state, attachmentBean.getDecryptType() == 0)
                            .setImageResource(R.id.iv_item_task_file_check, attachmentBean.getDecryptType() == 1 ?
                                    R.mipmap.icon_select_multi_no_unselected :
                                    attachmentBean.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);
                    holder.getView(R.id.iv_item_task_file_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doJieMi(attachmentBean);
                        }
                    });
                }
            } else {
                holder.setGone(R.id.iv_item_task_file_state, true);
            }

        } else {
            holder.setGone(R.id.iv_item_task_file_state, true);
        }
    }

    private void doJieMi(AttachmentBean attachmentBean) {
        // Prepares a single-file decrypt check: one id, no paths, operationType 284, then request
        // 490. The reply is handled in doNetSuccess or doToastErrorMessage.
        try {
            commonRequestBean.fileIds.clear();
            commonRequestBean.filePathList.clear();
            commonRequestBean.fileIds.add(attachmentBean.getId());
            commonRequestBean.operationType = 284L;
            commonRequestBean.attachmentBean = attachmentBean;
            getRequestLibrarySingle(490);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseItemClick(int position) {
        // Tapping a live, non-owned row with decryptType 1 goes to doJieMi instead of opening the
        // file.
        AttachmentBean attachmentBean = (AttachmentBean) getItemData(position);
        if (attachmentBean.getStatus() != 0) {
            if (attachmentBean.getIsOwner() != 1) {
                if (attachmentBean.getDecryptType() == 1) {
                    doJieMi(attachmentBean);
                    return;
                }
            }
        }
        // Otherwise the tapped row becomes the only selected id and path. On fileSort "1", opening
        // waits for the 490 check with type 283; other tabs open the file at once.
        commonRequestBean.fileIds.clear();
        commonRequestBean.filePathList.clear();
        commonRequestBean.fileIds.add(attachmentBean.getId());
        commonRequestBean.filePathList.add(attachmentBean.getFilePath());
        commonRequestBean.filePath = attachmentBean.getFilePath();
        commonRequestBean.fileName = attachmentBean.getFileName();
        if ("1".equals(commonRequestBean.fileSort)) {
            commonRequestBean.operationType = 283L;
            getRequestLibrarySingle(490);
        } else {
            CommonUtils.openFile(context, commonRequestBean);
        }
    }

    @Override
    public void changeDeleteState() {
        // Counts eligible rows (status not 0, and either owned or decryptType not 1), split into
        // checked and unchecked. Example: with 3 eligible rows and 2 checked, checkCount is 2 and
        // noCheckCount is 1, so the bar shows and the right text offers 全选. With all 3 checked it
        // offers 取消. With none checked, the bar hides and the text clears.
        try {
            int checkCount = 0;
            int noCheckCount = 0;

            int operationCount = 0;

            for (int i = 0; i < commonMultiBeans.size(); i++) {
                AttachmentBean itemData = (AttachmentBean) getItemData(i);
                if (commonMultiBeans.get(i).isCheck) {
                    if (itemData.getStatus() != 0) {
                        if (itemData.getIsOwner() == 1
                                || itemData.getDecryptType() != 1) {
                            operationCount++;
                            checkCount++;
                        }
                    }
                } else {
                    if (itemData.getStatus() != 0) {
                        if (itemData.getIsOwner() == 1
                                || itemData.getDecryptType() != 1) {
                            noCheckCount++;
                        }
                    }
                }
            }

            if (checkCount > 0) {
                setVisible(getShowView());
                setGone(getHideView());
                setTVText(noCheckCount == 0 ? "   取消" : "   全选", tv_base_right);
            } else {
                setGone(getShowView());
                setVisible(getHideView());
                setTVText("", tv_base_right);
            }
            addDeleteState(checkCount > 0, noCheckCount == 0);


            // On fileSort "2", item 4 (batch signing) gets the disabled icon when exactly one file
            // is selected and the normal icon when more are; with none selected the icon stays as
            // it was. Passing false only redraws and keeps the layout.
            if ("2".equals(commonRequestBean.fileSort)) {
                if (operationCount == 1) {
                    operationData.get(4).id = R.mipmap.task_file_pdqz_unabled;
                } else if (operationCount > 1) {
                    operationData.get(4).id = R.mipmap.task_file_pdqz;
                }
                initOperationAdapter(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.sl_common_header_personnel_more, R.id.rlAddFile, R.id.tv_base_right})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.rlAddFile:
                // Tabs with fileSort "5", "3" and "4" go straight to the upload menu; "1" and "2"
                // first need a major chosen from the task sheet majors.
                if ("5".equals(commonRequestBean.fileSort)
                        || "3".equals(commonRequestBean.fileSort)
                        || "4".equals(commonRequestBean.fileSort)) {
                    showBottomMenu();
                } else {
                    if (selectSheetMajorList.size() > 0) {
                        //去掉'全部'
                        if (selectSheetMajorListStr.contains("全部")) {
                            // The filter branch inserts "全部" at index 0, so removing index 0 from
                            // both lists drops it and keeps the two lists aligned.
                            selectSheetMajorListStr.remove(0);
                            selectSheetMajorList.remove(0);
                        }

                        BasisMajorBottomDialogUtils.
                                build(mActivity, selectSheetMajorList, new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(int position, FieldBean fieldBean) {
                                        // The chosen major is stored for the upload, then the
                                        // upload menu opens.
                                        commonRequestBean.majorName = selectSheetMajorList.get(position).classifyName;
                                        showBottomMenu();
                                    }
                                });
                    } else {
                        // If selectSheetMajorResultState is set, the user is told to pick majors
                        // on the task sheet; otherwise the major lookup starts now.
                        if (selectSheetMajorResultState) {
                            toast("请先在任务单选择专业!");
                        } else {
                            toast("请稍后, 正在查询...");
                            getSheetMajorData();
                        }
                    }
                }
                break;
            case R.id.sl_common_header_personnel_more:// 筛选
                if (selectSheetMajorList.size() > 0) {
                    // The filter needs "全部" as its first choice. It is added once, to both lists,
                    // so their indexes match.
                    if (!selectSheetMajorListStr.contains("全部")) {
                        selectSheetMajorListStr.add(0, "全部");
                        FieldBean fieldBean = new FieldBean();
                        fieldBean.classifyName = "全部";
                        selectSheetMajorList.add(0, fieldBean);
                    }
                    // fileSort "1" filters by major, with the current screen value pre-checked.
                    // fileSort "2" first fetches sheet types (415) and opens its dialog from the
                    // reply.
                    if ("1".equals(commonRequestBean.fileSort)) {
                        for (int i = 0; i < selectSheetMajorList.size(); i++) {
                            FieldBean fieldBean = selectSheetMajorList.get(i);
                            fieldBean.isChecked = commonRequestBean.majorNameScreen.equals(fieldBean.classifyName);
                        }
                        BasisMajorBottomDialogUtils.
                                build(mActivity, selectSheetMajorList, true, new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(int position, FieldBean fieldBean) {
                                        commonRequestBean.majorNameScreen = selectSheetMajorList.get(position).classifyName;
                                        refresh();
                                    }
                                });
                    } else if ("2".equals(commonRequestBean.fileSort)) {
                        getRequestLibrarySingle(415);
                    }
                } else {
                    if (selectSheetMajorResultState) {
                        toast("请先在任务单选择专业!");
                    } else {
                        toast("请稍后, 正在查询...");
                        getSheetMajorData();
                    }
                }
                break;
        }
    }


    public void showBottomMenu() {
        // Offers a local upload or an upload from the user's cloud drive. The cloud option opens
        // UploadCloudFileActivity with commonRequestBean.
        try {
            ArrayList<String> data = new ArrayList<>();
            data.add("本地上传");
            data.add("我的云盘上传");

            BasisBottomListDialog openFileDialog = new BasisBottomListDialog(mActivity);
            openFileDialog.setDataList(data);
            openFileDialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String text) {
                    try {
                        if (position == 0) {
                            long fileSize = 0;
                            int selectFileType = 4;
                            // The size limit and picker type depend on the tab: "1" allows 1 GiB
                            // with type 6, "2" 100 MiB with type 4, "3" and "4" 2 GiB with type 9,
                            // and "5" and any other value 200 MiB. The picker result comes back
                            // under request code 252.
                            if ("1".equals(commonRequestBean.fileSort)) {
                                fileSize = 1024 * 1024 * 1024;
                                selectFileType = 6;
                            } else if ("2".equals(commonRequestBean.fileSort)) {
                                fileSize = 1024 * 1024 * 100;
                                selectFileType = 4;
                            } else if ("3".equals(commonRequestBean.fileSort)
                                    || "4".equals(commonRequestBean.fileSort)) {
                                // The 2L factor makes the last multiply a long: 1024*1024*1024 is
                                // 1073741824 as an int, and doubling it in long arithmetic gives
                                // 2147483648, which is past Integer.MAX_VALUE.
                                fileSize = 1024 * 1024 * 1024 * 2L;
                                selectFileType = 9;
                            } else if ("5".equals(commonRequestBean.fileSort)) {
                                fileSize = 1024 * 1024 * 200;
                                selectFileType = 4;
                            } else {
                                fileSize = 1024 * 1024 * 200;
                                selectFileType = 6;
                            }

                            CommonUtils.selectMultiFile(mActivity, selectFileType, 10000, fileSize, 252);
                        } else if (position == 1) {
                            CommonUtils.openCommonRequestBeanActivity(mActivity, commonRequestBean, UploadCloudFileActivity.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            openFileDialog.setOnCancleClickListener(null);
            openFileDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result with RESULT_OK and at least one file starts an upload.
        if (requestCode == 252) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    //文件选定回调
                    commonRequestBean.fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                    if (areNotEmptyList(commonRequestBean.fileList)) {
                        if ("2".equals(commonRequestBean.fileSort)) {
                            uploadTaskFile();
                        } else {
                            uploadTaskFile();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Queues a copy of the picked files, because uploadTaskFileSingle reuses
     * commonRequestBean.fileList to hold the one file in flight. It is package-private so that
     * UploadConfirmListener can call it.
     */
    final void uploadTaskFile() {
        startDialogProgress("正在上传, 请稍后...");
        final List<FileInfo> fileList = new ArrayList<>();
        fileList.addAll(commonRequestBean.fileList);
        uploadTaskFileSingle(fileList);
    }

    /**
     * Uploads the head of the queue, then recurses from the success or fail callback. Files
     * therefore go one at a time, and a failure only toasts and moves on to the next. Example:
     * three files give three uploads in order; then the empty queue stops the progress dialog and
     * reloads after a 252 ms delay, with the filters reset.
     */
    private void uploadTaskFileSingle(final List<FileInfo> fileListTemp) {
        if (fileListTemp.size() == 0) {
            stopDialogProgress();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initParam();
                    refresh();
                }
            }, 252);
        } else {
            commonRequestBean.fileList.clear();
            // The upload takes its file from commonRequestBean.fileList, so that list is narrowed
            // to the head before the head is dropped from the queue.
            commonRequestBean.fileList.add(fileListTemp.get(0));
            fileListTemp.remove(0);
            UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
                @Override
                public void onSuccess(FileBean fileBeans) {
                    uploadTaskFileSingle(fileListTemp);
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    toast(message);
                    uploadTaskFileSingle(fileListTemp);
                }

                @Override
                public void onProgress(long fileCount, long uploadFileCount, int currentProgress, String currentProgress2) {
                    super.onProgress(fileCount, uploadFileCount, currentProgress, currentProgress2);
                    // fileList.get(0) is the file in flight, since the list holds only that one.
                    setDialogMessage(commonRequestBean.fileList.get(0).getFileName() + "\r\n已上传 " + currentProgress2 + "%");
                }
            });
        }
    }

    private void uploadTaskFile1() {
        startDialogProgress("正在上传, 请稍后...");
        UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBeans) {
                stopDialogProgress();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initParam();
                        refresh();
                    }
                }, 252);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                stopDialogProgress();
                toast(message);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initParam();
                        refresh();
                    }
                }, 252);
            }
        });
    }

    public void initOperationAdapter(boolean flat) {
        // Creates the action bar adapter once over operationData; later calls only notify it. On
        // creation, or when flat is true, fewer than 6 items use a grid with one column per item,
        // and 6 or more scroll horizontally. A flat value of false, used after icon changes, skips
        // the layout rebuild.
        if (baseQuickOperationAdapter != null) {
            baseQuickOperationAdapter.notifyDataSetChanged();
            if (flat) {
                if (operationData.size() < 6) {
                    rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
                } else {
                    rvTaskOperation1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                }
                rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
            }
        } else {
            baseQuickOperationAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_task_operation, operationData) {
                @Override
                protected void convert(BaseViewHolder holder, FieldBean fieldBean) {
                    try {
                        holder.setText(R.id.tv_item_task_operation_name, fieldBean.classifyName)
                                .setImageResource(R.id.iv_item_task_operation, fieldBean.id);

                        View viewById2 = holder.getView(R.id.ll_item_task_operation);
                        ViewGroup.LayoutParams layoutParams2 = viewById2.getLayoutParams();
                        // The size is read again on each bind so that item width matches the
                        // layout: -1 is ViewGroup.LayoutParams.MATCH_PARENT and fills a grid cell,
                        // while the scrolling row uses a fixed 80 dp.
                        if (operationData.size() < 6) {
                            layoutParams2.width = -1;
                        } else {
                            layoutParams2.width = BasisDisplayUtils.dp2px(mActivity, 80.0F);
                        }
                        viewById2.setLayoutParams(layoutParams2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseQuickOperationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        // Clicks are dispatched by the current tab: fileSort "2" has the signing
                        // and archive actions, and the other listed tabs share view, cloud upload
                        // and delete.
                        switch (commonRequestBean.fileSort) {
                            case "1":
                            case "3":
                            case "4":
                            case "5":
                                doTaskFileOperationItemClick1(position);
                                break;
                            case "2":
                                doTaskFileOperationItemClick2(position);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (operationData.size() < 6) {
                rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
            } else {
                rvTaskOperation1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            }
            rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
        }
    }

    private void doTaskFileOperationItemClick1(int position) {
        switch (position) {
            case 0:// 查看
                // checkParam1 fills fileIds and attachmentBeanFirst, and returns false when no
                // eligible row is checked. On fileSort "1", viewing goes through the 490 authority
                // check; other tabs open one file or download several as a zip.
                if (checkParam1()) {
                    commonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                    commonRequestBean.fileName = attachmentBeanFirst.getFileName();
                    if ("1".equals(commonRequestBean.fileSort)) {
                        commonRequestBean.operationType = 283L;
                        getRequestLibrarySingle(490);
                    } else {
                        if (commonRequestBean.fileIds.size() > 1) {
                            CommonUtils.downloadZipFile(mActivity, commonRequestBean);
                        } else {
                            CommonUtils.openFile(context, commonRequestBean);
                        }
                    }
                }
                break;
            case 1:// 上传云盘
                if (checkParam1()) {
                    getRequestLibrarySingle900(351);
                }
                break;
            case 2:// 删除
                if (checkParam1()) {
                    // The delete request is sent only after the dialog is confirmed.
                    BasisDialogUtils.build(mActivity, "", "确定作废文件吗?", "取消", "确定",
                            new BasisDSClickListener() {
                                @Override
                                public void onConfirm() {
                                    getRequestLibrarySingle(352);
                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }

    private void doTaskFileOperationItemClick2(int position) {
        switch (position) {
            // Positions 5 and 6 archive the selection with fileOperationType 3 or 4; the reply
            // switches to the tab that matches that type.
            case 5:
                if (checkParam1()) {
                    commonRequestBean.fileOperationType = 3;
                    getRequestLibrarySingle900(354);
                }
                break;
            case 6:
                if (checkParam1()) {
                    commonRequestBean.fileOperationType = 4;
                    getRequestLibrarySingle900(354);
                }
                break;
            case 3:// 签章
                if (checkParam2()) {
                    // Single signing hands over only the first file, with an empty path list,
                    // starting at page 1.
                    mCommonRequestBean.filePathList = new ArrayList<>();
                    mCommonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                    mCommonRequestBean.fileName = attachmentBeanFirst.getFileName();
                    mCommonRequestBean.pageNum = "1";
                    openActivity(TaskSignVersion3Activity.class,
                            CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean), false);
                }
                break;
            case 4:// 批量签章
                // Batch signing asks the server to check the selection (413) and opens the
                // multi-file screen only on a positive reply.
                if (checkParam3()) {
                    getRequestLibrarySingle900(413);
                }
                break;
            case 0:// 查看
            case 1:// 上传云盘
            case 2:// 删除
                // View, cloud upload and delete are shared with the other tabs.
                doTaskFileOperationItemClick1(position);
                break;
            default:
                break;
        }
    }

    /**
     * 收集已选中的可操作文件
     */
    private boolean checkParam1() {
        try {
            // Starts from a clean selection on each call: the flag and lists are reset. Then each
            // checked row that is live, and either owned or not decryptType 1, adds its id and
            // path in list order.
            commonRequestBean.isAllPdf = true;
            commonRequestBean.fileIds.clear();
            commonRequestBean.filePathList.clear();
            attachmentBeanFirst = null;

            for (int i = 0; i < commonMultiBeans.size(); i++) {
                AttachmentBean itemData = (AttachmentBean) getItemData(i);
                if (itemData.isCheck) {
                    if (itemData.getStatus() != 0) {
                        if (itemData.getIsOwner() == 1
                                || itemData.getDecryptType() != 1) {
                            commonRequestBean.fileIds.add(itemData.getId());
                            commonRequestBean.filePathList.add(itemData.getFilePath());

                            // The suffix test ignores case and has no dot, so "a.PDF" counts as a
                            // PDF.
                            if (!itemData.getFileName().toLowerCase().endsWith("pdf")) {
                                commonRequestBean.isAllPdf = false;
                            }
                            if (attachmentBeanFirst == null) {
                                attachmentBeanFirst = itemData;
                            }
                        }
                    }
                }
            }

            // If no row qualified, attachmentBeanFirst is still null, so this call throws and the
            // catch returns false; callers treat that as nothing selected.
            commonRequestBean.fileName = attachmentBeanFirst.getFileName();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否单个文件
     */
    private boolean checkParam2() {
        // Signing needs exactly one PDF: a non-PDF in the selection is rejected first, then a
        // selection of more than one file.
        if (checkParam1()) {
            boolean boo = true;
            if (commonRequestBean.isAllPdf) {
                if (commonRequestBean.fileIds.size() > 1) {
                    toast("请选择单个文件进行签章!");
                    boo = false;
                }
            } else {
                toast("文件格式需要为PDF");
                boo = false;
            }
            return boo;
        } else {
            return false;
        }
    }

    /**
     * 是否多个文件
     */
    private boolean checkParam3() {
        // Batch signing needs two or more PDFs: a non-PDF is reported before a count of one.
        if (checkParam1()) {
            boolean boo = true;
            if (commonRequestBean.isAllPdf) {
                if (commonRequestBean.fileIds.size() == 1) {
                    toast("请选择多个文件进行批量签章!");
                    boo = false;
                }
            } else {
                toast("文件格式需要为PDF");
                boo = false;
            }
            return boo;
        } else {
            return false;
        }
    }

    private String getFileSort(int position) {
        // Tab index to fileSort: 0 gives "5", 1 gives "1", 2 gives "3", 3 gives "2", and 4 gives
        // "4"; any other index falls back to "5".
        String fileSort = "5";
        switch (position) {
            case 0:
                fileSort = "5";
                break;
            case 1:
                fileSort = "1";
                break;
            case 2:
                fileSort = "3";
                break;
            case 3:
                fileSort = "2";
                break;
            case 4:
                fileSort = "4";
                break;
            default:
                break;
        }

        return fileSort;
    }
}
