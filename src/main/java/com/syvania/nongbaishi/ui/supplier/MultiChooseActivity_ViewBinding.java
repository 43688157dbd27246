/*
 * Binds MultiChooseActivity's header views and three list views from a layout, and forwards clicks
 * on the back icon and the header option text to the activity's onClick(View). Any missing id or
 * wrong view class makes the constructor throw IllegalStateException. unbind() nulls the seven
 * fields, detaches both listeners, clears the target and can run only once.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class MultiChooseActivity_ViewBinding<T extends MultiChooseActivity> implements Unbinder {
  protected T target;

  private View ivHeaderBackView;

  private View tvHeaderOptionView;

  public MultiChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    // Unlike the order detail binding, the header option text is clickable here, so taps on it
    // also arrive at onClick.
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    tvHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    // The three lists are plain ListView lookups, and this binding attaches no item listeners to
    // them.
    target.mListview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'mListview1'", ListView.class);
    target.mListview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'mListview2'", ListView.class);
    target.mListview3 = Utils.findRequiredViewAsType(source, R.id.listview3, "field 'mListview3'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mListview1 = null;
    target.mListview2 = null;
    target.mListview3 = null;

    // Only the two clickable views have listeners to remove. The target is nulled last, so a
    // repeated unbind() fails at the guard above.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvHeaderOptionView.setOnClickListener(null);
    tvHeaderOptionView = null;

    this.target = null;
  }
}
