/*
 * Binds the ChooseResActivity header views and the resource ListView into the activity's fields.
 * Clicks on the back button and the header option text are forwarded to onClick, where the option
 * text acts as Save. Both clickable views are kept in fields so unbind can detach their listeners
 * before clearing every reference. A second unbind throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class ChooseResActivity_ViewBinding<T extends ChooseResActivity> implements Unbinder {
  protected T target;

  /**
   * The back button here, and the header option view in view2131231409, are held only so unbind
   * can remove their listeners.
   */
  private View view2131230942;

  private View view2131231409;

  public ChooseResActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header icon and title are bound without listeners; only the back button and the option
    // text react to taps.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLvRess = Utils.findRequiredViewAsType(source, R.id.lv_ress, "field 'mLvRess'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an unbind that has already finished, so repeating it fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLvRess = null;

    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;

    this.target = null;
  }
}
