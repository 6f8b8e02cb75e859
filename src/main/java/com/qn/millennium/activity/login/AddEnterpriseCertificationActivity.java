/*
 * Collects an enterprise certification form (name, contact, account, password with confirmation,
 * and one of two account types), checks it locally, and submits it through the request flow
 * inherited from BaseSimpleActivity. initView prepares the rows and reads the phone number from
 * the launching intent. The confirm click runs checkParam and starts request 410 only when it
 * passes. getApiServiceMethod turns that code into the service call, and doNetSuccess handles the
 * reply. All form values live in the inherited mCommonRequestBean, so checkParam must fill it
 * before the request is built. On success the returned login data goes to preferences, then the
 * next screen opens.
 */
package com.qn.millennium.activity.login;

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
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.LoginBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

public class AddEnterpriseCertificationActivity extends BaseSimpleActivity {

    /**
     * Each form row is a triple: the EditText, a View whose background checkParam turns to the
     * warning color on error, and a TextView message that is shown or hidden; initView passes the
     * same triple to CommonUtils.setOnFocusChangeListener.
     */
    @BindView(R.id.et_add_enterprise_certification_name)
    EditText etAddEnterpriseCertificationName;
    @BindView(R.id.view_add_enterprise_certification_name)
    View viewAddEnterpriseCertificationName;
    @BindView(R.id.tv_add_enterprise_certification_name)
    TextView tvAddEnterpriseCertificationName;

    @BindView(R.id.et_add_enterprise_certification_contact)
    EditText etAddEnterpriseCertificationContact;
    @BindView(R.id.view_add_enterprise_certification_contact)
    View viewAddEnterpriseCertificationContact;
    @BindView(R.id.tv_add_enterprise_certification_contact)
    TextView tvAddEnterpriseCertificationContact;

    @BindView(R.id.et_add_enterprise_certification_account)
    EditText etAddEnterpriseCertificationAccount;
    @BindView(R.id.view_add_enterprise_certification_account)
    View viewAddEnterpriseCertificationAccount;
    @BindView(R.id.tv_add_enterprise_certification_account)
    TextView tvAddEnterpriseCertificationAccount;

    @BindView(R.id.et_add_enterprise_certification_password)
    EditText etAddEnterpriseCertificationPassword;
    @BindView(R.id.view_add_enterprise_certification_password)
    View viewAddEnterpriseCertificationPassword;
    @BindView(R.id.tv_add_enterprise_certification_password)
    TextView tvAddEnterpriseCertificationPassword;

    @BindView(R.id.et_add_enterprise_certification_confirmpassword)
    EditText etAddEnterpriseCertificationConfirmpassword;
    @BindView(R.id.view_add_enterprise_certification_confirmpassword)
    View viewAddEnterpriseCertificationConfirmpassword;
    @BindView(R.id.tv_add_enterprise_certification_confirmpassword)
    TextView tvAddEnterpriseCertificationConfirmpassword;

    /**
     * Check-mark images for the two account-type rows; setAccountType loads the selected icon into
     * at most one of them.
     */
    @BindView(R.id.iv_add_enterprise_certification_accounttype1)
    ImageView ivAddEnterpriseCertificationAccounttype1;
    @BindView(R.id.iv_add_enterprise_certification_accounttype2)
    ImageView ivAddEnterpriseCertificationAccounttype2;

    /**
     * Eye icons for the password and confirmation fields; their image is reloaded on every toggle
     * to match the current visibility flag.
     */
    @BindView(R.id.iv_add_enterprise_certification_password)
    ImageView ivAddEnterpriseCertificationPassword;
    @BindView(R.id.iv_enterprise_certification_confirmpassword)
    ImageView ivEnterpriseCertificationConfirmpassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enterprise_certification;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("");

        setGone(R.id.iv_login_state, R.id.tv_login_state);

        // Attaches a focus listener to every input row together with its indicator view and error
        // label; what the listener does is decided inside CommonUtils.
        CommonUtils.setOnFocusChangeListener(etAddEnterpriseCertificationName, viewAddEnterpriseCertificationName, tvAddEnterpriseCertificationName);
        CommonUtils.setOnFocusChangeListener(etAddEnterpriseCertificationContact, viewAddEnterpriseCertificationContact, tvAddEnterpriseCertificationContact);
        CommonUtils.setOnFocusChangeListener(etAddEnterpriseCertificationAccount, viewAddEnterpriseCertificationAccount, tvAddEnterpriseCertificationAccount);
        CommonUtils.setOnFocusChangeListener(etAddEnterpriseCertificationPassword, viewAddEnterpriseCertificationPassword, tvAddEnterpriseCertificationPassword);
        CommonUtils.setOnFocusChangeListener(etAddEnterpriseCertificationConfirmpassword, viewAddEnterpriseCertificationConfirmpassword, tvAddEnterpriseCertificationConfirmpassword);

        // Defaults to type 1; setAccountType is not called here, so the two check-mark images keep
        // their layout appearance until a type row is tapped.
        mCommonRequestBean.accountType = 1;

