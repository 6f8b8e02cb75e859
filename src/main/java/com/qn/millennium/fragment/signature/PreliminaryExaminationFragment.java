/*
 * Shows and uploads the attachments of one task whose seal type is 1. Two buttons found in the
 * host AttachmentActivity do the work: one opens an upload picker with request code 6, and each
 * file it returns is sent in its own multipart call through taskUpFile; the other opens
 * PreliminaryExaminationActivity. The list comes through the base class's tagged requests. Tag 210
 * is built here by selectFileByType, and its reply fills either the RecyclerView or the
 * empty-state layout. Token, taskId, sealType and majorName are inherited fields that are set in
 * initView or by a major pick and read by every request.
 */
package com.qn.millennium.fragment.signature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.signature.PreliminaryExaminationActivity;
import com.qn.millennium.activity.task.AttachmentActivity;
import com.qn.millennium.activity.task.UploadAccessoriesActivity;
import com.qn.millennium.adapter.TaskAttachmentAdapter;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Relies on BaseFileListFragment for the tagged request cycle, the progress dialogs, the major
 * picker views and the shared token, taskId, sealType and majorName fields.
 */
public class PreliminaryExaminationFragment extends BaseFileListFragment {
    /**
     * Both are looked up in the host activity, not in this fragment's view; setListener
     * dereferences them, so it must run after initView.
     */
    private RelativeLayout rlSelectAttachment;
    private RelativeLayout rlUploadAttachment;
    @BindView(R.id.rlNoData)
    RelativeLayout rlNoData;
    @BindView(R.id.rvPreliminaryExamination)
    RecyclerView rvPreliminaryExamination;

    private TaskAttachmentAdapter taskAttachmentAdapter;

    /**
     * Tag 210 is the list request this class builds and handles, 6 matches the request code used
     * to open UploadAccessoriesActivity, and 28 is the result code expected back with the picked
     * files.
     */
    private int judge210 = 210;
    private int judge6 = 6;
    private int judge28 = 28;
    /**
     * fastjson writes a null body as the text "null", so replies are compared against it to skip
     * empty ones.
     */
    private String nullValue = "null";
    private String tag = "PreliminaryExamination";

    /**
     * Replaced wholesale by the picker's result; list is rebuilt for each file so every upload
     * gets a one-element list.
     */
    private List<FileInfo> fileList = new ArrayList<>();

