/*
 * Wires the wallet screen's views into a CWalletActivity instance and routes their taps to that
 * activity's onClick. The constructor looks up each required view in the source hierarchy by id
 * and stores typed references in the activity's fields. It also keeps its own reference to every
 * clickable view so that their listeners can be removed later. Every click listener passes the
 * tapped View to the same target.onClick, so the activity has to tell taps apart by view id.
 * unbind undoes the constructor's work and can succeed only once per binding.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

/**
 * Generic over T so that a subclass of CWalletActivity can be bound with the same code; the direct
 * field assignments below require the target's view fields to be visible from this package.
 */
public class CWalletActivity_ViewBinding<T extends CWalletActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks this binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener; every View field below follows
   * the same pattern.
   */
  private View headerBackView;

  private View layoutJianglijinView;

  private View layoutFuwufeiView;

  private View layoutJiesuanView;

  private View layoutYinhangkaView;

  private View layoutJifenView;

  private View toBalanceView;

  private View layoutQianbaoView;

  private View viewToRechargeView;

  /**
   * The lookups run in a fixed order, and if any id is absent or its view has a different type,
   * Utils throws an IllegalStateException that names the quoted field or method; fields assigned
   * before that point stay set.
   */
  public CWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind and given a listener before the next lookup overwrites this variable.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views such as this title are found and cast in a single call and get no
    // listener.
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jianglijin, "field 'mLayoutJianglijin' and method 'onClick'");
    target.mLayoutJianglijin = Utils.castView(view, R.id.layout_jianglijin, "field 'mLayoutJianglijin'", LinearLayout.class);
    layoutJianglijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'mTvServiceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fuwufei, "field 'mLayoutFuwufei' and method 'onClick'");
    target.mLayoutFuwufei = Utils.castView(view, R.id.layout_fuwufei, "field 'mLayoutFuwufei'", LinearLayout.class);
    layoutFuwufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiesuan, "field 'mLayoutJiesuan' and method 'onClick'");
    target.mLayoutJiesuan = Utils.castView(view, R.id.layout_jiesuan, "field 'mLayoutJiesuan'", LinearLayout.class);
    layoutJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yinhangka, "field 'mLayoutYinhangka' and method 'onClick'");
    target.mLayoutYinhangka = Utils.castView(view, R.id.layout_yinhangka, "field 'mLayoutYinhangka'", LinearLayout.class);
    layoutYinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvJiangliMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiangli_money, "field 'mTvJiangliMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'mLayoutJifen' and method 'onClick'");
    target.mLayoutJifen = Utils.castView(view, R.id.layout_jifen, "field 'mLayoutJifen'", LinearLayout.class);
    layoutJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // This view and the two after it are bound only for clicks and no activity field receives
    // them, but they are still required, so a layout that lacks any of them fails here.
    view = Utils.findRequiredView(source, R.id.tv_to_balance, "method 'onClick'");
    toBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qianbao, "method 'onClick'");
    layoutQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_to_recharge, "method 'onClick'");
    viewToRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking the local copy makes a second unbind fail with a clear message instead of
    // dereferencing the view fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mTvHeaderTitle = null;
    target.mLayoutJianglijin = null;
    target.mTvServiceMoney = null;
    target.mLayoutFuwufei = null;
    target.mLayoutJiesuan = null;
    target.mLayoutYinhangka = null;
    target.mTvJiangliMoney = null;
    target.mLayoutJifen = null;
    target.mTvJifen = null;
    target.mTvMoney = null;

    // Each listener is cleared before its reference is dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    layoutJianglijinView.setOnClickListener(null);
    layoutJianglijinView = null;
    layoutFuwufeiView.setOnClickListener(null);
    layoutFuwufeiView = null;
    layoutJiesuanView.setOnClickListener(null);
    layoutJiesuanView = null;
    layoutYinhangkaView.setOnClickListener(null);
    layoutYinhangkaView = null;
    layoutJifenView.setOnClickListener(null);
    layoutJifenView = null;
    toBalanceView.setOnClickListener(null);
    toBalanceView = null;
    layoutQianbaoView.setOnClickListener(null);
    layoutQianbaoView = null;
    viewToRechargeView.setOnClickListener(null);
    viewToRechargeView = null;

    // Cleared last so that the null check at the top rejects any later call.
    this.target = null;
  }
}
