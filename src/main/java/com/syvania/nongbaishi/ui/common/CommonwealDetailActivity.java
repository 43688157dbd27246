/*
 * Shows a detail screen for a charity activity: a header, fixed text and figures, a description
 * that collapses to a few lines under a mask with a toggle, and a donor list. The companion
 * binding class fills the view fields and routes clicks on the back icon, the option icon and the
 * donate button to onClick. doBusiness first posts a check on the description's line count and
 * then calls getDetail to set the text. Because the check is posted, it runs later on the UI
 * thread, after getDetail has returned. MyTurnListener then toggles the height, sharing maxLine
 * with that first check.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.PersonHelperAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.widget.ListViewForScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.Arrays;

public class CommonwealDetailActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    BGABanner mHomeBanner;
    TextView mTvActivityTitle;
    TextView mTvAddress;
    TextView mTvTime;
    TextView mTvPeopleNum;
    ProgressBar mPbProgress;
    TextView mTvHelpMoney;
    TextView mTvDonateMoney;
    TextView mTvDonatePeople;
    TextView mTvHelpDesc;
    View mIvMask;
    TextView mTvTurnOver;
    ImageView mIvTurnOver;
    LinearLayout mLayoutTurnOver;
    TextView mTvHelpPeople;
    ListViewForScrollView mLvDonate;
    SuperTextView mTvDonate;
    private Context mContext;
    /**
     * Number of description lines shown while collapsed; both the first clip and the collapse
     * animation use it.
     */
    private int maxLine = 5;

    @Override
    protected void initParams(Bundle bundle, Bundle bundle1) {
        // Kept so the inner listener and the adapter can use the activity as a Context.
        mContext = this;
    }

    @Override
    protected void initViews(Bundle bundle) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("公益详情");
        mIvHeaderOption.setVisibility(View.VISIBLE);
        mIvHeaderOption.setImageResource(R.mipmap.ic_launcher);

        /**
         * 查看全文
         */
        mLayoutTurnOver.setOnClickListener(new MyTurnListener());
    }

    @Override
    protected void doBusiness(Context context) {
        /**
         * 初次加载，判断是否可展开
         */
        mTvHelpDesc.post(new Runnable() {
            @Override
            public void run() {
                // The line count is only known after layout, which is why this runs in a posted
                // Runnable; with a 20 px line height, 8 lines of text get clipped to 100 px (20 ×
                // 5).
                boolean canExpand = mTvHelpDesc.getLineCount() > maxLine;
                if (canExpand) {
                    mTvHelpDesc.setHeight(mTvHelpDesc.getLineHeight() * maxLine);
                    mLayoutTurnOver.setVisibility(View.VISIBLE);
                    mIvMask.setVisibility(View.VISIBLE);
                } else {
                    // Text of five lines or fewer needs neither the toggle nor the mask.
                    mLayoutTurnOver.setVisibility(View.GONE);
                    mIvMask.setVisibility(View.GONE);
                }
            }
        });

        getDetail();
    }

    /**
     * 获取数据
     */
    private void getDetail() {
        // Every field is filled with fixed values here; nothing is fetched.
        mTvActivityTitle.setText("让山区的小朋友也一起参与进来吧！");
        mTvAddress.setText("河南省郑州");
        mTvTime.setText("2017.09.16-09.23");
        mTvPeopleNum.setText("20人");
        mPbProgress.setProgress(25);

        mTvHelpMoney.setText("50000");
        mTvDonateMoney.setText("25000");
        mTvDonatePeople.setText("300");
        mTvHelpPeople.setText("2位");

        StringBuffer sb = new StringBuffer();
        // 循环上限每次重新随机
        for (int i = 0; i < Math.random() * 100 + 100; i++) {
            sb.append("a");
        }
        mTvHelpDesc.setText(sb.toString());

        // Three string items are given to the donor list adapter.
        mLvDonate.setAdapter(new PersonHelperAdapter(mContext, Arrays.asList("1", "2", "3")));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_commonweal_detail;
    }

    /**
     * Click target for the three views wired in the binding class; any other id matches no case
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_donate:
                //爱心捐赠
                startActivity(ToHelpActivity.class, new Bundle());
                break;
            case R.id.iv_header_option:
                // Sharing needs a logged-in user; otherwise the login screen opens instead of the
                // chooser.
                if (NApp.getInstance().isLogin()) {
                    // ACTION_SEND with plain text, wrapped in a chooser so the user picks the
                    // receiving app.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "【分享自农佰事】:");
                    startActivity(Intent.createChooser(shareIntent, "分享"));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }


    /**
     * Toggles the description between full height and maxLine lines, animating the height and
     * turning the arrow icon.
     */
    private class MyTurnListener implements View.OnClickListener {

        /**
         * Starts false, matching the collapsed state set in doBusiness, and is flipped before each
         * animation.
         */
        private boolean isExpand;

        @Override
        public void onClick(View view) {
            isExpand = !isExpand;
            // Cancels a running height animation first, so startHeight is wherever that animation
            // left the view.
            mTvHelpDesc.clearAnimation();
            final int startHeight = mTvHelpDesc.getHeight();
            final int tempHeight;
            if (isExpand) {
                mIvMask.setVisibility(View.GONE);
                mTvTurnOver.setText("收起");
                // Growth needed for full height: with 20 px lines, 8 lines and a 100 px start,
                // tempHeight is 60.
                tempHeight =  mTvHelpDesc.getLineHeight() * mTvHelpDesc.getLineCount() - startHeight;

                RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                // setFillAfter keeps the arrow at its end angle after the 200 ms instead of
                // snapping back.
                rotateAnimation.setFillAfter(true);
                mIvTurnOver.startAnimation(rotateAnimation);
            } else {
                mIvMask.setVisibility(View.VISIBLE);
                mTvTurnOver.setText("展开全文");
                // Change back to the collapsed height, negative when shrinking: from 160 px it is
                // 100 − 160 = −60.
                tempHeight =  mTvHelpDesc.getLineHeight() * maxLine - startHeight;

                RotateAnimation rotateAnimation = new RotateAnimation(180, 0,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                mIvTurnOver.startAnimation(rotateAnimation);
            }

            // Applies no transform of its own; it sets the real height on each frame so the layout
            // around the text moves too. At interpolatedTime 0.5, with a start of 100 and a delta
            // of 60, the height is 130.
            Animation delail = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    mTvHelpDesc.setHeight((int) (startHeight + tempHeight * interpolatedTime));
                }
            };
            delail.setDuration(200);
            mTvHelpDesc.startAnimation(delail);
        }
    }
}
