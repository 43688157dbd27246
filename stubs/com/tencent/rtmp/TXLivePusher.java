package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the LiteAV live pusher (camera to RTMP). No camera is opened and nothing is sent:
 * it keeps its settings and state, so the app sees a preview attached to its view and, after
 * startPusher with a non-empty url (answer 0; an empty one answers -1), a push in progress.
 */
public class TXLivePusher {

    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        // nothing is encoded, so the settings change nothing
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        // nothing is encoded, so the quality changes nothing
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public int startPusher(String url) {
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        pushUrl = url;
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public TXCloudVideoView getPreviewView() {
        return previewView;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
