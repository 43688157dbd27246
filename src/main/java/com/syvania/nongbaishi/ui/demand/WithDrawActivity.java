/*
 * Withdrawal screen where the user types an amount and picks a bank. initViews shows the back
 * button, sets the header title and hands the amount field to MoneyEditUtils.afterDotTwo. It also
 * sets text on the header option and then hides it. onClick dispatches on the view id to finish,
 * open a web page, open BankListActivity or show a result dialog. finishThis listens for String
 * events and closes the screen when it receives the "dialog_time_out" tag.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.widget.SuperTextView;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_recharge)
    SuperTextView mTvRecharge;
    @BindView(R.id.layout_choose_bank)
    RelativeLayout mLayoutChooseBank;
    @BindView(R.id.tv_all_withdraw)
    TextView mTvAllWithdraw;
    /**
     * Set to this activity in initParams and used as the context for the dialog shown from
     * onClick.
     */
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("提现");
        MoneyEditUtils.afterDotTwo(mEtMoney);
        mTvHeaderOption.setText("明细");
        // Text is set but the view is hidden, so the user cannot reach the tv_header_option case
        // in onClick while it stays GONE.
        mTvHeaderOption.setVisibility(View.GONE);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.tv_recharge, R.id.layout_choose_bank, R.id.tv_all_withdraw})
    public void onClick(View view) {
        // One Bundle is created per click; only the branches that start another activity put
        // extras into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                // The page address and title travel as extras under the keys param_url and
                // param_title.
                bundle.putString("param_url", "http://app.example/");
                bundle.putString("param_title", "提现明细");
                startActivity(WebViewActivity.class, bundle);
                break;

            case R.id.layout_choose_bank:
                // Passes type 1 as an int extra to the bank list screen.
                bundle.putInt("type", 1);
                startActivity(BankListActivity.class, bundle);
                break;
            case R.id.tv_recharge:
                // This branch shows a success dialog with a fixed message and does not read the
                // amount entered in mEtMoney.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "提现已申请\n请等待审核");
                break;
            default:
                break;
        }
    }

    /**
     * Handles String events from org.simple.eventbus; every other tag is ignored, and only
     * "dialog_time_out" finishes the activity.
     */
    @Subscriber
    private void finishThis(String TAG) {
        if (TAG.equals("dialog_time_out")) {
            finish();
        }
    }
}
