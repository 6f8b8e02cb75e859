/*
 * Shows a PDF preview for the signing flow. sign() lets the parent act and then calls openPdf.
 * openPdf switches the screen to preview mode and opens mCommonRequestBean.pdfLocalPath if that
 * file exists; otherwise it resolves a local copy of filePath and downloads it when none is found.
 * initOpenPdfFile is where a file reaches the PDFView. Its render callback records zoom, page
 * count and page size in the bean, and its scroll and tap callbacks call empty hooks that
 * subclasses override. getCurrentPage maps a scroll offset to a page index.
 */
package com.qn.millennium.activity.task;

import android.os.Environment;
import android.view.MotionEvent;

import butterknife.BindView;

import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qn.millennium.R;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import java.io.File;

public class TaskSignVersion3ByPreviewActivity extends TaskSignParamActivity{

    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Stays false while preview is being prepared or downloaded, and becomes true only once a file
     * passes the checks in initOpenPdfFile.
     */
    public boolean openState;
    /**
     * Both heights are recomputed on every getCurrentPage call and are in zoomed pixels.
     */
    public float heightPage1, heightPage2;
    @Override
    public void sign(String signInfo, int type) {
        super.sign(signInfo, type);
        openPdf();
    }

    public void openPdf() {
        try {
            setTVText("预览", tv_base_title);
            // Reset here so the state reads false until a file is accepted again.
            openState = false;
            mCommonRequestBean.type=1;
            setInVisible(R.id.rl_sign_seal);
            setVisible(R.id.tv_tasksign_note);
            setGone(R.id.sl_tasksign_menu,R.id.rl_tasksign_batch);
            // The cached path is tried first so a file already on disk is not fetched again.
            if (FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {//文件已存在
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            } else {
                if (areNotEmpty(mCommonRequestBean.filePath)) {
                    checkLocalFile();
                } else {
                    toast("文件不存在!");
                }
            }
        } catch (Exception e) {
            // Errors are only printed, which leaves the screen in its preview layout.
            e.printStackTrace();
        }
    }

    //检查本地文件 并打开pdf文件
    private void checkLocalFile() {
        try {
            // The cached path is replaced by whatever isLocalFileExit returns; if that path does
            // not exist, a download follows.
            mCommonRequestBean.pdfLocalPath = CommonUtils.isLocalFileExit(mActivity, mCommonRequestBean.filePath);  //检查本地文件是否存在
            if (!FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {//文件不存在
                downPdf();
            } else {
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void downPdf() {
        // The dialog stays up until either onFinish or onFail stops it.
        startDialogProgress("文件预览加载中, 请稍后...");
        DownloadUtil.downloadFile(mActivity,
                mCommonRequestBean.filePath,
                Environment.getExternalStorageDirectory() + "/File/" + CommonUtils.checkDownFileName(mCommonRequestBean.filePath, mCommonRequestBean.fileName),
                new DownloadFileListener() {
                    @Override
                    public void onProgress(int progressInt, String progressStr, long currentSize, long totalSize) {
                        setDialogMessage("文件预览加载 " + progressStr + "%");
                    }

                    @Override
                    public void onStart() {
                        setDialogMessage("文件预览加载 0.0%");
                    }

                    @Override
                    public void onFinish(String absolutePath) {
                        try {
                            stopDialogProgress();
                            // initOpenPdfFile stores this path as pdfLocalPath, so the next
                            // openPdf finds the file and skips the download.
                            initOpenPdfFile(absolutePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        stopDialogProgress();
                        toast("文件加载失败: " + errorInfo);
                    }
                });


    }

    public void initOpenPdfFile(String absolutePath) {
        // 打开本地文件
        if (areEmpty(absolutePath)) {
            toast("数据异常!");
            return;
        }
        // The suffix check ignores case, so "a.PDF" passes. Any name ending in the letters pdf
        // passes as well, even without a dot.
        if (!absolutePath.toLowerCase().endsWith("pdf")) {
            toast("只能打开Pdf文件!");
            return;
        }
        openState = true;
        // The path is stored before loading because doOnRender's background task reads it from the
        // bean.
        mCommonRequestBean.pdfLocalPath = absolutePath;

        pdfView.fromFile(new File(absolutePath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(mCommonRequestBean.page)
                .onDraw(null)
                .onDrawAll(null)
                .onPageChange(null)
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        doOnPageScrolled(page, positionOffset);
                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int pagess) {

                        doOnRender();
                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        loge("OnTapListener: " + e.getX() + " " + e.getY() + " " + e.getRawX() + " " + e.getRawY());
                        try {
                            doOnTabListener(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Returning false leaves the tap unconsumed for the PDFView.
                        return false;
                    }
                })
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(BasisDisplayUtils.dp2px(mActivity, 2f))
                .load();
        // Zoom limits are applied after load() is requested.
        pdfView.setMaxZoom(30f);
        pdfView.setMidZoom(2.52f);

    }

    public void doOnRender() {
        //获取文件总页数
        //第一次加载文件获取文件尺寸
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CommonUtils.getPdfPageBitmap(mActivity,
                            new File(mCommonRequestBean.pdfLocalPath),
                            0,
                            mCommonRequestBean);
                    mCommonRequestBean.pdfPageDefaultWidth = pdfView.getPageSize(0).getWidth();
                    mCommonRequestBean.pdfPageDefaultHeight = mCommonRequestBean.pdfPageDefaultWidth * mCommonRequestBean.pdfPageHeight / mCommonRequestBean.pdfPageWidth;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // These run immediately on the calling thread and do not wait for the background task
            // above.
            mCommonRequestBean.pdfZoom = pdfView.getZoom();
            mCommonRequestBean.totalPageNum = pdfView.getPageCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据pdf滑动距离  获取当前页  from 0  to getPageCount() -1;
     */
    public int getCurrentPage(float positionOffset, int ii) {
        // Page 0's size is used for every page, so the result is only exact when all pages share
        // its height. The first page adds half the spacing, and later pages add the full spacing.
        heightPage1 = (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx() / 2f) * pdfView.getZoom();    //pdf首页 实际高度
        heightPage2 = (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx()) * pdfView.getZoom(); //pdf第二页之后每一页实际高度
        if (ii == 0) {    //等于0 判断是否在pdf首页
            // Subtracting the view's current Y offset turns the position into a document
            // coordinate. Example: zoom 1, height 800 and spacing 4 give 802 and 804; y 1700 fails
            // for ii 0 (802) and ii 1 (1606), and passes at ii 2 (2410).
            if ((positionOffset - pdfView.getCurrentYOffset()) < heightPage1) {
                return ii;
            }
        } else {     //不等于0 判断仅是否在当前页
            if ((positionOffset - pdfView.getCurrentYOffset()) < (heightPage1 + (heightPage2 * ii))) {
                return ii;
            }
        }
        // Offsets past the end stop at the last page instead of recursing further.
        if (ii == pdfView.getPageCount() - 1) {//等于最大页 赋予当前页值
            return ii;
        }
        // Each further page costs one more recursive call, so depth grows with the page index.
        ii = getCurrentPage(positionOffset, ii + 1);

        return ii;
    }
    /**
     * 滑动pdf内容
     */
    public void doOnPageScrolled(int page, float positionOffset) {
    }

    /**
     * Empty hook called from the tap listener, where any exception it throws is caught and
     * printed.
     */
    public void doOnTabListener(MotionEvent e) {

    }

}
