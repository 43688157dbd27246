/*
 * Shows the payment screen for a demand's order and lets the user pay by Alipay, WeChat or account
 * balance. initParams reads demand_id, and doBusiness uses it to fetch the payment info, which
 * fills the views and stores the order id that every payment path needs; a non-empty voice name in
 * that info also starts an audio download into a hidden folder on external storage. Tapping pay
 * opens a TakePayPopWin whose choice starts one of the three flows, while the union choice only
 * shows a toast. Success shows a dialog, posts refresh_order_list and jump_to_jinxingzhong on
 * EventBus and finishes; failures post jump_to_daifukuan. Alipay reports back through mHandler,
 * WeChat through the paySuccess subscriber.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OrderPayBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.network.api.AudioService;
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.AppManager;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.TakePayPopWin;
import com.syvania.nongbaishi.wxapi.WeChat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 竞标订单详情支付
 *
 */
public class OrderPayActivity extends BaseActivity {

    /**
     * what value of the message the Alipay thread sends to mHandler; handleMessage ignores
     * messages with any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R.id.tv_baojia_price)
    TextView mTvBaojiaPrice;
    @BindView(R.id.tv_baojia_start_time)
    TextView mTvBaojiaStartTime;
    @BindView(R.id.tv_baojia_end_time)
    TextView mTvBaojiaEndTime;
    @BindView(R.id.tv_baojia_type)
    TextView mTvBaojiaType;
    @BindView(R.id.tv_baojia_more)
    TextView mTvBaojiaMore;
    @BindView(R.id.tv_baojia_rate)
    TextView mTvBaojiaRate;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.layout_bottom_pay)
    LinearLayout mLayoutBottomPay;
    @BindView(R.id.laoyut_confirm)
    LinearLayout mLaoyutConfirm;

    /**
     * Set to this in initParams and used by every toast, dialog and the payment pop window.
     */
    private Context mContext;

    /**
     * Taken from the launching extras; Bundle.getString gives null when the key is absent, and
     * that null would then be sent to getOrderPayment.
     */
    private String demand_id;
    /**
     * Empty until the payment info loads; onClick ignores the pay button while it is empty, so no
     * payment can start earlier.
     */
    private String mOrder_id;
    /**
     * Folder prefix for the audio file; downloadAudio appends the voice name and .mp3 and stores
     * the full path back here.
     */
    private String path = Environment.getExternalStorageDirectory() + "/.nbs/DOWNLOAD_";
    /**
     * Destination of the download; set before the request so the response callback writes to it
     * and can delete it on a read error.
     */
    private File file;

    private String mMVoice;
    private TakePayPopWin mTakePayPopWin;


