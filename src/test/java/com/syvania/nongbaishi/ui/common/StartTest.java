package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: agreement on the first run, the guide, and the later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private View agreementButton(SplashActivity splash, int id) {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agreementDialog");
        assertNotNull("the agreement dialog is shown", dialog);
        return dialog.getDialog().findViewById(id);
    }

    /** The next screen the app started; system asks (the permission request, no component) are skipped. */
    private static Intent startedScreen(String what) {
        Intent next = awaitStarted(what);
        while (next.getComponent() == null) {
            next = awaitStarted(what);
        }
        return next;
    }

    @Test
    public void declineTheAgreementAndTheAppCloses() {
        SplashActivity splash = launch(SplashActivity.class);
        agreementButton(splash, R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(false, SPUtil.get(splash, "sp_agree_show", false));
    }

    @Test
    public void acceptTheAgreementThenTheGuideOpensTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = launch(SplashActivity.class);
        agreementButton(splash, R.id.tv_agreement_ok).performClick();
        assertEquals(true, SPUtil.get(splash, "sp_agree_show", false));
        GuideActivity guide = (GuideActivity) launch(startedScreen("the guide"));

        guide.mVpGuides.setCurrentItem(2);
        View lastPage = null;
        for (int i = 0; i < guide.mVpGuides.getChildCount(); i++) {
            if (guide.mVpGuides.getChildAt(i).hasOnClickListeners()) {
                lastPage = guide.mVpGuides.getChildAt(i);
            }
        }
        lastPage.performClick();
        assertEquals(MainActivity.class.getName(), startedScreen("the main screen").getComponent().getClassName());
        assertEquals(false, SPUtil.get(guide, Utils.getVersionName(guide) + "sp_is_first_in", true));
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_agree_show", true);
        SPUtil.put(RuntimeEnvironment.getApplication(), Utils.getVersionName(RuntimeEnvironment.getApplication()) + "sp_is_first_in", false);
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), startedScreen("the main screen").getComponent().getClassName());
    }
}
