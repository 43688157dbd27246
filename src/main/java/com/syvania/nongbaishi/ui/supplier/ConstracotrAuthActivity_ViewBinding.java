/*
 * Connects the views of a supplier authentication screen, found in an inflated layout, to fields
 * on the activity, and sends clicks on fourteen of them to the activity's single onClick handler.
 * The constructor finds each view by resource id under the source view and casts it to the field's
 * declared type. It assigns the view to the target and, for each clickable view, keeps its own
 * reference to that view. unbind reverses this: it clears the target's fields, removes each stored
 * listener and drops the target, and it may run only once per binding.
 */
package com.syvania.nongbaishi.ui.supplier;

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

/**
 * T is bounded by the activity type so the constructor and unbind can read and write its view
 * fields directly, which requires those fields to be visible from this package.
 */
public class ConstracotrAuthActivity_ViewBinding<T extends ConstracotrAuthActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value means the binding is
   * already cleared.
   */
  protected T target;

  /**
   * Each field of this kind keeps one view that has a click listener, so that unbind can detach
   * the listener from that exact view; views without listeners get no such field.
   */
  private View view2131230942;

  private View view2131231481;

  private View view2131231409;

  private View view2131231495;

  private View view2131231500;

  private View view2131231356;

  private View view2131231506;

  private View view2131231476;

  private View view2131231471;

  private View view2131231327;

  private View view2131231477;

  private View view2131230912;

  private View view2131231078;

  private View view2131231264;

  /**
   * source must be a view hierarchy containing every id below, since each lookup is required; if
   * any lookup throws, the fields assigned before it stay set on the target.
   */
  public ConstracotrAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and its message uses the
    // description string, which names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    // castView throws when the found view is not an ImageView, so the layout element for this id
    // must be that type or a subclass.
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // Each listener forwards the clicked view to the same target.onClick, so telling the fourteen
    // clickable views apart is left to onClick. DebouncingOnClickListener can drop a rapid repeat
    // click before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous listener, not
        // the field, so the listener keeps the activity reachable until unbind removes it from the
        // view.
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call, and no reference is kept here because there is no listener to remove later.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_area, "field 'mTvReceiveArea' and method 'onClick'");
    target.mTvReceiveArea = Utils.castView(view, R.id.tv_receive_area, "field 'mTvReceiveArea'", TextView.class);
    view2131231481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'mTvServiceType' and method 'onClick'");
    target.mTvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skiful, "field 'mTvSkiful' and method 'onClick'");
    target.mTvSkiful = Utils.castView(view, R.id.tv_skiful, "field 'mTvSkiful'", TextView.class);
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText inputs are only bound, not listened to, so the activity reads their text
    // itself.
    target.mEtSkiful = Utils.findRequiredViewAsType(source, R.id.et_skiful, "field 'mEtSkiful'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'mTvCompanyAddress' and method 'onClick'");
    target.mTvCompanyAddress = Utils.castView(view, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    // The submit field is typed as the app's SuperTextView, so the layout element with this id
    // must be that widget or a subclass, or castView throws.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qiye_auth, "field 'mTvQiyeAuth' and method 'onClick'");
    target.mTvQiyeAuth = Utils.castView(view, R.id.tv_qiye_auth, "field 'mTvQiyeAuth'", TextView.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_auth, "field 'mTvProductAuth' and method 'onClick'");
    target.mTvProductAuth = Utils.castView(view, R.id.tv_product_auth, "field 'mTvProductAuth'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_auth, "field 'mTvBrandAuth' and method 'onClick'");
    target.mTvBrandAuth = Utils.castView(view, R.id.tv_brand_auth, "field 'mTvBrandAuth'", TextView.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanyi_auth, "field 'mTvQuanyiAuth' and method 'onClick'");
    target.mTvQuanyiAuth = Utils.castView(view, R.id.tv_quanyi_auth, "field 'mTvQuanyiAuth'", TextView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
    target.mEtTeam = Utils.findRequiredViewAsType(source, R.id.et_team, "field 'mEtTeam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_auth_customer, "field 'mIvAuthCustomer' and method 'onClick'");
    target.mIvAuthCustomer = Utils.castView(view, R.id.iv_auth_customer, "field 'mIvAuthCustomer'", ImageView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutAuthStatus = Utils.findRequiredViewAsType(source, R.id.layout_auth_status, "field 'mLayoutAuthStatus'", RelativeLayout.class);
    // Bound with findRequiredView alone and no cast, so this field stays a plain View and any view
    // class under this id satisfies it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
    target.mLayoutPersonName = Utils.findRequiredViewAsType(source, R.id.layout_person_name, "field 'mLayoutPersonName'", RelativeLayout.class);
    target.mLayoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_company_name, "field 'mLayoutCompanyName'", RelativeLayout.class);
    target.mLayoutCompanyAuth = Utils.findRequiredViewAsType(source, R.id.layout_company_auth, "field 'mLayoutCompanyAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_person_auth, "field 'mLayoutPersonAuth' and method 'onClick'");
    target.mLayoutPersonAuth = Utils.castView(view, R.id.layout_person_auth, "field 'mLayoutPersonAuth'", RelativeLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
    target.mTvPersonAuth = Utils.findRequiredViewAsType(source, R.id.tv_person_auth, "field 'mTvPersonAuth'", TextView.class);
    // The field switch_live is an ImageView bound with a click listener in the same way as the
    // other clickable views, so its clicks also reach target.onClick.
    view = Utils.findRequiredView(source, R.id.switch_live, "field 'switch_live' and method 'onClick'");
    target.switch_live = Utils.castView(view, R.id.switch_live, "field 'switch_live'", ImageView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the work of the constructor so the view hierarchy and the activity can be released
   * separately.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because the last step below sets it to null, so
    // a second call throws here before it can touch any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments, activity code that reads any bound view field gets null, so such
    // code must not run after unbind.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mTvReceiveArea = null;
    target.mTvServiceType = null;
    target.mLayoutAuth = null;
    target.mLayoutHeader = null;
    target.mTvSkiful = null;
    target.mEtSkiful = null;
    target.mTvCompanyAddress = null;
    target.mEtDesc = null;
    target.mTvSubmit = null;
    target.mEtCompanyName = null;
    target.mTvQiyeAuth = null;
    target.mTvProductAuth = null;
    target.mTvBrandAuth = null;
    target.mTvQuanyiAuth = null;
    target.mTvAuthStatus = null;
    target.mEtTeam = null;
    target.mIvAuthCustomer = null;
    target.mLayoutAuthStatus = null;
    target.mView = null;
    target.mEtDetail = null;
    target.mEtPersonName = null;
    target.mLayoutPersonName = null;
    target.mLayoutCompanyName = null;
    target.mLayoutCompanyAuth = null;
    target.mLayoutPersonAuth = null;
    target.mTvAddressTitle = null;
    target.mTvNameTitle = null;
    target.mTvPersonAuth = null;
    target.switch_live = null;

    // Each listener captured the activity, so removing it from the view breaks the link from the
    // view back to the activity. Nulling the stored field then drops this binding's own hold on
    // the view.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;

    // Setting target to null last arms the guard above, so a repeated unbind call fails fast
    // instead of clearing the fields and listeners twice.
    this.target = null;
  }
}
