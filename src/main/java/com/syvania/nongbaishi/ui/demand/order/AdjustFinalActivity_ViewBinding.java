/*
 * Butter Knife binding for AdjustFinalActivity. The constructor looks up each required view in the
 * inflated layout, casts it into the activity's field, and attaches debounced click listeners to
 * the back arrow and the pay button, both of which call the activity's onClick. The two clickable
 * views are also kept here, so that unbind can detach their listeners before nulling every bound
 * field and the target.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class AdjustFinalActivity_ViewBinding<T extends AdjustFinalActivity> implements Unbinder {
  protected T target;

  /**
   * Back-arrow view, held so that unbind can remove its listener.
   */
  private View view2131230942;

  /**
   * Pay-button view, held for the same reason.
   */
  private View view2131231527;

  public AdjustFinalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvRemindFinal = Utils.findRequiredViewAsType(source, R.id.tv_remind_final, "field 'mTvRemindFinal'", TextView.class);
    target.mTvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'mTvAddPrice'", TextView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'mTvReducePrice'", TextView.class);
    target.mTvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'mTvFinalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    view2131231527 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one is handled, so a
    // quick double tap does not call onClick twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last, so a repeated unbind fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvRemindFinal = null;
    target.mTvAddPrice = null;
    target.mTvReducePrice = null;
    target.mTvFinalMoney = null;
    target.mTvToPay = null;
    target.mLayoutHeader = null;
    target.mEtMoney = null;

    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;


    this.target = null;
  }
}
