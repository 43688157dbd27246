/*
 * Binds ChooseAuthActivity's view fields to views found in a source hierarchy and sends taps on
 * four of those views to the activity's onClick. The constructor resolves each id in turn and
 * casts it into the matching activity field. For clickable views it also keeps the view and
 * attaches a debouncing listener. unbind nulls the ten activity fields, removes the four listeners
 * and then drops the target, after which a second call throws.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class ChooseAuthActivity_ViewBinding<T extends ChooseAuthActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; whether it is null is the only record of whether
   * unbinding has already happened.
   */
  protected T target;

  /**
   * One of the four clickable views, kept so that unbind can remove their listeners; the header
   * option views are bound for display only and need no such field.
   */
  private View headerBackView;

  private View chooseGerenView;

  private View chooseQiyeView;

  private View chooseNextView;

  /**
   * Every id here is required, so a missing view or one of the wrong class makes Utils throw an
   * IllegalStateException that quotes the field description and stops binding partway through.
   */
  public ChooseAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // All four listeners call the same target.onClick, where the activity switches on the clicked
    // view's id; the debouncing base class drops repeat taps that land before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four header lookups get no listener; the back image is the only header view that takes
    // clicks.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mIvChooseGeren = Utils.findRequiredViewAsType(source, R.id.iv_choose_geren, "field 'mIvChooseGeren'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_geren, "field 'mLayoutChooseGeren' and method 'onClick'");
    target.mLayoutChooseGeren = Utils.castView(view, R.id.layout_choose_geren, "field 'mLayoutChooseGeren'", LinearLayout.class);
    chooseGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvChooseQiye = Utils.findRequiredViewAsType(source, R.id.iv_choose_qiye, "field 'mIvChooseQiye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_qiye, "field 'mLayoutChooseQiye' and method 'onClick'");
    target.mLayoutChooseQiye = Utils.castView(view, R.id.layout_choose_qiye, "field 'mLayoutChooseQiye'", LinearLayout.class);
    chooseQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next button needs both its field and the click hook, so it goes through findRequiredView
    // plus castView rather than the single-call lookup.
    view = Utils.findRequiredView(source, R.id.tv_choose_next, "field 'mTvChooseNext' and method 'onClick'");
    target.mTvChooseNext = Utils.castView(view, R.id.tv_choose_next, "field 'mTvChooseNext'", TextView.class);
    chooseNextView = view;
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
    // Fails on a repeated unbind, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mIvChooseGeren = null;
    target.mLayoutChooseGeren = null;
    target.mIvChooseQiye = null;
    target.mLayoutChooseQiye = null;
    target.mTvChooseNext = null;

    // Each listener captures target, so removing it here stops a view that outlives the activity
    // from keeping the activity alive.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    chooseGerenView.setOnClickListener(null);
    chooseGerenView = null;
    chooseQiyeView.setOnClickListener(null);
    chooseQiyeView = null;
    chooseNextView.setOnClickListener(null);
    chooseNextView = null;

    this.target = null;
  }
}
