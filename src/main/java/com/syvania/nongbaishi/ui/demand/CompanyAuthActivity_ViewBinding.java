/*
 * Binds the company authentication screen's views to fields on its activity and sends clicks on
 * eight of those views to the activity's single onClick(View) handler. The constructor looks up
 * each view in source by resource id and casts it to the type of its field. It also keeps a
 * private reference to every clickable view so that unbind() can detach its listener later.
 * unbind() must run at most once and only after the constructor: it nulls the activity's view
 * fields, removes each listener and drops target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.demand;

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

/**
 * Generic over T so that a subclass of CompanyAuthActivity can reuse this binding; target becomes
 * null once unbind() has run.
 */
public class CompanyAuthActivity_ViewBinding<T extends CompanyAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field here holds one view that was given a click listener; the shown code
   * reads them only in unbind() to remove that listener.
   */
  private View headerBackView;

  private View headerOptionView;

  private View tushi1View;

  private View tushi2View;

  private View tushi3View;

  private View businessLicenceView;

  private View idCardFrontView;

  private View idCardBackView;

  public CompanyAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field-and-method description in the
    // message, if the layout has no such id, so a missing id fails during binding instead of as a
    // later null pointer.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView; the uncast view is still kept in
    // headerBackView for unbind().
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a rapid double tap reaches onClick only once. Every
    // clickable view here calls the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast in one step; this icon gets no listener, so it needs no private field.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    // Unlike the option icon above, the text option is clickable.
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    headerOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tushi1, "field 'mTvTushi1' and method 'onClick'");
    target.mTvTushi1 = Utils.castView(view, R.id.tv_tushi1, "field 'mTvTushi1'", TextView.class);
    tushi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBusinessAccountName = Utils.findRequiredViewAsType(source, R.id.et_business_account_name, "field 'mEtBusinessAccountName'", EditText.class);
    target.mEtBusinessAccountNo = Utils.findRequiredViewAsType(source, R.id.et_business_account_no, "field 'mEtBusinessAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tushi2, "field 'mTvTushi2' and method 'onClick'");
    target.mTvTushi2 = Utils.castView(view, R.id.tv_tushi2, "field 'mTvTushi2'", TextView.class);
    tushi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBusinessAccountBank = Utils.findRequiredViewAsType(source, R.id.et_business_account_bank, "field 'mEtBusinessAccountBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tushi3, "field 'mTvTushi3' and method 'onClick'");
    target.mTvTushi3 = Utils.castView(view, R.id.tv_tushi3, "field 'mTvTushi3'", TextView.class);
    tushi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three document images take clicks through the same onClick as the text views.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'mIvBusinessLicence' and method 'onClick'");
    target.mIvBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
    businessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront' and method 'onClick'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'", ImageView.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'mIvIdCardBack' and method 'onClick'");
    target.mIvIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last. Each lookup stands alone, but a missing id aborts the constructor at that point,
    // so fields after it stay unset.
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so a repeated call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the activity drop its references to the views of the torn-down layout.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mEtCompanyName = null;
    target.mEtCompanyNum = null;
    target.mTvTushi1 = null;
    target.mEtBusinessAccountName = null;
    target.mEtBusinessAccountNo = null;
    target.mTvTushi2 = null;
    target.mEtBusinessAccountBank = null;
    target.mTvTushi3 = null;
    target.mIvBusinessLicence = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardBack = null;
    target.mLayoutAuth = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerOptionView.setOnClickListener(null);
    headerOptionView = null;
    tushi1View.setOnClickListener(null);
    tushi1View = null;
    tushi2View.setOnClickListener(null);
    tushi2View = null;
    tushi3View.setOnClickListener(null);
    tushi3View = null;
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
