/*
 * Binds the upload screen's header views, image grid and upload container to an UploadImgActivity.
 * Only the back icon gets a debounced click listener, which forwards to the activity's onClick.
 * unbind clears every bound field and that listener, and it throws if called again once the target
 * is released.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class UploadImgActivity_ViewBinding<T extends UploadImgActivity> implements Unbinder {
  protected T target;

  /**
   * The only view given a listener here, kept so that unbind can detach it.
   */
  private View headerBackClickView;

  public UploadImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are looked up and typed but get no listener, so taps on the option icon or text
    // never reach onClick.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGvImg'", GridView.class);
    target.mLayoutUpload = Utils.findRequiredViewAsType(source, R.id.layout_upload, "field 'mLayoutUpload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mGvImg = null;
    target.mLayoutUpload = null;

    // Once the listener is removed, a late click on this view can no longer call onClick on the
    // unbound activity.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;

    this.target = null;
  }
}
