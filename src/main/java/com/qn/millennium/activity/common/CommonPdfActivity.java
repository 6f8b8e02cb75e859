/*
 * Shows a PDF, reusing a local copy when one exists: initView reads the extras with values from
 * mCommonRequestBean as defaults, initData looks for an existing copy through
 * CommonUtils.isLocalFileExit and either opens it or downloads it, and the download listener
 * drives a progress dialog and opens the file when done. initOpenPdfFile is the single way into
 * the viewer and records the path and openState.
 */
package com.qn.millennium.activity.common;

import android.os.Bundle;
import android.os.Environment;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

/**
 * PDF viewer: the file of extra pdfUrl (a server path, downloaded once to local storage; extras
 * title and fileName name the screen and the local copy) shown in a PDFView.
 */
public class CommonPdfActivity extends BaseSimpleActivity {

    public String pdfUrl, title, fileName, pdfLocalPath;
    /** whether the file is on disk and being shown */
    public boolean openState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_pdf;
    }

    public PDFView getPdfView() {
        return findViewById(R.id.pdfView);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each getString falls back to mCommonRequestBean's value when the key is missing or
            // null; with no extras at all the fields stay null.
            pdfUrl = extras.getString("pdfUrl", mCommonRequestBean.filePath);
            title = extras.getString("title", mCommonRequestBean.title);
            fileName = extras.getString("fileName", mCommonRequestBean.fileName);
        }
        initTitle(areNotEmpty(title) ? title : "文件预览");
    }

    @Override
    public void initData() {
        super.initData();
        if (areEmpty(pdfUrl)) {
            toast("文件不存在!");
            return;
        }
        // The returned path is checked with isFileExist, so a missing copy leads to downPdf.
        pdfLocalPath = CommonUtils.isLocalFileExit(mActivity, pdfUrl);
        if (FileUtil.isFileExist(pdfLocalPath)) {
            initOpenPdfFile(pdfLocalPath);
        } else {
            downPdf();
        }
    }

    private void downPdf() {
        startDialogProgress("文件预览加载中, 请稍后...");
        // The copy goes to a File folder in external storage, named by checkDownFileName from the
        // URL and the fileName extra.
        DownloadUtil.downloadFile(mActivity, pdfUrl,
                Environment.getExternalStorageDirectory() + "/File/" + CommonUtils.checkDownFileName(pdfUrl, fileName),
                new DownloadFileListener() {
                    @Override
                    public void onStart() {
                        setDialogMessage("文件预览加载 0.0%");
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onProgress(int progressInt, String progressStr, long currentSize, long totalSize) {
                        // Only the string form of the progress is shown; the int-only onProgress
                        // does nothing.
                        setDialogMessage("文件预览加载 " + progressStr + "%");
                    }

                    @Override
                    public void onFinish(String absolutePath) {
                        stopDialogProgress();
                        initOpenPdfFile(absolutePath);
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        stopDialogProgress();
                        toast("文件加载失败: " + errorInfo);
                    }
                });
    }

    public void initOpenPdfFile(String file) {
        // The suffix check is case-insensitive, so a .PDF file also opens, while any other type is
        // refused.
        if (areEmpty(file) || !file.toLowerCase().endsWith("pdf")) {
            toast("只能打开Pdf文件!");
            return;
        }
        pdfLocalPath = file;
        openState = true;
        CommonUtils.initOpenPdfFile(mActivity, getPdfView(), file, 0, null);
    }
}
