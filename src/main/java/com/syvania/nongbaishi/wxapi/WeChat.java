package com.syvania.nongbaishi.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信支付与分享. The pay result comes back through WXPayEntryActivity, a share result through
 * WXEntryActivity.
 */
public class WeChat {
    /**
     * The same app id as WXEntryActivity and WXPayEntryActivity.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 120;

    /**
     * 微信支付, with the server's prepay JSON: appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign.
     */
    public static void pay(Context context, JSONObject json) {
        PayReq req = new PayReq();
        req.appId = json.optString("appid", APP_ID);
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package", "Sign=WXPay");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * 分享网页到微信好友
     */
    public static void share2Session(Context context, String title, String content, Bitmap thumb, String url) {
        share(context, title, content, thumb, url, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网页到朋友圈
     */
    public static void share2Timeline(Context context, String title, String content, Bitmap thumb, String url) {
        share(context, title, content, thumb, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(Context context, String title, String content, Bitmap thumb, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
