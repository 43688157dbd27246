/*
 * Binds the company detail screen's views to fields on its activity. Seven of those views,
 * including two back icons and two collect icons, send clicks to the activity's one onClick(View)
 * handler. The constructor finds each view in source by id and casts it to the field's type,
 * including the custom ShowTitleScrollView and SuperTextView classes. It keeps each clickable view
 * in a private field so unbind() can detach its listener. unbind() may run once, after
 * construction; it nulls the activity's fields, clears the listeners and drops target, so a second
 * call throws.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.ShowTitleScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

/**
 * T may be CompanyDetailActivity or a subclass; target is null after unbind().
 */
public class CompanyDetailActivity_ViewBinding<T extends CompanyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields exist only so unbind() can reach the views that received listeners; views
   * bound without a listener are not kept here.
   */
  private View headerBackView;

  private View serviceHistoryView;

  private View sendInviteView;

  private View headerCollectView;

  private View headerBack1View;

  private View headerCollect1View;

  private View diaoquOrderView;

  public CompanyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and the onClick method, if the layout lacks
    // this id, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackView = view;
    // The debounced listener drops a second click that arrives before the first has been
    // re-enabled on the main thread; every such view forwards to target.onClick, which must branch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.mTvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'mTvScores'", TextView.class);
    target.mLayoutStars = Utils.findRequiredViewAsType(source, R.id.layout_stars, "field 'mLayoutStars'", LinearLayout.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvServiceBound = Utils.findRequiredViewAsType(source, R.id.tv_service_bound, "field 'mTvServiceBound'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGvImg'", GridView.class);
    target.mTvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'mTvDetailInfo'", TextView.class);
    // The service history row is clickable as a whole layout, not only through its text.
    view = Utils.findRequiredView(source, R.id.layout_service_history, "field 'mLayoutServiceHistory' and method 'onClick'");
    target.mLayoutServiceHistory = Utils.castView(view, R.id.layout_service_history, "field 'mLayoutServiceHistory'", RelativeLayout.class);
    serviceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_invite, "field 'mTvSendInvite' and method 'onClick'");
    // castView checks against SuperTextView, so the layout must declare this id with that class or
    // a subclass; otherwise it throws.
    target.mTvSendInvite = Utils.castView(view, R.id.tv_send_invite, "field 'mTvSendInvite'", SuperTextView.class);
    sendInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
    target.mTvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'mTvTradeNum'", TextView.class);
    // First of two collect icons; both are bound with their own listener and private field, and
    // onClick receives either one.
    view = Utils.findRequiredView(source, R.id.iv_header_collect, "field 'mIvHeaderCollect' and method 'onClick'");
    target.mIvHeaderCollect = Utils.castView(view, R.id.iv_header_collect, "field 'mIvHeaderCollect'", ImageView.class);
    headerCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ShowTitleScrollView; a plain ScrollView under this id would fail the cast.
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'mSvDetail'", ShowTitleScrollView.class);
    // A second back icon, kept apart from iv_header_back so that each is bound and unbound on its
    // own.
    view = Utils.findRequiredView(source, R.id.iv_header_back1, "field 'mIvHeaderBack1' and method 'onClick'");
    target.mIvHeaderBack1 = Utils.castView(view, R.id.iv_header_back1, "field 'mIvHeaderBack1'", ImageView.class);
    headerBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_collect1, "field 'mIvHeaderCollect1' and method 'onClick'");
    target.mIvHeaderCollect1 = Utils.castView(view, R.id.iv_header_collect1, "field 'mIvHeaderCollect1'", ImageView.class);
    headerCollect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and the id keep the spelling mLayouTitle and layou_title, which must match the
    // layout file exactly.
    target.mLayouTitle = Utils.findRequiredViewAsType(source, R.id.layou_title, "field 'mLayouTitle'", RelativeLayout.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    // The last clickable view; a missing id here aborts binding after every earlier field is set.
    view = Utils.findRequiredView(source, R.id.tv_diaoqu_order, "field 'mTvDiaoquOrder' and method 'onClick'");
    target.mTvDiaoquOrder = Utils.castView(view, R.id.tv_diaoqu_order, "field 'mTvDiaoquOrder'", SuperTextView.class);
    diaoquOrderView = view;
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
    // target is nulled at the end of this method, so a repeated unbind() throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 22 bound fields so the activity stops referencing views from the old layout.
    target.mIvHeaderBack = null;
    target.mTvScores = null;
    target.mLayoutStars = null;
    target.mTvServiceType = null;
    target.mTvPeople = null;
    target.mTvAddress = null;
    target.mTvServiceBound = null;
    target.mTvWork = null;
    target.mGvImg = null;
    target.mTvDetailInfo = null;
    target.mLayoutServiceHistory = null;
    target.mTvSendInvite = null;
    target.mTvCompanyName = null;
    target.mTvCompanyDesc = null;
    target.mTvTradeNum = null;
    target.mIvHeaderCollect = null;
    target.mSvDetail = null;
    target.mIvHeaderBack1 = null;
    target.mIvHeaderCollect1 = null;
    target.mLayouTitle = null;
    target.mTvHeaderTitle = null;
    target.mTvDiaoquOrder = null;

    // Each listener captures target, so removing all seven stops a surviving view from keeping the
    // activity reachable.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    serviceHistoryView.setOnClickListener(null);
    serviceHistoryView = null;
    sendInviteView.setOnClickListener(null);
    sendInviteView = null;
    headerCollectView.setOnClickListener(null);
    headerCollectView = null;
    headerBack1View.setOnClickListener(null);
    headerBack1View = null;
    headerCollect1View.setOnClickListener(null);
    headerCollect1View = null;
    diaoquOrderView.setOnClickListener(null);
    diaoquOrderView = null;

    // Cleared last so the guard above detects any later call.
    this.target = null;
  }
}