    /**
     * Created while the activity is constructed on the main thread, so the result that the Alipay
     * thread posts is handled there, where dialogs, toasts and finish may run.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                    // The same dialog, two posts and finish also run in toBalance and paySuccess,
                    // so a change to the posted strings must be made in all three places.
                    EventBus.getDefault().post("refresh_order_list");
                    EventBus.getDefault().post("jump_to_jinxingzhong");
                    finish();
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showShort(mContext, "付款结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtil.showShort(mContext, "付款失败");
                    }
                    // Posted for both the pending and the failed status; the screen stays open so
                    // the user can try again.
                    EventBus.getDefault().post("jump_to_daifukuan");
                }
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;
        demand_id = extras.getString("demand_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the back icon and the title are set; the option views keep whatever the layout
        // gives them.
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mIvHeaderBack.setImageResource(R.drawable.ic_order);
        mTvHeaderTitle.setText("保证金支付");
    }

    @Override
    protected void doBusiness(Context mContext) {
        getOrderInfoDemand();
    }

    private void getOrderInfoDemand() {
        // user_id and user_token are inherited fields. Both callbacks run on the main thread, so
        // setValue can update views directly.
        RetrofitHelper.demandApi().getOrderPayment(user_id, user_token, demand_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderPayBean>() {
                    @Override
                    protected void onSuc(String message, OrderPayBean entity) {
                        // A successful response must carry a non-null info, since it is read here
                        // and again for the voice.
                        setValue(entity.getInfo());
                        mMVoice = entity.getInfo().getVoice();
                        // TextUtils.isEmpty treats null and "" alike, so either one skips the
                        // download.
                        if (!TextUtils.isEmpty(mMVoice)) {
                            downloadAudio(mMVoice);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        ToastUtil.showShort(mContext, errorMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void downloadAudio(String mMVoice) {
        // A separate Retrofit with the RxJava adapter lets AudioService return an Observable; its
        // base URL can be overridden through the nongbaishi.api_base_url system property.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("nongbaishi.api_base_url", "http://app.service.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Example: voice abc gives .nbs/DOWNLOAD_abc.mp3 under the external storage root.
        String audioPath = path + mMVoice + ".mp3";
        File audioFile = new File(audioPath);
        // Checks the canonical path: a voice with enough ../ segments to climb out of .nbs, or a
        // path that cannot be resolved, ends the method with no request and no message.
        if (!isInsideDir(new File(Environment.getExternalStorageDirectory(), ".nbs"), audioFile)) {
            return;
        }
        // path and file change only after the check passes, so a rejected name leaves both as they
        // were.
        path = audioPath;
        file = audioFile;
        AudioService service = retrofit.create(AudioService.class);
        // Because of observeOn, the response body is read and written to disk in the callback on
        // the main thread.
        service.downloadAudio(mMVoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                               @Override
                               public void call(ResponseBody responseBody) {
                                   try {
                                       InputStream is = responseBody.byteStream();
                                       // The mkdirs result is not checked; if the folder cannot be
                                       // created, the FileOutputStream below throws
                                       // FileNotFoundException.
                                       file.getParentFile().mkdirs();
                                       FileOutputStream fos = new FileOutputStream(file);
                                       BufferedInputStream bis = new BufferedInputStream(is);
                                       byte[] buffer = new byte[1024];
                                       int len;
                                       // OkHttp reports -1 when the length is unknown, so total
                                       // feeds only the progress log, as in 4096/-1.
                                       long total = responseBody.contentLength();
                                       long sum = 0;
                                       try {
                                           // A read error stops the copy and deletes the partial
                                           // file. Each close has its own try, so one failing
                                           // close does not skip the others.
                                           while ((len = bis.read(buffer)) != -1) {
                                               fos.write(buffer, 0, len);
                                               sum += len;
                                               fos.flush();
                                               Log.d("TAG---", sum + "/" + total);
                                           }
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                           file.delete();
                                           ToastUtil.showShort(mContext, "音频加载失败");
                                       } finally {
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
                                       e.printStackTrace();
                                       responseBody.close();
                                       ToastUtil.showShort(mContext, "音频加载失败");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showShort(mContext, "音频加载失败");
                            }
                        });
    }

    /**
     * Appending the separator keeps a sibling such as .nbs2 from matching the .nbs prefix, and it
     * also rejects .nbs itself, since the target must lie strictly inside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the order id the pay button depends on; mTvAddTime is always cleared, not filled.
     * Example: order_money 100 shows 合计：¥100.
     */
    private void setValue(OrderPayBean.InfoBean info) {
        mOrder_id = info.getOrder_id();
        mTvAddTime.setText("");
        mTvSumPrice.setText(String.format("合计：¥%s", info.getOrder_money()));
        mTvOrderNum.setText(String.format("订单号：%s", info.getOrder_no()));
        mTvBaojiaPrice.setText(String.format("¥%s", info.getOffer_money()));
        mTvBaojiaStartTime.setText(info.getStart_time());
        mTvBaojiaEndTime.setText(info.getStop_time());
        mTvBaojiaType.setText(info.getOffer_type_desc());
        mTvBaojiaMore.setText(info.getExt_desc());
        mTvBaojiaRate.setText(info.getFirst_rate());
    }

