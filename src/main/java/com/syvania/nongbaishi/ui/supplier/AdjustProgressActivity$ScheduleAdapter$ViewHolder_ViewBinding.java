/*
 * Binds the five views of one schedule row to a ScheduleAdapter ViewHolder and clears them again.
 * The constructor finds each view by id inside the row's source view. A missing id fails with an
 * error that names the field. The three typed lookups also check the view's class. unbind nulls
 * the fields and the stored target.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.CircleView;

public class AdjustProgressActivity$ScheduleAdapter$ViewHolder_ViewBinding<T extends AdjustProgressActivity.ScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdjustProgressActivity$ScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    // The dot must be a CircleView because the adapter calls setDotColor on it; the two lines only
    // need to be plain views for visibility changes.
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", CircleView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewTop = null;
    target.mIvCircle = null;
    target.mViewBottom = null;
    target.mTvDate = null;
    target.mTvDesc = null;

    this.target = null;
  }
}
