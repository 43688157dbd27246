/*
 * Binds the views of a ToHelpActivity layout to the activity's fields and sends taps on three of
 * them to the activity's onClick. The constructor finds each view by id under the given root,
 * casts it to the field's type and stores it on the target. For the back icon, the confirm text
 * and the checkmark it also keeps its own reference, so that unbind can detach their listeners.
 * unbind may run only once after construction: it nulls every bound field, removes the three
 * listeners and drops the target, and a second call throws.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class ToHelpActivity_ViewBinding<T extends ToHelpActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * This is the same view as mIvHeaderBack, kept here only so that unbind can remove its click
   * listener.
   */
  private View ivHeaderBackView;

  private View tvConfirmView;

  private View ivCheckedView;

  public ToHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the layout has no view with this
    // id, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no listener, so unbind has nothing to detach
    // for them.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mEtHelpText = Utils.findRequiredViewAsType(source, R.id.et_help_text, "field 'mEtHelpText'", EditText.class);
    target.mIvAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'mIvAnonymous'", ImageView.class);
    target.mLayoutAnonymous = Utils.findRequiredViewAsType(source, R.id.layout_anonymous, "field 'mLayoutAnonymous'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    // castView throws if the view found under tv_confirm is not a SuperTextView.
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", SuperTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checked, "field 'mIvChecked' and method 'onClick'");
    target.mIvChecked = Utils.castView(view, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
    ivCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mLayoutProtocol = Utils.findRequiredViewAsType(source, R.id.layout_protocol, "field 'mLayoutProtocol'", LinearLayout.class);
    target.mLayoutHelp = Utils.findRequiredViewAsType(source, R.id.layout_help, "field 'mLayoutHelp'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed clear, stops here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtMoney = null;
    target.mEtHelpText = null;
    target.mIvAnonymous = null;
    target.mLayoutAnonymous = null;
    target.mTvConfirm = null;
    target.mIvChecked = null;
    target.mTvProtocol = null;
    target.mLayoutProtocol = null;
    target.mLayoutHelp = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCheckedView.setOnClickListener(null);
    ivCheckedView = null;

    // Cleared last, so that the guard above rejects any later call.
    this.target = null;
  }
}
