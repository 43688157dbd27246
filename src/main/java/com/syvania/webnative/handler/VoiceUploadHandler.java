/*
 * Forwards the page's request and its callbackId to an OnUploadVideoListener, which can respond
 * later through the bridge. The call is dropped when the listener is null.
 */
package com.syvania.webnative.handler;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class VoiceUploadHandler implements WebMsgHandler {
    private WebNativeJSBridge jsBridge;
    private OnUploadVideoListener onUploadVideoListener;

    public VoiceUploadHandler(OnUploadVideoListener onUploadVideoListener,WebNativeJSBridge jsBridge){
        this.onUploadVideoListener = onUploadVideoListener;
        this.jsBridge = jsBridge;
    }

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        if (onUploadVideoListener != null){
            // Hands over the bridge kept from construction, not the handle argument; they coincide
            // only when registered on that bridge.
            onUploadVideoListener.onUploadVideoListener(callbackId,data,this.jsBridge);
        }
    }

    public interface OnUploadVideoListener {
        void onUploadVideoListener(String callbackId, String data,WebNativeJSBridge jsBridge);
    }

}
