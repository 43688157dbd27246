package com.syvania.nongbaishi;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.syvania.nongbaishi.ui.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in, then the manifest's launcher under
 * Robolectric as a phone would, follows each screen the app itself starts and prints what it shows.
 * Where the app waits for the user it stops, except that -Dstart.agree=true taps the agreement's
 * 同意 as the user would. Not part of the test suite (run by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + AppHost.backend().baseUrl());
        Activity screen = AppHost.launch(SplashActivity.class);
        while (screen != null) {
            print(screen);
            DialogFragment agreement = screen instanceof FragmentActivity ? (DialogFragment)
                    ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("agreementDialog") : null;
            if (agreement != null && agreement.getDialog() != null && agreement.getDialog().isShowing()) {
                System.out.println("   dialog: " + AppHost.shownText(agreement.getDialog().getWindow().getDecorView()));
                if (!Boolean.getBoolean("start.agree")) {
                    System.out.println("-- waiting for the user to agree (-Dstart.agree=true taps 同意)");
                    return;
                }
                System.out.println("-- the user taps 同意");
                agreement.getDialog().findViewById(R.id.tv_agreement_ok).performClick();
            }
            screen = next();
        }
        System.out.println("-- the app waits for the user");
    }

    private static Activity next() {
        try {
            Intent intent = AppHost.awaitStarted("the next screen");
            while (intent.getComponent() == null) {
                System.out.println("   asks the system: " + intent.getAction());
                intent = AppHost.awaitStarted("the next screen");
            }
            return AppHost.launch(intent);
        } catch (AssertionError nothingStarted) {
            return null;
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        System.out.println("   " + AppHost.shownText(screen));
    }
}
