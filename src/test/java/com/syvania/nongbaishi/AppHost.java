package com.syvania.nongbaishi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvania.backend.Backend;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.utils.common.AppManager;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

/**
 * The host's part of a run: the backend stand-in (one per JVM, the app's settings pointed at it),
 * launching a screen as the system would, following the screens the app starts, and reading what
 * a screen shows.
 */
public final class AppHost {
    private static Backend backend;
    private static Object lastApplication;

    private AppHost() {
    }

    public static synchronized Backend backend() {
        leaveEarlierTestsBehind();
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("nongbaishi.api_base_url", backend.baseUrl());
            System.setProperty("nongbaishi.ocr_url", backend.baseUrl() + "idCardAuto");
        }
        return backend;
    }

    /**
     * Each test has a new Application. The screens earlier tests left open stay registered on the
     * app-wide EventBus and AppManager, and ButterKnife's app-wide tap guard stays closed when a
     * test ended before the looper released it: on the first call of a new test, all three are
     * reset, so earlier screens hear no later events and taps reach the new screens.
     */
    private static void leaveEarlierTestsBehind() {
        if (RuntimeEnvironment.getApplication() == lastApplication) {
            return;
        }
        lastApplication = RuntimeEnvironment.getApplication();
        try {
            Field targets = EventBus.class.getDeclaredField("targets");
            targets.setAccessible(true);
            synchronized (EventBus.getDefault()) {
                ((List<?>) targets.get(EventBus.getDefault())).clear();
            }
            try {
                AppManager.getAppManager().finishAllActivity();
            } catch (RuntimeException staleScreen) {
                // a screen of an earlier test may not finish in this one; it hears nothing anyway
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the intent's screen through its whole lifecycle up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        leaveEarlierTestsBehind();
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start a screen and returns its intent. */
    public static Intent awaitStarted(String what) {
        final Intent[] next = new Intent[1];
        until(what, () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Follows the app into the next screen it starts. */
    public static Activity follow(String what) {
        return launch(awaitStarted(what));
    }

    /** The texts of the visible TextViews (and their hints when empty), in layout order. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    public static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Signs a phone in at the server (captcha, then login) and stores the session as LoginActivity does. */
    public static LoginInfoBean signIn(String phone) {
        LoginInfoBean bean = account(phone);
        NApp.getInstance().saveInfo(bean);
        return bean;
    }

    /** A user signed in at the server only, as on another phone; the app's own session is left alone. */
    public static LoginInfoBean account(String phone) {
        JsonObject captcha = post("app2-api/captcha", new FormBody.Builder().add("phone", phone).build());
        String code = captcha.getAsJsonObject("content").get("code").getAsString();
        JsonObject login = post("app2-api/login", new FormBody.Builder()
                .add("phone", phone).add("captcha", code).add("device_type", "2").build());
        LoginInfoBean bean = new Gson().fromJson(login.get("content"), LoginInfoBean.class);
        bean.setPhone(phone);
        return bean;
    }

    /** A call as that user (the app's signed-in user when null); fails the test unless the server agrees. */
    public static JsonObject call(LoginInfoBean who, String path, String... pairs) {
        FormBody.Builder body = new FormBody.Builder()
                .add("user_id", who == null ? NApp.getUserId_2() : who.getUser_id())
                .add("user_token", who == null ? NApp.getUserToken() : who.getUser_token());
        for (int i = 0; i < pairs.length; i += 2) {
            body.add(pairs[i], pairs[i + 1]);
        }
        JsonObject answer = post(path, body.build());
        if (!"1".equals(answer.get("code").getAsString())) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer;
    }

    /** A tap; the looper then runs, as between two taps of a hand (ButterKnife takes a further tap only after the next frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A plain call to the backend, as a second party (the other role) would make it. */
    public static JsonObject post(String path, FormBody body) {
        Request request = new Request.Builder().url(backend().baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
