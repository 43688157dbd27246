/*
 * Connects the add-resource layout to an AddResourceActivity. The constructor finds each view by
 * ID under the given source view and stores it in the matching field of the target. Clicks from
 * six of those views are routed to the target's onClick(View), and those six views are also kept
 * here so unbind can detach their listeners. Create it once the layout holds every ID; unbind then
 * clears the target's fields and the listeners, and a second unbind throws.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class AddResourceActivity_ViewBinding<T extends AddResourceActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other five View fields
   * below do the same for their views.
   */
  private View mHeaderBackView;

  private View mChooseCityView;

  private View mChooseAddressView;

  private View mLayoutChooseResView;

  private View mLayoutDefaultView;

  private View mConfirmView;

  /**
   * Every lookup here is required. A missing ID, or a view of another class, makes the ButterKnife
   * Utils call throw with the quoted field or method description in its message, so a normal
   * return means every field below was set.
   */
  public AddResourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a view that has both a field and a click handler, the view is found once and then cast
    // for the field, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    mHeaderBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable task posted by the
    // previous click has run, so a quick double tap reaches onClick once. Every listener passes
    // the tapped view, and the target tells them apart by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'mTvChooseCity' and method 'onClick'");
    target.mTvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'mTvChooseCity'", TextView.class);
    mChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress' and method 'onClick'");
    target.mTvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'", ImageView.class);
    mChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtChooseAddress = Utils.findRequiredViewAsType(source, R.id.et_choose_address, "field 'mEtChooseAddress'", EditText.class);
    target.mTvChooseRes = Utils.findRequiredViewAsType(source, R.id.tv_choose_res, "field 'mTvChooseRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_res, "field 'mLayoutChooseRes' and method 'onClick'");
    target.mLayoutChooseRes = Utils.castView(view, R.id.layout_choose_res, "field 'mLayoutChooseRes'", RelativeLayout.class);
    mLayoutChooseResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInputArea = Utils.findRequiredViewAsType(source, R.id.et_input_area, "field 'mEtInputArea'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mGvOptions = Utils.findRequiredViewAsType(source, R.id.gv_options, "field 'mGvOptions'", GridView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onClick'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    mLayoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'mLayoutRes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the activity drop its references to the views once it is unbound.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mTvChooseCity = null;
    target.mTvChooseAddress = null;
    target.mEtChooseAddress = null;
    target.mTvChooseRes = null;
    target.mLayoutChooseRes = null;
    target.mEtInputArea = null;
    target.mEtDesc = null;
    target.mGvOptions = null;
    target.mIvChecked = null;
    target.mLayoutDefault = null;
    target.mTvConfirm = null;
    target.mLayoutRes = null;

    // Each anonymous listener holds the target, so the listeners are removed to keep the views
    // from still reaching the activity.
    mHeaderBackView.setOnClickListener(null);
    mHeaderBackView = null;
    mChooseCityView.setOnClickListener(null);
    mChooseCityView = null;
    mChooseAddressView.setOnClickListener(null);
    mChooseAddressView = null;
    mLayoutChooseResView.setOnClickListener(null);
    mLayoutChooseResView = null;
    mLayoutDefaultView.setOnClickListener(null);
    mLayoutDefaultView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;

    // Cleared last, so the null check above fails on any later call.
    this.target = null;
  }
}
