/*
 * Shows the attachments of one task in a checkable list and hands the chosen ones to a
 * batch-download screen. On start it reads the task id and seal type from the intent, then issues
 * request code 210, the code that getApiServiceMethod and the success and failure handlers match
 * on. A successful reply replaces attachmentBeanList and installs a fresh adapter. Row taps and
 * the select-all toggle keep beanList in step with the per-position checkStatus map, and the
 * download button turns beanList into a JSON file list for DownBatchFileActivity. The
 * four-argument getRequest downloads one zip by id on its own thread and reports back on the UI
 * thread.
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
 * Screen built on BaseActivity by overriding its layout, setup and network hooks.
 */
public class PlaceFileActivity extends BaseActivity {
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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvPlaceFile)
    RecyclerView rvPlaceFile;

    /**
     * Extras from the launching intent, kept from initData.
     */
    private Bundle bundle;
    private String token;
    /**
     * Task whose attachments are listed; 0 when the extras lack the key, since Bundle.getLong
     * defaults to 0.
     */
    private long taskId;

    //全选按钮
    private boolean isSelectAll;

    /**
     * Ids copied from beanList when the download button is pressed, in beanList order.
     */
    private List<Long> longList = new ArrayList<>();
    /**
     * Selected attachments in the order they were ticked; a row tap adds or removes one entry, the
     * toggle adds or removes the whole list.
     */
    private List<AttachmentBean> beanList = new ArrayList<>();
    /**
     * Full list from the server; adapter positions and checkStatus keys index into it.
     */
    private List<AttachmentBean> attachmentBeanList = new ArrayList<>();
    private AttachmentAdapter attachmentAdapter;
    //定义一个Map来保存itemcheckbox的状态
    private Map<Integer, Boolean> checkStatus;
    private String tag = "PlaceFileActivity";

    /**
     * Kind of archive requested from the server; the intent value replaces this default, 3 and 4
     * each set their own title, and any other value keeps the generic title.
     */
    private int sealType = 3;
    //标识符
    private int judge210 = 210;
    /**
     * Text compared against the serialized response body so that an absent body is not parsed.
     */
    private String nullValue = "null";

    /**
     * Sets the status bar colour before returning the layout; on API 23 and up content is drawn
     * under the status bar and its icons are made dark so they stay readable on white.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_place_file;
    }

    @Override
    protected void initValues() {
        // Token sent with the list request and with the single-file download.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        rlback.setVisibility(View.GONE);
        rlCancel.setVisibility(View.VISIBLE);
        tvTitle.setText("归档附件");
        // Default LinearLayoutManager gives a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPlaceFile.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Extras may be null, in which case taskId and sealType keep their field values.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getLong("taskId");
            // Bundle.getInt returns 0 when the key is missing, which overwrites the default of 3.
            sealType = bundle.getInt("sealType");
            if (sealType == 3) {
                tvTitle.setText("出图归档附件");
            } else if (sealType == 4) {
                tvTitle.setText("阶段归档附件");
            }
        }

        // The toggle starts as select-all, matching isSelectAll being false.
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("全选");
        // Code 210 ties this call to the judge210 branches below, with Api.URL_BASE as the base
        // URL.
        getRequest(judge210, Api.URL_BASE);
    }


    /**
     * Cancel closes the screen, both header views flip select-all, and the download button opens
     * the batch screen with the current selection.
     */
    @OnClick({R.id.rlCancel, R.id.rlAddRight, R.id.tvAdd, R.id.tvDownAttach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCancel:
                finish();
                break;
            // Both header views share one toggle, so a tap on either flips isSelectAll.
            case R.id.rlAddRight:
            case R.id.tvAdd:
                if (isSelectAll) {
                    //全不选
                    checkStatus = new HashMap<Integer, Boolean>(6);
                    // One false per row, so the rebuilt adapter draws every box empty.
                    for (int i = 0; i < attachmentBeanList.size(); i++) {
                        checkStatus.put(i, false);
                    }
                    // Removes every entry equal to an item of the current list, clearing the
                    // selections taken from it.
                    beanList.removeAll(attachmentBeanList);

                    // A new adapter is built with the explicit map instead of updating the old
                    // one, so the tap listener has to be set again below.
                    attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
                    rvPlaceFile.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                    tvAdd.setText("全选");
                    isSelectAll = false;
                } else {
                    //全选
                    checkStatus = new HashMap<Integer, Boolean>(6);
                    // Every row is marked true, e.g. three attachments give {0:true, 1:true,
                    // 2:true}.
                    for (int i = 0; i < attachmentBeanList.size(); i++) {
                        checkStatus.put(i, true);
                    }
                    // Drops attachments already ticked by hand before appending all of them, so
                    // each one appears in beanList only once.
                    beanList.removeAll(attachmentBeanList);
                    beanList.addAll(attachmentBeanList);

                    attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
                    rvPlaceFile.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                    // The toggle now offers to deselect.
                    tvAdd.setText("取消全选");
                    isSelectAll = true;
                }

                // Registered after either branch because each one installed a new adapter; the
                // handler matches the one set in handleAttachmentList.
                attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Map<Integer, Boolean> checkStatus, int position) {
                        // Ticking appends, so tap order sets beanList order, e.g. tapping row 2
                        // then row 0 gives [item2, item0].
                        if (!checkStatus.get(position)) {//未选---->选
                            checkStatus.put(position, true);
                            AttachmentBean attachmentBean = attachmentBeanList.get(position);
                            beanList.add(attachmentBean);
                            attachmentAdapter.notifyDataSetChanged();
                        } else {
                            Logger.i(tag + "未选择");
                            checkStatus.put(position, false);
                            AttachmentBean attachmentBean = attachmentBeanList.get(position);
                            //判断是否存在 存在 就删除
                            beanList.remove(attachmentBean);
                            attachmentAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case R.id.tvDownAttach:
                // One DownFileInfoBean per selected attachment in beanList order; with nothing
                // selected the batch screen still opens, with an empty list.
                DownBatchFileBean downFileBatchBean = new DownBatchFileBean();
                for (int m = 0; m < beanList.size(); m++) {
                    AttachmentBean attachmentBean = beanList.get(m);
                    long id = attachmentBean.getId();
                    longList.add(id);

                    DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                    // The path is the fixed uploadnet/task/ prefix plus the attachment's
                    // identification, not its numeric id.
                    downFileInfoBean.fileDownloadUrl = "uploadnet/task/" + attachmentBean.getIdentification();
                    downFileInfoBean.fileName = attachmentBean.getFileName();
                    downFileInfoBean.fileSizeStr = attachmentBean.getFileSize();
                    downFileBatchBean.downFileInfoBeanList.add(downFileInfoBean);
                }
                //批量下载附件
                String dateStr = TimeUtils.getNowDate();
                String attachmentStr = StringUtils.ListToString(longList);
                Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
                // The whole batch travels as one JSON string under
                // DownBatchFileActivity.FILE_LIST.
                intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downFileBatchBean));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == judge210) {
            return myService.selectFileByType(token, taskId, sealType);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        handleAttachmentList(response, requestCode);

    }

    /**
     * Serializes the body back to JSON with fastjson and parses it as TaskAttachmentBean; result
     * -1 shows the server message, 1 installs the data, and any other result changes nothing.
     */
    private void handleAttachmentList(Response<Object> response, int requestCode) {
        if (requestCode == judge210) {
            String json210 = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + json210);
            // Skips parsing when the text is empty or equals nullValue.
            if (!StringUtils.isEmpty(json210) && !json210.equals(nullValue)) {
                TaskAttachmentBean attachmentBean = JSON.parseObject(json210, TaskAttachmentBean.class);
                String message = attachmentBean.getMsg();
                int result = attachmentBean.getResult();
                switch (result) {
                    case -1:
                        showToast(message);
                        break;
                    case 1:
                        // The list reference is replaced, not merged, so later taps index into
                        // this new list; beanList and isSelectAll are not reset here.
                        attachmentBeanList = attachmentBean.getData();
                        // No map is passed here, so initial check states come from the adapter,
                        // and the tap handler works on the map the adapter hands it.
                        attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList);
                        rvPlaceFile.setAdapter(attachmentAdapter);
                        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Map<Integer, Boolean> checkStatus, int position) {
                                // Same tap logic as in onClick; it changes only the map and
                                // beanList, never isSelectAll or the toggle text.
                                if (!checkStatus.get(position)) {//未选---->选
                                    checkStatus.put(position, true);
                                    AttachmentBean attachmentBean = attachmentBeanList.get(position);
                                    beanList.add(attachmentBean);
                                    attachmentAdapter.notifyDataSetChanged();
                                } else {
                                    Logger.i(tag + "未选择");
                                    checkStatus.put(position, false);
                                    AttachmentBean attachmentBean = attachmentBeanList.get(position);
                                    //判断是否存在 存在 就删除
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

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge210) {
            // Concatenation uses the throwable's toString, so a null message still gives readable
            // text.
            String json210 = "" + t;
            Logger.i(tag + "210==>" + json210);
        }
    }

    /**
     * 根据附件ID下载文件
     *
     * @param BASE_URL     base / 特别注意 如果没有/会报错
     * @param fileId
     * @param fileName
     * @param progressBar
     */
    public void getRequest(String BASE_URL, String fileId, String fileName, ProgressBar progressBar) {
        // Each call builds its own single-thread executor and Retrofit client, so callbacks arrive
        // on that worker thread rather than the main thread; the disk write runs there, and every
        // view change is posted with runOnUiThread.
        try {
            ThreadFactory threadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("thread-call-runner-%d")
                    .build();
            // One core thread, one maximum and an unbounded queue: callbacks run one at a time in
            // arrival order.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                    .callbackExecutor(threadPoolExecutor).build();

            MyService service = retrofit.create(MyService.class);
            // fileId selects the zip on the server; fileName only names the file written to disk.
            Call<ResponseBody> call = service.downloadTaskFileZip(token, fileId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // isSuccessful is true only for HTTP 2xx codes; anything else takes the error
                    // branch.
                    if (response.isSuccessful()) {
                        //调用写入到SD卡的方法 记住一定是另起一个线程更新UI
                        boolean fileSuccess = FileHelper.writeResponseBodyToDisk(PlaceFileActivity.this, response.body(), fileName, progressBar);
                        // The toast shows when the write returns true; a non-successful HTTP
                        // response hides the bar and shows an error.
                        if (fileSuccess) {
                            PlaceFileActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    showToast2("下载成功");
                                }
                            });
                        }
                    } else {
                        PlaceFileActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                showToast2("下载出错");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, final Throwable t) {
                    // Network or conversion failures log the throwable, hide the bar and show an
                    // error.
                    PlaceFileActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(tag + "t" + String.valueOf(t));
                            progressBar.setVisibility(View.GONE);
                            showToast2("下载出错");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Exceptions while building the client or enqueueing, such as Retrofit rejecting a
            // base URL without the trailing slash, are only logged, and the progress bar is left
            // as it is.
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }

    }


}
