/*
 * Shows the user's account balance and links to recharge, withdrawal and balance history.
 * getUserInfo fetches the balance on the io scheduler and writes it to mTvBalanceMoney on the main
 * thread. It runs from onResume, so the figure is reloaded whenever the screen comes back into
 * view, for example after returning from a recharge or withdrawal page. Withdrawal and history
 * open WebViewActivity with a page URL and a title in a bundle.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    SuperTextView mTvRecharge;
    SuperTextView mTvWithdraw;
    TextView mTvBalanceMoney;
    SuperTextView mTvWatchDetail;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initParams(Bundle intentArgument, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("余额");
    }

    /**
     * Nothing runs here because the balance load lives in onResume, which also runs after the
     * first creation.
     */
    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        // subscribeOn puts the request on the io scheduler, and observeOn moves the callbacks to
        // the main thread. The main thread is required because onSuc updates a view.
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean data) {
                        // Appends the yuan sign to the balance, so a balance of 12.5 displays as
                        // "12.5元".
                        mTvBalanceMoney.setText(String.format("%s元", data.getInfo().getBalance()));
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failure reply shows its message as a short toast and leaves the last
                        // shown balance unchanged.
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Passes the error to the base handler with no extra handling.
                        super.call(throwable);
                    }
                });
    }

    public void onClick(View view) {
        // One bundle is created for every click, but only the two web-page branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                // The page URL carries user_id and user_token as query parameters. WebViewActivity
                // receives it under param_url, with the title under param_title.
                bundle.putString("param_url", "https://app.service.example/client/account-balance-withdraw?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "提现");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_watch_detail:
                bundle.putString("param_url", "https://app.service.example/client2/user-balances?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "余额明细");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}
