package com.syvania.nongbaishi;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: holds the signed-in user (kept in SharedPreferences through SPUtil) and the
 * image loading helpers the screens share.
 */
public class NApp extends Application {
    private static final String IMG_HOST = "http://app.farmservice.example/img/";

    private static NApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registers for push; the device token goes to the server with each login.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SPUtil.put(instance, "sp_device_token", deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public static NApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static String getUserId_2() {
        return (String) SPUtil.get(instance, "sp_user_id", "");
    }

    public static String getUserToken() {
        return (String) SPUtil.get(instance, "sp_user_token", "");
    }

    public static String getConstractorId() {
        return (String) SPUtil.get(instance, "sp_constractor_id", "");
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId_2()) && !TextUtils.isEmpty(getUserToken());
    }

    public void saveInfo(LoginInfoBean bean) {
        SPUtil.put(this, "sp_user_id", bean.getUser_id());
        SPUtil.put(this, "sp_user_token", bean.getUser_token());
        SPUtil.put(this, "sp_phone", bean.getPhone());
        SPUtil.put(this, "sp_constractor_id", bean.getConstractor_id());
    }

    public void exitUser() {
        SPUtil.put(this, "sp_user_id", "");
        SPUtil.put(this, "sp_user_token", "");
        SPUtil.put(this, "sp_phone", "");
        SPUtil.put(this, "sp_constractor_id", "");
    }

    /** An image by its name on the image host, cached. */
    public static DrawableRequestBuilder<String> setImgUrl(String name) {
        return setImgUrl(name, true);
    }

    /** An image by its name on the image host; cache false reloads it, as after an upload. */
    public static DrawableRequestBuilder<String> setImgUrl(String name, boolean cache) {
        return Glide.with(instance).load(IMG_HOST + name)
                .diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .skipMemoryCache(!cache);
    }

    /** An image by its full URL. */
    public static DrawableRequestBuilder<String> setImgUrlNoHost(String url) {
        return Glide.with(instance).load(url);
    }
}
