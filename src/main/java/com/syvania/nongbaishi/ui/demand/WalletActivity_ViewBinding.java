/*
 * Connects a WalletActivity to the views of its inflated layout. The constructor looks up each
 * required view by id in source and stores it into the matching field of target. For views that
 * react to clicks, it also attaches a debouncing listener that forwards to target.onClick, and it
 * keeps that view in a private field of its own. unbind later clears the target's fields, detaches
 * every listener and drops target, and it may succeed only once.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled at the end of unbind; a null value is
   * what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener; the private View fields at the end
   * of the class do the same for each other clickable view.
   */
  private View mIvHeaderBackView;

  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener, so it
    // can be cast, remembered and wired in turn.
    View view;
    // Utils.findRequiredView throws IllegalStateException, quoting this description, when the id
    // is not present under source, so a layout lacking any of these ids fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws if the layout declares
    // another type under this id.
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    mIvHeaderBackView = view;
    // Every listener in this constructor calls the same target.onClick, so that method must tell
    // the sources apart by view id; the debouncing base class filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and not remembered here, because
    // unbind only has to null the target's field.
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_baozhengjin, "field 'mLayoutBaozhengjin' and method 'onClick'");
    target.mLayoutBaozhengjin = Utils.castView(view, R.id.layout_baozhengjin, "field 'mLayoutBaozhengjin'", LinearLayout.class);
    mLayoutBaozhengjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAwardMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'mTvAwardMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jiangli, "field 'mLayoutJiangli' and method 'onClick'");
    target.mLayoutJiangli = Utils.castView(view, R.id.layout_jiangli, "field 'mLayoutJiangli'", LinearLayout.class);
    mLayoutJiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'mLayoutBank' and method 'onClick'");
    target.mLayoutBank = Utils.castView(view, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    mLayoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'mLayoutJifen' and method 'onClick'");
    target.mLayoutJifen = Utils.castView(view, R.id.layout_jifen, "field 'mLayoutJifen'", LinearLayout.class);
    mLayoutJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'mTvBianhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_huiyuan, "field 'mLayoutHuiyuan' and method 'onClick'");
    target.mLayoutHuiyuan = Utils.castView(view, R.id.layout_huiyuan, "field 'mLayoutHuiyuan'", LinearLayout.class);
    mLayoutHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_wallet, "field 'mIvToWallet' and method 'onClick'");
    target.mIvToWallet = Utils.castView(view, R.id.iv_to_wallet, "field 'mIvToWallet'", ImageView.class);
    mIvToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_balance, "field 'mTvToBalance' and method 'onClick'");
    target.mTvToBalance = Utils.castView(view, R.id.tv_to_balance, "field 'mTvToBalance'", SuperTextView.class);
    mTvToBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvKeMoney = Utils.findRequiredViewAsType(source, R.id.tv_ke_money, "field 'mTvKeMoney'", TextView.class);
    // The target field keeps the name layout_trade while the remembered view is layoutTradeView;
    // both must be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.layout_trade, "field 'layout_trade' and method 'onClick'");
    target.layout_trade = Utils.castView(view, R.id.layout_trade, "field 'layout_trade'", LinearLayout.class);
    layoutTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only carries a click handler, so no target field is assigned and this class holds
    // the sole reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.view_to_recharge, "method 'onClick'");
    viewToRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the recharge view: click handler only, reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_qianbao, "method 'onClick'");
    layoutQianbaoView = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields means the activity stops referring to the views it no
    // longer owns once unbound.
    target.mIvHeaderBack = null;
    target.mTvHeaderTitle = null;
    target.mLayoutBaozhengjin = null;
    target.mTvAwardMoney = null;
    target.mLayoutJiangli = null;
    target.mLayoutBank = null;
    target.mTvJifen = null;
    target.mLayoutJifen = null;
    target.mTvBianhao = null;
    target.mLayoutHuiyuan = null;
    target.mTvMoney = null;
    target.mIvToWallet = null;
    target.mTvToBalance = null;
    target.mTvKeMoney = null;
    target.layout_trade = null;

    // Each anonymous listener captures target, so detaching them removes the path from the views
    // back to the activity; the remembered references are then dropped too.
    mIvHeaderBackView.setOnClickListener(null);
    mIvHeaderBackView = null;
    mLayoutBaozhengjinView.setOnClickListener(null);
    mLayoutBaozhengjinView = null;
    mLayoutJiangliView.setOnClickListener(null);
    mLayoutJiangliView = null;
    mLayoutBankView.setOnClickListener(null);
    mLayoutBankView = null;
    mLayoutJifenView.setOnClickListener(null);
    mLayoutJifenView = null;
    mLayoutHuiyuanView.setOnClickListener(null);
    mLayoutHuiyuanView = null;
    mIvToWalletView.setOnClickListener(null);
    mIvToWalletView = null;
    mTvToBalanceView.setOnClickListener(null);
    mTvToBalanceView = null;
    layoutTradeView.setOnClickListener(null);
    layoutTradeView = null;
    viewToRechargeView.setOnClickListener(null);
    viewToRechargeView = null;
    layoutQianbaoView.setOnClickListener(null);
    layoutQianbaoView = null;

    // Cleared last so the null check at the top of unbind rejects any later call.
    this.target = null;
  }

  /**
   * Fields declared after their use are still ordinary instance fields and are set in the
   * constructor before unbind can read them.
   */
  private View mLayoutBaozhengjinView;

  private View mLayoutJiangliView;

  private View mLayoutBankView;

  private View mLayoutJifenView;

  private View mLayoutHuiyuanView;

  private View mIvToWalletView;

  private View mTvToBalanceView;

  private View layoutTradeView;

  private View viewToRechargeView;

  private View layoutQianbaoView;
}
