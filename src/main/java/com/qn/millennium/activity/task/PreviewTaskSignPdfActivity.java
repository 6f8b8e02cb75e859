/*
 * Previews a PDF and, from a right title button, passes the current file and page to
 * TaskSignActivity. If the file failed to open, that button only shows an error toast. After a
 * file opens, the viewer jumps to the page stored in mCommonRequestBean.
 */
package com.qn.millennium.activity.task;

import android.widget.TextView;

import com.qn.millennium.activity.common.CommonPdfActivity;
import com.qn.millennium.config.CommonConfig;

public class PreviewTaskSignPdfActivity extends CommonPdfActivity {

    @Override
    public void initView() {
        super.initView();
        setTVText("签章", new TextView[]{tv_base_right});
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (openState) {
            mCommonRequestBean.filePath = pdfUrl;
            mCommonRequestBean.title = title;
            mCommonRequestBean.pdfLocalPath = pdfLocalPath;
            mCommonRequestBean.fileName = fileName;
            // pageNum is 1-based text, while page is the 0-based index. For example, current page
            // 2 gives pageNum "3" and page 2.
            mCommonRequestBean.pageNum = (getPdfView().getCurrentPage() + 1) + "";
            mCommonRequestBean.page = getPdfView().getCurrentPage();
            mCommonRequestBean.totalPageNum = getPdfView().getPageCount();
            openActivity(TaskSignActivity.class, CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean), true);
        } else {
            toast("签章附件打开异常!");
        }
    }

    @Override
    public void initOpenPdfFile(String file) {
        super.initOpenPdfFile(file);
        // Runs 252 ms after the base opens the file, then moves the viewer to the page carried in
        // mCommonRequestBean.page.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                getPdfView().jumpTo(mCommonRequestBean.page);
            }
        }, 252);
    }
}
