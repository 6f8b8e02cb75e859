/*
 * Batch-signing variant of the seal-placement screen. It hides the multi-select block and answers
 * request code 392 with the batch signing call built from mCommonRequestBean. On success it points
 * the bean at the returned file and reopens the preview. Other request codes fall through to the
 * parent.
 */
package com.qn.millennium.activity.task;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SealFileBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class TaskSignVersion3OfMultiActivity extends TaskSignVersion3Activity {
    @Override
    public void initView() {
        super.initView();
        // The parent's setup runs first, so this hide wins over any visibility it sets.
        setGone(R.id.ll_tasksign_multi);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestUrl) {
        switch (requestUrl) {
            case 392://批量签章
                loge(mCommonRequestBean.filePathList + " - " + mCommonRequestBean.coordinateX
                        + " - " + mCommonRequestBean.coordinateY + " - " + mCommonRequestBean.width
                        + " - " + mCommonRequestBean.height + " - " + mCommonRequestBean.sealWidth
                        + " - " + mCommonRequestBean.sealHeight + " - " + mCommonRequestBean.pageNum
                        + " - " + mCommonRequestBean.startPage + " - " + mCommonRequestBean.endPage
                        + " - " + mCommonRequestBean.type + " - " + mCommonRequestBean.sealPath);
                return apiService.signFilePhoneBatch(token,
                        mCommonRequestBean.filePathList,
                        mCommonRequestBean.coordinateX,
                        mCommonRequestBean.coordinateY,
                        mCommonRequestBean.width,
                        mCommonRequestBean.height,
                        mCommonRequestBean.sealWidth,
                        mCommonRequestBean.sealHeight,
                        mCommonRequestBean.sealPath);
        }
        return super.getApiServiceMethod(apiService, requestUrl);
    }

    @Override
    public void doNetSuccess(String response, int requestUrl, CommonBean success) {
        switch (requestUrl) {
            case 392:
                SealFileBean sealFileBean = JSON.parseObject(response, SealFileBean.class);
                mCommonRequestBean.filePath = sealFileBean.getData().getFilePath();
                // Clearing the cached path makes openPdf's existence check fail. openPdf then
                // resolves the new filePath through checkLocalFile and downloads it when no local
                // copy is found.
                mCommonRequestBean.pdfLocalPath = null;
                toast("签章成功!");
                // Counts each successful batch signing.
                signNum++;
                openPdf();
                break;
            default:
                super.doNetSuccess(response, requestUrl, success);
        }
    }

}
