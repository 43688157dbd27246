/*
 * Binds BalanceDetailActivity's header, date, totals and list views from a layout root into the
 * activity's fields, and sends clicks on the back and option icons to the activity's onClick. The
 * constructor does every lookup at once. unbind reverses it by nulling the fields, detaching both
 * click listeners and clearing target, so it may run only once per binding.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach this view's listener after the activity's own field has been
   * set to null.
   */
  private View ivHeaderBackView;

  private View ivHeaderOptionView;

  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with this description string in its message, so
    // a layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    ivHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so they need no saved View reference for unbind.
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvChooseDate'", TextView.class);
    target.mTvAllOut = Utils.findRequiredViewAsType(source, R.id.tv_all_out, "field 'mTvAllOut'", TextView.class);
    target.mTvAllIn = Utils.findRequiredViewAsType(source, R.id.tv_all_in, "field 'mTvAllIn'", TextView.class);
    target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'mRecyclerDetail'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvChooseDate = null;
    target.mTvAllOut = null;
    target.mTvAllIn = null;
    target.mRecyclerDetail = null;

    // The listeners are removed through the saved views because the activity fields that pointed
    // at them are already null.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    ivHeaderOptionView.setOnClickListener(null);
    ivHeaderOptionView = null;

    this.target = null;
  }
}
