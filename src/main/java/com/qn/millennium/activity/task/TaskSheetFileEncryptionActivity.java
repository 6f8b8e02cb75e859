/*
 * Lets the user add, change or remove the password on one task-sheet attachment, held in
 * mCommonRequestBean.attachmentBean, whose decryptType picks the mode: 0 means the file has no
 * password yet, and any other value means it has one. initView fills the screen and sends request
 * 483 to fetch a password, whose reply may prefill the inputs and tick the agree box. The save
 * button runs checkParams, which copies the inputs into mCommonRequestBean, then sends 485 (new
 * password) or 486 (change password); the delete text leads to 488. getApiServiceMethod maps each
 * tag to its call, and doNetSuccess handles the replies, closing the screen after 485, 486 or 488.
 */
package com.qn.millennium.activity.task;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetFilePasswordBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.dialog.BasisLoginDialogConfirmRedUtils;

import retrofit2.Call;

/**
 * desc：文件加密界面
 */
public class TaskSheetFileEncryptionActivity extends BaseSimpleActivity {


    /**
     * Each view field is filled by TaskSheetFileEncryptionActivity_ViewBinding; the password and
     * confirm groups each pair an input, an eye icon, an underline view and an error label.
     */
    @BindView(R.id.iv_tasksheetfile_encryption_cover)
    ImageView ivTaskSheetFileEncryptionCover;
    @BindView(R.id.et_tasksheetfile_encryption_phonenumber)
    EditText etTaskSheetFileEncryptionPhonenumber;
    @BindView(R.id.view_tasksheetfile_encryption_phonenumber)
    View viewTaskSheetFileEncryptionPhonenumber;
    @BindView(R.id.tv_tasksheetfile_encryption_phonenumber)
    TextView tvTaskSheetFileEncryptionPhonenumber;
    @BindView(R.id.et_tasksheetfile_encryption_password)
    EditText etTaskSheetFileEncryptionPassword;
    @BindView(R.id.iv_tasksheetfile_encryption_password)
    ImageView ivTaskSheetFileEncryptionPassword;
    @BindView(R.id.view_tasksheetfile_encryption_password)
    View viewTaskSheetFileEncryptionPassword;
    @BindView(R.id.tv_tasksheetfile_encryption_password)
    TextView tvTaskSheetFileEncryptionPassword;
    @BindView(R.id.et_tasksheetfile_encryption_confirmpassword)
    EditText etTaskSheetFileEncryptionConfirmPassword;
    @BindView(R.id.iv_tasksheetfile_encryption_confirmpassword)
    ImageView ivTaskSheetFileEncryptionConfirmPassword;
    @BindView(R.id.view_tasksheetfile_encryption_confirmpassword)
    View viewTaskSheetFileEncryptionConfirmPassword;
    @BindView(R.id.tv_tasksheetfile_encryption_confirmpassword)
    TextView tvTaskSheetFileEncryptionConfirmPassword;
    @BindView(R.id.iv_tasksheetfile_encryption_agree)
    ImageView ivTaskSheetFileEncryptionAgree;


    @Override
    public void initView() {
        super.initView();
        // decryptType 0 gives the title 添加密码 (add password), any other value 修改密码 (change
        // password); the right title button 保存 (save) leads to doTitleRightListener.
        initTitle(mCommonRequestBean.attachmentBean.getDecryptType() == 0 ? "添加密码" : "修改密码", "保存");
        // The field shows the number masked by CommonUtils.getSecretPhone, while the unmasked
        // phoneNum goes into the bean as the phone sent by 485 and 486; the field is then disabled
        // so it cannot be edited.
        setTVText(CommonUtils.getSecretPhone(phoneNum), etTaskSheetFileEncryptionPhonenumber);
        mCommonRequestBean.phone = phoneNum;
        setEnabledFalse(etTaskSheetFileEncryptionPhonenumber);

        setTVText(mCommonRequestBean.attachmentBean.getFileName(), R.id.tv_tasksheetfile_encryption_filename);
        // The cover icon is picked from the attachment's file path.
        Glide.with(mActivity)
                .load(FileUtil.getFileTypeImageId3(mActivity, mCommonRequestBean.attachmentBean.getFilePath()))
                .into(ivTaskSheetFileEncryptionCover);
        // Asks for the stored password; the reply is handled in doNetSuccess or doNetError under
        // tag 483.
        getRequestLibrary(483);
        // A file without a password has nothing to remove, so the delete text is hidden; otherwise
        // both inputs are prefilled with the attachment's current password before the focus
        // listeners are attached.
        if (mCommonRequestBean.attachmentBean.getDecryptType() == 0) {
            setGone(R.id.tv_tasksheetfile_encryption_delete);
        } else {
            setTVText(mCommonRequestBean.attachmentBean.getPassword(), etTaskSheetFileEncryptionPassword);
            setTVText(mCommonRequestBean.attachmentBean.getPassword(), etTaskSheetFileEncryptionConfirmPassword);
            setOnFocusListener();
        }
    }

