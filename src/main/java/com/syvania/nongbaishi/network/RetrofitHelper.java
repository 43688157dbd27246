/*
 * Builds one shared OkHttp client at class load and hands out Retrofit proxies for four API
 * interfaces that all use the same base URL through it. The static block prepares an SSL context
 * first, then the client that reads it. The getters lazily build one Retrofit per interface: three
 * with a Gson converter that turns JSON null strings into empty strings, one returning raw scalar
 * bodies. Every call passes through a logging interceptor that times it, logs the form parameters
 * of POST requests, and buffers the body so it can be logged and still read by the converter.
 */
package com.syvania.nongbaishi.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.network.api.DemandService;
import com.syvania.nongbaishi.network.api.JsonService;
import com.syvania.nongbaishi.network.api.ServiceService;
import com.syvania.nongbaishi.network.api.StringService;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.SafeTypeAdapterFactory;
import com.syvania.nongbaishi.utils.common.Tls12SocketFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHelper {
    // The server; the nongbaishi.api_base_url setting points it elsewhere (the backend stand-in).
    private static final String API_BASE_URL = System.getProperty("nongbaishi.api_base_url", "http://app.agri-platform.example/");

    /**
     * Shared by all four Retrofit instances, so they share its 100 MiB disk cache, timeouts and
     * interceptor; it stays null if building it threw.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Each of these four is built on the first call to its getter and reused afterwards.
     */
    private static Retrofit jsonService;
    private static Retrofit serviceService;
    private static Retrofit demandService;
    private static Retrofit stringService;

    private static SSLContext sslContext;

    static {
        // Must run before initOkHttpClient, which reads sslContext to build the socket factory.
        getXtm();
        initOkHttpClient();
    }

    /**
     * Each call returns a new proxy from the cached Retrofit. Its Gson registers the null-to-empty
     * String factory alongside SafeTypeAdapterFactory.
     */
    public static JsonService jsonApi() {
        if (jsonService == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                    .create();
            jsonService = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return jsonService.create(JsonService.class);
    }

    /**
     * Set up exactly like jsonApi, but keeps its own Retrofit instance for DemandService.
     */
    public static DemandService demandApi() {
        if (demandService == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                    .create();
            demandService = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return demandService.create(DemandService.class);
    }

    public static ServiceService serviceApi() {
        if (serviceService == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                    .create();
            serviceService = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return serviceService.create(ServiceService.class);
    }

    /**
     * Uses the scalars converter instead of Gson, so bodies come back as plain String or primitive
     * values with no JSON mapping.
     */
    public static StringService stringApi() {
        if (stringService == null) {
            stringService = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(mOkHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return stringService.create(StringService.class);
    }

    private static void initOkHttpClient() {
        try {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            if (mOkHttpClient == null) {
                synchronized (RetrofitHelper.class) {
                    if (mOkHttpClient == null) {
                        //设置缓存
                        File cacheFile = new File(NApp.getInstance().getCacheDir(), "HttpCache");
                        // 1024 * 1024 * 100 = 104,857,600 bytes of disk cache, kept in HttpCache
                        // under the app cache directory.
                        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
                        // Throws if getXtm failed and left sslContext null.
                        Tls12SocketFactory sslSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
                        mOkHttpClient = new OkHttpClient.Builder()
                                .cache(cache)
                                .sslSocketFactory(sslSocketFactory)
                                .retryOnConnectionFailure(true) //　错误重连
                                .connectTimeout(30, TimeUnit.SECONDS) //　连接超时
                                .readTimeout(20, TimeUnit.SECONDS) //　读操作超时
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while building is only printed, so mOkHttpClient stays null and the
            // class still loads.
            e.printStackTrace();
        }
    }


    /**
     * Wraps each call: measures the round trip, logs it, and returns a copy of the response whose
     * body has been read fully into memory.
     */
    private static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();//请求发起的时间

            // t2 - t1 spans the rest of the chain, network or cache included, in milliseconds;
            // e.g. 1500 and 1740 log time:240ms.
            Response response = chain.proceed(request);
            long t2 = System.currentTimeMillis();//收到响应的时间
            Response newresponse;
            //拦截器拦截到了response后要重新构建一个，把原数据放进去
            if (response != null) {
                // response.request().url() is the URL of the request that produced this response,
                // which can differ from the original after redirects.
                LUtil.d(String.format(Locale.getDefault(), "Method:%s;url:%s;time:%dms;headers:%s;code:%s", request.method(), response.request().url(), (t2 - t1), response.headers(), response.code()));
                MediaType mediaType = response.body().contentType();
                if (mediaType != null) {
                    try {
                        // Reflection overwrites the private mediaType string of this MediaType
                        // instance, which is reused for the rebuilt body below. If OkHttp has no
                        // such field, the exception is printed and the type is left as it was.
                        Field field = mediaType.getClass().getDeclaredField("mediaType");
                        field.setAccessible(true);
                        field.set(mediaType, "application/x-www-form-urlencoded");
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                if ("POST".equals(request.method())) {
                    StringBuilder builder = new StringBuilder();
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        for (int i = 0; i < body.size(); i++) {
                            // Joins encoded pairs with commas, then trims the trailing one; fields
                            // a=1 and b=2 give a=1,b=2, which is logged as
                            // RequestParams:{a=1,b=2}. A form with no fields logs
                            // RequestParams:{}.
                            builder.append(body.encodedName(i)).append("=").append(body.encodedValue(i)).append(",");
                        }
                        if (builder.length() > 0) {
                            builder.delete(builder.length() - 1, builder.length());
                        }
                        LUtil.d("RequestParams:{" + builder.toString() + "}");
                    }
                }
                // string() reads the whole body and closes it, so the original body can no longer
                // be read; this is why a new body is built from rstring below.
                String rstring = response.body().string();

                LUtil.d(rstring);
                // Keeps the status, headers and request of the original response and swaps in only
                // the buffered body.
                newresponse = response.newBuilder()
                        .body(ResponseBody.create(mediaType, rstring))
                        .build();
            } else {
                // Fallback response whose JSON body carries code "1".
                newresponse = new Response.Builder()
                        .request(request)
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":\"1\"}".getBytes()))
                        .addHeader("content-type", "application/json")
                        .build();
            }
            return newresponse;
        }


    }

    /**
     * Supplies StringNullAdapter only when the requested raw type is exactly String; returning
     * null for every other type lets Gson go on to its other factories.
     */
    private static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    private static class StringNullAdapter extends TypeAdapter<String> {
        // 读取时把null转换为空字符串
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must be consumed, or the reader would stay positioned on it for
                // the next read.
                reader.nextNull();
                return "";
            }
            // nextString also returns a JSON number in string form, e.g. 12 becomes "12"; a
            // boolean token throws IllegalStateException.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // A Java null is still written as JSON null, so writing does not mirror reading, where
            // null becomes "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    /**
     * Initialises the shared SSLContext with the default key and trust managers; any failure is
     * printed and leaves sslContext null.
     */
    private static void getXtm() {
        try {
            // 使用系统默认的证书校验
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an interceptor that rewrites the request with CacheControl.FORCE_CACHE when NApp
     * reports no network, so OkHttp answers only from the cache and returns a 504 response if
     * nothing is cached. Otherwise the request passes on unchanged.
     */
    private static Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!NApp.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                return response;
            }
        };
    }

}
