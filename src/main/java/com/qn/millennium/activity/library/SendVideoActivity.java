/*
 * Lets the user shoot or pick one picture or video, preview it, fill in subject, title and brief,
 * then upload the file and submit it either as a published entry (state 1) or as a draft (state
 * 3). Control runs from the chooser dialog in initData to onActivityResult, which stores
 * localPath, and a confirm or save tap goes through send, checkSend and doSend. doSend uploads the
 * file first unless uploadFileBean is already set, then fires request type 231. Its success reply
 * is parsed into sendLibraryBean and, when publishing, triggers request type 239, which reads that
 * bean. isSendState and uploadFileBean are shared between the tap path and the upload callbacks.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.SendLibraryBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SendVideoActivity extends BaseLibrarySendActivity {
    /**
     * Set by doSend; the upload success callback goes on to the submit request only while it is
     * true.
     */
    private boolean isSendState;
    private FieldBean selectSubject;
    /**
     * Overwritten by doSend and read later by the 239 request and by the navigation after success,
     * so it holds the state of the last send attempt.
     */
    public int articleState = 3;// 1就是发布，3就是草稿
    public boolean isEdit = false;//是否是编辑状态
    public String localPath;//本地图片/视频路径
    /**
     * Once set, later sends skip the upload and reuse it, so a failed submit can be retried
     * without uploading again.
     */
    public FileBean uploadFileBean;//上传成功后的文件信息
    @BindView(R.id.iv_sendvideo)
    ImageView ivSendvideo;
    @BindView(R.id.sl_library_sendvideo_select)
    ShadowLayout slLibrarySendvideoSelect;
    @BindView(R.id.pb_library_sendvideo)
    ProgressBar pbLibrarySendvideo;

    @BindView(R.id.tv_common_confirm)
    TextView tv_common_confirm;
    private SendLibraryBean sendLibraryBean;

    @Override
    public void initView() {
        super.initView();
        initTitle("发图片/视频");
        detailPlayer = (StandardGSYVideoPlayer) getViewNoClickable(R.id.video_player);
    }

    @Override
    public void initData() {
        super.initData();
        // A new entry opens the take-or-pick dialog at once; cancelling it closes the activity
        // because there is nothing to send.
        if (!isEdit) {
            CommonUtils.showLibraryTakePicOrSelectDialog(mActivity, new BasisBottomListDialog.OnCancleClickListener() {
                @Override
                public void onCancleClick() {
                    finish();
                }
            });
            CommonUtils.isShowLibraryStandard(mActivity, userAccount);
        }
    }


    //接收拍摄或本地选择的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If data is null, getStringExtra or getParcelableArrayListExtra throws and the catch
        // swallows it, so the screen stays open with no media.
        try {
            if (requestCode == 252) {//拍摄
                if (resultCode == 101) {//照片
                    getPicSuc(data.getStringExtra("path"));
                } else if (resultCode == 102) {//视频
                    getVideoSuc(data.getStringExtra("url"));
                } else if (resultCode == 103) {//没权限
                    toast("请检查相机权限~");
                    finish();
                } else {
                    finish();
                }
            } else if (requestCode == 253) {//本地选择照片/视频
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                if (selectList != null && selectList.size() > 0) {
                    // Only the first selected item is used; CommonUtils.isPicture decides between
                    // the picture and video paths.
                    String tempUrl = selectList.get(0).path;
                    if (CommonUtils.isPicture(tempUrl)) {
                        getPicSuc(tempUrl);
                    } else {
                        getVideoSuc(tempUrl);
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发视频
     */
    private void getVideoSuc(String tempUrl) {
        try {
            init(tempUrl, tempUrl,"");
            // localPath is set after init, so if init throws it stays empty and checkSend later
            // rejects the send.
            this.localPath = tempUrl;
            setTVText("发视频", tv_base_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发图片
     */
    private void getPicSuc(String tempUrl) {
        try {
            // The video player is hidden so only the Glide preview in ivSendvideo shows.
            setGone(detailPlayer);
            Glide.with(mActivity).load(tempUrl).into(ivSendvideo);
            this.localPath = tempUrl;
            setTVText("发图片", tv_base_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.iv_sendvideo, R.id.iv_library_sendvideo_subject, R.id.tv_common_confirm, R.id.tv_common_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_library_sendvideo_subject://选择专业
                // Popup height is screen height minus 365dp; for example a 2000px screen at 3x
                // density gives 2000 - 1095 = 905px.
                int height = BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, 365f);
                PopWindowUtils.showSubjectPop(mActivity, slLibrarySendvideoSelect, height, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {

                    @Override
                    public void onSubjectClick(FieldBean fieldBean) {
                        // selectSubject is only stored here; the submit request reads the subject
                        // from the label text set on the next line.
                        selectSubject = fieldBean;
                        setTVText(fieldBean.classifyName, R.id.tv_library_sendvideo_subject);
                    }
                });
                break;
            case R.id.tv_common_confirm://发布
                send(1);
                break;
            case R.id.tv_common_save://保存到草稿
                send(3);
                break;
        }
    }

    @Override
    public void doTitleRightListener() {
        // The title-bar right action always saves as a draft.
        super.doTitleRightListener();
        send(3);
    }

    /**
     * 发送信息
     */
    private void send(int articleState) {
        try {
            if (checkSend(articleState)) {
                // 1发布  3草稿箱
                if (articleState == 1) {
                    // A paid entry (fee type label reads 付费) must also have a non-empty price
                    // before publishing; drafts skip this check.
                    if ("付费".equals(getTvText(R.id.tv_library_send_select_feetype))) {
                        if (isNotEmpty(getTvText(R.id.et_library_send_select_fee), "请先输入价格!")) {
                            doSend(articleState);
                        }
                    }else {
                        doSend(articleState);
                    }
                } else {
                    doSend(articleState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测数据
     */
    private boolean checkSend(int articleState) {
        boolean isPass = false;
        try {
            // Publishing needs media, subject, title and brief, in that order; && stops at the
            // first empty one, so only that check's message is used. Drafts need only the local
            // media path.
            if (articleState == 1) {
                isPass = isNotEmpty(localPath, "没有图片或者视频信息, 请重新打开页面!") &&
                        isNotEmpty(getTvText(R.id.tv_library_sendvideo_subject), "请先输入或者选择专业!") &&
                        isNotEmpty(getTvText(R.id.et_library_sendvideo_title), "请先输入文章标题!") &&
                        isNotEmpty(getTvText(R.id.et_library_sendvideo_brief), "请先输入简介内容!");
            } else {
                isPass = isNotEmpty(localPath, "没有图片或者视频信息, 请重新打开页面!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception leaves isPass false, so the send is blocked.
        return isPass;
    }

    /**
     * 执行发送
     */
    private void doSend(int articleState) {
        try {
            CommonUtils.setSendUnabled(tv_common_confirm, "上传中...");
            isSendState = true;
            // Storing the state before any request matters, because the 231 success handler and
            // the 239 request read this field, not the argument.
            this.articleState = articleState;
            // A file already uploaded by an earlier attempt is reused, and the submit request goes
            // out directly.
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
     * 上传文件
     */
    private void uploadVideo() {
        UploadFileUtils.uploadLibraryFile(mActivity, token, userAccount, localPath, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                uploadFileBean = fileBean;
                // The submit follows only when doSend started this upload, as marked by
                // isSendState.
                if (isSendState) {
                    CommonUtils.setSendUnabled(tv_common_confirm, "发布中...");
                    getRequestLibrary(231);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize, int progress, String progressStr) {
                super.onProgress(bytesWritten, totalSize, progress, progressStr);
                CommonUtils.setSendUnabled(tv_common_confirm, "上传中 " + progressStr + "%");
                setVisible(pbLibrarySendvideo);
                pbLibrarySendvideo.setProgress(progress);
                // At 100 the bar is hidden and the label shows 99.99% rather than 100 until
                // onSuccess replaces it.
                if (progress == 100) {
                    setGone(pbLibrarySendvideo);
                    CommonUtils.setSendUnabled(tv_common_confirm, "上传中 99.99%");
                }
            }

            @Override
            public void onFail(String errorStr) {
                super.onFail(errorStr);
                // On failure the button text returns to 发布; uploadFileBean stays null, so the next
                // send uploads again.
                CommonUtils.setSendEnabled(tv_common_confirm, "发布");
                setGone(pbLibrarySendvideo);
                toast("文件上传失败!");
            }
        });
    }

    /**
     * 发送
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestType) {
        try {
            // Request 231 submits the entry using form text read at request time plus the uploaded
            // file's path, format, size and cover, so uploadFileBean must already be set, which
            // doSend and onSuccess ensure.
            if (requestType == 231) {
                return myService.addLibraryNew(token, getTvText(R.id.tv_library_sendvideo_subject), getTvText(R.id.et_library_sendvideo_title), getTvText(R.id.et_library_sendvideo_brief),
                        uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes(),
                        uploadFileBean.getCover(), getTvText(R.id.et_library_send_select_fee), userType, userId, 4, 2);
            } else if (requestType == 239) {//通知后台转码
                loge(MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()));
                return myService.backTranscodingup(token, MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()), articleState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, requestType);
    }

    @Override
    public void putNetSuccessMethod(String result, int requestType, CommonBean mCommonBean) {
        super.putNetSuccessMethod(result, requestType, mCommonBean);
        // Only the submit reply is handled here; the 239 reply gets no further step in this class.
        if (requestType == 231) {
            sendLibraryBean = JSON.parseObject(result, SendLibraryBean.class);
            isShowNetError = false;
            // Drafts stop after the submit; only a published entry starts the 239 request.
            if (articleState == 1) {// 开始转码准备发送
                getRequestLibrary(239);
            }
            setGone(R.id.mShadowLayout_save);
            CommonUtils.setSendUnabled(tv_common_confirm, "上传成功");
            // Navigation is scheduled whether or not the 239 request has answered yet.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Published entries open the management screen and drafts the draft list, each
                    // given state "1" in the bundle.
                    Class cls = articleState == 1 ? LibraryManageActivity.class : LibraryDraftActivity.class;
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "1");
                    openActivity(cls, bundle, true);
                }
            }, 52L);
        }
    }

    @Override
    public void doNetError(String result, int requestType, CommonBean mCommonBean) {
        super.doNetError(result, requestType, mCommonBean);
        // After an error the save-draft area is shown again unless editArticleState is 1, where it
        // stays hidden.
        if (editArticleState != 1) {
            setVisible(R.id.mShadowLayout_save);
        } else {
            setGone(R.id.mShadowLayout_save);
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestType) {
        // Both a network failure and a raw success reset the confirm text to 发布 before the base
        // handling runs.
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        super.putNetFailureMethod(call, t, requestType);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestType) {
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        super.putNetSuccessMethod(call, response, requestType);
    }

    @Override
    public void doSavaDraft() {
        super.doSavaDraft();
        doTitleRightListener();
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            // Any confirm label other than 发布 means a send is in progress; the dialog is dismissed
            // and a wait message shown, after super.onBackPressed has run.
            if (!"发布".equals(getTvText(tv_common_confirm))) {
                BasisDialogUtils.dismiss();
                toast("正在上传中, 请稍后...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_sendvideo;
    }
}
