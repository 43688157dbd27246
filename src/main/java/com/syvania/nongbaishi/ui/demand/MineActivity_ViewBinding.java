/*
 * Connects MineActivity's bound fields and its onClick handler to views found under a given root
 * view, and detaches them again in unbind. The constructor looks up each id in source, casts the
 * view to the field's declared type and assigns it to target. The fourteen clickable views also
 * get a DebouncingOnClickListener that forwards to target.onClick, and each is kept in a view
 * field. unbind may run once: it clears target and every bound field, then removes the stored
 * listeners.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so the binding also serves subclasses of MineActivity. Fields of target are written
 * directly, which requires the same package and non-private fields.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener without
   * another lookup. They are set in the constructor and nulled in unbind.
   */
  private View view2131230942;

  private View view2131230947;

  private View view2131230799;

  private View view2131230967;

  private View view2131231103;

  private View view2131231075;

  private View view2131231030;

  private View view2131231087;

  private View view2131231052;

  private View view2131231038;

  private View view2131231093;

  private View view2131231396;

  private View view2131231019;

  private View view2131231065;

  /**
   * source is the root searched for every id. ButterKnife's required lookups throw when a view is
   * missing, so the inflated layout must contain all twenty-four ids.
   */
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so a failed lookup or cast
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it, so a layout change to
    // another view type fails here rather than later.
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener ignores further taps until its reset is posted to the main thread,
    // so a fast double tap reaches onClick once and does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards the tapped view to the single target.onClick, which switches on
        // the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference.
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_img, "field 'mCvImg' and method 'onClick'");
    target.mCvImg = Utils.castView(view, R.id.cv_img, "field 'mCvImg'", CircleImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The layout must declare tv_is_auth as the app's SuperTextView, or this cast fails.
    target.mTvIsAuth = Utils.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'mTvIsAuth'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_icon, "field 'mIvMsgIcon' and method 'onClick'");
    target.mIvMsgIcon = Utils.castView(view, R.id.iv_msg_icon, "field 'mIvMsgIcon'", ImageView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    // Wallet, order, collect, res, gongyi, custom and share rows follow the same find, cast, store
    // and listen steps as the header views.
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'mLayoutWallet' and method 'onClick'");
    target.mLayoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'mLayoutWallet'", LinearLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'mLayoutOrder' and method 'onClick'");
    target.mLayoutOrder = Utils.castView(view, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onClick'");
    target.mLayoutCollect = Utils.castView(view, R.id.layout_collect, "field 'mLayoutCollect'", LinearLayout.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_res, "field 'mLayoutRes' and method 'onClick'");
    target.mLayoutRes = Utils.castView(view, R.id.layout_res, "field 'mLayoutRes'", LinearLayout.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gongyi, "field 'mLayoutGongyi' and method 'onClick'");
    target.mLayoutGongyi = Utils.castView(view, R.id.layout_gongyi, "field 'mLayoutGongyi'", LinearLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom, "field 'mLayoutCustom' and method 'onClick'");
    target.mLayoutCustom = Utils.castView(view, R.id.layout_custom, "field 'mLayoutCustom'", LinearLayout.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
    target.mLayoutShare = Utils.castView(view, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The exit-login text is clickable like the rows; its tap also goes through target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'mTvExitLogin' and method 'onClick'");
    target.mTvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'mTvExitLogin'", TextView.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDemandCreditScore = Utils.findRequiredViewAsType(source, R.id.demand_credit_score, "field 'mDemandCreditScore'", TextView.class);
    target.mTvChangeId = Utils.findRequiredViewAsType(source, R.id.tv_change_id, "field 'mTvChangeId'", TextView.class);
    // The change and learn rows are bound after the credit and id text views. The order of lookups
    // does not matter because each id is searched independently in source.
    view = Utils.findRequiredView(source, R.id.layout_change, "field 'mLayoutChange' and method 'onClick'");
    target.mLayoutChange = Utils.castView(view, R.id.layout_change, "field 'mLayoutChange'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learn, "field 'mLayoutLearn' and method 'onClick'");
    target.mLayoutLearn = Utils.castView(view, R.id.layout_learn, "field 'mLayoutLearn'", LinearLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three text views only need lookup and cast, so no view field is kept for them.
    target.mTvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'mTvBusinessStatus'", TextView.class);
    target.mDemandCreditScoreTitle = Utils.findRequiredViewAsType(source, R.id.demand_credit_score_title, "field 'mDemandCreditScoreTitle'", TextView.class);
    target.mTvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'mTvRankTitle'", TextView.class);
  }

  /**
   * Releases the references the binding holds, so the activity and its views are no longer
   * reachable through it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails the guard above.
    this.target = null;

    // After this, MineActivity code that touches its view fields, such as setValue from a late
    // network callback, would get a NullPointerException.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mCvImg = null;
    target.mTvName = null;
    target.mTvIsAuth = null;
    target.mIvMsgIcon = null;
    target.mTvPhone = null;
    target.mIvRank = null;
    target.mLayoutWallet = null;
    target.mLayoutOrder = null;
    target.mLayoutCollect = null;
    target.mLayoutRes = null;
    target.mLayoutGongyi = null;
    target.mLayoutCustom = null;
    target.mLayoutShare = null;
    target.mTvExitLogin = null;
    target.mDemandCreditScore = null;
    target.mTvChangeId = null;
    target.mLayoutChange = null;
    target.mLayoutLearn = null;
    target.mTvBusinessStatus = null;
    target.mDemandCreditScoreTitle = null;
    target.mTvRankTitle = null;

    // Removing each listener drops its reference to target, so a view that outlives the binding
    // can no longer call back into the activity.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
