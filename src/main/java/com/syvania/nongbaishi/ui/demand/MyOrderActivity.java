/*
 * Shows the user's orders in five tabs, each an OrderListFragment filtered by a status string, and
 * runs payment for an order. A "to_pay_order" event carrying an order opens a pay popup whose
 * choices start WeChat, Alipay or balance payment through the server API. Each successful path (a
 * balance reply, Alipay status "9000", or a "WX_PAY_SUCCESS" event) shows the same success dialog,
 * posts "refresh_order_list" and switches to the in-progress tab at index 2. Untagged string
 * events also let other screens jump to the waiting-payment or in-progress tab.
 */
package com.syvania.nongbaishi.ui.demand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.flyco.tablayout.SlidingTabLayout;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.OrderPagerAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OrderListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.fragment.OrderListFragment;
import com.syvania.nongbaishi.utils.alipay.PayResult;
import com.syvania.nongbaishi.utils.common.AppManager;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.TakePayPopWin;
import com.syvania.nongbaishi.wxapi.WeChat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {
    /**
     * View references filled by the binding class from the layout; unbind sets them back to null.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    RelativeLayout mLayoutHeader;
    LinearLayout mLayoutOrder;
    SlidingTabLayout mSlidingTabs;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    ViewPager mVpTranslate;

    /**
     * Fragments and tab titles are kept in the same order, so index i of both lists, and
     * getOrderStatus(i), all describe the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private Context mContext;

    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Held in a field so the popup's own click listener can dismiss it after a choice.
     */
    private TakePayPopWin mTakePayPopWin;
    /**
     * Records the chosen payment option: 1 WeChat, 2 Alipay, 3 balance, 4 the union option.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的订单");

        // Titles and fragments must be built before the adapter is created, since the adapter
        // receives these lists.
        initFragments();

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        // Keeps two pages on either side of the current one alive; from the middle tab (index 2)
        // all five stay loaded.
        mVpTranslate.setOffscreenPageLimit(2);
        mVpTranslate.setAdapter(adapter);

        //给 SlidingTabLayout 关联 ViewPager
        mSlidingTabs.setViewPager(mVpTranslate);

        mVpTranslate.setCurrentItem(0);
    }

    private void initFragments() {
        mTitles.add("报价中");
        mTitles.add("待付款");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mTitles.add("已取消");

        // Each tab gets its own fragment whose "status" argument comes from getOrderStatus; for
        // example index 1 ("待付款") gets "waitpay".
        for (int i = 0; i < mTitles.size(); i++) {
            OrderListFragment f = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", getOrderStatus(i));
            f.setArguments(bundle);
            fragments.add(f);
        }
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Only the back arrow is wired to this method by the binding class, and it closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    /**
     * Opens the pay popup for an order posted under the "to_pay_order" tag. Orders whose
     * pay_order_id is empty or "0" are ignored, so no popup appears for them.
     */
    @Subscriber(tag = "to_pay_order")
    private void showPay(OrderListBean.ListBean listBean) {
        if (!TextUtils.isEmpty(listBean.getPay_order_id())
                && !listBean.getPay_order_id().equals("0"))
            showPayInfo(String.valueOf(listBean.getPay_order_id()));
    }

    /**
     * Receives untagged string events and switches tabs: "jump_to_daifukuan" selects index 1
     * (waiting payment) and "jump_to_jinxingzhong" selects index 2 (in progress). Any other string
     * is ignored here.
     */
    @Subscriber
    private void jump2Daifukuan(String msg) {
        if (msg.equals("jump_to_daifukuan")) {
            mVpTranslate.setCurrentItem(1);
        } else
            if(msg.equals("jump_to_jinxingzhong")){
                mVpTranslate.setCurrentItem(2);
            }
    }


    /**
     * Builds a new popup on each call and shows it centred over the order layout. Each handled
     * option stores its code in type, starts its payment step and dismisses the popup; the union
     * option only shows a "开发中" toast.
     */
    private void showPayInfo(final String order_id) {
        mTakePayPopWin = new TakePayPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_wechat:
                        type = 1;
                        toWxPay(order_id);
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_alipay:
                        type = 2;
                        toAliPay(order_id);
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_union:
                        type = 4;
                        ToastUtil.showShort(mContext, "开发中");
                        mTakePayPopWin.dismiss();
                        break;
                    case R.id.layout_balance:
                        type = 3;
                        toBalance(order_id);
                        mTakePayPopWin.dismiss();
                        break;
                }
            }
        }, false);

        mTakePayPopWin.showAtLocation(mLayoutOrder, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks the server for the WeChat payment parameters of the order and passes them to WeChat.pay
     * on the main thread. Network errors go to BaseThrowableAction.
     */
    private void toWxPay(String order_id) {
        RetrofitHelper.stringApi()
                .getWechatInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String s) {
                                   // The server reply is the WeChat order as JSON. A malformed
                                   // reply is logged and a failure toast is shown. Success is reported later through the
                                   // "WX_PAY_SUCCESS" event, not here.
                                   try {
                                       JSONObject json = new JSONObject(s);
                                       WeChat.pay(mContext, json);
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
                        }
                );
    }

    /**
     * Asks for confirmation before paying from the balance; both dialog buttons close the dialog.
     */
    private void toBalance(final String order_id) {
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "确定使用余额支付吗？", 9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        break;
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();
                        // Only the right button sends the pay request. A success reply runs the
                        // shared success steps (dialog, list refresh event, tab 2), while a
                        // failure reply shows the server's message as a toast.
                        RetrofitHelper.jsonApi()
                                .postBalancePay(user_id, user_token, order_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseAction<String>() {
                                    @Override
                                    protected void onSuc(String msg, String data) {
                                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                                        EventBus.getDefault().post("refresh_order_list");
                                        mVpTranslate.setCurrentItem(2);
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
                        break;
                }
            }
        });
    }

    /**
     * Fetches the Alipay order string from the server, then pays on a new thread because payV2
     * blocks until the Alipay flow ends. The result map is handed back through mHandler.
     */
    private void toAliPay(String order_id) {
        RetrofitHelper.stringApi()
                .getAlipayInfo(user_id, user_token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(final String orderinfo) {
                                   Runnable payRunnable = new Runnable() {
                                       @Override
                                       public void run() {
                                           try {
                                               PayTask alipay = new PayTask(MyOrderActivity.this);
                                               Map<String, String> result = alipay.payV2(orderinfo, true);

                                               // The result travels as a Message so it is handled
                                               // on the thread that owns mHandler rather than on
                                               // this worker thread.
                                               Message msg = new Message();
                                               msg.what = SDK_PAY_FLAG;
                                               msg.obj = result;
                                               mHandler.sendMessage(msg);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   };

                                   Thread thread = new Thread(payRunnable);
                                   thread.start();
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        }
                );
    }


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages tagged SDK_PAY_FLAG are handled; the result map is wrapped in
            // PayResult to read its status.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                    EventBus.getDefault().post("refresh_order_list");
                    mVpTranslate.setCurrentItem(2);
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showShort(mContext, "付款结果确认中");
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.showShort(mContext, "付款失败");
                    }
                }
            }
        }
    };


    /**
     * Handles the untagged "WX_PAY_SUCCESS" event. It acts only when AppManager reports an
     * activity with this class's simple name as current; otherwise it returns without showing
     * anything.
     */
    @Subscriber
    private void paySuccess(String msg) {
        switch (msg) {
            case "WX_PAY_SUCCESS":
                if (!AppManager.getAppManager().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
                    return;
                }
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已支付\n已通知服务方准备开工");
                EventBus.getDefault().post("refresh_order_list");
                mVpTranslate.setCurrentItem(2);
                break;
        }
    }


    /**
     * Maps a tab index to the status string passed to its fragment: 0 offer, 1 waitpay, 2
     * underway, 3 finish, 4 cancel, and any other index gives an empty string. It must follow the
     * order of mTitles.
     */
    private String getOrderStatus(int index) {
        switch (index) {
            case 0:
                return "offer";
            case 1:
                return "waitpay";
            case 2:
                return "underway";
            case 3:
                return "finish";
            case 4:
                return "cancel";
            default:
                return "";
        }
    }
}
