/*
 * Looks up the row's letter-header and city-name TextViews by id and stores them in the ViewHolder
 * fields; unbind nulls both fields and drops the target.
 */
package com.syvania.nongbaishi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class CityAdapter$ViewHolder_ViewBinding<T extends CityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutCityLetter = Utils.findRequiredViewAsType(source, R.id.layout_city_letter, "field 'mLayoutCityLetter'", TextView.class);
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutCityLetter = null;
    target.mTvCityName = null;

    this.target = null;
  }
}
