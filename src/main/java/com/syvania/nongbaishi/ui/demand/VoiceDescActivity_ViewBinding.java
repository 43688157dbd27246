/*
 * Binds the voice screen's views to its fields and routes their events to its handlers. The
 * constructor fills nine fields, adds debounced click listeners to the close, confirm, re-record,
 * listen and pause views, and adds touch listeners to the confirm view and the voice image, which
 * both go to onTouchClick. The affected views are kept in private fields so unbind can detach the
 * listeners, clear every bound field and refuse a second call.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class VoiceDescActivity_ViewBinding<T extends VoiceDescActivity> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind checks this to detect a repeat call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners attached to these views.
   */
  private View viewClose;

  private View tvConfirmView;

  private View ivVoiceView;

  private View tvReRecordView;

  private View tvListenView;

  private View tvPauseView;

  public VoiceDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with the description string
    // naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    viewClose = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm', method 'onClick', and method 'onTouchClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm view gets both listeners; the touch handler's return value is passed back, which
    // decides whether the click listener still sees the gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouchClick(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvVoice' and method 'onTouchClick'");
    target.mIvVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouchClick(touched, event);
      }
    });
    // These views only receive a field and no listener, so no reference to them is kept for
    // unbind.
    target.mTvRecordDesc = Utils.findRequiredViewAsType(source, R.id.tv_record_desc, "field 'mTvRecordDesc'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_record, "field 'mTvReRecord' and method 'onClick'");
    target.mTvReRecord = Utils.castView(view, R.id.tv_re_record, "field 'mTvReRecord'", TextView.class);
    tvReRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen, "field 'mTvListen' and method 'onClick'");
    target.mTvListen = Utils.castView(view, R.id.tv_listen, "field 'mTvListen'", TextView.class);
    tvListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'mLayoutFinish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'mTvPause' and method 'onClick'");
    target.mTvPause = Utils.castView(view, R.id.tv_pause, "field 'mTvPause'", TextView.class);
    tvPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewClose = null;
    target.mTvConfirm = null;
    target.mIvVoice = null;
    target.mTvRecordDesc = null;
    target.mTvDuration = null;
    target.mTvReRecord = null;
    target.mTvListen = null;
    target.mLayoutFinish = null;
    target.mTvPause = null;

    // Removing the listeners drops their anonymous classes, which hold the target, so the views no
    // longer reference the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView.setOnTouchListener(null);
    tvConfirmView = null;
    ivVoiceView.setOnTouchListener(null);
    ivVoiceView = null;
    tvReRecordView.setOnClickListener(null);
    tvReRecordView = null;
    tvListenView.setOnClickListener(null);
    tvListenView = null;
    tvPauseView.setOnClickListener(null);
    tvPauseView = null;

    this.target = null;
  }
}
