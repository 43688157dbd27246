/*
 * Binds views of the PersonAuthActivity layout by resource id into the activity's fields. Clicks
 * on the back icon, the header option text and the four images all go to the activity's single
 * onClick. The constructor does all binding at once. The six private view fields keep only the
 * views that got a listener, so unbind can detach those listeners. unbind nulls every field it set
 * and then nulls target, so a second call throws instead of silently doing nothing.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class PersonAuthActivity_ViewBinding<T extends PersonAuthActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind treats null here as "already cleared".
   */
  protected T target;

  /**
   * Each view field below holds one view that got a click listener in the constructor, so unbind
   * can remove that listener later. Views bound without a listener are not kept here.
   */
  private View view2131230942;

  private View view2131231409;

  private View view2131230932;

  private View view2131230933;

  private View view2131230934;

  private View view2131230935;

  public PersonAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is absent from the source tree. The same looked-up view is then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
    // clickable view forwards to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept in
    // this class.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cmaf_image1, "field 'mIvCmafImage1' and method 'onClick'");
    target.mIvCmafImage1 = Utils.castView(view, R.id.iv_cmaf_image1, "field 'mIvCmafImage1'", ImageView.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cmaf_image2, "field 'mIvCmafImage2' and method 'onClick'");
    target.mIvCmafImage2 = Utils.castView(view, R.id.iv_cmaf_image2, "field 'mIvCmafImage2'", ImageView.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cmaf_image3, "field 'mIvCmafImage3' and method 'onClick'");
    target.mIvCmafImage3 = Utils.castView(view, R.id.iv_cmaf_image3, "field 'mIvCmafImage3'", ImageView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cmaf_image4, "field 'mIvCmafImage4' and method 'onClick'");
    target.mIvCmafImage4 = Utils.castView(view, R.id.iv_cmaf_image4, "field 'mIvCmafImage4'", ImageView.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; target is set to null only at the very end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so the activity no longer holds views after unbinding.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mIvCmafImage1 = null;
    target.mIvCmafImage2 = null;
    target.mIvCmafImage3 = null;
    target.mLayoutAuth = null;
    target.mIvCmafImage4 = null;

    // Each listener is removed before its reference is dropped, so a later click on a
    // still-attached view cannot reach the target.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;

    this.target = null;
  }
}
