/*
 * Looks up the two image views of one picture cell in the given source view and stores them in the
 * holder's fields, and unbind later clears both fields and the holder reference.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class OrderCommentActivity$PicAdapter$PicViewHolder_ViewBinding<T extends OrderCommentActivity.PicAdapter.PicViewHolder>
    implements Unbinder
{
  protected T target;

  public OrderCommentActivity$PicAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imgContent'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContent = null;
    target.imgDel = null;

    this.target = null;
  }
}
