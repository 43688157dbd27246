package com.syvania.nongbaishi.ui.live;

import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.common.TestActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The test screen's two buttons: pushing the camera to the server's push URL, and playing the server's play URL. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity press(String button) {
        TestActivity test = launch(TestActivity.class);
        withText(test.getWindow().getDecorView(), button).performClick();
        return follow(button);
    }

    @Test
    public void pushShowsThePreviewAndPushesToTheServersUrl() {
        signIn("13800120001");
        Activity push = press("开始直播");
        until("the push", () -> field(push, "mLivePusher") != null && ((TXLivePusher) field(push, "mLivePusher")).isPushing());
        assertSame(push.findViewById(R.id.pusher_tx_cloud_view), ((TXLivePusher) field(push, "mLivePusher")).getPreviewView());
    }

    @Test
    public void aRefusedCameraShowsTheTipsAndNoPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        signIn("13800120003");
        Activity push = press("开始直播");
        RxPermissions.RequestFragment ask = (RxPermissions.RequestFragment) push.getFragmentManager()
                .findFragmentByTag(RxPermissions.RequestFragment.class.getName());
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        String tips = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tips, tips.startsWith("提示信息 | 当前应用缺少必要权限"));
        assertNull(field(push, "mLivePusher"));
    }

    @Test
    public void pullPlaysTheServersUrlWithTheSpinnerOnThePlayersEvents() {
        signIn("13800120002");
        Activity pull = press("观看直播");
        until("playing", () -> field(pull, "mLivePlayer") != null && ((TXLivePlayer) field(pull, "mLivePlayer")).isPlaying());
        View loading = pull.findViewById(R.id.loading);
        ITXLivePlayListener events = field(field(pull, "mLivePlayer"), "listener");
        events.onPlayEvent(2007, new Bundle());
        assertEquals(View.VISIBLE, loading.getVisibility());
        events.onPlayEvent(2004, new Bundle());
        assertEquals(View.GONE, loading.getVisibility());
        events.onPlayEvent(-2301, new Bundle());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pull.isFinishing());
    }
}
