/*
 * Collects the fields of a new task, uploads the chosen attachments one by one, and submits the
 * task with request code 361. Picker screens return the description, department or major, and
 * files through onActivityResult. The file list shown in the grid always ends with two action
 * items, "+" and "-", which addAdd appends before the first real file goes in.
 * doUploadSubjectFiles works through that list in order, each upload's callback starting the next.
 * checkParam copies the form into createTaskBean and lets the request go out only once every
 * attachment has reached state 273.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.AddTaskBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.CreateTaskBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.UpTaskFileBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.widget.RoundnessProgressBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 创建任务
 */
public class CreateTaskNewActivity extends BaseSimpleActivity {

    @BindView(R.id.rv_createtasknew_file)
    RecyclerView rvCreatetasknewFile;
    @BindView(R.id.tv_createtasknew_starttime)
    TextView tvCreatetasknewStartTime;
    @BindView(R.id.tv_createtasknew_endtime)
    TextView tvCreatetasknewEndTime;
    @BindView(R.id.tv_createtasknew_department)
    TextView tvCreatetasknewDepartment;
    @BindView(R.id.tv_createtasknew_major)
    TextView tvCreatetasknewMajor;

    /**
     * Sent as the body of request 361; checkParam refreshes every field and the file list just
     * before each submit.
     */
    private CreateTaskBean createTaskBean = new CreateTaskBean();
    //公用上传的bean
    public CommonRequestBean commonRequestBean = new CommonRequestBean();
    //文件适配器
    private BaseQuickAdapter quickAdapter;
    //文件列表
    private List<FileInfo> fileList = new ArrayList<>();
    /**
     * Remembers which picker was opened under the shared request code 255, and doubles as the
     * extra key the result is read from.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createtasknew1;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("创建任务");

        //提交任务上传报文
        commonRequestBean.token = token;
        // type and fileSort are fixed values that every upload in doUploadSubjectFiles sends
        // unchanged.
        commonRequestBean.type = 1;
        commonRequestBean.fileSort = "1";
        commonRequestBean.fileList = new ArrayList<>();

        // Starts with an empty list so checkParam can call getFileList().clear() without a null
        // check.
        createTaskBean.setFileList(new ArrayList<>());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int RequestCode) {
        // createTaskBean is filled by checkParam before getRequestProjectSingle(361) is called, so
        // the body reflects the form at submit time. If building the body throws, the base class
        // decides the call.
        if (RequestCode == 361) {//创建任务
            try {
                loge(JSON.toJSONString(createTaskBean));
                return apiService.addTaskNew(token, CommonConfig.getRequestBody(createTaskBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(apiService, RequestCode);
    }

    @Override
    public void doNetSuccess(String Json, int RequestCode, CommonBean data) {
        super.doNetSuccess(Json, RequestCode, data);
        if (RequestCode == 361) {//创建任务
            AddTaskBean addTaskBean = JSON.parseObject(Json, AddTaskBean.class);
            // When the response carries no data, nothing happens and the user stays on the form.
            if (addTaskBean.getData() != null) {
                //成功
                Bundle bundle = new Bundle();
                // The new task's id and type are passed on to the details screen.
                bundle.putLong("taskId", addTaskBean.getData().getId());
                bundle.putInt("taskType", addTaskBean.getData().getTaskType());
                openActivity(TaskTotalDetailsNew2Activity.class, bundle, true);
            }
        }
    }

    @OnClick({R.id.ll_createtasknew_starttime, R.id.ll_createtasknew_endtime, R.id.ll_createtasknew_department,
            R.id.ll_createtasknew_major, R.id.ll_createtasknew_describe, R.id.btnJobCancel, R.id.btnNextSelector,
            R.id.ll_layout_addfile})
    @Override
    public void onClick(View view) {
        // Bound click targets arrive here and go to the base class; the id-based overload below
        // holds the actual actions.
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        hideInputMethod();
        switch (id) {
            case R.id.btnJobCancel://取消
                finish();
                break;
            case R.id.btnNextSelector://创建
                // The request is sent only when every field and every attachment passes
                // checkParam.
                if (checkParam()) {
                    getRequestProjectSingle(361);
                }
                break;
            case R.id.ll_createtasknew_describe://描述
                Bundle bundle = new Bundle();
                bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(R.id.tv_createtasknew_describe));
                bundle.putString(SubjectDescribeActivity.HINT, "请输入2000字以内的任务描述");
                // Request code 254 is matched in onActivityResult, which writes the returned text
                // back into the description view.
                openActivityForResult(SubjectDescribeActivity.class, 254, bundle);
                break;
            case R.id.ll_createtasknew_starttime://开始时间
                CommonUtils.showSelectTime(mActivity, tvCreatetasknewStartTime, getTvText(tvCreatetasknewStartTime), null);
                break;
            case R.id.ll_createtasknew_endtime://结束时间
                CommonUtils.showSelectTime(mActivity, tvCreatetasknewEndTime, getTvText(tvCreatetasknewEndTime), null);
                break;
            case R.id.ll_createtasknew_department://部门
                selectDepartment();
                break;
            case R.id.ll_createtasknew_major://专业
                selectMajor();
                break;
            case R.id.ll_layout_addfile://上传附件
                // 5 is the same cap that doOnItemClick enforces through 7 - fileList.size(), and
                // 200L * 1024 * 1024 = 209,715,200 bytes is passed as the size limit. The long
                // literal keeps the product out of int arithmetic.
                CommonUtils.selectMultiFile(mActivity, 2, 5, 200L * 1024 * 1024, 253);
                break;
        }
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {
        // Department and major share request code 255, so this value tells onActivityResult which
        // text view to fill.
        type = "部门/分公司";
        CommonUtils.openSelectRegionActivity(mActivity, 2, type, 20, getTvText(tvCreatetasknewDepartment), null, 255);
    }

    /**
     * 选择专业
     */
    private void selectMajor() {
        type = "major";
        CommonUtils.openSelectRegionActivity(mActivity, 2, type, 20, getTvText(tvCreatetasknewMajor), null, 255);
    }


