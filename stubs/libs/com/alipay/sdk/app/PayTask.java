// Stand-in for the Alipay SDK (com.alipay.sdk.app): the payment call. No payment can be made here, so payV2 answers
// "not paid" (resultStatus 6001, cancelled by the user). Only a test may switch it to paid, with setTestPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes payV2 answer paid (9000) or, with false, unpaid again. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * Ignores orderInfo and showPayLoading, as the constructor ignores its Activity: unlike the
     * Alipay SDK, nothing is opened or sent.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