    ArrayList<File> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preliminary_examination;
    }

    @Override
    protected void initView(View view) {
        // The saved token and a fixed sealType of 1 feed both the list query and the upload;
        // Bundle.getLong yields 0 if "taskId" is absent.
        token = (String) preferencesUtils.getStringValue(Api.TOKEN);
        sealType = 1;
        taskId = getArguments().getLong("taskId");
        // The cast requires this fragment to be hosted by AttachmentActivity, otherwise it throws
        // ClassCastException.
        AttachmentActivity activity = (AttachmentActivity) getActivity();
        rlUploadAttachment = activity.findViewById(R.id.rlUploadAttachment);
        rlSelectAttachment = activity.findViewById(R.id.rlSelectAttachment);
        initSelectMajor();
    }

    @Override
    protected void setListener() {
        rlUploadAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty major or the catch-all "全部专业" (all majors) blocks the upload. The user
                // is told to pick a major, request 252 is issued, and the major list with its
                // add-major entry is shown instead.
                if (MessageUtils.isEmpty(majorName)||"全部专业".equals(majorName)) {
                    BasisBaseUtils.toast(getActivity(),"请先选择专业!");
                    getRequest(252);
                    ll_select_marjor_addmarjor.setVisibility(View.GONE);
                    tv_select_marjor_addmarjor.setVisibility(View.VISIBLE);//显示添加专业
                    rv_select_marjor.setVisibility(View.VISIBLE);
                }else{
                    // Request code 6 is what onActivityResult checks through judge6.
                    openActivityForResult(UploadAccessoriesActivity.class, 6);//初审附件
                }

            }
        });

        rlSelectAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only taskId is passed; the opened screen gets no major or seal type.
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", taskId);
                openActivity(PreliminaryExaminationActivity.class,bundle,false);//初审附件
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedIndo) {
        super.onActivityCreated(savedIndo);
        // Loads the list once the host activity exists.
        initData();
    }

    private void initData() {
        getRequest(52);//初审附件
    }

    @Override
    public Call<Object> getApiServiceMethod(com.qn.millennium.service.MyService service, int netTag) {
        // Only tag 210 is built here, and every other tag falls through to the base class; the
        // query filters by the current majorName, so changing it changes which files come back.
        if (netTag == judge210) {
            return service.selectFileByType(token, taskId, sealType, majorName);
        } else {
            return super.getApiServiceMethod(service, netTag);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int netTag) {
        // The base handling runs first, then every successful reply is offered to
        // loadAttachmentList, which ignores tags other than 210.
        super.putNetSuccessMethod(call, response, netTag);
        loadAttachmentList(response, netTag);
    }

    private void loadAttachmentList(Response<Object> response, int netTag) {
        if (netTag == judge210) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + json);
            // Null bodies and empty text are skipped, leaving the current list on screen.
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json, TaskAttachmentBean.class);
                String msg = taskAttachmentBean.getMsg();
                int result = taskAttachmentBean.getResult();
                // -1 shows the server message, 0 swaps to the empty layout and 1 shows the list;
                // any other code changes nothing.
                switch (result) {
                    case -1:
                        showToast(msg);
                        break;
                    case 0:
                        rlNoData.setVisibility(View.VISIBLE);
                        rvPreliminaryExamination.setVisibility(View.GONE);
                        break;
                    case 1:
                        rlNoData.setVisibility(View.GONE);
                        rvPreliminaryExamination.setVisibility(View.VISIBLE);
                        final List<AttachmentBean> attachmentBeanList = taskAttachmentBean.getData();
                        // A new adapter is built on each load, so a refresh replaces the old list
                        // instead of appending to it.
                        taskAttachmentAdapter = new TaskAttachmentAdapter(getActivity(), attachmentBeanList);
                        rvPreliminaryExamination.setAdapter(taskAttachmentAdapter);
                        taskAttachmentAdapter.setOnItemClickListener(new TaskAttachmentAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The click reads the list captured for this load, so positions
                                // match the adapter built from it.
                                String identification = attachmentBeanList.get(position).getIdentification();
                                String fileName = attachmentBeanList.get(position).getFileName();
                                // The download path is "uploadnet/task/" followed by the item's
                                // identification, passed along with its file name.
                                CommonUtils.openDownFileActivity(getActivity(), "uploadnet/task/" + identification, fileName);
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int netTag) {
        super.putNetFailureMethod(call, t, netTag);
        if (netTag == judge210) {
            String json = t + "";
            Logger.i(tag + "210==>" + json);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code (6) and the result code (28) must match before the extra is read.
        if (requestCode == judge6 && resultCode == judge28) {//初审附件
            fileList = intent.getParcelableArrayListExtra(CommonConfig.fileList);
            Logger.i(tag + "fileList-->" + JSON.toJSONString(fileList));

            // Each picked file gets its own one-element list and its own upload call, so three
            // files produce three requests, each one starting the progress dialog.
            for (FileInfo fileInfo : fileList) {
                list = new ArrayList<>();
                String filePath = fileInfo.getFilePath();
                File file = new File(filePath);
                list.add(file);
                getRequest(Api.URL_BASE, list, fileInfo.getFileName());
            }

        }

    }

    /**
     * Builds a fresh Retrofit client on url with a Gson converter and wraps every file as a
     * multipart part named "files". It then sends them through taskUpFile with the task, the file
     * name, its extension and the current major.
     */
    public void getRequest(String url, ArrayList<File> files, String fileName) {

        try {
            startDialogProgress2("文件上传中...");
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            MyService service = retrofit.create(MyService.class);
            List<MultipartBody.Part> parts = new ArrayList<>(files.size());
            for (File file : files) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(part);
            }

            // The extension is everything after the last dot, so "plan.v2.pdf" gives "pdf"; with
            // no dot, lastIndexOf returns -1 and substring(0) yields the whole name, e.g.
            // "readme".
            int i = fileName.lastIndexOf(".");
            String fileType = fileName.substring(i + 1, fileName.length());

            // The seal argument is 1 here, the same value initView assigns to sealType.
            service.taskUpFile(token, taskId, 1, "", parts, 3, fileName, fileType, 1,majorName).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String json = JSON.toJSONString(response.body());
                    Logger.i(tag + "json-->" + json);
                    if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                        // The dialog is closed on each outcome: non-empty reply, empty reply and
                        // failure.
                        stopDialogProgress2();
                        TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json, TaskAttachmentBean.class);
                        String msg = taskAttachmentBean.getMsg();
                        int result = taskAttachmentBean.getResult();
                        switch (result) {
                            case -1:
                                showToast2(msg);
                                break;
                            case 0:
                                showToast2(msg);
                                break;
                            case 1:
                                // On success the list is reloaded and the reply is passed to
                                // backTransCoding; every other listed code only shows the server
                                // message.
                                getRequest(52);//初审附件
                                backTransCoding(taskAttachmentBean);
                                break;
                            case 2:
                                showToast2(msg);
                                break;
                            case 3:
                                showToast2(msg);
                                break;
                            case 4:
                                showToast2(msg);
                                break;
                            case 5:
                                showToast2(msg);
                                break;
                            case 6:
                                showToast2(msg);
                                break;
                        }

                    } else {
                        stopDialogProgress2();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    stopDialogProgress2();
                }
            });
        } catch (Exception e) {
            // Errors raised while building the request are only logged.
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }

    }


    @Override
    public void doTvItemClick(String majorName) {
        super.doTvItemClick(majorName);
        // The picked major is stored before reloading, so the next tag-210 query and any later
        // upload use it.
        this.majorName=majorName;
        getRequest(52);//初审附件
    }

}
