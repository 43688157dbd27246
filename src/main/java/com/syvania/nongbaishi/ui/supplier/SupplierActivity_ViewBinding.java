package com.syvania.nongbaishi.ui.supplier;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupplierActivity_ViewBinding<T extends SupplierActivity> implements Unbinder {
  protected T target;

  private View ivHeaderBackView;

  private View layoutMsgView;

  private View layoutOrderView;

  private View layoutShareView;

  private View layoutDailishangView;

  private View layoutCustomerView;

  private View layoutLearnView;

  private View tvExitLoginView;

  private View ivHeaderOptionView;

  private View layoutCityView;

  private View layoutLeftHeaderView;

  private View tvMyOrderView;

  private View ivSupplierNoticeView;

  private View tvToAuthView;

  @UiThread
  public SupplierActivity_ViewBinding(final T target, View source) {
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
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    ivHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mCvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'mCvImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIsAuth = Utils.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'mTvIsAuth'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'mTvMyOrder' and method 'onClick'");
    target.mTvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'mTvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onClick'");
    target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_left_header, "field 'mLayoutLeftHeader' and method 'onClick'");
    target.mLayoutLeftHeader = Utils.castView(view, R.id.layout_left_header, "field 'mLayoutLeftHeader'", RelativeLayout.class);
    layoutLeftHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerOrders = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'mRecyclerOrders'", LRecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLayoutNoAuth = Utils.findRequiredViewAsType(source, R.id.layout_no_auth, "field 'mLayoutNoAuth'", LinearLayout.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_auth, "field 'mTvToAuth' and method 'onClick'");
    target.mTvToAuth = Utils.castView(view, R.id.tv_to_auth, "field 'mTvToAuth'", TextView.class);
    tvToAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onClick'");
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onClick'");
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dailishang, "method 'onClick'");
    layoutDailishangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onClick'");
    layoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learn, "method 'onClick'");
    layoutLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplier_notice, "method 'onClick'");
    ivSupplierNoticeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mTvHeaderTitle = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mDrawerLayout = null;
    target.mLayoutHeader = null;
    target.mCvImg = null;
    target.mTvName = null;
    target.mTvIsAuth = null;
    target.mTvPhone = null;
    target.mTvMyOrder = null;
    target.mLayoutCity = null;
    target.mTvCity = null;
    target.mLayoutLeftHeader = null;
    target.mRecyclerOrders = null;
    target.mLayoutEmpty = null;
    target.mLayoutNoAuth = null;
    target.mTvMsgCount = null;
    target.mTvToAuth = null;

    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutDailishangView.setOnClickListener(null);
    layoutDailishangView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    layoutLearnView.setOnClickListener(null);
    layoutLearnView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    ivHeaderOptionView.setOnClickListener(null);
    ivHeaderOptionView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutLeftHeaderView.setOnClickListener(null);
    layoutLeftHeaderView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    ivSupplierNoticeView.setOnClickListener(null);
    ivSupplierNoticeView = null;
    tvToAuthView.setOnClickListener(null);
    tvToAuthView = null;

    this.target = null;
  }
}
