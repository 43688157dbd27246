/*
 * Shows a screen with a visible back button and a fixed header title, and it loads no data.
 * Tapping back closes the screen.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class PublicManageActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_public_manage;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back arrow is made visible here. Its click reaches onClick through the binding
        // class.
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("公益管理");
    }

    /**
     * Left empty, so the screen makes no requests and reads no data.
     */
    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Only the back id is handled. Other ids do nothing, including the option icon, which the
     * binding class also routes here.
     */
    @OnClick(R.id.iv_header_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
