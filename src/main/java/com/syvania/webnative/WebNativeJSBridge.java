/*
 * Routes calls from page JavaScript to native handlers and carries their replies back. invoke
 * looks up the handler registered under actionName with setActionHandler. A handler answers
 * through sendResponse, which runs WebNative.onResponse(callbackId, data) in the page. Handlers
 * must be registered before the page calls an action, or invoke shows a "not found" toast instead.
 */
package com.syvania.webnative;

import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WebNativeJSBridge {
    private Context context;
    private WebView mWebView;

    /**
     * Keyed by action name; registering the same name again replaces the earlier handler.
     */
    private Map<String, WebMsgHandler> handlers = new HashMap<>();

    public WebNativeJSBridge(Context context, WebView view) {
        this.context = context;
        this.mWebView = view;
    }

    /**
     * @param actionName web 调用 Native action 名称
     * @param data web 传过来的
     * @param callbackId 用于回调
     */
    @JavascriptInterface
    public void invoke(final String actionName, final String data, final String callbackId) {

        // @JavascriptInterface methods run on a WebView background thread, not the UI thread.
        // Handlers that touch views must therefore post to the UI thread themselves.
        WebMsgHandler webMsgHandler = handlers.get(actionName);
        if(webMsgHandler != null){
            webMsgHandler.handle(actionName, data ,callbackId, this);
        }else{
            String msg = "Handler <" + actionName + "> not found!";
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }

    public void setActionHandler(String actionType, WebMsgHandler webMsgHandler){
        handlers.put(actionType, webMsgHandler);
    }

    public void sendResponse(final String callbackId, final String data) {
        // callbackId is quoted as a JSON string, but data is inserted raw, so it must already be
        // valid JavaScript value text. For example, id 7 with data {"a":1} gives
        // WebNative.onResponse("7", {"a":1});
        String js = "WebNative.onResponse(" + JSONObject.quote(callbackId) + ", " + data + ");";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Posted because loadUrl must run on the UI thread. Uri.encode keeps characters
                // such as % or # in the script from being altered by URL parsing.
                mWebView.loadUrl("javascript:" + Uri.encode(js));
            }
        });
    }

}
