package com.syvania.nongbaishi.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvania.nongbaishi.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

/**
 * 常用工具
 */
public class Utils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The province part of an address. A municipality ("北京市", "上海市"...) is also its own city,
     * and the city part follows it, so it is left out to avoid "北京市北京市". Null gives "".
     */
    public static String formatCity(String province) {
        if (TextUtils.isEmpty(province) || province.endsWith("市")) {
            return "";
        }
        return province;
    }

    public static String getDeviceVersion(int sdkInt) {
        return "Android " + Build.VERSION.RELEASE + " (API " + sdkInt + ")";
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * A content:// Uri from the manifest's FileProvider, which another app (camera, installer) may be granted.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 安装apk
     */
    public static void install(String apkPath, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUriForFile(context, new File(apkPath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JPEG, Base64 without line breaks; "" for a null bitmap.
     */
    public static String photoTo64BitString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour up.
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * Fills the layout with 5 stars, the first round(grade) of them lit. A grade that is not a
     * number counts as 0.
     */
    public static void setStar(Context context, String grade, LinearLayout layout, float sizeDp) {
        float score = 0;
        try {
            score = Float.parseFloat(grade);
        } catch (Exception e) {
            e.printStackTrace();
        }
        layout.removeAllViews();
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, size / 5, 0);
            star.setLayoutParams(params);
            star.setImageResource(i < Math.round(score) ? R.drawable.ic_common_selected : R.drawable.ic_common_uncheked);
            layout.addView(star);
        }
    }
}
