/*
 * Binds AddBankActivity's view fields to layout views by id and routes clicks on the back icon,
 * the bank name row and the bind button to target.onClick. Each clickable view is kept in a field
 * so unbind can clear its listener. unbind nulls every field it set on the target, removes the
 * three listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131230942;

  private View view2131231008;

  private View view2131231326;

  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // Drops a repeated click that arrives before the previous one is handled, so one tap finishes
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", TextView.class);
    // Clicks on this row reach target.onClick like the other clickable views.
    view = Utils.findRequiredView(source, R.id.layout_bank_name, "field 'mLayoutBankName' and method 'onClick'");
    target.mLayoutBankName = Utils.castView(view, R.id.layout_bank_name, "field 'mLayoutBankName'", LinearLayout.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bind button's click reaches the tv_binding case, which runs judgeNull.
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'mTvBinding' and method 'onClick'");
    target.mTvBinding = Utils.castView(view, R.id.tv_binding, "field 'mTvBinding'", SuperTextView.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the held views are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtUserName = null;
    target.mEtBankNo = null;
    target.mEtBankName = null;
    target.mLayoutBankName = null;
    target.mTvBinding = null;

    // Clearing the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;

    // Clearing the target last lets a later unbind call hit the guard above.
    this.target = null;
  }
}
