/*
 * Connects TousuActivity's fields to the views in its layout and sends three views' clicks to its
 * onClick. The constructor looks up each view by id and stores it on the activity. Back, header
 * option and submit get debounced listeners, and each of those views is kept in a field. unbind
 * clears the activity's fields, removes the three listeners, and can run only once.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

/**
 * 投诉
 */
public class TousuActivity_ViewBinding<T extends TousuActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131230942;

  private View view2131230947;

  private View view2131231363;

  /**
   * Each lookup is a required one, so a layout without one of these ids fails right here instead
   * of leaving a null field.
   */
  public TousuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit sends only one
    // click. All three listeners call target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRgCancelReason = Utils.findRequiredViewAsType(source, R.id.rg_cancel_reason, "field 'mRgCancelReason'", RadioGroup.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGvImg'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_tousu, "field 'mTvConfirmTousu' and method 'onClick'");
    target.mTvConfirmTousu = Utils.castView(view, R.id.tv_confirm_tousu, "field 'mTvConfirmTousu'", TextView.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTousu = Utils.findRequiredViewAsType(source, R.id.layout_tousu, "field 'mLayoutTousu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mEtName = null;
    target.mRgCancelReason = null;
    target.mEtOther = null;
    target.mGvImg = null;
    target.mTvConfirmTousu = null;
    target.mLayoutTousu = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbinding.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;

    this.target = null;
  }
}
