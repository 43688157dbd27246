package com.syvania.nongbaishi.service;

import static com.syvania.nongbaishi.AppHost.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.receiver.NotificationClickReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Push: a message handed to the push service becomes a notification whose intent reaches the receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    /** Hands the service a message as the push channel does: a start with the payload in "body". */
    private List<Notification> push(String payload) {
        Robolectric.buildService(PushIntentService.class, new Intent().putExtra("body", payload)).create().startCommand(0, 1);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aPushedMessageBecomesANotificationOnTheAppsChannelWithItsSound() {
        assertTrue("a body that is no message is dropped", push("not json").isEmpty());

        List<Notification> shown = push("{\"display_type\":\"notification\",\"msg_id\":\"m1\","
                + "\"body\":{\"title\":\"新报价\",\"text\":\"服务方已报价\",\"ticker\":\"农业服务通知\"}}");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("channel_1", notification.getChannelId());
        assertEquals("推送通知", manager.getNotificationChannel("channel_1").getName());
        assertEquals("新报价", shadowOf(notification).getContentTitle());
        assertEquals("服务方已报价", shadowOf(notification).getContentText());
        assertEquals("农业服务通知", notification.tickerText);
        assertEquals(Uri.parse("android.resource://com.syvania.nongbaishi/" + R.raw.umeng_push_notification_default_sound),
                notification.sound);
    }

    @Test
    public void theNotificationsIntentReachesTheClickReceiverWithTypeAndMsgId() throws Exception {
        Notification notification = push("{\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\",\"ticker\":\"k\"}}").get(0);
        Intent sent = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isBroadcast());
        assertEquals(NotificationClickReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals("0", sent.getStringExtra("type"));
        assertEquals("", sent.getStringExtra("msg_id"));

        // Tapping the notification sends it to the manifest's receiver, which starts nothing for type "0".
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof NotificationClickReceiver) {
                receiver = wrapper.broadcastReceiver;
            }
        }
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the receiver got the broadcast", shadowOf(receiver).getOriginalPendingResult());
        assertNull(nextStarted());
    }
}
