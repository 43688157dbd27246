/*
 * Connects SupplierPriceListActivity's views to its fields and sends clicks on four views to its
 * onClick method, using ButterKnife helpers. The constructor looks up each view by id in the
 * source view and casts it. unbind undoes this: it nulls the fields, removes the click listeners
 * and drops the target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class SupplierPriceListActivity_ViewBinding<T extends SupplierPriceListActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so that unbind can detach the click listeners set in the
   * constructor.
   */
  private View view2131230942;

  private View view2131231506;

  private View view2131231409;

  private View view2131231418;

  public SupplierPriceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is absent from source; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mRecyclerOffer = Utils.findRequiredViewAsType(source, R.id.recycler_offer, "field 'mRecyclerOffer'", LRecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field, only a click binding, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_invite_con, "method 'onClick'");
    view2131231418 = view;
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
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvOrderNo = null;
    target.mRecyclerOffer = null;
    target.mLayoutEmpty = null;
    target.mLayoutHeader = null;
    target.mTvSumPrice = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;

    this.target = null;
  }
}
