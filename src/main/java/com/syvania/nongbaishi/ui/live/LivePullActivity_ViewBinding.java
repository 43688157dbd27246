/*
 * Connects LivePullActivity's view fields to its layout and sends back-button clicks to its
 * onClick. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. unbind nulls every field it set and detaches the click listener, so the activity keeps no
 * view references.
 */
package com.syvania.nongbaishi.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.CircularProgress;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePullActivity_ViewBinding<T extends LivePullActivity> implements Unbinder {
  protected T target;

  private View ivHeaderBackView;

  public LivePullActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the message string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onClick'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    // The back view is held here so that unbind can still detach its listener after the activity's
    // field is cleared.
    ivHeaderBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one is
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'ivHeaderOption'", ImageView.class);
    target.tvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'tvHeaderOption'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", CircularProgress.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderBack = null;
    target.ivHeaderOption = null;
    target.tvHeaderOption = null;
    target.tvHeaderTitle = null;
    target.layoutHeader = null;
    target.videoView = null;
    target.loading = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;

    this.target = null;
  }
}
