/*
 * Connects WebViewActivity's header and content views from the inflated layout and sends clicks on
 * the back icon and on the option text to onBackClick. The constructor fills every field through
 * required-view lookups, which fail with the given description when an id is missing. unbind
 * reverses all of it and may run only once.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners.
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  private View view2131230942;

  private View view2131231409;

  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onBackClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    target.mLayoutNoWork = Utils.findRequiredViewAsType(source, R.id.layout_no_work, "field 'mLayoutNoWork'", LinearLayout.class);
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onBackClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
    target.mTvWebviewShow = Utils.findRequiredViewAsType(source, R.id.tv_webview_show, "field 'mTvWebviewShow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mTvHeaderTitle = null;
    target.mLayoutContent = null;
    target.mLayoutNoWork = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvWebviewShow = null;

    // Clearing the listeners removes the views' references to the activity through the click
    // callbacks.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;

    this.target = null;
  }
}
