/*
 * Binds the activity's views and click handling. The constructor looks up each required view in
 * source and assigns it to the target's fields. Clicks on the back arrow, confirm text and three
 * slot images go to target.onClick through debouncing listeners. Those five clickable views are
 * kept in fields so that unbind can remove their listeners. unbind nulls every bound field and
 * listener and then target, so a second call throws IllegalStateException.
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

public class CBrandAuthActivity_ViewBinding<T extends CBrandAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view. They are paired with ids in the order the
   * constructor assigns them, and unbind uses them to detach listeners.
   */
  private View view2131230942;

  private View view2131231409;

  private View view2131230917;

  private View view2131230919;

  private View view2131230915;

  public CBrandAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string if the id is not
    // found in source.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a slot
    // cannot open two popups at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a view
    // field.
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
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_product, "field 'mIvBrandProduct' and method 'onClick'");
    target.mIvBrandProduct = Utils.castView(view, R.id.iv_brand_product, "field 'mIvBrandProduct'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brand_trademark, "field 'mIvBrandTrademark' and method 'onClick'");
    target.mIvBrandTrademark = Utils.castView(view, R.id.iv_brand_trademark, "field 'mIvBrandTrademark'", ImageView.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brand_geomark, "field 'mIvBrandGeomark' and method 'onClick'");
    target.mIvBrandGeomark = Utils.castView(view, R.id.iv_brand_geomark, "field 'mIvBrandGeomark'", ImageView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    // The three *Temp image views are only bound here; CBrandAuthActivity.doBusiness loads images
    // into them.
    target.mIvBrandProductTemp = Utils.findRequiredViewAsType(source, R.id.iv_brand_product_temp, "field 'mIvBrandProductTemp'", ImageView.class);
    target.mIvBrandTrademarkTemp = Utils.findRequiredViewAsType(source, R.id.iv_brand_trademark_temp, "field 'mIvBrandTrademarkTemp'", ImageView.class);
    target.mIvBrandGeomarkTemp = Utils.findRequiredViewAsType(source, R.id.iv_brand_geomark_temp, "field 'mIvBrandGeomarkTemp'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so calling unbind twice fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mIvBrandProduct = null;
    target.mIvBrandTrademark = null;
    target.mIvBrandGeomark = null;
    target.mLayoutAuth = null;
    target.mIvBrandProductTemp = null;
    target.mIvBrandTrademarkTemp = null;
    target.mIvBrandGeomarkTemp = null;

    // Removing the listeners stops the kept views from referring to target after unbinding.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;

    this.target = null;
  }
}
