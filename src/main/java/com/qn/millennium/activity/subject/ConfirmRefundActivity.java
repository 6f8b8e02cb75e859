/*
 * Shows the refund confirmation screen for a demand project that arrives as JSON under the "data"
 * extra. After loading, it fills the fields from that bean, then asks the server for refund
 * details with request 280, whose reply overwrites the three money fields. Tapping confirm sends
 * request 278 behind a progress dialog and disables the button until a reply comes back. Request
 * codes pass through the base class hooks: getApiServiceMethod builds the call,
 * putNetSuccessMethod and putNetFailureMethod handle raw replies, and doNetSuccess acts on parsed
 * ones.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SelRefundBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmRefundActivity extends BaseSimpleActivity {

    /**
     * Stays null when the intent has no extras; both requests dereference it, and the resulting
     * exception is caught so that getApiServiceMethod falls back to the base call.
     */
    private DemandInfoBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmrefund;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("同意退款");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The JSON string must match DemandInfoBean, because setOrderDetail reads name, id and
            // trust money from it straight away.
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setOrderDetail();
        }
    }

    public void setOrderDetail() {
        setTVText(dataBean.getProjectName(), R.id.tv_confirmrefund_name);
        setTVText(dataBean.getId(), R.id.tv_confirmrefund_num);
        setTVText(dataBean.getTrustMoney(), R.id.tv_confirmrefund_money);
        setTVText(dataBean.getTrustMoney(), R.id.tv_confirmrefund_money2);
        // The remaining amount shows "0" only until the 280 reply replaces it with trust money
        // minus refund money.
        setTVText("0", R.id.tv_confirmrefund_money3);
        // Runs as soon as the local values are shown, so the screen briefly shows both money
        // fields as the trust money.
        getRequestProject(280);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Any exception, such as a null dataBean, drops through to the base implementation.
        try {
            if (requestCode == 278) {
                // The dialog opens only for 278, which is why both reply handlers close it only
                // for that code.
                startDialogProgress("退款中, 请稍后...");
                return service.confirmRefund(token, dataBean.getId());
            } else if (requestCode == 280) {
                return service.selRefund(token, dataBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        if (method == 278) {
            stopDialogProgress();
        }
        super.putNetSuccessMethod(call, response, method);
    }

    @Override
    public void putNetSuccessMethod(String str, int method) {
        super.putNetSuccessMethod(str, method);
        // Re-enables confirm after any string success, because onClick disables it when 278 is
        // sent.
        setEnabledTrue(R.id.tv_confirmrefund_confirm);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        if (method == 278) {
            stopDialogProgress();
        }
        super.putNetFailureMethod(call, t, method);
        // A failed refund leaves the button usable again so the user can retry.
        setEnabledTrue(R.id.tv_confirmrefund_confirm);
    }

    @Override
    public void doNetSuccess(String str, int method, CommonBean baseBean) {
        super.doNetSuccess(str, method, baseBean);
        if (method == 278) {
            toast(baseBean.message);
            // The refund succeeded, so the server message is shown and the screen closes.
            finish();
        } else if (method == 280) {
            SelRefundBean bean = JSON.parseObject(str, SelRefundBean.class);
            setTVText(bean.getData().getRefundInfo().getTrustMoney(), R.id.tv_confirmrefund_money);
            setTVText(bean.getData().getRefundInfo().getRefundMoney(), R.id.tv_confirmrefund_money2);
            // Shows what stays with the payer, for example trust money 100 and refund money 60
            // give 40.
            setTVText(bean.getData().getRefundInfo().getTrustMoney() - bean.getData().getRefundInfo().getRefundMoney(), R.id.tv_confirmrefund_money3);
        }
    }

    @OnClick(R.id.tv_confirmrefund_confirm)
    public void onClickAliPay(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_confirmrefund_confirm:
                getRequestProjectSingle(278);
                // Disabling right after sending keeps a second tap from submitting the refund
                // twice while 278 is in flight.
                setEnabledFalse(R.id.tv_confirmrefund_confirm);
                break;
        }
    }

}
