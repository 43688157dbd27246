/*
 * Shows the page's data string as a short toast, with no reply.
 */
package com.syvania.webnative.handler;

import android.content.Context;
import android.widget.Toast;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

public class ToastHandler implements WebMsgHandler {
    private Context context;
    public ToastHandler(Context context){
        this.context = context;
    }

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        // data is shown as given, so a JSON payload appears with its quotes and braces.
        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
    }
}
