/*
 * Holds the user's Alipay binding state (per its class comment) for subclasses to check before an
 * action. On every onStart, getBindState first loads the last cached BindingBean from preferences,
 * so a value exists before the network replies, and then requests code 131. When that reply
 * arrives, putNetSuccessMethod replaces both bindingBean and the cache. checkBindingPaymentState
 * returns true only for result 1. Otherwise it shows a dialog whose confirm opens
 * UnboundAlipayActivity. Because it extends BaseCertificationActivity, the same onStart also runs
 * the parent's verification query.
 */
package com.qn.millennium.activity.util;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.activity.UnboundAlipayActivity;
import com.qn.millennium.bean.BindingBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import retrofit2.Call;

/**
 * 支付宝绑定状态基类
 */

public class BaseBindingPaymentActivity extends BaseCertificationActivity {
    /**
     * Stays null until the cache or a 131 response is parsed; checkBindingPaymentState treats null
     * as not bound.
     */
    public BindingBean bindingBean;

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs each time the screen becomes visible, so coming back from the binding screen
            // fetches the state again.
            getBindState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getBindState() {
        try {
            String strJson = preferencesUtils.getStringValue(Api.IS_BINDING_PAYMENT);
            // An empty cache leaves bindingBean as it was, which is null on the first start.
            if (areNotEmpty(strJson)) bindingBean = JSON.parseObject(strJson, BindingBean.class);
            getRequest(131); //查询支付宝绑定状态
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == 131) {
            try {
                // The query uses the userType and userId fields.
                return myService.isBindingPayment(token, userType, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String result, int requestCode) {
        try {
            // super is called first so the parent still handles its own codes, 94 and 100.
            super.putNetSuccessMethod(result, requestCode);
            if (requestCode == 131) {
                // An empty response keeps both the previous bean and the cached JSON.
                if (areNotEmpty(result)) {
                    bindingBean = JSON.parseObject(result, BindingBean.class);
                    preferencesUtils.setStringValue(Api.IS_BINDING_PAYMENT, result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkBindingPaymentState() {
        try {
            // result 1 已绑定
            boolean isSuccess = bindingBean != null && bindingBean.getResult() == 1;
            // Before the cache or the response has filled bindingBean, this counts as not bound
            // and shows the dialog.
            if (!isSuccess) {
                BasisDialogUtils.build(mActivity, "", "你还没绑定支付宝", "取消", "去绑定",
                        new BasisDSClickListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    Bundle bundle = new Bundle();
                                    // The phone extras are added only when bindingBean is loaded.
                                    if (bindingBean != null) {
                                        bundle.putString("phone", CommonUtils.hidePhone(bindingBean.getPhone()));
                                        bundle.putString("mobPhone", bindingBean.getPhone());
                                    }
                                    bundle.putString("bindingState", "未绑定");
                                    openActivity(UnboundAlipayActivity.class, bundle, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                ).show();
                // Returns false while the dialog is still open, so callers stop at once rather
                // than waiting for the user.
                return false;
            } else return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void doTitleMiddleListener() {
        super.doTitleMiddleListener();

        // Tapping the title's middle runs the check and logs its boolean result.
        loge(checkBindingPaymentState());
    }
}
