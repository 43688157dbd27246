/*
 * Connects AwardDetailActivity to its layout. The constructor looks up each view under source,
 * stores it in the activity's field, and attaches click listeners that forward to onClick or
 * onTypeClick. Each view that gets a listener is also kept in a view field so unbind can detach it
 * later. After unbind the activity's view fields are null, and a second call throws.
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

public class AwardDetailActivity_ViewBinding<T extends AwardDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view; the four view fields below serve
   * the same purpose.
   */
  private View view2131230942;

  private View view2131230947;

  private View view2131231537;

  private View view2131231538;

  private View view2131231539;

  public AwardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. Its message names both the field
    // and the method, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener filters out rapid repeat taps before doClick forwards the tapped
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no extra field.
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'mTvTypeAll' and method 'onTypeClick'");
    target.mTvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'mTvTypeAll'", TextView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_award, "field 'mTvTypeAward' and method 'onTypeClick'");
    target.mTvTypeAward = Utils.castView(view, R.id.tv_type_award, "field 'mTvTypeAward'", TextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_withdraw, "field 'mTvTypeWithdraw' and method 'onTypeClick'");
    target.mTvTypeWithdraw = Utils.castView(view, R.id.tv_type_withdraw, "field 'mTvTypeWithdraw'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    target.mRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'mRecyclerDetail'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvTypeAll = null;
    target.mTvTypeAward = null;
    target.mTvTypeWithdraw = null;
    target.mRecyclerDetail = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;

    // Marks the binding as cleared so a second unbind throws.
    this.target = null;
  }
}
