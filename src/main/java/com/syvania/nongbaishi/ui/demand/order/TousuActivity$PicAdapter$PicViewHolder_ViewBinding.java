/*
 * Connects one photo row's content and delete image views to a PicViewHolder. The constructor
 * finds both views by id in the row view and stores them on the holder, and unbind clears them
 * again.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class TousuActivity$PicAdapter$PicViewHolder_ViewBinding<T extends TousuActivity.PicAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  public TousuActivity$PicAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imgContent'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContent = null;
    target.imgDel = null;

    this.target = null;
  }
}
