/*
 * Connects LoginActivity's layout views to its fields and to its click handler, and removes those
 * connections on unbind. The constructor finds each view by id in source, failing with the given
 * description if a required view is missing or has the wrong type. Clicks on five views are sent
 * to target.onClick through debouncing listeners. Those five views are kept in fields so that
 * unbind can detach their listeners. unbind clears every target field and throws if it is called a
 * second time.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect that the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Each of these holds one clickable view only so that unbind can remove its listener and drop
   * the reference.
   */
  private View view2131231464;

  private View view2131231401;

  private View view2131231427;

  private View view2131231475;

  private View view2131230960;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    // One lookup serves both the field, after castView checks the type, and the click listener;
    // the description string appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131231401 = view;
    // DebouncingOnClickListener drops a second tap that follows the first too closely, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvGerenUnselected = Utils.findRequiredViewAsType(source, R.id.iv_geren_unselected, "field 'mIvGerenUnselected'", ImageView.class);
    target.mIvQiyeUnselected = Utils.findRequiredViewAsType(source, R.id.iv_qiye_unselected, "field 'mIvQiyeUnselected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutGerenChoose = Utils.findRequiredViewAsType(source, R.id.layout_geren_choose, "field 'mLayoutGerenChoose'", LinearLayout.class);
    target.mLayoutQiyeChoose = Utils.findRequiredViewAsType(source, R.id.layout_qiye_choose, "field 'mLayoutQiyeChoose'", LinearLayout.class);
    // tv_person_info and iv_login_close have no fields in LoginActivity, so they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onClick'");
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onClick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The view fields are cleared first, then the listeners are detached and the stored views
    // dropped, and target is nulled last so that a repeated call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtLoginPhone = null;
    target.mEtLoginCode = null;
    target.mTvGetCode = null;
    target.mIvGerenUnselected = null;
    target.mIvQiyeUnselected = null;
    target.mTvLogin = null;
    target.mTvProtocol = null;
    target.mLayoutGerenChoose = null;
    target.mLayoutQiyeChoose = null;

    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;

    this.target = null;
  }
}
