/*
 * Shows and uploads the attachments of one task whose seal type is 2. Two buttons found in the
 * host AttachmentActivity do the work: one opens an upload picker with request code 7, whose
 * returned files are each sent in their own multipart call through taskUpFile; the other opens
 * SignatureActivity. The list is requested through the base class's tagged requests on every
 * start, after a major pick and after a successful upload. Tag 210 is built here by
 * selectFileByType, and its reply fills the RecyclerView or the empty-state layout. Token, taskId,
 * sealType and majorName are inherited fields shared by every request.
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
import com.qn.millennium.activity.signature.SignatureActivity;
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

public class SignatureFragment extends BaseFileListFragment {
    /**
     * Taken from the host activity in initView; setListener dereferences them, so it must run
     * after initView.
     */
    private RelativeLayout rlSelectAttachment2;
    private RelativeLayout rlUploadAttachment2;
    @BindView(R.id.rlNoDataSig)
    RelativeLayout rlNoDataSig;
    /**
     * Bound by the same id the preliminary fragment uses, looked up in this fragment's view.
     */
    @BindView(R.id.rvPreliminaryExamination)
    RecyclerView rvPreliminaryExamination;

    private TaskAttachmentAdapter taskAttachmentAdapter;

    /**
     * 210 is the list tag handled here, 7 the request code used for UploadAccessoriesActivity and
     * 28 the result code expected with the picked files; "null" is what fastjson writes for a null
     * body.
     */
    private int judge210 = 210;
    private String nullValue = "null";
    private int judge7 = 7;
    private int judge28 = 28;
    private String tag = "SignatureFragment";

    private List<FileInfo> fileList = new ArrayList<>();

    ArrayList<File> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signature;
    }

    @Override
    protected void initView(View view) {
        token = (String) preferencesUtils.getStringValue(Api.TOKEN);
        // sealType 2 drives both the list query and the upload's seal argument; taskId falls back
        // to 0 if the bundle lacks it.
        taskId = getArguments().getLong("taskId");
        sealType = 2;
        // The cast requires AttachmentActivity as host, otherwise it throws ClassCastException.
        AttachmentActivity activity = (AttachmentActivity) getActivity();
        rlUploadAttachment2 = activity.findViewById(R.id.rlUploadAttachment2);
        rlSelectAttachment2 = activity.findViewById(R.id.rlSelectAttachment2);
        initSelectMajor();
    }

    @Override
    protected void setListener() {
        rlUploadAttachment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty major or "全部专业" (all majors) blocks the upload: request 252 is issued
                // and the major list with its add-major entry is shown.
                if (MessageUtils.isEmpty(majorName)||"全部专业".equals(majorName)) {
                    BasisBaseUtils.toast(getActivity(),"请先选择专业!");
                    getRequest(252);
                    ll_select_marjor_addmarjor.setVisibility(View.GONE);
                    tv_select_marjor_addmarjor.setVisibility(View.VISIBLE);//显示添加专业
                    rv_select_marjor.setVisibility(View.VISIBLE);
                }else{
                    // Request code 7 is the one onActivityResult checks through judge7.
                    openActivityForResult(UploadAccessoriesActivity.class, 7);//会签附件
                }


            }
        });

        rlSelectAttachment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", taskId);
                openActivity(SignatureActivity.class,bundle,false);//会签附件
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedIndo) {
        super.onActivityCreated(savedIndo);
        initData();
    }

    /**
     * Loading here means the list is fetched again whenever the fragment restarts, such as on
     * return from SignatureActivity or the upload picker.
     */
    @Override
    public void onStart() {
        super.onStart();
        getRequest(52);//会签附件
    }

    /**
     * Left empty; the first load happens in onStart.
     */
    private void initData() {

    }

    @Override
    public Call<Object> getApiServiceMethod(com.qn.millennium.service.MyService service, int netTag) {
        // Unlike the preliminary query, this one sends no majorName, so the chosen major is not
        // passed with the list request.
        if (netTag == judge210) {
            Logger.i(tag+"sealType--？》"+sealType);
            return service.selectFileByType(token, taskId, sealType);
        } else {
            return super.getApiServiceMethod(service, netTag);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int netTag) {
        super.putNetSuccessMethod(call, response, netTag);
        // Every successful reply goes through the base handling first; loadAttachmentList ignores
        // tags other than 210.
        loadAttachmentList(response, netTag);
    }

    private void loadAttachmentList(Response<Object> response, int netTag) {
        if (netTag == judge210) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json, TaskAttachmentBean.class);
                String msg = taskAttachmentBean.getMsg();
                int result = taskAttachmentBean.getResult();
                // -1 shows the message, 0 shows the empty layout and 1 shows the list; other codes
                // leave the views unchanged.
                switch (result) {
                    case -1:
                        showToast(msg);
                        break;
                    case 0:
                        rlNoDataSig.setVisibility(View.VISIBLE);
                        rvPreliminaryExamination.setVisibility(View.GONE);
                        break;
                    case 1:
                        rlNoDataSig.setVisibility(View.GONE);
                        rvPreliminaryExamination.setVisibility(View.VISIBLE);
                        final List<AttachmentBean> attachmentBeanList = taskAttachmentBean.getData();
                        // A new adapter per load replaces the whole list.
                        taskAttachmentAdapter = new TaskAttachmentAdapter(getActivity(), attachmentBeanList);
                        rvPreliminaryExamination.setAdapter(taskAttachmentAdapter);
                        taskAttachmentAdapter.setOnItemClickListener(new TaskAttachmentAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                String identification = attachmentBeanList.get(position).getIdentification();
                                String fileName = attachmentBeanList.get(position).getFileName();
                                // The download path is "uploadnet/task/" plus the item's
                                // identification, passed with its file name.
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
        // Both codes must match, 7 and 28, before the file list extra is read.
        if (requestCode == judge7 && resultCode == judge28) {
            fileList = intent.getParcelableArrayListExtra(CommonConfig.fileList);
            Logger.i(tag + "fileList-->" + JSON.toJSONString(fileList));

            // One upload call per picked file, each with a fresh one-element list.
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
     * Builds a new Retrofit client on url, wraps each file as a multipart part named "files", and
     * sends it with the file name, its extension and the current major.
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

            // "scan.jpeg" gives "jpeg"; a name with no dot gives the whole name, since lastIndexOf
            // returns -1.
            int i = fileName.lastIndexOf(".");
            String fileType = fileName.substring(i + 1, fileName.length());

            // Seal argument 2 matches sealType; replies go to resPon, and a failure only closes
            // the progress dialog.
            service.taskUpFile(token, taskId, 1, "", parts, 3, fileName, fileType, 2,majorName).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    resPon(response);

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

    /**
     * Closes the progress dialog whether or not the body is empty, then acts on the result code. 1
     * reloads the list and passes the reply to backTransCoding, while -1, 0 and 2 to 8 show the
     * server message. Codes outside those show nothing.
     */
    private void resPon(Response response) {

        String json = JSON.toJSONString(response.body());
        Logger.i(tag + "json-->" + json);
        if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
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
                    getRequest(52);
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
                case 7:
                    showToast2(msg);
                    break;
                case 8:
                    showToast2(msg);
                    break;
            }

        } else {
            stopDialogProgress2();
        }

    }

    @Override
    public void doTvItemClick(String majorName) {
        super.doTvItemClick(majorName);
        // The major is stored before reloading, so later uploads carry it even though this list
        // query does not.
        this.majorName=majorName;
        getRequest(52);//会签附件
    }

}
