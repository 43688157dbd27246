/*
 * Shows a full-screen pager of images taken from a comma-separated URL list in the launch bundle.
 * initParams stores the list and a start index, and initViews relies on both being set. It builds
 * one ImageView per URL, loads each through NApp.setImgUrl and pages them with GuideVpAdapter.
 * Tapping an image or the background closes the screen with no exit animation.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.GuideVpAdapter;
import com.syvania.nongbaishi.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VpImageActivity extends BaseActivity {


    ViewPager mVpImg;
    private List<ImageView> mImageViews = new ArrayList<>();
    ImageView mIvClose;
    private Context mContext;
    LinearLayout mLayoutBg;
    /**
     * Comma-separated URLs, one page each; the bundle must carry this key or initViews has nothing
     * to split.
     */
    private String pictures;
    private int position;

    @Override
    public void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        pictures = bundle.getString("pictures");
        // getInt gives 0 when the key is absent, so the pager then opens on the first image.
        position = bundle.getInt("position");

    }

    @Override
    public int setLayoutId() {
        // The flag is applied before the layout id is returned, so the screen is full-screen
        // before its content is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_vp_image;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two pages, but an
        // empty piece in the middle still gets its own ImageView.
        String[] split = pictures.split(",");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (String url : split) {
            ImageView imageView = new ImageView(this);

            NApp.setImgUrl(url,false).thumbnail(0.5f)
                    .error(R.mipmap.ic_launcher)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VpImageActivity.this.finish();
                    // Passing 0 for both animations, right after finish, closes the screen without
                    // a transition.
                    VpImageActivity.this.overridePendingTransition(0, 0);
                }
            });
            mImageViews.add(imageView);
        }
        GuideVpAdapter mGuideVpAdapter = new GuideVpAdapter(mImageViews);
        mVpImg.setAdapter(mGuideVpAdapter);

        // ViewPager clamps the index to the page range; with "a,b,c" and position 2 the pager
        // opens on c.
        mVpImg.setCurrentItem( position);

    }



    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * This method is reached through the listener that the view binding puts on layout_bg.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bg:
                this.finish();
                this.overridePendingTransition(0, 0);
                break;
        }
    }
}
