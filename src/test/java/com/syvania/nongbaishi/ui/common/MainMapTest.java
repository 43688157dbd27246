package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.account;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.district.DistrictSearch;
import com.bigkoo.pickerview.lib.WheelView;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.ConstractorBean;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.CompanyInfoActivity;
import com.syvania.nongbaishi.ui.demand.MapChooseActivity;
import com.syvania.nongbaishi.ui.demand.MineActivity;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;
import com.syvania.nongbaishi.ui.demand.OrderSelectActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The demand home: supplier markers, the area picker, place search, drawer, the order gates and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The phone's GPS fix, with the city and district the location SDK names. */
    static void fix(double lat, double lng) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setTime(System.currentTimeMillis());
        Bundle names = new Bundle();
        names.putString("City", "郑州市");
        names.putString("District", "金水区");
        loc.setExtras(names);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
    }

    /** A certified supplier whose app reported it at lat,lng. */
    static String supplier(String phone, String name, double lat, double lng) {
        LoginInfoBean s = account(phone);
        call(s, "app2-api/realname-auth", "realname", name, "idcard_no", "110101199001010011");
        call(s, "app2-api/service-auth", "industry", "111", "province", "河南省");
        call(s, "app2-api/app-location", "app_latitude", String.valueOf(lat), "app_longitude", String.valueOf(lng));
        return s.getUser_id();
    }

    static List<String> shownSuppliers(MainActivity main) {
        List<String> ids = new ArrayList<>();
        for (Marker m : main.mMapView.getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof ConstractorBean.ListBean) {
                ids.add(((ConstractorBean.ListBean) m.getObject()).getService_id());
            }
        }
        return ids;
    }

    static Marker marker(MainActivity main, String serviceId) {
        for (Marker m : main.mMapView.getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof ConstractorBean.ListBean
                    && serviceId.equals(((ConstractorBean.ListBean) m.getObject()).getService_id())) {
                return m;
            }
        }
        return null;
    }

    /** The next screen the app opened, system asks (no component) skipped. */
    static Intent opened(String what) {
        Intent next = awaitStarted(what);
        while (next.getComponent() == null) {
            next = awaitStarted(what);
        }
        return next;
    }

    static String openedScreen(String what) {
        return opened(what).getComponent().getClassName();
    }

    static List<WheelView> wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks 河南省 / 郑州市 / 金水区 on the open area picker and confirms. */
    static void pickJinshui() {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = wheels(picker, new ArrayList<WheelView>());
        wheels.get(0).performClick();
        wheels.get(2).performClick();
        wheels.get(2).performClick();
        clickText(picker, "确认");
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString() : "";
    }

    static void dialogRight() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
    }

    @Test
    public void markersAroundTheCentreReloadWhenTheMapMovesOrOnRefreshAndOpenTheirSupplier() {
        String near = supplier("13800810001", "近处农机", 40.1, 90.1);
        String far = supplier("13800810002", "远处农机", 40.1, 91.5);
        fix(40.1005, 90.1005);
        final MainActivity main = launch(MainActivity.class);
        until("the supplier near the user", () -> shownSuppliers(main).contains(near));
        assertFalse(shownSuppliers(main).contains(far));

        main.mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.1, 91.5), 16));
        until("the markers of the new centre", () -> shownSuppliers(main).contains(far) && !shownSuppliers(main).contains(near));

        final String added = supplier("13800810003", "新到农机", 40.11, 91.51);
        main.findViewById(R.id.iv_main_refresh).performClick();
        assertEquals("服务方已刷新", ShadowToast.getTextOfLatestToast());
        until("the supplier added since", () -> shownSuppliers(main).contains(added));

        main.mMapView.getMap().clickMarker(marker(main, far));
        Intent info = opened("the supplier card");
        assertEquals(CompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(far, info.getStringExtra("constractor_id"));
        final Activity card = launch(info);
        until("the supplier's name", () -> shownText(card).contains("远处农机"));
    }

    @Test
    public void theAreaPickerMovesTheMapToTheDistrict() {
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_header_city).performClick();
        pickJinshui();
        assertEquals("郑州市-金水区", main.mTvHeaderCity.getText().toString());
        final AMap map = main.mMapView.getMap();
        until("the map at the district", () -> map.getCameraPosition().target.latitude == DistrictSearch.DEFAULT_CENTER.getLatitude()
                && map.getCameraPosition().target.longitude == DistrictSearch.DEFAULT_CENTER.getLongitude());
    }

    @Test
    public void aPlaceFoundBySearchRecentresTheMap() {
        fix(34.7578, 113.6652);
        final MainActivity main = launch(MainActivity.class);
        until("the located district", () -> main.mTvHeaderCity.getText().toString().equals("郑州市-金水区"));
        main.findViewById(R.id.layout_search).performClick();
        Intent search = opened("the place search");
        assertEquals(MapChooseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
        assertEquals("金水区", search.getStringExtra("area"));

        MapChooseActivity chooser = launch(search);
        ((TextView) chooser.findViewById(R.id.et_search)).setText("农机站");
        final ListView places = chooser.findViewById(R.id.lv_poi);
        until("the places found", () -> shownText(places).contains("农机站 2"));
        places.performItemClick(places.getChildAt(1), 1, 1);
        Intent picked = shadowOf(chooser).getResultIntent();
        assertTrue(chooser.isFinishing());
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, picked);

        assertEquals("农机站 2", main.mTvShowSearch.getText().toString());
        LatLng centre = main.mMapView.getMap().getCameraPosition().target;
        assertEquals(picked.getDoubleExtra("addr_latitude", 0), centre.latitude, 1e-9);
        assertEquals(picked.getDoubleExtra("addr_longitude", 0), centre.longitude, 1e-9);
    }

    @Test
    public void theDrawerShowsTheUserAndUnreadCountAndEachEntryOpensItsPage() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity drawer = home.get();
        drawer.findViewById(R.id.iv_header_left).performClick();
        assertEquals(LoginActivity.class.getName(), openedScreen("login for the drawer"));

        LoginInfoBean supplier = account("13800810011");
        call(supplier, "app2-api/realname-auth", "realname", "报价师傅", "idcard_no", "110101199001010011");
        call(supplier, "app2-api/service-auth", "industry", "111", "province", "河南省");
        signIn("13800810012");
        String demand = call(null, "demand-api/order-add", "demand_type", "111",
                "start_time", "2030-05-01", "stop_time", "2030-05-03", "money", "800")
                .getAsJsonObject("content").get("demand_id").getAsString();
        call(supplier, "service-api/quoted-price", "demand_id", demand, "money", "900", "start_time", "2030-05-01",
                "stop_time", "2030-05-03", "offer_type", "1", "first_rate", "50");

        home.pause().resume();
        until("the user and the unread count", () -> drawer.mTvMsgCount.getVisibility() == View.VISIBLE
                && drawer.mTvPhone.getText().toString().equals("13800810012"));
        assertEquals("1", drawer.mTvMsgCount.getText().toString());
        assertEquals("用户0012", drawer.mTvName.getText().toString());
        assertEquals("未认证", drawer.mTvIsAuth.getText().toString());

        int[] entries = {R.id.layout_left_header, R.id.layout_order, R.id.layout_live, R.id.layout_msg,
            R.id.iv_header_option, R.id.layout_dailishang, R.id.layout_learn, R.id.layout_customer};
        String[] pages = {MineActivity.class.getName(), MyOrderActivity.class.getName(), TestActivity.class.getName(),
            "client2/my-msg", "client2/my-msg", "client-agent/login", "client/nbs-school", "client/service-center"};
        for (int i = 0; i < entries.length; i++) {
            drawer.findViewById(entries[i]).performClick();
            Intent page = opened(pages[i]);
            String url = page.getStringExtra("param_url");
            assertEquals(pages[i], i < 3 ? page.getComponent().getClassName() : url.substring(url.indexOf('/', 8) + 1).split("\\?")[0]);
            // a page given the session is opened over https
            assertTrue(url, i < 3 || !url.contains("user_token=") || url.startsWith("https://"));
        }
        drawer.findViewById(R.id.layout_share).performClick();
        until("the real-name ask", () -> dialogText().equals("完成使命认证，邀请好友领福利"));
        dialogRight();
        assertEquals(NewRealNameAuthActivity.class.getName(), openedScreen("real-name from share"));

        drawer.findViewById(R.id.tv_exit_login).performClick();
        assertEquals("是否确认退出登录？", dialogText());
        dialogRight();
        assertEquals(LoginActivity.class.getName(), openedScreen("login after logout"));
        assertFalse(NApp.getInstance().isLogin());
    }

    @Test
    public void placingAnOrderNeedsLoginThenRealNameThenARole() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.findViewById(R.id.tv_create_order).performClick();
        Intent login = opened("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        launch(login);
        signIn("13800810021");
        home.pause().resume();

        main.findViewById(R.id.tv_create_order).performClick();
        until("the real-name ask", () -> dialogText().equals("您还未进行实名认证\n实名认证可下单"));
        dialogRight();
        assertEquals(NewRealNameAuthActivity.class.getName(), openedScreen("real-name"));

        call(null, "app2-api/realname-auth", "realname", "张三",
                "idcard_no", "110101199001010011");
        main.findViewById(R.id.tv_create_order).performClick();
        Intent choose = opened("the role choice");
        assertEquals(ChooseIdentityActivity.class.getName(), choose.getComponent().getClassName());
        launch(choose).findViewById(R.id.layout_choose_xuqiu).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.tv_create_order).performClick();
        assertEquals(OrderSelectActivity.class.getName(), openedScreen("the order form"));

        // Without the location permission the form opens once the user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_create_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((RxPermissions.RequestFragment) main.getFragmentManager().findFragmentByTag(RxPermissions.RequestFragment.class.getName()))
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(OrderSelectActivity.class.getName(), openedScreen("the order form after the grant"));
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreen() {
        AppHost.post("admin/android-version", new FormBody.Builder().add("version_code", "99").add("version_name", "2.0.0")
                .add("desc", "修复地图定位问题").add("apk_url", AppHost.backend().baseUrl() + "nbs.apk")
                .add("apk_name", "nbs.apk").add("is_force", "1").build());
        try {
            fix(34.7578, 113.6652);
            launch(MainActivity.class);
            Intent update = opened("the update screen");
            assertEquals(CheckUpdateActivity.class.getName(), update.getComponent().getClassName());
            ActivityController<CheckUpdateActivity> updating = Robolectric.buildActivity(CheckUpdateActivity.class, update).setup();
            Activity screen = updating.get();
            String shown = shownText(screen);
            assertTrue(shown, shown.contains("v2.0.0") && shown.contains("修复地图定位问题"));
            assertFalse("a forced update cannot be put off", shown.contains("以后再说"));

            // As on a phone, the public folders lie in the external storage.
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
            screen.findViewById(R.id.tv_update).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest apk = shadowOf(downloads.getRequest(0));
            assertEquals(AppHost.backend().baseUrl() + "nbs.apk", apk.getUri().toString());
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "nbs.apk");
            assertEquals(saved.getPath(), apk.getDestination().getPath());
            // The host's part: the download completes and its broadcast is sent, after the user looked elsewhere.
            updating.pause().resume();
            apk.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            Intent install = awaitStarted("the install");
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the installer opens once", AppHost.nextStarted());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.syvania.nongbaishi.fileprovider/external/Download/nbs.apk", install.getDataString());
            assertTrue("the installer may read it", (install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            AppHost.post("admin/android-version", new FormBody.Builder().add("version_code", "0").build());
        }
    }
}
