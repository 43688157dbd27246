/*
 * Lets the user pay all or part of a project's remaining balance. After start, getFinal loads the
 * remaining amount into mRemained_money. Pressing submit runs judgeNull, which checks the typed
 * amount against it and opens a payment chooser. Choosing WeChat, Alipay or balance sets type and
 * calls toCreateOrder, which creates a payment order for mMoney and, on success, hands its order
 * id to the matching pay method. Each path ends by showing a paid dialog, posting
 * refresh_order_list on EventBus and closing; Alipay reports back through mHandler and WeChat
 * through the paySuccess event.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.FinalPayBean;
import com.syvania.nongbaishi.entity.Order2ProjectBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.AppManager;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类描述：付尾款
 */
public class FinalPayActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_remind_money)
    TextView mTvRemindMoney;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_confim_submit)
    SuperTextView mTvConfimSubmit;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.layout_final)
    LinearLayout mLayoutFinal;

    private Context mContext;
    private String project_id;
    private String order_no;
    private String mRemained_money;
    /**
     * Amount captured by judgeNull from the input box; toCreateOrder sends it, so judgeNull must
     * run first.
     */
    private String mMoney;
    /**
     * Chosen payment method: 1 WeChat, 2 Alipay, 3 balance, 4 union. Set in the chooser and read
     * later in toCreateOrder's success callback.
     */
    private int type;

    /**
     * Recreated on every submit that passes the checks; the chooser's listener dismisses the
     * current instance.
     */
    private TakePayPopWin mTakePayPopWin;

    // 阿里支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Carries the Alipay result from the worker thread started in toAliPay back to the thread that
     * created the activity, where dialogs and toasts are shown.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付");
                        // The refresh event is posted before finish, the same order used by the
                        // balance and WeChat paths.
                        EventBus.getDefault().post("refresh_order_list");
                        finish();
                    } else {
                        // Any status other than 9000 keeps this screen open: 8000 gets a message
                        // that the result is being confirmed, and every other value gets a failure
                        // message.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShort(mContext, "付款结果确认中");
                        } else {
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

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        project_id = params.getString("project_id");
        // Only shown in the order number view; the server calls use project_id.
        order_no = params.getString("order_no");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("付尾款");
        // 金额输入框
        MoneyEditUtils.afterDotTwo(mEtMoney);

        // The order number comes only from the start bundle; the server is not asked for it.
        mTvOrderNo.setText(order_no);
    }

    //编辑框字体大小关联
    @OnTextChanged(R.id.et_money)
    void onMoneyChanged() {
        // The text size is 14 while the box is empty and 18 once it holds anything.
        if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
            mEtMoney.setTextSize(14);
        } else {
            mEtMoney.setTextSize(18);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        getFinal();
    }

    /**
     * Fills in the remaining amount; until this succeeds, mRemained_money stays null and submits
     * are refused.
     */
    private void getFinal() {
        RetrofitHelper.demandApi()
                .getOrderFinal(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<FinalPayBean>() {
                               @Override
                               protected void onSuc(String msg, FinalPayBean bean) {
                                   // Kept as a string; judgeNull parses it on each submit and
                                   // treats null as not loaded yet.
                                   mRemained_money = bean.getRemained_money();
                                   mTvRemindMoney.setText(String.format("%s元", mRemained_money));
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_all_money, R.id.tv_confim_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_all_money:
                // Fills the box with the full remaining amount and moves the cursor to its end,
                // setting size 18 itself to match what onMoneyChanged picks for non-empty text.
                mEtMoney.setTextSize(18);
                mEtMoney.setText(mRemained_money);
                mEtMoney.setSelection(mEtMoney.length());
                break;
            case R.id.tv_confim_submit:
                judgeNull();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first that fails, with a toast: empty input,
     * remaining amount not loaded, both amounts zero, input above the remaining amount, or text
     * that is not a number. Example: with 100.50 remaining, 120 is rejected and 80 passes on to
     * the chooser.
     */
    private void judgeNull() {
        mMoney = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(mMoney)) {
            ToastUtil.showShort(mContext, "请输入尾款金额");
            return;
        } else {
            if (mRemained_money == null) {
                ToastUtil.showShort(mContext, "尾款金额获取中，请稍后再试");
                return;
            }
            try {
                // Both strings are parsed here, so a malformed server value also ends in the
                // format-error toast.
                double inputMoney = Double.valueOf(mMoney);
                double allMoney = Double.valueOf(mRemained_money);
                // Zero input against zero remaining means there is nothing to pay; zero input
                // against a positive remainder is not rejected here.
                if (allMoney == 0 && inputMoney == 0) {
                    ToastUtil.showShort(mContext, "该订单尾款金额为0元");
                    return;
                }
                // Equal amounts pass, so paying exactly the remainder is allowed.
                if (inputMoney > allMoney) {
                    ToastUtil.showShort(mContext, "超出最大尾款金额");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showShort(mContext, "请输入正确格式的尾款金额");
                e.printStackTrace();
                return;
            }
        }
        // The listener below sets type before calling toCreateOrder, because the order's success
        // callback dispatches on it. Each choice also closes the popup.
        mTakePayPopWin = new TakePayPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.layout_wechat:
                        type = 1;
                        toCreateOrder();
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_alipay:
                        type = 2;
                        toCreateOrder();
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_balance:
                        type = 3;
                        toCreateOrder();
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_union:
                        // Union pay only records the type and shows a toast; no order is created.
                        type = 4;
                        ToastUtil.showShort(mContext, "开发中");
                        mTakePayPopWin.dismiss();
                        break;
                }
            }
        }, false);

        // 显示窗口
        mTakePayPopWin.showAtLocation(mLayoutFinal,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 生成支付订单
     */
    private void toCreateOrder() {
        RetrofitHelper.demandApi()
                .postOrderAddProject(user_id, user_token, "project", "", "", project_id, mMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<Order2ProjectBean>() {
                               @Override
                               protected void onSuc(String msg, Order2ProjectBean bean) {
                                   // type is read when the response arrives, not when the request
                                   // was sent; values other than 1 to 3 fall to default and do
                                   // nothing.
                                   switch (type) {
                                       case 1://微信支付
                                           // Each pay method needs the new order's id, not the
                                           // project id.
                                           toWxPay(bean.getOrder_id());
                                           break;
                                       case 2://支付宝支付
                                           toAliPay(bean.getOrder_id());
                                           break;
                                       case 3://余额支付
                                           toBalance(bean.getOrder_id());
                                           break;
                                       default:
                                           break;
                                   }
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * 微信支付
     */
    private void toWxPay(String order_id) {
        // The server returns the WeChat pay parameters as a JSON string. Malformed JSON is logged
        // and a failure toast is shown. Success comes back later as the WX_PAY_SUCCESS event handled in paySuccess.
        RetrofitHelper.stringApi()
                .getWechatInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String wechatInfo) {
                                   try {
                                       JSONObject wxMap = new JSONObject(wechatInfo);
                                       WeChat.pay(mContext, wxMap);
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

    /**
     * 余额支付
     */
    private void toBalance(final String order_id) {
        // Asks for confirmation first: the right button pays and the left one does not. Both
        // buttons call DialogUtil.hideLoadingDialog first.
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "确定使用余额支付吗？", 9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();
                        //执行操作
                        RetrofitHelper.jsonApi()
                                .postBalancePay(user_id, user_token, order_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseAction<String>() {
                                               @Override
                                               protected void onSuc(String msg, String result) {
                                                   // Same success path as Alipay and WeChat: paid
                                                   // dialog, list refresh event, then finish.
                                                   DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付");
                                                   EventBus.getDefault().post("refresh_order_list");
                                                   finish();
                                               }

                                               @Override
                                               protected void onFail(String msg) {
                                                   ToastUtil.showShort(mContext, msg);
                                               }
                                           },
                                        new BaseThrowableAction() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                super.call(throwable);
                                            }
                                        });
                        break;
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        break;
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void toAliPay(String order_id) {
        RetrofitHelper.stringApi()
                .getAlipayInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(final String orderinfo) {
                                   // 在子线程中调起支付
                                   Runnable payRunnable = new Runnable() {
                                       @Override
                                       public void run() {
                                           // payV2 returns only when the Alipay flow ends, so it
                                           // runs on its own thread, and its result map is posted
                                           // to mHandler tagged SDK_PAY_FLAG. If it throws, the
                                           // error is only logged and no message is sent, so the
                                           // screen shows nothing.
                                           try {
                                               PayTask alipay = new PayTask(FinalPayActivity.this);
                                               Map<String, String> result = alipay.payV2(orderinfo, true);
                                               Message msg = new Message();
                                               msg.what = SDK_PAY_FLAG;
                                               msg.obj = result;
                                               mHandler.sendMessage(msg);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   };
                                   // A new thread is started for each attempt and nothing joins
                                   // it; the Handler message is its only way back.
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
    private void paySuccess(String flag) {
        // Only the WX_PAY_SUCCESS string is handled; other strings posted on the bus, including
        // refresh_order_list, fall through.
        switch (flag) {
            case "WX_PAY_SUCCESS":
                // Acts only when the activity on top has the same simple class name as this one,
                // so an instance that is not in front ignores the event.
                if (!AppManager.getAppManager().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
                    return;
                }
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付");
                EventBus.getDefault().post("refresh_order_list");
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound above, including layout_final, which serves as
        // the popup anchor.
        return R.layout.activity_final_pay;
    }
}
