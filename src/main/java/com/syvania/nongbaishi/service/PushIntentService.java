package com.syvania.nongbaishi.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvania.nongbaishi.receiver.NotificationClickReceiver;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 接收推送信息
 *
 */

public class PushIntentService extends UmengMessageService {

    private Context mContext;

    @Override
    public void onMessage(Context context, Intent intent) {
        // This must be set before getClickPendingIntent runs, because that method builds the
        // broadcast from mContext.
        mContext = this;
        try {
            String message = intent.getStringExtra("body");
            LUtil.d("------" + message);

            // The body is parsed as JSON. A malformed body throws, and the message is dropped
            // after the stack trace is printed.
            UMessage msg = new UMessage(new JSONObject(message));
            // Every message is shown with type "0" and an empty message id, whatever its display
            // type.
            showNotification(msg, "0", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //声音通知
    private void showNotification(UMessage msg, String type, String msgId) {
        NotificationShowUtils notiShowUtils = new NotificationShowUtils(this);
        //点击广播
        PendingIntent mClickPendingIntent = getClickPendingIntent(type, msgId);
        notiShowUtils.sendNotification(msg.title, msg.text, msg.ticker, mClickPendingIntent);
    }

    private PendingIntent getClickPendingIntent(String type, String msgId) {
        PendingIntent sendPendingIntent = null;
        try {
            Intent intent = new Intent();
            // 通过Bundle传递类型和消息ID
            Bundle mBundle = new Bundle();
            mBundle.putString("type", type);
            mBundle.putString("msg_id", msgId);
            intent.putExtras(mBundle);
            intent.setClass(mContext, NotificationClickReceiver.class);
            // Using millis as the request code keeps each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
            sendPendingIntent = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null if building the intent failed, and the notification is then posted without
        // a delete intent.
        return sendPendingIntent;
    }

    private void showSystemNotify(UMessage msg) {
        try {
            LUtil.d("---" + msg.toString());
            if (msg.display_type.equals("notification")) {
                showNotification(msg, "", "");
            } else if (msg.display_type.equals("custom")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
