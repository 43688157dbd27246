package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.nextStarted;
import static com.syvania.nongbaishi.AppHost.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvania.nongbaishi.R;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowImageDecoder;

/** The H5 host: the page it opens from the agreement's links, its title, tel:/mailto: links and its share button. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static WebView page(WebViewActivity screen) {
        return (WebView) screen.mLayoutContent.getChildAt(screen.mLayoutContent.getChildCount() - 1);
    }

    private static WebViewActivity openFromAgreement(String link) {
        SplashActivity splash = launch(SplashActivity.class);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agreementDialog");
        WebView agreement = dialog.getDialog().findViewById(R.id.web_content);
        assertTrue(shadowOf(agreement).getWebViewClient().shouldOverrideUrlLoading(agreement, link));
        Intent intent = awaitStarted("the agreement page");
        while (intent.getComponent() == null) {
            intent = awaitStarted("the agreement page");
        }
        return (WebViewActivity) launch(intent);
    }

    @Test
    public void theAgreementLinksOpenTheirPagesWithTheirTitles() {
        WebViewActivity terms = openFromAgreement("nbs://user_agree");
        assertEquals("用户服务协议", terms.getIntent().getStringExtra("param_title"));
        WebView page = page(terms);
        assertEquals("http://app.agreement-host.example/client/agreement?key=register", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户服务协议");
        assertTrue(shownText(terms).startsWith("用户服务协议"));

        WebViewActivity privacy = openFromAgreement("nbs://person_private");
        assertEquals("个人信息保护及隐私政策", privacy.getIntent().getStringExtra("param_title"));
        assertEquals("http://app.agreement-host.example/client/agreement?key=privacy_policy",
                shadowOf(page(privacy)).getLastLoadedUrl());
    }

    /** Robolectric's legacy ImageDecoder lacks the file variant of SDK 35, which MediaStore.insertImage uses. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }

    @Test
    public void linksToPhoneAndMailGoToTheDialerAndTheMailApp() {
        WebViewActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("param_url", "https://app.service.example/client/service-center").putExtra("param_title", "客服"));
        assertFalse("only an activity's page offers sharing", screen.findViewById(R.id.tv_header_option).isShown());
        WebView page = page(screen);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:400-800-1234"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getData());
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@x.example"));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO + " mailto:help@x.example", mail.getAction() + " " + mail.getData());
        assertFalse(client.shouldOverrideUrlLoading(page, "https://app.service.example/next"));
        assertNull(nextStarted());
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void thePagesShareAndTheShareButtonSendTheSharedTextWithTheAppIcon() {
        WebViewActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("param_url", "https://app.service.example/client/nbs-school").putExtra("param_title", "学堂")
                .putExtra(WebViewActivity.PARAM_TYPE, WebViewActivity.ACTIVITY_DETAIL_INDEX));
        // The phone's media store, which takes the app icon the share attaches.
        ShadowContentResolver gallery = shadowOf(screen.getContentResolver());
        gallery.setNextDatabaseIdForInserts(1);
        for (int id = 1; id <= 2; id++) {
            gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), new ByteArrayOutputStream());
        }
        screen.nativeShare("学堂", "农技课", "https://x.example/s");
        Intent first = nextStarted();
        assertTrue(screen.findViewById(R.id.tv_header_option).isShown());
        screen.findViewById(R.id.tv_header_option).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debouncing take the next tap, in any test
        int id = 1;
        for (Intent chooser : new Intent[]{first, nextStarted()}) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND + " 学堂农技课https://x.example/s", send.getAction() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id++), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertFalse(screen.isFinishing());
    }
}
