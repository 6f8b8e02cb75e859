/*
 * Places the seal from on-screen geometry and sends it in page units. sign loads the page picture
 * and, once the page view is laid out, calls changeSeal, which sizes the seal frame at a fifth of
 * the shown page width and offsets it by the tapped fractions. checkParam turns the same fractions
 * into page coordinates from pdfPageWidth and pdfPageHeight. Request 394 is redirected to
 * signv2File with those values.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.io.File;

import retrofit2.Call;

/**
 * Signs one page chosen in TaskPreviewSignPdfVersion2Activity: shows that page's picture
 * (pdfImagePath) with the current seal where the page was tapped (currentX/YScaleInPage), and
 * sends the position in page units (signv2File). The signed file's path goes back in the request
 * bean (RESULT_OK); the preview then opens it.
 */
public class TaskSignVersion2Activity extends TaskSignParamActivity {

    /** seal size as a share of the page width */
    private static final float SEAL_SCALE = 0.2f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasksignversion2;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("签章");
        // The seal list passed in the request bean gives a seal to place before request 355
        // answers.
        if (areNotEmpty(mCommonRequestBean.selectAllSealBean)) {
            selectAllSealBean = JSON.parseObject(mCommonRequestBean.selectAllSealBean, SelectAllSealBean.class);
            if (areNotEmptyList(selectAllSealBean.getData())) {
                currentSignData = selectAllSealBean.getData().get(0);
            }
        }
    }

    @Override
    public void sign(String pdfLocalPath, int page) {
        super.sign(pdfLocalPath, page);
        if (areNotEmpty(mCommonRequestBean.pdfImagePath)) {
            Glide.with(mActivity).load(new File(mCommonRequestBean.pdfImagePath))
                    .into((ImageView) findViewById(R.id.iv_tasksignversion2_page));
        }
        // Posting waits until the view is laid out; before that getWidth is 0 and the seal would
        // get size 0.
        findViewById(R.id.iv_tasksignversion2_page).post(new Runnable() {
            @Override
            public void run() {
                changeSeal();
            }
        });
    }

    /** Puts the current seal at the tapped point of the page picture. */
    @Override
    public void changeSeal() {
        super.changeSeal();
        // Nothing to place when no seal list was given and no seal has been chosen yet.
        if (currentSignData == null) {
            return;
        }
        View page = findViewById(R.id.iv_tasksignversion2_page);
        // Example: a page shown 1000 px wide gives a 200 px square seal.
        int size = (int) (page.getWidth() * SEAL_SCALE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
        params.width = size;
        params.height = size;
        // Offsets are measured from the page view's own position. With left 40, width 1000 and an
        // x fraction of 0.5, the seal's left edge is at 540.
        params.leftMargin = (int) (page.getLeft() + page.getWidth() * mCommonRequestBean.currentXScaleInPage);
        params.topMargin = (int) (page.getTop() + page.getHeight() * mCommonRequestBean.currentYScaleInPage);
        rlSignSeal.setLayoutParams(params);
        Glide.with(mActivity).load(Api.URL_BASE + currentSignData.getSealPath())
                .into((ImageView) findViewById(R.id.iv_sign_seal));
        setVisible(rlSignSeal);
    }

    /** The seal position in page units: x of its left edge, y of its bottom edge from the top. */
    @Override
    public boolean checkParam() {
        // Uses the same 0.2 share as on screen, now in page units, so seal and page keep their
        // proportions.
        float sealSize = mCommonRequestBean.pdfPageWidth * SEAL_SCALE;
        mCommonRequestBean.coordinateX = "" + mCommonRequestBean.pdfPageWidth * mCommonRequestBean.currentXScaleInPage;
        // Example: height 800, y fraction 0.25 and width 600 give 200 + 120 = 320, the bottom edge
        // of the seal.
        mCommonRequestBean.coordinateY = "" + (mCommonRequestBean.pdfPageHeight * mCommonRequestBean.currentYScaleInPage + sealSize);
        mCommonRequestBean.width = "" + mCommonRequestBean.pdfPageWidth;
        mCommonRequestBean.height = "" + mCommonRequestBean.pdfPageHeight;
        mCommonRequestBean.sealWidth = "" + sealSize;
        mCommonRequestBean.sealHeight = "" + sealSize;
        mCommonRequestBean.sealPath = currentSignData.getSealPath();
        return super.checkParam();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Only the single-file request changes endpoint; 355, 356 and all other codes go to the
        // parent.
        if (requestCode == 394) {
            return myService.signv2File(token, mCommonRequestBean.filePath, mCommonRequestBean.coordinateX,
                    mCommonRequestBean.coordinateY, mCommonRequestBean.width, mCommonRequestBean.height,
                    mCommonRequestBean.sealWidth, mCommonRequestBean.sealHeight, mCommonRequestBean.pageNum,
                    mCommonRequestBean.startPage, mCommonRequestBean.endPage, mCommonRequestBean.type,
                    mCommonRequestBean.sealPath);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }
}
