/*
 * Connects CAdjustFinalActivity's fields to views in its layout and routes clicks on back and pay
 * to the activity's onClick. Every lookup is required and fails with a message naming the field.
 * castView and the typed lookups also check the class. Only the two clickable views are kept, so
 * that unbind can detach their listeners before it nulls the fields and the target.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class CAdjustFinalActivity_ViewBinding<T extends CAdjustFinalActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listeners set on these two views.
   */
  private View ivHeaderBackView;
  private View toPayView;

  @UiThread
  public CAdjustFinalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the option icon is bound as a plain field with no click listener, matching the
    // activity's onClick, which lists only back and pay.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvRemindFinal = Utils.findRequiredViewAsType(source, R.id.tv_remind_final, "field 'mTvRemindFinal'", TextView.class);
    target.mTvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'mTvAddPrice'", TextView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'mTvReducePrice'", TextView.class);
    target.mTvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'mTvFinalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    toPayView = view;
    // Pay clicks go through the debouncing listener, so rapid repeat taps are filtered before
    // judgeNull runs.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mEtMoney = null;
    target.mTvRemindFinal = null;
    target.mTvAddPrice = null;
    target.mTvReducePrice = null;
    target.mTvFinalMoney = null;
    target.mTvToPay = null;

    // Detaching the listeners keeps clicks from reaching the activity after its fields have been
    // nulled.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;

    this.target = null;
  }
}
