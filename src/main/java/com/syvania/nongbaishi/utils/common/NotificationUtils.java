package com.syvania.nongbaishi.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.syvania.nongbaishi.NApp;

/**
 * Checks whether the system lets this app post notifications and opens the page to change it.
 */
public class NotificationUtils {

    public static boolean isSystemNotificationOpen() {
        return NotificationManagerCompat.from(NApp.getContext()).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings, or its app details page before Android O.
     */
    public static void goAppNotificationSetting(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
