/*
 * Shows a PDF for signing and turns a tap on it into a request to the signing screen. The PDF
 * comes from the cached local path if that file exists, otherwise from the remote filePath,
 * downloading it when no local copy is found. Request 355 loads the user's seal list. A tap is
 * first checked against that list, then mapped to a page and to a relative position within that
 * page. That page is rendered to an image on a background executor, and the signing screen is
 * opened with request code 252. On a RESULT_OK return, the returned request bean replaces the
 * current one and the PDF is reopened. mCommonRequestBean is the shared state that carries paths,
 * page numbers and position ratios between these steps.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import java.io.File;

import retrofit2.Call;

// 预览签名PDF
public class TaskPreviewSignPdfVersion2Activity extends BaseSimpleActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_tasksign_page_confirm)
    TextView tvTasksignPageConfirm;

    /**
     * False from the start of openPdf until initOpenPdfFile accepts a path and calls load; doSign
     * does nothing while it is false.
     */
    public boolean openState;
    /**
     * Null until request 355 succeeds, which lets the tap handler tell "not loaded yet" (null)
     * apart from "no seals uploaded" (empty list).
     */
    public SelectAllSealBean selectAllSealBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskpreviewsignpdf;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("预览");
        openPdf();
        // Request code 355 is mapped to selectAllSealNew in getApiServiceMethod, and its response
        // is handled in doNetSuccess.
        getRequestLibrary(355);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        switch (requestCode) {
            case 355:
                return myService.selectAllSealNew(token);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void doNetSuccess(String data, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(data, requestCode, commonBean);

        switch (requestCode) {
            case 355:
                // The parsed bean is stored even when its list is empty, so later taps show the
                // "upload a signature first" message instead of requesting again.
                selectAllSealBean = JSON.parseObject(data, SelectAllSealBean.class);
                if (areNotEmptyList(selectAllSealBean.getData())) {
                    // The raw JSON is kept on the request bean so it reaches the signing screen in
                    // the bundle built from that bean.
                    mCommonRequestBean.selectAllSealBean = data;
                } else {
                    toast("请先上传签名后再进行签章...");
                }

                break;
        }
    }

    public void openPdf() {
        try {

            openState = false;
            // A local path already on the bean, such as one restored from the signing screen's
            // result, is used before any lookup or download.
            if (FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            } else {
                if (areNotEmpty(mCommonRequestBean.filePath)) {
                    checkLocalFile();
                } else {
                    toast("文件不存在!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测本地文件状态
     */
    private void checkLocalFile() {
        try {
            // Maps the remote filePath to a local path; if no file exists there, the PDF is
            // downloaded.
            mCommonRequestBean.pdfLocalPath = CommonUtils.isLocalFileExit(mActivity, mCommonRequestBean.filePath);

            if (!FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) {
                downPdf();
            } else {
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PDF下载
     */
    private void downPdf() {
        // The dialog stays open through the download and is closed on failure, on a rejected path,
        // on a viewer error or on the first render.
        startDialogProgress("文件预览加载中, 请稍后...");
        // Saves the file to a "File" folder under external storage, named by checkDownFileName,
        // and onFinish passes the saved path on to initOpenPdfFile.
        DownloadUtil.downloadFile(mActivity, mCommonRequestBean.filePath, Environment.getExternalStorageDirectory() + "/File/" + CommonUtils.checkDownFileName(mCommonRequestBean.filePath, mCommonRequestBean.fileName), new DownloadFileListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onProgress(int progress, String progressStr, long fileSize, long fileSizeDownloaded) {
                setDialogMessage("文件预览加载 " + (progressStr) + "%");
            }

            // The progress dialog is not stopped here, because it stays up until initOpenPdfFile's
            // render or error callback fires.
            @Override
            public void onFinish(String path) {
                try {
                    initOpenPdfFile(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errInfo) {
                stopDialogProgress();
                toast("文件加载失败: " + errInfo);
            }

            @Override
            public void onStart() {
                setDialogMessage("文件预览加载 " + "0.0%");
            }
        });

    }


    public void initOpenPdfFile(String pdfLocalPath) {
        if (areEmpty(pdfLocalPath)) {
            stopDialogProgress();
            toast("数据异常!");
            return;
        }

        // The check ignores case and does not require a dot, so both "a.PDF" and "apdf" pass.
        if (!pdfLocalPath.toLowerCase().endsWith("pdf")) {
            stopDialogProgress();
            toast("只能打开Pdf文件!");
            return;
        }

        openState = true;
        // Stores the accepted path on the request bean, so a later openPdf or doSign uses this
        // same file.
        mCommonRequestBean.pdfLocalPath = pdfLocalPath;
        // defaultPage reads the bean's page, so after a return from signing the viewer reopens at
        // the page that was tapped.
        pdfView.fromFile(new File(pdfLocalPath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(mCommonRequestBean.page)
                // allows to draw something on the current page, usually visible in the middle of the screen
                .onDraw(null)
                // allows to draw something on all pages, separately for every page. Called only for visible pages
                .onDrawAll(null)
                .onPageChange(null)
                .onPageScroll(null)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        stopDialogProgress();
                        toast("打开文件异常!");
                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        stopDialogProgress();
                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {

                        loge("OnTapListener: " + e.getX() + " " + e.getY() + " " + e.getRawX() + " " + e.getRawY());

                        try {
                            doOnTabListener(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Returning false tells the viewer that the tap was not consumed.
                        return false;
                    }
                })
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(BasisDisplayUtils.dp2px(mActivity, 2.0f))
                .load();


        // Zoom limits go up to 10x, with a 2.52x middle step.
        pdfView.setMaxZoom(10.0f);
        pdfView.setMidZoom(2.52f);
    }

    private void doOnTabListener(MotionEvent e) {

        if (selectAllSealBean == null) {
            toast("正在请求签章数据, 请稍后...");
            // The tap is not replayed, so the user has to tap again once the seal list arrives.
            getRequestLibrary(355);
        } else {
            if (!areNotEmptyList(selectAllSealBean.getData())) {
                toast("请先上传签名后再进行签章...");
            } else {
                // Raw minus view-local coordinates gives the viewer's on-screen origin, which is
                // stored for the signing screen.
                mCommonRequestBean.deltaTitleXByPageToScreen = e.getRawX() - e.getX();
                mCommonRequestBean.deltaTitleYByPageToScreen = e.getRawY() - e.getY();

                float offX = pdfView.getCurrentXOffset();
                float offY = pdfView.getCurrentYOffset();

                // The page search starts at page 0; pageNum is 1-based text, so page index 2 gives
                // "3".
                mCommonRequestBean.page = getCurrentPage(e, 0);
                mCommonRequestBean.pageNum = "" + (mCommonRequestBean.page + 1);
                mCommonRequestBean.totalPageNum = pdfView.getPageCount();

                countCurrentPositionScale(e);

                doSign(mCommonRequestBean.pdfLocalPath, mCommonRequestBean.page);
            }
        }



    }

    /**
     * 获取pdf的具体某页的图片
     */
    public void doSign(String pdfFile, final int pageIndex) {
        // Without this guard, a page render could run before any file has been accepted by
        // initOpenPdfFile.
        if (!openState) {
            return;
        }

        startDialogProgress("签章页面转码中, 请稍后...");

        // CommonUtils.getPdfPageBitmap fills in the bean for pageIndex, then
        // DownloadUtil.getPdfImage produces the image path that onFinish receives.
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                CommonUtils.getPdfPageBitmap(mActivity, new File(pdfFile), pageIndex, mCommonRequestBean);
                DownloadUtil.getPdfImage(mCommonRequestBean, new DownloadFileListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onProgress(int progress, String progressStr, long fileSize, long fileSizeDownloaded) {
                        setDialogMessage("签章页面转码 " + (progressStr) + "%");
                    }

                    @Override
                    public void onFinish(String path) {
                        stopDialogProgress();

                        mCommonRequestBean.pdfImagePath = path;
                        // Request code 252 is matched in onActivityResult, and the whole bean
                        // travels in the bundle.
                        openActivityForResult(TaskSignVersion2Activity.class, 252, CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean));
                    }

                    @Override
                    public void onFail(String errInfo) {
                        stopDialogProgress();
                        toast("签章页面转码失败: " + errInfo);
                    }

                    @Override
                    public void onStart() {
                        setDialogMessage("签章页面转码 " + "0.0%");
                    }
                });
            }
        });
    }

    /**
     * 定位点击位置在当前PDF页面内的比例
     */
    private void countCurrentPositionScale(MotionEvent e) {

        // Converts the tap into content coordinates by removing the current scroll offsets.
        // Example: with page 0 at 800x600, 4 px spacing and zoom 1, tapping content y 1700 on page
        // 2 gives yTemp = 1700 - 2*(800+4) = 92, so the Y ratio is 92/800 = 0.115.
        float xTemp = e.getX() - pdfView.getCurrentXOffset();
        float yTemp = e.getY() - pdfView.getCurrentYOffset();
        if (mCommonRequestBean.page != 0) {
            // Subtracts the height of the pages above, using page 0's height and the spacing for
            // every page, so the result assumes equal page sizes.
            yTemp -= (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx()) * pdfView.getZoom() * mCommonRequestBean.page;
        }

        mCommonRequestBean.currentXScaleInPage = xTemp / (pdfView.getPageSize(0).getWidth() * pdfView.getZoom());
        mCommonRequestBean.currentYScaleInPage = yTemp / (pdfView.getPageSize(0).getHeight() * pdfView.getZoom());

        loge("点击位置在当前页的比例:" + mCommonRequestBean.page + " " + xTemp + " " + yTemp + " " + mCommonRequestBean.currentXScaleInPage + " " + mCommonRequestBean.currentYScaleInPage);

    }

    /**
     * 从指定页开始递归查找点击位置所在的页码
     */
    private int getCurrentPage(MotionEvent e, int page) {

        // A tap counts as page n when its content y is below page 0's height plus half the
        // spacing, plus n full page-and-spacing steps, all scaled by zoom. With height 800,
        // spacing 4 and zoom 1, page 0 covers y < 802 and page 1 covers y < 1606.
        float prePageHeight = (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx() / 2.0f) * pdfView.getZoom();
        if (page == 0) {
            if ((e.getY() - pdfView.getCurrentYOffset()) < prePageHeight) {
                return page;
            }
        } else {
            if ((e.getY() - pdfView.getCurrentYOffset()) < prePageHeight + ((pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx()) * pdfView.getZoom() * page)) {
                return page;
            }
        }

        // Any tap beyond the last boundary is clamped to the last page; each page checked adds one
        // recursive call.
        if (page == pdfView.getPageCount() - 1) {
            return page;
        }

        page++;
        return getCurrentPage(e, page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 252:
                if (resultCode == RESULT_OK) {
                    // Replaces the whole request bean with the returned JSON, so openPdf then uses
                    // the returned pdfLocalPath and page.
                    mCommonRequestBean = JSON.parseObject(data.getStringExtra(Api.commonRequestBean), CommonRequestBean.class);
                    openPdf();
                }
                break;
        }
    }
}
