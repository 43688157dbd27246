/*
 * Header-only screen: initViews shows the back button and sets the title text, and a click on the
 * back button finishes the activity. doBusiness does nothing, so no data is loaded here.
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

public class WorkTypeActivity extends BaseActivity {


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
        return R.layout.activity_work_type;
    }

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("");
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Only the back button is registered, so the default branch is reached only if onClick is
     * called with some other view.
     */
    @OnClick(R.id.iv_header_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            default:
                break;
        }
    }
}
