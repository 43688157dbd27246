/*
 * Shows one demand order, fetched by id, with its photos and an optional voice note. getDetail
 * requests the order. setValue fills the views and keeps the order number, times, descriptions and
 * picture list for onClick. A non-empty voice name starts downloadAudio, which saves the audio to
 * the file named by the path field; playVoice later plays from that same field. The MediaPlayer
 * and the isComplete flag are shared by playVoice, its completion listener and onDestroy.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.DemandInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.network.api.AudioService;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.demand.DetailDescActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.ListViewForScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DemandOrderDetailActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    TextView mTvHeaderTitle;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvAddTime;
    TextView mTvOrderNum;
    TextView mTvAddress;
    ListViewForScrollView mLvOrderProgress;
    TextView mTvWorkType;
    TextView mTvWorkPrice;
    TextView mTvContactPeople;
    TextView mTvContactPhone;
    ImageView mIvListen;
    TextView mTvRecordTime;
    TextView mTvSubject;
    TextView mTvArea;
    TextView mTvDesc;
    TextView mTvChooseWorkType;
    TextView mTvStartTime;
    TextView mTvEndTime;
    LinearLayout mLayoutProgress;
    RelativeLayout mLayoutHeader;
    CircleImageView mCvImg1;
    CircleImageView mCvImg2;
    CircleImageView mCvImg3;
    LinearLayout mLayoutOrder;
    TextView mTvOrderDesc;
    SuperTextView mTvToReport;

    private Context mContext;
    /**
     * Comma-split picture names; null until setValue runs, which is why onClick checks for null
     * before opening the image viewer.
     */
    private String[] mPicArray;
    private String mPictures;
    private String demand_id;
    private boolean isReportPrice;
    private String mStart_time;
    private String mStop_time;
    private String mDemand_no;

    private boolean showInfo;
    RelativeLayout mLayoutOrderDesc;

    TextView mTvZongbaojia;
    TextView mTvGongqiStart;
    TextView mTvGongqiStop;
    TextView mTvBaojiafangshi;
    TextView mTvBaozhengjinbili;
    TextView mTvBuchongshuoming;
    /**
     * Download target prefix under the external storage root; downloadAudio appends the voice name
     * and ".mp3" to this field in place, and playVoice reads the result as its data source.
     */
    private String path = Environment.getExternalStorageDirectory()+"/.nbs/DOWNLOAD_";
    private File file;
    private String order_desc;
    private String res_desc;

    @Override
    protected void initParams(Bundle parm, Bundle savedInstanceState) {
        mContext = this;
        demand_id = parm.getString("demand_id");
        isReportPrice = parm.getBoolean("isReportPrice", false);
        showInfo = parm.getBoolean("showInfo", false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_demand_order_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("订单详情");
        if (isReportPrice) {
            mTvToReport.setVisibility(View.VISIBLE);
        } else {
            mTvToReport.setVisibility(View.GONE);
        }

        if(showInfo){
            mLayoutProgress.setVisibility(View.VISIBLE);
        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }

    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    /**
     * Fetches the order on the io scheduler and handles the result on the main thread, so setValue
     * and the toasts may touch views directly.
     */
    private void getDetail() {
        RetrofitHelper.serviceApi().getDemandInfo(user_id, user_token, demand_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandInfoBean>() {
                    @Override
                    protected void onSuc(String message, DemandInfoBean bean) {
                        // set value
                        setValue(bean.getOrder());
                        // Kept in a field because onClick checks it before playing; an empty name
                        // means no audio is downloaded and a tap on the listen icon only shows a
                        // toast.
                        mMVoice = bean.getOrder().getVoice();
                        if (!TextUtils.isEmpty(mMVoice)) {
                            downloadAudio(mMVoice);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void downloadAudio(String fileName) {
        // A separate Retrofit instance for media, whose base URL can be overridden with the
        // "nongbaishi.api_base_url" system property and otherwise uses the default host.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("nongbaishi.api_base_url", "http://media.sample-host.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The parent of the prefix is the .nbs folder, because "DOWNLOAD_" is only the start of a
        // file name; the resolved file must stay inside that folder.
        File baseDir = new File(path).getParentFile();
        path = path + fileName + ".mp3";
        file = new File(path);
        // Rejects names that climb out of the folder: a voice name "/../../x" gives
        // ".nbs/DOWNLOAD_/../../x.mp3", whose canonical form lands outside .nbs, so a toast is
        // shown and nothing is requested.
        if (baseDir == null || !isInsideDir(baseDir, file)) {
            ToastUtil.showShort(mContext, "音频加载失败");
            return;
        }
        AudioService audioService = retrofit.create(AudioService.class);
        audioService.downloadAudio(fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody response) {
                        try {
                            // The body is copied to disk on the main thread, since observeOn moved
                            // delivery there.
                            InputStream is = response.byteStream();
                            // The folder is missing on a phone that never recorded a voice note.
                            file.getParentFile().mkdirs();
                            FileOutputStream fos = new FileOutputStream(file);
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // Copies in 1024-byte chunks, flushing after each one; contentLength
                            // can be -1 when the server sends no length, so the log line may read
                            // like "2048/-1".
                            byte[] buffer = new byte[1024];
                            int len;
                            long total = 0;
                            try {
                                long responseLength = response.contentLength();
                                while ((len = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                    total += len;
                                    fos.flush();
                                    Log.d("TAG---", total + "/" + responseLength);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failed read removes the partial file so playVoice never opens
                                // a truncated mp3.
                                file.delete();
                                ToastUtil.showShort(mContext, "音频加载失败");
                            } finally {
                                // Each stream is closed in its own try so that one failing close
                                // still lets the others run.
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    bis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (FileNotFoundException e) {
                            // Thrown by the FileOutputStream constructor before any stream was
                            // wrapped, so only the response body needs closing here.
                            e.printStackTrace();
                            response.close();
                            ToastUtil.showShort(mContext, "音频加载失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.showShort(mContext, "音频加载失败");
                    }
                });
    }

    /**
     * Compares canonical paths with a trailing separator so a sibling such as ".nbs2" cannot pass
     * as a prefix of ".nbs"; an IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fills every view from the order and its offer, and stores the start time, stop time, order
     * number, descriptions and pictures that onClick later passes to other screens.
     */
    private void setValue(DemandInfoBean.OrderBean bean) {
        mTvAddTime.setText(mStart_time = bean.getStart_time());
        mStop_time = bean.getStop_time();
        mTvOrderNum.setText(String.format("订单号：%s", mDemand_no = bean.getDemand_no()));
        mTvAddress.setText(bean.getAddress_show());
        mTvWorkType.setText(bean.getDemand_type());//设置两遍
        mTvWorkPrice.setText(String.format("%s元", bean.getExpected_price()));
        mTvContactPeople.setText(bean.getContact_name());
        mTvContactPhone.setText(bean.getContact_phone());
        // Overwrites the plain address set a few lines above with the "地址：" prefixed form.
        mTvAddress.setText(String.format("地址：%s", bean.getAddress_show()));
        mTvSubject.setText(String.format("主体：%s", bean.getOperation_subject()));
        mTvArea.setText(String.format("面积：%s亩", bean.getOperation_area()));
        mTvDesc.setText(String.format("描述：%s", res_desc = bean.getDesc()));
        mPictures = bean.getPictures();
        // Splitting an empty picture string still yields one empty element, so the first image is
        // requested with no file name, and the cv_img1 click also checks that element for
        // emptiness.
        mPicArray = bean.getPictures().split(",");
        // Each thumbnail is loaded only when its index exists, so one picture fills only the first
        // circle.
        if (mPicArray.length > 2) {
            Glide.with(mContext).load("http://media.sample-host.example/img/" + mPicArray[2]).into(mCvImg3);
        }
        if (mPicArray.length > 1) {
            Glide.with(mContext).load("http://media.sample-host.example/img/" + mPicArray[1]).into(mCvImg2);
        }
        if (mPicArray.length > 0) {
            Glide.with(mContext).load("http://media.sample-host.example/img/" + mPicArray[0]).into(mCvImg1);
        }
        mTvWorkType.setText(bean.getDemand_type());
        mTvChooseWorkType.setText(bean.getOperation_mode());
        mTvWorkPrice.setText(String.format("%s元", bean.getExpected_price()));
        mTvStartTime.setText(bean.getStart_time());
        mTvEndTime.setText(bean.getStop_time());
        order_desc = bean.getOrder_desc();
        mTvOrderDesc.setText(bean.getOrder_desc());
        // getOffer() is dereferenced without a check, so the order is expected to always carry an
        // offer object.
        mTvZongbaojia.setText(String.format("%s元", bean.getOffer().getMoney()));
        String gongqiStart = bean.getOffer().getStart_time();
        String gongqiStop = bean.getOffer().getStop_time();
        // Null or empty values pass through unchanged; longer values keep their first 16
        // characters, so a 19-character value loses its last 3.
        gongqiStart = TextUtils.isEmpty(gongqiStart) ? gongqiStart : gongqiStart.length() > 16 ? gongqiStart.substring(0, 16) : gongqiStart;
        gongqiStop = TextUtils.isEmpty(gongqiStop) ? gongqiStop : gongqiStop.length() > 16 ? gongqiStop.substring(0, 16) : gongqiStop;
        mTvGongqiStart.setText(gongqiStart);
        mTvGongqiStop.setText(gongqiStop);
        mTvBaojiafangshi.setText(bean.getOffer().getOffer_type_desc());
        mTvBaozhengjinbili.setText(bean.getOffer().getFirst_rate());
        mTvBuchongshuoming.setText(bean.getOffer().getExt_desc());

    }

    /**
     * Routes clicks by view id; one bundle is built per click and filled only with the keys the
     * target screen reads.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_to_report:
                // Before getDetail succeeds, the order number and both times are still null when
                // they are passed on.
                bundle.putString("demand_id", demand_id);
                bundle.putString("demand_no", mDemand_no);
                bundle.putString("start_time",mStart_time);
                bundle.putString("stop_time",mStop_time);
                startActivity(ReportMoneyActivity.class, bundle);
                break;
            case R.id.cv_img1:
                if (mPicArray != null && mPicArray.length > 0 && !TextUtils.isEmpty(mPicArray[0])) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 0);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img2:
                if (mPicArray != null && mPicArray.length > 1) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 1);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img3:
                if (mPicArray != null && mPicArray.length > 2) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 2);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.tv_desc:
                bundle.putBoolean("isEdit",false);
                // desc_type 1 is sent only for the demand description; the order description
                // screen below is opened without it.
                bundle.putString("detail_desc",res_desc);
                bundle.putInt("desc_type",1);
                startActivity(DetailDescActivity.class,bundle);
                break;
            case R.id.layout_order_desc:
                bundle.putBoolean("isEdit",false);
                bundle.putString("detail_desc",order_desc);
                startActivity(DetailDescActivity.class,bundle);
                break;
            case R.id.iv_listen://点击播放语音
                // Guards against orders with no voice and against taps before the detail has
                // loaded, since mMVoice is only set in onSuc.
                if (TextUtils.isEmpty(mMVoice)){
                    ToastUtil.showShort(mContext,"该订单没有语音");
                    return;
                }
                playVoice();
                break;
        }
    }
    /**
     * True while nothing is playing; playVoice ignores taps while it is false, so overlapping
     * playback is not started.
     */
    private boolean isComplete = true;
    private String mMVoice;
    private MediaPlayer mMediaPlayer;

    /**
     * Releases a player that is still playing when the screen closes; the completion listener has
     * already released and cleared it after a normal finish.
     */
    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    private void playVoice() {
        try {
            if (isComplete){
                // Stored in the field as well so onDestroy and the catch block can release it.
                final MediaPlayer mediaPlayer = mMediaPlayer = new MediaPlayer();
                // Plays the file written by downloadAudio; if the download has not finished or
                // failed, prepare throws and the catch releases the player.
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                //播放倒计时
                int duration = mediaPlayer.getDuration();
                if (duration>0){
                    // Ticks once a second with the time left, using integer division, so 4500 ms
                    // remaining shows "4秒".
                    CountDownTimer countDownTimer = new CountDownTimer(duration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mTvRecordTime!=null){
                                mTvRecordTime.setVisibility(View.VISIBLE);
                                mTvRecordTime.setText(millisUntilFinished/1000+"秒");
                            }
                        }
                        @Override
                        public void onFinish() {
                            // Skips touching the view once the activity is finishing.
                            if (!isFinishing()){
                                mTvRecordTime.setVisibility(View.GONE);
                            }
                        }
                    };
                    countDownTimer.start();
                }
                mediaPlayer.start();
                // Set only after start succeeds, so a failure in setDataSource or prepare leaves
                // the flag true and a later tap can try again.
                isComplete = false;
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Reopens playVoice for the next tap and frees the player, clearing the
                        // field so onDestroy does not release it a second time.
                        isComplete = true;
                        mp.release();
                        mMediaPlayer = null;
                        if (!isFinishing()){
                            mTvRecordTime.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Frees a player whose setup failed; isComplete is still true here, so playback can be
            // retried.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }
}
