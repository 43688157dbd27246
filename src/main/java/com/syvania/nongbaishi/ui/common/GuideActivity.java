/*
 * Shows a first-run guide: a pager of three full-screen images loaded with Glide, where tapping
 * the last image opens the main screen. While building the pages, it also requests location,
 * phone-state and storage permissions at runtime and shows a tips dialog if they are refused.
 * Entering the main screen stores false under a key made from the version name plus
 * sp_is_first_in, then finishes with no transition. The binding class fills the view fields and
 * routes page changes to pageSelected and clicks on the start text to onClick.
 */
package com.syvania.nongbaishi.ui.common;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.GuideVpAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GuideActivity extends BaseActivity {

    ViewPager mVpGuides;
    LinearLayout mLayoutDots;
    TextView mTvStart;
    private Context mContext;
    private final List<ImageView> mImageViews = new ArrayList<>();//这是你展示介绍页面的image的集合
    private final List<Integer> urls = new ArrayList<>();//介绍页面图片资源的集合

    @Override
    public void initParams(Bundle bundle, Bundle bundle1) {
        mContext = this;
    }

    @Override
    public void initViews(Bundle bundle) {
        // The request starts before the pages are built; its result arrives later through the
        // subscriber.
        requestLocationPermissions();

        urls.add(R.drawable.splash1);
        urls.add(R.drawable.splash2);
        urls.add(R.drawable.splash3);

        // Both dimensions are MATCH_PARENT, so each page fills the pager.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(mParams);
            // Glide loads the drawable resource id into the view asynchronously.
            Glide.with(mContext).load(urls.get(i)).into(image);
            // Only the final page is clickable; with three images, index 2 leads to toEnterMain
            // and indexes 0 and 1 get a null listener.
            if (i == urls.size() - 1) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toEnterMain();
                    }
                });
            } else {
                image.setOnClickListener(null);
            }
            mImageViews.add(image);//将图片放到集合中
        }

        // The adapter receives the same list, so page order follows the order of urls.
        final GuideVpAdapter adapter = new GuideVpAdapter(mImageViews);
        mVpGuides.setAdapter(adapter);
        mVpGuides.setCurrentItem(0);
    }

    /**
     * 页面切换
     */
    void pageSelected(int position) {
        if (position == urls.size() - 1) {
            mTvStart.setVisibility(View.GONE);
        } else {
            mTvStart.setVisibility(View.GONE);
        }
        changeDot(position);
    }


    private void initDots() {
        // A 12 dp dot size and a 5 dp margin are converted to pixels for the current screen
        // density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(mContext,12), Utils.dip2px(mContext,12));
        params.setMargins(Utils.dip2px(mContext,5), Utils.dip2px(mContext,5), Utils.dip2px(mContext,5), Utils.dip2px(mContext,5));
        for (int k = 0; k < urls.size(); k++) {//添加全部小圆点
            View view = new View(this);
            view.setLayoutParams(params);
            mLayoutDots.addView(view);
        }

        changeDot(0);
    }

    private void changeDot(int position) {
        for (int i = 0; i < urls.size(); i++) {
        }
    }

    /**
     * Reached through the binding's listener on the start text; it takes the same steps as
     * toEnterMain.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                //首次进入
                SPUtil.put(mContext, Utils.getVersionName(mContext) + "sp_is_first_in", false);
                startActivity(MainActivity.class, new Bundle());
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    private void requestLocationPermissions() {
        try {
            // Runtime permissions exist from API 23; on older versions they are granted at
            // install, so nothing is requested.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                try {
                                    // RxPermissions emits one Boolean for the whole request, true
                                    // only when all five permissions are granted.
                                    if (!granted) {
                                        showTipsDialog();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores false under the version-scoped key, opens the main screen, finishes this one and
     * passes 0, 0 to suppress the transition animation.
     */
    private void toEnterMain() {
        //首次进入
        SPUtil.put(mContext, Utils.getVersionName(mContext) + "sp_is_first_in", false);
        startActivity(MainActivity.class, new Bundle());
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 返回键直接结束页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with no animation, and the event is then also passed to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
