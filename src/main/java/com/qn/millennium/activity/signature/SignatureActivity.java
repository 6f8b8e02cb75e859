/*
 * Shows the attachments of one task and lets the user check files, then apply for a seal on them,
 * start signing, or batch-download them. Requests are started with getRequest and an id;
 * getApiServiceMethod builds the call for each id, and putNetSuccessMethod passes every reply to
 * three handlers that act only on their own id. Checked files are kept in beanList, which every
 * action reads. The seal and download actions first copy its ids into longList, and the seal
 * request also reads fileSort, so both must be set before that request is issued. Signing first
 * fetches the user's seals, then opens a personal or enterprise signing screen for exactly one
 * selected file.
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
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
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

public class SignatureActivity extends BaseActivity {
    @BindView(R.id.slSignature)
    View slSignature;//个人签名
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rvSignature)
    RecyclerView rvSignature;
    @BindView(R.id.rlCancel)
    RelativeLayout rlCancel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDownAttach)
    TextView tvDownAttach;
    @BindView(R.id.slDraw)
    View slDraw;
    @BindView(R.id.slRegion)
    View slRegion;
    @BindView(R.id.tvApplicationFiling)
    TextView tvApplicationFiling;
    @BindView(R.id.tvUploadCloud)
    TextView tvUploadCloud;

    /**
     * Maps each list position to its checked flag; it is rebuilt whenever select-all toggles and
     * is handed to the new adapter.
     */
    private Map<Integer, Boolean> checkStatus;//选中状态集合
    private String token;
    private Bundle bundle;
    /**
     * Read from preferences: 1 (judge1) routes signing to the personal screen and 2 (judge2) to
     * the enterprise screen, while other values reach neither.
     */
    private int userType;
    /**
     * Taken from the launching Bundle and left at 0 when there are no extras; it is sent with the
     * file query and forwarded to the signing screen.
     */
    private long taskId;
    /**
     * Flipped on each select-all tap; it decides whether the next tap checks or clears every item,
     * and it sets the button text.
     */
    private boolean isSelectAll;

    private AttachmentAdapter attachmentAdapter;
    /**
     * Ids of the checked files, rebuilt from beanList right before each seal request or batch
     * download; getApiServiceMethod reads it for request 211.
     */
    private List<Long> longList = new ArrayList<>();
    /**
     * Keeps the order of the clicks, and unchecking an item removes one matching entry.
     */
    private List<AttachmentBean> beanList = new ArrayList<>();//保存选中的项目
    /**
     * Full list from the last successful 210 reply; its positions match the adapter positions
     * given to the click callbacks.
     */
    private List<AttachmentBean> attachmentBeanList = new ArrayList<>();
    private String tag = "PreliminaryExaminationActivity";
    private int judge1 = 1;//个人
    private int judge2 = 2;//企业
    /**
     * Request ids passed to getRequest and matched in getApiServiceMethod and in the success and
     * failure handlers: 205 loads all seals, 210 loads the task files, and 211 applies for a seal.
     */
    private int judge205 = 205;
    private int judge210 = 210;
    private int judge211 = 211;
    /**
     * fastjson writes a null body as this text, so the handlers treat it as an empty reply.
     */
    private String nullValue = "null";
    /**
     * Sent as the type filter with the 210 file query.
     */
    private int sealType = 2;//文件类型
    /**
     * Must be set before getRequest(judge211), because getApiServiceMethod reads it while building
     * the call.
     */
    private int fileSort;//申请印章类型 3=文件骑缝；4=文件落款加骑缝章
    /**
     * Appended to on each successful 205 reply and never cleared, so repeated taps add the same
     * names again.
     */
    private List<String> sealNames = new ArrayList<>();//印章名称

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_signature;
    }

    @Override
    protected void initValues() {
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);

        rlback.setVisibility(View.GONE);
        rlCancel.setVisibility(View.VISIBLE);
        tvTitle.setText("签章附件");
        LinearLayoutManager manager = new LinearLayoutManager(this);//定义一个线性布局管理器
        rvSignature.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // taskId must be known before the 210 request below, since the file query sends it.
        bundle = getIntent().getExtras();
        if (null != bundle) {
            taskId = bundle.getLong("taskId");
        }

        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("全选");
        // Loads the attachment list; the reply is handled in handleFileListResponse.
        getRequest(judge210, Api.URL_BASE);
    }

    @OnClick({R.id.slSignature, R.id.tvSignature, R.id.rlCancel, R.id.tvDownAttach, R.id.tvUploadCloud, R.id.slDraw, R.id.tvApplicationFiling,
            R.id.slRegion, R.id.tvAdd, R.id.rlAddRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
            case R.id.rlAddRight://全选
                selectAll();
                break;
            case R.id.tvApplicationFiling:
            case R.id.slDraw://申请骑缝
                // Ids are rebuilt from the current selection each time, so an earlier request
                // leaves no stale ids behind.
                longList.clear();
                for (int index = 0; index < beanList.size(); index++) {
                    long taskFile = beanList.get(index).getId();
                    longList.add(taskFile);
                }
                fileSort = 3;
                // With nothing selected, getApiServiceMethod shows a prompt instead of building
                // the seal call.
                getRequest(judge211, Api.URL_BASE);
                break;
            case R.id.slRegion://申请落款骑缝章
                longList.clear();
                for (int index = 0; index < beanList.size(); index++) {
                    long taskFile = beanList.get(index).getId();
                    longList.add(taskFile);
                }
                fileSort = 4;
                getRequest(judge211, Api.URL_BASE);
                break;
            case R.id.slSignature://个人签名
            case R.id.tvSignature://个人签名
                // The selection is checked only after the seal list comes back, in
                // handleAllSealsResponse.
                getRequest(judge205, Api.URL_BASE);
                break;
            case R.id.tvDownAttach://下载多个附件
                longList.clear();
                DownBatchFileBean downFileListBean = new DownBatchFileBean();
                DownFileInfoBean downFileInfoBean;
                AttachmentBean fileBean;
                // Each selected file becomes one download entry whose path is "uploadnet/task/"
                // plus its identification; for example, two checked files give two entries in the
                // same order as beanList.
                for (int p = 0; p < beanList.size(); p++) {
                    fileBean = beanList.get(p);
                    long taskFile = fileBean.getId();
                    longList.add(taskFile);

                    downFileInfoBean = new DownFileInfoBean();
                    downFileInfoBean.fileDownloadUrl = "uploadnet/task/" + fileBean.getIdentification();
                    downFileInfoBean.fileName = fileBean.getFileName();
                    downFileInfoBean.fileSizeStr = fileBean.getFileSize();
                    downFileListBean.downFileInfoBeanList.add(downFileInfoBean);
                }
                String time = TimeUtils.getNowDate();
                String idsStr = StringUtils.ListToString(longList);
                Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
                // The whole list is passed as one JSON string under FILE_LIST.
                intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downFileListBean));
                startActivity(intent);
                break;
            case R.id.rlCancel:
                finish();
                break;
        }
    }

    /*全选*/
    private void selectAll() {
        // Both branches build a new map and a new adapter instead of updating the old ones, so the
        // click listener below must be set again on the new adapter.
        if (isSelectAll) {//true取消选择
            // 6 is only the initial capacity; the map grows to hold every position.
            checkStatus = new HashMap<>(6);
            for (int p = 0; p < attachmentBeanList.size(); p++) {
                checkStatus.put(p, false);
            }
            // Drops every listed file from the selection, so after clearing, beanList holds none
            // of the current list's files.
            beanList.removeAll(attachmentBeanList);
            attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
            rvSignature.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            tvAdd.setText("全选");
            isSelectAll = false;
        } else {//false 选择
            checkStatus = new HashMap<>(6);
            for (int p = 0; p < attachmentBeanList.size(); p++) {
                checkStatus.put(p, true);
            }
            // Items already checked one by one are removed first, so beanList holds each item only
            // once and the id list sent to the server has no repeats.
            beanList.removeAll(attachmentBeanList);
            beanList.addAll(attachmentBeanList);
            attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList, checkStatus);
            rvSignature.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            tvAdd.setText("取消全选");
            isSelectAll = true;
        }
        // Same toggle as in handleFileListResponse: it flips the position's flag in the adapter's
        // map and adds the file to beanList or removes it.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> map, int p) {
                // Unboxing needs an entry for the clicked position; both maps built in selectAll
                // fill every index from 0 to the list size minus one.
                boolean isCheck = map.get(p);
                AttachmentBean bean = attachmentBeanList.get(p);
                if (!isCheck) {//默认false 未选择状态
                    map.put(p, true);//点击后就是true 为选择状态
                    beanList.add(bean);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    Logger.i(tag + "未选择");
                    map.put(p, false);//点击后就是false 为未选择
                    // remove(Object) drops only the first equal element.
                    beanList.remove(bean);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 下载批量文件
     *
     * @param ids：选中的 TaskFile 类中的 Id放入 ids
     */
    public void getRequest(String url, String ids, String fileName, ProgressBar progressBar) {
        try {
            // A single-thread executor is made on each call and set as Retrofit's callback
            // executor, so onResponse and onFailure run on that thread rather than the main
            // thread, and UI updates go through runOnUiThread.
            ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("thread-call-runner-%d").build();
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), threadFactory);

            // No converter factory is added; a ResponseBody return type needs none.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(executor)
                    .build();

            MyService service = retrofit.create(MyService.class);
            Call<ResponseBody> call = service.downloadTaskFileZip(token, ids);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    boolean writtenToDisk;
                    if (response.isSuccessful()) {
                        // The body is written on the callback thread, which keeps file I/O off the
                        // main thread; FileHelper receives the progress bar as well.
                        writtenToDisk = FileHelper.writeResponseBodyToDisk(SignatureActivity.this, response.body(), fileName, progressBar);
                        // The success toast is shown only when the write returns true; a false
                        // result shows nothing here.
                        if (writtenToDisk) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    showToast2("下载成功");
                                }
                            });
                        }
                    } else {
                        // A non-2xx status hides the progress bar and shows the download-error
                        // toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                showToast2("下载出错");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure ends the same way as an error status: the progress bar is
                    // hidden and the error toast shown, with the throwable logged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(tag + "t" + t);
                            progressBar.setVisibility(View.GONE);
                            showToast2("下载出错");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // An exception while setting up Retrofit is only logged; no callback runs then, so the
            // progress bar stays as it was.
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int id) {
        if (id == judge210) {
            return myService.selectFileByType(token, taskId, sealType);
        } else if (id == judge211) {
            // An empty selection shows a prompt and falls through to the base method instead of
            // building a call.
            if (longList.size() > 0) {
                String fileIdStr = StringUtils.ListToString(longList);
                return myService.applySealFile(token, fileIdStr, fileSort);
            } else {
                showToast("请先选择文件，再进行操作");
            }
        } else if (id == judge205) {
            return myService.selectAllSeal(token);
        }
        return super.getApiServiceMethod(myService, id);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int id) {
        super.putNetSuccessMethod(call, response, id);
        // Every reply goes to all three handlers; each returns unless the id is its own, so their
        // order does not matter.
        handleFileListResponse(response, id);
        handleApplySealResponse(response, id);
        handleAllSealsResponse(response, id);
    }

    /**
     * 处理 任务文件 返回的数据
     */
    private void handleFileListResponse(Response<Object> response, int id) {
        if (id == judge210) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + json);
            // Empty text or the literal "null" from a null body ends handling with no toast.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            TaskAttachmentBean taskAttachmentBean = JSON.parseObject(json, TaskAttachmentBean.class);
            String msg = taskAttachmentBean.getMsg();
            int fileResult = taskAttachmentBean.getResult();
            // Only -1 and 1 are handled; any other result code is ignored.
            switch (fileResult) {
                case -1:
                    showToast(msg);
                    break;
                case 1:
                    // Replaces the list and builds an adapter without a check map; beanList and
                    // isSelectAll keep their earlier values.
                    attachmentBeanList = taskAttachmentBean.getData();
                    attachmentAdapter = new AttachmentAdapter(this, attachmentBeanList);
                    rvSignature.setAdapter(attachmentAdapter);
                    attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Map<Integer, Boolean> map, int p) {
                            boolean isCheck = map.get(p);
                            AttachmentBean bean = attachmentBeanList.get(p);
                            if (!isCheck) {//默认false 未选择状态
                                map.put(p, true);//点击后就是true 为选择状态
                                beanList.add(bean);
                                attachmentAdapter.notifyDataSetChanged();
                            } else {
                                Logger.i(tag + "未选择");
                                map.put(p, false);//点击后就是false 为未选择
                                beanList.remove(bean);
                                attachmentAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 处理 申请案件印章 返回的数据
     */
    private void handleApplySealResponse(Response<Object> response, int id) {
        if (id == judge211) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json211==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            ModifyNickBean anewBean = JSON.parseObject(json, ModifyNickBean.class);
            int result = anewBean.getResult();
            String msg = anewBean.getMsg();
            // Codes 0 to 3 all show the server's message; other codes show nothing.
            switch (result) {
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

    /**
     * 处理 请求失败
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int id) {
        super.putNetFailureMethod(call, t, id);
        // Failures are only logged per request id; anything shown to the user comes from the base
        // method.
        if (id == judge210) {
            String tSignature = t + "";
            Logger.i(tag + "210==>" + tSignature);
        }
        if (id == judge211) {
            String tSignature = t + "";
            Logger.i(tag + "211==>" + tSignature);
        }
        if (id == judge205) {
            String tSignature = t + "";
            Logger.i(tag + "205==>" + tSignature);
        }
    }

    /**
     * 处理 所有印章 返回的数据
     */
    private void handleAllSealsResponse(Response<Object> response, int id) {
        if (id == judge205) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json205==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            AllSealsBean allSealsBean = JSON.parseObject(json, AllSealsBean.class);
            int result = allSealsBean.getResult();
            switch (result) {
                // 0 means no seal is set up. The hint depends on the account type, and other user
                // types get no hint.
                case 0:
                    if (userType == judge1) {
                        showToast("未设置签章，请到个人中心进行签名");
                    } else if (userType == judge2) {
                        showToast("未设置签章，请到企业中心进行签章设置");
                    }
                    break;
                case 1:
                    List<AllSealsReturnBean> sealsReturnBeans = allSealsBean.getData();
                    // Seal names are collected before the selection check, so they are added even
                    // when no screen opens.
                    for (int i = 0; i < sealsReturnBeans.size(); i++) {
                        String sealName = sealsReturnBeans.get(i).getSealName();
                        sealNames.add(sealName);
                    }
                    // Signing needs exactly one selected file: with zero, two or more checked, a
                    // prompt is shown and no screen opens.
                    if (beanList.size() != 1) {
                        showToast("请重新选择，仅支持单个文件签章");
                    } else {
                        AttachmentBean attachmentBean;
                        attachmentBean = beanList.get(0);
                        String identification = attachmentBean.getIdentification();
                        String fileSigName = attachmentBean.getFileName();
                        long taskFile = attachmentBean.getId();

                        // The same four values are passed to either screen; only the target
                        // differs by userType, and other user types open nothing.
                        if (userType == judge1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identification", identification);
                            bundle.putString("fileSigName", fileSigName);
                            bundle.putLong("taskFileId", taskFile);
                            bundle.putLong("taskId", taskId);
                            openActivity(SignaturePerAttachmentActivity.class, bundle, false);
                        } else if (userType == judge2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identification", identification);
                            bundle.putString("fileSigName", fileSigName);
                            bundle.putLong("taskFileId", taskFile);
                            bundle.putLong("taskId", taskId);
                            openActivity(SignatureEnterAttachmentActivity.class, bundle, false);
                        }
                    }
                    break;
            }
        }
    }
}
