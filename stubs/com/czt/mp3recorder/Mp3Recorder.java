package com.czt.mp3recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the MP3 recorder library, acting as a microphone that hears silence. start()
 * creates the output file and calls onStart, then onRecording(elapsed ms, 0 dB) every TICK_MS on
 * the main looper; when the maximum duration (seconds) passes it calls onMaxDurationReached once
 * and stops counting. stop(type) writes the recording as silent MP3 frames (MPEG-1 layer III,
 * 44.1 kHz, 32 kbit/s, mono), one per 1152 samples of the time recorded, and calls onStop(type).
 * stop() while not recording does nothing.
 */
public class Mp3Recorder {

    public interface Callback {
        void onStart();

        void onRecording(double mills, double db);

        void onMaxDurationReached();

        void onPause();

        void onResume();

        void onReset();

        void onStop(int type);
    }

    private static final long TICK_MS = 200;
    private static final int FRAME_BYTES = 104;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String outputFile;
    private int maxDuration;
    private Callback callback;
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = elapsed();
            if (callback != null) {
                callback.onRecording(elapsed, 0);
            }
            if (maxDuration > 0 && elapsed >= maxDuration * 1000L) {
                if (callback != null) {
                    callback.onMaxDurationReached();
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Mp3Recorder setOutputFile(String path) {
        outputFile = path;
        return this;
    }

    public Mp3Recorder setMaxDuration(int seconds) {
        maxDuration = seconds;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() throws IOException {
        if (startedAt >= 0) {
            return;
        }
        new FileOutputStream(outputFile).close();
        startedAt = SystemClock.uptimeMillis();
        if (callback != null) {
            callback.onStart();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void stop(int type) throws IOException {
        if (startedAt < 0) {
            return;
        }
        long elapsed = elapsed();
        startedAt = -1;
        handler.removeCallbacks(tick);
        long frames = Math.max(1, elapsed * 44100 / 1152 / 1000);
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        FileOutputStream out = new FileOutputStream(outputFile);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
        if (callback != null) {
            callback.onStop(type);
        }
    }

    private long elapsed() {
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        return maxDuration > 0 ? Math.min(elapsed, maxDuration * 1000L) : elapsed;
    }
}
