/*
 * Looks up the content and delete image views of one grid tile by id in the inflated row and
 * stores them in the holder's fields; unbind later clears both fields and the target.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class AddResourceActivity$PicAdapter$PicViewHolder_ViewBinding<T extends AddResourceActivity.PicAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  public AddResourceActivity$PicAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imgContent'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContent = null;
    target.imgDel = null;

    this.target = null;
  }
}
