/*
 * Records a spoken description to an MP3 file on external storage while a view is held down,
 * uploads it, and hands the server's file name and the local path back to the caller. The caller's
 * bundle can pass an earlier upload name, a local path and a play-only flag. A non-empty earlier
 * name puts the screen straight into playback mode. Touch events drive the recorder, and the
 * recorder's stop callback shows the finish controls and starts the upload on a background thread.
 * Clicks return the result, restart recording, or play and pause the file, with a seconds
 * countdown shown during playback.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 语音描述
 */
public class VoiceDescActivity extends BaseActivity {
    View mViewClose;
    TextView mTvConfirm;    //按住说话
    ImageView mIvVoice;     //图像
    TextView mTvRecordDesc; //底部长按录音
    TextView mTvDuration;   //录音时长
    TextView mTvReRecord;   //重录
    TextView mTvListen; //试听
    LinearLayout mLayoutFinish; //录音结束
    TextView mTvPause;  //暂停

    private Mp3Recorder mRecorder;
    private Context mContext;
    /**
     * audio is the name the upload returned, or the one the caller passed. src_audio is a local
     * file path from the caller and is what touch playback reads.
     */
    private String audio, src_audio;
    private MediaPlayer mediaPlayer;
    /**
     * Whole seconds recorded so far, updated by the recorder callback; the two playback methods
     * declare their own local time, which hides this field.
     */
    private int time = 0;
    /**
     * Only playVoice stores its timer here, so the cancel calls in re-record and pause reach that
     * timer but not the one started by touch playback.
     */
    private CountDownTimer countDownTimer;
    /**
     * Passed to setMaxDuration; the re-record hint text shows the same limit as 180 seconds.
     */
    private static final int MAX_TIME_RECORD = 180; //录音最大时长
    /**
     * In record mode this is the new MP3 path built by init; in playback mode it is the caller's
     * src_audio. Either way it is returned as src_audio and is the file playVoice and toUpload
     * read.
     */
    private String path;    //文件路径
    private boolean is_play;    //是否只是播放录音
    /**
     * Cleared while touch playback runs and set again on completion, so a second press cannot
     * start an overlapping player.
     */
    private boolean isComplete = true;  //是否完成
    /**
     * Same guard for playVoice, which is started by the listen button.
     */
    private boolean isVoiceComplete = true; //录音是否完成
    private boolean is_show_pause;  //是否显示暂停工具
    private boolean isPause = false;    //是否暂停

