/*
 * Binds AddAddressActivity's view fields to layout views by id and sends clicks on five of them to
 * target.onClick, which switches on the view id. The constructor looks up each required view,
 * casts it to the field's type, and keeps each clickable view so unbind can later remove its
 * listener. unbind nulls the target's fields, clears the five listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared flag.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can clear their listeners; the other views need no
   * reference here.
   */
  private View view2131231361;

  private View view2131231024;

  private View view2131231026;

  private View view2131230942;

  private View view2131231042;

  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", SuperTextView.class);
    view2131231361 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so for example confirm cannot start two saves with a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.mTvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'mTvChooseArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_province, "field 'mLayoutChooseProvince' and method 'onClick'");
    target.mLayoutChooseProvince = Utils.castView(view, R.id.layout_choose_province, "field 'mLayoutChooseProvince'", RelativeLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_res, "field 'mLayoutChooseRes' and method 'onClick'");
    target.mLayoutChooseRes = Utils.castView(view, R.id.layout_choose_res, "field 'mLayoutChooseRes'", RelativeLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvChooseRes = Utils.findRequiredViewAsType(source, R.id.tv_choose_res, "field 'mTvChooseRes'", TextView.class);
    target.mEtInputArea = Utils.findRequiredViewAsType(source, R.id.et_input_area, "field 'mEtInputArea'", EditText.class);
    // This click reaches the layout_default case, which toggles is_default in the activity.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onClick'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // After this last lookup every field the activity reads is set, before its initViews uses
    // them.
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvConfirm = null;
    target.mTvChooseArea = null;
    target.mLayoutChooseProvince = null;
    target.mTvChooseAddress = null;
    target.mLayoutChooseRes = null;
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvChooseRes = null;
    target.mEtInputArea = null;
    target.mLayoutDefault = null;
    target.mIvChecked = null;

    // Detaching the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;

    this.target = null;
  }
}
