package com.syvania.nongbaishi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.SafeTypeAdapterFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The envelope rules every server call rests on, and the login state NApp keeps. */
@RunWith(RobolectricTestRunner.class)
public class BaseActionTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> outcomes = new ArrayList<>();

    @Subscriber
    private void onEvent(String event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void deliver(String json) {
        BaseModel<String> model = new Gson().fromJson(json, new TypeToken<BaseModel<String>>() { }.getType());
        new BaseAction<String>() {
            @Override
            protected void onSuc(String msg, String result) {
                outcomes.add("suc:" + msg + ":" + result);
            }

            @Override
            protected void onFail(String msg) {
                outcomes.add("fail:" + msg);
            }
        }.call(model);
    }

    @Test
    public void applicationAndResourcesComeFromTheManifestAndApk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NApp);
        assertEquals("农业服务", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    @Test
    public void successFailureAndExpiredTokenTakeTheirOwnPaths() {
        EventBus.getDefault().register(this);
        deliver("{\"code\":\"1\",\"msg\":\"ok\",\"content\":\"c\"}");
        deliver("{\"code\":\"0\",\"msg\":\"wrong\"}");
        assertEquals("[suc:ok:c, fail:wrong]", outcomes.toString());
        assertTrue(events.isEmpty());

        deliver("{\"code\":\"-1\",\"msg\":\"expired\"}");
        assertEquals(2, outcomes.size());
        assertEquals("expired", ShadowToast.getTextOfLatestToast());
        assertEquals("[login_token_event]", events.toString());
    }

    @Test
    public void loginStateIsWhatSaveInfoStoredUntilExitUser() {
        NApp app = NApp.getInstance();
        assertFalse(app.isLogin());
        LoginInfoBean bean = new Gson().fromJson(
                "{\"user_id\":\"7\",\"user_token\":\"tk\",\"constractor_id\":\"3\"}", LoginInfoBean.class);
        app.saveInfo(bean);
        assertTrue(app.isLogin());
        assertEquals("7", NApp.getUserId_2());
        assertEquals("tk", NApp.getUserToken());
        assertEquals("3", NApp.getConstractorId());
        app.exitUser();
        assertFalse(app.isLogin());
        assertEquals("", NApp.getUserToken());
    }

    /** The calls the tests below make, on RetrofitHelper's own client; no-such-path is no endpoint of the server. */
    private interface Probe {
        @GET("app2-api/no-such-path")
        Observable<BaseModel<String>> missing(@Query("user_id") String userId, @Query("user_token") String userToken);
    }

    private void callOnTheAppsClient(String baseUrl, OkHttpClient client) {
        LoginInfoBean user = AppHost.signIn("13800070109");
        new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(Probe.class).missing(user.getUser_id(), user.getUser_token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String result) {
                        outcomes.add("suc");
                    }

                    @Override
                    protected void onFail(String msg) {
                        outcomes.add("fail");
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        outcomes.add("error");
                    }
                });
        AppHost.until("the call's end", () -> !outcomes.isEmpty());
    }

    @Test
    public void theAppsClientCarriesTheCallsAndHttpErrorsAndUnknownHostsToast() throws Exception {
        String baseUrl = AppHost.backend().baseUrl();
        Field field = RetrofitHelper.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertNotNull("RetrofitHelper built its client", client);

        int before = client.cache().requestCount();
        callOnTheAppsClient(baseUrl, client);
        assertTrue(client.cache().requestCount() > before);
        assertEquals("[error]", outcomes.toString());
        assertEquals("网络异常：+HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());

        outcomes.clear();
        callOnTheAppsClient("http://nongbaishi.invalid/", client);
        assertEquals("[error]", outcomes.toString());
        assertEquals("网络异常,请检查您的网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValueOfTheWrongTypeBecomesNullInsteadOfFailingTheResponse() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SafeTypeAdapterFactory()).create();
        BaseModel<LoginInfoBean> model = gson.fromJson("{\"code\":\"1\",\"content\":\"\"}",
                new TypeToken<BaseModel<LoginInfoBean>>() { }.getType());
        assertTrue(model.isSuccess());
        assertNull(model.getContent());
    }
}
