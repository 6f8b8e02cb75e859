/*
 * Shows one cloud file whose remote source (filePath) and name (fileName) come from the launching
 * intent's extras, and downloads it on request. initValues shows the name and picks a thumbnail
 * from the lowercased extension. A tap on the download row or text calls down. down checks that
 * the name resolves inside the external-storage File folder and then hands the transfer to
 * DownloadUtil. Its listener swaps the download row for a progress row and, on finish, stores the
 * local path and opens the file unless onDestroy has already set isDown. Once localPath is stored,
 * tapping the thumbnail opens the file again.
 */
package com.qn.millennium.activity.cloud;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.downfile.DownloadListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.StringUtils;

import java.io.File;
import java.io.IOException;

public class CloudDownActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.imgMaterial)
    ImageView imgMaterial;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.rlDown)
    RelativeLayout rlDown;
    @BindView(R.id.tvDown)
    TextView tvDown;
    @BindView(R.id.tvDownProgress)
    TextView tvDownProgress;
    @BindView(R.id.pb_progress_bar)
    ProgressBar pbProgressBar;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    private Bundle mBundle;
    private String tag = "CloudDownActivity";
    /**
     * Lowercase extensions compared with end in initValues; matching is exact, so an extension
     * such as "mpeg" gets the default icon.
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
    private String fileName;
    private String filePath;
    /**
     * Upper bound for values given to the progress bar; larger currentLength values still update
     * the progress text but not the bar.
     */
    private int judge100 = 100;
    private String end;
    private boolean isDown;//页面已销毁时不再自动打开下载的文件

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this colours the status bar white; on API 23 and above
        // content is drawn behind the status bar with dark status icons, a flag that only exists
        // from that level.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_clound_down;
    }

    @Override
    protected void initValues() {
        // Without extras nothing is shown and filePath and fileName stay null, which down then
        // rejects through isInsideFolder.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            filePath = mBundle.getString("filePath");
            fileName = mBundle.getString("fileName");
            tvMaterialName.setText(fileName);

            // Text after the last dot, lowercased: "Report.PDF" gives "pdf". With no dot
            // lastIndexOf returns -1, so the whole name is used, e.g. "readme" stays "readme" and
            // gets the default icon.
            end = fileName.substring(fileName.lastIndexOf(".") + 1,
                    fileName.length()).toLowerCase();

            if (end.equals(mp4) || end.equals(avi) || end.equals(wmv)) {
                Glide.with(this)
                        .load(R.mipmap.video_freq)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(jpg) || end.equals(gif) || end.equals(png) || end.equals(jpeg) || end.equals(bmp) || end.equals(pic)) {
                // Only image types load the remote filePath itself as the thumbnail, with pwother
                // shown while loading and on failure; every other type shows a fixed icon.
                Glide.with(this)
                        .load(filePath)
                        .placeholder(R.mipmap.pwother)
                        .error(R.mipmap.pwother)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(txt)) {
                Glide.with(this)
                        .load(R.mipmap.txt)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(pdf)) {
                Glide.with(this)
                        .load(R.mipmap.pdf)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(doc) || end.equals(docx)) {
                Glide.with(this)
                        .load(R.mipmap.word)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(xls) || end.equals(xlsx)) {
                Glide.with(this)
                        .load(R.mipmap.xlsx)
                        .dontAnimate()
                        .into(imgMaterial);
            } else if (end.equals(ppt) || end.equals(pptx)) {
                Glide.with(this)
                        .load(R.mipmap.ppt)
                        .dontAnimate()
                        .into(imgMaterial);
            } else {
                Glide.with(this)
                        .load(R.mipmap.pwother)
                        .dontAnimate()
                        .into(imgMaterial);
            }
        }
    }

    /**
     * Nothing to load here; all setup happens in initValues.
     */
    @Override
    protected void initData() {

    }


    /**
     * Both back views finish the activity, and both download views call down, so each tap on
     * either one calls down again.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.imgMaterial, R.id.tvDown, R.id.rlDown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.imgMaterial:
                // localPath stays empty until onFinish stores it, so tapping the thumbnail before
                // a download completes does nothing.
                if (!StringUtils.isEmpty(localPath)) {
                    FileHelper.openFile(localPath, this);
                }
                break;
            case R.id.rlDown:
                down(filePath, fileName);
                break;
            case R.id.tvDown:
                down(filePath, fileName);
                break;
        }
    }

    /**
     * Local path of the downloaded file, written on the UI thread by onFinish and read by the
     * thumbnail click.
     */
    private String localPath = "";

    private void down(String filePath, String fileName) {
        // Destination is <external storage>/File/<fileName>; e.g. "a.pdf" becomes .../File/a.pdf.
        final String fileUrl = Environment.getExternalStorageDirectory() + "/File/" + fileName;
        // Rejects null names and names that resolve outside the File folder, such as ones
        // containing "../", before any logging or download starts.
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory(), "File"), fileName)) {
            Logger.i(tag + "下载失败");
            showToast2("下载失败");
            return;
        }
        Logger.i(tag + "filePath-->" + filePath);
        Logger.i(tag + "fileName-->" + fileName);
        // View updates inside this listener are posted with runOnUiThread so they run on the main
        // thread whichever thread DownloadUtil calls back on.
        DownloadUtil.download(mActivity, filePath, fileUrl, new DownloadListener() {
            @Override
            public void onStart() {
                Logger.i(tag + "下载开始");
            }

            @Override
            public void onProgress(int currentLength) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every progress callback hides the download row and shows the progress
                        // row; the text shows the raw currentLength value.
                        rlDown.setVisibility(View.GONE);
                        llProgress.setVisibility(View.VISIBLE);
                        tvDownProgress.setText("下载中…" + currentLength);
                    }
                });
                Logger.i(tag + "progress-->" + currentLength);
                Logger.i(tag + "下载进度");
                // Only values up to 100 reach the bar, each after a 50 ms pause on the calling
                // thread.
                if (currentLength <= judge100) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pbProgressBar.setProgress(currentLength);
                }
            }

            @Override
            public void onFinish(final String localPath) {
                Logger.i(tag + "下载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The parameter shadows the field, so the qualified name is needed to
                        // store it.
                        CloudDownActivity.this.localPath = localPath;
                        // The path is stored either way, but the file opens automatically only
                        // while the page still exists.
                        if (!isDown) {
                            FileHelper.openFile(localPath, CloudDownActivity.this);
                        }
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                Logger.i(tag + "下载失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast2("下载失败");
                    }
                });
            }
        });
    }

    /**
     * True only if base/name, after resolving ".." and symbolic links, lies under base. Appending
     * the separator stops a sibling such as File2 from matching as a prefix of File. Null names
     * and IO errors while resolving give false.
     */
    private static boolean isInsideFolder(File base, String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Marks the page gone, so a download finishing later still stores its path but does not open
     * the file.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDown = true;
    }
}
