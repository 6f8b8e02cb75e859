/*
 * Shows the task sheets of one task. initValues reads the token and taskId, initData sends request
 * 184, and the success handler parses the list into a new AllTaskOrderAdapter on the RecyclerView.
 * Tapping a row passes that sheet's file path and name to CommonUtils.openDownFileActivity. down
 * saves a file into the File folder of external storage, shows the progress bar while data arrives
 * and opens the file with FileHelper when it finishes.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.AllTaskOrderAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.task.AllTaskBean;
import com.qn.millennium.bean.task.AllTaskOrderBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.DownloadListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AllTaskOrderActivity extends BaseActivity {

    private String tag = "AllTaskOrderActivity";
    private long taskId;
    private AllTaskOrderAdapter allTaskOrderAdapter;
    private List<AllTaskOrderBean> allTaskOrderBean = new ArrayList<>();
    private String token;
    private Bundle mBundle;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listTaskOrder)
    RecyclerView listTaskOrder;
    @BindView(R.id.pb_progress_bar)
    ProgressBar pbProgressBar;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;


    private String nullValue = "null";
    /**
     * Request code shared by getApiServiceMethod and both network callbacks to recognise the
     * task-sheet request.
     */
    private int joggle1 = 184;
    /**
     * Upper bound for progress values that are written to the bar; larger values are only logged.
     */
    private int judge = 100;
    /**
     * Text searched for in the failure description to decide whether to show the network toast.
     */
    private String noNetwork = "No address associated with hostname";


    @Override
    protected int getLayoutId() {
        //透明状态栏
        setTranslucentStatus(R.color.white);
        // The light-status-bar flag exists only from API 23; it gives dark status icons over the
        // white status bar set just above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_all_task_order;
    }

    @Override
    protected void initValues() {
        //获得token
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //获得taskId
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Defaults to 0 when the extra is absent, and that 0 is then sent as the task id.
            taskId = mBundle.getLong("taskId", 0);
        }
        tvTitle.setText("任务单列表");
        rlAddFile.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        /*
        请求网络-获取该任务下面的任务单列表
         */
        getRequest(joggle1, Api.URL_BASE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is attached later in the success handler, so only the layout manager is set
        // here.
        listTaskOrder.setLayoutManager(layoutManager);
    }


    @OnClick({R.id.rlback})
    public void onClick(View view) {
        if (view.getId() == R.id.rlback) {
            this.finish();
        }
    }

    public void down(String fileUrl, String fileName) {
        String localPath = Environment.getExternalStorageDirectory() + "/File/" + fileName;
        DownloadUtil.download(mActivity, fileUrl, localPath, new DownloadListener() {
            @Override
            public void onStart() {
                Logger.i(tag + "下载开始");
            }

            @Override
            public void onProgress(int currentLength) {
                // Visibility changes are posted to the UI thread because the listener may be
                // called from the download thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.VISIBLE);
                    }
                });
                Logger.i(tag + "progress-->" + currentLength);
                Logger.i(tag + "下载进度");
                // Each accepted value pauses the calling thread for 50 ms before the bar is
                // updated.
                if (currentLength <= judge) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pbProgressBar.setProgress(currentLength);
                }
            }

            @Override
            public void onFinish(final String filePath) {
                Logger.i(tag + "下载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the bar and opens the saved file by its path on the UI thread.
                        pbProgressBar.setVisibility(View.GONE);
                        FileHelper.openFile(filePath, AllTaskOrderActivity.this);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                Logger.i(tag + "下载失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.GONE);
                        showToast2("下载失败");
                    }
                });
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int RequestCode) {
        //根据任务ID获取任务单列表
        if (RequestCode == joggle1) {
            return apiService.getTaskSheetList(token, taskId);
        }
        return super.getApiServiceMethod(apiService, RequestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int RequestCode) {
        super.putNetSuccessMethod(call, response, RequestCode);
        //请求结束的回调
        if (RequestCode == joggle1) {
            //解析相应json获取code----
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json184==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            AllTaskBean allTaskBeans = JSON.parseObject(json, AllTaskBean.class);
            String msg = allTaskBeans.getMsg();
            int result = allTaskBeans.getResult();
            // Results 0 and 2 show the server message, 1 replaces the list and creates a new
            // adapter, and any other value is ignored.
            switch (result) {
                case 0:
                    showToast2(msg);
                    break;
                //有数据
                case 1:
                    allTaskOrderBean = allTaskBeans.getData();
                    allTaskOrderAdapter = new AllTaskOrderAdapter(allTaskOrderBean);
                    listTaskOrder.setAdapter(allTaskOrderAdapter);
                    //点击事件
                    allTaskOrderAdapter.setOnItemClickListener(new AllTaskOrderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads the field at click time, which holds the list assigned just
                            // above.
                            String filePathUrl = allTaskOrderBean.get(position).getFilePath();
                            String fileName = allTaskOrderBean.get(position).getFileName();
                            CommonUtils.openDownFileActivity(mActivity, filePathUrl, fileName);
                        }
                    });
                    break;
                case 2:
                    showToast2(msg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int RequestCode) {
        super.putNetFailureMethod(call, t, RequestCode);
        if (RequestCode == joggle1) {
            // Concatenating with "" gives the throwable's toString, which includes its message;
            // only host-lookup failures produce the toast, and other failures are just logged here
            // after the base handling.
            String noNetWork = "" + t;
            Logger.i(tag + "184" + noNetWork);
            if (noNetWork.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

}
