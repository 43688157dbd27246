/*
 * Parses title, content and url from the page's JSON and opens the system share chooser. The three
 * values are sent as one plain-text message, and the page gets no reply.
 */
package com.syvania.webnative.handler;

import android.content.Context;
import android.content.Intent;

import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeShareHandler implements WebMsgHandler {
    private Context mContext;

    public NativeShareHandler(Context context){
        this.mContext = context;
    }

    @Override
    public void handle(String actionType, String data, String callbackId, WebNativeJSBridge jsBridge) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            String url = jsonObject.getString("url");
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.setType("text/plain");

            // The parts are joined without separators, so "a", "b" and "c" become "abc".
            share_intent.putExtra(Intent.EXTRA_TEXT, title + content + url);
            share_intent = Intent.createChooser(share_intent, "分享");
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(share_intent);

        } catch (JSONException e) {
            // Malformed JSON or a missing key lands here, so nothing is shared and the page
            // receives no response.
            e.printStackTrace();
        }
    }
}
