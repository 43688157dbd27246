/*
 * Binds CustomerActivity's header views and forwards clicks from the back icon and three layout
 * rows to its onClick. Only the four header views become fields of the activity. The lesson,
 * online and phone rows are looked up just to attach listeners, and they are kept only in this
 * class's private fields. unbind nulls the four fields, detaches all four listeners and clears
 * target, and it throws if called again.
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

import com.syvania.nongbaishi.R;

public class CustomerActivity_ViewBinding<T extends CustomerActivity> implements Unbinder {
  protected T target;

  private View ivHeaderBack;

  /**
   * The activity has no field for this row, so this reference is the only way unbind can reach it.
   */
  private View layoutLesson;

  private View layoutOnline;

  private View layoutPhone;

  @UiThread
  public CustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the description, when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBack = view;
    // Each listener captures target, and all four call the same onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    // The description names only the method, because no field is bound for this row.
    view = Utils.findRequiredView(source, R.id.layout_lesson, "method 'onClick'");
    layoutLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_online, "method 'onClick'");
    layoutOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    layoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;

    // Detaching the listeners releases their hold on the activity.
    ivHeaderBack.setOnClickListener(null);
    ivHeaderBack = null;
    layoutLesson.setOnClickListener(null);
    layoutLesson = null;
    layoutOnline.setOnClickListener(null);
    layoutOnline = null;
    layoutPhone.setOnClickListener(null);
    layoutPhone = null;

    this.target = null;
  }
}
