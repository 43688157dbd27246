/*
 * Fills RealName3Activity's annotated view fields from the given source view and routes clicks on
 * the back icon and the submit button to onViewClicked. Each id is looked up as a required view,
 * and the lookup fails if the view is absent or is not the declared type. unbind nulls the fields,
 * removes both listeners and throws if called a second time.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class RealName3Activity_ViewBinding<T extends RealName3Activity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners.
   */
  private View headerBackView;

  private View submitView;

  public RealName3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onViewClicked'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // A tap on the back icon is debounced before it reaches onViewClicked, so repeat clicks are
    // ignored until the main thread next runs its queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These header views are assigned without any listener.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    submitView = view;
    // Debouncing the submit button means one tap cannot start ChooseAuthActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mTvSubmit = null;

    // The listeners are detached last, after the fields are nulled, so stale clicks cannot reach
    // the activity afterwards.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
