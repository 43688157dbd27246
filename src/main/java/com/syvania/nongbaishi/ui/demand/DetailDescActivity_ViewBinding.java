/*
 * Wires a DetailDescActivity to its layout. The constructor looks up the close view, the content
 * EditText and the confirm TextView under source, and stores them in the target's fields. Clicks
 * on close and confirm are routed to target.onClick, and unbind later detaches all of it, but only
 * once.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class DetailDescActivity_ViewBinding<T extends DetailDescActivity> implements Unbinder {
  protected T target;

  /**
   * The close and confirm views are kept here so that unbind can still remove their click
   * listeners after the target's fields have been cleared.
   */
  private View view2131493098;

  private View view2131493100;

  public DetailDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    view2131493098 = view;
    // Both clickable views share target.onClick, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131493100 = view;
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
    // A second unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewClose = null;
    target.mEtContent = null;
    target.mTvConfirm = null;

    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;

    this.target = null;
  }
}
