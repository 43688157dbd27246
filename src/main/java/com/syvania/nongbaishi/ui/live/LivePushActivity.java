/*
 * Streams the device camera live to a server over RTMP. doBusiness requests the camera permission
 * on Android 6.0 and up, then startCamera builds a pusher, starts the local preview straight away
 * and asks the server for a push URL. When the URL arrives, the pusher starts sending to it.
 * onDestroy cancels a pending URL request and stops both the push and the preview.
 */
package com.syvania.nongbaishi.ui.live;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.LiveUrlPushBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LivePushActivity extends BaseActivity {
    /**
     * These view fields are package-visible because LivePushActivity_ViewBinding assigns them
     * directly.
     */
    ImageView ivHeaderBack;
    ImageView ivHeaderOption;
    TextView tvHeaderOption;
    TextView tvHeaderTitle;
    RelativeLayout layoutHeader;
    TXCloudVideoView pusherTxCloudView;

    /**
     * This is created in startCamera before the URL request, so it is non-null whenever a reply
     * arrives; it stays null if the permission was denied.
     */
    private TXLivePusher mLivePusher;
    /**
     * This is kept so onDestroy can cancel a URL request that is still pending.
     */
    private Subscription mUrlPushSubscription;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_push;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivHeaderBack.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("直播");
    }

    /**
     * The binding class wires this to the header back button only.
     */
    public void onClick(View view) {
       if (view.getId() == R.id.iv_header_back) {
            finish();
        }
    }


    @Override
    protected void doBusiness(Context mContext) {
        // Runtime permissions exist only from API 23 (M); older devices start the camera directly,
        // and a denial only shows the tips dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        startCamera();
                    } else {
                        showTipsDialog();
                    }
                }
            });
        } else {
            //do something in android 6.0 below
            startCamera();
        }

    }

    private void startCamera() {
        // This uses a default TXLivePushConfig; the quality preset and its two flags are passed as
        // fixed values.
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(3, false, false);
        mLivePusher.setConfig(mLivePushConfig);

        // This is the same view as pusherTxCloudView. The preview starts before the URL request,
        // so the user sees the camera while the URL is still loading.
        TXCloudVideoView mPusherView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
        //打开摄像头预览
        mLivePusher.startCameraPreview(mPusherView);

        // This requests the push URL with type argument "1" on Schedulers.io and handles the reply
        // on the main thread.
        mUrlPushSubscription = RetrofitHelper.jsonApi().getUrlPush(user_id, user_token, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<LiveUrlPushBean>() {

                    @Override
                    protected void onSuc(String message, LiveUrlPushBean enity) {
                        // With a null or empty URL the preview keeps running, but nothing is
                        // pushed.
                        if (TextUtils.isEmpty(enity.getUrl()))
                            return;
                        String rtmpUrl = enity.getUrl();
                        // The URL is trimmed so that whitespace around the server value does not
                        // reach the pusher. A return of -5 is logged as a license-check failure;
                        // other return codes are not checked.
                        if (mLivePusher.startPusher(rtmpUrl.trim()) == -5) {
                            LUtil.d("startRTMPPush: license 校验失败");
                        }
                    }

                    @Override
                    protected void onFail(String message) {

                    }
                }, new BaseThrowableAction() {
                    // Errors are passed on to BaseThrowableAction, and the preview stays up
                    // without pushing.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isUnsubscribed check skips requests that have already finished or been cancelled.
        if (mUrlPushSubscription != null && !mUrlPushSubscription.isUnsubscribed()) {
            mUrlPushSubscription.unsubscribe();
        }
        if (mLivePusher != null) {
            // The push is stopped before the camera preview is released.
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }
    }
}
