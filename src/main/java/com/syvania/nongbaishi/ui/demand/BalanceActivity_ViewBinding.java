/*
 * Connects BalanceActivity to its layout. Each view is looked up under source and stored in the
 * activity's field. The back, recharge, withdraw and detail views get a click listener that
 * forwards to onClick, and those four are also kept in view fields so unbind can detach their
 * listeners. unbind then nulls all eight activity fields and the target, and throws if called
 * again.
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

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; the three view fields below serve the
   * same purpose.
   */
  private View view2131230942;

  private View view2131231482;

  private View view2131231547;

  private View view2131231545;

  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, with a message naming the field and its
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener drops rapid repeat taps before handing the view to onClick, whose
    // switch picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, unlike the same header view on the award screen, so taps on it
    // never reach onClick.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperTextView.class);
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", SuperTextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only view: it is found and cast in one step, with no listener and no extra field.
    target.mTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watch_detail, "field 'mTvWatchDetail' and method 'onClick'");
    target.mTvWatchDetail = Utils.castView(view, R.id.tv_watch_detail, "field 'mTvWatchDetail'", SuperTextView.class);
    view2131231545 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvRecharge = null;
    target.mTvWithdraw = null;
    target.mTvBalanceMoney = null;
    target.mTvWatchDetail = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;

    // Marks the binding as cleared.
    this.target = null;
  }
}
