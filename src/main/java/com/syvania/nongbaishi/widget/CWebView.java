package com.syvania.nongbaishi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * WebView with JavaScript on. Once a listener is set, the page can ask for a picture upload
 * through nativeApp.uploadImage(), which reaches the listener on the UI thread.
 */
public class CWebView extends WebView {
    private OnJsCallNativeListener mListener;

    public CWebView(Context context) {
        this(context, null);
    }

    public CWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setOnJsCallNativeListener(OnJsCallNativeListener listener) {
        mListener = listener;
        addJavascriptInterface(this, "nativeApp");
    }

    /**
     * Called by the page on the JavaScript thread, so the listener is posted to the UI thread.
     */
    @JavascriptInterface
    public void uploadImage() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.uploadImage();
                }
            }
        });
    }

    public interface OnJsCallNativeListener {
        void uploadImage();
    }
}
