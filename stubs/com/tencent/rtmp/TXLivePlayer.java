package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the LiteAV live player. No stream is fetched or decoded: startPlay answers 0 for an
 * rtmp:// or .flv url and then, on the main looper, tells the listener set at that time that
 * loading began (PLAY_EVT_PLAY_LOADING) and that playing began (PLAY_EVT_PLAY_BEGIN); an empty url
 * answers -1 and any other url -2, with no events. stopPlay cancels events not yet told.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    static final int PLAY_EVT_PLAY_BEGIN = 2004;
    static final int PLAY_EVT_PLAY_LOADING = 2007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private String playUrl;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        // nothing is decoded, so nothing is drawn into the view
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        String u = url.trim().toLowerCase();
        if (!u.startsWith("rtmp://") && !u.contains(".flv")) {
            return -2;
        }
        stopPlay(false);
        playUrl = url;
        tell(PLAY_EVT_PLAY_LOADING);
        tell(PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playUrl = null;
        paused = false;
        return 0;
    }

    public void pause() {
        paused = playUrl != null;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return playUrl != null && !paused;
    }

    private void tell(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, new Bundle());
                }
            }
        });
    }
}
