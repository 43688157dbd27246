package com.syvania.nongbaishi.utils.common;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报: a thin wrapper over the platform's TextToSpeech. init() starts the engine,
 * stopSpeaking() interrupts, destroy() shuts it down and forgets the instance.
 */
public class TTSController implements TextToSpeech.OnInitListener {
    private static TTSController instance;
    private Context mContext;
    private TextToSpeech mTts;

    private TTSController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        if (mTts == null) {
            mTts = new TextToSpeech(mContext, this);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && mTts != null) {
            mTts.setLanguage(Locale.CHINESE);
        }
    }

    public void stopSpeaking() {
        if (mTts != null) {
            mTts.stop();
        }
    }

    public void destroy() {
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
        synchronized (TTSController.class) {
            instance = null;
        }
    }
}
