/*
 * Screen for creating a sub-account directly, reusing the invite screen with type set to 1 and two
 * extra fields, account and department/company. Save first runs the parent's checks and phone
 * check 748. Since type is 1, the parent then sends 751 (account check), this class continues with
 * 752 (department check) and 501 (create), and the parent closes the screen when 501 succeeds.
 */
package com.qn.millennium.activity.personnel;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class AccountAuthorityCreateActivity extends AccountAuthorityAddActivity {

    // 通过手机号直接创建子账号 ***********************************

    // 账号
    @BindView(R.id.tv_accountauthority_add_account)
    EditText tvAccountauthorityAddAccount;

    // 部门/分公司
    @BindView(R.id.tv_accountauthority_add_company)
    EditText tvAccountauthorityAddCompany;


    @Override
    public void initView() {
        super.initView();
        setTVText("新增账号", tv_base_title);
        setVisible(R.id.ll_accountauthority_add_account, R.id.ll_accountauthority_add_company);
        type = 1;   // 基础配置为邀请员工

        // Leaving a non-empty account or department field checks it at once (499 or 500),
        // separately from the checks made on save.
        tvAccountauthorityAddAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(getTvText(tvAccountauthorityAddAccount)))
                    getRequestLibrary(499);
            }
        });
        tvAccountauthorityAddCompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(getTvText(tvAccountauthorityAddCompany)))
                    getRequestLibrary(500);
            }
        });
    }

    // 校验账号、部门/分公司是否已填写
    @Override
    public boolean checkParam() {
        // Both extra fields must be filled before the parent's authority and phone checks run.
        if (TextUtils.isEmpty(getTvText(tvAccountauthorityAddAccount)))
            toast("请先输入账号!");
        else if (TextUtils.isEmpty(getTvText(tvAccountauthorityAddCompany)))
            toast("请先输入部门/分公司");
        else
            return super.checkParam();
        return false;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int eventNo) {
        try {
            // 499 and 751 send the same account check, and 500 and 752 the same department check;
            // all other numbers go to the parent.
            if (eventNo == 499 || eventNo == 751)
                return apiService.accountVerification(token, getTvText(tvAccountauthorityAddAccount));
            else if (eventNo == 500 || eventNo == 752)
                return apiService.departmentVerification(token, getTvText(tvAccountauthorityAddCompany));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(apiService, eventNo);
    }

    @Override
    public void doNetSuccess(String serviceData, int eventCode, CommonBean commonBean) {
        // The parent handles 748 and 501 for this screen too.
        super.doNetSuccess(serviceData, eventCode, commonBean);

        if (eventCode == 751)
            // 通过751账号校验 再校验部门
            getRequestLibrarySingle(752);
        else if (eventCode == 752)
            // 通过752部门校验 创建子账号
            getRequestLibrarySingle(501);
    }
}
