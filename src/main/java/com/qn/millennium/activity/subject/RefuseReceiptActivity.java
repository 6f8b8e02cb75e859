/*
 * Sends a reason for the project passed in. initView shows the project from the intent, and a
 * click on submit checks the reason and starts request SUBMIT. getApiServiceMethod supplies that
 * call through getSubmitCall, and doNetSuccess shows the server message and closes the page.
 * Subclasses change only the title and the call.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * @Description: 需求项目 拒绝接单: the project of extra "data" (DemandInfoBean) and a reason,
 * sent with refuseReceipt. UnqualifiedActivity is the same form for a failed acceptance.
 */
public class RefuseReceiptActivity extends BaseSimpleActivity {

    /**
     * Request code that ties the submit click, getApiServiceMethod and doNetSuccess to the same
     * request.
     */
    private static final int SUBMIT = 274;
    public DemandInfoBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refuse_receipt;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(getPageTitle());
        for (int id : new int[]{R.id.tv_refusereceipt_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The project name and id are shown so the user sees which order the reason is for.
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setTVText(dataBean.getProjectName(), R.id.tv_refusereceipt_name);
            setTVText(dataBean.getId(), R.id.tv_refusereceipt_num);
        }
    }

    /**
     * Overridden by UnqualifiedActivity for its own title; read once in initView.
     */
    public String getPageTitle() {
        return "拒绝接单";
    }

    /** The call that sends the reason. */
    public Call<Object> getSubmitCall(MyService service, String reason) {
        // Sends the id of the dataBean that initView parsed from the extras.
        return service.refuseReceipt(token, reason, dataBean.getId());
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The request starts only when isNotEmpty accepts the typed reason; its second argument is
        // the prompt text for a blank one.
        if (viewId == R.id.tv_refusereceipt_submit && isNotEmpty(getTvText(R.id.et_refusereceipt_reason), "请输入原因!")) {
            getRequestProject(SUBMIT);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SUBMIT) {
            // The reason is read again from the field at send time rather than kept from the
            // click.
            return getSubmitCall(service, getTvText(R.id.et_refusereceipt_reason));
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String json, int requestCode, CommonBean requestHead) {
        super.doNetSuccess(json, requestCode, requestHead);
        if (requestCode == SUBMIT) {
            // Other request codes get only the base handling.
            toast(requestHead.message);
            finish();
        }
    }
}
