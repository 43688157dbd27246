/*
 * Lets the user enter an amount and pick Alipay or WeChat, then pays in two network steps.
 * toRecharge creates an order on the server, and getOrderInfo uses the returned order id to fetch
 * payment parameters for the chosen method. The Alipay path hands the order string to PayTask on a
 * worker thread and routes its result back through mHandler. The WeChat path passes parsed JSON to
 * WeChat.pay and learns the outcome later through the wechatFinish event subscriber. The field
 * type is the state shared by the click handler and the order callback, and it is read when the
 * order arrives, not when the button is tapped.
 */
package com.syvania.nongbaishi.ui.demand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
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

public class RechargeActivity extends BaseActivity {


    /**
     * View references assigned by RechargeActivity_ViewBinding from the layout; that binding sets
     * them back to null when it is unbound.
     */
    ImageView       mIvHeaderBack;
    ImageView       mIvHeaderOption;
    TextView        mTvHeaderOption;
    TextView        mTvHeaderTitle;
    EditText        mEtMoney;
    ImageView       mIvWechatChoose;
    RelativeLayout  mLayoutWechat;
    ImageView       mIvAlipayChoose;
    RelativeLayout  mLayoutAlipay;
    SuperTextView   mTvRecharge;


    /**
     * Set to this activity in initParams and used as the Context for toasts and for WeChat.pay,
     * including from callbacks that run after the network calls return.
     */
    private Context mContext;
    // 1 = Alipay, 2 = WeChat
    private int type = 2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("充值");

        MoneyEditUtils.afterDotTwo(mEtMoney);
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The size switch keys off whether the field is empty, so the smaller size applies
                // while the hint is shown and the larger one once any character is typed;
                // setTextSize does not change the text, so it does not retrigger this watcher.
                if (TextUtils.isEmpty(mEtMoney.getText().toString())){
                    mEtMoney.setTextSize(14); //设置hint文字大小为14
                }else {
                    mEtMoney.setTextSize(18); //设置hint文字大小为18
                }
            }
        });
    }

    /**
     * Left empty; nothing on this screen loads until the user taps the recharge button.
     */
    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Receives clicks from the four views wired in RechargeActivity_ViewBinding. Choosing a
     * payment row only updates type and swaps the two check icons, and nothing is sent to the
     * server until tv_recharge is tapped.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_alipay:
                type = 1;
                mIvAlipayChoose.setImageResource(R.drawable.ic_recharge_chekced);
                mIvWechatChoose.setImageResource(R.drawable.ic_recharge_uncheck);
                break;
            case R.id.layout_wechat:
                type = 2;
                mIvAlipayChoose.setImageResource(R.drawable.ic_recharge_uncheck);
                mIvWechatChoose.setImageResource(R.drawable.ic_recharge_chekced);
                break;
            case R.id.tv_recharge:
                judgeNull();
                break;
        }
    }

    /**
     * Check for the recharge button: an empty amount stops here with a toast, otherwise the raw
     * text, such as "12.5", is passed unchanged to toRecharge.
     */
    private void judgeNull() {

        String money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(mContext, "请输入充值金额");
            return;
        }

        if (type == 0) {
            ToastUtil.showShort(mContext, "请选择充值方式");
            return;
        }

        toRecharge(money);

    }

    //创建订单
    private void toRecharge(String money) {

        // First network step: asks the server to create a recharge order for the amount, using
        // user_id and user_token inherited from BaseActivity. The request runs on the IO scheduler
        // and its callbacks on the main thread, so they can touch views and show toasts.
        RetrofitHelper.jsonApi().postRechargeBalance(user_id, user_token, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<RechargeOrderBean>() {

                               @Override
                               protected void onSuc(String data, RechargeOrderBean javabean) {
                                   // Only the order id from the response is carried forward;
                                   // getOrderInfo picks the payment channel from it.
                                   getOrderInfo(javabean.getOrder_id());
                               }


                               @Override
                               protected void onFail(String s) {
                                   // Errors raised by the Observable itself go to the
                                   // BaseThrowableAction passed as the second subscribe argument,
                                   // not here.
                                   ToastUtil.showShort(mContext, s);
                               }

                           }

                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * Dispatches on type as it stands when the order response arrives, so switching rows while the
     * request is pending changes the channel used. A null or empty id shows the order-failed
     * toast, and a type other than 1 or 2 does nothing.
     */
    private void getOrderInfo(String id) {
        if (!TextUtils.isEmpty(id)) {
            switch (type) {
                case 1:
                    //获取支付宝支付订单信息
                    toAliPay(id);
                    break;
                case 2:
                    toWxPay(id);
                    break;
                default:
                    break;

            }
        } else {
            ToastUtil.showShort(mContext, "生成订单失败，请重新付款");
        }


    }

    //WeChat支付
    private void toWxPay(String id) {

        // Fetches the WeChat payment parameters for this order as a raw string body; the payment
        // outcome is reported later through wechatFinish, not in this callback.
        RetrofitHelper.stringApi().getWechatInfo(user_id, user_token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String s) {
                                   JSONObject jsonObject = null;
                                   try {
                                       // The response body is parsed as JSON and handed to
                                       // WeChat.pay. A body that is not valid JSON is logged and
                                       // a failure toast is shown.
                                       jsonObject = new JSONObject(s);
                                       WeChat.pay(mContext, jsonObject);
                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                       ToastUtil.showShort(mContext, "付款失败");
                                   }
                               }
                           }

                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });

    }

    //获取支付宝订单信息
    private void toAliPay(String id) {

        // Fetches the Alipay order string for this order id and passes it unchanged to toPay; no
        // parsing happens on this path.
        RetrofitHelper.stringApi().getAlipayInfo(user_id, user_token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String s) {
                                   toPay(s);
                               }
                           }

                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });

    }

    //调用支付宝支付界面
    private void toPay(final String order_info) {
        //必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // PayTask needs the activity to show Alipay's payment screen, and payV2
                    // returns only when that flow ends, which is why it runs on this separate
                    // thread.
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(order_info, true);
                    // The result map is not handled here because this is not the main thread, so
                    // it is posted to mHandler. If payV2 throws, the stack trace is printed and no
                    // message is sent, so the user sees no toast.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code shared by the pay thread and mHandler; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper and
     * can show toasts and call finish. The anonymous subclass holds a reference to the activity,
     * which the lint suppression covers.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" toasts success and closes the screen. "8000" toasts that the result
                    // is being confirmed and keeps the screen open. Every other value, including a
                    // null status, toasts failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showShort(mContext, "付款成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")){
                        ToastUtil.showShort(mContext, "付款结果确认中");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showShort(mContext, "付款失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Event-bus subscriber for WeChat payment outcomes, declared without a tag and taking String
     * events. "WX_PAY_SUCCESS" toasts success and closes the screen, "dialog_time_out" closes it
     * silently, and any other string leaves the screen as it is.
     */
    @Subscriber
    private void wechatFinish(String msg) {

        if (msg.equals("WX_PAY_SUCCESS")) {
            ToastUtil.showShort(mContext, "付款成功");
            finish();
        } else if (msg.equals("dialog_time_out")) {
            finish();
        }
    }
}
