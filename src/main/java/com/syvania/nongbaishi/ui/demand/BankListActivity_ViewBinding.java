/*
 * Binds BankListActivity's header icons and title, the bank list and the empty-state layout into
 * the activity's fields, and forwards clicks on the back and option icons to its onClick. unbind
 * undoes each step once: it nulls the fields, removes both listeners through the saved views and
 * clears target, throwing if called again.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can remove this view's click listener.
   */
  private View ivHeaderBackView;

  private View ivHeaderOptionView;

  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable icon goes through findRequiredView and then castView, so the same view serves
    // as the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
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
    // Each lookup throws if the id is missing or the view is not of the given type, so binding
    // stops at the first mismatch.
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mRecyclerBank = Utils.findRequiredViewAsType(source, R.id.recycler_bank, "field 'mRecyclerBank'", LRecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call fails here before touching any
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mRecyclerBank = null;
    target.mLayoutEmpty = null;

    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    ivHeaderOptionView.setOnClickListener(null);
    ivHeaderOptionView = null;

    this.target = null;
  }
}
