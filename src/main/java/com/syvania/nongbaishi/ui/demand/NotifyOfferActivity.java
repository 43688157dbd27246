/*
 * Shows a notification-style screen announcing a new order or a merchant invitation.
 * NotifyOfferActivity_ViewBinding assigns its views, and the close view ends the activity through
 * onClick.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;

public class NotifyOfferActivity extends BaseActivity {

    /**
     * Package-private so that the binding class in this package can assign the fields; they stay
     * null until that binding runs.
     */
    View mViewClose;
    TextView mTvAddress;
    TextView mTvNeedType;
    TextView mTvStartDate;
    TextView mTvOrderDetail;
    TextView mTvNotifyTitle;
    TextView mTvNotifyContent;

    private Context mContext;

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvNotifyTitle.setText("新订单");
        mTvNotifyContent.setText("您有一个新的订单，快抢哦");
        mTvNotifyTitle.setText("新商家邀请");
        mTvNotifyContent.setText("您有一个新的邀请，快来报价哦");
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    /**
     * The switch acts only on view_close, even though the binding sends clicks from both
     * view_close and tv_order_detail to this method.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_close:
                finish(false);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notify_offer;
    }
}
