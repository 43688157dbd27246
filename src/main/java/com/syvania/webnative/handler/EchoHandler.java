/*
 * Replies with data unchanged; sendResponse inserts it raw, so the page must send valid JavaScript
 * value text.
 */
package com.syvania.webnative.handler;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

/**
 * 原样返回 web 传来的数据
 */
public class EchoHandler implements WebMsgHandler {

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        jsBridge.sendResponse(callbackId, data);
    }
}
