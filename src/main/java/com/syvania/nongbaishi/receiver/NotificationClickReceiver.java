package com.syvania.nongbaishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通知跳转广播
 *
 */

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Without extras there is nothing to route, so the click is ignored.
            if (intent.getExtras() == null) {
                return;
            }

            // Missing keys fall back to an empty string, so the switch below never sees null.
            String type = intent.getExtras().getString("type", "");
            String msgId = intent.getExtras().getString("msg_id", "");

            Intent resultIntent = new Intent();
            Bundle params = new Bundle();

            switch (type) {
                case "0":
                    break;
                default:
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