    /**
     * Back posts jump_to_daifukuan before finishing, the same string that the failure paths post.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                EventBus.getDefault().post("jump_to_daifukuan");
                finish();
                break;
            case R.id.tv_to_pay:

                // Without an order id the tap does nothing. The pop window is built anew on each
                // tap and dismissed after any of its four choices; clicks with other ids leave it
                // open.
                if (!TextUtils.isEmpty(mOrder_id)) {
                    mTakePayPopWin = new TakePayPopWin(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.layout_alipay:
                                    toAliPay(String.valueOf(mOrder_id));
                                    mTakePayPopWin.dismiss();
                                    break;
                                case R.id.layout_wechat:
                                    toWxPay(String.valueOf(mOrder_id));
                                    mTakePayPopWin.dismiss();
                                    break;
                                case R.id.layout_union:
                                    ToastUtil.showShort(mContext, "开发中");
                                    mTakePayPopWin.dismiss();
                                    break;
                                case R.id.layout_balance:
                                    toBalance(String.valueOf(mOrder_id));
                                    mTakePayPopWin.dismiss();
                                    break;
                            }
                        }
                    }, false);
                    // The anchor view only supplies the window; Gravity.CENTER with zero offsets
                    // centres the pop window on the screen.
                    mTakePayPopWin.showAtLocation(mLayoutOrder, Gravity.CENTER, 0, 0);
                }

                break;
            default:
                break;
        }

    }

    private void toBalance(final String order_id) {
        // Asks for confirmation first; either dialog button hides the dialog, and only the right
        // one sends the balance payment.
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "确定使用余额支付吗？", 9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        break;
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();
                        // On success the same sequence as an Alipay 9000 result runs; on failure
                        // the server's message is shown and the screen stays open.
                        RetrofitHelper.jsonApi().postBalancePay(user_id, user_token, order_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseAction<String>() {
                                    @Override
                                    protected void onSuc(String message, String entity) {
                                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                                        EventBus.getDefault().post("refresh_order_list");
                                        EventBus.getDefault().post("jump_to_jinxingzhong");
                                        finish();
                                    }

                                    @Override
                                    protected void onFail(String errorMsg) {
                                        ToastUtil.showShort(mContext, errorMsg);
                                        EventBus.getDefault().post("jump_to_daifukuan");
                                    }
                                }, new BaseThrowableAction() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                    }
                                });

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The server's string is parsed as JSON and handed to WeChat.pay. The outcome arrives later as
     * a WX_PAY_* event in paySuccess. A parse error is logged and a failure toast is shown.
     */
    private void toWxPay(String order_id) {
        // Unlike the Alipay path, the JSON is built and handed to WeChat.pay on the main thread
        // without starting another thread.
        RetrofitHelper.stringApi().getWechatInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String wechatInfo) {
                                   try {
                                       JSONObject jsonObject = new JSONObject(wechatInfo);
                                       WeChat.pay(mContext, jsonObject);
                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                       ToastUtil.showShort(mContext, "付款失败");
                                   }
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    private void toAliPay(String order_id) {
        // The signed order string comes back on the main thread, then payV2 runs on a new thread
        // because it blocks until the Alipay screen returns.
        RetrofitHelper.stringApi().getAlipayInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(final String orderInfo) {
                                   Runnable payRunnable = new Runnable() {

                                       @Override
                                       public void run() {
                                           try {
                                               PayTask alipay = new PayTask(OrderPayActivity.this);
                                               // true asks the SDK to show its own loading
                                               // indicator while the payment starts.
                                               Map<String, String> result = alipay.payV2(orderInfo, true);

                                               Message msg = new Message();
                                               msg.what = SDK_PAY_FLAG;
                                               msg.obj = result;
                                               // The result map reaches mHandler on the main
                                               // thread; if payV2 throws, the exception is only
                                               // logged and no toast or event follows.
                                               mHandler.sendMessage(msg);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }

                                       }
                                   };
                                   Thread payThread = new Thread(payRunnable);
                                   payThread.start();
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    @Subscriber
    private void paySuccess(String name) {
        switch (name) {
            case "WX_PAY_SUCCESS":
                // Success is acted on only when the current activity in AppManager has this
                // class's simple name; cancel and error post without that check.
                if (!AppManager.getAppManager().currentActivity().getClass().getSimpleName()
                        .equals(this.getClass().getSimpleName())) {
                    return;
                }
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                EventBus.getDefault().post("refresh_order_list");
                EventBus.getDefault().post("jump_to_jinxingzhong");
                finish();
                break;
            case "WX_PAY_CANCEL":
                EventBus.getDefault().post("jump_to_daifukuan");
                break;
            case "WX_PAY_ERROR":
                EventBus.getDefault().post("jump_to_daifukuan");
                break;
            default:
                break;
        }
    }
}
