/*
 * Shows the reward withdrawal screen: it makes the header back icon visible, sets the title, and
 * routes clicks on the back icon, the header option and the recharge button through onClick(View).
 * Back closes the screen, the header option opens AwardDetailActivity, and recharge opens
 * WithDrawActivity with type 1 in its bundle.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.widget.SuperTextView;

public class AwardActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_award_money)
    TextView mTvAwardMoney;
    @BindView(R.id.tv_recharge)
    SuperTextView mTvRecharge;
    @BindView(R.id.tv_withdraw)
    SuperTextView mTvWithdraw;
    private Context mContext;

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("奖励金提现");
    }

    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.tv_recharge})
    public void onClick(View view) {
        // A new bundle is made for each click, and only the recharge branch fills it.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                startActivity(AwardDetailActivity.class);
                break;
            case R.id.tv_recharge:
                // WithDrawActivity receives the int under the key type, and this screen always
                // sends 1.
                b.putInt("type", 1);
                startActivity(WithDrawActivity.class, b);
                break;
        }
    }
}
