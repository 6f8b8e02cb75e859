/*
 * Drives one signing session through request codes. initData asks for the user's seals (355) and
 * shows the file. The menu handlers switch seal, fetch a date stamp (356) or open the batch page
 * choice. Send first checks that a seal is placed, then lets the subclass fill the position
 * through checkParam before request 394 or 392 goes out. Responses update currentSignData and call
 * changeSeal, and a finished single signing returns the updated request bean with RESULT_OK.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.SealFileBean;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * Shared part of the signing screens (TaskSignActivity, TaskSignVersion3ByPreviewActivity and
 * their subclasses): the file to sign and the seal position travel in mCommonRequestBean; this
 * class loads the user's seals (355), keeps the chosen one (currentSignData), switches seals, takes
 * a date stamp (356), opens the page-range choice (SelectBatchTaskSignActivity) and sends the
 * signing (394: one file, signFilePhone; 392: the files of filePathList, sent by the subclass).
 * Subclasses place the seal (changeSeal), show the file (sign) and check the position (checkParam).
 */
public class TaskSignParamActivity extends BaseSimpleActivity {

    /**
     * Request code of SelectBatchTaskSignActivity; its result replaces the whole request bean.
     */
    public static final int REQUEST_BATCH = 253;

    /**
     * Frame holding the placed seal; it must be visible before anything can be sent.
     */
    RelativeLayout rlSignSeal;

    /**
     * Seal list from request 355, or handed in by a subclass; null until then.
     */
    public SelectAllSealBean selectAllSealBean;
    /**
     * The seal placed next. A date stamp from request 356 also lands here, although it is not in
     * selectAllSealBean.
     */
    public SelectAllSealBean.DataDTO currentSignData;
    /** how many batch signings were done on this screen */
    public int signNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskpreviexandsign;
    }

    @Override
    public void initData() {
        super.initData();
        // The seal request and the file display run independently; sign does not wait for the
        // seals.
        getRequestLibrary(355);
        sign(mCommonRequestBean.pdfLocalPath, mCommonRequestBean.page);
    }

    /** Shows the file (pdfLocalPath, page) to sign. */
    public void sign(String pdfLocalPath, int page) {
    }

    /** Places currentSignData on the page. */
    public void changeSeal() {
    }

    /** Whether the seal position in mCommonRequestBean may be sent. */
    public boolean checkParam() {
        // Subclasses fill the coordinates in mCommonRequestBean here and may stop the sending by
        // returning false.
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.ll_tasksign_change) {
            nextSeal();
        } else if (viewId == R.id.ll_tasksign_date) {
            getRequestLibrary(356);
        } else if (viewId == R.id.ll_tasksign_multi) {
            openActivityForResult(SelectBatchTaskSignActivity.class, REQUEST_BATCH,
                    CommonConfig.getCommonRequestBeanBundle(mCommonRequestBean));
        } else if (viewId == R.id.tv_tasksign_confirm || viewId == R.id.tv_tasksign_send) {
            // Both a chosen seal and a visible seal frame are required, so tapping Send before
            // placing a seal only shows the hint.
            if (currentSignData == null || rlSignSeal.getVisibility() != View.VISIBLE) {
                toast("请先选择签章位置!");
            } else if (checkParam()) {
                // A non-empty filePathList, as brought back by the batch choice, selects the
                // multi-file request 392; otherwise the single file is signed with 394.
                getRequestLibrary(areNotEmptyList(mCommonRequestBean.filePathList) ? 392 : 394);
            }
        }
    }

    /** Takes the next of the user's seals (the first after the last). */
    private void nextSeal() {
        if (selectAllSealBean == null || !areNotEmptyList(selectAllSealBean.getData())) {
            changeSeal();
            return;
        }
        // indexOf is -1 for a seal not in the list, such as a date stamp, so the next pick is
        // index 0.
        int index = selectAllSealBean.getData().indexOf(currentSignData);
        // Wraps around: with 3 seals and the third one current, (2 + 1) % 3 = 0 picks the first
        // again.
        currentSignData = selectAllSealBean.getData().get((index + 1) % selectAllSealBean.getData().size());
        changeSeal();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        switch (requestCode) {
            case 355:
                return myService.selectAllSealNew(token);
            case 356:
                return myService.getSignDatePic(token, "yyyy-MM-dd");
            case 394:
                return myService.signFilePhone(token, mCommonRequestBean.filePath, mCommonRequestBean.coordinateX,
                        mCommonRequestBean.coordinateY, mCommonRequestBean.width, mCommonRequestBean.height,
                        mCommonRequestBean.sealWidth, mCommonRequestBean.sealHeight, mCommonRequestBean.pageNum,
                        mCommonRequestBean.startPage, mCommonRequestBean.endPage, mCommonRequestBean.type,
                        mCommonRequestBean.sealPath);
            default:
                return super.getApiServiceMethod(myService, requestCode);
        }
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(result, requestCode, commonBean);
        switch (requestCode) {
            case 355:
                selectAllSealBean = JSON.parseObject(result, SelectAllSealBean.class);
                if (selectAllSealBean != null && areNotEmptyList(selectAllSealBean.getData())) {
                    // The raw JSON is kept in the request bean, so screens opened with that bean
                    // can reuse the list without asking again.
                    mCommonRequestBean.selectAllSealBean = result;
                    currentSignData = selectAllSealBean.getData().get(0);
                } else {
                    toast("请先上传签名后再进行签章...");
                }
                break;
            case 356:
                // The stamp's path replaces the current seal, so it is placed and sent like any
                // other seal.
                String datePath = JSONObject.parseObject(result).getString("data");
                if (areNotEmpty(datePath)) {
                    currentSignData = new SelectAllSealBean.DataDTO();
                    currentSignData.setSealPath(datePath);
                    changeSeal();
                }
                break;
            case 394:
                SealFileBean sealFileBean = JSON.parseObject(result, SealFileBean.class);
                mCommonRequestBean.filePath = sealFileBean.getData().getFilePath();
                // The local copy belongs to the unsigned file, so it is dropped.
                mCommonRequestBean.pdfLocalPath = null;
                toast("签章成功!");
                // The caller receives the bean with the new filePath in the result Intent.
                setResult(RESULT_OK, CommonConfig.getCommonRequestBeanIntent(mCommonRequestBean));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BATCH && resultCode == RESULT_OK && data != null) {
            // The batch page returns the whole request bean as JSON and it replaces the current
            // one. Any filePathList it carries then routes Send to request 392.
            mCommonRequestBean = JSON.parseObject(data.getStringExtra(Api.commonRequestBean), CommonRequestBean.class);
            setVisible(R.id.rl_tasksign_batch);
        }
    }
}
