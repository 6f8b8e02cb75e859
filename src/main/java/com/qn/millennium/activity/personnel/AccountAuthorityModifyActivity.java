/*
 * Reuses the add-authority screen to edit one existing member. initView reads the member from the
 * intent and locks the phone field, initData asks for the member's current authorities, and the
 * 498 reply marks the selections before the adapter is built. Saving first checks that at least
 * one first- or second-level authority is picked, then hands the request to the parent.
 */
package com.qn.millennium.activity.personnel;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.GetSelUserAuthorityBean;
import com.qn.millennium.bean.SelectAuthorityManageBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 修改子成员权限: the add screen preset with the member (Api.accountAuthority, JSON) and its current
 * authorities (getSelUserAuthority, 498); saving sends addSubAccount (497) for that member's id.
 */
public class AccountAuthorityModifyActivity extends AccountAuthorityAddActivity {

    /**
     * Holds the member being edited. It stays null when the intent has no extras or the JSON
     * parses to null; then no accountId is set and the 498 request is never started.
     */
    private SelectAuthorityManageBean.DataDTO.RecordsDTO recordsDTO;

    @Override
    public void initView() {
        super.initView();
        setTVText("修改权限", tv_base_title);
        if (getIntent().getExtras() != null) {
            recordsDTO = JSON.parseObject(getIntent().getExtras().getString(Api.accountAuthority), SelectAuthorityManageBean.DataDTO.RecordsDTO.class);
        }
        if (recordsDTO != null) {
            // accountId is the value getApiServiceMethod sends with the 498 lookup.
            mCommonRequestBean.accountId = String.valueOf(recordsDTO.getId());
            setTVText(recordsDTO.getUserName(), R.id.tv_accountauthority_add_phone);
            // The phone field shows the user name and is disabled, which is why doAfterTextChanged
            // below is left empty.
            tvAccountauthorityAddPhone.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (recordsDTO != null) {
            getRequestLibrary(498);
        }
    }

    /** 手机号不可修改, 不再校验 */
    @Override
    public void doAfterTextChanged(String content) {
    }

    @Override
    public void doTitleRightListener() {
        // getId() runs before the check, which then reads firstAuthorityIdList and
        // secondAuthorityIdList. The 497 request is sent only when at least one of the two lists
        // is non-empty.
        getId();
        if (!areNotEmptyList(firstAuthorityIdList) && !areNotEmptyList(secondAuthorityIdList)) {
            toast("请至少选择一个用户权限!");
            return;
        }
        getRequestLibrarySingle(497);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int eventNo) {
        if (eventNo == 498) {
            return apiService.getSelUserAuthority(token, mCommonRequestBean.accountId);
        }
        return super.getApiServiceMethod(apiService, eventNo);
    }

    @Override
    public void doNetSuccess(String serviceData, int eventCode, CommonBean commonBean) {
        if (eventCode == 498) {
            getSelUserAuthorityBean = JSON.parseObject(serviceData, GetSelUserAuthorityBean.class);
            // checkSelected() runs before initAdapter(), so the adapter is built after the
            // selection state from getSelUserAuthorityBean has been applied. The return keeps the
            // 498 reply away from the parent's handler.
            checkSelected();
            initAdapter();
            return;
        }
        super.doNetSuccess(serviceData, eventCode, commonBean);
    }
}
