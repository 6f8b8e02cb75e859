/*
 * Previews a task PDF and lets the user tap a spot on a page to place a seal there. openPdf opens
 * the local copy, a cached copy or a fresh download, and initOpenPdfFile loads it into the PDFView
 * with a tap listener. A tap is turned into a page index and a position ratio within that page,
 * then sign renders that page to an image on a disk IO thread. When the image arrives, the preview
 * is hidden, the signing menu is shown, and the stored ratios are scaled to the displayed image to
 * place the seal. A successful seal response (request 392 or 394) clears the local path and
 * reopens the returned file.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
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
 * 预览和签章版本二, 将PDF页面转化为img进行加载并点击加盖印章
 */
public class TaskPreviewAndSignVersion2Activity extends TaskSignActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_tasksign_page_confirm)
    TextView tvTasksignPageConfirm;
    @BindView(R.id.rl_tasksign_menu)
    RelativeLayout rlTasksignMenu;

    /**
     * Set true once initOpenPdfFile accepts a file and reset to false by openPdf; sign does
     * nothing while it is false.
     */
    public boolean openState;  // 是否已开始打开PDF文件

    /**
     * Raw screen coordinates minus view-local coordinates of the tap, i.e. where the PDFView sits
     * on screen; showSealPosition adds the centering margin to these.
     */
    public float deltaTitleXByPageToScreen, deltaTitleYByPageToScreen; // pdfView的view距离screen的偏移
    /**
     * Tap position as a fraction of the page's width and height, so it can be rescaled to the
     * rendered image size; 0.5 means the middle.
     */
    public float currentXScaleInPage, currentYScaleInPage; // 当前点击位置在所在页的比例

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskpreviexandsign;
    }

    @Override
    public void initView() {
        super.initView();
        openPdf();
    }

    @Override
    public void afterInitSignMaxHeight() {
        super.afterInitSignMaxHeight();
        // The signing menu stays hidden until a page image is ready for signing.
        setGone(rlTasksignMenu);
    }

    /**
     * Left empty: this activity shows the page image from getPdfImageSuccess instead.
     */
    @Override
    public void showPdfPageBitmap() {

    }

    @Override // 将pdf页面转换为img图片
    public void sign(final String pdfLocalPath, final int page) {
        if (openState) {
            startDialogProgress("签章页面转码中, 请稍后...");
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Page rendering and the follow-up image request run off the UI thread, and
                    // both receive mCommonRequestBean, whose page fields doOnTabListener set from
                    // the tap.
                    CommonUtils.getPdfPageBitmap(mActivity, new File(pdfLocalPath), page, mCommonRequestBean);
                    DownloadUtil.getPdfImage(mCommonRequestBean, new DownloadFileListener() {
                        @Override
                        public void onStart() {
                            setDialogMessage("签章页面转码 0.0%");
                        }

                        @Override
                        public void onProgress(int sum, String percent, long fileLength, long lastRead) {
                            setDialogMessage("签章页面转码 " + percent + "%");
                        }

                        @Override
                        public void onFinish(final String img) {
                            stopDialogProgress();
                            getPdfImageSuccess(img);
                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onFail(String error) {
                            stopDialogProgress();
                            toast("签章页面转码失败: " + error);
                        }
                    });
                }
            });
        }
    }

    private void getPdfImageSuccess(String img) {
        // Switches from preview to signing mode: hides the PDF and the hint, shows the menu and
        // marks the request as type 1.
        setGone(tvTasksignPageConfirm, pdfView);
        setTVText("签章", tv_base_title);
        setVisible(rlTasksignMenu);
        setGone(rlSignSeal);
        setGone(R.id.rl_tasksign_batch);
        mCommonRequestBean.type = 1;
        setGone(R.id.rl_tasksign_batch);

        setVisible(R.id.tv_tasksign_note);

        // The decoded bitmap is kept in pdfPageBitmap for initSign, while Glide loads the same
        // file into the visible page view.
        pdfPageBitmap = BitmapFactory.decodeFile(img);
        initSign();
        Glide.with(mActivity).load(img).into(ivSignSignpage);

        // Seal placement is deferred by 252 ms so that it runs after initSign and the Glide load
        // have been started in this pass.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showSealPosition();
            }
        }, 252);
    }

    private void showSealPosition() {
        ivSignSignpage.setMeasureState(false);
        // The image is centered, so its screen offset is the PDFView offset plus half the unused
        // space; a max width of 1080 and a content width of 900 add 90.
        deltaXByPageToScreen = deltaTitleXByPageToScreen + (signMaxWidth - defaultSignContentWidth) / 2.0f; // 图片居中显示
        deltaYByPageToScreen = deltaTitleYByPageToScreen + (signMaxHeight - defaultSignContentHeight) / 2.0f;
        loge("计算的点击位置差值:" + deltaXByPageToScreen + " " + deltaYByPageToScreen);

        // The ratios from countCurrentPositionScale are scaled to the shown image; a width of 900
        // at ratio 0.5 puts the seal at x 450.
        currentSealXInPage = defaultSignContentWidth * currentXScaleInPage;
        currentSealYInPage = defaultSignContentHeight * currentYScaleInPage;

        changeSeal();
    }

    public void openPdf() {
        try {
            // The signing menu is only visible after a previous open, so it is hidden when
            // returning to preview.
            if (openState)
                setGone(rlTasksignMenu);

            setTVText("预览", tv_base_title);
            // Cleared so that taps and sign are ignored until the new file is loaded.
            openState = false;
            setVisible(pdfView);
            // Order of sources: the existing local path first, then a cache lookup by the remote
            // filePath, otherwise an error toast.
            if (FileUtil.isFileExist(mCommonRequestBean.pdfLocalPath)) { // 直接打开
                initOpenPdfFile(mCommonRequestBean.pdfLocalPath);
            } else if (areNotEmpty(mCommonRequestBean.filePath)) {
                checkLocalFile(); // 检查缓存文件
            } else {
                toast("文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkLocalFile() {
        try {
            // Maps the remote path to a cached file path; if nothing exists there the file is
            // downloaded, otherwise it is opened directly.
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

    private void downPdf() {
        startDialogProgress("文件预览加载中, 请稍后...");
        // Saved under File/ on external storage with a name built from the remote path and file
        // name; onFinish opens the saved file.
        DownloadUtil.downloadFile(mActivity, mCommonRequestBean.filePath, Environment.getExternalStorageDirectory() + "/" + "File/" + CommonUtils.checkDownFileName(mCommonRequestBean.filePath, mCommonRequestBean.fileName), new DownloadFileListener() {
            @Override
            public void onStart() {
                setDialogMessage("文件预览加载 0.0%");
            }

            @Override
            public void onProgress(int sum, String percent, long fileLength, long lastRead) {
                setDialogMessage("文件预览加载 " + percent + "%");
            }

            @Override
            public void onFinish(final String localFile) {
                try {
                    stopDialogProgress();
                    initOpenPdfFile(localFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFail(String error) {
                stopDialogProgress();
                toast("文件加载失败: " + error);
            }
        });
    }

    public void initOpenPdfFile(String filePathL) {
        if (areEmpty(filePathL)) {
            toast("数据异常!");
            return;
        }

        // Only the suffix is checked, case-insensitively; the content is not examined here.
        if (!filePathL.toLowerCase().endsWith("pdf")) {
            toast("只能打开Pdf文件!");
            return;
        }
        openState = true;
        setTVText("在页面点击需要签章的位置", tvTasksignPageConfirm);
        setVisible(tvTasksignPageConfirm);
        // Stored so that sign and later reopenings use the file actually displayed.
        mCommonRequestBean.pdfLocalPath = filePathL;
        pdfView.fromFile(new File(filePathL))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(mCommonRequestBean.page)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onPageChange(null)
                .onPageScroll(null)
                .onRender(null)
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        loge("OnTapListener: " + e.getX() + " " + e.getY() + " " + e.getRawX() + " " + e.getRawY());
                        try {
                            doOnTabListener(e);
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        // Reports the tap as not consumed, leaving PDFView to handle it as well.
                        return false;
                    }
                })
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true)
                .spacing(BasisDisplayUtils.dp2px(mActivity, 2))
                .load();
    }

    private void doOnTabListener(MotionEvent e) {
        // If the seal list is not loaded yet, it is requested (355) and this tap is dropped; with
        // an empty list no seal can be placed.
        if (selectAllSealBean == null) {
            toast("正在请求签章数据, 请稍后...");
            getRequestLibrary(355);
        } else if (!areNotEmptyList(selectAllSealBean.getData())) {
            toast("请先上传签名后再进行签章...");
        } else {
            // Raw minus local coordinates gives the PDFView's top-left position on screen.
            deltaTitleXByPageToScreen = e.getRawX() - e.getX();
            deltaTitleYByPageToScreen = e.getRawY() - e.getY();

            pdfView.getCurrentXOffset();
            pdfView.getCurrentYOffset();
            // pageNum is 1-based text, while page stays 0-based.
            mCommonRequestBean.page = getCurrentPage(e, 0);
            mCommonRequestBean.pageNum = "" + (mCommonRequestBean.page + 1);
            mCommonRequestBean.totalPageNum = pdfView.getPageCount();

            countCurrentPositionScale(e);
            sign(mCommonRequestBean.pdfLocalPath, mCommonRequestBean.page);
        }
    }

    private void countCurrentPositionScale(MotionEvent e) {
        // Subtracting the current scroll offset turns view coordinates into document coordinates.
        float x = e.getX() - pdfView.getCurrentXOffset();
        float y = e.getY() - pdfView.getCurrentYOffset();
        // Removes the height of all earlier pages and gaps, each measured from page 0's size at
        // the current zoom; with height 800, spacing 4, zoom 1 and page 2 it removes 1608, so
        // document y 1700 becomes 92 and the Y ratio is 92/800 = 0.115.
        if (mCommonRequestBean.page != 0) {
            y -= (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx()) * pdfView.getZoom() * mCommonRequestBean.page;
        }

        currentXScaleInPage = x / (pdfView.getPageSize(0).getWidth() * pdfView.getZoom());  // 当前点击位置在所在页的比例
        currentYScaleInPage = y / (pdfView.getPageSize(0).getHeight() * pdfView.getZoom());

        loge("点击位置在当前页的比例:" + mCommonRequestBean.page + " " + x + " " + y + " " + currentXScaleInPage + " " + currentYScaleInPage);
    }

    /**
     * Walks pages recursively from the given index. The lower boundary of page n is n
     * page-plus-gap heights plus page 0's height and half a gap, so a tap inside a gap goes to the
     * nearer page. With height 800, spacing 4 and zoom 1 the boundaries are 802, 1606 and 2410, so
     * document y 1700 gives page 2. Taps past every boundary return the last page.
     */
    private int getCurrentPage(MotionEvent e, int page) {
        float defaultTopHeight = (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx() / 2.0f) * pdfView.getZoom();
        if (page != 0) {
            defaultTopHeight = (pdfView.getPageSize(0).getHeight() + pdfView.getSpacingPx()) * pdfView.getZoom() * page + defaultTopHeight;
        }
        if (page == 0) {
            if (e.getY() - pdfView.getCurrentYOffset() < defaultTopHeight) {
                return page;
            }
        } else {
            if (e.getY() - pdfView.getCurrentYOffset() < defaultTopHeight) {
                return page;
            }
        }
        if (page == pdfView.getPageCount() - 1) {
            return page;
        } else {
            return getCurrentPage(e, page + 1);
        }
    }

    @Override
    public void doNetSuccess(String result, int requestId, CommonBean baseBean) {
        switch (requestId) {
            case 392:
            case 394:
                // The response carries the sealed file's path; clearing pdfLocalPath makes openPdf
                // fetch it by cache lookup or download instead of reopening the old file.
                SealFileBean li = JSON.parseObject(result, SealFileBean.class);
                mCommonRequestBean.filePath = li.getData().getFilePath();
                mCommonRequestBean.pdfLocalPath = null;
                toast("签章成功!");
                openPdf();
                break;
            default:
                super.doNetSuccess(result, requestId, baseBean);
                break;
        }
    }
}
