package com.syvania.nongbaishi.utils.common;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LUtil {
    private static final String TAG = "nongbaishi";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
