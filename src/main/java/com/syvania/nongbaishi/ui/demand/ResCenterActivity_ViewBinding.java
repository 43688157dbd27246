/*
 * Binds the resource-center screen's views to the fields of a ResCenterActivity and sends clicks
 * on the back icon, the option icon and the add-resource text to its onClick. The constructor does
 * every lookup at once and keeps the three clickable views so that unbind can later detach their
 * listeners. unbind then clears every bound field and may run only once.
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

public class ResCenterActivity_ViewBinding<T extends ResCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other two click views below are kept for the
   * same reason.
   */
  private View headerBackClickView;

  private View headerOptionClickView;

  private View addResourceClickView;

  public ResCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks this id and quotes this description, so a layout without the view
    // fails at binding time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    headerOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mRecyclerRes = Utils.findRequiredViewAsType(source, R.id.recycler_res, "field 'mRecyclerRes'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_resource, "field 'mTvAddResource' and method 'onClick'");
    target.mTvAddResource = Utils.castView(view, R.id.tv_add_resource, "field 'mTvAddResource'", TextView.class);
    addResourceClickView = view;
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
    // A second unbind finds target already null and fails here, before it reaches the click views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mRecyclerRes = null;
    target.mTvAddResource = null;

    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    headerOptionClickView.setOnClickListener(null);
    headerOptionClickView = null;
    addResourceClickView.setOnClickListener(null);
    addResourceClickView = null;

    this.target = null;
  }
}
