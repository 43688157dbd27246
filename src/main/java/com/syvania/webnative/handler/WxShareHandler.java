/*
 * Parses title, content and url from the page's JSON and passes them, with the launcher icon as a
 * thumbnail, to WeChat.share2Session. Errors are printed, and the page is never answered.
 */
package com.syvania.webnative.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jph.takephoto.R;
import com.syvania.nongbaishi.wxapi.WeChat;
import com.syvania.webnative.WebMsgHandler;
import com.syvania.webnative.WebNativeJSBridge;

import org.json.JSONObject;

// WeChat: 自定义分享微信好友
public class WxShareHandler implements WebMsgHandler {
    private Context mContext;

    public WxShareHandler(Context context){
        this.mContext = context;
    }

    @Override
    public void handle(String actionName, String data, String callbackId, WebNativeJSBridge jsBridge) {
        try {
            // Decoded before the JSON is parsed, so it is built even when parsing then fails.
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            String url = jsonObject.getString("url");
            WeChat.share2Session(mContext,title, content, thumb, url);
        } catch (Exception e) {
            // Any Exception ends here, whether from a missing key or from share2Session itself.
            e.printStackTrace();
        }
    }
}
