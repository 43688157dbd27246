/*
 * Connects RechargeActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. It gives the four clickable views a listener that
 * forwards to target.onClick, whose switch on the view id picks the action. The binding keeps its
 * own references to those four views, so unbind can later detach their listeners, null every field
 * it set and drop the target.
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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a second unbind call finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on the same view; the other three view fields
   * follow the same pattern.
   */
  private View view2131230942;

  private View view2131231104;

  private View view2131231002;

  private View view2131231482;

  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout without one of these
    // views fails here rather than with a later null field. The description string is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, then calls
    // doClick, which hands the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without a click listener, so onClick never receives them.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mIvWechatChoose = Utils.findRequiredViewAsType(source, R.id.iv_wechat_choose, "field 'mIvWechatChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", RelativeLayout.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_alipay_choose, "field 'mIvAlipayChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", RelativeLayout.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperTextView.class);
    view2131231482 = view;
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
    // Guards against unbinding twice: once this.target is cleared below, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtMoney = null;
    target.mIvWechatChoose = null;
    target.mLayoutWechat = null;
    target.mIvAlipayChoose = null;
    target.mLayoutAlipay = null;
    target.mTvRecharge = null;

    // Listeners are removed so the views no longer reach target through the anonymous listener
    // instances.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;

    this.target = null;
  }
}
