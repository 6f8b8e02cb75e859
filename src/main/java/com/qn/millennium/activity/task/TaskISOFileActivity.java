/*
 * Shows the attachment files of one task, lets the user narrow them by keyword or by major, and
 * runs per-file actions on the selected rows. Every request reads its parameters from the shared
 * commonRequestBean: taskId and keyword, the list filter majorNameScreen, the upload major
 * majorName, fileIds for batch actions and loginState for status changes. The base activity sends
 * each request by flag through getApiServiceMethod and reports back to doNetSuccess or doNetError.
 * After each change those handlers reset the major filter to "全部" and call refresh. Row selection
 * drives changeDeleteState, which swaps the header views for the operation bar, whose taps are
 * checked by checkParam before acting.
 */
package com.qn.millennium.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.GetFileListBean;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.utils.dialog.BasisMajorBottomDialogUtils;
import com.qn.millennium.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Fills the list through the base activity's hooks: the request comes from getApiServiceMethod,
 * the rows are parsed by addAllData and drawn by doConvert.
 */
public class TaskISOFileActivity extends BaseTaskActivity {

    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.sl_common_header_personnel_more)
    View slCommonHeaderPersonnelMore;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;


    /**
     * Operation bar shown in place of the header views while at least one selectable row is
     * checked.
     */
    @BindView(R.id.ll_task_operation1)
    LinearLayout llTaskOperation1;
    @BindView(R.id.rv_task_operation1)
    RecyclerView rvTaskOperation1;
    /**
     * Request state shared by listing, upload, batch operations and the editor screens it is
     * serialized into as JSON.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();
    /**
     * Built in initView after the views are bound, so getHideView returns null before that.
     */
    private View[] hideViews;

    public PopupMenu mPopupMenu;

    /**
     * Measured width of the add menu in pixels; it stays 0 if measuring failed, and showAddPop
     * then falls back to 120dp.
     */
    public float menuWidth = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_iso_file;
    }

    /**
     * Reads the task from the intent extras, fixes the list request flag and cache key, builds the
     * operation bar and the add menu, and starts with the major filter set to "全部".
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("ISO流程附件");
        setVisible(rlAddFile);
        initTitleSearch();
        imgAddFile.setImageResource(R.mipmap.add_menu_new);
        setScreenIcon();
        if (getIntent().getExtras() != null) {
            // Without extras taskId stays at its default and the list and cache key use that
            // value.
            commonRequestBean.taskId = getIntent().getExtras().getLong("taskId");
            commonRequestBean.projectStartTime = getIntent().getExtras().getString("createTime");
            commonRequestBean.taskName = "ISO压缩文件";
            // Same task id as a string for the base class, e.g. taskId 42 gives "42".
            sheetTaskId = "" + commonRequestBean.taskId;
        }
        commonRequestBean.token = token;
        // Used when downloading more than one selected file as a zip (operation 0).
        commonRequestBean.downUrl = Api.downTaskISOFileZip;

        commonRequestBean.majorNameScreen = "全部";

        // List flag; getApiServiceMethod matches it to choose the getIsoList call.
        getDataFlag = 375;
        // Cache key per task, e.g. taskId 42 gives Api.getIsoList + "_42".
        jsonStoreKey = Api.getIsoList + "_" + commonRequestBean.taskId;

        operationData.addAll(CommonConfig.getISOOperationData());
        initOperationAdapter();

        setmTopRightMenu();
        hideViews = new View[]{rlAddFile, slCommonHeaderPersonnelMore};

        selectSheetMajorState = true;

        type = "2";
    }

    /**
     * Builds the add menu once and measures it up front; an exception leaves mPopupMenu null and
     * is swallowed.
     */
    private void setmTopRightMenu() {
        try {
            View view = getMenuLayout();
            // Zero for both specs means unspecified, so the view reports its natural width before
            // it is ever shown.
            view.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) view);
            menuWidth = view.getMeasuredWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three menu rows each close the popup and then pass their own choice (1, 2 or 3) to
     * showSelectMajor; mPopupMenu is assigned before any click can run.
     */
    public View getMenuLayout() {
        View view = getLayoutInflater().inflate(R.layout.item_taskisofile_add, null);
        view.findViewById(R.id.ll_item_taskisofile_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupMenu.dismiss();
                showSelectMajor(1);
            }
        });
        view.findViewById(R.id.ll_item_taskisofile_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupMenu.dismiss();
                showSelectMajor(2);
            }
        });
        view.findViewById(R.id.ll_item_taskisofile_cloud).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupMenu.dismiss();
                showSelectMajor(3);
            }
        });
        return view;
    }

    /**
     * Asks for a major, stores it in majorName, then continues by type: 1 picks local files
     * (result comes back as request 252), 2 opens the category list with the request bean as JSON,
     * 3 opens the cloud upload screen.
     */
    private void showSelectMajor(final int type) {
        if (selectSheetMajorList.size() > 0) {
            // The filter dialog inserts "全部" at index 0 of both lists; removing it from both keeps
            // them aligned so a real major is chosen for the upload.
            if (selectSheetMajorListStr.contains("全部")) {
                selectSheetMajorListStr.remove("全部");
                selectSheetMajorList.remove(0);
            }
            BasisMajorBottomDialogUtils.build(mActivity, selectSheetMajorList, new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, FieldBean fieldBean) {
                    // majorName tags the upload, separate from majorNameScreen, which only filters
                    // the list.
                    commonRequestBean.majorName = selectSheetMajorList.get(position).classifyName;

                    if (type == 1) {
                        CommonUtils.selectMultiFile(mActivity, 4, 5, 200 * 1024 * 1024L, 252);
                    } else if (type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Api.commonRequestBean, JSON.toJSONString(commonRequestBean));
                        openActivity(ISOCategoryListActivity.class, bundle, false);
                    } else if (type == 3) {
                        commonRequestBean.ISOType = 1;
                        CommonUtils.openCommonRequestBeanActivity(mActivity, commonRequestBean, UploadCloudFileActivity.class);
                    }
                }
            });
        } else {
            // With no majors, a finished query means the task sheet has none; otherwise the query
            // is started and the user is asked to try again.
            if (selectSheetMajorResultState) {
                toast("请先在任务单选择专业!");
            } else {
                toast("请稍后, 正在查询...");
                getSheetMajorData();
            }
        }
    }

    /**
     * Toggles the popup; the horizontal argument is anchor width minus menu width, e.g. 150 - 360
     * = -210 pixels.
     */
    public void showAddPop(View v) {
        try {
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            } else {
                if (menuWidth == 0) {
                    menuWidth = DisplayUtils.dp2px(this, 120);
                }
                mPopupMenu.show(v, (int) (v.getWidth() - menuWidth), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doTitleSearch(String searchContent) {
        super.doTitleSearch(searchContent);
        // A keyword search always resets the major filter, so results cover every major.
        commonRequestBean.majorNameScreen = "全部";
        commonRequestBean.keyword = searchContent;
        refresh();
    }

    @Override
    protected void onStart() {
        // Set before super.onStart so anything the base start triggers already sees the reset
        // filter.
        commonRequestBean.majorNameScreen = "全部";
        super.onStart();
    }

    /**
     * Maps each request flag to its call: the list flag pages through files with keyword and
     * major, 376, 377 and 489 act on the ids in fileIds, and any other flag goes to the base
     * class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService mApiService, int getDataFlag) {
        if (getDataFlag == this.getDataFlag) {
            return mApiService.getIsoList(token, commonRequestBean.taskId,
                    commonRequestBean.keyword,
                    CommonConfig.getParam(commonRequestBean.majorNameScreen),
                    pageIndex, pageSize);
        } else if (getDataFlag == 376) {
            return mApiService.upISOCloudFile(token, commonRequestBean.fileIds);
        } else if (getDataFlag == 377) {
            return mApiService.deleteIso(token, commonRequestBean.fileIds);
        } else if (getDataFlag == 489) {
            // loginState holds the target status: 0 from the row icon of status-2 files, 2 from
            // operation 4.
            return mApiService.updateIsoStatus(token, commonRequestBean.fileIds, commonRequestBean.loginState);
        }
        return super.getApiServiceMethod(mApiService, getDataFlag);
    }

    @Override
    public void doNetSuccess(String call, int flag, CommonBean requestBean) {
        super.doNetSuccess(call, flag, requestBean);
        // Any of the three file actions succeeding shows the server message and reloads the whole
        // list unfiltered.
        if (flag == 376 || flag == 377 || flag == 489) {
            toast(requestBean.message);
            commonRequestBean.majorNameScreen = "全部";
            refresh();
        }
    }

    @Override
    public void doNetError(String call, int flag, CommonBean requestBean) {
        super.doNetError(call, flag, requestBean);
        // A failed 376 does not reload; failed 377 and 489 reload so rows match the server again.
        if (flag == 377 || flag == 489) {
            commonRequestBean.majorNameScreen = "全部";
            refresh();
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_iso_file;
    }

    @Override
    public View[] getShowView() {
        return new View[]{llTaskOperation1};
    }

    @Override
    public View[] getHideView() {
        return hideViews;
    }

    /**
     * Appends the parsed records to commonMultiBeans; a null bean, data or record list at any
     * level appends nothing.
     */
    @Override
    public void addAllData(CommonBean requestBean, String json) {
        super.addAllData(requestBean, json);
        GetFileListBean bean = JSON.parseObject(json, GetFileListBean.class);
        if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
            commonMultiBeans.addAll(bean.getData().getRecords());
        }
    }

    /**
     * Status 0 and 2 rows are drawn dimmed and get a status icon rather than a checkbox; status
     * 2's icon sends a 489 request with loginState 0. Any other status can be checked.
     */
    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        final AttachmentBean fileBean = (AttachmentBean) getItemData(position);
        try {
            // The same status test picks both the text source (getSCXString or showStr) and the
            // faded or normal colours for name, major and size.
            helper.setText(R.id.tv_item_select_file_name, fileBean.getStatus() == 0 || fileBean.getStatus() == 2 ? CommonUtils.getSCXString(fileBean.getFileName()) : showStr(fileBean.getFileName()))
                    .setText(R.id.tv_item_select_file_major, fileBean.getStatus() == 0 || fileBean.getStatus() == 2 ? CommonUtils.getSCXString(getMajorName(fileBean)) : showStr(getMajorName(fileBean)))
                    .setText(R.id.tv_item_select_file_size, fileBean.getStatus() == 0 || fileBean.getStatus() == 2 ? CommonUtils.getSCXString(fileBean.getFileSize()) : showStr(fileBean.getFileSize()))
                    .setTextColorRes(R.id.tv_item_select_file_name, fileBean.getStatus() == 0 || fileBean.getStatus() == 2 ? R.color.wallet_30_percent : R.color.wallet)
                    .setTextColorRes(R.id.tv_item_select_file_size, fileBean.getStatus() == 0 || fileBean.getStatus() == 2 ? R.color.text_grey_30_percent : R.color.text_grey)
                    .setImageResource(R.id.iv_item_select_file_cover, FileUtil.getFileTypeImageId3(mActivity, fileBean.getFileName()));

            ImageView iv_item_select_file_check = helper.getView(R.id.iv_item_select_file_check);
            // Clears the listener left from an earlier recycled row, so status 0 rows stay
            // non-clickable.
            iv_item_select_file_check.setOnClickListener(null);
            if (fileBean.getStatus() == 0) {
                helper.setImageResource(R.id.iv_item_select_file_check, R.mipmap.icoff_taskiso_update_off);
            } else if (fileBean.getStatus() == 2) {
                helper.setImageResource(R.id.iv_item_select_file_check, R.mipmap.icoff_taskiso_update_on);
                // Only this file's id goes into fileIds, replacing any earlier selection.
                iv_item_select_file_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonRequestBean.loginState = 0;
                        commonRequestBean.fileIds.clear();
                        commonRequestBean.fileIds.add(fileBean.getId());
                        getRequestLibrarySingle(489);
                    }
                });
            } else {
                // Toggling isCheck and rebuilding the adapter redraws the checkbox.
                helper.setImageResource(R.id.iv_item_select_file_check, fileBean.isCheck ? R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected);
                iv_item_select_file_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fileBean.isCheck = !fileBean.isCheck;
                            initAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file without a major is shown under "全部".
     */
    private String getMajorName(AttachmentBean bean) {
        return TextUtils.isEmpty(bean.getMajorName()) ? "全部" : bean.getMajorName();
    }

    /**
     * showState is true if any checked row is selectable (status not 0 or 2); selectAll stays true
     * only if every selectable row is checked. E.g. statuses 1, 1, 0 with only the first checked
     * gives showState true, selectAll false.
     */
    @Override
    public void changeDeleteState() {
        try {
            boolean showState = false;
            boolean selectAll = true;
            AttachmentBean fileBean;
            for (int i = 0; i < commonMultiBeans.size(); i++) {
                fileBean = (AttachmentBean) getItemData(i);
                // Status 0 and 2 rows are skipped in both tests, so they never affect the bar or
                // the select-all label.
                if (commonMultiBeans.get(i).isCheck) {
                    if (fileBean.getStatus() != 0 && fileBean.getStatus() != 2) {
                        showState = true;
                    }
                } else {
                    if (fileBean.getStatus() != 0 && fileBean.getStatus() != 2) {
                        selectAll = false;
                    }
                }
            }
            // Selection shows the operation bar and a label offering "取消" or "全选"; no selection
            // restores the header and clears the label.
            if (showState) {
                setVisible(getShowView());
                setGone(getHideView());
                setTVText(selectAll ? "   取消" : "   全选", tv_base_right);
            } else {
                setGone(getShowView());
                setVisible(getHideView());
                setTVText("", tv_base_right);
            }
            addDeleteState(showState, selectAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a row opens its file by path and name, whatever its status or check state.
     */
    @Override
    public void onBaseItemClick(int position) {
        final AttachmentBean fileBean = (AttachmentBean) getItemData(position);
        CommonUtils.openFile(mActivity, fileBean.getFilePath(), fileBean.getFileName());
    }

    @Override
    @OnClick({R.id.rlAddFile, R.id.sl_common_header_personnel_more})
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * The major icon opens a filter dialog with "全部" first; the add button goes straight to the
     * category flow (type 2) without the menu.
     */
    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.sl_common_header_personnel_more) {
            if (selectSheetMajorList.size() > 0) {
                // The contains check stops a second "全部" being added each time the dialog opens.
                if (!selectSheetMajorListStr.contains("全部")) {
                    selectSheetMajorListStr.add(0, "全部");
                    FieldBean bean = new FieldBean();
                    bean.classifyName = "全部";
                    selectSheetMajorList.add(0, bean);
                }
                BasisMajorBottomDialogUtils.build(mActivity, selectSheetMajorList, new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, FieldBean fieldBean) {
                        // Filter choice only changes majorNameScreen, so the next list request is
                        // filtered by it.
                        commonRequestBean.majorNameScreen = selectSheetMajorList.get(position).classifyName;
                        refresh();
                    }
                });
            } else {
                if (selectSheetMajorResultState) {
                    toast("请先在任务单选择专业!");
                } else {
                    toast("请稍后, 正在查询...");
                    getSheetMajorData();
                }
            }
        } else if (id == R.id.rlAddFile) {
            showSelectMajor(2);
        }
    }

    /**
     * Handles the local file pick started with request 252: if every file passes checkPdfFormat it
     * uploads at once, otherwise the user confirms first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 252 && resultCode == Activity.RESULT_OK) {
            try {
                commonRequestBean.fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                if (areNotEmptyList(commonRequestBean.fileList)) {
                    boolean checkPdfSuccess = true;
                    // The loop runs through all files without stopping early, but one failing file
                    // is enough to require confirmation.
                    for (int i = 0; i < commonRequestBean.fileList.size(); i++) {
                        if (!CommonUtils.checkPdfFormat(commonRequestBean.fileList.get(i).getFilePath())) {
                            checkPdfSuccess = false;
                        }
                    }

                    if (checkPdfSuccess) {
                        uploadTaskISOFile();
                    } else {
                        // Cancelling does nothing; fileList stays set until the next pick.
                        BasisDialogUtils.build(mActivity, "", "检测到将要上传的文件列表中包含有非标准归档文件, 是否继续上传?", "取消", "确定", new BasisDSClickListener() {
                            @Override
                            public void onConfirm() {
                                uploadTaskISOFile();
                            }
                        }).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads commonRequestBean.fileList under majorName with a progress dialog; failure closes
     * the dialog and shows the message.
     */
    private void uploadTaskISOFile() {
        startDialogProgress("正在上传, 请稍后...");
        UploadFileUtils.uploadTaskISOFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                stopDialogProgress();
                // After 252 ms the search box, keyword and major filter are cleared so the new
                // files show in a full refresh.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTVText("", et_common_search);
                        commonRequestBean.keyword = "";
                        commonRequestBean.majorNameScreen = "全部";
                        refresh();
                    }
                }, 252);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                stopDialogProgress();
                toast(message);
            }
        });
    }

    //任务单附件操作
    private List<FieldBean> operationData = new ArrayList<>();
    /**
     * Created once; later calls to initOperationAdapter reuse it and only refresh data and layout.
     */
    private BaseQuickAdapter baseQuickOperationAdapter;

    /**
     * Lays out the operation buttons: fewer than 6 share one grid row with a column each, 6 or
     * more scroll horizontally.
     */
    public void initOperationAdapter() {
        if (baseQuickOperationAdapter != null) {
            baseQuickOperationAdapter.notifyDataSetChanged();
            // E.g. 5 operations give a 5-column grid; 7 give a horizontal list.
            if (operationData.size() < 6) {
                rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
            } else {
                rvTaskOperation1.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            }
            rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
        } else {
            (baseQuickOperationAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_task_operation, operationData) {
                @Override
                protected void convert(BaseViewHolder helper, FieldBean data) {
                    try {
                        helper.setText(R.id.tv_item_task_operation_name, data.classifyName)
                                .setImageResource(R.id.iv_item_task_operation, data.id);
                        View ll_item_task_operation = helper.getView(R.id.ll_item_task_operation);
                        ViewGroup.LayoutParams params = ll_item_task_operation.getLayoutParams();
                        // Below 5 items each cell fills its grid column; from 5 up each item gets
                        // a fixed width.
                        if (operationData.size() < 5) {
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            // E.g. screen 1080 px and 52dp = 156 px at density 3 gives (1080 +
                            // 156) / 5 = 247 px per item.
                            params.width = (BasisDisplayUtils.getScreenWidth(mActivity) + BasisDisplayUtils.dp2px(mActivity, 52)) / 5;
                        }
                        ll_item_task_operation.setLayoutParams(params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        doTaskFileOperationItemClick(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (operationData.size() < 6) {
                rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
            } else {
                rvTaskOperation1.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            }
            rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
        }
    }

    /**
     * Positions are indexes into operationData; checkParam runs first and fills fileIds and
     * attachmentBeanFirst from the checked rows.
     */
    private void doTaskFileOperationItemClick(int position) {
        switch (position) {
            case 0:
                if (checkParam(position)) {
                    // Several files download as one zip via downUrl; a single file opens directly.
                    if (commonRequestBean.fileIds.size() > 1) {
                        CommonUtils.downloadZipFile(mActivity, commonRequestBean);
                    } else {
                        CommonUtils.openFile(mActivity, attachmentBeanFirst.getFilePath(), attachmentBeanFirst.getFileName());
                    }
                }
                break;
            case 1:
                if (checkParam(position)) {
                    getRequestLibrarySingle900(376);
                }
                break;
            case 2:
                if (checkParam(position)) {
                    // Build type 2 files are refused for editing, and so is a file whose
                    // isCheckSign is false.
                    if (attachmentBeanFirst.getBuildType() == 2) {
                        toast("只能编辑模板库上传的文件!");
                    } else {
                        if (!attachmentBeanFirst.isCheckSign()) {
                            toast("已签章, 不可编辑!");
                        } else {
                            // The editor screen depends on the file's category; a null result
                            // means that category has no mobile editor.
                            Class clazz = CommonConfig.getISOCategoryActivity(attachmentBeanFirst.getCategoryId());
                            if (clazz != null) {
                                Bundle bundle = new Bundle();
                                commonRequestBean.isoId = attachmentBeanFirst.getId();
                                commonRequestBean.title = attachmentBeanFirst.getFileName();
                                bundle.putString(Api.commonRequestBean, JSON.toJSONString(commonRequestBean));
                                openActivity(clazz, bundle, false);
                            } else {
                                toast("当前模板手机端编辑暂未开放, 请至PC端操作!");
                            }
                        }
                    }
                }
                break;
            case 3:
                //流程附件签章
                if (checkParam(position)) {
                    // Signing uses the separate mCommonRequestBean, filled with the first selected
                    // file and starting at page "1".
                    mCommonRequestBean.isoState = 1;
                    mCommonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                    mCommonRequestBean.fileName = attachmentBeanFirst.getFileName();
                    mCommonRequestBean.pageNum = "1";
                    openActivity(TaskSignVersion3Activity.class, CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean), false);
                }
                break;
            case 4:
                if (checkParam(position)) {
                    BasisDialogUtils.build(mActivity, "", "确定作废文件吗?", "取消", "确定", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            //流程附件作废
                            commonRequestBean.loginState = 2;
                            // fileIds was already filled by checkParam, so every selected
                            // selectable file is sent.
                            getRequestLibrarySingle(489);
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * First checked selectable row in list order, set by checkParam for single-file actions.
     */
    private AttachmentBean attachmentBeanFirst;

    /**
     * Rebuilds fileIds from checked rows whose status is not 0 or 2. Positions 0, 1 and 4 are
     * always allowed; 2 and 3 need every selected name to end in "pdf" and only one file.
     */
    private boolean checkParam(int position) {
        commonRequestBean.fileIds.clear();
        attachmentBeanFirst = null;
        boolean pdfState = true;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            final AttachmentBean fileBean = (AttachmentBean) getItemData(i);
            if (fileBean.isCheck) {
                if (fileBean.getStatus() != 0 && fileBean.getStatus() != 2) {
                    commonRequestBean.fileIds.add(fileBean.getId());
                    // The name is lower-cased first, so "report.PDF" counts as PDF.
                    if (!fileBean.getFileName().toLowerCase().endsWith("pdf")) {
                        pdfState = false;
                    }
                    if (attachmentBeanFirst == null) {
                        attachmentBeanFirst = fileBean;
                    }
                }
            }
        }

        commonRequestBean.fileName = attachmentBeanFirst.getFileName();

        switch (position) {
            case 0:
            case 1:
            case 4:
                return true;
            case 2:
            case 3:
                if (pdfState) {
                    // E.g. two PDFs chosen for position 3 show a toast asking for a single file
                    // and return false.
                    if (commonRequestBean.fileIds.size() > 1) {
                        toast("请选择单个文件进行" + (position == 2 ? "编辑" : "签章") + "!");
                    } else {
                        return true;
                    }
                } else {
                    toast("文件格式需要为PDF");
                }
                break;
        }
        return false;
    }
}
