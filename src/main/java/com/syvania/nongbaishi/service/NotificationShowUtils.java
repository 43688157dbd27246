package com.syvania.nongbaishi.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.syvania.nongbaishi.R;

/**
 * Posts push notifications, using the channel-based builder on Android O and later and the compat
 * builder below that.
 */
public class NotificationShowUtils extends ContextWrapper {

    public static final String id = "channel_1";
    public static final String name = "推送通知";

    private NotificationManager manager;

    public NotificationShowUtils(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // IMPORTANCE_HIGH lets the notification pop up. Creating a channel whose id already exists
        // does not change its importance, so editing this value does not reach devices that
        // already have the channel.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content, String tickerText) {
        // On O and later the channel's sound settings take precedence over the sound set on this
        // builder.
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(tickerText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setSound(Uri.parse("android.resource://" + getPackageName() + "/" + noticeId))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }

    /**
     * This is the resource id of the raw sound file, used to build an android.resource URI. It is
     * unrelated to the local noticeId in sendNotification.
     */
    int noticeId = R.raw.umeng_push_notification_default_sound;
    public NotificationCompat.Builder getNotification_25(String title, String content, String tickerText) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(tickerText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setSound(Uri.parse("android.resource://" + getPackageName() + "/" + noticeId))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }

    /**
     * 发送通知
     *
     * @param title
     * @param content
     * @param tickerText
     * @param intent
     */
    public void sendNotification(String title, String content, String tickerText, PendingIntent intent) {
        // Casting millis to int keeps the low 32 bits. Each call therefore gets a new id, and
        // every push shows separately instead of replacing the previous one.
        int noticeId = (int) System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            // The PendingIntent is attached as the content intent, so it fires when the user
            // taps the notification.
            Notification notification = getChannelNotification(title, content, tickerText).setContentIntent(intent).build();
            getManager().notify(noticeId, notification);
        } else {
            Notification notification = getNotification_25(title, content, tickerText).setContentIntent(intent).build();
            getManager().notify(noticeId, notification);
        }
    }

}
