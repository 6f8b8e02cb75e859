/*
 * Collects an enterprise contact's name, phone number and SMS code, and checks the code with the
 * server before moving on. The code button validates the phone and asks for a code; the next
 * button checks all three fields and asks for verification. Both pass a request code to
 * getRequest, getApiServiceMethod maps that same code to the service call, and putNetSuccessMethod
 * handles the reply. When verification succeeds, the company data from the incoming extras and the
 * entered contact data are forwarded to RegSetPwdActivity.
 */
package com.qn.millennium.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业注册 step 2: the contact person of the enterprise of the extras (companyName,
 * companyAccount): name, phone and the SMS code (getVeriCode type "2", codeVerification); then
 * RegSetPwdActivity (status 2) sets the password and registers.
 */
public class ContactsActivity extends BaseActivity {

    /**
     * Request codes that tie each request to its branch in getApiServiceMethod and in
     * putNetSuccessMethod.
     */
    private final int sendCode = 15, checkCode = 16;
    private EditText etName, etPhone, etCode;
    private String companyName, companyAccount;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_contacts;
    }

    @Override
    protected void initValues() {
        ((TextView) findViewById(R.id.tvTitle)).setText("联系人信息");
        etName = findViewById(R.id.et_contacts_name);
        etPhone = findViewById(R.id.et_contacts_phone);
        etCode = findViewById(R.id.et_contacts_code);
        for (int id : new int[]{R.id.rlback, R.id.imgBtnBack, R.id.tv_contacts_code, R.id.btn_contacts_next}) {
            // Every listed view calls this activity's onClick, which tells them apart by view id.
            findViewById(id).setOnClickListener(this::onClick);
        }
        Bundle bundle = getIntent().getExtras();
        // Without extras, companyName and companyAccount stay null and are forwarded as null.
        if (bundle != null) {
            companyName = bundle.getString("companyName");
            companyAccount = bundle.getString("companyAccount");
        }
    }

    @Override
    protected void initData() {
    }

    private static String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.tv_contacts_code:
                if (isMobileNO(text(etPhone))) {
                    getRequest(sendCode, Api.URL_BASE);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_contacts_next:
                // The checks run in order and stop at the first failure, so only one message is
                // shown.
                if (text(etName).isEmpty()) {
                    showToast("请输入联系人姓名");
                } else if (!isMobileNO(text(etPhone))) {
                    showToast("请输入正确的手机号");
                } else if (text(etCode).isEmpty()) {
                    showToast("请输入验证码");
                } else {
                    getRequest(checkCode, Api.URL_BASE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == sendCode) {
            // The fields are read again when the call is built, so the request carries the text as
            // it is at that moment.
            return myService.getVeriCode(text(etPhone), "2");
        } else if (requestCode == checkCode) {
            return myService.codeVerification(text(etPhone), text(etCode));
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        // The body is serialized back to JSON and parsed as VeriCodeBean, so both replies are read
        // with the same shape.
        VeriCodeBean bean = JSON.parseObject(JSON.toJSONString(response.body()), VeriCodeBean.class);
        // A null bean ends the handling without any toast.
        if (bean == null) {
            return;
        }
        // The send-code reply always takes the else branch, so its server message is shown as a
        // toast; a failed check shows its message the same way.
        if (requestCode == checkCode && bean.getResult() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 2);
            bundle.putString("companyAccount", companyAccount);
            bundle.putString("companyName", companyName);
            // The fields are read when the reply arrives, so any edits made while the request ran
            // are what get forwarded.
            bundle.putString("contacts", text(etName));
            bundle.putString("cPhone", text(etPhone));
            bundle.putString("cVeriCode", text(etCode));
            openActivity(RegSetPwdActivity.class, bundle, false);
        } else {
            showToast(bean.getMsg());
        }
    }
}
