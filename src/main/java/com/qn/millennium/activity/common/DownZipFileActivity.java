/*
 * Shows one archive file from the intent extras, downloads it and opens it once it is stored.
 * initView turns the extras into a request bean and derives the file name and local path. A click
 * in state 0 first checks storage permission, then either asks the server for file authority
 * (request 490) or starts down() directly; request 490 calls down() from doNetSuccess when it
 * succeeds. down() keeps the returned call, and the listener callbacks move downState from 0 to 1
 * to 2, or back to 0 on failure. Pressing back during a download asks for confirmation, then
 * cancels the call and deletes the partial file.
 */
package com.qn.millennium.activity.common;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.FileUtils;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import java.io.File;

import retrofit2.Call;

public class DownZipFileActivity extends BaseSimpleActivity {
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
    /**
     * Handle of the running download, set by down() and set back to null on failure or cancel;
     * while it is non-null, doNetSuccess will not start a second download.
     */
    private Call call;
    private CommonRequestBean commonRequestBean;
    /**
     * 0:待下载  1:下载中  2:已下载
     */
    private int downState = 0;
    private Bundle mBundle;

    @Override
    public void initView() {
        super.initView();
        try {
            initTitle("下载");
            mBundle = getIntent().getExtras();
            // 设置参数 commonRequestBean
            if (mBundle != null) {
                // If parsing gives no bean, the next line throws and the catch below swallows it,
                // so the rest of initView, including the permission check, is skipped.
                commonRequestBean = JSON.parseObject(mBundle.getString("commonRequestBean"), CommonRequestBean.class);
                commonRequestBean.fileName = CommonUtils.getZipName(commonRequestBean);
                // The path is built under "/File/" on external storage, e.g. fileName "x.zip"
                // gives the storage root followed by "/File/x.zip"; downloads, opening and
                // deletion all use this path.
                commonRequestBean.filePath = Environment.getExternalStorageDirectory() + "/File/" + commonRequestBean.fileName;
                tvMaterialName.setText(commonRequestBean.fileName);
                // 设置图标
                Glide.with(this).load(FileUtil.getFileTypeImageId3(this, commonRequestBean.fileName)).into(imgMaterial);
            }

            // 判断权限
            CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限!", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downzipfile;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int netWorkPosition) {
        // 490 is the file authority check; it sends the activity token together with the bean's
        // own token, file ids and task id.
        if (netWorkPosition == 490) {
            return apiService.fileAuthorityDecision(token, commonRequestBean.fileIds, commonRequestBean.taskId, commonRequestBean.token);
        }
        return super.getApiServiceMethod(apiService, netWorkPosition);
    }

    @Override
    public void doNetSuccess(String jsonData, int NetWorkPosition, CommonBean rb) {
        super.doNetSuccess(jsonData, NetWorkPosition, rb);
        // A success for the authority check starts the download only if none is running, so a
        // repeated reply does not start it twice.
        if (NetWorkPosition == 490 && call == null) {
            down();
        }
    }

    @OnClick({R.id.rlDown, R.id.tvDown})
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.rlDown:
                case R.id.tvDown:
                    // State 0 downloads and state 2 opens the stored file; clicks in state 1 do
                    // nothing, so a running download is never restarted.
                    if (downState == 0) {
                        // 判断权限
                        CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
                            @Override
                            public void onRequestSuccess() {
                                try {
                                    // Only fileSort "1" waits for the server check, and in that
                                    // case the download starts from doNetSuccess.
                                    if ("1".equals(commonRequestBean.fileSort)) {
                                        // 先校验文件权限, 成功后再下载
                                        getRequestLibrarySingle(490);
                                    } else {
                                        down();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (downState == 2) {
                        FileHelper.openFile(commonRequestBean.filePath, mActivity);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void down() {
        // Every progress view is reset because a retry after onFail finds the bar and texts still
        // in their failed state.
        rlDown.setVisibility(View.GONE);
        ll_downfile_size.setVisibility(View.VISIBLE);
        pb_progress_bar.setProgress(0);
        pb_progress_bar.setSecondaryProgress(0);
        tv_downfile_downsize.setText("");
        tv_downfile_totalsize.setText("");
        tv_downfile_progress.setText("0%");
        tv_downfile_progress.setVisibility(View.VISIBLE);
        iv_downfile_state.setVisibility(View.GONE);
        tv_downfile_state.setText("开始下载,请等待...");
        // The call is stored so that cancleDown can stop it and doNetSuccess can see that a
        // download is already running.
        call = DownloadUtil.downloadZipFile(commonRequestBean, new DownloadFileListener() {
            @Override
            public void onFinish(String filePath) {
                // Setting state 2 and the label to "打开" sends later clicks to the open branch; the
                // file is also opened at once from the path the listener reports.
                downState = 2;
                rlDown.setVisibility(View.VISIBLE);
                tvDown.setText("打开");

                pb_progress_bar.setProgress(100);
                pb_progress_bar.setSecondaryProgress(0);
                tv_downfile_progress.setVisibility(View.GONE);
                iv_downfile_state.setVisibility(View.VISIBLE);
                tv_downfile_state.setText("下载完成!");
                FileHelper.openFile(filePath, DownZipFileActivity.this);
            }

            @Override
            public void onProgress(int progress, String curPercent, long totalByte, long curByte) {
                loge(curPercent + " " + progress + " " + totalByte + " " + curByte);

                downState = 1;

                // A total below 1 means the size is unknown, so the bar and size texts are hidden
                // and only the byte count is shown, e.g. curByte 2048 shows "已下载: " followed by
                // fileSize(2048).
                if (totalByte < 1) {
                    setGone(pb_progress_bar, tv_downfile_totalsize, tv_downfile_downsize, tv_downfile_progress);
                    tv_downfile_state.setText("已下载: " + FileUtils.fileSize(curByte));
                } else {
                    setVisible(pb_progress_bar, tv_downfile_totalsize, tv_downfile_downsize, tv_downfile_progress);

                    tv_downfile_totalsize.setText("总大小: " + FileUtils.fileSize(totalByte) + "  ");
                    tv_downfile_downsize.setText("  已下载: " + FileUtils.fileSize(curByte));
                    // Running progress goes to the secondary bar; the primary bar is set to 100
                    // only in onFinish.
                    pb_progress_bar.setSecondaryProgress(progress);
                    tv_downfile_progress.setText(curPercent + "%");
                }
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onStart() {
                downState = 1;
                tv_downfile_state.setText("下载中...");
            }

            @Override
            public void onFail(String filePath) {
                // The views are updated on the UI thread, and the state and call are reset so that
                // the next click can start a new download.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downState = 0;
                        call = null;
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
        // On coming back to this screen after a finished download, for example from the app that
        // opened the file, the activity closes.
        if (downState == 2) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Only a download in progress asks for confirmation; confirming cancels it and closes
            // the screen, and other states use the default back behaviour.
            if (downState == 1) {
                BasisDialogUtils.build(this, "提醒", "文件正在下载, 退出后将停止下载, 是否继续退出?", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        cancleDown();
                        DownZipFileActivity.this.finish();
                    }
                }).show();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancleDown() {
        try {
            // The partial file is deleted only when a live call is actually cancelled here, and
            // clearing call makes a second call of this method do nothing.
            if (call != null && !call.isCanceled()) {
                call.cancel();
                call = null;
                // 删除下载的文件
                new File(commonRequestBean.filePath).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
