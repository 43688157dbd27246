/*
 * Connects CProductAuthActivity's view fields to the views of its layout through ButterKnife, and
 * removes those links again. The constructor looks up each id in source, casts it and assigns the
 * matching field. For the six clickable views it also keeps a reference and installs a listener
 * that forwards to target.onClick. unbind reverses both steps, so each instance is constructed
 * once and unbound once.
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

public class CProductAuthActivity_ViewBinding<T extends CProductAuthActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * This field and the next five each keep one view that received a click listener, so unbind can
   * remove it without another lookup.
   */
  private View view2131230942;

  private View view2131231409;

  private View view2131230969;

  private View view2131230975;

  private View view2131230973;

  private View view2131230971;

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field when an id is
   * missing from source, so the layout must contain every id used here.
   */
  public CProductAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and cast are split so the same View can be stored and given a
    // listener. The description string names both the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps do
    // not call onClick twice. Each listener forwards the clicked view so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without clicks are looked up and cast in one call and are not kept in this binding.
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
    view = Utils.findRequiredView(source, R.id.iv_product_culture, "field 'mIvProductCulture' and method 'onClick'");
    target.mIvProductCulture = Utils.castView(view, R.id.iv_product_culture, "field 'mIvProductCulture'", ImageView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_sc, "field 'mIvProductSc' and method 'onClick'");
    target.mIvProductSc = Utils.castView(view, R.id.iv_product_sc, "field 'mIvProductSc'", ImageView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_sample, "field 'mIvProductSample' and method 'onClick'");
    target.mIvProductSample = Utils.castView(view, R.id.iv_product_sample, "field 'mIvProductSample'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_patent, "field 'mIvProductPatent' and method 'onClick'");
    target.mIvProductPatent = Utils.castView(view, R.id.iv_product_patent, "field 'mIvProductPatent'", ImageView.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    target.mIvProductCultureTemp = Utils.findRequiredViewAsType(source, R.id.iv_product_culture_temp, "field 'mIvProductCultureTemp'", ImageView.class);
    target.mIvProductScTemp = Utils.findRequiredViewAsType(source, R.id.iv_product_sc_temp, "field 'mIvProductScTemp'", ImageView.class);
    target.mIvProductSampleTemp = Utils.findRequiredViewAsType(source, R.id.iv_product_sample_temp, "field 'mIvProductSampleTemp'", ImageView.class);
    target.mIvProductPatentTemp = Utils.findRequiredViewAsType(source, R.id.iv_product_patent_temp, "field 'mIvProductPatentTemp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the double-unbind check and the clearing use one reference.
    // A second call throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mIvProductCulture = null;
    target.mIvProductSc = null;
    target.mIvProductSample = null;
    target.mIvProductPatent = null;
    target.mLayoutAuth = null;
    target.mIvProductCultureTemp = null;
    target.mIvProductScTemp = null;
    target.mIvProductSampleTemp = null;
    target.mIvProductPatentTemp = null;

    // Removing each listener breaks the link from the view back to target, since every listener
    // captures target.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    // Cleared last, so any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
