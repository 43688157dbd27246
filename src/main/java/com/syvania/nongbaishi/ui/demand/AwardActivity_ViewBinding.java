/*
 * Binds the reward screen's views to an AwardActivity and sends clicks on three views to its
 * onClick(View): the back icon, the recharge button and the header option text. The header option
 * is bound only for its click, so it sets no field on the target and is held only in
 * mHeaderOptionView. unbind clears the five fields, removes the three listeners and throws if it
 * runs twice.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class AwardActivity_ViewBinding<T extends AwardActivity> implements Unbinder {
  protected T target;

  private View mHeaderBackView;

  private View mRechargeView;

  /**
   * The only reference to the header option view; without it, unbind could not detach that view's
   * listener.
   */
  private View mHeaderOptionView;

  public AwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    mHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvAwardMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'mTvAwardMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperTextView.class);
    mRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", SuperTextView.class);
    // A lookup with no cast, since no field receives this view; a missing ID still throws.
    view = Utils.findRequiredView(source, R.id.tv_header_option, "method 'onClick'");
    mHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so finding null here means a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mTvHeaderTitle = null;
    target.mTvAwardMoney = null;
    target.mTvRecharge = null;
    target.mTvWithdraw = null;

    mHeaderBackView.setOnClickListener(null);
    mHeaderBackView = null;
    mRechargeView.setOnClickListener(null);
    mRechargeView = null;
    mHeaderOptionView.setOnClickListener(null);
    mHeaderOptionView = null;

    this.target = null;
  }
}
