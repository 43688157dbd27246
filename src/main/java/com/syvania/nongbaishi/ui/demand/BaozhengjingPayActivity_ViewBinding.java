/*
 * Binds BaozhengjingPayActivity's header, amount, channel icons, the two channel rows and the
 * recharge button into the activity's fields. Four views get debouncing click listeners that all
 * call the same onClick, which tells them apart by view id: the back icon, the WeChat row, the
 * Alipay row and the recharge button. Each of the four is also kept in a private field, so unbind
 * can detach its listener after nulling the activity fields. unbind then clears target and throws
 * if called again.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class BaozhengjingPayActivity_ViewBinding<T extends BaozhengjingPayActivity> implements Unbinder {
  protected T target;

  /**
   * One saved reference per clickable view; the views without listeners need none.
   */
  private View ivHeaderBackView;

  private View layoutWechatView;

  private View layoutAlipayView;

  private View tvRechargeView;

  public BaozhengjingPayActivity_ViewBinding(final T target, View source) {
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
    // The header option icon and text are bound as plain fields with no listener here, unlike the
    // option icon in the two bank screens' bindings.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvWechatChoose = Utils.findRequiredViewAsType(source, R.id.iv_wechat_choose, "field 'mIvWechatChoose'", ImageView.class);
    // The whole WeChat row receives the tap. Its check icon is bound separately just above so
    // onClick can change the icon's image.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", RelativeLayout.class);
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_alipay_choose, "field 'mIvAlipayChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", RelativeLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recharge button is bound as SuperTextView, and castView fails if the layout holds
    // another type at this id.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperTextView.class);
    tvRechargeView = view;
    // A tap here starts judgeNull in the activity. Debouncing ignores a second tap that arrives
    // before the first has been handled, so a quick double tap makes one onClick call.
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
    // After the first unbind target is null, so a repeat call throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvMoney = null;
    target.mIvWechatChoose = null;
    target.mLayoutWechat = null;
    target.mIvAlipayChoose = null;
    target.mLayoutAlipay = null;
    target.mTvRecharge = null;

    // The listeners come off through the saved views because the activity fields that pointed at
    // them are already null.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;

    this.target = null;
  }
}
