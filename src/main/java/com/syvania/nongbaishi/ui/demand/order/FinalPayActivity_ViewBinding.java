/*
 * Connects a FinalPayActivity's view fields to the views in its layout, sends their events back to
 * the activity, and undoes all of it on unbind. The constructor looks up each required view in
 * source and stores it on the target. It attaches click listeners to the back icon, the submit
 * button and the all-money text, and a text watcher to the money field. Those four views and the
 * watcher are kept in fields so unbind can detach exactly those listeners. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.text.Editable;
import android.text.TextWatcher;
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

public class FinalPayActivity_ViewBinding<T extends FinalPayActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  private View view2131624228;

  /**
   * Holds the same watcher instance that was added, because removeTextChangedListener only removes
   * a listener it can match; a fresh instance would leave the old one attached.
   */
  private TextWatcher view2131624238TextWatcher;

  private View view2131624238;

  private View view2131624237;

  private View view2131624239;

  public FinalPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using this description in its message, if the layout has no view
    // with this id, so every id looked up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131624228 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvRemindMoney = Utils.findRequiredViewAsType(source, R.id.tv_remind_money, "field 'mTvRemindMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'mEtMoney' and method 'onMoneyChanged'");
    target.mEtMoney = Utils.castView(view, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view2131624238 = view;
    // Only afterTextChanged forwards anything, so onMoneyChanged runs once per edit, after the new
    // text is already in mEtMoney, and can read the updated amount from it.
    view2131624238TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onMoneyChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131624238TextWatcher);
    // Submit and all-money share the target's single onClick with the back icon, so the activity
    // has to tell the three apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confim_submit, "field 'mTvConfimSubmit' and method 'onClick'");
    target.mTvConfimSubmit = Utils.castView(view, R.id.tv_confim_submit, "field 'mTvConfimSubmit'", SuperTextView.class);
    view2131624237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'mTvAllMoney' and method 'onClick'");
    target.mTvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    view2131624239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutFinal = Utils.findRequiredViewAsType(source, R.id.layout_final, "field 'mLayoutFinal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of calling methods on listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mTvOrderNo = null;
    target.mTvRemindMoney = null;
    target.mEtMoney = null;
    target.mTvConfimSubmit = null;
    target.mTvAllMoney = null;
    target.mLayoutFinal = null;

    // Removing the listeners drops the anonymous classes, which capture the activity through
    // target, from views that may outlive the binding.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    ((TextView) view2131624238).removeTextChangedListener(view2131624238TextWatcher);
    view2131624238TextWatcher = null;
    view2131624238 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
    view2131624239.setOnClickListener(null);
    view2131624239 = null;

    this.target = null;
  }
}
