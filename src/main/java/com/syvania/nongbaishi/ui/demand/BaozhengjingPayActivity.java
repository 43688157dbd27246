/*
 * Pays a service-provider deposit. The amount arrives as the "deposit" extra and is shown in
 * mTvMoney, and the user picks WeChat (type 2, the default) or Alipay (type 1) before tapping
 * recharge. judgeNull runs first, then toRecharge posts the amount to create an order,
 * getOrderInfo picks the channel by type, and toWxPay or toAliPay fetches the payment parameters
 * for that order. Alipay runs PayTask on a worker thread and returns its result to mHandler on the
 * main thread, while the WeChat outcome arrives as a string event in wechatFinish. On success both
 * paths finish ConstracotrAuthActivity.instance and this screen.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.RechargeOrderBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.supplier.ConstracotrAuthActivity;
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.wxapi.WeChat;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BaozhengjingPayActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvMoney;
    ImageView mIvWechatChoose;
    RelativeLayout mLayoutWechat;
    ImageView mIvAlipayChoose;
    RelativeLayout mLayoutAlipay;
    SuperTextView mTvRecharge;

    private Context mContext;
    /**
     * Read once from the intent in initParams; Bundle.getDouble returns 0.0 when the key is
     * absent.
     */
    private double deposit = 0;
    /**
     * Payment channel, 2 for WeChat and 1 for Alipay, matching the cases in getOrderInfo. It
     * starts at 2, so WeChat is used unless the Alipay row is tapped.
     */
    private int type = 2;
    /**
     * Tags Alipay result messages so mHandler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_baozhengjin;
    }

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        mContext = this;
        // Requires a non-null intent bundle.
        deposit = intentBundle.getDouble("deposit");

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("服务方保证金");

        // Example: a deposit of 50.0 shows as "50.0". This text, not the double, is what judgeNull
        // later sends.
        mTvMoney.setText(String.valueOf(deposit));
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_wechat:
                // Each row tap sets type and swaps the two check icons, so exactly one channel
                // appears chosen.
                type = 2;
                mIvAlipayChoose.setImageResource(R.drawable.ic_recharge_uncheck);
                mIvWechatChoose.setImageResource(R.drawable.ic_recharge_chekced);
                break;
            case R.id.layout_alipay:
                type = 1;
                mIvAlipayChoose.setImageResource(R.drawable.ic_recharge_chekced);
                mIvWechatChoose.setImageResource(R.drawable.ic_recharge_uncheck);
                break;
            case R.id.tv_recharge:
                judgeNull();
                break;
            default:
                break;
        }
    }

    private void judgeNull() {

        // The amount is read back from the displayed text, so it is the String.valueOf form of
        // deposit.
        String money = mTvMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(mContext, "请输入充值金额");
            return;
        }
        if (type == 0) {
            ToastUtil.showShort(mContext, "请选择充值方式");
            return;
        } else {
            //生成订单
            toRecharge(money);
        }
    }

    private void toRecharge(String money) {

        // Runs on the IO scheduler and delivers on the main thread, so the callbacks can show
        // toasts directly. onSuc passes the returned order id on, onFail shows the server message,
        // and errors go to BaseThrowableAction's own handling.
        RetrofitHelper.jsonApi().postUserDepositRecharge(user_id, user_token, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<RechargeOrderBean>() {
                    @Override
                    protected void onSuc(String msg, RechargeOrderBean rechargeOrderBean) {
                        getOrderInfo(rechargeOrderBean.getOrder_id());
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

    private void getOrderInfo(String order_id) {
        // A null or empty order id means no order was created, so no payment starts and the user
        // is asked to pay again.
        if (!TextUtils.isEmpty(order_id)) {
            switch (type) {
                case 1:
                    toAliPay(order_id);
                    break;
                case 2:
                    toWxPay(order_id);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showShort(mContext, "生成订单失败，请重新付款");
        }
    }

    private void toWxPay(String order_id) {
        // Requests the WeChat payment parameters for the order as a raw string, which is handed to
        // WeChat.pay as a JSONObject.
        RetrofitHelper.stringApi().getWechatInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            // The response must be JSON. If parsing fails, the error is logged,
                            // the user is told, and no payment starts.
                            JSONObject jsonObject = new JSONObject(s);
                            WeChat.pay(mContext, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "付款失败");
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void toAliPay(String order_id) {
        // Fetches the Alipay order string for this order and passes it unchanged to toPay.
        RetrofitHelper.stringApi().getAlipayInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        toPay(s);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }

    private void toPay(final String order_info) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and hands its
        // result map to mHandler instead of touching the UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(BaozhengjingPayActivity.this);

                    Map<String, String> result = alipay.payV2(order_info, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    // An exception from the SDK is only logged. No message reaches mHandler, so
                    // the user sees no toast.
                    e.printStackTrace();
                }
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs on the
     * main thread, where toasts and finish are allowed.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtil.showShort(mContext, "付款成功");
                        // Also closes the ConstracotrAuthActivity held in its static instance
                        // field, so both screens leave together.
                        ConstracotrAuthActivity.instance.finish();
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShort(mContext, "付款结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.showShort(mContext, "付款失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Receives string events from the org.simple.eventbus bus, and only the two values below act.
     * "WX_PAY_SUCCESS" closes both screens, like an Alipay 9000 result. "dialog_time_out" closes
     * only this screen, with no toast.
     */
    @Subscriber
    private void wechatFinish(String s) {

        //微信支付回调
        if (s.equals("WX_PAY_SUCCESS")) {
            ToastUtil.showShort(mContext, "付款成功");
            ConstracotrAuthActivity.instance.finish();
            finish();
        } else if (s.equals("dialog_time_out")) {
            finish();
        }
    }


}
