/*
 * Tracks whether the user has a bound Alipay account and asks them to bind one when they have not.
 * Whenever the fragment becomes visible, getBindState first loads the last cached BindingBean from
 * preferences and then sends request 131. The success handler parses the reply into bindingBean
 * and writes the raw string back to the cache. checkBindingPaymentState returns true only when
 * bindingBean reports result 1; otherwise it shows a dialog whose confirm button opens
 * UnboundAlipayActivity, and it returns false.
 */
package com.qn.millennium.fragment;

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

public abstract class BaseBindingPaymentFragment extends BaseCertificationFragment {
    /** 绑定信息 */
    public BindingBean bindingBean;

    @Override
    public void onVisible() {
        super.onVisible();

        try {
            getBindState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 获取绑定支付宝账号状态 */
    public void getBindState() {
        try {
            String stringValue = preferencesUtils.getStringValue(Api.IS_BINDING_PAYMENT);
            if (areNotEmpty(stringValue)) {
                // The cached state lets checkBindingPaymentState answer before the reply to
                // request 131 arrives.
                bindingBean = JSON.parseObject(stringValue, BindingBean.class);
            }

            // Id 131 is mapped to isBindingPayment in getApiServiceMethod below.
            getRequest(131);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int apiId) {
        if (apiId == 131) {
            try {
                return myService.isBindingPayment(token, userType, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Other ids, and a 131 call that threw while being built, fall through to the superclass.
        return super.getApiServiceMethod(myService, apiId);
    }

    @Override
    public void putNetSuccessMethod(String dataStr, int apiId) {
        try {
            // Super runs first, so the certification replies handled there are still processed.
            super.putNetSuccessMethod(dataStr, apiId);
            if (apiId == 131) {
                if (areNotEmpty(dataStr)) {
                    bindingBean = JSON.parseObject(dataStr, BindingBean.class);
                    // An empty reply leaves both bindingBean and the cached string at their
                    // previous values.
                    preferencesUtils.setStringValue(Api.IS_BINDING_PAYMENT, dataStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkBindingPaymentState() {
        try {
            if (bindingBean != null && bindingBean.getResult() == 1) {
                // 已绑定
                return true;
            }

            // Reached when nothing is known yet or when result is anything other than 1.
            BasisDialogUtils.build(mActivity,"", "你还没绑定支付宝", "取消", "去绑定", new BasisDSClickListener() {
                @Override
                public void onConfirm() {
                    try {
                        Bundle bundle = new Bundle();
                        // bindingBean may still be null here, so the phone extras are only added
                        // when it is known.
                        if (bindingBean != null) {
                            bundle.putString("phone", CommonUtils.hidePhone(bindingBean.getPhone()));
                            bundle.putString("mobPhone", bindingBean.getPhone());
                        }
                        bundle.putString("bindingState","未绑定");
                        openActivity(UnboundAlipayActivity.class, bundle, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False is returned both after showing the dialog and after an exception.
        return false;
    }
}
