/*
 * Answers the page with a JSON object of device and app facts. It fills in platform, brand, model,
 * the SDK level as a string, a fixed app version 3400, and a device token read from preferences.
 * Gson serializes the object and sendResponse delivers it.
 */
package com.syvania.webnative.handler;

import android.os.Build;

import com.google.gson.Gson;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class ClientInfoHandler implements WebMsgHandler {
    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        ClientInfoBean bean = new ClientInfoBean();
        bean.result = "success";
        bean.platform = "android";
        bean.brand = Build.BRAND;
        bean.model = Build.MODEL;
        bean.system = String.valueOf(Build.VERSION.SDK_INT);
        bean.app_version = String.valueOf(3400);
        // Falls back to an empty string when no token is stored, so the reply then carries "".
        bean.umeng_token = (String)SPUtil.get(NApp.getContext(), "sp_device_token", "");
        jsBridge.sendResponse(callbackId, new Gson().toJson(bean));
    }

    /**
     * Gson writes these field names as JSON keys, so renaming a field changes what the page
     * receives.
     */
    public static class ClientInfoBean {
        String result; 	    // success, 成功
        String platform; 	// android
        String brand; 	    // 设备品牌
        String model; 		// 具体设备型号
        String system; 	    // Build.VERSION.SDK_INT
        String app_version; // 版本号
        String umeng_token; // device token
    }
}
