/*
 * Connects GuideActivity's pager, dot container and start text to views in a source view. The
 * pager gets a page-change listener that forwards only onPageSelected to pageSelected. The start
 * text gets a debouncing click listener that calls onClick. unbind nulls the fields, detaches both
 * listeners and clears the target, and throws if called again.
 */
package com.syvania.nongbaishi.ui.common;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View vpGuidesView;

  /**
   * Held so unbind can remove this same listener instance from the pager.
   */
  private ViewPager.OnPageChangeListener vpGuidesPageChangeListener;

  private View tvStartView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vp_guides, "field 'mVpGuides' and method 'pageSelected'");
    target.mVpGuides = Utils.castView(view, R.id.vp_guides, "field 'mVpGuides'", ViewPager.class);
    vpGuidesView = view;
    vpGuidesPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.pageSelected(p0);
      }

      // Scroll progress and scroll-state changes are ignored.
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpGuidesPageChangeListener);
    target.mLayoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'mLayoutDots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    tvStartView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpGuides = null;
    target.mLayoutDots = null;
    target.mTvStart = null;

    ((ViewPager) vpGuidesView).removeOnPageChangeListener(vpGuidesPageChangeListener);
    vpGuidesPageChangeListener = null;
    vpGuidesView = null;
    // The click listener is detached before the view reference is dropped, so the view no longer
    // points back at the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;

    this.target = null;
  }
}
