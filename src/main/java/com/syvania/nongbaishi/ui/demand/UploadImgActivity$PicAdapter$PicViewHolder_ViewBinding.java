/*
 * Fills a picture cell's holder with its image and delete icon, found by id in the cell's root
 * view, and clears both fields on unbind, which fails if it is called twice.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class UploadImgActivity$PicAdapter$PicViewHolder_ViewBinding<T extends UploadImgActivity.PicAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  public UploadImgActivity$PicAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a cell layout that lacks either id throws during binding.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imgContent'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContent = null;
    target.imgDel = null;

    this.target = null;
  }
}
