/*
 * Connects CompanyInfoActivity's view fields to views found by id in a source view, and sends
 * clicks on the close view and the company-detail text to the activity's onClick. The constructor
 * fills eleven target fields and installs two click listeners, and unbind later clears those same
 * fields and listeners. The two clicked views are also held in private fields, because unbind must
 * reach them to detach the listeners after the target's fields have been nulled.
 */
package com.syvania.nongbaishi.ui.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class CompanyInfoActivity_ViewBinding<T extends CompanyInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. Because unbind sets it to null, a second unbind can be
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener, since the activity field mViewClose is cleared before
   * that happens.
   */
  private View viewClose;

  private View tvCompanyDetail;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from source or
    // the view has another type. The layout and the fields must therefore stay in step.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mLayoutStars = Utils.findRequiredViewAsType(source, R.id.layout_stars, "field 'mLayoutStars'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    View view;
    // There is no cast here, so the close target is stored as a plain View.
    view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    viewClose = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is fetched once and then cast, because the same instance is needed both for the
    // typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_company_detail, "field 'mTvCompanyDetail' and method 'onClick'");
    target.mTvCompanyDetail = Utils.castView(view, R.id.tv_company_detail, "field 'mTvCompanyDetail'", TextView.class);
    tvCompanyDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutBusinessStatus = Utils.findRequiredViewAsType(source, R.id.layout_business_status, "field 'mLayoutBusinessStatus'", LinearLayout.class);
    target.mLayoutBrandStatus = Utils.findRequiredViewAsType(source, R.id.layout_brand_status, "field 'mLayoutBrandStatus'", LinearLayout.class);
    target.mLayoutProductStatus = Utils.findRequiredViewAsType(source, R.id.layout_product_status, "field 'mLayoutProductStatus'", LinearLayout.class);
    target.mLayoutLegalStatus = Utils.findRequiredViewAsType(source, R.id.layout_legal_status, "field 'mLayoutLegalStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of working on state that has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCompanyName = null;
    target.mLayoutStars = null;
    target.mLayoutContent = null;
    target.mTvServiceType = null;
    target.mTvIntroduce = null;
    target.mViewClose = null;
    target.mTvCompanyDetail = null;
    target.mLayoutBusinessStatus = null;
    target.mLayoutBrandStatus = null;
    target.mLayoutProductStatus = null;
    target.mLayoutLegalStatus = null;

    // Detaching the listeners drops their hold on the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    tvCompanyDetail.setOnClickListener(null);
    tvCompanyDetail = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
