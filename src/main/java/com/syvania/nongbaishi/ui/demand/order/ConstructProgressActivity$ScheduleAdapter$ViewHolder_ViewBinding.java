/*
 * Wires the five views of one schedule row into a ScheduleAdapter.ViewHolder: the constructor
 * looks up each one by id in the row view and stores it in the holder's fields, and unbind sets
 * them all back to null. unbind may run only once per binding; a second call finds target null and
 * throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.CircleView;

public class ConstructProgressActivity$ScheduleAdapter$ViewHolder_ViewBinding<T extends ConstructProgressActivity.ScheduleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ConstructProgressActivity$ScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", CircleView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this guard turns a repeated unbind into an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewTop = null;
    target.mIvCircle = null;
    target.mViewBottom = null;
    target.mTvDate = null;
    target.mTvDesc = null;

    this.target = null;
  }
}
