/*
 * Lists the attachments of one task, lets the user tick some or all of them, and then either sends
 * their ids to the server with a file category or hands them to DownBatchFileActivity for
 * download. The file list arrives through the shared request flow under code judge210, and apply
 * requests go out under code judge211. getApiServiceMethod builds the call for each code, and
 * putNetSuccessMethod sends the reply to the matching handler. Selection state lives in three
 * places that must agree: beanList holds the chosen beans, checkStatus holds per-row flags, and
 * isSelectAll drives the toggle label.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.adapter.signature.AttachmentAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *预审附件
 */

public class PreliminaryExaminationActivity extends BaseActivity {


    /**
     * Views bound by PreliminaryExaminationActivity_ViewBinding; ten of them route their clicks to
     * onClick.
     */
    @BindView(R.id.rlCancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDownAttach)
    TextView tvDownAttach;
    @BindView(R.id.tvUploadCloud)
    TextView tvUploadCloud;
    @BindView(R.id.tvApplicationSignature)
    TextView tvApplicationSignature;
    @BindView(R.id.tvApplicationFiling)
    TextView tvApplicationFiling;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvPreliminaryExamination)
    RecyclerView rvPreliminaryExamination;
    @BindView(R.id.slSignature)
    View slSignature;
    @BindView(R.id.slDraw)
    View slDraw;
    @BindView(R.id.slRegion)
    View slRegion;
    /**
     * Row position to checked flag; selectAll rebuilds it with one entry for each row of
     * attachmentBeanList.
     */
    private Map<Integer, Boolean> checkStatus;
    /**
     * Ids of the chosen files, rebuilt from beanList on each click and read by getApiServiceMethod
     * for code judge211.
     */
    private List<Long> longList = new ArrayList<>();
    /**
     * Beans the user has selected, in selection order; adding or removing is driven by row clicks
     * and selectAll.
     */
    private List<AttachmentBean> beanList = new ArrayList<>();
    private String token;
    /**
     * Stays 0 when the intent carries no extras, and is sent as-is to selectFileByType.
     */
    private long taskId;
    /**
     * Category sent with applySealFile: 2 for signature, 3 for filing and drawing, 4 for area
     * measurement.
     */
    private int fileSort;
    private Bundle bundle;

    private AttachmentAdapter attachmentAdapter;
    /**
     * Every attachment returned for the task; row positions in the adapter index into this list.
     */
    private List<AttachmentBean> attachmentBeanList = new ArrayList<>();
    private String tag = "PreliminaryExaminationActivity";
    /**
     * Request code for loading the attachment list; both getApiServiceMethod and the success and
     * failure callbacks compare against it.
     */
    private int judge210 = 210;
    /**
     * A null response body serializes to this text, so it is rejected like an empty string.
     */
    private String nullValue = "null";
    /**
     * Tracks which half of the select-all toggle runs next; it starts false, so the first press
     * selects everything.
     */
    private boolean isSelectAll;
    private int judge211 = 211;
    /**
     * Passed to selectFileByType to choose which attachment type is listed.
     */
    private int sealType = 1;

    @Override
    protected int getLayoutId() {
        // White status bar; on API 23 and up the light-status-bar flag switches its icons to dark
        // so they stay visible.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_preliminary_examination;
    }

    @Override
    protected void initValues() {
        // The saved login token is attached to every request this screen makes.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // The back button is hidden and the cancel button takes its place as the way to close the
        // screen.
        rlback.setVisibility(View.GONE);
        rlCancel.setVisibility(View.VISIBLE);
        tvTitle.setText("预审附件");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPreliminaryExamination.setLayoutManager(manager);
    }

    @Override
    protected void initData() {

        // Read here rather than in initValues because the list request right below needs taskId.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getLong("taskId");
        }
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("全选");
        // Starts the list load; the reply lands in handleFileListResponse.
        getRequest(judge210, Api.URL_BASE);


    }

    /**
     * One handler for every bound click; tvUploadCloud is wired but has no case, so it only clears
     * longList.
     */
    @OnClick({R.id.rlCancel, R.id.tvDownAttach, R.id.tvUploadCloud, R.id.tvApplicationSignature, R.id.slSignature, R.id.slDraw, R.id.slRegion, R.id.tvApplicationFiling, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        // Cleared first so each action sends only the ids selected at the moment of the click.
        longList.clear();


        switch (view.getId()) {


            case R.id.rlCancel://点击事件

                PreliminaryExaminationActivity.this.finish();
                break;

            case R.id.rlAddRight:
            case R.id.tvAdd:
                selectAll();

                break;

            // No break here, so filing runs the drawing case and sends fileSort 3.
            case R.id.tvApplicationFiling://申请备案

            case R.id.slDraw:///申请图纸
                // Copies the ids of the selected beans into longList; with nothing selected the
                // list stays empty and getApiServiceMethod shows a prompt instead.
                for (int i = 0; i < beanList.size(); i++) {

                    long idLong = beanList.get(i).getId();
                    longList.add(idLong);
                }


                fileSort = 3;
                getRequest(judge211, Api.URL_BASE);

                break;


            case R.id.slRegion://面积测量附件

                for (int i = 0; i < beanList.size(); i++) {

                    long idLong = beanList.get(i).getId();
                    longList.add(idLong);
                }

                // Same flow as drawing, but with category 4.
                fileSort = 4;
                getRequest(judge211, Api.URL_BASE);
                break;

            case R.id.tvApplicationSignature://申请签章
            case R.id.slSignature:
                for (int i = 0; i < beanList.size(); i++) {

                    long idLong = beanList.get(i).getId();
                    longList.add(idLong);
                }
                // Both signature buttons send category 2.
                fileSort = 2;
                getRequest(judge211, Api.URL_BASE);

                break;

            case R.id.tvDownAttach:

                DownBatchFileBean downFileInfoBeanList = new DownBatchFileBean();

                for (int i = 0; i < beanList.size(); i++) {
                    AttachmentBean attachmentBean = beanList.get(i);
                    long idLong = attachmentBean.getId();
                    longList.add(idLong);

                    DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                    // Each download URL is the fixed relative path followed by the bean's
                    // identification; with two files selected, the list carries two entries in
                    // selection order.
                    downFileInfoBean.fileDownloadUrl = "uploadnet/task/" + attachmentBean.getIdentification();
                    downFileInfoBean.fileName = attachmentBean.getFileName();
                    downFileInfoBean.fileSizeStr = attachmentBean.getFileSize();

                    downFileInfoBeanList.downFileInfoBeanList.add(downFileInfoBean);
                }

                String nowTime = TimeUtils.getNowDate();

                String ids = StringUtils.ListToString(longList);


                Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
                // The list travels as a fastjson string; with no selection an empty list is sent.
                intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downFileInfoBeanList));
                startActivity(intent);

                break;

            default:
                break;
        }

    }

    /**
     * Toggles between checking every row and clearing every row, then installs a new adapter and
     * click listener so the rows show the new flags.
     */
    private void selectAll() {
        if (isSelectAll) {//取消全部选择
            // A fresh map, so flags for rows that no longer exist are dropped.
            checkStatus = new HashMap<>(6);
            for (int i = 0; i < attachmentBeanList.size(); i++) {
                checkStatus.put(i, false);
            }
            // Removes every listed bean from the selection, leaving beanList empty of this task's
            // files.
            beanList.removeAll(attachmentBeanList);//将list中的对象删除

            attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
            rvPreliminaryExamination.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            tvAdd.setText("全选");
            isSelectAll = false;
        } else {//全部选择
            checkStatus = new HashMap<>(6);
            for (int i = 0; i < attachmentBeanList.size(); i++) {
                checkStatus.put(i, true);
            }

            // Removing first and then adding keeps each bean in beanList once, even if some were
            // already ticked one by one.
            beanList.removeAll(attachmentBeanList);
            beanList.addAll(attachmentBeanList);

            attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
            rvPreliminaryExamination.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            tvAdd.setText("取消全选");
            isSelectAll = true;
        }

        // Attached after the adapter swap because each swap makes a new adapter with no listener.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> checkStatus, int position) {
                // A tap flips the flag: an unchecked row is added to beanList, a checked one is
                // removed, and the row is redrawn.
                boolean selected = checkStatus.get(position);
                AttachmentBean attachmentBean = attachmentBeanList.get(position);
                if (!selected) {
                    checkStatus.put(position, true);//选中时标记
                    beanList.add(attachmentBean);

                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    Logger.i(tag + "未选择");
                    checkStatus.put(position, false);//未选中时标记
                    beanList.remove(attachmentBean);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 下载
     */
    public void getRequest(String BASE_URL, String taskFileIdArray, String filename, ProgressBar progressBar) {


        // Downloads the selected files as one zip through downloadTaskFileZip and writes it with
        // FileHelper, hiding the progress bar when done.
        try {

            ThreadFactory build = new ThreadFactoryBuilder()
                    .setNameFormat("thread-call-runner-%d")
                    .build();
            // A one-thread pool that runs Retrofit callbacks, so onResponse executes off the main
            // thread; the disk write happens there and each UI change goes through runOnUiThread.
            ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), build);

//定义Retrofit、创建接口实例
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)//设置网络请求的Url地址
                    .callbackExecutor(executorService)
                    .build();//创建Retrofit类对象

            MyService taskService = retrofit.create(MyService.class);


            retrofit2.Call<ResponseBody> call = taskService.downloadTaskFileZip(token, taskFileIdArray);

            call.enqueue(new retrofit2.Callback<ResponseBody>() {//异步下载
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        // The body is streamed to disk on the callback thread; the progress bar is
                        // handed over so FileHelper can update it.
                        boolean disk = FileHelper.writeResponseBodyToDisk(PreliminaryExaminationActivity.this, response.body(), filename, progressBar);
                        // A failed write shows nothing and leaves the progress bar visible.
                        if (disk) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    PreliminaryExaminationActivity.this.showToast2("下载成功");
                                }
                            });

                        }
                    } else {
                        // A non-2xx reply reports a download error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                PreliminaryExaminationActivity.this.showToast2("下载出错");
                            }
                        });
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    // A network failure logs the throwable and reports the same error as a bad
                    // status.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Logger.i(tag + "t" + t);
                            progressBar.setVisibility(View.GONE);
                            PreliminaryExaminationActivity.this.showToast2("下载出错");
                        }
                    });


                }
            });

        } catch (Exception e) {
            // Errors thrown while setting up the request are logged and the progress bar is left
            // unchanged.
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }


    }

    /**
     * Builds the call for a request code: judge210 lists attachments, judge211 applies for the
     * selected files, and any other code goes to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int method) {
        if (method == judge210) {
            return myService.selectFileByType(token, taskId, sealType);
        } else if (method == judge211) {
            // With no ids the prompt is shown and no apply call is built, so control falls through
            // to the base implementation.
            if (longList.size() > 0) {
                String Ids = StringUtils.ListToString(longList);
                // Sends the ids joined by StringUtils.ListToString together with the category set
                // by onClick.
                return myService.applySealFile(token, Ids, fileSort);

            } else {

                showToast("请先选择文件，再进行操作");
            }

        }
        return super.getApiServiceMethod(myService, method);


    }


    //成功回调
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        // Both handlers run for every reply; each one checks the request code and ignores replies
        // that are not its own.
        super.putNetSuccessMethod(call, response, method);
        handleFileListResponse(response, method);
        handleApplySealResponse(response, method);

    }

    /**
     * Parses the attachment-list reply: -1 shows the server message, 0 does nothing, and 1
     * replaces the list and its adapter.
     */
    private void handleFileListResponse(Response<Object> response, int method) {
        if (method == judge210) {
            // The body arrives as a generic Object, so it is serialized back to JSON and parsed
            // into TaskAttachmentBean.
            String json210 = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + json210);
            if (!StringUtils.isEmpty(json210) && !json210.equals(nullValue)) {
                TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json210, TaskAttachmentBean.class);
                String msg = taskAttachmentBean.getMsg();
                int result = taskAttachmentBean.getResult();
                switch (result) {


                    case -1:


                        showToast(msg);


                        break;


                    case 0:


                        break;


                    case 1:

                        // The list reference is replaced while beanList keeps whatever was
                        // selected before.
                        attachmentBeanList = taskAttachmentBean.getData();

                        // This adapter is built without a checkStatus map; the click listener
                        // works with the map that the adapter passes in.
                        attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList);
                        rvPreliminaryExamination.setAdapter(attachmentAdapter);

                        // Same toggle as in selectAll, attached to this newly created adapter.
                        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Map<Integer, Boolean> checkStatus, int position) {
                                boolean selected = checkStatus.get(position);
                                AttachmentBean attachmentBean = attachmentBeanList.get(position);
                                if (!selected) {
                                    checkStatus.put(position, true);//选中时标记
                                    beanList.add(attachmentBean);

                                    attachmentAdapter.notifyDataSetChanged();
                                } else {
                                    Logger.i(tag + "未选择");
                                    checkStatus.put(position, false);//未选中时标记
                                    beanList.remove(attachmentBean);
                                    attachmentAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        break;


                }
            }
        }
    }

    /**
     * Parses the apply reply and shows the server message for results -1 to 3; any other result
     * shows nothing.
     */
    private void handleApplySealResponse(Response<Object> response, int method) {
        String json211;
        if (method == judge211) {
            json211 = JSON.toJSONString(response.body());
            Logger.i(tag + "json211==>" + json211);
            if (!StringUtils.isEmpty(json211) && !json211.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json211, ModifyNickBean.class);
                int result = modifyNickBean.getResult();
                String msg = modifyNickBean.getMsg();
                switch (result) {


                    case -1:

                        showToast(msg);

                        break;


                    case 0:


                        showToast(msg);

                        break;


                    case 1:

                        showToast(msg);


                        break;


                    case 2:

                        showToast(msg);

                        break;


                    case 3:

                        showToast(msg);


                        break;


                }
            }
        }
    }

    //失败回调
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        // Failures are only logged, tagged by request code; the screen state is left as it was.
        super.putNetFailureMethod(call, t, method);
        String json210;
        if (method == judge210) {
            json210 = "" + t;
            Logger.i(tag + "211==>" + json210);
        }
        String json211;
        if (method == judge211) {
            json211 = "" + t;
            Logger.i(tag + "211==>" + json211);
        }
    }


}
