/*
 * Unlocks an encrypted attachment: the screen shows the file's name and type icon with the owner's
 * masked phone, and asks for an SMS code and a password. Tapping the get-code text checks the
 * phone format and shows a swipe captcha. Once the captcha is passed it sends request 275, whose
 * success starts a 60-second countdown on that text. The title's right button validates both
 * inputs and sends 276 to verify the code; only its success chains to 487, which decrypts and
 * closes the screen. Request values live in mCommonRequestBean, filled before each call, and
 * codeHandler drives the countdown.
 */
package com.qn.millennium.activity.task;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.view.swipecaptchalib.BasisSwipeCaptchaDialogUtils;

import retrofit2.Call;

//文件解密
public class TaskSheetFileDecryptActivity extends BaseSimpleActivity {
    @BindView(R.id.iv_tasksheetfile_decrypt_cover)
    ImageView ivTaskSheetFileDecryptCover;
    @BindView(R.id.et_tasksheetfile_decrypt_phonenumber)
    public EditText etTaskSheetFileDecryptPhonenumber;
    @BindView(R.id.view_tasksheetfile_decrypt_phonenumber)
    View viewTaskSheetFileDecryptPhonenumber;
    @BindView(R.id.tv_tasksheetfile_decrypt_phonenumber)
    TextView tvTaskSheetFileDecryptPhonenumber;
    @BindView(R.id.et_tasksheetfile_decrypt_code)
    EditText etTaskSheetFileDecryptCode;
    @BindView(R.id.tv_tasksheetfile_decrypt_getcode)
    TextView tvTaskSheetFileDecryptGetcode;
    @BindView(R.id.view_tasksheetfile_decrypt_code)
    View viewTaskSheetFileDecryptCode;
    @BindView(R.id.tv_tasksheetfile_decrypt_code)
    TextView tvTaskSheetFileDecryptCode;
    @BindView(R.id.et_tasksheetfile_decrypt_password)
    EditText etTaskSheetFileDecryptPassword;
    @BindView(R.id.iv_tasksheetfile_decrypt_password)
    ImageView ivTaskSheetFileDecryptPassword;
    @BindView(R.id.view_tasksheetfile_decrypt_password)
    View viewTaskSheetFileDecryptPassword;
    @BindView(R.id.tv_tasksheetfile_decrypt_password)
    TextView tvTaskSheetFileDecryptPassword;

    /**
     * Built on the thread that creates the activity, so countdown steps run there and can update
     * views; setCode, the phone watcher and onDestroy each clear its queue.
     */
    private Handler codeHandler = new Handler();


