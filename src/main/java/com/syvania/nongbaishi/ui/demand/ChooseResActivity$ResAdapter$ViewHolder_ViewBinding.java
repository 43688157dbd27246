/*
 * Fills a ChooseResActivity list row holder with the row's label text view and check-mark image
 * from the inflated row view. unbind clears both fields, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class ChooseResActivity$ResAdapter$ViewHolder_ViewBinding<T extends ChooseResActivity.ResAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChooseResActivity$ResAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rows have no listeners, so unbind only has the two view fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvText = null;
    target.mIvChecked = null;

    this.target = null;
  }
}
