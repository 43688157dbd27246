/*
 * Shows one supplier order's details. doBusiness fetches the order by project_id, and setValue
 * fills the contact, order, offer and progress views. When the order has a voice name, the audio
 * is downloaded to external storage and played when the listen icon is tapped. The path field is
 * shared: downloadAudio extends it to the saved file's name and playVoice opens it. The isComplete
 * flag and mMediaPlayer link playback to onDestroy, which releases a player that is still running,
 * and ProgressAdapter feeds the order's schedule entries into the progress list.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.COrderInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.network.api.AudioService;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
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
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class COrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_contact_people)
    TextView mTvContactPeople;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_work_price)
    TextView mTvWorkPrice;
    @BindView(R.id.tv_order_desc)
    TextView mTvOrderDesc;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.cv_img1)
    CircleImageView mCvImg1;
    @BindView(R.id.cv_img2)
    CircleImageView mCvImg2;
    @BindView(R.id.cv_img3)
    CircleImageView mCvImg3;
    @BindView(R.id.iv_listen)
    ImageView mIvListen;
    @BindView(R.id.layout_order_desc)
    RelativeLayout mLayoutOrderDesc;
    @BindView(R.id.tv_zongbaojia)
    TextView mTvZongbaojia;
    @BindView(R.id.tv_gongqi_start)
    TextView mTvGongqiStart;
    @BindView(R.id.tv_gongqi_stop)
    TextView mTvGongqiStop;
    @BindView(R.id.tv_baojiafangshi)
    TextView mTvBaojiafangshi;
    @BindView(R.id.tv_baozhengjinbili)
    TextView mTvBaozhengjinbili;
    @BindView(R.id.tv_buchongshuoming)
    TextView mTvBuchongshuoming;
    @BindView(R.id.tv_demand_type)
    TextView mTvDemandType;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.lv_order_progress)
    ListViewForScrollView mLvOrderProgress;
    @BindView(R.id.layout_progress)
    LinearLayout mLayoutProgress;
    @BindView(R.id.layout_bottom_invite)
    LinearLayout mLayoutBottomInvite;
    @BindView(R.id.tv_to_cancel)
    SuperTextView mTvToCancel;
    @BindView(R.id.tv_adjust_progress)
    TextView mTvAdjustProgress;
    @BindView(R.id.tv_adjust_final)
    TextView mTvAdjustFinal;
    @BindView(R.id.tv_watch_comment)
    SuperTextView mTvWatchComment;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;

    private Context mContext;
    /**
     * Read from the launch params; used for the fetch and passed on to the adjust-progress,
     * adjust-final and comment screens.
     */
    private String project_id;
    /**
     * Voice name from the order; an empty or null value means no audio and is checked both before
     * the download and on the listen tap.
     */
    private String mMVoice;
    /**
     * Has no binding annotation, so every use in the countdown and completion callbacks checks it
     * for null.
     */
    TextView mTvRecordTime;
    /**
     * True while no clip is playing; playVoice starts a clip only then, and the completion
     * listener sets it back.
     */
    private boolean isComplete = true;
    private MediaPlayer mMediaPlayer;
    /**
     * Starts as the folder plus a file-name prefix; downloadAudio appends the voice name and .mp3,
     * so after a download it names the saved file that playVoice opens.
     */
    private String path = Environment.getExternalStorageDirectory() + "/.nbs/DOWNLOAD_";
    private String mPictures;
    /**
     * Comma-split picture names, set by setValue and read by the image click cases.
     */
    private String[] mPicArray;
    /**
     * Download destination, assigned before the request so the response callback writes to it.
     */
    private File file;
    /**
     * This and res_desc are kept only to hand to the description screens opened from onClick.
     */
    private String order_desc;
    private String res_desc;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_corder_detail;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        // Only the id comes from the launch bundle; the order itself is loaded from the network in
        // doBusiness.
        project_id = params.getString("project_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("订单详情");
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    private void getDetail() {
        // Fetches the order on an IO thread and delivers the result on the main thread, because
        // onSuc updates views.
        RetrofitHelper.serviceApi()
                .getOrderInfo(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<COrderInfoBean>() {
                    @Override
                    protected void onSuc(String msg, COrderInfoBean data) {
                        // Views are filled first; the voice download starts only when the order
                        // carries a non-empty voice name.
                        setValue(data.getOrder());
                        mMVoice = data.getOrder().getVoice();
                        if (!TextUtils.isEmpty(mMVoice))
                            downloadAudio(mMVoice);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void downloadAudio(String result) {
        // A separate Retrofit client, used only for the audio download; its base URL can be
        // overridden through the nongbaishi.api_base_url system property.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("nongbaishi.api_base_url", "http://app.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The voice name is joined onto the prefix and checked against the prefix's parent folder;
        // a name whose resolved path leaves that folder (for instance through .. segments) is
        // refused with a toast, and path stays unchanged.
        File target = new File(path + result + ".mp3");
        if (!isInsideFolder(new File(path).getParentFile(), target)) {
            ToastUtil.showShort(mContext, "音频加载失败");
            return;
        }
        // Appended only after the check passes, so playVoice reads the same file that the callback
        // below writes.
        path += result + ".mp3";
        file = target;
        retrofit.create(AudioService.class)
                .downloadAudio(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            InputStream inputStream = responseBody.byteStream();
                            // Creates the folder on first use; if the file still cannot be opened,
                            // the FileOutputStream constructor throws FileNotFoundException, which
                            // the outer catch reports with a toast.
                            file.getParentFile().mkdirs();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream
                                    (inputStream);
                            try {
                                // OkHttp reports -1 when the response has no length, so the logged
                                // total can read -1.
                                long total = responseBody.contentLength();//总大小
                                long current = 0;//当前下载进度大小
                                byte[] buf = new byte[1024];
                                int len = 0;
                                // Copies in 1024-byte chunks until read returns -1; e.g. a
                                // 2500-byte body takes reads of 1024, 1024 and 452 bytes, leaving
                                // current at 2500.
                                while ((len = bufferedInputStream.read(buf)) != -1) {
                                    fileOutputStream.write(buf, 0, len);
                                    current += len;
                                    fileOutputStream.flush();
                                    Log.d("TAG---", current + "/" + total);
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                // A failed copy removes the partial file before the toast.
                                file.delete();
                                ToastUtil.showShort(mContext, "音频加载失败");
                            } finally {
                                // Each stream is closed in its own try, so a failing close does
                                // not skip the others.
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                            ToastUtil.showShort(mContext, "音频加载失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors for the download arrive here and only show a toast.
                        ToastUtil.showShort(mContext, "音频加载失败");
                    }
                });
    }

    /**
     * Appending the separator stops a sibling such as .nbs2 from matching the .nbs prefix.
     * Canonical paths resolve .. segments and links before the compare, and if either path cannot
     * be resolved the target counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fills every view from one order; getPictures, getStatus and the offer fields are read
     * without null checks, so the order must include them.
     */
    private void setValue(COrderInfoBean.OrderBean data) {
        mTvContactPeople.setText(data.getContact_name());
        mTvContactPhone.setText(data.getContact_phone());
        mTvAddTime.setText(data.getAdded_time());
        mTvOrderNum.setText(String.format("订单号：%s", data.getProject_no()));
        mTvWorkType.setText(data.getOperation_mode());
        mTvWorkPrice.setText(String.format("%s元", data.getOriginal_money()));
        order_desc = data.getOrder_desc();
        mTvOrderDesc.setText(data.getOrder_desc());
        mTvAddress.setText(String.format("地址：%s", data.getAddress_show()));
        mTvSubject.setText(String.format("主体：%s", data.getOperation_object()));
        mTvArea.setText(String.format("面积：%s亩", data.getOperation_area()));
        res_desc = data.getDesc();
        mTvDesc.setText(String.format("描述：%s", res_desc));
        mTvDemandType.setText(data.getDemand_type());
        mTvStartTime.setText(data.getStart_time());
        mTvEndTime.setText(data.getStop_time());
        mPictures = data.getPictures();
        // An empty pictures string splits into one empty element, which is why the first image
        // click also checks for emptiness; e.g. "a.jpg,b.jpg" gives two names, loading cv_img1 and
        // cv_img2 and leaving cv_img3 untouched.
        mPicArray = data.getPictures().split(",");
        if (mPicArray.length > 2)
            Glide.with(mContext).load("http://app.example/img/" + mPicArray[2]).into
                    (mCvImg3);
        if (mPicArray.length > 1)
            Glide.with(mContext).load("http://app.example/img/" + mPicArray[1]).into
                    (mCvImg2);
        if (mPicArray.length > 0)
            Glide.with(mContext).load("http://app.example/img/" + mPicArray[0]).into
                    (mCvImg1);

        // Status "1" makes the adjust-progress action visible only when cancel_state is "0",
        // is_started is "1" and is_stoped is "0"; status "2" makes the comment action visible; any
        // other status changes neither.
        if (data.getStatus().equals("1")) {
            if (data.getCancel_state().equals("0") && data.getIs_started().equals("1") && data
                    .getIs_stoped().equals("0")) {
                mTvAdjustProgress.setVisibility(View.VISIBLE);
            }
        } else if (data.getStatus().equals("2")) {
            mTvWatchComment.setVisibility(View.VISIBLE);
        }

        // The progress section is made visible only when the schedule list exists and has entries.
        if (data.getSchedule() != null && data.getSchedule().size() > 0) {
            mLayoutProgress.setVisibility(View.VISIBLE);
            ProgressAdapter mAdapter = new ProgressAdapter(mContext, data.getSchedule());
            mLvOrderProgress.setAdapter(mAdapter);
        }

        String workStartTime = data.getOffer().getStart_time();
        String workStopTime = data.getOffer().getStop_time();
        // Offer times longer than 16 characters are cut to their first 16; a 19-character value
        // loses its last 3, and a shorter one is shown whole.
        if (workStartTime.length() > 16)
            workStartTime = workStartTime.substring(0, 16);
        if (workStopTime.length() > 16)
            workStopTime = workStopTime.substring(0, 16);
        mTvZongbaojia.setText(String.format("%s元", data.getOffer().getMoney()));
        mTvGongqiStart.setText(workStartTime);
        mTvGongqiStop.setText(workStopTime);
        mTvBaojiafangshi.setText(data.getOffer().getOffer_type_desc());
        mTvBaozhengjinbili.setText(data.getOffer().getFirst_rate());
        mTvBuchongshuoming.setText(data.getOffer().getExt_desc());
    }

    /**
     * Dispatches taps by view id; one Bundle is built per tap and filled only by the case that
     * opens another screen. The image cases pass the whole pictures string plus the tapped index,
     * so the viewer receives every image.
     */
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_listen:
                // Orders with no voice name stop here with a toast.
                if (TextUtils.isEmpty(mMVoice)) {
                    ToastUtil.showShort(mContext, "该订单没有语音");
                    return;
                }
                playVoice();
                break;
            case R.id.cv_img1:
                if (mPicArray.length > 0 && !TextUtils.isEmpty(mPicArray[0])) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 0);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img2:
                // Unlike the first image, these cases check only the array length; the third image
                // works the same way with index 2.
                if (mPicArray.length > 1) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 1);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.cv_img3:
                if (mPicArray.length > 2) {
                    bundle.putString("pictures", mPictures);
                    bundle.putInt("position", 2);
                    startActivity(VpImageActivity.class, bundle);
                }
                break;
            case R.id.layout_order_desc:
                // Both description screens open read-only with isEdit false; the order description
                // goes without desc_type, while the demand description below adds desc_type 1.
                bundle.putBoolean("isEdit", false);
                bundle.putString("detail_desc", order_desc);
                startActivity(DetailDescActivity.class, bundle);
                break;
            case R.id.tv_desc:
                bundle.putBoolean("isEdit", false);
                bundle.putString("detail_desc", res_desc);
                bundle.putInt("desc_type", 1);
                startActivity(DetailDescActivity.class, bundle);
                break;
            case R.id.tv_adjust_progress:
                bundle.putString("project_id", project_id);
                startActivity(AdjustProgressActivity.class, bundle);
                break;
            case R.id.tv_adjust_final:
                bundle.putString("project_id", project_id);
                startActivity(CAdjustFinalActivity.class, bundle);
                break;
            case R.id.tv_watch_comment:
                // The comment page is a web page; the user id, token and project id are passed in
                // its query string.
                bundle.putString("param_url", "https://app.example/client/" +
                        "business-project-comment?user_id=" + user_id + "&user_token=" +
                        user_token + "&project_id=" + project_id);
                bundle.putString("param_title", "查看评价");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_to_cancel:
                toCancleOrder();
                break;
        }
    }

    private void toCancleOrder() {
    }

    @Override
    protected void onDestroy() {
        // Releases a clip that is still playing; the completion listener nulls mMediaPlayer after
        // releasing it, so a finished clip is not released twice.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Taps while a clip plays are ignored, because isComplete stays false until completion.
     */
    private void playVoice() {
        try {
            if (isComplete) {
                MediaPlayer audioPlayer = mMediaPlayer = new MediaPlayer();
                try {
                    // prepare() is synchronous and reads path; if the file is missing or
                    // unreadable it throws, the player is released here, and the outer catch logs
                    // the error.
                    audioPlayer.setDataSource(path);
                    audioPlayer.prepare();
                } catch (IOException e) {
                    audioPlayer.release();
                    throw e;
                }
                // Duration is in milliseconds; a non-positive value skips the countdown, but the
                // clip still plays.
                int totalTime = audioPlayer.getDuration();
                if (totalTime > 0) {
                    // Ticks once a second with the remaining time, and integer division drops the
                    // fraction; e.g. a 5300 ms clip first shows 5, and onFinish hides the label.
                    CountDownTimer timer = new CountDownTimer(totalTime, 1000) {
                        @Override
                        public void onTick(long l) {
                            if (mTvRecordTime != null) {
                                mTvRecordTime.setVisibility(View.VISIBLE);
                                mTvRecordTime.setText(l / 1000 + "秒");
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (mTvRecordTime != null) {
                                mTvRecordTime.setVisibility(View.GONE);
                            }
                        }
                    };
                    timer.start();
                }
                audioPlayer.start();
                isComplete = false;
                // On completion the listener resets isComplete, releases the player and clears
                // mMediaPlayer, so the next tap builds a fresh player. The isFinishing check skips
                // the view update while the activity is closing.
                audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isComplete = true;
                        mp.release();
                        mMediaPlayer = null;
                        if (!isFinishing() && mTvRecordTime != null) {
                            mTvRecordTime.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the order's schedule list. It keeps the given list itself, and each row shows
     * the entry's tag name, added time and memo.
     */
    public class ProgressAdapter extends BaseAdapter {

        private Context mContext;
        private List<COrderInfoBean.OrderBean.ScheduleBean> mScheduleBeans;

        ProgressAdapter(Context mContext, List<COrderInfoBean.OrderBean.ScheduleBean>
                scheduleBeans) {
            this.mContext = mContext;
            this.mScheduleBeans = scheduleBeans;
        }

        @Override
        public int getCount() {
            return mScheduleBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mScheduleBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and its holder is
            // stored as the tag, so recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_progress_list,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvProgressTitle.setText(mScheduleBeans.get(position).getTag_name());
            holder.mTvProgressDate.setText(mScheduleBeans.get(position).getAdded_time());
            holder.mTvProgressPrice.setText(mScheduleBeans.get(position).getMemo());
            return convertView;
        }

        /**
         * Row holder whose three fields are filled by ButterKnife.bind through the generated
         * binding class for this holder.
         */
        class ViewHolder {
            @BindView(R.id.tv_progress_title)
            TextView mTvProgressTitle;
            @BindView(R.id.tv_progress_date)
            TextView mTvProgressDate;
            @BindView(R.id.tv_progress_price)
            TextView mTvProgressPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
