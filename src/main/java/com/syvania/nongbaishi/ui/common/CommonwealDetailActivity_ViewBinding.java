/*
 * Connects CommonwealDetailActivity's view fields to views found by id in a source view, and
 * attaches its click listeners. The constructor looks up each required view and casts it to the
 * field's type. For the back icon, the option icon and the donate button, it also stores the view
 * and sets a debouncing listener that forwards to the activity's onClick. unbind reverses this: it
 * nulls every field, removes the three listeners and drops the target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.ListViewForScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

/**
 * Binding a subtype T lets subclasses of the activity reuse these bindings; target is held until
 * unbind.
 */
public class CommonwealDetailActivity_ViewBinding<T extends CommonwealDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are stored only so that unbind can clear the listeners set on them.
   */
  private View ivHeaderBackView;

  private View ivHeaderOptionView;

  private View tvDonateView;

  @UiThread
  public CommonwealDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    // castView checks the view's class and reports the field name if it does not match.
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a double tap does not finish the activity or start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    ivHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", BGABanner.class);
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvHelpMoney = Utils.findRequiredViewAsType(source, R.id.tv_help_money, "field 'mTvHelpMoney'", TextView.class);
    target.mTvDonateMoney = Utils.findRequiredViewAsType(source, R.id.tv_donate_money, "field 'mTvDonateMoney'", TextView.class);
    target.mTvDonatePeople = Utils.findRequiredViewAsType(source, R.id.tv_donate_people, "field 'mTvDonatePeople'", TextView.class);
    target.mTvHelpDesc = Utils.findRequiredViewAsType(source, R.id.tv_help_desc, "field 'mTvHelpDesc'", TextView.class);
    // mIvMask is declared as a plain View, so no cast is needed.
    target.mIvMask = Utils.findRequiredView(source, R.id.iv_mask, "field 'mIvMask'");
    target.mTvTurnOver = Utils.findRequiredViewAsType(source, R.id.tv_turn_over, "field 'mTvTurnOver'", TextView.class);
    target.mIvTurnOver = Utils.findRequiredViewAsType(source, R.id.iv_turn_over, "field 'mIvTurnOver'", ImageView.class);
    target.mLayoutTurnOver = Utils.findRequiredViewAsType(source, R.id.layout_turn_over, "field 'mLayoutTurnOver'", LinearLayout.class);
    target.mTvHelpPeople = Utils.findRequiredViewAsType(source, R.id.tv_help_people, "field 'mTvHelpPeople'", TextView.class);
    target.mLvDonate = Utils.findRequiredViewAsType(source, R.id.lv_donate, "field 'mLvDonate'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_donate, "field 'mTvDonate' and method 'onClick'");
    target.mTvDonate = Utils.castView(view, R.id.tv_donate, "field 'mTvDonate'", SuperTextView.class);
    tvDonateView = view;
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
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object stays alive.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mHomeBanner = null;
    target.mTvActivityTitle = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvPeopleNum = null;
    target.mPbProgress = null;
    target.mTvHelpMoney = null;
    target.mTvDonateMoney = null;
    target.mTvDonatePeople = null;
    target.mTvHelpDesc = null;
    target.mIvMask = null;
    target.mTvTurnOver = null;
    target.mIvTurnOver = null;
    target.mLayoutTurnOver = null;
    target.mTvHelpPeople = null;
    target.mLvDonate = null;
    target.mTvDonate = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous classes that point at target.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    ivHeaderOptionView.setOnClickListener(null);
    ivHeaderOptionView = null;
    tvDonateView.setOnClickListener(null);
    tvDonateView = null;

    this.target = null;
  }
}
