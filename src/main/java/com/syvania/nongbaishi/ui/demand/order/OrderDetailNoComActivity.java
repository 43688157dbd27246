/*
 * Shows one order's details in one of two forms: a demand, when the launching bundle carries a
 * non-empty demand_id, or otherwise a project. initParams reads the ids and the status from the
 * bundle, and initViews uses the status to set the header and choose which bottom panels are
 * visible. Each onResume then fetches the matching order and fills the views. It also keeps ids
 * and descriptions in fields that onClick later forwards to other screens in a Bundle. When the
 * order has a voice name, downloadAudio writes an mp3 under the external ".nbs" folder and stores
 * its location in path, which playVoice reads; the MediaPlayer belongs to this screen and is
 * released in onDestroy.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Paint;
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
import com.syvania.nongbaishi.adapter.ProgressAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OrderInfoDemandBean;
import com.syvania.nongbaishi.entity.OrderInfoProjectBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.network.api.AudioService;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.CancelOrderActivity;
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

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderDetailNoComActivity extends BaseActivity {


    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_to_cancel_order)
    TextView mTvToCancelOrder;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_contact_people)
    TextView mTvContactPeople;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.layout_progress)
    LinearLayout mLayoutProgress;
    @BindView(R.id.iv_listen)
    ImageView mIvListen;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.lv_cons)
    ListViewForScrollView mLvCons;
    @BindView(R.id.tv_gongqi_start)
    TextView mTvGongqiStart;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_demand_type)
    TextView mTvDemandType;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_work_price)
    TextView mTvWorkPrice;
    @BindView(R.id.tv_baojiafangshi)
    TextView mTvBaojiafangshi;
    @BindView(R.id.tv_baozhengjinbili)
    TextView mTvBaozhengjinbili;
    @BindView(R.id.tv_bnichonmgshuoming)
    TextView mTvBuchongshuoming;
    @BindView(R.id.layout_bottom_invite)
    LinearLayout mLayoutBottomInvite;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_shoujihao)
    TextView mTvShoujihao;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @BindView(R.id.tv_to_pay_last)
    SuperTextView mTvToPayLast;
    @BindView(R.id.tv_order_progress_text)
    TextView mTvOrderProgressText;
    @BindView(R.id.tv_gongqi_stop)
    TextView mTvGongqiStop;
    @BindView(R.id.tv_cancel_order1)
    TextView mTvCancelOrder1;
    @BindView(R.id.tv_to_adjust)
    SuperTextView mTvToAdjust;
    @BindView(R.id.layout_finish)
    LinearLayout mLayoutFinish;
    @BindView(R.id.tv_order_desc)
    TextView mTvOrderDesc;
    /**
     * Both the demand and project paths write the offer's contact name into this view.
     */
    @BindView(R.id.tv_workdesc)
    TextView mTvLianxiren;
    /**
     * Both loaders write the offer's total money here, formatted with a 元 suffix.
     */
    @BindView(R.id.tv_huoduan)
    TextView mTvZongbaojia;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.layout_invite)
    RelativeLayout mLayoutInvite;
    @BindView(R.id.layout_order_desc)
    RelativeLayout mLayoutOrderDesc;
    @BindView(R.id.cv_img1)
    CircleImageView mCvImg1;
    @BindView(R.id.cv_img2)
    CircleImageView mCvImg2;
    @BindView(R.id.cv_img3)
    CircleImageView mCvImg3;
    @BindView(R.id.lv_order_progress)
    ListViewForScrollView mLvOrderProgress;
    /**
     * Made visible only on the project path, for status "1" with is_started "1" and a remaining
     * amount greater than zero.
     */
    @BindView(R.id.laoyut_weikuan1)
    LinearLayout mLaoyutWeikuan1;
    @BindView(R.id.tv_to_comment)
    TextView mTvToComment;
    @BindView(R.id.tv_tousu)
    TextView mTvTousu;
    @BindView(R.id.layout_bottom_pay)
    LinearLayout mLayoutBottomPay;
    @BindView(R.id.tv_to_adjust1)
    TextView mTvToAdjust1;

    /**
     * Set only by setValue on the demand path, and sent to OrderPayActivity under the key
     * "demand_id"; on the project path it stays null.
     */
    private String order_id;
    /**
     * Full description text, passed to DetailDescActivity when tv_desc is tapped.
     */
    private String res_desc;
    private Context mContext;
    private String demand_id;
    private String project_id;
    private ProgressAdapter mProgressAdapter;
    /**
     * Read with getInt, so it is 0 when the key is absent; under "waitpay", 0 shows the invite bar
     * instead of the pay bar.
     */
    private int constractor_id;
    /**
     * initViews calls equals on this value, so it must be present in the launching bundle.
     */
    private String status;
    /**
     * Under "underway", 0 shows the cancel-order button and any other value hides it.
     */
    private int is_started;
    /**
     * Contractor name from the demand order; while it is empty, tapping the company name opens the
     * supplier price list.
     */
    private String mCompany_name;
    private String order_desc;
    private String project_no;
    /**
     * Voice file name from the server; a non-empty value allows both the download and playback.
     */
    private String mMVoice;
    /**
     * Starts as a bare prefix; downloadAudio replaces it with the full mp3 path, and playVoice
     * uses whatever this holds as its data source.
     */
    private String path = Environment.getExternalStorageDirectory() + "/.nbs/DOWNLOAD_";
    private MediaPlayer mediaPlayer;
    /**
     * True while no playback is running; playVoice starts a new player only in that state, and the
     * completion listener sets it back to true.
     */
    private boolean isComplete = true;
    /**
     * Download target shared with the subscriber callback, which writes to it and deletes it on a
     * copy error.
     */
    private File file;
    /**
     * 0 means no comment yet, so a tap opens the comment screen; any other value opens the comment
     * web page.
     */
    private int mIs_comment;
    private String mFuwufang_name;
    /**
     * 1 means a complaint already exists, and a tap then only shows a toast.
     */
    private int mIs_complain;
    /**
     * Comes from the launching bundle and is forwarded to OrderCommentActivity; it is kept apart
     * from mCompany_name, which comes from the server.
     */
    private String company_name;


    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        // Used as the Context for Glide, toasts and the adapter inside the async callbacks.
        mContext = this;
        // A missing key gives null here; onResume uses demand_id to choose which endpoint to call.
        demand_id = bundle.getString("demand_id");
        project_id = bundle.getString("project_id");
        constractor_id = bundle.getInt("constractor_id");
        status = bundle.getString("status");
        is_started = bundle.getInt("is_started");
        company_name = bundle.getString("company_name");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail_no_com;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);

        // Each known status sets the title and the visible panels. For example, "waitpay" with
        // constractor_id 0 shows the invite bar, while a non-zero id shows the pay bar. An unknown
        // status leaves every view as the layout declares it.
        if(status.equals("offer")){
            mTvHeaderTitle.setText("报价中");
            mLayoutBottom.setVisibility(View.VISIBLE);
            mLayoutInvite.setVisibility(View.VISIBLE);
            mLayoutBottomInvite.setVisibility(View.VISIBLE);
            mLayoutBottomPay.setVisibility(View.GONE);
        }else if(status.equals("waitpay")){
            if (constractor_id == 0) {
                mTvHeaderTitle.setText("待付款");
                mLayoutBottom.setVisibility(View.VISIBLE);
                mLayoutInvite.setVisibility(View.VISIBLE);
                mLayoutBottomInvite.setVisibility(View.VISIBLE);
                mLayoutBottomPay.setVisibility(View.GONE);
            }else{
                mTvHeaderTitle.setText("待付款");
                mLayoutInvite.setVisibility(View.VISIBLE);
                mLayoutBottom.setVisibility(View.VISIBLE);
                mLayoutBottomInvite.setVisibility(View.GONE);
                mLayoutBottomPay.setVisibility(View.VISIBLE);
            }
        }else if(status.equals("underway")){
            mTvHeaderTitle.setText("进行中");
            if (is_started == 0) {
                mTvToCancelOrder.setVisibility(View.VISIBLE);
            } else {
                mTvToCancelOrder.setVisibility(View.GONE);
            }
        }else if(status.equals("finish")){
            mTvHeaderTitle.setText("已完成");
            mLayoutBottom.setVisibility(View.GONE);
            mLayoutFinish.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set with the underline flag alone, which
            // underlines the complaint link.
            mTvTousu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }else if(status.equals("cancel")){
            mTvHeaderTitle.setText("已取消");
        }
    }

    /**
     * Left empty; loading happens in onResume instead, so the data refreshes each time the user
     * returns from a screen this one opened.
     */
    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty demand_id selects the demand endpoint; otherwise the project endpoint is
        // called with project_id, whatever its value.
        if(!TextUtils.isEmpty(demand_id)){
            getOrderInfoDemand();
        }else{
            getOrderInfoProject();
        }
    }

    private void getOrderInfoDemand() {
        // user_id and user_token are not declared here, so they come from the superclass. The
        // request runs on the io scheduler and the result arrives on the main thread, where views
        // may be changed.
        RetrofitHelper.demandApi().getOrderInfoDemand(user_id, user_token, demand_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderInfoDemandBean>() {
                    @Override
                    protected void onSuc(String msg, OrderInfoDemandBean response) {
                                // Fills the views before the audio download starts, so a slow or
                                // failing download does not delay the text.
                                setValue(response.getOrder());
                                mMVoice = response.getOrder().getVoice();
                                if (!TextUtils.isEmpty(mMVoice)) {
                                    downloadAudio(mMVoice);
                                }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Shows the server's failure message as a short toast.
                        ToastUtil.showShort(mContext, msg);
                    }

                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                    }
                });
    }

    /**
     * Builds its own Retrofit with the RxJava adapter. The base URL is read from the system
     * property "nongbaishi.api_base_url", with a built-in default. No converter factory is added,
     * so the AudioService call relies on Retrofit's built-in ResponseBody handling.
     */
    private void downloadAudio(String voiceName) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("nongbaishi.api_base_url", "http://app.farmorder.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // For example, voiceName "v1" gives the path <external storage>/.nbs/DOWNLOAD_v1.mp3, and
        // playVoice later reads that same field.
        path = Environment.getExternalStorageDirectory() + "/.nbs/DOWNLOAD_" + voiceName + ".mp3";
        file = new File(path);
        // Refuses a name whose canonical path leaves the .nbs folder, such as one containing
        // "../". It shows a toast and makes no request.
        if (!isInsideDirectory(file, new File(Environment.getExternalStorageDirectory(), ".nbs"))) {
            ToastUtil.showShort(mContext, "音频加载失败");
            return;
        }
        retrofit.create(AudioService.class).downloadAudio(voiceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody response) {
                        FileOutputStream fos;
                        InputStream is;
                        BufferedInputStream bis;
                        try {
                            is = response.byteStream();
                            // Creates the .nbs folder if it is missing. If the file cannot be
                            // opened, the body is closed and the method returns before any copying
                            // starts.
                            file.getParentFile().mkdirs();
                            fos = new FileOutputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtil.showShort(mContext, "音频加载失败");
                            return;
                        }
                        bis = new BufferedInputStream(is);
                        try {
                            // contentLength may be -1 when the size is unknown; the value only
                            // appears in the progress log.
                            final long total = response.contentLength();

                            byte[] buffer = new byte[1024];
                            int len;
                            long sum = 0;
                            // Copies in 1024-byte chunks until read returns -1 at end of stream,
                            // flushing after each chunk and logging bytes so far against the
                            // total.
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                sum += len;
                                fos.flush();
                                Log.d("TAG---", sum + "/" + total);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deletes the partly written file so no truncated mp3 stays at path; a
                            // later playVoice then fails to open it and shows the playback-failed
                            // toast.
                            file.delete();
                            ToastUtil.showShort(mContext, "音频加载失败");
                        } finally {
                            // Each stream is closed in its own try, so a failure closing one does
                            // not stop the others from being closed.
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

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request error reaches this callback instead of the one above, so no
                        // file is created and only a toast is shown.
                        ToastUtil.showShort(mContext, "音频加载失败");
                    }
                });
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Appending the
     * separator stops a sibling folder from matching by prefix: with dir /s/.nbs, the target
     * /s/.nbs2/x does not start with "/s/.nbs/" and returns false. The folder itself also returns
     * false, and any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File target, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setValue(OrderInfoDemandBean.OrderBean response) {
        mCompany_name = response.getConstractor_name();

        // With no contractor name, the view shows the offer count instead; for example, an
        // offer_num of 3 displays "3个已报价".
        if (!TextUtils.isEmpty(mCompany_name)) {
            mTvCompanyName.setText(mCompany_name);
        } else {
            mTvCompanyName.setText(response.getOffer_num() + "个已报价");
        }

        mTvAddTime.setText(response.getAdded_time());
        mTvContactPeople.setText(response.getContact_name());
        mTvContactPhone.setText(response.getContact_phone());
        // Kept for the pay button, which sends it on to OrderPayActivity.
        order_id = response.getOrder_id();
        mTvOrderNum.setText(String.format("订单号：%s", response.getDemand_no()));
        mTvAddress.setText(String.format("地址：%s", response.getAddress_show()));
        mTvSubject.setText(String.format("主体：%s", response.getOperation_object()));
        mTvArea.setText(String.format("面积：%s亩", response.getOperation_area()));
        order_desc = response.getOrder_desc();
        res_desc = response.getDesc();
        mTvDesc.setText(String.format("描述：%s", res_desc));
        // Pictures arrive as comma-separated names, and at most the first three are loaded. For
        // "a.jpg,b.jpg" the split has length 2, so cv_img1 gets a, cv_img2 gets b and cv_img3 is
        // left unchanged. An empty string splits to one empty element, so cv_img1 is given the
        // bare image prefix.
        String str = response.getPictures();
        String[] split = str.split(",");
        if (split.length > 2) {
            Glide.with(mContext)
                    .load("http://app.farmorder.example/img/" + split[2])
                    .into(mCvImg3);
        }
        if (split.length > 1) {
            Glide.with(mContext)
                    .load("http://app.farmorder.example/img/" + split[1])
                    .into(mCvImg2);
        }
        if (split.length > 0) {
            Glide.with(mContext)
                    .load("http://app.farmorder.example/img/" + split[0])
                    .into(mCvImg1);
        }

        mTvStartTime.setText(response.getStart_time());
        mTvEndTime.setText(response.getStop_time());
        mTvDemandType.setText(response.getDemand_type());
        mTvWorkPrice.setText(String.format("%s元", response.getExpected_price()));
        mTvOrderDesc.setText(response.getOrder_desc());
        mTvWorkType.setText(response.getOperation_mode());
        // The progress section is shown only when the offer has a contact name; this code reads
        // getOffer without a null check.
        if (!TextUtils.isEmpty(response.getOffer().getContact_name())) {
            mLayoutProgress.setVisibility(View.VISIBLE);
        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }
        mTvOrderProgressText.setVisibility(View.GONE);
        mTvLianxiren.setText(response.getOffer().getContact_name());
        mTvShoujihao.setText(response.getOffer().getContact_phone());
        mTvZongbaojia.setText(String.format("%s元", response.getOffer().getMoney()));
        String start_time = response.getStart_time();
        String stop_time = response.getStop_time();
        // A time longer than 16 characters keeps only its first 16; an empty or shorter value is
        // shown unchanged.
        if (!TextUtils.isEmpty(start_time) && start_time.length() > 16) {
            start_time = start_time.substring(0, 16);
        }

        if (!TextUtils.isEmpty(stop_time) && stop_time.length() > 16) {
            stop_time = stop_time.substring(0, 16);
        }

        mTvGongqiStart.setText(start_time);
        mTvGongqiStop.setText(stop_time);
        mTvBaojiafangshi.setText(response.getOffer().getOffer_type_desc());
        mTvBaozhengjinbili.setText(response.getOffer().getFirst_rate());
        // The demand path always shows the fixed "暂无" text here, while the project path shows the
        // offer's ext_desc.
        mTvBuchongshuoming.setText("暂无");
    }


    private void getOrderInfoProject() {
        RetrofitHelper.demandApi().getOrderInfoProject(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderInfoProjectBean>() {
                    @Override
                    protected void onSuc(String msg, OrderInfoProjectBean response) {

                        mTvAddTime.setText(response.getOrder().getAdded_time());
                        mTvContactPeople.setText(response.getOrder().getContact_name());
                        mTvContactPhone.setText(response.getOrder().getContact_phone());
                        mTvAddress.setText(String.format("地址：%s", response.getOrder().getAddress_show()));
                        mTvSubject.setText(String.format("主体：%s", response.getOrder().getOperation_object()));
                        mTvArea.setText(String.format("面积：%s亩", response.getOrder().getOperation_area()));
                        res_desc = response.getOrder().getDesc();
                        mTvDesc.setText(String.format("描述：%s", res_desc));

                        // Saved for the complaint click, which refuses when the value is 1.
                        mIs_complain = response.getOrder().getIs_complain();
                        mTvOrderNum.setText(String.format("订单号：%s", response.getOrder().getProject_no()));
                        mTvWorkType.setText(response.getOrder().getOperation_mode());
                        mTvDemandType.setText(response.getOrder().getDemand_type());
                        // The project path shows decrease_money here, while the demand path shows
                        // expected_price.
                        mTvWorkPrice.setText(String.format("%s元", response.getOrder().getDecrease_money()));
                        mTvOrderDesc.setText(response.getOrder().getOrder_desc());
                        mTvStartTime.setText(response.getOrder().getStart_time());
                        mTvEndTime.setText(response.getOrder().getStop_time());
                        String str = response.getOrder().getPictures();
                        String[] split = str.split(",");
                        if (split.length > 2) {
                            Glide.with(mContext)
                                    .load("http://app.farmorder.example/img/" + split[2])
                                    .into(mCvImg3);
                        }
                        if (split.length > 1) {
                            Glide.with(mContext)
                                    .load("http://app.farmorder.example/img/" + split[1])
                                    .into(mCvImg2);
                        }
                        if (split.length > 0) {
                            Glide.with(mContext)
                                    .load("http://app.farmorder.example/img/" + split[0])
                                    .into(mCvImg1);
                        }


                        // Status "2" shows the comment button, labelled by whether a comment
                        // exists. Status "1" with is_started "1" checks the remaining balance. Any
                        // other status changes none of these views.
                        String orderStatus = response.getOrder().getStatus();
                        if (orderStatus.equals("2")) {
                            mTvToComment.setVisibility(View.VISIBLE);
                            mIs_comment = response.getOrder().getIs_comment();
                            if (mIs_comment == 0) {
                                mFuwufang_name = response.getOrder().getOffer().getContact_name();
                                mTvToComment.setText("待评价");
                            } else {
                                mTvToComment.setText("查看评价");
                            }
                        } else if (orderStatus.equals("1") && response.getOrder().getIs_started().equals("1")) {
                            try {
                                // The remaining money is parsed as a double. For example, "12.5"
                                // is above zero, so the bottom bar and the balance panel are
                                // shown; "0" shows the adjust button instead. Text that cannot be
                                // parsed just hides the balance panel.
                                if (Double.valueOf(response.getOrder().getRemained_money()) > 0) {
                                    mLayoutBottom.setVisibility(View.VISIBLE);
                                    mLaoyutWeikuan1.setVisibility(View.VISIBLE);
                                } else {
                                    mTvToAdjust1.setVisibility(View.VISIBLE);
                                    mLaoyutWeikuan1.setVisibility(View.GONE);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                mLaoyutWeikuan1.setVisibility(View.GONE);
                            }
                        }

                        project_no = response.getOrder().getProject_no();
                        order_desc = response.getOrder().getOrder_desc();

                        // The progress list is shown only for a non-empty schedule, and a new
                        // adapter is built on each resume.
                        if (response.getOrder().getSchedule() != null && response.getOrder().getSchedule().size() > 0) {
                            mLayoutProgress.setVisibility(View.VISIBLE);
                            mProgressAdapter = new ProgressAdapter(mContext, response.getOrder().getSchedule());
                            mLvOrderProgress.setAdapter(mProgressAdapter);
                        }


                        mTvLianxiren.setText(response.getOrder().getOffer().getContact_name());
                        mTvShoujihao.setText(response.getOrder().getOffer().getContact_phone());
                        mTvZongbaojia.setText(String.format("%s元", response.getOrder().getOffer().getMoney()));
                        // The start and stop fields here use the offer's times, not the order's,
                        // and these values are cut to 16 characters without the emptiness check
                        // used in setValue.
                        String start_time = response.getOrder().getOffer().getStart_time();
                        String stop_time = response.getOrder().getOffer().getStop_time();
                        if (start_time.length() > 16) {
                            start_time = start_time.substring(0, 16);
                        }

                        if (stop_time.length() > 16) {
                            stop_time = stop_time.substring(0, 16);
                        }

                        mTvGongqiStart.setText(start_time);
                        mTvGongqiStop.setText(stop_time);
                        mTvBaojiafangshi.setText(response.getOrder().getOffer().getOffer_type_desc());
                        mTvBaozhengjinbili.setText(response.getOrder().getOffer().getFirst_rate());
                        mTvBuchongshuoming.setText(response.getOrder().getOffer().getExt_desc());

                        mMVoice = response.getOrder().getVoice();
                        if (!TextUtils.isEmpty(mMVoice)) {
                            downloadAudio(response.getOrder().getVoice());
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }

                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                    }
                });
    }

    /**
     * A single handler serves every listed id, and each tap builds a fresh Bundle, so no extras
     * carry over between taps.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_to_cancel_order, R.id.tv_invite, R.id.layout_order_desc, R.id.tv_cancel_order, R.id.tv_order_desc, R.id.tv_desc, R.id.tv_to_adjust, R.id.tv_to_adjust1, R.id.tv_cancel_order1, R.id.tv_to_pay_last, R.id.iv_listen, R.id.tv_to_comment, R.id.tv_tousu, R.id.tv_company_name,R.id.tv_to_pay})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_to_pay:
                bundle.putString("demand_id",order_id);
                // Passes order_id under the key "demand_id", then closes this screen so it does
                // not stay behind the payment flow.
                startActivity(OrderPayActivity.class,bundle);
                finish();
                break;
            case R.id.tv_tousu:
                if (mIs_complain == 1) {
                    ToastUtil.showShort(mContext, "已投诉");
                } else {
                    bundle.putString("project_id", project_id);
                    startActivity(TousuActivity.class, bundle);
                }
                break;
            case R.id.tv_company_name:

                // Opens the price list only while no contractor is named; once a contractor
                // exists, the tap does nothing.
                if (TextUtils.isEmpty(mCompany_name)) {
                    bundle.putString("demand_id", demand_id);
                    startActivity(SupplierPriceListActivity.class, bundle);
                }

                break;
            case R.id.tv_to_comment:
                // mIs_comment stays 0 until the project data has loaded, so an early tap opens the
                // comment screen.
                if (mIs_comment == 0) {
                    bundle.putString("project_id", project_id);
                    bundle.putString("company_name", company_name);
                    startActivity(OrderCommentActivity.class, bundle);
                } else {
                    bundle.putString("param_title", "查看评价");
                    // The comment page URL carries user_id, user_token and project_id as query
                    // parameters.
                    bundle.putString("param_url", "https://app.farmorder.example/client/business-project-comment?user_id=" + user_id + "&user_token=" + user_token + "&project_id=" + project_id);
                    startActivity(WebViewActivity.class, bundle);
                }
                break;
            case R.id.iv_listen:
                // Only checks that a voice name is known; whether the file exists at path is
                // checked only when playVoice opens it.
                if (!TextUtils.isEmpty(mMVoice)) {
                    playVoice();
                } else {
                    ToastUtil.showShort(mContext, "该订单没有语音");
                }
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_desc:
                bundle.putBoolean("isEdit", false);
                bundle.putString("detail_desc", res_desc);
                // desc_type 1 marks this as the plain description; the order-description branch
                // below omits the key.
                bundle.putInt("desc_type", 1);
                startActivity(DetailDescActivity.class,bundle);
                break;
            case R.id.tv_order_desc:
            case R.id.layout_order_desc:
                bundle.putBoolean("isEdit", false);
                bundle.putString("detail_desc", order_desc);
                startActivity(DetailDescActivity.class,bundle);
                break;
            case R.id.tv_to_pay_last:
                bundle.putString("project_id", project_id);
                bundle.putString("order_no", project_no);
                startActivity(FinalPayActivity.class, bundle);
                break;

            case R.id.tv_to_cancel_order:
                bundle.putString("demand_id", demand_id);
                bundle.putString("project_id", project_id);
                // The cancel screen receives isShowOption true from this button and false from the
                // two other cancel buttons.
                bundle.putBoolean("isShowOption", true);

                startActivity(CancelOrderActivity.class, bundle);
                break;
            case R.id.tv_cancel_order1:
            case R.id.tv_cancel_order:
                bundle.putString("demand_id", demand_id);
                bundle.putString("project_id", project_id);
                bundle.putBoolean("isShowOption", false);

                startActivity(CancelOrderActivity.class, bundle);
                break;
            case R.id.tv_invite:
                bundle.putString("demand_id", demand_id);
                startActivity(ConstractorListActivity.class, bundle);
                break;
            case R.id.tv_to_adjust1:
            case R.id.tv_to_adjust:
                bundle.putString("project_id", project_id);
                startActivity(AdjustFinalActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs only when no playback is in progress, so taps during playback are ignored. It releases
     * any earlier player and prepares a new one synchronously from path.
     */
    private void playVoice() {
        try {
            if (isComplete) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    // Shows the remaining whole seconds every second. For example, a duration of
                    // 5300 ms first shows 5300 / 1000 = 5 seconds, then counts down and hides the
                    // text when the timer finishes.
                    new CountDownTimer(duration, 1000) {
                        // 第一个参数：倒计时总时长，第二个参数，倒计时通知时间间隔
                        @Override
                        public void onTick(long l) {
                            // The view is null-checked because the timer keeps ticking on its own
                            // schedule, whatever state the screen is in.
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
                    }.start();
                }
                mediaPlayer.start();
                isComplete = false;
                // On completion, the listener sets isComplete back to true so the next tap can
                // play again, and hides the countdown unless the screen is finishing.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        isComplete = true;
                        if (!isFinishing()) {
                            mTvRecordTime.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (IOException e) {
            // setDataSource and prepare throw IOException, for example when the file at path is
            // missing. isComplete stays true, so a later tap releases the failed player and tries
            // again.
            e.printStackTrace();
            ToastUtil.showShort(mContext, "音频播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback, releases the player and clears the field, so the player does not
        // outlive the screen.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
