/*
 * Shows one task attachment, picks a preview image from its file extension, and downloads the file
 * on request. initValues reads the token from preferences and the file identification and name
 * from the intent extras. It then sets the name label and loads either a server thumbnail for
 * image extensions or a bundled icon for other types. Clicking the download row or text shows the
 * progress bar and calls getRequest, which builds a Retrofit client whose callbacks run on a
 * one-thread executor. A successful body is written through FileHelper, failures hide the bar and
 * show a toast, and UI changes from callbacks go through runOnUiThread.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

public class TaskDownFileActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.imgMaterial)
    ImageView imgMaterial;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.rlDown)
    RelativeLayout rlDown;
    @BindView(R.id.tvDown)
    TextView tvDown;
    @BindView(R.id.pb_progress_bar)
    ProgressBar pbProgressBar;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    /**
     * Read once in initValues and sent with each download request.
     */
    private String token;
    /**
     * File key from the intent extras, used both for the image preview URL and for the download
     * call.
     */
    private String identification;
    private Bundle mBundle;
    private String taskFileName;
    private String tag = "TaskDownFileActivity";
    /**
     * Lower-case extensions compared with the text after the file name's last dot to choose a
     * preview.
     */
    private String mp4 = "mp4";
    private String avi = "avi";
    private String wmv = "wmv";

    private String jpg = "jpg";
    private String gif = "gif";
    private String png = "png";
    private String jpeg = "jpeg";
    private String bmp = "bmp";
    private String pic = "pic";
    private String txt = "txt";
    private String pdf = "pdf";
    private String doc = "doc";
    private String docx = "docx";
    private String xls = "xls";
    private String xlsx = "xlsx";
    private String ppt = "ppt";
    private String pptx = "pptx";

    @Override
    protected int getLayoutId() {
        // 改变状态栏的背景色、字体颜色
        setTranslucentStatus(R.color.white);
        // 布局延伸到状态栏下，状态栏使用深色图标
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Lays content out under the status bar and asks for dark status-bar icons, which
            // suits the white status bar set above; the light-status-bar flag needs Android M or
            // later.
            int systemChrome = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(systemChrome);
        }
        return R.layout.activity_down_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        // With no extras, the name label and preview keep their layout defaults and identification
        // stays null.
        if (mBundle != null){
            identification = mBundle.getString("identification");
            taskFileName = mBundle.getString("taskFileName");
            tvMaterialName.setText(taskFileName);
            // Takes the text after the last dot and lower-cases it: for "Report.PDF" lastIndexOf
            // gives 6, substring starts at 7, giving "pdf". A name with no dot gives -1, so the
            // whole name is compared and usually falls to the generic icon.
            String s = taskFileName.substring(taskFileName.lastIndexOf(".") + 1, taskFileName.length()).toLowerCase();
            if (s.equals(mp4) || s.equals(avi) || s.equals(wmv)){
                Glide.with(this)
                        .load(R.mipmap.attach_vedio)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(jpg) || s.equals(gif) || s.equals(png) || s.equals(jpeg) || s.equals(bmp) || s.equals(pic)){
                // Image files are previewed from the server by identification rather than by name;
                // the question icon shows while loading and if the load fails.
                String taskFileDir = Api.URL_BASE + "/uploadnet/task/";
                String imgFileUrl = taskFileDir + identification;
                Glide.with(this)
                        .load(imgFileUrl)
                        .placeholder(R.mipmap.attach_question)
                        .error(R.mipmap.attach_question)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(txt)){
                Glide.with(this)
                        .load(R.mipmap.attach_txt)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(pdf)){
                Glide.with(this)
                        .load(R.mipmap.attach_pdf)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(doc) || s.equals(docx)){
                Glide.with(this)
                        .load(R.mipmap.attach_docx)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(xls) || s.equals(xlsx)){
                Glide.with(this)
                        .load(R.mipmap.attach_xlxs)
                        .dontAnimate()
                        .into(imgMaterial);
            }else if (s.equals(ppt)  || s.equals(pptx)){
                Glide.with(this)
                        .load(R.mipmap.attach_pptx)
                        .dontAnimate()
                        .into(imgMaterial);
            }else {
                // Any unlisted extension, including an empty one from a trailing dot, gets the
                // generic icon.
                Glide.with(this)
                        .load(R.mipmap.pwother)
                        .dontAnimate()
                        .into(imgMaterial);
            }
        }
    }

    @OnClick({R.id.rlback, R.id.rlDown, R.id.tvDown, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlDown:
            case R.id.tvDown:
                // The bar is shown before the request; callbacks hide it only on failure paths,
                // and after a successful write it is left as FileHelper leaves it.
                pbProgressBar.setVisibility(View.VISIBLE);
                getRequest(Api.URL_BASE, identification,taskFileName,pbProgressBar);
                break;
            // Reached only for a view id outside the four bound to this method.
            default:
                pbProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 通过identification下载任务文件
     * @param uri 接口基础地址
     * @param identification 文件标识
     * @param taskFileName 保存的文件名
     * @param progressBar 下载进度条
     */
    public void getRequest(String uri, String identification, String taskFileName, ProgressBar progressBar) {
        // An exception while building the client or enqueuing is logged and swallowed, and the
        // progress bar stays visible in that case.
        try {
            // 回调在单线程池中执行，不在主线程
            //Add a ThreadFactory
            ThreadFactory factory = new ThreadFactoryBuilder()
                    .setNameFormat("thread-call-runner-%d")
                    .build();

            // One core and one maximum thread with an unbounded queue, so callbacks run in turn on
            // a single worker. Each call to getRequest makes its own executor, which the callback
            // shuts down.
            ThreadPoolExecutor executor = new
                    ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), factory);

            // No converter factory is added, so the call relies on Retrofit's built-in handling of
            // ResponseBody.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(uri)
                    .callbackExecutor(executor).build();

            MyService service = retrofit.create(MyService.class);
            // Token and identification are passed to MyService.taskDownFile, which defines the
            // request path and parameter mapping.
            Call<ResponseBody> call = service.taskDownFile(token, identification);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Shutdown lets the worker thread end once this callback returns; it does not
                    // interrupt the callback itself.
                    executor.shutdown();
                    // Only a successful response is written; a non-success response hides the bar
                    // and shows an error.
                    if (response.isSuccessful()) {
                        // The body is written on the executor thread, not the main thread. A false
                        // result only hides the bar, with no toast.
                        boolean writtenToDisk = FileHelper.writeResponseBodyToDisk(TaskDownFileActivity.this,response.body(), taskFileName,progressBar);
                        if (!writtenToDisk){
                            TaskDownFileActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        TaskDownFileActivity.this.runOnUiThread(new Runnable() {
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
                    // Both outcomes shut the executor down, so no thread is left behind for this
                    // request.
                    executor.shutdown();
                    TaskDownFileActivity.this.runOnUiThread(new Runnable() {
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
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i(tag + "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i(tag + "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i(tag + "onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.i(tag + "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i(tag + "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped closes it instead of showing it again.
        finish();
        Logger.i(tag + "onRestart");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the back key; returning super's result keeps the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.i(tag + "keyCode-->" + keyCode);
        }
        return super.onKeyDown(keyCode, event);

    }

}
