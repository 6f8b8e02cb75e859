/*
 * Lets the user pick one file, choose a subject, fill in a title, brief and fee, and then save the
 * material as a draft or publish it. A click on save or confirm goes to send, which checks the
 * form, and then to doSend, which either uploads the picked file first or sends request 231 at
 * once. When an upload succeeds, its callback stores the returned FileBean and sends 231 itself.
 * The base class turns request tags into calls through getApiServiceMethod and reports results
 * through putNetSuccessMethod. There a published item also triggers request 239 before the screen
 * moves to the manage or draft list, and the fields localPath, uploadFileBean, isSendState and
 * articleState carry state between these steps.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.SendLibraryBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发布资料
 *
 */
public class SendMaterialActivity extends BaseLibrarySendActivity {

    @BindView(R.id.sl_library_sendmaterial_select)
    ShadowLayout slLibrarySendMaterialSelect;
    @BindView(R.id.iv_library_sendmaterial_add)
    ImageView ivLibrarySendmaterialAdd;
    @BindView(R.id.tv_common_confirm)
    TextView tv_common_confirm;

    /**
     * Parsed from the response to request 231; request 239 reads the library number from it, so
     * 239 must only follow a successful 231.
     */
    public SendLibraryBean sendLibraryBean;
    /**
     * Result of the last successful upload; null means the picked file has not been uploaded yet,
     * and picking a new file resets it to null.
     */
    public FileBean uploadFileBean;
    public String localPath;
    /**
     * Set by doSend; an upload that finishes while this is false stores its result but sends no
     * request.
     */
    public boolean isSendState;//是否正在上传
    /**
     * Takes the type passed to doSend, 1 to publish and 3 for a draft; request 231 sends 3 when
     * this is 3 and 4 for any other value.
     */
    public int articleState = 3;//保存状态

    @Override
    public void initView() {
        super.initView();
        initTitle("发布资料");
        // Shows the save-draft button, which doSend hides while sending and the failure paths may
        // show again.
        setVisible(R.id.mShadowLayout_save);
    }

    @Override
    public void initData() {
        super.initData();
        CommonUtils.isShowLibraryStandard(mActivity, userAccount);
    }

