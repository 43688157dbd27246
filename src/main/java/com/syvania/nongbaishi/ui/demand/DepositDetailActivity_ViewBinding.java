/*
 * Binds DepositDetailActivity's eight view fields to views found by id in a source view, and sends
 * clicks on the header back and option icons to the activity's onClick. The constructor performs
 * the required lookups and installs both listeners. unbind reverses this, nulling the fields and
 * detaching the listeners from the views it kept in its own fields. The list, the date text and
 * the two totals views are bound only as fields, with no listener.
 */
package com.syvania.nongbaishi.ui.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class DepositDetailActivity_ViewBinding<T extends DepositDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind detaches the listener after it has nulled the activity's field.
   */
  private View ivHeaderBack;

  private View ivHeaderOption;

  @UiThread
  public DepositDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBack = view;
    // The listener captures target, which keeps the activity reachable from this view until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option icon opens the date picker through onClick.
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    ivHeaderOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvChooseDate'", TextView.class);
    target.mTvAllOut = Utils.findRequiredViewAsType(source, R.id.tv_all_out, "field 'mTvAllOut'", TextView.class);
    target.mTvAllIn = Utils.findRequiredViewAsType(source, R.id.tv_all_in, "field 'mTvAllIn'", TextView.class);
    target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'mRecyclerDetail'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target was nulled by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvChooseDate = null;
    target.mTvAllOut = null;
    target.mTvAllIn = null;
    target.mRecyclerDetail = null;

    // Removing the listeners releases their reference to the activity.
    ivHeaderBack.setOnClickListener(null);
    ivHeaderBack = null;
    ivHeaderOption.setOnClickListener(null);
    ivHeaderOption = null;

    this.target = null;
  }
}
