package com.czt.mp3recorder;

import android.content.Context;

/**
 * Stand-in for the MP3 recorder library's set-up call (the native encoder's loading). The stand-in
 * recorder has nothing to load.
 */
public final class Mp3RecorderUtil {

    private Mp3RecorderUtil() {
    }

    public static void init(Context context, boolean debug) {
    }
}
