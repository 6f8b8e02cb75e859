/*
 * Single-record version of the reject screen. It reads one entry id from the intent and sends it
 * with flag 0 in request 316. It reuses the parent's reason popup, validation and success
 * handling.
 */
package com.qn.millennium.activity.personnel;

import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 描述:入库管理-审核-菜单操作-单个
 */
public class PersonnelEntryAuditOperationSingleActivity extends PersonnelEntryAuditOperationActivity {

    /**
     * One-slot array holding the single entry id; its element stays null if the intent has no
     * extras.
     */
    private Long[] longIds = new Long[1];

    @Override
    public void initView() {
        super.initView();

        if (getIntent().getExtras() != null) {
            // getLong returns 0 when the key is absent from the bundle.
            long entryId = getIntent().getExtras().getLong(Api.personnelEntryAuditSingle);
            longIds[0] = entryId;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int dataFlag) {
        if (dataFlag == 316) {
            try {
                // Ignores the parent's allSelectState and checked list and always sends this one
                // id.
                return myService.entryAuditOperation(token, 0L, longIds, 2L,
                        commonRequestBean.rejectReasons, commonRequestBean.reasonsDescribe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the parent, returns null both for other flags and when the call throws, without
        // delegating to super.
        return null;
    }
}
