/*
 * Screen titled "文件预览" that downloads a file on request and has back buttons that finish it.
 * initValues reads the saved token, sets the title and hides the add-file area. getRequest
 * downloads the given url through a Retrofit instance built for bloakUrl. On success it hands the
 * body, title and progress bar to FileHelper; on failure it hides the bar and shows "下载出错".
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileHelper;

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
 * 文件预览
 */
public class TaskOrderFileActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;

    private String token;
    private String tag = "TaskOrderFileActivity";

    /**
     * Besides giving the layout, this sets a white translucent status bar. On API 23 and above it
     * also asks for dark status-bar icons and a layout under the bar.
     */
    @Override
    protected int getLayoutId() {
        //设置沉浸式
        setTranslucentStatus(R.color.white);
        //字体变色
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_task_order_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {
        // getRequest sends this token, so the base class must run initValues before any download
        // starts.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("文件预览");
        rlAddFile.setVisibility(View.GONE);

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
        }
    }

    /**
     * Each call builds a new one-thread pool and a new Retrofit instance. bloakUrl must be a valid
     * base URL, and Retrofit requires one that ends in "/".
     */
    public void getRequest(String bloakUrl,String url, final String title, final ProgressBar loading) {
        try {
            // 发送请求
            ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("thread-call-runner-%d").build();
            // Retrofit delivers callbacks on this pool thread rather than the main thread, so all
            // view changes below go through runOnUiThread.
            final ThreadPoolExecutor service = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), namedThreadFactory);// 创建一个回调的线程池

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(bloakUrl)
                .callbackExecutor(service)
                .build();
            MyService request = retrofit.create(MyService.class);

            Call<ResponseBody> call = request.taskDownFile(token, url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The pool is shut down on both the success and failure paths, letting its
                    // single thread end once the one callback is done.
                    service.shutdown();
                    // A response without a success status hides the progress bar and shows an
                    // error.
                    if (response.isSuccessful()) {
                        // The body is written to disk on the pool thread. When writing fails, only
                        // the progress bar is hidden here.
                        boolean writtenToDisk = FileHelper.writeResponseBodyToDisk(TaskOrderFileActivity.this, response.body(), title, loading);
                        if (!writtenToDisk) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loading.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.GONE);
                                showToast2("下载出错");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, final Throwable t) {
                    service.shutdown();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(tag + "t" + t + "");
                            loading.setVisibility(View.GONE);
                            showToast2("下载出错");
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }
}
