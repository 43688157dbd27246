/*
 * Butter Knife binding for the progress-list row holder. The constructor looks up three required
 * TextViews in the row view by id and stores them in the holder's fields. unbind() clears those
 * fields and drops the holder.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class COrderDetailActivity$ProgressAdapter$ViewHolder_ViewBinding<T extends COrderDetailActivity.ProgressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public COrderDetailActivity$ProgressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'mTvProgressTitle'", TextView.class);
    target.mTvProgressDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_date, "field 'mTvProgressDate'", TextView.class);
    target.mTvProgressPrice = Utils.findRequiredViewAsType(source, R.id.tv_progress_price, "field 'mTvProgressPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProgressTitle = null;
    target.mTvProgressDate = null;
    target.mTvProgressPrice = null;

    this.target = null;
  }
}
