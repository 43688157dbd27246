package com.syvania.nongbaishi.service;

import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.receiver.LocationEvent;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The location service the home screen starts: it keeps the latest fix, tells the screens, and reports a supplier's. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final List<String> events = new ArrayList<>();

    @Subscriber
    private void onLocation(LocationEvent event) {
        events.add(new Gson().toJson(event));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static JsonObject atServer(String userId) {
        return AppHost.backend().store().getAsJsonObject("users").getAsJsonObject(userId);
    }

    @Test
    public void theFixIsKeptAndPostedAndReportedOnlyForACertifiedSupplier() {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        EventBus.getDefault().register(this);
        signIn("13800810041");
        String me = NApp.getUserId_2();

        final MainActivity home = launch(MainActivity.class);
        // the home's user info, whose service_id the app keeps for the service, is in before the user certifies
        until("the home's user info", () -> "13800810041".equals(
                ((TextView) home.findViewById(R.id.tv_phone)).getText().toString()));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.7578);
        fix.setLongitude(113.6652);
        shadowOf(lm).simulateLocation(fix);
        until("the location event", () -> events.contains("{\"code\":0,\"latitude\":34.7578,\"longitude\":113.6652}"));
        assertEquals("34.757800", SPUtil.get(app, "sp_latest_latitude", ""));
        assertEquals("113.665200", SPUtil.get(app, "sp_latest_longitude", ""));

        call(null, "app2-api/realname-auth", "realname", "赵师傅", "idcard_no", "110101199001010011");
        call(null, "app2-api/service-auth", "industry", "111", "province", "河南省");
        assertFalse("a demand user's fix stays on the phone", atServer(me).has("app_latitude"));
        signIn("13800810041");

        fix.setLatitude(34.8);
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 61_000_000_000L);
        shadowOf(lm).simulateLocation(fix);
        until("the supplier's fix at the server", () -> "34.800000".equals(atServer(me).has("app_latitude")
                ? atServer(me).get("app_latitude").getAsString() : ""));
        assertEquals("113.665200", atServer(me).get("app_longitude").getAsString());
    }
}
