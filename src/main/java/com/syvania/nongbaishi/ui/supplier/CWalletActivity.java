/*
 * Shows the supplier wallet menu: after setting the header, it only reacts to taps. Each menu row
 * opens WebViewActivity with a title and a page URL that includes the inherited user_id and
 * user_token. Two other entries open the native recharge and withdraw screens.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.RechargeActivity;
import com.syvania.nongbaishi.ui.demand.WithDrawActivity;

/**
 * 供方钱包
 */
public class CWalletActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    TextView mTvHeaderTitle;
    LinearLayout mLayoutYinhangka;
    LinearLayout mLayoutFuwufei;
    LinearLayout mLayoutJiesuan;
    LinearLayout mLayoutJianglijin;
    LinearLayout mLayoutJifen;
    TextView mTvJifen;
    TextView mTvMoney;
    TextView mTvJiangliMoney;
    TextView mTvServiceMoney;
    private Context mContext;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cwallet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的钱包");
    }

    @Override
    protected void doBusiness(Context context) {

    }

    /**
     * One Bundle is built per tap but is filled only by the web cases, which give WebViewActivity
     * the param_title and param_url keys. The back case and the two native cases ignore it.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_yinhangka:
                bundle.putString("param_title", "银行卡管理");
                // Every web URL carries user_id and user_token as query parameters.
                bundle.putString("param_url", "https://app.supplier-portal.example/client2/user-banks?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_fuwufei:
                bundle.putString("param_title", "服务费管理");
                // constractor_id is inherited like user_id and is appended only for the service
                // fee page.
                bundle.putString("param_url", "https://app.supplier-portal.example/client/business-amount?user_id=" + user_id + "&user_token=" + user_token+"&constractor_id="+constractor_id);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_jiesuan:
                bundle.putString("param_title", "结算");
                bundle.putString("param_url", "https://app.supplier-portal.example/client/business-award-record?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_jianglijin:
                bundle.putString("param_title", "奖励金管理");
                bundle.putString("param_url", "https://app.supplier-portal.example/client/business-withdraw-show?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_jifen:
                bundle.putString("param_title", "我的积分");
                bundle.putString("param_url", "https://app.supplier-portal.example/client2/user-integrals?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            // This case sets the URL before the title, which makes no difference to the Bundle.
            case R.id.layout_qianbao:
                bundle.putString("param_url", "https://app.supplier-portal.example/client2/user-balances?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "余额明细");
                startActivity(WebViewActivity.class, bundle);
                break;
            // tv_to_balance opens RechargeActivity and view_to_recharge opens WithDrawActivity;
            // neither passes any extras.
            case R.id.tv_to_balance:
                startActivity(RechargeActivity.class);
                break;
            case R.id.view_to_recharge:
                startActivity(WithDrawActivity.class);
                break;
        }
    }
}
