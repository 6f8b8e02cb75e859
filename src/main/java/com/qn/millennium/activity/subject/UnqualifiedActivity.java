/*
 * Reuses the reason form of RefuseReceiptActivity and changes only the page title and the request,
 * which sends the reason and project id to unqualified instead of refuseReceipt.
 */
package com.qn.millennium.activity.subject;

import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * @Description: 需求项目 验收不合格: the form of RefuseReceiptActivity, sent with unqualified.
 */
public class UnqualifiedActivity extends RefuseReceiptActivity {

    @Override
    public String getPageTitle() {
        return "验收不合格";
    }

    @Override
    public Call<Object> getSubmitCall(MyService service, String reason) {
        return service.unqualified(token, reason, dataBean.getId());
    }
}