    /**
     * 检测参数
     */
    private boolean checkParam() {
        // Every field is copied first, so createTaskBean is current even when a check fails.
        createTaskBean.setName(getTvText(R.id.tv_createtasknew_taskname));
        createTaskBean.setTaskNum(getTvText(R.id.tv_createtasknew_tasknum));
        createTaskBean.setDepartmentName(getTvText(tvCreatetasknewDepartment));
        createTaskBean.setMajorName(getTvText(tvCreatetasknewMajor));
        createTaskBean.setStart(getTvText(tvCreatetasknewStartTime));
        createTaskBean.setEnd(getTvText(tvCreatetasknewEndTime));
        createTaskBean.setDescription(getTvText(R.id.tv_createtasknew_describe));
        // Cleared before refilling, so repeated submit taps don't duplicate attachments.
        createTaskBean.getFileList().clear();
        for (int i = 0; i < fileList.size(); i++) {
            // Only finished uploads with a server record are sent. The "+" and "-" items also have
            // state 273, but their fileListDTO stays null, which keeps them out.
            if (fileList.get(i).uploadState == 273 && fileList.get(i).fileListDTO != null) {
                createTaskBean.getFileList().add(fileList.get(i).fileListDTO);
            }
        }
        // The && chain stops at the first check that returns false, so at most one message is
        // raised per tap. checkFile runs last, so an upload retry starts only when the form itself
        // is complete.
        return isNotEmpty(createTaskBean.getName(), "请先输入任务名称!") &&
                isNotEmpty(createTaskBean.getTaskNum(), "请先输入编号!") &&
                isNotEmpty(createTaskBean.getDepartmentName(), "请先选择部门/分公司!") &&
                isNotEmpty(createTaskBean.getMajorName(), "请先选择专业!") &&
                isNotEmpty(createTaskBean.getStart(), "请先选择开始时间!") &&
                isNotEmpty(createTaskBean.getEnd(), "请先选择结束时间!") &&
                isNotEmpty(createTaskBean.getDescription(), "请先输入描述!") &&
                CommonUtils.confirmTime(mActivity, tvCreatetasknewStartTime, tvCreatetasknewEndTime, "开始时间不能大于结束时间!") &&
                checkFile();
    }

