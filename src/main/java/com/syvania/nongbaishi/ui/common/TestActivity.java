/*
 * Opens the live push and live pull screens, one from each of its two public click handlers.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.live.LivePullActivity;
import com.syvania.nongbaishi.ui.live.LivePushActivity;

public class TestActivity extends BaseActivity {


    @Override
    protected void initParams(Bundle savedInstanceState, Bundle bundle) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Public, with a single View parameter, so the method has the signature an android:onClick
     * attribute needs.
     */
    public void gotoLive(View view) {
        startActivity(LivePushActivity.class);
    }

    public void gotoPull(View view) {
        startActivity(LivePullActivity.class);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
}
