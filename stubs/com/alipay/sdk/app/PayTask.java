package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment call. There is no payment service here, so it never takes money:
 * every payment answers at once as not paid (status "6001", the user left the payment), with an
 * empty result and a memo saying why.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成：此版本不含支付服务（替身），未扣款");
        return result;
    }
}