        // The phone number arrives in the intent extras under Api.PHONENUM; without extras, phone
        // is left as it was. It is later sent with the request and stored after success.
        if(getIntent().getExtras()!=null){
            mCommonRequestBean.phone = getIntent().getExtras().getString(Api.PHONENUM);
        }

    }

    /**
     * Bound to both eye icons, both account-type rows and the confirm button; it hands the view to
     * the base implementation, while this screen's per-id behavior is in onClick(int).
     */
    @Override
    @OnClick({R.id.iv_add_enterprise_certification_password,R.id.iv_enterprise_certification_confirmpassword,R.id.ll_add_enterprise_certification_accounttype1,R.id.ll_add_enterprise_certification_accounttype2,R.id.tv_add_enterprise_certification_confirm})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);

        // The password toggles pass the inverse of the current flag, so repeated taps alternate
        // between masked and plain text; the confirm button issues request 410 only when
        // checkParam returns true.
        switch (id) {
            case R.id.iv_add_enterprise_certification_password:
                this.setShowPassword(!mCommonRequestBean.showPassword);
                break;
            case R.id.iv_enterprise_certification_confirmpassword:
                this.setShowConfirmPassword(!mCommonRequestBean.showConfirmPassword);
                break;
            case R.id.ll_add_enterprise_certification_accounttype1:
                this.setAccountType(1);
                break;
            case R.id.ll_add_enterprise_certification_accounttype2:
                this.setAccountType(2);
                break;
            case R.id.tv_add_enterprise_certification_confirm:
                if (this.checkParam()) {
                    this.getRequestLibrarySingle(410);
                }
                break;
        }
    }

    /**
     * 设置密码是否展示
     *
     * @param showPassword
     */
    private void setShowPassword(boolean showPassword) {
        // The flag is stored first so the icon and the transformation below read the same state,
        // and the next tap inverts exactly this value.
        mCommonRequestBean.showPassword = showPassword;

        Glide.with(mActivity).load(mCommonRequestBean.showPassword ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password).into(ivAddEnterpriseCertificationPassword);
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks each character.
        if (mCommonRequestBean.showPassword) {
            etAddEnterpriseCertificationPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etAddEnterpriseCertificationPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 设置确认密码是否展示
     *
     * @param showPassword
     */
    private void setShowConfirmPassword(boolean showPassword) {
        // Same toggle as setShowPassword but with its own flag, icon and field, so the two
        // password fields are revealed independently.
        mCommonRequestBean.showConfirmPassword = showPassword;

        Glide.with(mActivity).load(mCommonRequestBean.showConfirmPassword ? R.mipmap.icon_login_show_password : R.mipmap.icon_login_hide_password).into(ivEnterpriseCertificationConfirmpassword);
        if (mCommonRequestBean.showConfirmPassword) {
            etAddEnterpriseCertificationConfirmpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etAddEnterpriseCertificationConfirmpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * 校验所填参数
     *
     * @return
     */
    private boolean checkParam() {
        // Every field is checked even after one fails, so all invalid rows are marked in a single
        // pass; each value is also copied into mCommonRequestBean, which getApiServiceMethod
        // reads.
        boolean result = true;

        mCommonRequestBean.name = getTvText(etAddEnterpriseCertificationName);
        // A field that passes areNotEmpty hides its error label; a failing one shows the label and
        // paints its indicator view with the red warning color.
        if (this.areNotEmpty(mCommonRequestBean.name)) {
            this.setInVisible(tvAddEnterpriseCertificationName);
        } else {
            result = false;
            this.setVisible(tvAddEnterpriseCertificationName);
            this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationName);
        }

        mCommonRequestBean.contact = getTvText(etAddEnterpriseCertificationContact);
        if (this.areNotEmpty(mCommonRequestBean.contact)) {
            this.setInVisible(tvAddEnterpriseCertificationContact);
        } else {
            result = false;
            this.setVisible(tvAddEnterpriseCertificationContact);
            this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationContact);
        }

        mCommonRequestBean.account = getTvText(etAddEnterpriseCertificationAccount);
        if (this.areNotEmpty(mCommonRequestBean.account)) {
            this.setInVisible(tvAddEnterpriseCertificationAccount);
        } else {
            result = false;
            this.setVisible(tvAddEnterpriseCertificationAccount);
            this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationAccount);
        }

        mCommonRequestBean.password = getTvText(etAddEnterpriseCertificationPassword);
        if (this.areNotEmpty(mCommonRequestBean.password)) {
            this.setInVisible(tvAddEnterpriseCertificationPassword);
        } else {
            result = false;
            this.setVisible(tvAddEnterpriseCertificationPassword);
            this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationPassword);
        }

        // The confirmation label carries two different messages, so its text is set explicitly for
        // the empty case here and replaced below on a mismatch.
        mCommonRequestBean.confirmPassword = getTvText(etAddEnterpriseCertificationConfirmpassword);
        if (this.areNotEmpty(mCommonRequestBean.confirmPassword)) {
            this.setInVisible(tvAddEnterpriseCertificationConfirmpassword);
        } else {
            result = false;
            this.setTVText("请再次输入密码！", tvAddEnterpriseCertificationConfirmpassword);
            this.setVisible(tvAddEnterpriseCertificationConfirmpassword);
            this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationConfirmpassword);
        }

        // The match test runs only when areNotEmpty accepts both passwords. For example, password
        // "abc" and confirmation "abd" are both filled, equals fails, result becomes false, and
        // the label shows the mismatch message. The comparison is exact and case-sensitive.
        if (this.areNotEmpty(mCommonRequestBean.password, mCommonRequestBean.confirmPassword)) {
            if (!mCommonRequestBean.password.equals(mCommonRequestBean.confirmPassword)) {
                // 两次密码不相同
                result = false;
                this.setTVText("请检查两次输入密码是否相同！", tvAddEnterpriseCertificationConfirmpassword);
                this.setVisible(tvAddEnterpriseCertificationConfirmpassword);
                this.setBGColor(R.color.default_red_warn_F56C6C, viewAddEnterpriseCertificationConfirmpassword);
            }
        }

        // True only if no branch above cleared it.
        return result;
    }

    /**
     * 设置账号类型
     *
     * @param type
     */
    private void setAccountType(int type) {
        // Loads the selected icon into the image whose number equals type and the unselected icon
        // into the other; any value other than 1 or 2 would leave both unselected.
        mCommonRequestBean.accountType = type;

        Glide.with(mActivity).load(mCommonRequestBean.accountType == 1 ? R.mipmap.icon_login_selected : R.mipmap.icon_login_unselect).into(ivAddEnterpriseCertificationAccounttype1);
        Glide.with(mActivity).load(mCommonRequestBean.accountType == 2 ? R.mipmap.icon_login_selected : R.mipmap.icon_login_unselect).into(ivAddEnterpriseCertificationAccounttype2);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService serviceApi, int requesCode) {

        // Request code 410 maps to addEnterpriseCertification using the values checkParam stored,
        // the phone from the intent and the chosen account type; every other code falls through to
        // the base class.
        switch (requesCode) {
            case 410:
                return serviceApi.addEnterpriseCertification("", mCommonRequestBean.phone,mCommonRequestBean.name, mCommonRequestBean.contact, mCommonRequestBean.account, mCommonRequestBean.password, mCommonRequestBean.confirmPassword, mCommonRequestBean.accountType);
            default:
                return super.getApiServiceMethod(serviceApi, requesCode);
        }
    }

    @Override
    public void doNetSuccess(String string, int requesCode, CommonBean data) {
        // Base handling runs first for every request code; only 410 gets extra handling here.
        super.doNetSuccess(string, requesCode, data);

        switch (requesCode) {
            case 410:
                // The raw response string is parsed with fastjson into LoginBean. The login data
                // is saved before AddProfessionalInterestActivity is opened.
                LoginBean loginBean = (LoginBean) JSON.parseObject(string, LoginBean.class);
                recordLoginResult(loginBean, requesCode);
                this.openActivity(AddProfessionalInterestActivity.class,true);
                break;
        }
    }

    /**
     * 保留登录成功后数据
     * @param loginBean
     * @param requesCode
     */
    private void recordLoginResult(LoginBean loginBean, int requesCode) {

        // Expects the parsed response to contain both data and user, since getData() and getUser()
        // are dereferenced without checks. It stores login state 2, the token, the user's account,
        // id and type, and the nickname and getTopPic value.
        preferencesUtils.setIntValue(Api.LOGIN_STATE, 2);

        preferencesUtils.setStringValue(Api.TOKEN, loginBean.getData().getToken());

        preferencesUtils.setStringValue(Api.USERACCOUNT, loginBean.getData().getUser().getAccount());
        preferencesUtils.setLongValue(Api.USERID, loginBean.getData().getUser().getUserId());
        preferencesUtils.setIntValue(Api.USERTYPE, loginBean.getData().getUser().getUserType());

        preferencesUtils.setStringValue(Api.NICKNAME, loginBean.getData().getNickName());
        preferencesUtils.setStringValue(Api.TOPPIC, loginBean.getData().getTopPic());

        // The intent's phone is saved under "enterPhoneNum", Api.COMPANY_ID and the PHONENUM key
        // with the split_middle "2" suffix. The matching password keys and Api.PWD are set to
        // empty strings.
        preferencesUtils.setStringValue("enterPhoneNum",mCommonRequestBean.phone);

        preferencesUtils.setStringValue(Api.COMPANY_ID, mCommonRequestBean.phone);
        preferencesUtils.setStringValue(Api.COMPANY_PASSWORD, "");

        preferencesUtils.setStringValue(Api.PHONENUM + Api.split_middle + "2", mCommonRequestBean.phone);
        preferencesUtils.setStringValue(Api.PASSWORD + Api.split_middle + "2", "");

        preferencesUtils.setStringValue(Api.PWD, "");

    }
}
