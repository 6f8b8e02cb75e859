/*
 * Lists the attachments of one task and uploads new ones to it. On start it reads taskId from the
 * launching extras and sends the list request under code joggle. getApiServiceMethod supplies that
 * call, and putNetSuccessMethod parses the reply with fastjson into a TaskAttachmentBean: result 1
 * fills lvTaskAnnex, and result 3 shows the empty panel instead. Tapping upload opens
 * UploadFileActivity for a result; when it returns judge28, each chosen file is sent in its own
 * multipart Retrofit call, and attachments from each successful reply are put at the front of
 * listAll before the list is rebuilt. listAll is shared by both paths and by the item click
 * handlers, which open the tapped file under "uploadnet/task/" plus its identification.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.UploadFileActivity;
import com.qn.millennium.adapter.TaskAttachmentAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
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

public class TaskAttachmentActivity extends BaseActivity {

    /**
     * Extras of the launching intent, kept after initData reads taskId from them.
     */
    private Bundle mBundle;
    private String token;
    private String tag = "TaskAttachment";
    private TaskAttachmentAdapter taskAttachmentAdapter;

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.lvTaskAnnex)
    RecyclerView lvTaskAnnex;
    @BindView(R.id.llIsTaskShow)
    LinearLayout llIsTaskShow;

    /**
     * Task whose attachments are shown; it stays 0 when the activity starts without extras, and it
     * is sent with both the list call and the upload calls.
     */
    private long taskId;
    private List<FileInfo> fileList = new ArrayList<>();    //上传集合

    /**
     * Every attachment shown, in display order; item clicks index into it by adapter position, so
     * it must hold the same items in the same order as the current adapter.
     */
    private List<AttachmentBean> listAll = new ArrayList<>();

    /**
     * JSON.toJSONString turns a null body into this text, so replies equal to it are treated as
     * empty.
     */
    private String nullValue = "null";
    /**
     * Request code for the attachment list request, matched in getApiServiceMethod and in both
     * network callbacks.
     */
    private int joggle = 179;

    private int judge26 = 26;   //上传文件-26
    private int judge28 = 28;   //上传返回结果-28

    /**
     * Failure text that is matched to show the network error toast instead of only logging.
     */
    private String noNetwork = "No address associated with hostname";   //没有网络错误

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // Dark status bar icons on the white bar need API 23; older versions keep only the
        // translucent white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_attachment;
    }

    @Override
    protected void initValues() {
        // The token is read once here and sent with the list request and with every upload.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // rlAddFile stays hidden; uploads start from the right-hand header button instead.
        rlAddFile.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.task_attachment));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.upload));
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        // Extras are null when the activity is started without a bundle; taskId then keeps its
        // default of 0.
        if (mBundle != null) {
            taskId = mBundle.getLong("taskId");
        }
        getRequest(joggle, Api.URL_BASE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvTaskAnnex.setLayoutManager(linearLayoutManager);
    }

    /**
     * Both back views close the screen, and both upload views open the file picker for a result.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                Bundle bundle = new Bundle();
                bundle.putInt("sendUp", 2);
                // judge26 is the request code that onActivityResult checks before it reads the
                // chosen files.
                openActivityForResult(UploadFileActivity.class, judge26, bundle);
                break;
        }
    }

    /**
     * Supplies the Retrofit call for request code joggle: the file list for taskId, authorized
     * with token and with the fixed argument 1. Any other code falls through to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == joggle) {
            return myService.getFileList(token, taskId, 1);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == joggle) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==179>" + json);
            // An empty or null body stops here, leaving the list blank with no message.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            TaskAttachmentBean taskAnnexBean = JSON.parseObject(json, TaskAttachmentBean.class);
            String msg = taskAnnexBean.getMsg();
            int result = taskAnnexBean.getResult();
            // -1, 0 and 2 only show the server message, and any other value not listed is ignored.
            switch (result) {
                case -1:
                    showToast(msg);
                    break;
                case 0:
                    showToast(msg);
                    break;
                case 1://成功
                    List<AttachmentBean> data = taskAnnexBean.getData();
                    // The adapter is built on data while clicks read listAll; positions agree
                    // because listAll is still empty before this first append.
                    taskAttachmentAdapter = new TaskAttachmentAdapter(TaskAttachmentActivity.this, data);
                    lvTaskAnnex.setAdapter(taskAttachmentAdapter);
                    listAll.addAll(data);
                    taskAttachmentAdapter.setOnItemClickListener(new TaskAttachmentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            String identification = listAll.get(position).getIdentification();
                            String fileName = listAll.get(position).getFileName();
                            CommonUtils.openDownFileActivity(mActivity,"uploadnet/task/" + identification,fileName);  //打开文件
                        }
                    });
                    break;
                case 2:
                    showToast(msg);
                    break;
                case 3://目前没处理此项任务的附件记录
                    // The empty panel replaces the list until a later upload succeeds.
                    llIsTaskShow.setVisibility(View.VISIBLE);
                    lvTaskAnnex.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == joggle) {
            // The Throwable is turned into text so the host lookup message can be matched; every
            // other failure is only logged.
            String str179Fail = t + "";
            Logger.i(tag + "179" + str179Fail);

            if (str179Fail.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only when UploadFileActivity returns judge28 for request judge26; fileList is then
        // replaced by the list stored under CommonConfig.fileList.
        if (requestCode == judge26 && resultCode == judge28) {
            fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
            Logger.i(tag + "fileList-->" + JSON.toJSONString(fileList));
            // Each file gets a fresh one-item list and its own upload call, so picking three files
            // sends three requests, and each one opens and closes the progress dialog.
            for (FileInfo fileInfo : fileList) {
                list = new ArrayList<>();
                String filePath = fileInfo.getFilePath();
                File fileUp = new File(filePath);
                list.add(fileUp);
                getRequest(Api.URL_BASE, list, fileInfo.getFileName());
            }
        }

    }


    /**
     * Holds the files of the most recent upload call; onActivityResult replaces it for each file.
     */
    ArrayList<File> list = new ArrayList<>();

    /**
     * Uploads the files in fileUp as parts named files to taskUpFile, passing fileName and its
     * extension. A Retrofit instance with a Gson converter is built for each call. The progress
     * dialog opened first is closed on every response, failure or thrown exception.
     */
    public void getRequest(String url, ArrayList<File> fileUp, String fileName) {
        try {
            startDialogProgress2("文件上传中...");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())//解析方法
                    .build();
            final MyService service = retrofit.create(MyService.class);


            List<MultipartBody.Part> parts = new ArrayList<>(fileUp.size());

            for (File file : fileUp) {
                // OkHttp reads each file body from disk when the request is written, labelled with
                // the multipart/form-data media type.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }

            // The extension is the text after the last dot: report.final.pdf gives pdf. With no
            // dot, lastIndexOf returns -1, so the start index is 0 and the whole name is kept.
            String type = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            Call<Object> call = service.taskUpFile(token, taskId, 1, "", parts, 3, fileName, type);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The body arrives as a plain Object and is turned back into JSON so that
                    // fastjson can map it onto TaskAttachmentBean.
                    String json = JSON.toJSONString(response.body());
                    Logger.i(tag + "json-->" + json);
                    if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                        stopDialogProgress2();
                        return;
                    }
                    stopDialogProgress2();
                    TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json, TaskAttachmentBean.class);
                    String msg = taskAttachmentBean.getMsg();
                    int result = taskAttachmentBean.getResult();

                    // Every code other than 1 only shows the server message in a toast.
                    switch (result) {
                        case -1:
                            showToast2(msg);
                            break;
                        case 0:
                            showToast2(msg);
                            break;
                        case 1:
                            // The first upload into a task with no attachments must reveal the
                            // list that result 3 hid.
                            llIsTaskShow.setVisibility(View.GONE);
                            lvTaskAnnex.setVisibility(View.VISIBLE);

                            List<AttachmentBean> data = taskAttachmentBean.getData();
                            // New attachments go to the top, and earlier ones stay below them; the
                            // adapter is recreated on listAll itself so that click positions
                            // always match.
                            listAll.addAll(0, data);
                            taskAttachmentAdapter = new TaskAttachmentAdapter(TaskAttachmentActivity.this, listAll);
                            taskAttachmentAdapter.setOnItemClickListener(new TaskAttachmentAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    String identification = listAll.get(position).getIdentification();
                                    String fileName = listAll.get(position).getFileName();
                                    CommonUtils.openDownFileActivity(mActivity,"uploadnet/task/" + identification,fileName);  //打开文件
                                }
                            });
                            lvTaskAnnex.setAdapter(taskAttachmentAdapter);
                            taskAttachmentAdapter.notifyDataSetChanged();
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

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A failed upload closes the dialog and is only logged; the user sees no
                    // message.
                    stopDialogProgress2();
                    Logger.e("TAGe：" + t);
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request also close the dialog and
            // are logged.
            stopDialogProgress2();
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }

}
