/*
 * Binds the pager, the close icon and the background layout of a VpImageActivity to its fields,
 * and forwards taps on the background to the activity's onClick. unbind clears the fields and the
 * listener and may be called only once.
 */
package com.syvania.nongbaishi.ui.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class VpImageActivity_ViewBinding<T extends VpImageActivity> implements Unbinder {
  protected T target;

  /**
   * This is the same view as mLayoutBg, kept so that unbind can remove its listener.
   */
  private View layoutBgView;

  public VpImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'mVpImg'", ViewPager.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg' and method 'onClick'");
    target.mLayoutBg = Utils.castView(view, R.id.layout_bg, "field 'mLayoutBg'", LinearLayout.class);
    layoutBgView = view;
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
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpImg = null;
    target.mIvClose = null;
    target.mLayoutBg = null;

    // The removed listener captured the target activity.
    layoutBgView.setOnClickListener(null);
    layoutBgView = null;

    this.target = null;
  }
}
