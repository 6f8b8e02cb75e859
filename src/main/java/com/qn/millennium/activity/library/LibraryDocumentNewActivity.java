/*
 * Shows a library document inside a PDF viewer and lets vertical drags slide the header and
 * document panels out of the way to reveal the reply list. Once the details load, a readable
 * item's content yields a download address. A storage-permission check then opens a cached local
 * copy or downloads one behind a progress dialog. After the file opens, the panel heights are
 * measured once. Each touch move reads the current top paddings and the PDF scroll offset, then
 * collapses or restores panels by changing negative top padding. The measured maxima stay 0 until
 * the file has opened, and while they are 0 every padding change clamps to 0, so drags move
 * nothing.
 */
package com.qn.millennium.activity.library;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;

public class LibraryDocumentNewActivity extends LibraryReplyActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Stays null until the first successful detail load, so later reloads do not request the
     * permission or download the file again.
     */
    private String downUrl;
    /**
     * PDF scroll fraction copied from the viewer on each gesture step: 0 at the top of the
     * document and 1 at the end.
     */
    private float pdfPositionOffset =0;
    /**
     * The max* fields are full panel heights in pixels, measured after layout; a panel is fully
     * hidden when its top padding equals the negative of its max.
     */
    private int maxHeaderMargin = 0;
    private int maxContentMargin = 0;
    private int maxReplyMargin = 0;
    /**
     * Refreshed from the views by getCurrentMargin before each decision; a value of 0 means the
     * panel is fully shown.
     */
    private int currentHeaderMargin = 0;
    private int currentContentMargin = 0;
    private int currentReplyMargin = 0;

    private float startY;
    private float endY;
    /**
     * Captured on ACTION_DOWN and held for the whole gesture; true while the reply list can still
     * scroll up, which blocks pulling the document back down.
     */
    private boolean canRVScroll =true;

    @Override
    public void initDisplayDetail() {
        super.initDisplayDetail();

        // Unreadable items get a paid-content toast and no document.
        if (libraryDetailsBean.getData().isRead()){
            if (downUrl == null){
                // PDF content and other formats keep the address at different positions in the
                // content string, so each uses its own StringUtils helper.
                if ("pdf".equalsIgnoreCase(libraryDetailsBean.getData().getLibraryInfo().getFormat())){
                    downUrl = StringUtils.getOneIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent());
                }else {
                    downUrl = StringUtils.getTwoIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent());
                }
                checkPermission();
            }
        }else {
            toast("付费资料");
        }
    }


    private void checkPermission() {
        CommonUtils.checkStoragePermission(mActivity,
                "查看文档在获取储存权限后才能正常使用, 请点击确定到应用设置中开启储存权限!",
                new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        // A non-empty local path means the file already exists on the device, so
                        // the download is skipped.
                        String localPath = CommonUtils.isLocalFileExit(mActivity, downUrl);
                        if (MessageUtils.isEmpty(localPath)) {
                            if (MessageUtils.isNotEmpty(downUrl)) {
                                downFile(downUrl);
                            } else {
                                BasisBaseUtils.toast(mActivity, "文档地址异常!");
                            }
                        } else {
                            initOpenFile(localPath);
                        }
                    }
                });
    }

    private void downFile(String downUrl){
        try {
            startDialogProgress("加载中, 请稍后...");
            DownloadUtil.downloadFile(downUrl, null, new DownloadFileListener() {
                @Override
                public void onProgress(int current, String progress, long total, long length) {
                    // The progress string is shown as-is with a percent sign appended, replacing
                    // the dialog message on each callback.
                    setDialogMessage(progress + "%");
                }

                @Override
                public void onProgress(int pro) {
                }

                @Override
                public void onStart() {
                    setDialogMessage("0.0%");
                }

                @Override
                public void onFinish(String filePath) {
                    // The dialog is dismissed before opening, and any exception from opening is
                    // printed rather than thrown into the download callback.
                    try {
                        stopDialogProgress();
                        initOpenFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String msg) {
                    stopDialogProgress();
                    // Concatenating with "" makes a null message show as the text "null" instead
                    // of throwing.
                    BasisBaseUtils.toast(mActivity, "" + msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initOpenFile(String localPath){
        try{
            setVisible(pdfView);
            // Opens the file at page 0. The panels are measured only after this, because the
            // viewer must be visible for the heights to count.
            CommonUtils.initOpenPdfFile(mActivity,pdfView,localPath,0,null);
            getMaxMargin();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getMaxMargin(){
        // Posting defers the measurement until after the next layout pass, when getHeight returns
        // real sizes instead of 0.
        llLayoutLibraryDetailContentAll.post(new Runnable(){
            @Override
            public void run() {
                maxHeaderMargin = llItemLibraryDetailTitle.getHeight();
                maxContentMargin = llLayoutLibraryDetailContentAll.getHeight();

                // Gives the reply area and the document area the same height as their container,
                // so collapsing either by the full container height exposes the other exactly.
                if (maxContentMargin > 0){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayoutLibraryDetailReply.getLayoutParams();
                    layoutParams.height = maxContentMargin;
                    llLayoutLibraryDetailReply.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) llLayoutLibraryDetailContent.getLayoutParams();
                    layoutParams2.height = maxContentMargin;
                    llLayoutLibraryDetailContent.setLayoutParams(layoutParams2);
                }
                // The reply header is measured in a second post, after the height changes above
                // have been laid out.
                llLayoutLibraryDetailReply.post(new Runnable() {
                    @Override
                    public void run() {
                        maxReplyMargin = llLayoutLibraryDetailReplyNum.getHeight();

                        loge(maxHeaderMargin + " _ " + maxContentMargin + " _ " + maxReplyMargin + " _ "  + llLayoutLibraryDetailReply.getHeight());
                    }
                });
            }
        });
    }

    @Override
    public void showComment() {
        super.showComment();

        getCurrentMargin();

        // Toggles the document panel: if it is shown (padding 0), it shifts fully up; otherwise
        // +max is added and clamped to 0, which restores it.
        if (currentContentMargin==0){
            changeViewPaddingTop(llLayoutLibraryDetailContentAll,-1 * maxContentMargin, maxContentMargin);
        }else {
            changeViewPaddingTop(llLayoutLibraryDetailContentAll, maxContentMargin, maxContentMargin);
        }
    }

    @Override
    public void showReply() {
        super.showReply();

        getCurrentMargin();
        // Unlike showComment this only collapses the document panel and never restores it.
        if (currentContentMargin==0){
            changeViewPaddingTop(llLayoutLibraryDetailContentAll,-1 * maxContentMargin, maxContentMargin);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            endY = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getRawY();
                    // canScrollVertically(-1) is true when the list is not at its top.
                    canRVScroll = rvLibraryDetailReply.canScrollVertically(-1);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves down. Resetting startY afterwards makes each
                    // move report only the change since the previous event.
                    endY = event.getRawY() - startY;

                    changeMarginNew((int) endY);
                    startY = event.getRawY();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is always passed on, so the PDF view and list still scroll while the panels
        // move.
        return super.dispatchTouchEvent(event);
    }

    private void changeMarginNew(int flagY) {
        try {
            getCurrentMargin();

            loge(flagY + " _ " + currentHeaderMargin + " _ " + currentContentMargin + " _ "  + currentReplyMargin + " _ " + pdfPositionOffset);

            // Content padding 0 means the document panel is expanded; the branches below either
            // hide or show the header, or collapse the whole panel.
            if (currentContentMargin==0){
                if (currentHeaderMargin==0){
                    // Each step moves by the full height rather than by flagY. For example, with
                    // maxHeaderMargin 120, the first upward move near the top of the PDF sets the
                    // padding straight to -120.
                    if (flagY < 0 && pdfPositionOffset < 0.1){
                        changeViewPaddingTop(llLayoutLibraryDetailContent,-1 * maxHeaderMargin, maxHeaderMargin);
                    }
                }else {
                    // Restoring the header needs the PDF scrolled exactly to its top, not just
                    // near it.
                    if (flagY > 0 && pdfPositionOffset == 0){
                        changeViewPaddingTop(llLayoutLibraryDetailContent,maxHeaderMargin, maxHeaderMargin);
                    }
                }

                // A single-page document never reaches offset 1 reliably, so a page count of 1 or
                // less also lets an upward drag reveal the replies.
                if (flagY < 0 && (pdfPositionOffset==1 ||(pdfView.getPageCount()<=1))){
                    changeViewPaddingTop(llLayoutLibraryDetailContentAll,-1 * maxContentMargin, maxContentMargin);
                }
            }else {
                // The document comes back only when the reply list is already at its top and the
                // finger moves down.
                if (!canRVScroll && flagY > 0){
                    changeViewPaddingTop(llLayoutLibraryDetailContentAll,maxContentMargin, maxContentMargin);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCurrentMargin(){
        try {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llItemLibraryDetailTitle.getLayoutParams();
            currentHeaderMargin = linearParams.topMargin;

            linearParams = (LinearLayout.LayoutParams) llLayoutLibraryDetailContent.getLayoutParams();
            currentContentMargin = linearParams.topMargin;

            linearParams = (LinearLayout.LayoutParams) llLayoutLibraryDetailReplyNum.getLayoutParams();
            currentReplyMargin = linearParams.topMargin;

            // These paddings overwrite the layout margins read just above, so the current* fields
            // end up holding top paddings.
            currentHeaderMargin = llLayoutLibraryDetailContent.getPaddingTop();
            currentContentMargin = llLayoutLibraryDetailContentAll.getPaddingTop();
            currentReplyMargin = llLayoutLibraryDetailReply.getPaddingTop();

            pdfPositionOffset = pdfView.getPositionOffset();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the finger pixel by pixel: it moves both a child's top margin and its parent's top
     * padding by flagY. The header moves only when the PDF offset is within 0.02 of the top, and
     * the document panel only when it is at 0.98 or more.
     */
    private void changeMargin(int flagY){
        try {
            getCurrentMargin();
            loge(flagY + " _ " + currentHeaderMargin + " _ " + currentContentMargin + " _ "  + currentReplyMargin + " _ " + pdfPositionOffset);

            if (currentReplyMargin == 0){
                if (currentContentMargin == 0){
                    if (Math.abs(currentHeaderMargin) >= maxHeaderMargin && flagY <= 0){
                        if (pdfPositionOffset >= 0.98){
                            changeViewMargin(llLayoutLibraryDetailContent,flagY, maxContentMargin);
                            changeViewPaddingTop(llLayoutLibraryDetailContentAll,flagY, maxContentMargin);
                        }

                    }else {
                        if (flagY < 0){
                            if (pdfPositionOffset <= 0.02){
                                changeViewMargin(llItemLibraryDetailTitle,flagY, maxHeaderMargin);
                                changeViewPaddingTop(llLayoutLibraryDetailContent,flagY, maxHeaderMargin);
                            }
                        }else {
                            if (pdfPositionOffset ==0){
                                changeViewMargin(llItemLibraryDetailTitle,flagY, maxHeaderMargin);
                                changeViewPaddingTop(llLayoutLibraryDetailContent,flagY, maxHeaderMargin);
                            }
                        }
                    }
                }else {
                    // Once the document panel is fully hidden, further upward drags scroll the
                    // reply header instead.
                    if (Math.abs(currentContentMargin) >= maxContentMargin && flagY <= 0){
                        changeViewMargin(llLayoutLibraryDetailReplyNum,flagY, maxReplyMargin);
                        changeViewPaddingTop(llLayoutLibraryDetailReply,flagY, maxReplyMargin);
                    }else {
                        if (pdfPositionOffset >= 0.98){
                            changeViewMargin(llLayoutLibraryDetailContent,flagY, maxContentMargin);
                            changeViewPaddingTop(llLayoutLibraryDetailContentAll,flagY, maxContentMargin);
                        }
                    }
                }
            }else {
                changeViewMargin(llLayoutLibraryDetailReplyNum,flagY, maxReplyMargin);
                changeViewPaddingTop(llLayoutLibraryDetailReply,flagY, maxReplyMargin);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Shifts the top padding by flagY, kept within [-maxMargin, 0]
    private void changeViewPaddingTop(ViewGroup viewGroup, int flagY, int maxMargin){
        // Worked case: padding -50, flagY -80, max 100 gives -130, clamped to -100. A padding
        // already outside [-max, 0] is left unchanged.
        int currentMargin = viewGroup.getPaddingTop();
        loge(currentMargin + " _ " + flagY + " _ "  + maxMargin);

        if (Math.abs(currentMargin) <= maxMargin && Math.abs(currentMargin) >= 0){
            currentMargin = currentMargin + flagY;
            // Positive padding is never allowed, so a downward drag stops when the panel is fully
            // shown.
            if (currentMargin > 0){
                currentMargin = 0;
            }

            if (Math.abs(currentMargin) > maxMargin){
                currentMargin = -1 * maxMargin;
            }
            viewGroup.setPadding(viewGroup.getPaddingLeft(),currentMargin,viewGroup.getPaddingRight(),viewGroup.getPaddingBottom());
        }

    }

    private void changeViewMargin(View view, int flagY, int maxMargin){
        LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int currentMargin = LayoutParams.topMargin;
        loge(currentMargin + " _ " + flagY + " _ "  + maxMargin);

        // Same clamping as changeViewPaddingTop, but it writes the top margin through the
        // LinearLayout params; the view's parent must therefore be a LinearLayout, or the cast
        // fails.
        if (Math.abs(currentMargin) <= maxMargin && Math.abs(currentMargin) >= 0){
            currentMargin = currentMargin + flagY;
            if (currentMargin > 0){
                currentMargin = 0;
            }

            if (Math.abs(currentMargin) > maxMargin){
                currentMargin = -1 * maxMargin;
            }
            LayoutParams.topMargin = currentMargin;
            view.setLayoutParams(LayoutParams);
        }
    }
}
