/*
 * Shows the final real-name step. The submit button either opens ChooseAuthActivity and then
 * closes, or just closes, depending on the two values passed in as extras. The back button always
 * just closes the screen.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.supplier.ChooseAuthActivity;
import com.syvania.nongbaishi.widget.SuperTextView;

import butterknife.BindView;
import butterknife.OnClick;

public class RealName3Activity extends BaseActivity {


    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    private Context mContext;
    private boolean intent_auth;
    private String mType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name3;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        // When the key is absent, getBoolean returns false and getString returns null, and either
        // one blocks the ChooseAuthActivity branch.
        intent_auth = bundle.getBoolean("intent_auth");
        mType  = bundle.getString("type");



    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("实名认证");
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    /**
     * The binding class routes both the back and submit clicks to this method.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:

                finish();

                break;
            case R.id.tv_submit:

                // The check is "0".equals(mType), so a null type cannot throw. For example,
                // intent_auth true with type "0" opens ChooseAuthActivity, while true with "1"
                // only closes the screen.
                if(intent_auth && "0".equals(mType)){
                    startActivity(ChooseAuthActivity.class);
                }
                // This runs whether or not the branch above fired, so submit always closes this
                // screen.
                finish();
                break;
        }
    }
}
