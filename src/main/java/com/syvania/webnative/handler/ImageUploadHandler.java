/*
 * Forwards the page's request and its callbackId to an OnUploadImageListener, which can reply
 * later through the bridge. The request is dropped silently when no listener was given.
 */
package com.syvania.webnative.handler;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class ImageUploadHandler implements WebMsgHandler {
    private WebNativeJSBridge jsBridge;
    private OnUploadImageListener onUploadImageListener;

    public ImageUploadHandler(OnUploadImageListener onUploadImageListener,WebNativeJSBridge jsBridge){
        this.onUploadImageListener = onUploadImageListener;
        this.jsBridge = jsBridge;
    }

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        if (onUploadImageListener != null){
            // Passes the bridge saved at construction, not the one handed to handle; the two match
            // only if this handler is registered on that same bridge.
            onUploadImageListener.onUploadSuccess(callbackId,data,this.jsBridge);
        }
    }

    public interface OnUploadImageListener {
        void onUploadSuccess(String callbackId, String data,WebNativeJSBridge jsBridge);
    }
}
