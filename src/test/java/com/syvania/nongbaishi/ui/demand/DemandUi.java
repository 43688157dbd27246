package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** Shared steps of the demand-side screen tests: screens opened, pickers, dialogs, results, server set-up. */
final class DemandUi {
    private static final List<Activity> opened = new ArrayList<>();

    private DemandUi() {
    }

    /** Launches a started intent and remembers the screen so close() can take it off the event bus. */
    static <T extends Activity> T open(Intent intent) {
        T screen = AppHost.launch(intent);
        opened.add(screen);
        return screen;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen of the app (system asks such as permission requests are skipped). */
    static Intent next(String what) {
        Intent intent;
        do {
            intent = AppHost.awaitStarted(what);
        } while (intent.getComponent() == null);
        return intent;
    }

    static <T extends Activity> T follow(String what) {
        return open(next(what));
    }

    /** Screens of a finished test stay registered on the app's event bus; this takes them off. */
    static void close() {
        for (Activity screen : opened) {
            EventBus.getDefault().unregister(screen);
        }
        opened.clear();
    }

    /** Hands the result of callee (started by caller with ask) back to caller, as the system would. */
    static void answer(Activity caller, Intent ask, Activity callee) {
        shadowOf(caller).receiveResult(ask, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tv_dialog_msg)).getText().toString();
    }

    /** Clicks a button of the app's common dialog. */
    static void dialogButton(int id) {
        click(dialog().findViewById(id));
    }

    /** Sets the wheels of the open picker to the given items and submits it. */
    static void pick(String submit, int... items) {
        View root = dialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        int w = 0;
        for (View v : views) {
            if (v instanceof WheelView && w < items.length) {
                ((WheelView) v).setCurrentItem(items[w++]);
            }
        }
        for (View v : views) {
            if (v instanceof TextView && submit.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + submit + " in the picker");
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The rows a list shows, laid out on a phone-sized screen. */
    static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Whether a row shows the app's checked icon (the default resource or address). */
    static boolean checked(View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.iv_checked);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_recharge_chekced;
    }

    /** Waits for the app to start a system screen (no component) with this action. */
    static Intent system(String action) {
        Intent intent;
        do {
            intent = AppHost.awaitStarted(action);
        } while (intent.getComponent() != null || !action.equals(intent.getAction()));
        return intent;
    }

    /** Answers the open TakePhoto chooser's album pick with a picture file. */
    static void pickPhoto(Activity screen) throws IOException {
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(chooser.getContentView().findViewById(R.id.tv_pick_photo));
        Intent ask = system(Intent.ACTION_GET_CONTENT);
        File file = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static JsonObject store() {
        return AppHost.backend().store();
    }

    static JsonObject stored(String kind) {
        return store().getAsJsonObject(kind);
    }
}
