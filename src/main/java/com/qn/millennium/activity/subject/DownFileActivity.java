/*
 * Shows one file the user can download, saves it to a folder on external storage and opens it once
 * it is there. initValues reads the file source and name from the Intent extras and builds the
 * target path. initData checks whether the file already exists locally and, if so, jumps straight
 * to the finished state. Tapping download first asks for storage permission. It may then run a
 * server check (request 490) before calling down(), and it also records the download (request
 * 295). The click handler, back handling, onRestart and the download callbacks all read and write
 * downState.
 */
package com.qn.millennium.activity.subject;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.FileUtils;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

public class DownFileActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.imgMaterial)
    ImageView imgMaterial;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.tv_downfile_progress)
    TextView tv_downfile_progress;
    @BindView(R.id.tv_downfile_totalsize)
    TextView tv_downfile_totalsize;
    @BindView(R.id.tv_downfile_downsize)
    TextView tv_downfile_downsize;
    @BindView(R.id.rlDown)
    RelativeLayout rlDown;
    @BindView(R.id.tvDown)
    TextView tvDown;
    @BindView(R.id.tv_downfile_state)
    TextView tv_downfile_state;
    @BindView(R.id.iv_downfile_state)
    View iv_downfile_state;
    @BindView(R.id.pb_progress_bar)
    ProgressBar pb_progress_bar;
    @BindView(R.id.ll_downfile_size)
    View ll_downfile_size;

    private Bundle mBundle;
    /**
     * Source of the file. It is passed both to the downloader and to the file-type icon lookup,
     * and it is the key for the already-downloaded check.
     */
    private String material;
    private String materialName;
    private String libraryNum;
    /**
     * Save location: the external storage root, then "/File/", then materialName with its
     * surrounding spaces trimmed. For example, " a.pdf " becomes <root>/File/a.pdf.
     */
    private String path;
    // 下载状态(0:默认,为下载，1:下载中，2:下载完)
    private int downState = 0;
    //下载链接
    private Call call;

    /**
     * Prefix for every log line this screen writes.
     */
    private String tag = "DownFileActivity";

    //常用的能够打开的文件
    private String jpg = "jpg";
    private String gif = "gif";
    private String png = "png";
    private String jpeg = "jpeg";
    private String bmp = "bmp";
    private String pic = "pic";


    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this also sets the status bar colour. The extra system UI
        // flag is applied only on API 23 and above.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(0x00002400);//白底黑字
        }
        return R.layout.activity_down_file;
    }

    @Override
    protected void initValues() {
        try {
            mBundle = getIntent().getExtras();
            if (mBundle != null) {
                material = mBundle.getString("material");
                materialName = mBundle.getString("materialName");
                // The name is recomputed from the source and the raw name before it is used for
                // both the title and the save path.
                materialName = CommonUtils.checkDownFileName(material, materialName);
                libraryNum = mBundle.getString("libraryNum");
                //拼装下载文件位置
                path = Environment.getExternalStorageDirectory() + "/File/" + materialName.trim();
                tvMaterialName.setText(materialName);

                Logger.i(tag + "material-->" + material);
                Logger.i(tag + "materialName-->" + materialName);

                // Loads an icon chosen by file type rather than a preview of the file itself.
                Glide.with(this).load(FileUtil.getFileTypeImageId3(this, material)).dontAnimate().into(imgMaterial);
            }
        } catch (Exception e) {
            // Any failure here is only printed, so fields set before the failing step keep their
            // values and later ones stay null.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        //如果本地已下载，展示
        if (!MessageUtils.isEmpty(CommonUtils.isLocalFileExit(this, material))) {
            // A non-empty result from the local-file check puts the screen straight into the
            // finished state: full progress bar, an "打开" label, and the file opened at once.
            downState = 2;
            rlDown.setVisibility(View.VISIBLE);
            ll_downfile_size.setVisibility(View.VISIBLE);
            tv_downfile_downsize.setText("");
            tv_downfile_totalsize.setText("");
            pb_progress_bar.setProgress(100);
            pb_progress_bar.setSecondaryProgress(0);
            iv_downfile_state.setVisibility(View.VISIBLE);
            tv_downfile_progress.setVisibility(View.GONE);
            tv_downfile_state.setText("已经下载完成!");
            tvDown.setText("打开");
            // Opens the file at path, not at the value the local-file check returned.
            FileHelper.openFile(path, this);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        if (requestId == 295) {
            // Request 295 sends the stored token and libraryNum to record the download.
            return myService.addDownload(preferencesUtils.getStringValue(Api.TOKEN), libraryNum);
        } else if (requestId == 490) {
            // Request 490 builds its check from fields of mCommonRequestBean.
            return myService.fileAuthorityDecision(mCommonRequestBean.token, mCommonRequestBean.fileIds, mCommonRequestBean.taskId, mCommonRequestBean.token);
        } else {
            return super.getApiServiceMethod(myService, requestId);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestId) {
        super.putNetSuccessMethod(call, response, requestId);
        try {
            // The body is serialised to JSON and parsed back so that any response shape can be
            // read as a CommonBean.
            CommonBean mCommonBean = JSON.parseObject(JSON.toJSONString(response.body()), CommonBean.class);
            if (requestId == 490) {
                // Only request 490 is handled here. Any code other than 20000 shows the server
                // message, and 20000 starts the download.
                if (mCommonBean.code != 20000) {
                    Toast.makeText(mActivity, "" + mCommonBean.message, Toast.LENGTH_SHORT).show();
                } else {
                    down();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both back views go through onBackPressed, so the in-progress confirmation applies to them
     * too. While downState is 1, download taps do nothing.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlDown, R.id.tvDown})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlback:
                case R.id.imgBtnBack:
                    onBackPressed();
                    break;
                case R.id.rlDown:
                case R.id.tvDown:
                    //下载状态(0:默认,为下载，1:下载中，2:下载完)
                    if (downState == 0) {
                        CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
                            @Override
                            public void onRequestSuccess() {
                                try {
                                    //1.校验
                                    if ("1".equals(mCommonRequestBean.fileSort)) {
                                        // When fileSort is "1", the download waits for request 490
                                        // to succeed in putNetSuccessMethod. Otherwise it starts
                                        // at once.
                                        getRequestLibrary(490);
                                    } else {
                                        down();
                                    }
                                    //2.提交下载记录
                                    if (!TextUtils.isEmpty(libraryNum)) {
                                        // This runs whatever the outcome of the 490 check, as long
                                        // as libraryNum is present.
                                        getRequestLibrary(295);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (downState == 2) {
                        FileHelper.openFile(path, this);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载
     */
    private void down() {
        //下载状态(0:默认,为下载，1:下载中，2:下载完)
        rlDown.setVisibility(View.GONE);
        // With rlDown hidden, the download control cannot be tapped again until onFinish or onFail
        // shows it.
        ll_downfile_size.setVisibility(View.VISIBLE);
        pb_progress_bar.setProgress(0);
        pb_progress_bar.setSecondaryProgress(0);
        tv_downfile_downsize.setText("");
        tv_downfile_totalsize.setText("");
        tv_downfile_progress.setText("0%");
        tv_downfile_progress.setVisibility(View.VISIBLE);
        iv_downfile_state.setVisibility(View.GONE);
        tv_downfile_state.setText("开始下载,请等待...");
        Logger.e(tag + ": " + material + "\r\n" + path);

        //开始下载
        call = DownloadUtil.downloadFile(material, path, new DownloadFileListener() {
            @Override
            public void onStart() {
                // UI changes are posted to the main thread, because the callback can arrive off
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //下载状态(0:默认,为下载，1:下载中，2:下载完)
                        downState = 1;
                        tv_downfile_state.setText("下载中...");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String percentage, long totalSize, long downloadedSize) {
                // Progress is shown on the secondary track, and the percentage string arrives
                // already formatted, so only "%" is added.
                downState = 1;
                tv_downfile_totalsize.setText("总大小: " + FileUtils.fileSize(totalSize) + "  ");
                tv_downfile_downsize.setText("  已下载: " + FileUtils.fileSize(downloadedSize));
                pb_progress_bar.setSecondaryProgress(progress);
                tv_downfile_progress.setText(percentage + "%");
            }

            // The single-argument progress overload is not used by this screen.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //下载状态(0:默认,为下载，1:下载中，2:下载完)
                        downState = 2;
                        // Shows the control again as "打开", so the next tap takes the downState 2
                        // branch in onClick.
                        rlDown.setVisibility(View.VISIBLE);
                        tvDown.setText("打开");
                        pb_progress_bar.setProgress(100);
                        pb_progress_bar.setSecondaryProgress(0);
                        tv_downfile_progress.setVisibility(View.GONE);
                        iv_downfile_state.setVisibility(View.VISIBLE);
                        tv_downfile_state.setText("下载完成!");
                        // Opens the path the downloader reports, which shadows the field of the
                        // same name.
                        FileHelper.openFile(path, DownFileActivity.this);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //下载状态(0:默认,为下载，1:下载中，2:下载完)
                        downState = 0;
                        // Resetting to 0 lets the next tap run the full permission-and-download
                        // flow again.
                        rlDown.setVisibility(View.VISIBLE);
                        tvDown.setText("下载");
                        pb_progress_bar.setProgress(0);
                        pb_progress_bar.setSecondaryProgress(0);
                        tv_downfile_progress.setText("0%");
                        tv_downfile_progress.setVisibility(View.VISIBLE);

                        iv_downfile_state.setVisibility(View.GONE);
                        tv_downfile_state.setText("下载失败!");
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //如果下载完成
        if (downState == 2) {
            // If the screen comes back after the file was fully downloaded, it closes itself
            // instead of showing the finished state again.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (downState == 1) {
                // Leaving during a download requires confirmation, because confirming cancels the
                // transfer.
                BasisDialogUtils.build(this, "提醒", "文件正在下载, 退出后将停止下载, 是否继续退出?", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        cancleDown();
                        finish();
                    }
                }).show();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消下载
     */
    private void cancleDown() {
        try {
            // The null and isCanceled checks make repeat calls do nothing. Clearing call first
            // means a second call skips the delete as well.
            if (call != null && !call.isCanceled()) {
                call.cancel();
                call = null;
                // Removes the partly written file at path.
                new File(path).delete();//删除文件
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
