/*
 * Binds a WithDrawActivity to its layout. The constructor finds each required view by id under
 * source and assigns it to the matching target field. For the five views that take clicks, it also
 * installs a debouncing listener that calls target.onClick and keeps the view in a private field.
 * unbind nulls the target's fields, removes those five listeners and clears target, and a second
 * call throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  private View mIvHeaderBackView;

  /**
   * Each private View field exists only so unbind can detach the listener from the same view it
   * was attached to.
   */
  private View mTvHeaderOptionView;

  private View mTvRechargeView;

  private View mLayoutChooseBankView;

  private View mTvAllWithdrawView;

  /**
   * Must receive the root that already contains every id looked up below; a missing id or a view
   * of the wrong class throws IllegalStateException from Utils.
   */
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so an error message shows which
    // part of the binding needed this id.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    mIvHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option image is bound as a field only and gets no click listener here.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    mTvHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    // The amount field is looked up for its value only, so no listener is attached and nothing
    // about it needs detaching later.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperTextView.class);
    mTvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_bank, "field 'mLayoutChooseBank' and method 'onClick'");
    target.mLayoutChooseBank = Utils.castView(view, R.id.layout_choose_bank, "field 'mLayoutChooseBank'", RelativeLayout.class);
    mLayoutChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all_withdraw is wired to onClick like the others, so any click on it reaches the
    // activity's switch on view id.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'mTvAllWithdraw' and method 'onClick'");
    target.mTvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'mTvAllWithdraw'", TextView.class);
    mTvAllWithdrawView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtMoney = null;
    target.mTvRecharge = null;
    target.mLayoutChooseBank = null;
    target.mTvAllWithdraw = null;

    // Listeners are removed from the remembered views, not from the target's fields, which were
    // nulled just above.
    mIvHeaderBackView.setOnClickListener(null);
    mIvHeaderBackView = null;
    mTvHeaderOptionView.setOnClickListener(null);
    mTvHeaderOptionView = null;
    mTvRechargeView.setOnClickListener(null);
    mTvRechargeView = null;
    mLayoutChooseBankView.setOnClickListener(null);
    mLayoutChooseBankView = null;
    mTvAllWithdrawView.setOnClickListener(null);
    mTvAllWithdrawView = null;

    this.target = null;
  }
}
