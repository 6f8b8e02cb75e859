/*
 * Shows one personnel entry record passed in as JSON, loads its detail from the server, and lets
 * the user act on it according to which list opened it. getIntentData reads the record and the
 * personnelState extra, which decides which buttons show and what the confirm button does. Every
 * server call goes through request codes: 317 loads the detail, 316 sends the entry audit
 * operation and 321 deletes a departed person. getApiServiceMethod maps each code to a service
 * call and doNetSuccess handles each reply. Reject opens a separate screen under request code 252,
 * and an OK result from it closes this screen as well.
 */
package com.qn.millennium.activity.personnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.bean.SelectEntryInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class PersonnelEntryDetailActivity extends EntryDetailActivity {
    /**
     * Null until the intent carries a non-empty record; getApiServiceMethod and the reject and
     * delete branches of onClick read it.
     */
    private PersonnelRecordsDTO dataBean;
    private String personnelState;
    /**
     * One-element array reused for every call, because the audit and delete APIs take an array of
     * ids.
     */
    private Long[] longIds = new Long[1];

    @Override
    public void initView() {
        super.initView();
        setTVText("人员信息", new TextView[]{tv_base_title});
        getIntentData();
    }

    /**
     * A missing or empty record extra leaves dataBean null and skips the detail request, but the
     * state extra is still read and still sets up the buttons.
     */
    public void getIntentData() {
        if (getIntent().getExtras() != null) {
            String personnelEntryAuditSingle = getIntent().getExtras().getString(Api.personnelEntryAuditSingle);
            if (areNotEmpty(personnelEntryAuditSingle)) {
                dataBean = JSON.parseObject(personnelEntryAuditSingle, PersonnelRecordsDTO.class);
                // The reply to 317 arrives in doNetSuccess, which fills selectEntryInfoBean and
                // draws the detail.
                getRequestLibrary(317);
            }
            personnelState = getIntent().getExtras().getString(Api.personnelState);
            // Audit mode only shows the button bar. Info-manage mode also hides reject and
            // relabels confirm as 删除 (delete). Any other state leaves the bar as the layout has
            // it.
            if (Api.personnelEntryAudit.equals(personnelState)) {
                setVisible(new int[]{R.id.ll_personnel_entryaudit_manage_delete});
            } else if (Api.personnelInfoManage.equals(personnelState)) {
                setVisible(new int[]{R.id.ll_personnel_entryaudit_manage_delete});
                setGone(new int[]{R.id.sl_personnel_entryaudit_manage_reject});
                setTVText("删除", new int[]{R.id.tv_personnel_entryaudit_manage_confirm});
            }
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService api, int type) {
        // Any exception, such as dataBean still being null when the id is read, is printed, and
        // the call then falls through to the parent's mapping.
        try {
            // Filled before the type check so both 316 and 321 send the current entry id.
            longIds[0] = dataBean.getEntryId();
            if (type == 316) {
                return api.entryAuditOperation(token, 0L, longIds, 1L, "", "");
            } else if (type == 317) {
                return api.viewManager(token, 1L, dataBean.getEntryId());
            } else if (type == 321) {
                return api.deleteQuitPersonnel(token, 0L, longIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(api, type);
    }

    @Override
    public void doNetSuccess(String response, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(response, requestCode, commonBean);
        // Both action codes show the server's message and leave the screen, which returns the user
        // to the list.
        if (requestCode == 316 || requestCode == 321) {
            toast(commonBean.message);
            onBackPressed();
        } else if (requestCode == 317) {
            selectEntryInfoBean = JSON.parseObject(response, SelectEntryInfoBean.class);
            // A null parse or a reply without data clears the inherited selectEntryInfoBean, so no
            // stale detail is kept.
            if (selectEntryInfoBean == null || selectEntryInfoBean.getData() == null) {
                selectEntryInfoBean = null;
                toast("数据异常!");
            } else {
                showDetail();
            }
        }
    }

    @Override
    public void doGetEntryInfoSuccess() {
        showPersonInfo();
    }

    @Override
    @OnClick({R.id.tv_personnel_entryaudit_manage_reject, R.id.tv_personnel_entryaudit_manage_confirm})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // The entry id goes to the operation screen as a long, but only in audit mode. In
            // info-manage mode reject is hidden and this branch opens nothing.
            case R.id.tv_personnel_entryaudit_manage_reject:
                Bundle bundle = new Bundle();
                bundle.putLong(Api.personnelEntryAuditSingle, dataBean.getEntryId());
                if (Api.personnelEntryAudit.equals(personnelState)) {
                    openActivityForResult(PersonnelEntryAuditOperationSingleActivity.class, 252, bundle);
                }
                break;
            case R.id.tv_personnel_entryaudit_manage_confirm:
                // Audit mode sends 316 straight away. Info-manage mode sends 321 only when the
                // staff type is 离职; any other type gets a toast and no request.
                if (Api.personnelEntryAudit.equals(personnelState)) {
                    getRequestLibrarySingle(316);
                } else if (Api.personnelInfoManage.equals(personnelState)) {
                    if ("离职".equals(dataBean.getStaffType())) {
                        getRequestLibrarySingle(321);
                    } else {
                        toast("非离职人员信息不能删除!");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 252 matches the reject screen opened above. Only RESULT_OK closes this screen; a
        // cancelled reject keeps it open.
        if (requestCode == 252 && RESULT_OK == resultCode) {
            onBackPressed();
        }
    }
}
