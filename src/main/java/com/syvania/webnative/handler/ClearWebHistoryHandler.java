/*
 * Clears the WebView's back/forward history at the page's request; it ignores data and sends no
 * reply.
 */
package com.syvania.webnative.handler;

import android.webkit.WebView;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class ClearWebHistoryHandler implements WebMsgHandler {
    private WebView webView;
    public ClearWebHistoryHandler(WebView webView){
        this.webView = webView;
    }

    @Override
    public void handle(String actionType, String data ,String callbackId, WebNativeJSBridge jsBridge) {
        // Posting moves clearHistory onto the UI thread, since bridge calls arrive on a background
        // thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.clearHistory();
            }
        });
    }
}
