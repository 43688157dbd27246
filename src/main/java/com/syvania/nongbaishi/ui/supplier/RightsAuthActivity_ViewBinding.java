package com.syvania.nongbaishi.ui.supplier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class RightsAuthActivity_ViewBinding<T extends RightsAuthActivity> implements Unbinder {
  protected T target;

  private View ivHeaderBackView;

  private View tvHeaderOptionView;

  private View ivLegalImage1View;

  private View ivLegalImage2View;

  private View ivLegalImage3View;

  private View ivLegalImage4View;

  private View ivLegalImage5View;

  private View ivLegalImage6View;

  @UiThread
  public RightsAuthActivity_ViewBinding(final T target, View source) {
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
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    tvHeaderOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_legal_image1, "field 'mIvLegalImage1' and method 'onClick'");
    target.mIvLegalImage1 = Utils.castView(view, R.id.iv_legal_image1, "field 'mIvLegalImage1'", ImageView.class);
    ivLegalImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_image2, "field 'mIvLegalImage2' and method 'onClick'");
    target.mIvLegalImage2 = Utils.castView(view, R.id.iv_legal_image2, "field 'mIvLegalImage2'", ImageView.class);
    ivLegalImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_image3, "field 'mIvLegalImage3' and method 'onClick'");
    target.mIvLegalImage3 = Utils.castView(view, R.id.iv_legal_image3, "field 'mIvLegalImage3'", ImageView.class);
    ivLegalImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_image4, "field 'mIvLegalImage4' and method 'onClick'");
    target.mIvLegalImage4 = Utils.castView(view, R.id.iv_legal_image4, "field 'mIvLegalImage4'", ImageView.class);
    ivLegalImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_image5, "field 'mIvLegalImage5' and method 'onClick'");
    target.mIvLegalImage5 = Utils.castView(view, R.id.iv_legal_image5, "field 'mIvLegalImage5'", ImageView.class);
    ivLegalImage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_image6, "field 'mIvLegalImage6' and method 'onClick'");
    target.mIvLegalImage6 = Utils.castView(view, R.id.iv_legal_image6, "field 'mIvLegalImage6'", ImageView.class);
    ivLegalImage6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    target.mLegalImage1Temp = Utils.findRequiredViewAsType(source, R.id.legal_image1_temp, "field 'mLegalImage1Temp'", ImageView.class);
    target.mLegalImage2Temp = Utils.findRequiredViewAsType(source, R.id.legal_image2_temp, "field 'mLegalImage2Temp'", ImageView.class);
    target.mLegalImage3Temp = Utils.findRequiredViewAsType(source, R.id.legal_image3_temp, "field 'mLegalImage3Temp'", ImageView.class);
    target.mLegalImage4Temp = Utils.findRequiredViewAsType(source, R.id.legal_image4_temp, "field 'mLegalImage4Temp'", ImageView.class);
    target.mLegalImage5Temp = Utils.findRequiredViewAsType(source, R.id.legal_image5_temp, "field 'mLegalImage5Temp'", ImageView.class);
    target.mLegalImage6Temp = Utils.findRequiredViewAsType(source, R.id.legal_image6_temp, "field 'mLegalImage6Temp'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mIvLegalImage1 = null;
    target.mIvLegalImage2 = null;
    target.mIvLegalImage3 = null;
    target.mIvLegalImage4 = null;
    target.mIvLegalImage5 = null;
    target.mIvLegalImage6 = null;
    target.mLayoutAuth = null;
    target.mLegalImage1Temp = null;
    target.mLegalImage2Temp = null;
    target.mLegalImage3Temp = null;
    target.mLegalImage4Temp = null;
    target.mLegalImage5Temp = null;
    target.mLegalImage6Temp = null;

    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvHeaderOptionView.setOnClickListener(null);
    tvHeaderOptionView = null;
    ivLegalImage1View.setOnClickListener(null);
    ivLegalImage1View = null;
    ivLegalImage2View.setOnClickListener(null);
    ivLegalImage2View = null;
    ivLegalImage3View.setOnClickListener(null);
    ivLegalImage3View = null;
    ivLegalImage4View.setOnClickListener(null);
    ivLegalImage4View = null;
    ivLegalImage5View.setOnClickListener(null);
    ivLegalImage5View = null;
    ivLegalImage6View.setOnClickListener(null);
    ivLegalImage6View = null;

    this.target = null;
  }
}
