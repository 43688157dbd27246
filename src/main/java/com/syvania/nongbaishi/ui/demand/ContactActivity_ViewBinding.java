/*
 * Binds ContactActivity's ten view fields, found by id in a source view, and forwards clicks on
 * the header back icon and the save button to the activity's onClick. The constructor runs the
 * lookups and attaches a listener to each of the two clickable views, which it also keeps
 * privately. unbind first checks that it has not already run. It then nulls every field it set,
 * detaches both listeners and drops the target.
 */
package com.syvania.nongbaishi.ui.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class ContactActivity_ViewBinding<T extends ContactActivity> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can still reach the view after it has nulled mIvHeaderBack.
   */
  private View ivHeaderBack;

  private View tvSave;

  @UiThread
  public ContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, because the same instance serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBack = view;
    // The debouncing listener collapses rapid repeat taps. It captures target until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    // Each required lookup throws an exception quoting the field name when an id is missing from
    // source or the view has another type.
    target.mEtInoutQq = Utils.findRequiredViewAsType(source, R.id.et_inout_qq, "field 'mEtInoutQq'", EditText.class);
    target.mEtInputWechat = Utils.findRequiredViewAsType(source, R.id.et_input_wechat, "field 'mEtInputWechat'", EditText.class);
    target.mEtInputEmail = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'mEtInputEmail'", EditText.class);
    target.mEtInputPhone1 = Utils.findRequiredViewAsType(source, R.id.et_input_phone1, "field 'mEtInputPhone1'", EditText.class);
    target.mEtInoutPhone2 = Utils.findRequiredViewAsType(source, R.id.et_inout_phone2, "field 'mEtInoutPhone2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    // mTvSave is typed as the app's SuperTextView, so the view with this id in the layout must be
    // one.
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", SuperTextView.class);
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtInoutQq = null;
    target.mEtInputWechat = null;
    target.mEtInputEmail = null;
    target.mEtInputPhone1 = null;
    target.mEtInoutPhone2 = null;
    target.mTvSave = null;

    // Detaching the listeners frees their hold on the activity.
    ivHeaderBack.setOnClickListener(null);
    ivHeaderBack = null;
    tvSave.setOnClickListener(null);
    tvSave = null;

    this.target = null;
  }
}