    /**
     * Hooks each password input to its underline and error label through
     * CommonUtils.setOnFocusChangeListener; it runs from initView for a file that has a password,
     * and again once request 483 ends, whether it succeeds or fails.
     */
    private void setOnFocusListener() {
        CommonUtils.setOnFocusChangeListener(etTaskSheetFileEncryptionPassword, viewTaskSheetFileEncryptionPassword, tvTaskSheetFileEncryptionPassword);
        CommonUtils.setOnFocusChangeListener(etTaskSheetFileEncryptionConfirmPassword, viewTaskSheetFileEncryptionConfirmPassword, tvTaskSheetFileEncryptionConfirmPassword);
    }

    /**
     * Maps a request tag to its Retrofit call. 485 and 486 send the same values read from the
     * bean, with agreeState sent as 1 or 0, so checkParams must fill password and confirmPassword
     * first. Any other tag falls back to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestTag) {
        if (requestTag == 483) {
            return apiService.getFilePassword(token);
        } else if (requestTag == 485) {
            return apiService.fileEncryption(token,
                    mCommonRequestBean.attachmentBean.getId(),
                    mCommonRequestBean.phone,
                    mCommonRequestBean.password,
                    mCommonRequestBean.confirmPassword,
                    mCommonRequestBean.agreeState ? 1 : 0);
        } else if (requestTag == 486) {
            return apiService.fileUpdatePassword(token,
                    mCommonRequestBean.attachmentBean.getId(),
                    mCommonRequestBean.phone,
                    mCommonRequestBean.password,
                    mCommonRequestBean.confirmPassword,
                    mCommonRequestBean.agreeState ? 1 : 0);
        } else if (requestTag == 488) {
            return apiService.cancelEncryption(token, mCommonRequestBean.attachmentBean.getId());
        }
        return super.getApiServiceMethod(apiService, requestTag);
    }

    @Override
    public void doNetSuccess(String response, int requestTag, CommonBean commonBean) {
        super.doNetSuccess(response, requestTag, commonBean);
        // For 483, a non-empty returned password goes into both inputs only for a new encryption
        // (decryptType 0), and in either mode the agree box is ticked; an empty password leaves
        // the inputs and the box unchanged.
        if (requestTag == 483) {
            GetFilePasswordBean bean = JSON.parseObject(response, GetFilePasswordBean.class);
            if (areNotEmpty(bean.getData().getPassword())) {
                if (mCommonRequestBean.attachmentBean.getDecryptType() == 0) {
                    setTVText(bean.getData().getPassword(), R.id.et_tasksheetfile_encryption_password, R.id.et_tasksheetfile_encryption_confirmpassword);
                }
                checkAgreeState(true);

            }
            setOnFocusListener();
        } else if (requestTag == 485 || requestTag == 486 || requestTag == 488) {
            toast(commonBean.message);
            finish();
        }
    }

    @Override
    public void doToastErrorMessage(String response, int requestTag, CommonBean commonBean) {
        ToastUtils.showCenterToast(mActivity, commonBean.message);
    }

    @Override
    public void doNetError(String response, int requestTag, CommonBean commonBean) {
        // The focus listeners are attached even when 483 fails, so a new encryption still gets
        // them.
        super.doNetError(response, requestTag, commonBean);
        if (requestTag == 483) {
            setOnFocusListener();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(mCommonRequestBean.attachmentBean.getDecryptType() == 0 ? 485 : 486);
        }
    }

    /**
     * The binding class wires these four ids to this method, which only passes the view on to the
     * base class.
     */
    @Override
    @OnClick({R.id.iv_tasksheetfile_encryption_confirmpassword, R.id.iv_tasksheetfile_encryption_password, R.id.ll_tasksheetfile_encryption_agree, R.id.tv_tasksheetfile_encryption_delete})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_tasksheetfile_encryption_confirmpassword:
                // Each eye icon flips its own show flag, so two taps return the input to its
                // earlier masking.
                setShowConfirmPassword(!mCommonRequestBean.showConfirmPassword);
                break;
            case R.id.iv_tasksheetfile_encryption_password:
                setShowPassword(!mCommonRequestBean.showPassword);
                break;
            case R.id.tv_tasksheetfile_encryption_delete:
                // The red confirm dialog asks about removing the attachment's permission; request
                // 488 is sent from its onCancel callback.
                BasisLoginDialogConfirmRedUtils.build(mActivity, "", "确认删除附件权限？", "确定", "取消", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        getRequestLibrarySingle(488);
                    }
                }).show();
                break;
            case R.id.ll_tasksheetfile_encryption_agree:
                checkAgreeState(!mCommonRequestBean.agreeState);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the agree flag that 485 and 486 send as 1 or 0, and swaps the box icon to match.
     */
    private void checkAgreeState(boolean isAgree) {
        mCommonRequestBean.agreeState = isAgree;
        Glide.with(mActivity)
                .load(mCommonRequestBean.agreeState ? R.mipmap.icon_login_selected : R.mipmap.icon_login_unselect)
                .into(ivTaskSheetFileEncryptionAgree);
    }

    public String getTvPhone() {
        return getTvText(etTaskSheetFileEncryptionPhonenumber);
    }

    /**
     * Checks both inputs, copying them into the bean as it goes, and for each failure shows the
     * error label with a red underline; it returns false if any check fails. The password must
     * have 6 to 16 characters: "abc12" (5) fails, "abcdef" (6) passes, and 17 characters fail. An
     * empty confirmation shows 请再次输入密码 (enter it again).
     */
    private boolean checkParams() {
        boolean b = true;
        mCommonRequestBean.password = getTvText(etTaskSheetFileEncryptionPassword);
        if (areNotEmpty(mCommonRequestBean.password) && mCommonRequestBean.password.length() > 5 && mCommonRequestBean.password.length() < 17) {
            setInVisible(tvTaskSheetFileEncryptionPassword);
        } else {
            b = false;
            setVisible(tvTaskSheetFileEncryptionPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileEncryptionPassword);
        }

        mCommonRequestBean.confirmPassword = getTvText(etTaskSheetFileEncryptionConfirmPassword);
        if (areNotEmpty(mCommonRequestBean.confirmPassword)) {
            setInVisible(tvTaskSheetFileEncryptionConfirmPassword);
        } else {
            b = false;

            setTVText("请再次输入密码！", tvTaskSheetFileEncryptionConfirmPassword);
            setVisible(tvTaskSheetFileEncryptionConfirmPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileEncryptionConfirmPassword);
        }
        // Runs after the empty checks, so the confirm label is overwritten with 两次输入密码不一致
        // (passwords differ) only when both values exist and differ, e.g. "abcdef" and "abcdeg".
        if (areNotEmpty(mCommonRequestBean.password, mCommonRequestBean.confirmPassword)) {
            if (!mCommonRequestBean.password.equals(mCommonRequestBean.confirmPassword)) {
                b = false;
                setTVText("两次输入密码不一致！", tvTaskSheetFileEncryptionConfirmPassword);
                setVisible(tvTaskSheetFileEncryptionConfirmPassword);
                setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileEncryptionConfirmPassword);

            }
        }
        return b;
    }


    /**
     * HideReturnsTransformationMethod shows the text in plain form and
     * PasswordTransformationMethod masks it; the icon and the bean flag follow the same choice.
     */
    private void setShowPassword(boolean isShow) {
        mCommonRequestBean.showPassword = isShow;
        Glide.with(mActivity)
                .load(isShow ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password)
                .into(ivTaskSheetFileEncryptionPassword);
        if (isShow) {
            etTaskSheetFileEncryptionPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etTaskSheetFileEncryptionPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Works like setShowPassword, but for the confirmation input and its own flag.
     */
    private void setShowConfirmPassword(boolean isShow) {
        mCommonRequestBean.showConfirmPassword = isShow;
        Glide.with(mActivity)
                .load(isShow ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password)
                .into(ivTaskSheetFileEncryptionConfirmPassword);
        if (isShow) {
            etTaskSheetFileEncryptionConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etTaskSheetFileEncryptionConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasksheetfile_encryption;
    }
}
