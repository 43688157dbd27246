package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 客服中心: lessons (the school H5 page), online service (the service-center H5 page) and the
 * phone line. The pages are the ones the main drawer opens.
 */
public class CustomerActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("客服中心");
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @OnClick({R.id.iv_header_back, R.id.layout_lesson, R.id.layout_online, R.id.layout_phone})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_lesson:
                bundle.putString("param_url", "https://app.farm-services.example/client/nbs-school?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "佰事学堂");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_online:
                bundle.putString("param_title", "客服中心");
                bundle.putString("param_url", "https://app.farm-services.example/client/service-center?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_phone:
                // No service number exists in the app, so the dialer opens empty.
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