    /**
     * 检测文件
     */
    private boolean checkFile() {
        for (int i = 0; i < fileList.size(); i++) {
            // Any file that hasn't reached state 273 blocks the submit and restarts the upload
            // pass from index 0. That pass skips files already done or still uploading, so only
            // failed or new files are sent again.
            if (fileList.get(i).uploadState != 273) {
                toast("尚有附件未上传成功, 请稍后!");
                doUploadSubjectFiles(0);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 254) {//描述
                    setTVText(data.getStringExtra(SubjectDescribeActivity.DESCRIBE), R.id.tv_createtasknew_describe);
                } else if (requestCode == 253) {//选择附件
                    // The action items are added only once, before the first batch, so that
                    // fileList.size() - 2 below points just ahead of them.
                    if (fileList.size() == 0) {
                        addAdd();
                    }
                    setGone(R.id.ll_layout_addfile_content);
                    setVisible(rvCreatetasknewFile);
                    ArrayList<FileInfo> fileInfoList = data.getParcelableArrayListExtra(CommonConfig.fileList);
                    // Inserts the new files before "+" and "-". For example, an empty list becomes
                    // [+, -], and size() - 2 = 0 puts the files at the front.
                    fileList.addAll(fileList.size() - 2, fileInfoList);
                    for (int i = 0; i < fileList.size(); i++) {
                        // Leaves delete mode, which the "-" item turns on, so no delete icons show
                        // after adding files.
                        fileList.get(i).isChecked = false;
                    }
                    initFileAdapter();
                    // Starts a pass from index 0. Files already done or uploading are skipped, so
                    // only the new ones are sent.
                    doUploadSubjectFiles(0);
                } else if (requestCode == 255) {//选择部门/专业
                    if (data != null) {
                        // The picker returns its value under the same key it was opened with,
                        // which is the current value of type.
                        String result = data.getStringExtra(type);
                        if ("major".equals(type)) {
                            setTVText(result, tvCreatetasknewMajor);
                        } else if ("部门/分公司".equals(type)) {
                            setTVText(result, tvCreatetasknewDepartment);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传文件
     *
     * @param position 开始上传的文件位置
     */
    private void doUploadSubjectFiles(int position) {
        try {
            initFileAdapter();
            // The last two entries are the action items, so the pass ends before them. With 3
            // files (size 5), indexes 0 to 2 are visited and index 3 returns. An empty list (size
            // 0) returns at once.
            if (position >= fileList.size() - 2) {
                return;
            }
            FileInfo fileInfo = fileList.get(position);
            // Only new (0) or failed (275) files are sent. A file in progress (274) or done (273)
            // is stepped over, so a second pass can't upload it twice.
            if (fileInfo.uploadState == 0 ||
                    fileInfo.uploadState == 275) {
                commonRequestBean.fileList.clear();
                commonRequestBean.fileList.add(fileInfo);
                UploadFileUtils.uploadTaskFile(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
                    @Override
                    public void onSuccess(FileBean response) {
                        try {
                            // The next file starts only from this callback, which keeps uploads
                            // one at a time over the shared commonRequestBean. Only the first
                            // entry of the response data is kept.
                            fileInfo.uploadState = 273;
                            fileInfo.fileListDTO = (UpTaskFileBean.FileListDTO) response.upTaskFileBean.getData().get(0);
                            doUploadSubjectFiles(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(long total, long current, int progress, String progressStr) {
                        super.onProgress(total, current, progress, progressStr);
                        try {
                            // Ignores progress values at or below the last one shown, so the bar
                            // never moves backwards and the grid isn't redrawn for repeats.
                            if (progress > fileInfo.progress) {
                                fileInfo.uploadState = 274;
                                fileInfo.progress = progress;
                                fileInfo.progressStr = progressStr;
                                initFileAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        try {
                            // A failure doesn't stop the pass: the file is marked 275 with
                            // progress 0 and the next index is tried. checkFile later retries it.
                            fileInfo.uploadState = 275;
                            fileInfo.progress = 0;
                            fileInfo.progressStr = "上传失败";
                            doUploadSubjectFiles(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                doUploadSubjectFiles(position + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 适配数据
     */
    private void initFileAdapter() {
        try {
            // The adapter holds a reference to fileList, so later edits to the list only need a
            // refresh.
            if (quickAdapter != null) {
                quickAdapter.notifyDataSetChanged();
            } else {
                quickAdapter = new BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_select_file_result1, fileList) {
                    @Override
                    protected void convert(BaseViewHolder helper, FileInfo item) {
                        try {
                            doConvert(helper, item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                quickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                        try {
                            doOnItemClick(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A grid five columns wide, which fits the five-file cap in one row plus the two
                // action items.
                rvCreatetasknewFile.setLayoutManager(new GridLayoutManager(mActivity, 5));
                rvCreatetasknewFile.setAdapter(quickAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击的方法
     */
    public void doOnItemClick(int position) {
        final FileInfo fileInfo = fileList.get(position);
        if ("+".equals(fileInfo.getSuffix())) {
            // 7 = 5 files + "+" + "-". The picker is therefore offered 7 - size more files, for
            // example 2 when 3 files are already listed.
            if (fileList.size() == 7) {
                toast("最大只能选择5个文件!");
            } else {
                CommonUtils.selectMultiFile(mActivity, 2, 7 - fileList.size(), 200L * 1024 * 1024, 253);
            }
        } else if ("-".equals(fileInfo.getSuffix())) {
            // "-" switches on delete mode by marking every item. doConvert then shows a delete
            // icon on each file, but never on "+" or "-".
            for (int i = 0; i < fileList.size(); i++) {
                fileList.get(i).isChecked = true;
            }
            initFileAdapter();
        }
    }

    /**
     * 显示每行的数据
     */
    private void doConvert(BaseViewHolder holder, FileInfo fileInfo) {
        // In this adapter setGone(id, true) hides the view. The delete icon shows only in delete
        // mode, the progress overlay disappears once a file reaches 273, and the progress bar and
        // the failure text swap when a file is marked 275.
        holder.setText(R.id.tv_select_file_result, showStr(fileInfo.getFileName()))
                .setGone(R.id.iv_select_file_result_delete, !fileInfo.isChecked)
                .setGone(R.id.rl_select_file_result, fileInfo.uploadState == 273)
                .setGone(R.id.pb_select_file_result, fileInfo.uploadState == 275)
                .setGone(R.id.tv_select_file_result_fail, fileInfo.uploadState != 275);
        ((RoundnessProgressBar) holder.getView(R.id.pb_select_file_result)).setProgress(fileInfo.progress);

        ImageView imageView = (ImageView) holder.getView(R.id.iv_select_file_result);
        if ("+".equals(fileInfo.getSuffix())) {
            Glide.with(mActivity).load(R.mipmap.icon_tasksheetdetails_add).into(imageView);
            // Action items never get a delete icon, whatever isChecked says.
            holder.setGone(R.id.iv_select_file_result_delete, true);
        } else if ("-".equals(fileInfo.getSuffix())) {
            Glide.with(mActivity).load(R.mipmap.icon_tasksheetdetails_delete).into(imageView);
            holder.setGone(R.id.iv_select_file_result_delete, true);
        } else {
            // Real files show an icon chosen from their file name.
            Glide.with(mActivity).load(FileUtil.getFileTypeImageId3(mActivity, fileInfo.getFileName())).into(imageView);
        }

        ImageView delete = holder.getView(R.id.iv_select_file_result_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the file by reference rather than by position, so it still finds the
                // right entry after earlier removals have shifted the indexes.
                fileList.remove(fileInfo);
                initFileAdapter();
            }
        });
    }

    /**
     * 添加“+”和“-”两个操作项
     */
    private void addAdd() {
        // Both action items are marked 273, so checkFile and doConvert treat them as finished
        // uploads. Their missing fileListDTO keeps them out of the submitted list.
        FileInfo addFile = new FileInfo();
        addFile.setSuffix("+");
        addFile.uploadState = 273;
        fileList.add(addFile);
        FileInfo subFile = new FileInfo();
        subFile.setSuffix("-");
        subFile.uploadState = 273;
        fileList.add(subFile);
    }
}
