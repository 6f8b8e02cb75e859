/*
 * Drives the second step of posting a video to the library: it shows the subject, title, brief and
 * price carried in from the previous screen, uploads the chosen video, then submits the entry
 * either as a draft (state 3) or for publishing (state 1). The flow is send → checkSend → doSend →
 * uploadVideo → request 231 (add entry) → request 239 (transcoding call, publish only) → a delayed
 * jump to the draft or manage list. Shared fields tie the asynchronous steps together:
 * uploadFileBean holds the upload result, articleState holds the chosen state, and sendLibraryBean
 * holds the add response. onBackPressed returns the edited fields as JSON so the previous screen
 * can restore them.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.bean.SendLibraryBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.UploadFileUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SendVideoSecondActivity extends BaseLibrarySendActivity {
    @BindView(R.id.sl_library_sendvideo_select)
    ShadowLayout slLibrarySendvideoSelect;
    @BindView(R.id.pb_library_sendvideo)
    ProgressBar pbLibrarySendvideo;
    @BindView(R.id.tv_common_confirm)
    TextView tv_common_confirm;


    @BindView(R.id.mShadowLayout_save)
    View mShadowLayout_save;
    /**
     * Parsed from the request-231 response; request 239 reads the library number from it, so it
     * must be set before 239 is built.
     */
    private SendLibraryBean sendLibraryBean;


    /**
     * Path of the video taken from the library content; checkSend treats an empty value as "no
     * video chosen".
     */
    public String localPath;
    /**
     * Set only in doSend, and private, so once a send has started it stays true for this screen;
     * the upload and network callbacks read it.
     */
    private boolean isSendState;
    public LibraryReturnBean libraryReturnBean;
    /**
     * Result of a finished upload; while non-null, doSend skips uploading again and goes straight
     * to request 231.
     */
    public FileBean uploadFileBean;
    /**
     * State chosen by the last doSend (1 publish, 3 draft); request 231 and the success callback
     * both read it.
     */
    public int articleState = 3;
    public boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_sendvideosecond;
    }


    @Override
    public void initView() {
        super.initView();
        initTitle("发视频");
        // Requires a "libraryDetail" extra holding the library JSON.
        String jsonStr = getIntent().getExtras().getString("libraryDetail");
        loge(jsonStr);
        libraryReturnBean = JSON.parseObject(jsonStr, LibraryReturnBean.class);
        setTVText(libraryReturnBean.getLibrary().getClassify(), R.id.tv_library_sendvideo_subject);
        setTVText(libraryReturnBean.getLibrary().getTitle(), R.id.et_library_sendvideo_title);
        setTVText(libraryReturnBean.getLibrary().getBrief(), R.id.et_library_sendvideo_brief);
        // A zero cost leaves the price field blank; any other value is shown as its double text,
        // e.g. 5.0 shows "5.0".
        setTVText(libraryReturnBean.getLibrary().getCost() != 0.0 ? "" + libraryReturnBean.getLibrary().getCost() : "", R.id.et_library_send_select_fee);
        // Only a positive cost sets the fee-type label and reveals the fee row.
        if (libraryReturnBean.getLibrary().getCost() > 0) {
            setTVText("收费", R.id.tv_library_send_select_feetype);
            setVisible(viewLibrarySendSelectDivide, llLibrarySendSelectFee);

        }
        localPath = libraryReturnBean.getLibrary().getContent();

        setVisible(mShadowLayout_save);

    }


    @Override
    public void initData() {
        super.initData();
        CommonUtils.isShowLibraryStandard(mActivity, userAccount);
    }

    @Override
    @OnClick({R.id.iv_library_sendvideo_subject, R.id.tv_common_confirm, R.id.tv_common_save})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int resourceId) {
        super.onClick(resourceId);
        switch (resourceId) {
            case R.id.iv_library_sendvideo_subject:
                // The popup height is the screen height less the pixel value BasisDisplayUtils
                // returns for 365.
                int height = BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, 365);
                PopWindowUtils.showSubjectPop(mActivity, slLibrarySendvideoSelect, height, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
                    @Override
                    public void onSubjectClick(FieldBean fieldBean) {
                        setTVText(fieldBean.classifyName, R.id.tv_library_sendvideo_subject);
                    }
                });

                break;
            case R.id.tv_common_confirm:
                // Confirm publishes (state 1); the save view stores a draft (state 3).
                send(1);
                break;
            case R.id.tv_common_save:
                send(3);
                break;

        }
    }

    /**
     * 右侧上传
     */
    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        send(3);
    }

    /**
     * Publishing (state 1) also requires a price when the fee type reads "付费" or "收费". Saving
     * a draft skips that check.
     */
    private void send(int state) {
        try {
            if (checkSend(state)) {
                if (state == 1) {
                    // The fee type label set in initView is "收费"; "付费" may also be written into
                    // the same view. Either label requires a price.
                    if ("付费".equals(getTvText(R.id.tv_library_send_select_feetype))
                            || "收费".equals(getTvText(R.id.tv_library_send_select_feetype))) {
                        if (isNotEmpty(getTvText(R.id.et_library_send_select_fee), "请先输入价格!")) {
                            doSend(state);
                        }
                    } else {
                        doSend(state);
                    }
                } else {
                    doSend(state);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean checkSend(int state) {
        // Defaults to false, so an exception thrown during the checks also blocks sending.
        boolean isSend = false;
        try {
            if (state == 1) {
                // The && chain stops at the first empty field, so only that field's message is
                // passed to isNotEmpty; publishing needs the video, subject, title and brief.
                isSend = isNotEmpty(localPath, "没有视频信息, 请先返回上页选择视频!")
                        && isNotEmpty(getTvText(R.id.tv_library_sendvideo_subject), "请先输入或者选择分类!")
                        && isNotEmpty(getTvText(R.id.et_library_sendvideo_title), "请先输入文章标题!")
                        && isNotEmpty(getTvText(R.id.et_library_sendvideo_brief), "请先输入简介内容!");
            } else {
                // A draft with no video needs only a title. A draft with a video also needs a
                // subject, but never a brief.
                if (areEmpty(localPath)) {
                    isSend = isNotEmpty(getTvText(R.id.et_library_sendvideo_title), "请先输入文章标题或者返回上页选择视频!");
                } else {
                    isSend = isNotEmpty(localPath, "没有视频信息, 请先返回上页选择视频!")
                            && isNotEmpty(getTvText(R.id.tv_library_sendvideo_subject), "请先输入或者选择分类!")
                            && isNotEmpty(getTvText(R.id.et_library_sendvideo_title), "请先输入文章标题!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSend;
    }

    private void doSend(int articleState) {
        try {
            // Locks the confirm button and hides save first, so a second tap cannot start a
            // parallel send while the upload runs.
            CommonUtils.setSendUnabled(tv_common_confirm, "上传中...");
            setGone(mShadowLayout_save);
            isSendState = true;
            // Stored before any request so getApiServiceMethod and putNetSuccessMethod see the
            // state chosen here.
            this.articleState = articleState;


            // A retry after an earlier successful upload reuses uploadFileBean instead of
            // uploading the file again.
            if (uploadFileBean == null) {
                uploadVideo();
            } else {
                getRequestLibrary(231);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频文件上传
     */
    private void uploadVideo() {
        UploadFileUtils.uploadLibraryFile(mActivity, token, userAccount, localPath, new UploadFileUtils.OnUploadFileListenerIml() {

            @Override
            public void onSuccess(FileBean fileBean) {
                // Kept even when no send is in progress, so a later doSend can reuse the uploaded
                // file.
                uploadFileBean = fileBean;
                if (isSendState) {
                    CommonUtils.setSendUnabled(tv_common_confirm, "发布中...");
                    getRequestLibrary(231);
                }
            }

            @Override
            public void onProgress(long total, long current, int progress, String percent) {
                super.onProgress(total, current, progress, percent);
                CommonUtils.setSendUnabled(tv_common_confirm, "上传中 " + percent + "%");
                pbLibrarySendvideo.setProgress(progress);
                // When the progress reaches 100, the bar is hidden and the label is held at 99.99%
                // until onSuccess replaces it with "发布中...".
                if (progress == 100) {
                    setGone(pbLibrarySendvideo);
                    CommonUtils.setSendUnabled(tv_common_confirm, "上传中 " + 99.99 + "%");
                }
            }

            @Override
            public void onFail(String errorInfo) {
                super.onFail(errorInfo);
                // Restores the button label to "发布", which is also what onBackPressed looks for
                // before it lets the user leave.
                CommonUtils.setSendEnabled(tv_common_confirm, "发布");
                setVisible(mShadowLayout_save);
                setGone(pbLibrarySendvideo);
                toast("文件上传失败!");
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int actionId) {
        try {
            if (actionId == 231) {
                // Builds the add request from the form fields and the upload result. A publish
                // (articleState 1) is sent with state 4; a draft keeps 3. The final 2 is passed
                // unchanged.
                return myService.addLibraryNew(token, getTvText(R.id.tv_library_sendvideo_subject),
                        getTvText(R.id.et_library_sendvideo_title), getTvText(R.id.et_library_sendvideo_brief)
                        , uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes(),
                        uploadFileBean.getCover(), getTvText(R.id.et_library_send_select_fee),
                        userType, userId, articleState == 1 ? 4 : articleState, 2);
            } else if (actionId == 239) {
                loge(MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()));
                // Request 239 sends the library number from the 231 response together with the
                // current articleState.
                return myService.backTranscodingup(token, MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()), articleState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, actionId);
    }

    @Override
    public void putNetSuccessMethod(String json, int flag, CommonBean commonBean) {
        super.putNetSuccessMethod(json, flag, commonBean);
        if (flag == 231) {
            sendLibraryBean = JSON.parseObject(json, SendLibraryBean.class);
            // Clears the base flag isShowNetError after a successful add.
            isShowNetError = false;
            // Only a publish makes the follow-up 239 request; drafts finish after 231.
            if (articleState == 1) {
                getRequestLibrary(239);
            }

            setGone(R.id.mShadowLayout_save);
            CommonUtils.setSendUnabled(tv_common_confirm, "上传成功");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent();
                        // Hands back an empty "libraryDetail", so the previous screen receives no
                        // form data after a successful send.
                        intent.putExtra("libraryDetail", "");
                        setResult(RESULT_OK, intent);

                        // Drafts land on the draft list, and published entries land on the manage
                        // list; both are opened with state "1".
                        Class c = LibraryDraftActivity.class;
                        if (articleState == 1) {
                            c = LibraryManageActivity.class;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("state", "1");
                        openActivity(c, bundle, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 52);

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        // After a send has begun, isSendState keeps the save button hidden even though confirm is
        // re-enabled.
        if (!isSendState) {
            setVisible(mShadowLayout_save);
        }
        super.putNetFailureMethod(call, t, flag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        if (!isSendState) {
            setVisible(mShadowLayout_save);
        }
        super.putNetSuccessMethod(call, response, flag);
    }

    @Override
    public void doNetError(String jsonStr, int flag, CommonBean commonBean) {
        super.doNetError(jsonStr, flag, commonBean);
        // The save button follows editArticleState from the base class: it is hidden when that
        // value is 1 and shown otherwise.
        if (editArticleState != 1) {
            setVisible(R.id.mShadowLayout_save);
        } else {
            setGone(R.id.mShadowLayout_save);
        }
    }

    @Override
    public void doSavaDraft() {
        super.doSavaDraft();
        // Saving a draft from the base class goes through doTitleRightListener, so it ends in
        // send(3).
        doTitleRightListener();
    }

    @Override
    public void onBackPressed() {
        try {
            // Leaving is allowed only while the button reads "发布". While an upload or publish
            // label is shown, back is refused with a toast.
            if ("发布".equals(getTvText(tv_common_confirm))) {
                setEditData();
                Intent intent = new Intent();
                intent.putExtra("libraryDetail", JSON.toJSONString(libraryReturnBean));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                toast("正在上传中, 请稍后...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditData() {
        try {
            libraryReturnBean.getLibrary().setTitle(getTvText(R.id.et_library_sendvideo_title));
            libraryReturnBean.getLibrary().setClassify(getTvText(R.id.tv_library_sendvideo_subject));
            libraryReturnBean.getLibrary().setBrief(getTvText(R.id.et_library_sendvideo_brief));

            String feeStr = getTvText(R.id.et_library_send_select_fee);
            // An empty fee is stored as 0.00, so reopening this screen shows a blank price, as
            // initView does for a zero cost.
            libraryReturnBean.getLibrary().setCost(areEmpty(feeStr)
                    ? 0.00 : parseDouble(feeStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
