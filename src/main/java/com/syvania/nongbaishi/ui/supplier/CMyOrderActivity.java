/*
 * Shows a supplier's orders in four swipeable tabs and handles order actions that arrive as events
 * from those tabs. initViews builds one COrderListFragment per tab, gives each a status argument
 * from getOrderStatus, and passes them with the titles to an OrderPagerAdapter linked to the
 * SlidingTabLayout. The @Subscriber methods react to EventBus events that carry a
 * COrderListBean.ListBean. Start and stop ask for a verification code, and cancel requests ask for
 * agreement. Each action sends a Retrofit request on the io scheduler and handles the reply on the
 * main thread, and a successful request posts refresh_order_list on the EventBus.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.OrderPagerAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.COrderListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.MsgListActivity;
import com.syvania.nongbaishi.ui.fragment.COrderListFragment;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.OrderDialog;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CMyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.vp_translate)
    ViewPager mVpTranslate;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;

    /**
     * These lists are parallel and are filled by initFragments: index i of fragments is the page
     * for the title at index i of mTitles, so both must grow together and in tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Set in initParams; the callbacks below use it for dialogs and toasts instead of this, which
     * inside them refers to the anonymous listener.
     */
    private Context mContext;

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = CMyOrderActivity.this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cmy_order;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的订单");
        mIvHeaderOption.setImageResource(R.drawable.ic_mine_msg_dot);
        // The message icon is given an image but hidden, so the iv_header_option branch of onClick
        // cannot run while it stays GONE.
        mIvHeaderOption.setVisibility(View.GONE);

        // Must run before the adapter is built, because the adapter is handed the fragments and
        // mTitles lists that this call fills.
        initFragments();

        // 设置adapter
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        // Keeps two pages on each side of the current one alive; with four tabs, from tab 0 pages
        // 0 to 2 are kept and only tab 3 may be torn down.
        mVpTranslate.setOffscreenPageLimit(2);
        mVpTranslate.setAdapter(pagerAdapter);
        // The tab strip takes its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        mSlidingTabs.setViewPager(mVpTranslate);
        mVpTranslate.setCurrentItem(0);
    }


    /**
     * Appends four titles and then one fragment per title; a second call would append a duplicate
     * of each to both lists.
     */
    private void initFragments() {
        mTitles.add("已报价");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mTitles.add("已取消");

        // Each fragment receives its order status under the key status; for example, i = 1 gives
        // the title 进行中 and the status underway.
        for (int i = 0; i < mTitles.size(); i++) {
            COrderListFragment fragment = new COrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", getOrderStatus(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

    }

    /**
     * tab 顺序对应的订单状态
     */
    private String getOrderStatus(int position) {
        // Positions outside 0 to 3 match no case and return this initial value unchanged.
        String result = "";
        switch (position) {
            case 0:
                result = "offer";
                break;
            case 1:
                result = "underway";
                break;
            case 2:
                result = "finish";
                break;
            case 3:
                result = "cancel";
                break;
        }
        return result;
    }

    /**
     * Both header images route here through the binding class: the back image closes the activity,
     * and the option image opens MsgListActivity.
     */
    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_header_option:
                startActivity(MsgListActivity.class);
                break;
        }
    }

    /**
     * Runs when an EventBus event tagged order_start carries an order; the user types the start
     * code into OrderDialog, and the code is posted with the order's project id.
     */
    @Subscriber(tag = "order_start")
    private void orderStart(final COrderListBean.ListBean orderBean) {
        OrderDialog.showDialog(mContext, "请输入开工验证码", new OrderDialog.OnInputCodeListener() {
            @Override
            public void onInputCode(String code) {
                // An empty code only shows a toast and returns, so no request is sent.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(mContext, "请输入开工验证码");
                    return;
                }

                // The request runs on the io scheduler, and its callbacks run on the main thread,
                // where the dialog and toast calls are made.
                RetrofitHelper.serviceApi().postOrderStart(user_id, user_token, orderBean.getProject_id(), code).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseAction<String>() {
                            @Override
                            protected void onSuc(String data, String message) {
                                // Success, server failure and thrown error each hide OrderDialog's
                                // loading dialog before showing a result dialog.
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "验证成功");

                                // Posted only on success, so subscribers to this string can reload
                                // their order lists.
                                EventBus.getDefault().post("refresh_order_list");
                            }

                            @Override
                            protected void onFail(String message) {
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "验证失败");
                            }
                        }, new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                // The base handler runs first; then the same failure dialog as in
                                // onFail is shown.
                                super.call(throwable);
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "验证失败");
                            }
                        });
            }
        });
    }

    /**
     * Same flow as orderStart, but it uses the order_stop tag, the stop-code prompt and
     * postOrderStop.
     */
    @Subscriber(tag = "order_stop")
    private void orderStop(final COrderListBean.ListBean orderBean) {
        OrderDialog.showDialog(mContext, "请输入结束验证码", new OrderDialog.OnInputCodeListener() {
            @Override
            public void onInputCode(String code) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(mContext, "请输入结束验证码");
                    return;
                }

                RetrofitHelper.serviceApi().postOrderStop(user_id, user_token, orderBean.getProject_id(), code).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseAction<String>() {
                            @Override
                            protected void onSuc(String data, String message) {
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "验证成功");

                                EventBus.getDefault().post("refresh_order_list");
                            }

                            @Override
                            protected void onFail(String message) {
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "验证失败");
                            }
                        }, new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                OrderDialog.hideLoadingDialog();
                                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "验证失败");
                            }
                        });
            }
        });

    }

    /**
     * 对方请求取消订单
     */
    @Subscriber(tag = "cancel_order")
    private void cancelOrder(final COrderListBean.ListBean orderBean) {
        final String tipStr = "同意对方取消订单吗";
        // The left button answers with operation 2 and the right button with 1; toCancelOrder uses
        // this value to pick its success message. Each button hides the dialog before the request
        // is sent.
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, tipStr, 7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        toCancelOrder(orderBean.getProject_id(), 2);// 拒绝
                        break;
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();
                        toCancelOrder(orderBean.getProject_id(), 1);// 同意
                        break;
                }
            }
        });
    }

    /**
     * 拒绝对方的取消请求
     */
    @Subscriber(tag = "cancel_order_disagree")
    private void cancelOrerDiagree(final COrderListBean.ListBean orderBean) {
        // Here the left button only closes the dialog, and only the right button sends operation 2
        // to refuse the other side's cancel request.
        final String tipStr = "确认拒绝对方取消订单吗";
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, tipStr, 7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_left:
                        DialogUtil.hideLoadingDialog();
                        break;
                    case R.id.tv_dialog_right:
                        DialogUtil.hideLoadingDialog();
                        toCancelOrder(orderBean.getProject_id(), 2);// 拒绝
                        break;
                }
            }
        });
    }

    /**
     * Sends the reply to the other side's cancel request, with operation 1 to agree and 2 to
     * refuse, as the callers pass it. On success it shows a message for the choice and posts
     * refresh_order_list; on a server failure it toasts the server's message.
     */
    private void toCancelOrder(String project_id, final int operation) {
        RetrofitHelper.serviceApi().postOrderCancel(user_id, user_token, project_id, operation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String data, String message) {
                        // Any value other than 1, such as the 2 the callers pass, shows the
                        // refused message.
                        if (operation == 1) {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已同意\n对方取消订单的请求");
                        } else {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已拒绝\n对方取消订单的请求");
                        }

                        EventBus.getDefault().post("refresh_order_list");
                    }

                    @Override
                    protected void onFail(String message) {
                        ToastUtil.showShort(mContext, message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error goes only to the base handler; no dialog or toast is
                        // shown here.
                        super.call(throwable);

                    }
                });
    }
}
