/*
 * Contract for actions the bridge dispatches by name; jsBridge lets a handler reply.
 */
package com.syvania.webnative;

public interface WebMsgHandler {
    public void handle(String actionName, String data, String callbackId, WebNativeJSBridge jsBridge);
}
