/*
 * Shows a task's attachments in four tabs, selected by `commonRequestBean.fileSort` "1" to "4",
 * and lets the user multi-select files to download, send to the cloud drive, void, sign, submit or
 * archive. The base class issues requests by numeric code. `getApiServiceMethod` maps each code to
 * a service call built from `commonRequestBean`, and `doNetSuccess` reacts to the reply, often by
 * switching tab or reloading. `initPageChange` must run on every tab switch, because it resets the
 * filters, the cache key, the views hidden during selection and the action bar together. Local
 * uploads return through `onActivityResult` and are sent one file at a time by
 * `uploadTaskFileSingle` before the list reloads.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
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
import com.qn.millennium.adapter.TaskFileMIAdapter;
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

/**
 * 任务附件
 */
public class Task2FileActivity extends BaseTaskActivity {

    /**
     * Shared request state: task id, current tab, filter values, selected file ids and paths, and
     * the operation type. `getApiServiceMethod` reads it when the base class fires a request, so
     * it must be filled before each `getRequestLibrarySingle` call.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();

    /**
     * First checked, enabled item in list order. `checkParam` sets it again on every action, and
     * it is the single file that gets opened or signed.
     */
    private AttachmentBean attachmentBeanFirst;
    /**
     * Last parsed reply of request 415, the sheet type names used by the tab "2" filter dialog.
     */
    private GetSheetTypeBean getSheetTypeBean;
    @BindView(R.id.mi_task2file)
    MagicIndicator miTask2file;
    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.ll_task_operation1)
    LinearLayout llTaskOperation1;
    @BindView(R.id.rv_task_operation1)
    RecyclerView rvTaskOperation1;
    /**
     * Action buttons of the current tab. The list instance backs the operation adapter, so it is
     * cleared and refilled instead of replaced. Its index is the position passed to
     * `doTaskFileOperationItemClick`.
     */
    private List<FieldBean> operationData = new ArrayList<>();
    /**
     * Built once, lazily, by `initOperationAdapter`. Later calls only notify it or reattach it.
     */
    private BaseQuickAdapter baseQuickOperationAdapter;
    /**
     * 隐藏的View
     */
    private View[] hideViews;
    @BindView(R.id.sl_common_header_personnel_more)
    View slCommonHeaderPersonnelMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_2_file;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("附件");
        initTitleSearch();

        imgAddFile.setImageResource(R.mipmap.add_menu_new);
        setScreenIcon();

        //任务对象在列表传递id, name
        if (getIntent().getExtras() != null) {
            // A missing key reads as 0 from the bundle, so the list request then carries task id
            // 0.
            commonRequestBean.taskId = getIntent().getExtras().getLong("taskId");
            commonRequestBean.taskName = getIntent().getExtras().getString("taskName");
            commonRequestBean.taskNum = getIntent().getExtras().getString("taskNum");
            // The base class keeps the task id as a string, e.g. 42 becomes "42".
            sheetTaskId = commonRequestBean.taskId + "";
        }

        commonRequestBean.type = 1; //固定值: 1
        commonRequestBean.fileSort = "1";//用来区分tab类型: 1:工程文件 2:成果文件 3:组卷文件 4:归档文件
        // Filters start at "全部" (all) before the token is copied into the bean.
        initParam();
        commonRequestBean.token = token;

        //获取全部文件zip包地址
        commonRequestBean.downUrl = Api.downTaskFileZip;
        getDataFlag = 347;    //请求获取任务附件列表的标记, 用来区分其他列表填充相同的数据

        //缓存使用:任务+分类
        jsonStoreKey = Api.getFileList + "_" + commonRequestBean.taskId + "_" + commonRequestBean.fileSort;
        selectSheetMajorState = true; //是否已经获取专业标识

        //默认隐藏的View
        hideViews = new View[]{rlAddFile, slCommonHeaderPersonnelMore};
        // The hidden views are set first, since the action bar built next toggles against them
        // once a selection exists.
        initMiAdapter();
        initOperationData(0);
    }

    /**
     * Each tab title gets a quarter of the screen width, so four titles fill the strip. Tapping a
     * title runs `initPageChange` with its index.
     */
    private void initMiAdapter() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        TaskFileMIAdapter taskFileMIAdapter = new TaskFileMIAdapter(mActivity,
                CommonConfig.getTaskFileNameList(), BasisDisplayUtils.getScreenWidth(mActivity) / 4,
                new TaskFileMIAdapter.OnTitleClickListener() {
                    @Override
                    public void onTitleClick(String content, int position) {
                        initPageChange(position);
                    }
                });
        commonNavigator.setAdapter(taskFileMIAdapter);
        miTask2file.setNavigator(commonNavigator);
    }

    /**
     * Maps tab indexes 0 to 3 to their button sets; any other index leaves the bar empty. The
     * adapter is rebuilt because the button count, and with it the layout, can change.
     */
    private void initOperationData(int pagePosition) {
        operationData.clear();
        switch (pagePosition) {
            case 0:
                operationData.addAll(CommonConfig.getOperationData1());
                break;
            case 1:
                operationData.addAll(CommonConfig.getOperationData2());
                break;
            case 2:
                operationData.addAll(CommonConfig.getOperationData3());
                break;
            case 3:
                operationData.addAll(CommonConfig.getOperationData4());
                break;
            default:
                break;
        }
        initOperationAdapter(true);
    }

    /**
     * `fileSort` is `position + 1`, so tab index 2 loads fileSort "3". The cache key changes with
     * it, so each task and tab pair is cached apart. Success handlers also call this to jump to
     * another tab after an operation.
     */
    public void initPageChange(int position) {
        // Empties the search box so the new tab does not appear filtered by the previous text.
        setTVText("", et_common_search);
        // Moves the indicator highlight, which matters when the switch comes from code and not
        // from a tap.
        miTask2file.onPageSelected(position);

        commonRequestBean.fileSort = "" + (position + 1);
        //缓存使用:任务+分类
        jsonStoreKey = Api.getFileList + "_" + commonRequestBean.taskId + "_" + commonRequestBean.fileSort;
        initParam();
        switch (position) {
            case 0:
            case 1:
                // On the first two tabs both the add button and the filter button hide while files
                // are selected.
                hideViews = new View[]{rlAddFile, slCommonHeaderPersonnelMore};
                break;
            case 2:
            case 3:
                //组卷文件\归档文件不显示筛选按钮
                setGone(slCommonHeaderPersonnelMore);
                // The filter button was just made gone, so only the add button needs toggling
                // here.
                hideViews = new View[]{rlAddFile};
                break;
            default:
                break;
        }
        //更新不同的操作
        initOperationData(position);
        // Reloads with the new `fileSort`, filters and cache key.
        refresh();
    }

    /**
     * "全部" means no filter. `pageSize` here is a filter string on the bean, sent to `getFileList`
     * as blank when "全部", and is separate from the paging `pageSize` field.
     */
    private void initParam() {
        commonRequestBean.majorNameScreen = "全部";
        commonRequestBean.pageSize = "全部";
        commonRequestBean.signState = "全部";
    }

    /**
     * A new search drops the major and sign filters so only the keyword narrows the list.
     */
    @Override
    public void doTitleSearch(String content) {
        super.doTitleSearch(content);
        initParam();
        commonRequestBean.keyword = content;
        refresh();
    }

    /**
     * A non-empty path list in the base bean is set only when the multi-file signing screen is
     * opened from `doNetSuccess`. Returning from it keeps the current filters and empties that
     * list, so any later start resets them.
     */
    @Override
    protected void onStart() {
        if (areNotEmptyList(mCommonRequestBean.filePathList)) {
            //查看pdf后, 更新列表状态
            mCommonRequestBean.filePathList = new ArrayList<>();
        } else {
            initParam();
        }
        super.onStart();
    }

    /**
     * Code 347 (`getDataFlag`) loads the list. 351 to 354, 413 and 415 are file operations driven
     * by the selection in `commonRequestBean`. Every other code falls back to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int position) {
        if (position == getDataFlag) {
            //工程文件 成果文件
            loge(commonRequestBean.majorNameScreen + " - " + commonRequestBean.pageSize);
            return myService.getFileList(token, commonRequestBean.taskId, commonRequestBean.type,
                    commonRequestBean.fileSort, commonRequestBean.majorNameScreen,
                    "全部".equals(commonRequestBean.pageSize) ? "" : commonRequestBean.pageSize,
                    CommonConfig.getSignState(commonRequestBean.signState), commonRequestBean.keyword, pageIndex, pageSize);
        } else if (position == 351) {
            //上传文件到云盘
            return myService.upCloudFile(token, commonRequestBean.fileIds);
        } else if (position == 352) {
            //删除文件
            return myService.deleteFile(token, commonRequestBean.taskId, commonRequestBean.fileIds);
        } else if (position == 353) {
            //送审
            return myService.applySealFile(token, commonRequestBean.fileOperationType, commonRequestBean.fileIds);
        } else if (position == 354) {
            //归档
            return myService.addArchiveFile(token, commonRequestBean.taskId, commonRequestBean.fileOperationType,
                    commonRequestBean.taskName, commonRequestBean.fileIds);
        } else if (position == 413) {
            //文件批量签章校验
            return myService.checkFileBatch(token, commonRequestBean.fileIds);
        } else if (position == 415) {
            // Fetches the sheet type names used to build the tab "2" filter dialog.
            return myService.getSheetType(token, commonRequestBean.taskId);
        } else {
            return super.getApiServiceMethod(myService, position);
        }
    }

    @Override
    public void doNetSuccess(String from, int position, CommonBean commonBean) {
        // The base handling runs first, then the per-code reaction below.
        super.doNetSuccess(from, position, commonBean);
        // Cloud upload and void both show the server message, reset the filters and reload the
        // current tab.
        if (position == 351 || position == 352) {
            toast(commonBean.message);
            initParam();
            refresh();
        } else if (position == 353) {
            // After sending files for sealing, the view moves to tab index 1, fileSort "2".
            initPageChange(1);
        } else if (position == 354) {
            //归档
            initPageChange(commonRequestBean.fileOperationType == 3 ? 2 : 3);
        } else if (position == 413) {
            // The raw reply is parsed again because the batch check result lives in its own bean
            // shape.
            CheckFileBatchBean checkFileBatchBean = JSON.parseObject(from, CheckFileBatchBean.class);
            if (checkFileBatchBean.getData().isCheck()) {
                //打开签字
                mCommonRequestBean.filePathList = commonRequestBean.filePathList; //需要签名的文件列表
                // The signing screen starts on the first selected file at page 1, with every
                // selected path handed over.
                mCommonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                mCommonRequestBean.fileName = attachmentBeanFirst.getFileName();
                mCommonRequestBean.pageNum = "1";
                openActivity(TaskSignVersion3OfMultiActivity.class, CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean),
                        false);
            } else {
                toast(commonBean.message);
            }
        } else if (position == 415) {
            //获取子专业分类名称列表
            getSheetTypeBean = JSON.parseObject(from, GetSheetTypeBean.class);
            // Rebuilt on every reply: a "全部" entry first, then one entry per returned name, so
            // repeated taps never stack entries.
            commonRequestBean.sheetTypeList.clear();
            commonRequestBean.sheetTypeList.add(CommonConfig.getCategoryBean("全部", 0));
            if (areNotEmptyList(getSheetTypeBean.getData())) {
                for (int i = 0; i < getSheetTypeBean.getData().size(); i++) {
                    commonRequestBean.sheetTypeList.add(CommonConfig.getCategoryBean(getSheetTypeBean.getData().get(i), 0));
                }
            }
            // Confirming the dialog reloads the list with whatever filters the dialog wrote into
            // `commonRequestBean`.
            BasisSignScreenBottomDialogUtils.build(mActivity, selectSheetMajorList, commonRequestBean,
                    new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            refresh();
                        }
                    });
        }
    }

    @Override
    public void doNetError(String from, int position, CommonBean commonBean) {
        super.doNetError(from, position, commonBean);
        // A failed void still resets the filters and reloads, so the selection marks and the
        // top-right label go back to their unselected state.
        if (position == 352) {
            //在网络失败时删除成功, 需要右上角图标及列表复选框复原
            initParam();
            refresh();
        }
    }

    @Override
    public View[] getShowView() {
        // The action bar is what appears while at least one enabled file is checked.
        return new View[]{llTaskOperation1};
    }

    @Override
    public View[] getHideView() {
        // Returns the array that `initPageChange` last set, so which views hide depends on the
        // tab.
        return hideViews;
    }

    @Override
    public void addAllData(CommonBean commonBean, String from) {
        super.addAllData(commonBean, from);
        // A null reply, data or record list at any level appends nothing, leaving only what the
        // base class added.
        GetFileListBean getFileListBean = JSON.parseObject(from, GetFileListBean.class);
        if (getFileListBean != null && getFileListBean.getData() != null && getFileListBean.getData().getRecords() != null) {
            commonMultiBeans.addAll(getFileListBean.getData().getRecords());
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_task_file;
    }

    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        // Every list item is treated as an `AttachmentBean`.
        final AttachmentBean bean = (AttachmentBean) getItemData(position);
        try {
            // Items with status 0 are drawn greyed, with `getSCXString` text and a non-selectable
            // check icon. The state icon shows only on tab "2" when `signStatus` is not 0, as the
            // failure icon if it is 2 and the success icon otherwise.
            helper.setText(R.id.tv_item_task_file_name, bean.getStatus() == 0 ?
                            CommonUtils.getSCXString(bean.getFileName()) : showStr(bean.getFileName()))
                    .setText(R.id.tv_item_task_file_major, bean.getStatus() == 0 ?
                            CommonUtils.getSCXString(bean.getMajorName()) : showStr(bean.getMajorName()))
                    .setText(R.id.tv_item_task_file_size, bean.getStatus() == 0 ?
                            CommonUtils.getSCXString(bean.getFileSize()) : showStr(bean.getFileSize()))
                    .setTextColorRes(R.id.tv_item_task_file_name, bean.getStatus() == 0 ?
                            R.color.wallet_30_percent : R.color.default_333333)
                    .setTextColorRes(R.id.tv_item_task_file_major, bean.getStatus() == 0 ?
                            R.color.text_grey_30_percent : R.color.default_999999)
                    .setTextColorRes(R.id.tv_item_task_file_size, bean.getStatus() == 0 ?
                            R.color.text_grey_30_percent : R.color.default_999999)
                    .setGone(R.id.tv_item_task_file_major, TextUtils.isEmpty(bean.getMajorName()))
                    .setImageResource(R.id.iv_item_task_file_cover, FileUtil.getFileTypeImageId3(mActivity,
                            bean.getFileName()))
                    .setImageResource(R.id.iv_item_task_file_state, bean.getSignStatus() == 2 ?
                            R.mipmap.task_file_failure : R.mipmap.task_file_success)
                    //工程文件不需要显示状态图标
                    .setGone(R.id.iv_item_task_file_state, "2".equals(commonRequestBean.fileSort) ? bean.getSignStatus() == 0 : true)
                    .setImageResource(R.id.iv_item_task_file_check, bean.getStatus() == 0 ?
                            R.mipmap.icon_select_multi_no_unselected : (bean.isCheck ?
                            R.mipmap.icon_select_multi_selected : R.mipmap.icon_select_multi_unselected));

            // The listener is attached on every bind, so it always holds the current row's bean.
            helper.<ImageView>getView(R.id.iv_item_task_file_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Status 0 files cannot be selected, matching the non-selectable icon
                        // drawn above.
                        if (bean.getStatus() == 0) {
                            return;
                        }
                        bean.isCheck = !bean.isCheck;
                        // Redraws the list so the new check icon appears.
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
    public void onBaseItemClick(int position) {
        // Tapping a row, outside the checkbox, opens that file directly.
        AttachmentBean attachmentBean = (AttachmentBean) getItemData(position);
        CommonUtils.openFile(mActivity, attachmentBean.getFilePath(), attachmentBean.getFileName());
    }

    /**
     * 用来判断显示的右上角选项
     */
    @Override
    public void changeDeleteState() {
        // Only files with status not 0 affect the flags and the count. For example, with 3 enabled
        // files and 2 checked, `isHaveAtLeastOneCheck` is true, `isAllCheck` is false, the label
        // reads "全选" (select all) and `checkCount` is 2.
        try {
            boolean isHaveAtLeastOneCheck = false;  //true:有选中
            boolean isAllCheck = true; //true:全部选中
            int checkCount = 0;
            for (int position = 0; position < commonMultiBeans.size(); position++) {
                final AttachmentBean bean = (AttachmentBean) getItemData(position);
                // `commonMultiBeans.get(position)` and `bean` are the same item, read once as the
                // base type and once as the attachment.
                if (commonMultiBeans.get(position).isCheck) {
                    if (bean.getStatus() != 0) {
                        isHaveAtLeastOneCheck = true;
                        //统计选择的文件数量
                        checkCount++;
                    }
                } else {
                    if (bean.getStatus() != 0) {
                        isAllCheck = false;
                    }
                }
            }
            if (isHaveAtLeastOneCheck) {
                setVisible(getShowView());
                setGone(getHideView());
                //全部选中时显示取消, 否则显示全选
                setTVText(isAllCheck ? "   取消" : "   全选", tv_base_right);
            } else {
                setGone(getShowView());
                setVisible(getHideView());
                //清除取消按钮
                setTVText("", tv_base_right);
            }
            // Passes both flags to the base class, which uses them for its own selection state.
            addDeleteState(isHaveAtLeastOneCheck, isAllCheck);

            //判断是否需要显示批量签章功能
            if ("2".equals(commonRequestBean.fileSort)) {
                //第4项: 批量pdf签章
                if (checkCount == 1) {
                    // On tab "2" the batch sign button at index 4 gets the disabled icon for one
                    // selected file and the normal icon for two or more; with none selected the
                    // icon stays as it was.
                    operationData.get(4).id = R.mipmap.task_file_pdqz_unabled;
                } else if (checkCount > 1) {
                    operationData.get(4).id = R.mipmap.task_file_pdqz;
                }
                // Only notifies the adapter, since the button count and layout did not change.
                initOperationAdapter(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.rlAddFile, R.id.sl_common_header_personnel_more, R.id.tv_common_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Tabs "3" and "4" go straight to the upload menu. The other tabs first need a major,
            // which is stored with the upload.
            case R.id.rlAddFile:
                //组卷文件\归档文件直接选择上传方式, 其他需先选择专业
                if ("3".equals(commonRequestBean.fileSort)
                        || "4".equals(commonRequestBean.fileSort)) {
                    showBottomMenu();
                } else {
                    if (selectSheetMajorList.size() > 0) {
                        // The filter button inserts "全部" at index 0 of both lists, so removing
                        // index 0 drops exactly that entry, and "全部" cannot be picked as an upload
                        // major.
                        if (selectSheetMajorListStr.contains("全部")) {
                            //移除添加进去的"全部"
                            selectSheetMajorListStr.remove(0);
                            selectSheetMajorList.remove(0);
                        }
                        BasisMajorBottomDialogUtils.build(mActivity, selectSheetMajorList,
                                new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(int position, FieldBean fieldBean) {
                                        // The chosen major goes into `majorName`, which the upload
                                        // reads from `commonRequestBean`.
                                        commonRequestBean.majorName = selectSheetMajorList.get(position).classifyName;
                                        showBottomMenu();
                                    }
                                });
                    } else {
                        // When the lookup-done flag is set, an empty major list gets a prompt;
                        // otherwise `getSheetMajorData` is started.
                        if (selectSheetMajorResultState) {
                            toast("请先在任务单选择专业!");
                        } else {
                            toast("请稍后, 正在查询...");
                            getSheetMajorData();
                        }
                    }
                }
                break;
            // The filter adds "全部" once at index 0 of both lists. Tab "1" opens a major picker.
            // Tab "2" fetches sheet types (415) and opens its dialog from `doNetSuccess`. Tabs "3"
            // and "4" do nothing, since the button is gone there.
            case R.id.sl_common_header_personnel_more:
                //筛选
                if (selectSheetMajorList.size() > 0) {
                    //添加"全部"
                    if (!selectSheetMajorListStr.contains("全部")) {
                        selectSheetMajorListStr.add(0, "全部");
                        FieldBean fieldBean = new FieldBean();
                        fieldBean.classifyName = "全部";
                        selectSheetMajorList.add(0, fieldBean);
                    }
                    if ("1".equals(commonRequestBean.fileSort)) {
                        for (int i = 0; i < selectSheetMajorList.size(); i++) {
                            FieldBean fieldBean = selectSheetMajorList.get(i);
                            // Marks the current filter as checked; after `initParam` that is only
                            // the inserted "全部" entry.
                            fieldBean.isChecked = commonRequestBean.majorNameScreen.equals(fieldBean.classifyName);
                        }
                        //父类中定义的 selectSheetMajorList
                        BasisMajorBottomDialogUtils.build(mActivity, selectSheetMajorList, true,
                                new BasisMajorBottomDialogUtils.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(int position, FieldBean fieldBean) {
                                        // Picking a major narrows the list to it, and picking "全部"
                                        // clears the filter.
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
            default:
                break;
        }
    }

    /**
     * 选择本地文件\选择个人云盘文件
     */
    public void showBottomMenu() {
        try {
            ArrayList<String> list = new ArrayList<>();
            list.add("本地上传");
            list.add("我的云盘上传");
            BasisBottomListDialog actionSheetDialogBuilder = new BasisBottomListDialog(mActivity);
            actionSheetDialogBuilder.setDataList(list);
            actionSheetDialogBuilder.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String content) {
                    try {
                        if (position == 0) {
                            long fileMaxSize;
                            int fileType;
                            int fileCount;
                            // Limits per tab: "2" allows 100 MB per file, type 4 and 10000 files;
                            // "3" and "4" allow 2 GB, type 7 and 5 files; the rest allow 1 GB,
                            // type 6 and 5 files. 2 GB is 2147483648, above the int maximum of
                            // 2147483647, so its product starts from the long 2L; 1 GB,
                            // 1073741824, fits in an int.
                            if ("2".equals(commonRequestBean.fileSort)) {
                                //成果文件: file、word、pdf、Excel...
                                fileMaxSize = 100 * 1024 * 1024; //最大100M
                                fileType = 4;
                                fileCount = 10000; //无限制上传多少个文件
                            } else if ("3".equals(commonRequestBean.fileSort)
                                    || "4".equals(commonRequestBean.fileSort)) {
                                //组卷文件\归档文件
                                fileMaxSize = 2L * 1024 * 1024 * 1024; //最大2G
                                fileType = 7;
                                fileCount = 5; //最大一次上传5个文件
                            } else {
                                //工程文件: 
                                fileMaxSize = 1024 * 1024 * 1024; //最大1G
                                fileType = 6;
                                fileCount = 5; //最大一次上传5个文件
                            }
                            CommonUtils.selectMultiFile(mActivity, fileType, fileCount, fileMaxSize, 252);
                        } else if (position == 1) {
                            //云盘上传: 区分不同专业上传
                            CommonUtils.openCommonRequestBeanActivity(mActivity, commonRequestBean, UploadCloudFileActivity.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // No cancel callback is set.
            actionSheetDialogBuilder.setOnCancleClickListener(null);
            actionSheetDialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 252 && resultCode == RESULT_OK) {
            try {
                //选择本地文件上传
                commonRequestBean.fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                if (areNotEmptyList(commonRequestBean.fileList)) {
                    if ("2".equals(commonRequestBean.fileSort)) {
                        //成果文件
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

    /**
     * 上传本地文件
     */
    final void uploadTaskFile() {
        startDialogProgress("正在上传, 请稍后...");
        List<FileInfo> list = new ArrayList<>();
        list.addAll(commonRequestBean.fileList);
        uploadTaskFileSingle(list);
    }

    /**
     * Uploads the queue head, then calls itself with the rest, whether that upload succeeded or
     * failed; a failure only shows its message. For example, 3 files make 3 uploads in order. When
     * the queue is empty, the progress dialog closes and the filters reset before a reload after
     * 252 ms.
     */
    private void uploadTaskFileSingle(List<FileInfo> list) {
        if (list.size() == 0) {
            stopDialogProgress();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    //上传完成后回到全部
                    initParam();
                    refresh();
                }
            }, 252);
        } else {
            // `UploadFileUtils` reads the files from `commonRequestBean`, so `fileList` is
            // narrowed to the single file being sent.
            commonRequestBean.fileList.clear();
            commonRequestBean.fileList.add(list.get(0));
            list.remove(0);
            UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
                @Override
                public void onSuccess(FileBean fileBean) {
                    uploadTaskFileSingle(list);
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    toast(errMsg);
                    uploadTaskFileSingle(list);
                }

                @Override
                public void onProgress(long totalSize, long uploadSize, int position, String percent) {
                    super.onProgress(totalSize, uploadSize, position, percent);
                    // The message names the file in flight, which is the only entry left in
                    // `fileList`.
                    setDialogMessage(commonRequestBean.fileList.get(0).getFileName() + "\r\n" + "已上传 " + percent + "%");
                }
            });
        }
    }

    /**
     * 上传本地文件
     */
    private void uploadTaskFile1() {
        startDialogProgress("正在上传, 请稍后...");
        UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                stopDialogProgress();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //上传完成后回到全部
                        initParam();
                        refresh();
                    }
                }, 252);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                stopDialogProgress();

                toast(errMsg);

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


    /**
     * With fewer than 6 buttons, a grid with one column per button spreads them across the width
     * (5 buttons give span 5). With 6 or more, a horizontal list gives each button 80 dp. Passing
     * false only notifies the adapter.
     */
    public void initOperationAdapter(boolean isRefreshOperationAdapter) {
        if (baseQuickOperationAdapter != null) {
            baseQuickOperationAdapter.notifyDataSetChanged();
            if (isRefreshOperationAdapter) {
                if (operationData.size() < 6) {
                    rvTaskOperation1.setLayoutManager(new GridLayoutManager(mActivity, operationData.size()));
                } else {
                    rvTaskOperation1.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                }
                rvTaskOperation1.setAdapter(baseQuickOperationAdapter);
            }
        } else {
            (baseQuickOperationAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_task_operation, operationData) {
                @Override
                protected void convert(BaseViewHolder helper, FieldBean item) {
                    try {
                        // `FieldBean.id` holds the button's icon resource, which
                        // `changeDeleteState` may swap.
                        helper.setText(R.id.tv_item_task_operation_name, item.classifyName)
                                .setImageResource(R.id.iv_item_task_operation, item.id);

                        View ll_item_task_operation = helper.getView(R.id.ll_item_task_operation);
                        ViewGroup.LayoutParams layoutParams = ll_item_task_operation.getLayoutParams();
                        // Uses the same 6-button threshold as the layout manager choice, so item
                        // width matches the layout in use.
                        if (operationData.size() < 6) {
                            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        } else {
                            layoutParams.width = BasisDisplayUtils.dp2px(mActivity, 80);
                        }
                        ll_item_task_operation.setLayoutParams(layoutParams);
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
     * 操作
     */
    private void doTaskFileOperationItemClick(int position) {
        switch (position) {
            case 0:
                //下载
                if (checkParam(position)) {
                    // Several files download as one zip through the `downUrl` set in `initView`; a
                    // single file opens directly.
                    if (commonRequestBean.fileIds.size() > 1) {
                        CommonUtils.downloadZipFile(mActivity, commonRequestBean);
                    } else {
                        CommonUtils.openFile(mActivity, attachmentBeanFirst.getFilePath(), attachmentBeanFirst.getFileName());
                    }
                }
                break;
            case 1:
                //上传云盘
                if (checkParam(position)) {
                    getRequestLibrarySingle900(351);
                }
                break;
            case 2:
                //作废
                if (checkParam(position)) {
                    // Voiding asks for confirmation before request 352 is sent.
                    BasisDialogUtils.build(mActivity, "", "确定作废文件吗?", "取消", "确定", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            getRequestLibrarySingle(352);
                        }
                    }).show();
                }
                break;
            case 3:
                //PDF签章
                if (checkParam(position)) {
                    // On tab "2" a single PDF opens in the signing screen. Other tabs send request
                    // 353 with operation type 2, and on success the view moves to tab index 1.
                    if ("2".equals(commonRequestBean.fileSort)) {
                        mCommonRequestBean.filePathList = new ArrayList<>();
                        mCommonRequestBean.filePath = attachmentBeanFirst.getFilePath();
                        mCommonRequestBean.fileName = attachmentBeanFirst.getFileName();
                        mCommonRequestBean.pageNum = "1";
                        openActivity(TaskSignVersion3Activity.class, CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean), false);
                    } else {
                        getRequestLibrarySingle(353);
                    }
                }
                break;
            case 4:
                //批量PDF签章
                if (checkParam(position)) {
                    // Tab "1" archives with type 3, which then lands on tab index 2. The other
                    // tabs first run the batch sign check (413), which opens the multi-file signer
                    // when it passes.
                    getRequestLibrarySingle900("1".equals(commonRequestBean.fileSort) ? 354 : 413);
                }
                break;
            case 5:
                //送审
                if (checkParam(position)) {
                    // Request 354 with the type from `checkParam`: 3 on tab "2", 4 elsewhere.
                    getRequestLibrarySingle900(354);
                }
                break;
            case 6:
                //归档
                if (checkParam(position)) {
                    // Request 354 with type 4, so the view lands on tab index 3 afterwards.
                    getRequestLibrarySingle900(354);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查参数
     *
     * @param position 点击位置
     */
    private boolean checkParam(int position) {
        // The ids and paths are rebuilt from the current selection on every action, so earlier
        // selections never leak in.
        commonRequestBean.fileIds.clear();
        commonRequestBean.filePathList.clear();

        attachmentBeanFirst = null;
        //选中的文件是否是pdf
        boolean isPdfAll = true;
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            final AttachmentBean bean = (AttachmentBean) getItemData(i);
            if (bean.isCheck && bean.getStatus() != 0) {
                commonRequestBean.fileIds.add(bean.getId());
                commonRequestBean.filePathList.add(bean.getFilePath());
                // The lowercase test accepts "Plan.PDF". Any non-PDF file in the selection makes
                // `isPdfAll` false.
                if (!bean.getFileName().toLowerCase().endsWith("pdf")) {
                    isPdfAll = false;
                }
                if (attachmentBeanFirst == null) {
                    attachmentBeanFirst = bean;
                }
            }
        }
        // The first selected name goes into the bean alongside the id and path lists.
        commonRequestBean.fileName = attachmentBeanFirst.getFileName();
        switch (position) {
            case 0:
            case 1:
            case 2:
                // Download, cloud upload and void accept any selection without setting an
                // operation type.
                return true;
            case 3:
                //pdf签章: 只有pdf才能去签名
                //一次只能签一个pdf文件
                commonRequestBean.fileOperationType = 2;
                if (isPdfAll) {
                    // Only tab "2" limits single signing to one file; other tabs accept several
                    // PDFs and submit them through request 353.
                    if ("2".equals(commonRequestBean.fileSort) && commonRequestBean.fileIds.size() > 1) {
                        toast("请选择单个文件进行签章!");
                        return false;
                    }
                    return true;
                } else {
                    toast("文件格式需要为PDF");
                    return false;
                }
            case 4:
                //批量PDF签章
                if ("2".equals(commonRequestBean.fileSort) && commonRequestBean.fileIds.size() == 1) {
                    toast("请选择多个文件进行批量签章!");
                    return false;
                } else {
                    commonRequestBean.fileOperationType = 3;
                }
                return true;
            case 5:
                //送审
                commonRequestBean.fileOperationType = "2".equals(commonRequestBean.fileSort) ? 3 : 4;
                return true;
            case 6:
                //归档
                commonRequestBean.fileOperationType = 4;
                return true;
            default:
                return false;
        }
    }
}