    /**
     * Each view listed here gets its click listener from the generated binding class, which calls
     * this method.
     */
    @Override
    @OnClick({R.id.tv_common_save, R.id.tv_common_confirm,
            R.id.tv_library_sendmaterial_file_name, R.id.iv_library_sendmaterial_subject,
            R.id.iv_library_sendmaterial_add})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_library_sendmaterial_subject://选择科目
                // The popup height is the screen height less 165 dp; on a 1920 px screen at
                // density 3, 165 dp is 495 px, so the popup is 1425 px tall.
                int height = BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, 165);
                PopWindowUtils.showSubjectPop(mActivity, slLibrarySendMaterialSelect, height, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
                    @Override
                    public void onSubjectClick(FieldBean fieldBean) {
                        // Only the displayed text is kept; checkSend and request 231 later read
                        // the subject back from this TextView.
                        setTVText(fieldBean.classifyName, R.id.tv_library_sendmaterial_subject);
                    }
                });
                break;
            case R.id.tv_library_sendmaterial_file_name:
            case R.id.iv_library_sendmaterial_add:
                selectFile();
                break;
            case R.id.tv_common_save://保存草稿
                // 3 marks a draft and 1 below marks publishing; send, checkSend and doSend all
                // branch on these values.
                send(3);
                break;
            case R.id.tv_common_confirm://发布
                send(1);
                break;
        }
    }

    /**
     * 选择文件
     * */
    public void selectFile() {
        try {
            // Request code 252 must match the check in onActivityResult, or the picked file is
            // ignored.
            CommonUtils.selectMultiFile(mActivity, 1, 1, 2147483648L, 252);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doTitleRightListener() {
        try {
            super.doTitleRightListener();
            // The title-bar right action saves a draft, the same as the save button.
            send(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 252 && resultCode == RESULT_OK) {
            try {
                // Only the first picked file is used; a null intent or an empty list ends in the
                // catch block.
                List<FileInfo> list = data.getParcelableArrayListExtra(CommonConfig.fileList);
                localPath = list.get(0).getFilePath();
                // Clearing the earlier upload result makes doSend upload the newly picked file
                // instead of reusing the old server path.
                uploadFileBean = null;
                loge(localPath);
                // An image shows as its own thumbnail; any other file shows an icon that FileUtil
                // picks from the path.
                if (FileUtil.getFileIsImage(localPath)) {
                    Glide.with(mActivity).load(list.get(0).getFilePath()).into(ivLibrarySendmaterialAdd);
                } else {
                    Glide.with(mActivity).load(FileUtil.getFileTypeImageId2(mActivity, localPath)).into(ivLibrarySendmaterialAdd);
                }
                setTVText(list.get(0).getFileName(), R.id.tv_library_sendmaterial_file_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发布
     */
    private void send(int type) {
        try {
            if (checkSend(type)) {
                if (type == 1) {//发布
                    // A paid item also needs a price, while a free one skips this check; drafts
                    // never check the price.
                    if ("付费".equals(getTvText(R.id.tv_library_send_select_feetype))) {
                        if (isNotEmpty(getTvText(R.id.et_library_send_select_fee), "请先输入价格!")) {
                            doSend(type);
                        }
                    } else {
                        doSend(type);
                    }
                } else {
                    doSend(type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkSend(int type) {
        try {
            if (type == 1) {
                // For publishing, either an uploaded file or a picked local path passes the file
                // check. Each isNotEmpty gets the message for its own field, and && stops at the
                // first check that fails.
                return (areNotNull(uploadFileBean) || isNotEmpty(localPath, "请先选择要上传的文件!")) &&
                        isNotEmpty(getTvText(R.id.tv_library_sendmaterial_subject), "请先输入或者选择分类!") &&
                        isNotEmpty(getTvText(R.id.et_library_sendmaterial_title), "请先输入文章标题!") &&
                        isNotEmpty(getTvText(R.id.et_library_sendmaterial_brief), "请先输入简介内容!");
            } else {
                // A draft needs at least a file or a title; with neither, this toast shows and the
                // draft is refused.
                if (checkDraft()) {
                    toast("请先输入标题或者选择一个文件!");
                    return false;
                }
                // A draft without a file needs only the title checked above; one with a file also
                // needs a subject and a title.
                return (uploadFileBean == null && areEmpty(localPath)) ||
                        isNotEmpty(getTvText(R.id.tv_library_sendmaterial_subject), "请先输入或者选择分类!") &&
                        isNotEmpty(getTvText(R.id.et_library_sendmaterial_title), "请先输入文章标题!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown above.
        return false;
    }

    public boolean checkDraft() {
        // True when neither a local file path nor a title is present.
        return areEmpty(localPath) && areEmpty(getTvText(R.id.et_library_sendmaterial_title));
    }

    public void doSend(int type) {
        try {
            // Disabling confirm and hiding save keeps a second submission from starting while this
            // one runs.
            CommonUtils.setSendUnabled(tv_common_confirm, "上传中...");
            setGone(R.id.mShadowLayout_save);
            isSendState = true;
            articleState = type;
            // A publish with no uploaded file always uploads first, since checkSend already
            // required a path. A draft uploads only if a file was picked and otherwise goes
            // straight to request 231. With a file already uploaded, 231 is sent at once.
            if (uploadFileBean == null) {
                if (type == 1) {
                    uploadFile();
                } else {
                    if (areEmpty(localPath)) {
                        getRequestLibrary(231);
                    } else {
                        uploadFile();
                    }
                }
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
    public void uploadFile() {
        UploadFileUtils.uploadLibraryFile(mActivity, token, userAccount, localPath, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                try {
                    uploadFileBean = fileBean;
                    if (isSendState) {
                        CommonUtils.setSendUnabled(tv_common_confirm, "发布中...");
                        // The label switches from upload progress to publishing, and request 231
                        // then carries this fileBean's path, format and size.
                        getRequestLibrary(231);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(long totalSize, long currentSize, int percent, String progressInfo) {
                super.onProgress(totalSize, currentSize, percent, progressInfo);
                try {
                    CommonUtils.setSendUnabled(tv_common_confirm, "上传中 " + progressInfo + "%");
                    // At 100 percent the label is overwritten with 99.99%, so it never reads 100
                    // while request 231 is still to run.
                    if (percent == 100) {
                        CommonUtils.setSendUnabled(tv_common_confirm, "上传中 99.99%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                try {
                    // Re-enables publishing; the save button returns only when editArticleState is
                    // not 1.
                    CommonUtils.setSendEnabled(tv_common_confirm, "发布");
                    if (isSendState) {
                        toast("文件上传失败!");
                    }
                    if (editArticleState != 1) {//保存到草稿箱
                        setVisible(R.id.mShadowLayout_save);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int methodTag) {
        try {
            if (methodTag == 231) {//添加资料
                // A draft without a file arrives here with uploadFileBean null, so an empty
                // FileBean is created and the getters below can be called.
                if (uploadFileBean == null) {
                    uploadFileBean = new FileBean();
                }
                loge(getTvText(R.id.tv_library_sendmaterial_subject) + " - " + getTvText(R.id.et_library_sendmaterial_title) + " - " + getTvText(R.id.et_library_sendmaterial_brief) +
                        " - " + uploadFileBean.getPath() + " - " + uploadFileBean.getFormat() + " - " + uploadFileBean.getSizes() + " -  - " +
                        getTvText(R.id.et_library_send_select_fee) + " - " + userType + " - " + userId + " - " + (articleState == 3 ? 3 : 4) + " - " + 2);
                // The empty string fills one parameter slot; the last two arguments are the mapped
                // state (4 to publish, 3 for a draft) and the constant 2.
                return myService.addLibraryNew(token, getTvText(R.id.tv_library_sendmaterial_subject), getTvText(R.id.et_library_sendmaterial_title),
                        getTvText(R.id.et_library_sendmaterial_brief), uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes(), "",
                        getTvText(R.id.et_library_send_select_fee), userType, userId, articleState == 3 ? 3 : 4, 2);
            } else if (methodTag == 239) {
                loge(MessageUtils.formatToStr(Long.valueOf(sendLibraryBean.getData().getLibraryNum())));
                // Sends the library number from the 231 response, formatted by MessageUtils,
                // together with the current articleState.
                return myService.backTranscodingup(token, MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()), articleState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Other tags, and any exception above, fall back to the base class.
        return super.getApiServiceMethod(myService, methodTag);
    }

    @Override
    public void putNetSuccessMethod(String responseString, int methodTag, CommonBean commonBean) {
        super.putNetSuccessMethod(responseString, methodTag, commonBean);
        if (methodTag == 231) {//添加资料
            sendLibraryBean = JSON.parseObject(responseString, SendLibraryBean.class);
            isShowNetError = false;
            // Only a published item gets the follow-up request 239; a draft goes straight on to
            // the list.
            if (articleState == 1) {
                getRequestLibrary(239);
            }
            setGone(R.id.mShadowLayout_save);
            CommonUtils.setSendUnabled(tv_common_confirm, "上传成功");
            // After 52 ms it opens the manage list for a published item or the draft list
            // otherwise, passing state "1" in the bundle.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    Class<?> act = articleState == 1 ? LibraryManageActivity.class : LibraryDraftActivity.class;
                    Bundle bundle = new Bundle();
                    bundle.putString("state", "1");
                    openActivity(act, bundle, true);
                }
            }, 52);
        }
    }

    @Override
    public void doNetError(String responseString, int methodTag, CommonBean commonBean) {
        super.doNetError(responseString, methodTag, commonBean);
        // After a server error, the save button shows again unless editArticleState is 1.
        if (editArticleState != 1) {//保存到草稿箱
            setVisible(R.id.mShadowLayout_save);
        } else {
            setGone(R.id.mShadowLayout_save);
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        // Both raw Retrofit callbacks re-enable publishing; save reappears only when no send has
        // started and editArticleState is not 1.
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        if (editArticleState != 1 && !isSendState) {//保存到草稿箱
            setVisible(R.id.mShadowLayout_save);
        }
        super.putNetFailureMethod(call, t, method);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        CommonUtils.setSendEnabled(tv_common_confirm, "发布");
        if (editArticleState != 1 && !isSendState) {//保存到草稿箱
            setVisible(R.id.mShadowLayout_save);
        }
        super.putNetSuccessMethod(call, response, method);
    }

    @Override
    public void doSavaDraft() {
        super.doSavaDraft();
        // A draft save from the base class takes the same path as the title-bar action, which ends
        // in send(3).
        doTitleRightListener();
    }

    @Override
    public void onBackPressed() {
        try {
            // With nothing entered, fee type free and no upload, the screen closes at once;
            // otherwise the base class handles back first.
            if (areEmpty(localPath) && areEmpty(getTvText(R.id.tv_library_sendmaterial_subject)) && areEmpty(getTvText(R.id.et_library_sendmaterial_title)) &&
                    areEmpty(getTvText(R.id.et_library_sendmaterial_brief)) && "免费".equals(getTvText(R.id.tv_library_send_select_feetype)) &&
                    uploadFileBean == null) {
                finish();
            } else {
                super.onBackPressed();
                // A confirm label other than 发布 means an upload or send is running, so the dialog
                // is dismissed and a wait message is shown.
                if (!"发布".equals(getTvText(tv_common_confirm))) {
                    BasisDialogUtils.dismiss();
                    toast("正在上传中, 请稍后...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_sendmaterial;
    }
}