    @Override
    protected int setLayoutId() {
        return R.layout.activity_voice_desc;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        // If params is null the exception is caught here, audio stays null and the flags stay
        // false, so initViews treats the screen as a fresh recording.
        try {
            mContext = VoiceDescActivity.this;
            audio = params.getString("audio", "");
            src_audio = params.getString("src_audio", "");
            is_play = params.getBoolean("is_play", false);
            is_show_pause = params.getBoolean("is_show_pause", false);
            LUtil.d("------audio:"+audio);
            LUtil.d("------src_audio:"+src_audio);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        try {
            // TextUtils.isEmpty covers both null and "". For example, a caller passing audio "abc"
            // gets play-only mode, with path set to its src_audio and the finish controls visible.
            if (!TextUtils.isEmpty(audio)) {
                mTvRecordDesc.setText("点击试听");
                mTvConfirm.setVisibility(View.GONE);
                //显示重录或试听
                mLayoutFinish.setVisibility(View.VISIBLE);
                mTvDuration.setVisibility(View.GONE);
                is_play = true;
                path = src_audio;
            }

            // init builds the recorder only in record mode, so mRecorder stays null in play mode
            // and the touch handler must test is_play before using it.
            if (is_play) {
                mTvRecordDesc.setText("点击试听");
            } else {
                init();
            }
            mTvPause.setVisibility(is_show_pause ? View.VISIBLE : View.GONE);
            //音量键控制媒体音量
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //录音权限
        try {
            // Starts and stops a microphone recorder on every resume and releases it at once; any
            // exception here, such as a refused start, is printed and otherwise ignored.
            MediaRecorder recorder = new MediaRecorder();
            //设置录音视频源为麦克风
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.prepare();//准备录音
            recorder.start();//开始录音
            recorder.stop();
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按下开始录音，松开结束；只是播放时按下播放录音
     */
    boolean onTouchClick(View view, MotionEvent event) {
        try {
            // 录音
            if (!is_play) {
                // ACTION_DOWN starts writing to the file chosen in init, and ACTION_UP stops it;
                // the finish controls and the upload depend on the onStop callback registered in
                // init.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLayoutFinish.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.VISIBLE);
                        mTvRecordDesc.setText("松开结束");
                        mTvConfirm.setText("松开结束");
                        mRecorder.start();
                        break;
                    case MotionEvent.ACTION_UP:
                        mRecorder.stop(3);
                        break;
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // 播放录音
                    try {
                        if (is_play && isComplete) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(src_audio);
                            mediaPlayer.prepare();
                            // Duration is in milliseconds. For a 4500 ms clip, the timer's ticks
                            // show "4秒", then "3秒" and so on, because integer division drops the
                            // fraction.
                            int time = mediaPlayer.getDuration(); //获取时长的单位为毫秒ms
                            if (time > 0) {
                                new CountDownTimer(time, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (mTvDuration != null) {
                                            mTvDuration.setVisibility(View.VISIBLE);
                                            mTvDuration.setText(String.format("%s秒", String.valueOf(millisUntilFinished / 1000)));

                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (!isFinishing() && mTvDuration != null) {
                                            mTvDuration.setVisibility(View.GONE);
                                        }
                                    }
                                }.start();
                            }
                            mediaPlayer.start();
                            // Set only after start succeeds; an IOException from setDataSource or
                            // prepare leaves isComplete true, so the next press tries again.
                            isComplete = false;

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    isComplete = true;
                                    if (!isFinishing()) {
                                        mTvDuration.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning true consumes the gesture, so the view keeps receiving events and ACTION_UP
        // arrives after ACTION_DOWN.
        return true;
    }

    private void init() {
        try {
            // Null when external storage is not mounted; the directory and file name are then
            // skipped and path stays null.
            path = getSDPath();
            if (path != null) {
                // mkdir creates only this last level, which works because the storage root already
                // exists.
                File dir = new File(path + "/.nbs");
                if (!dir.exists()) {
                    if (dir.mkdir()) {
                        LUtil.d("------dir create");
                    }
                }
                // File name is AUDIO_ plus getDate's digits, giving a new name each time init
                // runs, including on re-record.
                path = dir + "/AUDIO_" + getDate() + ".mp3";
            }
            LUtil.d("------init path:"+path);
            Mp3RecorderUtil.init(getApplicationContext(), true);
            mRecorder = new Mp3Recorder();
            mRecorder.setOutputFile(path).setMaxDuration(MAX_TIME_RECORD).setCallback(new Mp3Recorder.Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onRecording(double mills, double db) {
                    // Callback milliseconds are truncated to whole seconds, e.g. 2750 ms shows
                    // "2秒".
                    time = (int) (mills / 1000);
                    if (mTvDuration != null) {
                        mTvDuration.setText(String.format("%s秒", String.valueOf(time)));
                    }
                }

                @Override
                public void onMaxDurationReached() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onReset() {

                }

                // Switches the screen to the finished state, then waits one second on a new thread
                // before toUpload runs on that same thread.
                @Override
                public void onStop(int type) {
                    mLayoutFinish.setVisibility(View.VISIBLE);
                    mTvConfirm.setVisibility(View.GONE);
                    mTvRecordDesc.setText("点击试听");
                    mTvPause.setVisibility(View.VISIBLE);
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                toUpload();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void toUpload() {
        try {
            //创建File对象，其路径为SD卡中的音频路径
            File file = new File(path);
            // A missing file stops the upload with a toast; nothing is sent.
            if (!file.exists()) {
                ToastUtil.showShort(mContext, "权限不足或找不到该音频");
                return;
            }
            LUtil.d("------file size:"+file.length());

            Map<String, RequestBody> params = new HashMap<>();
            params.put("user_id", toRequestBody(user_id));
            params.put("user_token", toRequestBody(user_token));
            //文件名通过表单键名携带
            params.put("audio\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("mp3"), file));

            // The request runs on an IO thread and the result is handled on the main thread, so
            // the toasts and the audio field update happen there.
            RetrofitHelper.jsonApi().uploadAudio(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UploadImgBean>() {
                        @Override
                        public void call(UploadImgBean uploadImgBean) {
                            if (uploadImgBean.isSuccess()) {
                                // This server name is what close and confirm return as audio;
                                // until it arrives they return the previous value.
                                audio = uploadImgBean.getName();
                                ToastUtil.showShort(mContext, "已录入");
                            } else {
                                ToastUtil.showShort(mContext, "上传失败");
                            }
                        }
                    }, new BaseThrowableAction() {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops any recording still running and drops the recorder, then releases the player
            // so it stops holding the audio file.
            if (mRecorder != null) {
                mRecorder.stop(3);
                mRecorder = null;
            }

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent();
            switch (view.getId()) {
                // Close always reports RESULT_OK with the current audio name and path, even if
                // nothing new was recorded.
                case R.id.view_close:
                    intent.putExtra("audio", audio);
                    intent.putExtra("src_audio", path);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case R.id.tv_confirm:
                    // In play-only mode, confirm finishes without setting a result.
                    if (!is_play) {
                        intent.putExtra("audio", audio);
                        intent.putExtra("src_audio", path);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    break;
                case R.id.tv_re_record: //重录音
                    // Releases the old player and cancels the stored countdown before init picks a
                    // new file path; the earlier file is left on disk but is no longer returned.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    init();
                    audio = "";
                    src_audio = "";
                    is_play = false;
                    mLayoutFinish.setVisibility(View.GONE);
                    mTvConfirm.setText("按住说话");
                    mTvDuration.setText("最多录180秒");
                    mTvDuration.setVisibility(View.VISIBLE);
                    mTvRecordDesc.setText("长按录音");
                    mTvConfirm.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_listen:    //试听
                    // isPause is cleared after the call, so a later listen tap only starts again
                    // once the completion listener has set isVoiceComplete.
                    playVoice();
                    isPause = false;
                    break;
                case R.id.tv_pause: //暂停
                    // Pause works only on a playing player. Setting isPause lets the next listen
                    // tap build a new player, which starts from the beginning of the file.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        isPause = true;
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 播放语音
     */
    private void playVoice() {
        try {
            // Runs when the last playback finished or was paused; a tap during playback is
            // ignored. Each run creates a new MediaPlayer on path.
            if (isVoiceComplete || isPause) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                int time = mediaPlayer.getDuration(); //获取时长的单位为毫秒ms
                if (time > 0) {
                    countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mTvDuration != null) {
                                mTvDuration.setVisibility(View.VISIBLE);
                                mTvDuration.setText(String.format("%s秒", String.valueOf(millisUntilFinished / 1000)));

                            }
                        }

                        @Override
                        public void onFinish() {
                            if (!isFinishing() && mTvDuration != null) {
                                mTvDuration.setVisibility(View.GONE);
                            }
                        }
                    }.start();
                }
                mediaPlayer.start();
                isVoiceComplete = false;

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        isVoiceComplete = true;
                        if (!isFinishing()) {
                            mTvDuration.setVisibility(View.GONE);
                        }
                    }
                });
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(mContext, "音频播放失败");
        }
    }


    /**
     * 1.使用MediaType.parse()方法将其类型转化为MediaType
     * 2.使用RequestBody.create()方法转化为RequestBody
     * 把普通字符串转换为RequestBody
     */
    public RequestBody toRequestBody(String value) {
        // Wraps a plain form field such as user_id as a text/plain part for the multipart upload.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * 获取年、月、日、时、分、秒拼接的字符串
     */
    public static String getDate() {
        String date;
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);           //获取年份
        int month = ca.get(Calendar.MONTH);         //获取月份
        int day = ca.get(Calendar.DATE);            //获取日
        int minute = ca.get(Calendar.MINUTE);       //分
        int hour = ca.get(Calendar.HOUR);           //小时
        int second = ca.get(Calendar.SECOND);       //秒

        // MONTH is zero-based, hence +1. Fields are joined without zero padding, so the string's
        // length varies; HOUR is the 0–11 clock value.
        date = "" + year + (month + 1) + day + hour + minute + second;
        return date;
    }

    /**
     * 取SD卡路径
     **/
    public String getSDPath() {
        // Returns the storage root path, or null when the state is anything other than mounted.
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();//获取跟目录
        }
        return sdDir;
    }


    @Subscriber
    public void subStr(String event) {
        // The event bus delivers every String event to this method; only this one value produces a
        // toast, shown with the application context.
        if (event.equals("no_record_permission")) {
            ToastUtil.showShort(NApp.getInstance(), "请检查录音权限");
        }

    }
}
