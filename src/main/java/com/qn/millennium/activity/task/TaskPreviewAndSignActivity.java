/*
 * Shows a task's PDF for preview, lets the user pick the page to sign, and then hands that page to
 * the parent sign screen as an image. openPdf finds the file through its stored local path, a
 * cache lookup or a download, and initOpenPdfFile loads it into the viewer and sets openState.
 * When a page is confirmed, by a tap or automatically for a one-page file, the page is recorded in
 * mCommonRequestBean and sign is called. sign renders and converts that page off the main thread,
 * and getPdfImageSuccess then switches the screen to sign mode. A success reply to a sign request
 * swaps in the new file path and reopens the preview.
 */
package com.qn.millennium.activity.task;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SealFileBean;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import java.io.File;

/**
 *
 * 预览+签章页面
 *
 */

public class TaskPreviewAndSignActivity extends TaskSignActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_tasksign_page_confirm)
    TextView tvTasksignPageConfirm;

    /**
     * True once initOpenPdfFile has accepted a file and started loading it, and openPdf resets it
     * to false; sign and the sign buttons do nothing while it is false.
     */
    public boolean openState;
    @BindView(R.id.rl_tasksign_menu)
    RelativeLayout rlTasksignMenu;

    /**
     * The parent sets up its views first, and only then does the preview open, so the screen
     * starts in preview mode rather than sign mode.
     */
    @Override
    public void initView() {
        super.initView();
        openPdf();
    }

    /**
     * Keeps the sign menu hidden after the parent finishes its size setup; only getPdfImageSuccess
     * shows it again.
     */
    @Override
    public void afterInitSignMaxHeight() {
        super.afterInitSignMaxHeight();
        setGone(rlTasksignMenu);
    }

    /**
     * Replaces the parent's sign step: instead of signing straight away, it turns the chosen page
     * into an image that the sign view can show.
     */
    @Override
    public void sign(final String pdfLocalPath, final int page) {

        // Does nothing until a file has been opened, so a confirm made before loading has no
        // effect.
        if(openState) {
            startDialogProgress("签章页面转码中, 请稍后...");
            // Page rendering and conversion run on the disk IO executor, so the main thread is not
            // blocked while the progress dialog is shown.
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Renders the given 0-based page of the local file into the shared request
                    // bean, which getPdfImage reads next.
                    CommonUtils.getPdfPageBitmap(mActivity, new File(pdfLocalPath), page, mCommonRequestBean);
                    DownloadUtil.getPdfImage(mCommonRequestBean, new DownloadFileListener() {
                        @Override
                        public void onStart() {
                            setDialogMessage("签章页面转码 0.0%");
                        }

                        @Override
                        public void onProgress(int fileIndex, String percent, long downloadedSize, long totalSize) {
                            setDialogMessage("签章页面转码 " + percent + "%");
                        }

                        @Override
                        public void onFinish(String pdfLocalPath) {
                            stopDialogProgress();
                            // The returned image path drives the switch from preview to sign mode.
                            getPdfImageSuccess(pdfLocalPath);
                        }

                        @Override
                        public void onFail(String errInfo) {
                            stopDialogProgress();
                            toast("签章页面转码失败: " + errInfo);
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Hides the viewer and the page prompt, shows the sign menu, and marks the request as image
     * type 1. It then loads the page image as the background to sign on.
     */
    private void getPdfImageSuccess(String pdfLocalPath) {

        setGone(tvTasksignPageConfirm, pdfView);
        setTVText("签章", tv_base_title);
        setVisible(rlTasksignMenu);
        setGone(rlSignSeal);
        setGone(R.id.rl_tasksign_batch);
        mCommonRequestBean.type = 1;
        setGone(R.id.rl_tasksign_batch);
        setVisible(R.id.tv_tasksign_note); // 提示图片类型签名
        // 中间显示图片, 只是为了签名
        pdfPageBitmap = BitmapFactory.decodeFile(pdfLocalPath);
        initSign();
        // The temporary image file is removed only after decoding, because pdfPageBitmap already
        // holds its pixels and initSign has already used them.
        FileUtil.deleteDirOrFile(pdfLocalPath);
    }

    /**
     * Puts the screen back into preview mode and opens the file. It tries an existing local copy
     * first, then the remote filePath, and otherwise tells the user the file is missing.
     */
    public void openPdf() {

        try {
            // If a file was open, sign mode may have shown the menu, so the menu is hidden before
            // the preview is shown again.
            if(openState) {
                setGone(rlTasksignMenu);
            }
            setTVText("预览", tv_base_title);
            openState = false;
            setVisible(pdfView);

            if(FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            }else if(areNotEmpty(mCommonRequestBean.filePath)) {
                checkLocalFile();
            }else {
                toast("文件不存在!");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the remote filePath to its cache location and opens that copy if it exists; otherwise
     * it downloads the file.
     */
    private void checkLocalFile() {
        try {
            // The result overwrites pdfLocalPath, so a later openPdf can use the cached file
            // directly.
            mCommonRequestBean.pdfLocalPath = CommonUtils.isLocalFileExit(mActivity, mCommonRequestBean.filePath);
            if(!FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {   // 判断缓存是否存在
                downPdf();
            }else {
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads filePath into a File folder on external storage, naming it through
     * CommonUtils.checkDownFileName, and shows percent progress in the dialog.
     */
    private void downPdf() {
        startDialogProgress("文件预览加载中, 请稍后...");
        DownloadUtil.downloadFile(mActivity, mCommonRequestBean.filePath, Environment.getExternalStorageDirectory() +
                        "/File/" + CommonUtils.checkDownFileName(mCommonRequestBean.filePath, mCommonRequestBean.fileName),
                new DownloadFileListener() {
                    @Override
                    public void onStart() {
                        setDialogMessage("文件预览加载 0.0%");
                    }

                    @Override
                    public void onProgress(int fileIndex, String percent, long downloadedSize, long totalSize) {
                        setDialogMessage("文件预览加载 " + percent + "%");
                    }

                    @Override
                    public void onFinish(String pdfLocalPath) {
                        try {
                            stopDialogProgress();
                            // The downloaded path is opened like any local file; an exception here
                            // is caught, so a bad file only gets logged.
                            initOpenPdfFile(pdfLocalPath);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errInfo) {
                        stopDialogProgress();
                        toast("文件加载失败: " + errInfo);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    /**
     * Accepts only a non-empty path ending in pdf, ignoring case, so report.PDF passes and
     * report.docx is refused. It then marks the file as open, shows the page prompt and loads the
     * viewer.
     */
    public void initOpenPdfFile(String pdfLocalPath) {
        if(areEmpty(pdfLocalPath)) {
            toast("数据异常!");
            return;
        }
        if(!pdfLocalPath.toLowerCase().endsWith("pdf")) {
            toast("只能打开Pdf文件!");
            return;
        }
        // Set before loading starts, so confirm and sign are allowed as soon as the viewer has
        // accepted the file.
        openState = true;
        setVisible(tvTasksignPageConfirm);
        // Stored so that doComfirmPage and sign work on the same file that is on screen.
        mCommonRequestBean.pdfLocalPath = pdfLocalPath;
        // Opens at the last confirmed 0-based page held in the request bean, so after a reopen the
        // viewer returns to that page.
        pdfView.fromFile(new File(pdfLocalPath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(mCommonRequestBean.page)
                // allows to draw something on the current page, usually visible in the middle of the screen
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                // allows to draw something on all pages, separately for every page. Called only for visible pages
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // The viewer counts pages from 0, so page 0 is shown to the user as page
                        // 1.
                        setTVText("当前第" + (page + 1) + "页, 是否确认为签章页", tvTasksignPageConfirm);
                    }
                })
                .onPageScroll(null)
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        // A one-page file leaves nothing to choose, so its only page is confirmed
                        // and signing starts without waiting for a tap.
                        if(pdfView.getPageCount() == 1) {
                            doComfirmPage();
                        }
                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        loge("OnTapListener: " + e.getX() + " " + e.getY() + " " + e.getRawX() + " " + e.getRawY());
                        // Only logs the tap position; returning false leaves the event to the
                        // viewer's own handling.
                        return false;
                    }
                })
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(BasisDisplayUtils.dp2px(mActivity, 2))
                .load();
    }

    /**
     * The annotation makes the binding class send clicks on the page prompt here, and the parent
     * handles them.
     */
    @OnClick(R.id.tv_tasksign_page_confirm)
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * The sign actions reach the parent only after a file is open and the page prompt is gone.
     * getPdfImageSuccess hides the prompt once a page is confirmed.
     */
    @Override
    public void onClick(int resId) {
        switch (resId) {
            case R.id.ll_tasksign_change:
            case R.id.ll_tasksign_multi:
            case R.id.ll_tasksign_date:
            case R.id.tv_tasksign_confirm:

                if(!openState) {
                    toast("文件未打开成功, 请稍后...");
                    return;
                }
                if(tvTasksignPageConfirm.getVisibility() == View.VISIBLE) {
                    toast("请先确认是否在当前页签章!");
                    return;
                }
                super.onClick(resId);
                break;
            case R.id.tv_tasksign_page_confirm:
                // Records the current page and starts sign; control then runs on into the default
                // branch, so the parent also receives this id.
                doComfirmPage();
            default:
                super.onClick(resId);
        }
    }

    /**
     * Copies the viewer's position into the request bean in two forms. For example, current page 2
     * gives pageNum "3", page 2, and totalPageNum equal to the page count.
     */
    private void doComfirmPage() {
        mCommonRequestBean.pageNum = (pdfView.getCurrentPage() + 1) + "";
        mCommonRequestBean.page = pdfView.getCurrentPage();
        mCommonRequestBean.totalPageNum = pdfView.getPageCount();
        sign(mCommonRequestBean.pdfLocalPath, mCommonRequestBean.page);
    }

    /**
     * Replies of type 392 and 394 carry the signed file. Its path replaces filePath, and the
     * screen goes back to previewing it.
     */
    @Override
    public void doNetSuccess(String data, int type, CommonBean o) {
        switch (type) {
            case 392:
            case 394: {
                SealFileBean sealFileBean = JSON.parseObject(data, SealFileBean.class);
                mCommonRequestBean.filePath = sealFileBean.getData().getFilePath();
                // Clearing the local path makes openPdf skip the old file and fetch the new one
                // through the cache check or a download.
                mCommonRequestBean.pdfLocalPath = null;
                toast("签章成功!");
                openPdf();
                break;
            }
            default:
                super.doNetSuccess(data, type, o);
        }
    }

    /**
     * Supplies this screen's layout, which must contain the viewer, the page prompt and the menu
     * views bound here.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskpreviexandsign;
    }
}
