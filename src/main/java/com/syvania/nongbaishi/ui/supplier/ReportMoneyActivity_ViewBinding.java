/*
 * Finds the views of a ReportMoneyActivity layout by id, stores them in the activity's fields, and
 * sends clicks on seven of them to the activity's single onClick method. The constructor must run
 * before the activity uses those fields. unbind nulls the fields, detaches every listener and
 * drops the target, so a second unbind throws. The seven private view fields exist only so unbind
 * can still reach the clicked views after the activity's own fields are cleared.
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

public class ReportMoneyActivity_ViewBinding<T extends ReportMoneyActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared, which
   * unbind checks first.
   */
  protected T target;

  /**
   * Each of the seven fields below keeps one view that got a click listener, paired one-to-one
   * with a setOnClickListener(null) call in unbind; adding a clickable view needs both a field and
   * that call.
   */
  private View view2131230942;

  private View view2131231503;

  private View view2131231393;

  private View view2131231446;

  private View view2131231399;

  private View view2131231506;

  private View view2131231264;

  /**
   * A missing id or a view of the wrong class fails here with the quoted field description in the
   * error, instead of leaving a null field to crash later.
   */
  public ReportMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same instance can be cast into the activity field
    // and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches the
    // activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only typed and stored, so no private field is kept for
    // them.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer_type, "field 'mTvOfferType' and method 'onClick'");
    target.mTvOfferType = Utils.castView(view, R.id.tv_offer_type, "field 'mTvOfferType'", TextView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_price, "field 'mTvFirstPrice' and method 'onClick'");
    target.mTvFirstPrice = Utils.castView(view, R.id.tv_first_price, "field 'mTvFirstPrice'", TextView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtExtDesc = Utils.findRequiredViewAsType(source, R.id.et_ext_desc, "field 'mEtExtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    // Bound like the others despite its name style; the activity field must keep exactly the name
    // switch_live.
    view = Utils.findRequiredView(source, R.id.switch_live, "field 'switch_live' and method 'onClick'");
    target.switch_live = Utils.castView(view, R.id.switch_live, "field 'switch_live'", ImageView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise fail on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mTvOrderNum = null;
    target.mEtMoney = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvOfferType = null;
    target.mTvFirstPrice = null;
    target.mEtExtDesc = null;
    target.mTvSubmit = null;
    target.mLayoutOrder = null;
    target.switch_live = null;

    // Listeners are removed before the references are dropped so these views no longer call back
    // into the activity after unbinding.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;

    // Nulled last so any later unbind stops at the check above.
    this.target = null;
  }
}
