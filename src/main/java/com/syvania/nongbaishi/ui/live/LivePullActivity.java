/*
 * Plays a live RTMP stream in this screen's video view once the camera permission step has passed.
 * doBusiness requests the camera permission on Android 6.0 and up, or goes straight on below that.
 * startCamera then fetches the play URL on an IO thread, and back on the main thread createPlayer
 * attaches a player to the video view and starts it. Player events show or hide the loading
 * spinner or close the screen. onDestroy cancels a pending request and stops the player.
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
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.CircularProgress;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LivePullActivity extends BaseActivity {

    /**
     * These view fields are package-visible because LivePullActivity_ViewBinding assigns them
     * directly; they are null before binding and after unbind.
     */
    ImageView ivHeaderBack;
    ImageView ivHeaderOption;
    TextView tvHeaderOption;
    TextView tvHeaderTitle;
    RelativeLayout layoutHeader;
    TXCloudVideoView videoView;
    CircularProgress loading;
    /**
     * This is looked up again by R.id.video_view in createPlayer, so it is the same view as
     * videoView; it stays null until a play URL arrives.
     */
    private TXCloudVideoView mView;
    /**
     * This is created only in createPlayer, so it is null if the permission was denied or the URL
     * came back empty.
     */
    private TXLivePlayer mLivePlayer;
    private Subscription mPlaySubscription;

    /**
     * This is set in initParams and used for the toast inside the player listener; the doBusiness
     * parameter of the same name shadows it there.
     */
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_pull;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivHeaderBack.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("直播");
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Runtime permission requests exist only from API 23 (M); on older devices the
        // install-time grant applies, so playback starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    // A denial shows the tips dialog and never fetches a URL, so no player is
                    // created.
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
        // This fetches the play URL with type argument "1". The call runs on Schedulers.io and
        // delivers results on the main thread, because createPlayer touches views. The
        // Subscription is kept so onDestroy can stop a late reply from reaching a destroyed
        // activity.
        mPlaySubscription = RetrofitHelper.jsonApi().getUrlPlay(user_id, user_token, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<LiveUrlPushBean>() {

                    @Override
                    protected void onSuc(String message, LiveUrlPushBean enity) {
                        // A null or empty URL leaves the screen open with no player, and onDestroy
                        // then skips player cleanup.
                        if (TextUtils.isEmpty(enity.getUrl()))
                            return;
                        createPlayer(enity.getUrl());
                    }

                    @Override
                    protected void onFail(String message) {

                    }
                }, new BaseThrowableAction() {
                    // Errors are passed on to BaseThrowableAction unchanged; no player is created
                    // in this case.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }


    private void createPlayer(String url) {
        mView = (TXCloudVideoView) findViewById(R.id.video_view);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        // This starts playback in live RTMP mode before the listener below is attached.
        mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP); // RTMP
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LUtil.d("onPlayEvent = " + event);
                // Events are matched as raw codes: -2301 shows a "load failed" toast and closes
                // the screen, 2007 shows the spinner and 2004 hides it; every other event is only
                // logged.
                if (event == -2301) {
                    ToastUtil.showShort(mContext, "加载失败");
                    finish();
                } else if (event == 2007) {
                    loading.setVisibility(View.VISIBLE);
                } else if (event == 2004) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a URL reply that is still in flight from calling createPlayer after
        // destruction.
        if (mPlaySubscription != null) {
            mPlaySubscription.unsubscribe();
        }
        if (null != mLivePlayer) {
            // mView and mLivePlayer are set together in createPlayer, so checking the player also
            // covers the view.
            mLivePlayer.stopPlay(true);
            mView.onDestroy();
        }
    }

    /**
     * The binding class wires this to the header back button; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_header_back) {
            finish();
        }

    }
}
