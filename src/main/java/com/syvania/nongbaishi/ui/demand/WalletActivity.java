/*
 * Shows the user's wallet. Each time the screen resumes it requests the wallet for the stored user
 * id and token, then shows the total balance and the available balance to two decimals, plus the
 * points. Clicks open the recharge screen, or a WebViewActivity detail page whose address carries
 * the user id and token as query parameters.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.UserWalletBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    TextView mTvHeaderTitle;
    ImageView mIvToWallet;
    TextView mTvMoney;
    TextView mTvBianhao;
    SuperTextView mTvToBalance;

    private Context mContext;
    LinearLayout layout_trade;
    LinearLayout mLayoutJifen;
    LinearLayout mLayoutJiangli;
    LinearLayout mLayoutBaozhengjin;
    LinearLayout mLayoutBank;
    LinearLayout mLayoutHuiyuan;
    TextView mTvKeMoney;

    TextView mTvAwardMoney; //累计奖励金
    TextView mTvJifen;  //积分

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = WalletActivity.this;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Fetching on every resume refreshes the figures after returning from recharge or one of the
     * web pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserWallet();
    }

    /**
     * 获取用户钱包
     */
    private void getUserWallet() {
        // Runs on an IO thread with results on the main thread, so the success callback can set
        // the text views directly.
        RetrofitHelper.jsonApi().getUserWallet(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<UserWalletBean>() {
                    @Override
                    protected void onSuc(String msg, UserWalletBean bean) {
                        double sum = bean.getBalance().getSurplus();//获取当前金额
                        double frozen = bean.getBalance().getFrozen();//获取冻结金额
                        double settle = bean.getBalance().getSettle();//获取结算金额

                        double jifen = bean.getIntegral().getSurplus();//获取当前积分

                        // With "#0.00", e.g. 5 shows "5.00" and 0.5 shows "0.50".
                        DecimalFormat df = new DecimalFormat("#0.00");
                        mTvMoney.setText(df.format(sum));

                        //可用余额(即余额-冻结金额-结算金额)
                        String money = df.format(sum - frozen - settle);
                        mTvKeMoney.setText(money);

                        //获取积分
                        mTvJifen.setText(String.valueOf(jifen));
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failure reported by the server shows its message and leaves the
                        // previous figures on screen.
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    public void onClick(View view) {
        // One bundle is shared by the cases; each fills only the keys its page needs.
        Bundle params = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_to_balance:
                startActivity(RechargeActivity.class);
                break;
            case R.id.layout_qianbao: //我的余额
                params.putString("param_url", "https://app.farmservice.example/client2/user-balances?user_id=" + user_id+"&user_token="+user_token);
                params.putString("param_title", "余额明细");
                startActivity(WebViewActivity.class, params);
                break;
            case R.id.layout_jifen: //我的积分
                params.putString("param_title", "我的积分");
                params.putString("param_url", "https://app.farmservice.example/client2/user-integrals?user_id=" + user_id+"&user_token="+user_token);
                startActivity(WebViewActivity.class, params);
                break;
            case R.id.layout_jiangli:   //奖励金提现
                params.putString("param_title", "奖励金提现");
                params.putString("param_url", "https://app.farmservice.example/client/account-show?user_id=" + user_id+"&user_token="+user_token);
                startActivity(WebViewActivity.class, params);
                break;
            case R.id.layout_baozhengjin:   //保证金明细
                params.putString("param_title", "保证金明细");
                params.putString("param_url", "https://app.farmservice.example/client/cash-deposit?user_id=" + user_id+"&user_token="+user_token);
                startActivity(WebViewActivity.class, params);
                break;
            case R.id.layout_bank:  //银行卡管理
                params.putString("param_title", "银行卡管理");
                params.putString("param_url", "https://app.farmservice.example/client2/user-banks?user_id=" + user_id+"&user_token="+user_token);
                startActivity(WebViewActivity.class, params);
                break;
            case R.id.layout_trade: //交易明细
                params.putString("param_url", "https://app.farmservice.example/client/account-balance-trade?user_id=" + user_id+"&user_token="+user_token);
                params.putString("param_title", "交易明细");
                startActivity(WebViewActivity.class, params);
                break;
            // Only the address is set here, so WebViewActivity receives no title for this page.
            case R.id.view_to_recharge: //充值提现
                params.putString("param_url", "https://app.farmservice.example/client2/user-withdraw?user_id=" + user_id+"&user_token="+user_token);
                startActivity(WebViewActivity.class, params);
                break;
        }
    }
}
