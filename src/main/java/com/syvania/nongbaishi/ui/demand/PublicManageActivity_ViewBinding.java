/*
 * Fills PublicManageActivity's annotated view fields from the given source view and routes clicks
 * on the two header icons to the activity's onClick. The constructor looks up each id as a
 * required view and fails if the view is absent or is not the declared type. unbind clears the
 * fields and detaches the listeners, and it can succeed only once because it sets target to null.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class PublicManageActivity_ViewBinding<T extends PublicManageActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  private View headerBackView;

  private View headerOptionView;

  public PublicManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread next runs its
    // queue, so a rapid double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    headerOptionView = view;
    // The option icon gets the same kind of listener, so its clicks also arrive at onClick, which
    // has no case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the last step of a successful unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerOptionView.setOnClickListener(null);
    headerOptionView = null;

    this.target = null;
  }
}
