/*
 * Shows one image enlarged, with rounded corners, and closes when the close icon is tapped.
 * initParams reads picture and tushi from the launch bundle, and initViews uses them to choose the
 * image source. A tushi of 1, 2 or 3 selects a bundled drawable. Otherwise a non-empty picture
 * name is appended to a fixed remote image address. If both fail, the launcher icon is shown.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.GlideRoundTransform;

public class BigImageActivity extends BaseActivity {
    ImageView mIvBigImage;
    LinearLayout mLayoutBg;
    ImageView mIvClose;

    private Context mContext;
    private String picture;
    private int tushi;

    @Override
    public int setLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initParams(Bundle bundle, Bundle savedInstanceState) {
        // The bundle must be non-null here. A missing tushi defaults to 0, which means "use
        // picture".
        picture = bundle.getString("picture");
        tushi = bundle.getInt("tushi", 0);
        mContext = this;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // tushi is checked first, so a value of 1 to 3 wins even when picture is set; with tushi=0
        // and picture "a.jpg", the remote branch loads the host prefix plus "a.jpg".
        if (tushi==1){
            Glide.with(mContext).load(R.drawable.ic_yingyezhizhao)
                    .transform(new GlideRoundTransform(mContext, 10))
                    .into(mIvBigImage);
        }else if (tushi==2){
            Glide.with(mContext).load(R.drawable.ic_kaihuzhanghao)
                    .transform(new GlideRoundTransform(mContext, 10))
                    .into(mIvBigImage);
        }else if (tushi==3){
            Glide.with(mContext).load(R.drawable.ic_kaihuiyinhang)
                    .transform(new GlideRoundTransform(mContext, 10))
                    .into(mIvBigImage);
        }else if (!TextUtils.isEmpty(picture)){
            // Remote images are centre-cropped before the radius-10 rounding; the bundled
            // drawables above are only rounded.
            Glide.with(mContext).load("http://app.images.example/img/" +picture)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                    .into(mIvBigImage);
        }else{
            // Reached when tushi is not 1, 2 or 3 and picture is null or empty.
            Glide.with(mContext).load(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                    .into(mIvBigImage);
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    /**
     * Only the close icon is wired to this method by the binding, and its id is the only case.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