    @Override
    public void initView() {
        super.initView();
        initTitle("输入密码", "确定");
        setTVText(mCommonRequestBean.attachmentBean.getFileName(), R.id.tv_tasksheetfile_decrypt_filename);
        setTVText(CommonUtils.getSecretPhone(mCommonRequestBean.attachmentBean.getPhone()), etTaskSheetFileDecryptPhonenumber);//设置手机号
        // The field shows only a masked number, so the raw one is kept here; the format check and
        // all three requests read this value, not the field text.
        mCommonRequestBean.phone= mCommonRequestBean.attachmentBean.getPhone();
        setEnabledFalse(etTaskSheetFileDecryptPhonenumber);

        Glide.with(mActivity).load(FileUtil.getFileTypeImageId3(mActivity, mCommonRequestBean.attachmentBean.getFilePath())).into(ivTaskSheetFileDecryptCover);

        CommonUtils.setOnFocusChangeListener(etTaskSheetFileDecryptCode, viewTaskSheetFileDecryptCode, tvTaskSheetFileDecryptCode);
        CommonUtils.setOnFocusChangeListener(etTaskSheetFileDecryptPassword, viewTaskSheetFileDecryptPassword, tvTaskSheetFileDecryptPassword);
        etTaskSheetFileDecryptPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            //手机号变化时，若验证码倒计时进行中则重置获取按钮
            @Override
            public void afterTextChanged(Editable editable) {
                // Either fixed label means no countdown is running, so nothing is reset; any other
                // text, e.g. "42秒后重新获取", means one is, so it is cancelled and the button is made
                // blue and clickable again.
                if ("重新获取".equals(getTvText(tvTaskSheetFileDecryptGetcode)) || "获取验证码".equals(getTvText(tvTaskSheetFileDecryptGetcode))) {
                    return;
                }
                codeHandler.removeCallbacksAndMessages(null);
                setTVText("重新获取", tvTaskSheetFileDecryptGetcode);
                tvTaskSheetFileDecryptGetcode.setClickable(true);
                setTVTextColor(R.color.default_blue_00BCD4, tvTaskSheetFileDecryptGetcode);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasksheetfile_decrypt;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        // Maps request flags to calls: 275 sends a code to the stored phone, 276 checks the
        // entered code, and 487 decrypts the attachment by its id with phone, code and password;
        // any other flag goes to the base class.
        if (flag == 275) {
            return apiService.sendCode("", mCommonRequestBean.phone, "10");
        } else if (flag == 276) {
            return apiService.codeVerification(token, mCommonRequestBean.phone, mCommonRequestBean.code);
        } else if (flag == 487) {
            return apiService.fileDecrypt(token, mCommonRequestBean.attachmentBean.getId(), mCommonRequestBean.phone, mCommonRequestBean.code,mCommonRequestBean.password);
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    @Override
    public void doNetSuccess(String url, int flag, CommonBean commonBean) {
        super.doNetSuccess(url, flag, commonBean);
        if (flag == 275) {//获取验证码
            // 60 makes the user wait one minute before a new code can be requested.
            setCode(60);
        } else if (flag == 276) {//校验验证码
            // Decryption is requested only after the code check succeeds; a failed check never
            // reaches this branch, so the chain stops there.
            getRequestLibrarySingle(487);
        }  else if (flag == 487) {//解密
            ToastUtils.showCenterToast(mActivity,"解密成功",true);
            finish();
        }
    }

    //验证码倒计时
    private void setCode(int time) {
        // Clearing first keeps a single countdown alive even when a new one starts while a step is
        // still pending.
        codeHandler.removeCallbacksAndMessages(null);
        // setCode(60) shows "60秒后重新获取" and disables the text, then each second calls itself with
        // one less, until setCode(0) restores "重新获取" in blue and makes it clickable.
        if (time > 0) {
            setTVText((time) + "秒后重新获取", tvTaskSheetFileDecryptGetcode);
            tvTaskSheetFileDecryptGetcode.setClickable(false);
            setTVTextColor(R.color.default_CCCCCC, tvTaskSheetFileDecryptGetcode);
            codeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCode(time - 1);
                }
            }, 1000);
        } else {
            setTVText("重新获取", tvTaskSheetFileDecryptGetcode);
            tvTaskSheetFileDecryptGetcode.setClickable(true);
            setTVTextColor(R.color.default_blue_00BCD4, tvTaskSheetFileDecryptGetcode);
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Both fields must be non-empty before any request; the code check (276) runs first and
        // triggers decryption on success.
        if (checkParams()) {
            getRequestLibrarySingle(276);
        }
    }

    @Override
    @OnClick({R.id.iv_tasksheetfile_decrypt_password, R.id.tv_tasksheetfile_decrypt_getcode})
    public void onClick(View view) {
        // Clicks from the get-code text and the password toggle arrive here from the binding and
        // are passed to the base class unchanged.
        super.onClick(view);
    }

    @Override
    public void onClick(int flag) {
        super.onClick(flag);
        switch (flag) {
            case R.id.tv_tasksheetfile_decrypt_getcode://获取验证码
                getCode();
                break;
            case R.id.iv_tasksheetfile_decrypt_password://密码显示隐藏按钮
                // Negates the state kept in the bean, so each tap alternates between shown and
                // hidden.
                setShowPassword(!mCommonRequestBean.showPassword);
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Checks the stored unmasked phone; if it fails, the phone error text and red underline
        // are shown and no captcha appears.
        if (CommonUtils.isPhone(mActivity, mCommonRequestBean.phone, "")) {//判断手机号格式是否正确
            BasisSwipeCaptchaDialogUtils.build(mActivity, "", new BasisSwipeCaptchaDialogUtils.OnSwipeVerifyListener() {
                @Override
                public void verifySuccess() {//解锁成功
                    // Only a passed captcha sends the code request; failure, refresh and close do
                    // nothing.
                    getRequestLibrarySingle(275);
                }

                @Override
                public void verifyFailure() {
                }

                @Override
                public void refresh() {
                }

                @Override
                public void close() {
                }
            }).show();
        } else {
            setVisible(tvTaskSheetFileDecryptPhonenumber);
            setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileDecryptPhonenumber);
        }
    }

    //获取输入框中的手机号
    public String getTvPhone() {
        return getTvText(etTaskSheetFileDecryptPhonenumber);
    }

    //校验参数
    private boolean checkParams() {
        boolean canBack=true;
        // Values are copied into the bean here because getApiServiceMethod reads them from there
        // when building requests 276 and 487.
        mCommonRequestBean.code = getTvText(etTaskSheetFileDecryptCode);
        // Both fields are checked without stopping at the first failure, so every empty field
        // shows its error in one pass.
        if (areNotEmpty(mCommonRequestBean.code)) {//验证码
            setInVisible(tvTaskSheetFileDecryptCode);
        } else {
            canBack=false;
            setVisible(tvTaskSheetFileDecryptCode);
            setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileDecryptCode);
        }

        mCommonRequestBean.password = getTvText(etTaskSheetFileDecryptPassword);
        if (areNotEmpty(mCommonRequestBean.password)) {//密码
            setInVisible(tvTaskSheetFileDecryptPassword);
        } else {
            canBack=false;
            setVisible(tvTaskSheetFileDecryptPassword);
            setBGColor(R.color.default_red_warn_F56C6C, viewTaskSheetFileDecryptPassword);
        }
        return canBack;
    }

    //设置密码的显示隐藏
    private void setShowPassword(boolean showPassword) {
        mCommonRequestBean.showPassword = showPassword;
        // The icon follows the new state: the show icon when text is visible, the hide icon when
        // masked.
        Glide.with(mActivity).load(showPassword ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password).into(ivTaskSheetFileDecryptPassword);
        if (showPassword) {//显示密码
            etTaskSheetFileDecryptPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etTaskSheetFileDecryptPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    @Override
    protected void onDestroy() {
        // Prevents a pending countdown step from running after the activity is gone.
        codeHandler.removeCallbacksAndMessages(null);//移除获取验证码的Handler
        super.onDestroy();
    }
}
