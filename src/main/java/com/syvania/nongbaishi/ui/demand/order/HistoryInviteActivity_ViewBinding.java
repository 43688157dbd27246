/*
 * Finds HistoryInviteActivity's header, list and empty-state views in the layout and stores them
 * on the activity. Clicks on the back and option icons are forwarded to the activity's onClick.
 * Both clickable views are kept in fields so unbind can remove their listeners after clearing the
 * activity's view fields. unbind works once; a second call throws.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class HistoryInviteActivity_ViewBinding<T extends HistoryInviteActivity> implements Unbinder {
  protected T target;

  private View view2131624228;

  private View view2131624229;

  public HistoryInviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, construction fails, and the message names
    // the field and the method being bound.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option icon gets a listener because its id is listed in the activity's @OnClick, so its
    // clicks also reach onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view2131624229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    // The list and empty layout are bound with no listeners; the activity attaches its own refresh
    // listener to the list in initViews.
    target.mRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerOrder'", LRecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mRecyclerOrder = null;
    target.mLayoutEmpty = null;

    // Detaching the listeners removes the anonymous classes, which capture the activity, from the
    // views.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624229.setOnClickListener(null);
    view2131624229 = null;

    this.target = null;
  }
}
