/*
 * Connects PersonalActivity to its layout. The constructor looks up each of twenty-one views by id
 * in source, casts it into the matching target field, and gives ten of them a debouncing listener
 * that forwards to target.onClick. Each of those ten views is also kept in a private field,
 * because unbind must remove their listeners after it has nulled the target's fields. unbind can
 * run once: it clears the target last, and a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets a subclass of PersonalActivity be bound through the same fields.
 */
public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each click field keeps a view that got a listener, so unbind can remove that listener without
   * going through the target.
   */
  private View clickHeaderBack;

  private View clickHeaderOption;

  private View clickAddress;

  private View clickContact;

  private View clickNameAuth;

  private View clickCompanyAuth;

  private View clickAvatar;

  private View clickActor;

  private View clickConstractorAuth;

  private View clickMessage;

  /**
   * Views are bound in the order listed. The first missing id makes Utils throw with the quoted
   * field text in its message, so the layout must contain every id used here.
   */
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is found once with findRequiredView and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    clickHeaderBack = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has reset it after
    // the previous tap. A fast double tap on save therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a click handler uses findRequiredViewAsType, which finds and casts it in one
    // call.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
    target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    clickHeaderOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvShimingAuth = Utils.findRequiredViewAsType(source, R.id.tv_shiming_auth, "field 'mTvShimingAuth'", TextView.class);
    target.mTvQiyeAuth = Utils.findRequiredViewAsType(source, R.id.tv_qiye_auth, "field 'mTvQiyeAuth'", TextView.class);
    target.mTvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'mTvActor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    clickAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "field 'mLayoutContact' and method 'onClick'");
    target.mLayoutContact = Utils.castView(view, R.id.layout_contact, "field 'mLayoutContact'", RelativeLayout.class);
    clickContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name_auth, "field 'mLayoutNameAuth' and method 'onClick'");
    target.mLayoutNameAuth = Utils.castView(view, R.id.layout_name_auth, "field 'mLayoutNameAuth'", RelativeLayout.class);
    clickNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_auth, "field 'mLayoutCompanyAuth' and method 'onClick'");
    target.mLayoutCompanyAuth = Utils.castView(view, R.id.layout_company_auth, "field 'mLayoutCompanyAuth'", RelativeLayout.class);
    clickCompanyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    clickAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_person is only stored here. PersonalActivity uses it as the anchor for the photo
    // popup.
    target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'mLayoutPerson'", LinearLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_actor, "field 'mLayoutActor' and method 'onClick'");
    target.mLayoutActor = Utils.castView(view, R.id.layout_actor, "field 'mLayoutActor'", RelativeLayout.class);
    clickActor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_constractor_auth, "field 'mLayoutConstractorAuth' and method 'onClick'");
    target.mLayoutConstractorAuth = Utils.castView(view, R.id.layout_constractor_auth, "field 'mLayoutConstractorAuth'", RelativeLayout.class);
    clickConstractorAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvConstractorAuth = Utils.findRequiredViewAsType(source, R.id.tv_constractor_auth, "field 'mTvConstractorAuth'", TextView.class);
    // The SMS switch image is bound last. Its taps reach toSendMessage through onClick.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    clickMessage = view;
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
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all twenty-one view fields drops the activity's references to the view tree.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mEtNickName = null;
    target.mTvPhone = null;
    target.mTvShimingAuth = null;
    target.mTvQiyeAuth = null;
    target.mTvActor = null;
    target.mLayoutAddress = null;
    target.mLayoutContact = null;
    target.mLayoutNameAuth = null;
    target.mLayoutCompanyAuth = null;
    target.mIvAvatar = null;
    target.mLayoutPerson = null;
    target.mLayoutHeader = null;
    target.mLayoutActor = null;
    target.mTvCurrentVersion = null;
    target.mLayoutConstractorAuth = null;
    target.mTvConstractorAuth = null;
    target.mIvMessage = null;

    // Listeners are removed through the kept views because the target's fields are already null
    // and each anonymous listener holds the target.
    clickHeaderBack.setOnClickListener(null);
    clickHeaderBack = null;
    clickHeaderOption.setOnClickListener(null);
    clickHeaderOption = null;
    clickAddress.setOnClickListener(null);
    clickAddress = null;
    clickContact.setOnClickListener(null);
    clickContact = null;
    clickNameAuth.setOnClickListener(null);
    clickNameAuth = null;
    clickCompanyAuth.setOnClickListener(null);
    clickCompanyAuth = null;
    clickAvatar.setOnClickListener(null);
    clickAvatar = null;
    clickActor.setOnClickListener(null);
    clickActor = null;
    clickConstractorAuth.setOnClickListener(null);
    clickConstractorAuth = null;
    clickMessage.setOnClickListener(null);
    clickMessage = null;

    // Cleared last so the guard at the start of unbind fires on any later call.
    this.target = null;
  }
}
