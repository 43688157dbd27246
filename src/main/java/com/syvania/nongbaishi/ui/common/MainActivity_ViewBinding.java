package com.syvania.nongbaishi.ui.common;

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

import com.amap.api.maps.MapView;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View ivHeaderLeftView;

  private View ivCityIconView;

  private View tvHeaderCityView;

  private View ivHeaderOptionView;

  private View ivMainRefreshView;

  private View tvCreateOrderView;

  private View ivMainUserView;

  private View layoutOrderView;

  private View layoutMsgView;

  private View layoutDailishangView;

  private View layoutLearnView;

  private View layoutShareView;

  private View layoutLiveView;

  private View tvExitLoginView;

  private View layoutSearchView;

  private View layoutCustomerView;

  private View layoutLeftHeaderView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'mIvHeaderLeft' and method 'onClick'");
    target.mIvHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'mIvHeaderLeft'", ImageView.class);
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
    target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    ivHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_city_icon, "field 'mIvCityIcon' and method 'onClick'");
    target.mIvCityIcon = Utils.castView(view, R.id.iv_city_icon, "field 'mIvCityIcon'", ImageView.class);
    ivCityIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_city, "field 'mTvHeaderCity' and method 'onClick'");
    target.mTvHeaderCity = Utils.castView(view, R.id.tv_header_city, "field 'mTvHeaderCity'", TextView.class);
    tvHeaderCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onClick'");
    target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShowSearch = Utils.findRequiredViewAsType(source, R.id.tv_show_search, "field 'mTvShowSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_refresh, "field 'mIvMainRefresh' and method 'onClick'");
    target.mIvMainRefresh = Utils.castView(view, R.id.iv_main_refresh, "field 'mIvMainRefresh'", ImageView.class);
    ivMainRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'mTvCreateOrder' and method 'onClick'");
    target.mTvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'mTvCreateOrder'", SuperTextView.class);
    tvCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_user, "field 'mIvMainUser' and method 'onClick'");
    target.mIvMainUser = Utils.castView(view, R.id.iv_main_user, "field 'mIvMainUser'", ImageView.class);
    ivMainUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'mCvImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIsAuth = Utils.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'mTvIsAuth'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'mLayoutOrder' and method 'onClick'");
    target.mLayoutOrder = Utils.castView(view, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg, "field 'mLayoutMsg' and method 'onClick'");
    target.mLayoutMsg = Utils.castView(view, R.id.layout_msg, "field 'mLayoutMsg'", LinearLayout.class);
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dailishang, "field 'mLayoutDailishang' and method 'onClick'");
    target.mLayoutDailishang = Utils.castView(view, R.id.layout_dailishang, "field 'mLayoutDailishang'", LinearLayout.class);
    layoutDailishangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learn, "field 'mLayoutLearn' and method 'onClick'");
    target.mLayoutLearn = Utils.castView(view, R.id.layout_learn, "field 'mLayoutLearn'", LinearLayout.class);
    layoutLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
    target.mLayoutShare = Utils.castView(view, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live, "field 'mLayoutlive' and method 'onClick'");
    target.mLayoutlive = Utils.castView(view, R.id.layout_live, "field 'mLayoutlive'", LinearLayout.class);
    layoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'mTvExitLogin' and method 'onClick'");
    target.mTvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'mTvExitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_left_header, "field 'mLayoutLeftHeader' and method 'onClick'");
    target.mLayoutLeftHeader = Utils.castView(view, R.id.layout_left_header, "field 'mLayoutLeftHeader'", RelativeLayout.class);
    layoutLeftHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onClick'");
    layoutCustomerView = view;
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

    target.mIvHeaderLeft = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mIvCityIcon = null;
    target.mTvHeaderCity = null;
    target.mLayoutSearch = null;
    target.mTvShowSearch = null;
    target.mIvMainRefresh = null;
    target.mMapView = null;
    target.mTvCreateOrder = null;
    target.mIvMainUser = null;
    target.mCvImg = null;
    target.mTvName = null;
    target.mTvIsAuth = null;
    target.mTvPhone = null;
    target.mLayoutOrder = null;
    target.mLayoutMsg = null;
    target.mLayoutDailishang = null;
    target.mLayoutLearn = null;
    target.mLayoutShare = null;
    target.mLayoutlive = null;
    target.mTvExitLogin = null;
    target.mLayoutLeftHeader = null;
    target.mDrawerLayout = null;
    target.mTvMsgCount = null;

    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    ivCityIconView.setOnClickListener(null);
    ivCityIconView = null;
    tvHeaderCityView.setOnClickListener(null);
    tvHeaderCityView = null;
    ivHeaderOptionView.setOnClickListener(null);
    ivHeaderOptionView = null;
    ivMainRefreshView.setOnClickListener(null);
    ivMainRefreshView = null;
    tvCreateOrderView.setOnClickListener(null);
    tvCreateOrderView = null;
    ivMainUserView.setOnClickListener(null);
    ivMainUserView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutDailishangView.setOnClickListener(null);
    layoutDailishangView = null;
    layoutLearnView.setOnClickListener(null);
    layoutLearnView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutLiveView.setOnClickListener(null);
    layoutLiveView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    layoutLeftHeaderView.setOnClickListener(null);
    layoutLeftHeaderView = null;

    this.target = null;
  }
}
