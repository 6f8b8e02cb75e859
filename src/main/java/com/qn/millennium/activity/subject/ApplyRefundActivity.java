/*
 * Lets the user request a refund on a demand that arrives as JSON under the "data" extra. The
 * screen shows the trust money and prefills the editable refund amount with it. A tap on confirm
 * checks that the amount is above zero and no more than the trust money, and that a reason was
 * entered. Only then does it send request 271 with the amount, trust money, reason and demand id.
 * A progress dialog runs and the button stays disabled until a callback; on success the server
 * message is toasted and the screen closes.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 申请退款
 *
 */
public class ApplyRefundActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_applyrefund_money2)
    EditText tvApplyrefundMoney2;

    // 传递数据
    private DemandInfoBean dataBean;

    @Override
    public void initView() {
        super.initView();
        // 标题
        initTitle("申请退款");

        tvApplyrefundMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows only while the field is empty and is cleared as soon as text is
                // typed.
                tvApplyrefundMoney2.setHint(s.toString().length() == 0 ? "请输入退款金额" : "");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // 获取数据
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            // Called only when extras exist, since it reads dataBean.
            setOrderDetail(); // 展示数据
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyrefund;
    }

    /**
     * 展示数据
     */
    public void setOrderDetail(){
        setTVText(dataBean.getTrustMoney(),R.id.tv_applyrefund_money);
        // The refund amount starts at the full trust money, so the default request refunds
        // everything.
        setTVText(dataBean.getTrustMoney(),R.id.tv_applyrefund_money2);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int disposalId) {
        if(disposalId == 271){
            try {
                // The dialog opened here is closed in both putNetSuccessMethod and
                // putNetFailureMethod for id 271.
                startDialogProgress("申请中, 请稍后...");
                return myService.applyrefund(token,parseDouble(getTvText(R.id.tv_applyrefund_money2)),parseDouble(dataBean.getTrustMoney()),getTvText(R.id.tv_applyrefund_reason),dataBean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any other id, or a request whose building threw, is handled by the base class.
        return super.getApiServiceMethod(myService, disposalId);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int disposalId) {
        if(disposalId == 271){
            stopDialogProgress();
        }
        super.putNetSuccessMethod(call, response, disposalId);
    }

    @Override
    public void putNetSuccessMethod(String json, int disposalId) {
        super.putNetSuccessMethod(json, disposalId);
        // Runs after every success callback, whatever the id, so the confirm button becomes usable
        // again.
        setEnabledTrue(R.id.tv_applyrefund_confirm);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int disposalId) {
        if(disposalId == 271){
            stopDialogProgress();
        }
        super.putNetFailureMethod(call, t, disposalId);
        // A failed request also re-enables confirm, so the user can retry.
        setEnabledTrue(R.id.tv_applyrefund_confirm);
    }

    @Override
    public void doNetSuccess(String json, int disposalId, CommonBean commonBean) {
        super.doNetSuccess(json, disposalId, commonBean);
        if(disposalId == 271){
            toast(commonBean.message);
            // Closing the screen follows the toast only for the refund request.
            finish();
        }
    }

    @OnClick({R.id.tv_applyrefund_confirm})
    public void onClickApplyRefund(View view){
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId){
            case R.id.tv_applyrefund_confirm:
                // Checks run in order. With trust money 100, an amount of 0 gets the "incorrect
                // amount" toast, 120 gets "cannot exceed trust money", and 50 goes on to the
                // reason check.
                double money = parseDouble(getTvText(R.id.tv_applyrefund_money2));
                if(money <= 0)
                    toast("请输入正确的金额!");
                else if(money > parseDouble(dataBean.getTrustMoney()))
                    toast("退款金额不能大于托管金额!");
                else if(isNotEmpty(getTvText(R.id.tv_applyrefund_reason),"请先输入退款原因")){
                    getRequestProjectSingle(271);
                    // Disabled right after sending, so repeated taps cannot submit twice before a
                    // callback re-enables it.
                    setEnabledFalse(R.id.tv_applyrefund_confirm);
                }
                break;
        }
    }

}
