/*
 * Forwards the page's request and its callbackId to an OnScanCodeListener, which can answer later
 * through the bridge. Nothing happens when the listener is null.
 */
package com.syvania.webnative.handler;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class ScanCodeHandler implements WebMsgHandler {
    private WebNativeJSBridge jsBridge;
    private OnScanCodeListener onScanCodeListener;

    public ScanCodeHandler(OnScanCodeListener onScanCodeListener,WebNativeJSBridge jsBridge){
        this.onScanCodeListener = onScanCodeListener;
        this.jsBridge = jsBridge;
    }

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        if (onScanCodeListener != null){
            // Uses the bridge stored at construction rather than the handle argument; both are the
            // same only if registered on that bridge.
            onScanCodeListener.onScanCodeListener(callbackId,data,this.jsBridge);
        }
    }

    public interface OnScanCodeListener {
        void onScanCodeListener(String callbackId, String data,WebNativeJSBridge jsBridge);
    }

}
