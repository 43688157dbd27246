/*
 * Wires the profile screen's view fields and clicks to a root view. The constructor looks up every
 * annotated view by id and stores it in the activity's field. For the eight clickable views it
 * also keeps its own reference and attaches a listener that forwards to the activity's onClick.
 * unbind clears the same fields and listeners and can run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so it can bind CPersonalActivity or a subclass of it.
 */
public class CPersonalActivity_ViewBinding<T extends CPersonalActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These eight references exist only so that unbind can remove the click listeners it attached.
   */
  private View headerBackViewRef;
  private View headerOptionViewRef;
  private View nameAuthViewRef;
  private View constractorAuthViewRef;
  private View actorViewRef;
  private View avatarViewRef;
  private View messageViewRef;
  private View qiyeAuthViewRef;

  /**
   * Each required lookup fails if the id is missing or the view has the wrong type, and the
   * description string names the field in the error. Clickable views are found once, cast into the
   * field, remembered, then given a listener.
   */
  public CPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackViewRef = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener: the activity only reads or changes this view.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    headerOptionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvShimingAuth = Utils.findRequiredViewAsType(source, R.id.tv_shiming_auth, "field 'mTvShimingAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name_auth, "field 'mLayoutNameAuth' and method 'onClick'");
    target.mLayoutNameAuth = Utils.castView(view, R.id.layout_name_auth, "field 'mLayoutNameAuth'", RelativeLayout.class);
    nameAuthViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQiyeAuth = Utils.findRequiredViewAsType(source, R.id.tv_qiye_auth, "field 'mTvQiyeAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_constractor_auth, "field 'mLayoutConstractorAuth' and method 'onClick'");
    target.mLayoutConstractorAuth = Utils.castView(view, R.id.layout_constractor_auth, "field 'mLayoutConstractorAuth'", RelativeLayout.class);
    constractorAuthViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'mTvCreditScore'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_actor, "field 'mLayoutActor' and method 'onClick'");
    target.mLayoutActor = Utils.castView(view, R.id.layout_actor, "field 'mLayoutActor'", RelativeLayout.class);
    actorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'mLayoutPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    messageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This label gets no listener; taps on its row reach onClick through layout_constractor_auth.
    target.mTvConstractorAuth = Utils.findRequiredViewAsType(source, R.id.tv_constractor_auth, "field 'mTvConstractorAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiye_auth, "field 'mLayoutQiYeAuth' and method 'onClick'");
    target.mLayoutQiYeAuth = Utils.castView(view, R.id.layout_qiye_auth, "field 'mLayoutQiYeAuth'", RelativeLayout.class);
    qiyeAuthViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twenty fields, removes each of the eight listeners and drops its reference, and
   * finally releases the target. A second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mEtNickName = null;
    target.mTvPhone = null;
    target.mTvShimingAuth = null;
    target.mLayoutNameAuth = null;
    target.mTvQiyeAuth = null;
    target.mLayoutConstractorAuth = null;
    target.mTvCreditScore = null;
    target.mTvGrade = null;
    target.mLayoutActor = null;
    target.mLayoutPerson = null;
    target.mIvAvatar = null;
    target.mTvCurrentVersion = null;
    target.mIvMessage = null;
    target.mTvConstractorAuth = null;
    target.mLayoutQiYeAuth = null;

    headerBackViewRef.setOnClickListener(null);
    headerBackViewRef = null;
    headerOptionViewRef.setOnClickListener(null);
    headerOptionViewRef = null;
    nameAuthViewRef.setOnClickListener(null);
    nameAuthViewRef = null;
    constractorAuthViewRef.setOnClickListener(null);
    constractorAuthViewRef = null;
    actorViewRef.setOnClickListener(null);
    actorViewRef = null;
    avatarViewRef.setOnClickListener(null);
    avatarViewRef = null;
    messageViewRef.setOnClickListener(null);
    messageViewRef = null;
    qiyeAuthViewRef.setOnClickListener(null);
    qiyeAuthViewRef = null;

    // Done last so that the null check at the top rejects any later call.
    this.target = null;
  }
}
