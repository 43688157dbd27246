/*
 * Runs a donation screen: the user enters an amount and a message, ticks the agreement checkbox
 * and confirms. A bottom popup then offers Alipay or WeChat Pay for the bill. Alipay fetches an
 * order string, pays on a worker thread and hands the result map to mHandler on the main thread.
 * WeChat fetches JSON that WeChat.pay consumes, and its success arrives later as the EventBus
 * string "WX_PAY_SUCCESS". Each success posts "refreshData" and shows a success dialog.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakePayPopWin;
import com.syvania.nongbaishi.wxapi.WeChat;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 捐赠类
 */

public class ToHelpActivity extends BaseActivity {

    /**
     * The what code that marks Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Context mContext;
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.layout_anonymous)
    LinearLayout mLayoutAnonymous;
    @BindView(R.id.iv_anonymous)
    ImageView mIvAnonymous;
    @BindView(R.id.et_help_text)
    EditText mEtHelpText;
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.layout_protocol)
    LinearLayout mLayoutProtocol;
    @BindView(R.id.tv_confirm)
    SuperTextView mTvConfirm;
    @BindView(R.id.layout_help)
    RelativeLayout mLayoutHelp;

    private TakePayPopWin mTakePayPopWin;
    /**
     * State of the agreement checkbox: toggled by tapping iv_checked, starts unticked, and must be
     * true before judgeNull lets an order proceed.
     */
    private boolean isChecked = false;

    /**
     * Inputs read by judgeNull on each confirm tap.
     */
    private String mMoney;
    private String message;

    @Override
    protected void initParams(Bundle savedInstanceState, Bundle bundle) {
        mContext = this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_to_help;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("捐赠");

        MoneyEditUtils.afterDotTwo(mEtMoney);

        String protocol = "同意并接受《禾丰汇的爱心捐赠协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(protocol);
        // The protocol text has 17 characters; the span covers indices 5 to 16, from the opening
        // book-title bracket to the end, so only the agreement name is clickable.
        // LinkMovementMethod is what delivers taps to that ClickableSpan.
        builder.setSpan(new TextViewURLSpan(), 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(builder);
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @OnClick({R.id.iv_checked, R.id.tv_confirm, R.id.iv_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_checked:
                // The image is swapped from the old state before the flag flips, so the icon
                // always shows the new state.
                if (isChecked) {
                    mIvChecked.setImageResource(R.drawable.ic_common_uncheked);
                } else {
                    mIvChecked.setImageResource(R.drawable.ic_common_selected);
                }
                isChecked = !isChecked;
                break;
            case R.id.tv_confirm:
                judgeNull();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty amount, amount
     * not above zero (for example "0" or "0.00"), empty message, then agreement not ticked. Only
     * input that passes every check reaches createPlatformOrder.
     */
    private void judgeNull() {
        mMoney = mEtMoney.getText().toString();
        message = mEtHelpText.getText().toString();
        if (TextUtils.isEmpty(mMoney)) {
            ToastUtil.showShort(mContext, "请输入帮助金额");
            return;
        } else {
            if (Double.valueOf(mMoney) <= 0) {
                ToastUtil.showShort(mContext, "请输入大于0的帮助金额");
                return;
            }
        }
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showShort(mContext, "请输入您想说的话");
            return;
        }
        if (!isChecked) {
            ToastUtil.showShort(mContext, "请同意并接受协议");
            return;
        }

        createPlatformOrder();
    }

    private void createPlatformOrder() {
        // The bill id given here is the one sent by both the Alipay and WeChat requests.
        toHelp("1");
    }

    private void toHelp(final String billId) {
        // The popup listener routes the Alipay and WeChat rows to their payment calls and then
        // dismisses the popup after any click it receives.
        mTakePayPopWin = new TakePayPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_alipay:
                        toAliPay(billId);
                        break;
                    case R.id.layout_wechat:
                        toWxPay(billId);
                        break;
                }

                mTakePayPopWin.dismiss();
            }
        }, false);

        // Anchored to the bottom of the screen's root layout.
        mTakePayPopWin.showAtLocation(mLayoutHelp, Gravity.BOTTOM, 0, 0);
    }

    //微信支付
    private void toWxPay(String billId) {
        // Fetches WeChat payment parameters as a raw string for the fixed bill; request errors go
        // to BaseThrowableAction's handling.
        RetrofitHelper.stringApi()
                .getWechatInfo(user_id, user_token, billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        try {
                            // The response must be a JSON object for WeChat.pay. A body that fails
                            // to parse shows the failure dialog, and no payment starts.
                            JSONObject jsonObject = new JSONObject(msg);
                            WeChat.pay(mContext, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_error, "支付失败", 0, null);
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                    }
                });
    }

    //支付宝支付
    private void toAliPay(String billId) {
        // Fetches the signed Alipay order string for the bill and hands it to toPay on the main
        // thread.
        RetrofitHelper.stringApi()
                .getAlipayInfo(user_id, user_token, billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String orderInfo) {
                        toPay(orderInfo);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                    }
                });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map travels
     * to mHandler in a Message tagged SDK_PAY_FLAG. An exception is only printed and sends no
     * message, so no dialog appears.
     */
    private void toPay(final String order_info) {
        /**
         * orderInfo 由服务端返回
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ToHelpActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(order_info, true);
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
     * Created while the activity is being constructed on the main thread, so the no-argument
     * Handler uses the main looper and can show dialogs and toasts.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new Object(), "refreshData");
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "支付成功", 0, null);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShort(mContext, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_error, "支付失败", 0, null);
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
     * Draws the agreement link in the primary color with no underline and a transparent tap
     * highlight. A tap opens WebViewActivity, passing its URL under "param_url".
     */
    private class TextViewURLSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            ds.setUnderlineText(false);
            mTvProtocol.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("param_url", "");
            startActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * Receives String events posted on EventBus with the default tag. "dialog_time_out" closes the
     * screen. "WX_PAY_SUCCESS" mirrors the Alipay success path by posting "refreshData" and
     * showing the success dialog. Other strings are ignored.
     */
    @Subscriber
    private void StringSubscriber(String s) {
        switch (s) {
            case "dialog_time_out":
                finish();
                break;

            case "WX_PAY_SUCCESS":
                EventBus.getDefault().post(new Object(), "refreshData");
                //支付成功
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "支付成功", 0, null);
                break;
        }
    }
}
