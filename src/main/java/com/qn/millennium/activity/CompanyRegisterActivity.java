/*
 * Collects a company name and a company account on a registration screen. The user may continue
 * only once both are long enough and a server check finds the account free. Text watchers copy
 * each field into companyName and companyAccount; once both reach four characters, they start
 * request 20. getApiServiceMethod builds that call from the account, and putNetSuccessMethod reads
 * the reply to enable the next button or show a prompt. Focus listeners show or hide a prompt
 * under each field. The next button passes both values to ContactsActivity, but only while the
 * privacy checkbox is ticked.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**********************************************
 * 企业注册
 **********************************************/
public class CompanyRegisterActivity extends BaseActivity {

    private final String TAG = "CompanyRegisterActivity";
    @BindView(R.id.accountRoot)
    LinearLayout accountRoot;//最大父控件
    @BindView(R.id.accountContent)
    LinearLayout accountContent;//滚动控件
    @BindView(R.id.rlback)
    RelativeLayout rlback;//返回
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;//返回
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cb_confirm_privacy)
    CheckBox cb_confirm_privacy;
    @BindView(R.id.etSetCompanyName)
    EditText etSetCompanyName;//企业名称
    @BindView(R.id.llCompanyNamePrompt)
    LinearLayout llCompanyNamePrompt;
    @BindView(R.id.tvCompanyNamePrompt)
    TextView tvCompanyNamePrompt;
    @BindView(R.id.etCompanyAccount)
    EditText etCompanyAccount;//企业账号
    @BindView(R.id.llCompanyAccountPrompt)
    LinearLayout llCompanyAccountPrompt;
    @BindView(R.id.tvCompanyAccountPrompt)
    TextView tvCompanyAccountPrompt;
    @BindView(R.id.btnCompanyAccountNext)
    Button btnCompanyAccountNext;
    @BindView(R.id.tvComUserAgree)
    TextView tvComUserAgree;

    /**
     * Latest text of the two input fields, rewritten on every edit by the watchers in isMsg();
     * each stays null until its field is first edited.
     */
    private String companyName, companyAccount;

    /**
     * Sets the status bar colour as a side effect before the layout id is returned.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_company_register;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.com_set_account));
    }

    /**
     * The next button starts disabled with the light green background; only a result 0 from
     * request 20 enables it later.
     */
    @Override
    protected void initData() {
        btnCompanyAccountNext.setEnabled(false);//按钮灰色
        btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_light_green);
        keepLoginBtnNotOver(accountRoot, accountContent);//Activity高度随着键盘高度的改变而改变
        isMsg();
    }

    /**
     * Request code 20 builds the account availability call with companyAccount and an empty second
     * argument; any other code yields null.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int i) {
        Call<Object> coda = null;
        if (i == 20) {
            coda=myService.isEnterprise(companyAccount,"");
            return coda;
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int i) {
        super.putNetSuccessMethod(call, response, i);
        if (i == 20) {
            // The body is serialised back to JSON text and parsed as VeriCodeBean; an empty or
            // "null" text means there is no body, so the screen is left unchanged.
            String jsonx = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==20>" + jsonx);
            if (jsonx.isEmpty() || jsonx.equals(null) || "null".equals(jsonx)) {
                return;
            }
            VeriCodeBean bean = JSON.parseObject(jsonx, VeriCodeBean.class);
            int result = bean.getResult();
            String msg = bean.getMsg();
            // Result 0 means the account does not exist yet: the prompt is hidden and the button
            // enabled. Result 1 shows the server's own message and result 2 a fixed prompt asking
            // for a company account; both disable the button. Any other value leaves the screen as
            // it was.
            switch (result) {
                case 0://0：账号不存在，确认为正确
                    llCompanyAccountPrompt.setVisibility(View.INVISIBLE);
                    btnCompanyAccountNext.setEnabled(true);
                    btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_submit_button_selector);
                    break;
                case 1:
                    btnCompanyAccountNext.setEnabled(false);//按钮灰色
                    btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_light_green);
                    llCompanyAccountPrompt.setVisibility(View.VISIBLE);
                    tvCompanyAccountPrompt.setText(msg);
                    break;
                case 2:
                    btnCompanyAccountNext.setEnabled(false);//按钮灰色
                    btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_light_green);
                    llCompanyAccountPrompt.setVisibility(View.VISIBLE);
                    tvCompanyAccountPrompt.setText(getResources().getString(R.string.enter_com_account));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int i) {
        super.putNetFailureMethod(call, t, i);
        if (i == 20) {
            // String concatenation turns even a null Throwable into text, so logging cannot throw
            // here.
            String error = "" + t;
            Logger.i(TAG + error);
        }
    }

    /**
     * tvComUserAgree2 has no field in this class and is reachable only through this handler, where
     * it is told apart by its id.
     */
    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.btnCompanyAccountNext,R.id.tvComUserAgree,R.id.tvComUserAgree2})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnBack://返回
            // Both back controls fall through to the same exit; the keyboard is closed before
            // finish().
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.btnCompanyAccountNext://下一步
                // The checkbox is read only at click time; if it is unticked, a toast is shown and
                // the screen stays. For example, name "Acme Ltd" and account "acme01" travel in
                // the bundle under the keys companyName and companyAccount.
                if (cb_confirm_privacy.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyName", companyName);
                    bundle.putString("companyAccount", companyAccount);
                    openActivity(ContactsActivity.class, bundle, false);
                } else {
                    BasisBaseUtils.toast(mActivity,"请先阅读并同意用户协议和隐私政策!");
                }
                break;
            case R.id.tvComUserAgree://用户协议
                CommonUtils.openUserAgreementActivity(mActivity);
                break;
            case R.id.tvComUserAgree2://隐私政策
                CommonUtils.openPrivacyActivity(mActivity);
                break;
        }
    }

    //监听
    private void isMsg() {
        // A name shorter than 4 characters, e.g. "Acm", disables the button. A valid name never
        // enables the button by itself; it only starts request 20 when companyAccount also has at
        // least 4 characters, e.g. name "Acme" with account "ab12".
        etSetCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                companyName = "" + s;
                if (StringUtils.isEmpty(companyName) || companyName.length() < 4) {
                    btnCompanyAccountNext.setEnabled(false);//按钮灰色
                    btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_light_green);
                } else if (!StringUtils.isEmpty(companyAccount) && companyAccount.length() >= 4) {
                    getRequest(20, Api.URL_BASE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //企业名称焦点监听
        etSetCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Gaining focus hides the name prompt. Losing focus shows it when the name is empty or
            // shorter than 4 characters, and otherwise leaves it hidden.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llCompanyNamePrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(companyName)) {
                        llCompanyNamePrompt.setVisibility(View.VISIBLE);
                        tvCompanyNamePrompt.setText(getResources().getString(R.string.enter_com_name));
                    } else if (companyName.length() < 4) {
                        llCompanyNamePrompt.setVisibility(View.VISIBLE);
                        tvCompanyNamePrompt.setText(getResources().getString(R.string.enter_com_name));
                    }
                }
            }
        });

        etCompanyAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A short account, e.g. "abc", disables the button; a prompt shown by an earlier
                // server reply stays visible while typing continues.
                companyAccount = "" + s;
                if (StringUtils.isEmpty(companyAccount) || companyAccount.length() < 4) {
                    btnCompanyAccountNext.setEnabled(false);//按钮灰色
                    btnCompanyAccountNext.setBackgroundResource(R.drawable.bg_light_green);
                }
                // Fires a network check on every qualifying keystroke. The name must already be
                // valid; a name edited back to a valid length re-checks the account too.
                if (!StringUtils.isEmpty(companyAccount) && !StringUtils.isEmpty(companyName)
                        && companyName.length() >= 4 && companyAccount.length() >= 4) {
                    getRequest(20, Api.URL_BASE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule as the name field but for the account prompt. That prompt can also be made
        // visible by a reply to request 20 with result 1 or 2.
        etCompanyAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llCompanyAccountPrompt.setVisibility(View.INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(companyAccount)) {
                        llCompanyAccountPrompt.setVisibility(View.VISIBLE);
                        tvCompanyAccountPrompt.setText(getResources().getString(R.string.inpt_account));
                    } else if (companyAccount.length() < 4) {
                        llCompanyAccountPrompt.setVisibility(View.VISIBLE);
                        tvCompanyAccountPrompt.setText(getResources().getString(R.string.inpt_account));
                    }
                }
            }
        });
    }



}
