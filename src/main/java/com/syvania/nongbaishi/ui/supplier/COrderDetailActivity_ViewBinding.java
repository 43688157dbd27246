/*
 * Binds the views of an order-detail screen to fields on the target activity and sends taps on
 * eleven of them to the activity's single onClick(View) method. The constructor searches the
 * source view for each resource id, casts the result to the field's declared type and stores it on
 * the target. Each clickable view is also kept in a private field of this binder so that unbind
 * can later detach its listener. unbind is meant to run once after construction: it nulls every
 * target field, removes each listener and clears target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.ListViewForScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class COrderDetailActivity_ViewBinding<T extends COrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind treats null as "already unbound".
   */
  protected T target;

  /**
   * This and the other ten private view fields exist only so unbind can reach the clickable views
   * again and remove their listeners. Nothing else in the class reads them.
   */
  private View headerBackViewRef;

  private View img1ViewRef;

  private View img2ViewRef;

  private View img3ViewRef;

  private View listenViewRef;

  private View toCancelViewRef;

  private View watchCommentViewRef;

  private View adjustFinalViewRef;

  private View adjustProgressViewRef;

  private View orderDescViewRef;

  private View descViewRef;

  /**
   * source is the root to search for the ids, and target receives the fields. Every lookup here is
   * a required one: a missing id, or a view that cannot be cast to the field's type, fails during
   * construction. The description string passed with each lookup names the field, and the method
   * where there is one, so the failure points at the binding.
   */
  public COrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found view can be cast into the field, stored in
    // a private ref and given a listener without a second lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    headerBackViewRef = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before its re-enable step has
    // run on the main thread. This stops a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same target.onClick and passes the tapped
        // view. The activity must tell the eleven sources apart from that view, for example by its
        // id.
        target.onClick(v);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call and are not kept in a
    // private field. unbind only nulls them on the target.
    target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
    target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_contact_people, "field 'mTvContactPeople'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // The description view is both a field and a click source, so it follows the same find, cast,
    // keep and listen steps as the header back button.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClick'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    descViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three circular images each get their own listener but share one handler. For example, a
    // tap on cv_img2 reaches target.onClick with the same view object that is stored in mCvImg2
    // and img2ViewRef.
    view = Utils.findRequiredView(source, R.id.cv_img1, "field 'mCvImg1' and method 'onClick'");
    target.mCvImg1 = Utils.castView(view, R.id.cv_img1, "field 'mCvImg1'", CircleImageView.class);
    img1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_img2, "field 'mCvImg2' and method 'onClick'");
    target.mCvImg2 = Utils.castView(view, R.id.cv_img2, "field 'mCvImg2'", CircleImageView.class);
    img2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_img3, "field 'mCvImg3' and method 'onClick'");
    target.mCvImg3 = Utils.castView(view, R.id.cv_img3, "field 'mCvImg3'", CircleImageView.class);
    img3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDemandType = Utils.findRequiredViewAsType(source, R.id.tv_demand_type, "field 'mTvDemandType'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'mTvWorkPrice'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'mTvOrderDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'mIvListen' and method 'onClick'");
    target.mIvListen = Utils.castView(view, R.id.iv_listen, "field 'mIvListen'", ImageView.class);
    listenViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress list is cast to the app's ListViewForScrollView subclass. If the layout
    // declares a plain ListView under this id, the cast fails here rather than later.
    target.mLvOrderProgress = Utils.findRequiredViewAsType(source, R.id.lv_order_progress, "field 'mLvOrderProgress'", ListViewForScrollView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
    // The cancel and watch-comment buttons are cast to SuperTextView. The adjust buttons further
    // down are cast only to TextView.
    view = Utils.findRequiredView(source, R.id.tv_to_cancel, "field 'mTvToCancel' and method 'onClick'");
    target.mTvToCancel = Utils.castView(view, R.id.tv_to_cancel, "field 'mTvToCancel'", SuperTextView.class);
    toCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_comment, "field 'mTvWatchComment' and method 'onClick'");
    target.mTvWatchComment = Utils.castView(view, R.id.tv_watch_comment, "field 'mTvWatchComment'", SuperTextView.class);
    watchCommentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_final, "field 'mTvAdjustFinal' and method 'onClick'");
    target.mTvAdjustFinal = Utils.castView(view, R.id.tv_adjust_final, "field 'mTvAdjustFinal'", TextView.class);
    adjustFinalViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_progress, "field 'mTvAdjustProgress' and method 'onClick'");
    target.mTvAdjustProgress = Utils.castView(view, R.id.tv_adjust_progress, "field 'mTvAdjustProgress'", TextView.class);
    adjustProgressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutBottomInvite = Utils.findRequiredViewAsType(source, R.id.layout_bottom_invite, "field 'mLayoutBottomInvite'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    target.mTvZongbaojia = Utils.findRequiredViewAsType(source, R.id.tv_zongbaojia, "field 'mTvZongbaojia'", TextView.class);
    target.mTvBaojiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_baojiafangshi, "field 'mTvBaojiafangshi'", TextView.class);
    target.mTvBaozhengjinbili = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjinbili, "field 'mTvBaozhengjinbili'", TextView.class);
    target.mTvBuchongshuoming = Utils.findRequiredViewAsType(source, R.id.tv_buchongshuoming, "field 'mTvBuchongshuoming'", TextView.class);
    target.mTvGongqiStart = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_start, "field 'mTvGongqiStart'", TextView.class);
    target.mTvGongqiStop = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_stop, "field 'mTvGongqiStop'", TextView.class);
    // A RelativeLayout container is also a click source, so a tap anywhere in that row that no
    // child consumes reaches onClick.
    view = Utils.findRequiredView(source, R.id.layout_order_desc, "field 'mLayoutOrderDesc' and method 'onClick'");
    target.mLayoutOrderDesc = Utils.castView(view, R.id.layout_order_desc, "field 'mLayoutOrderDesc'", RelativeLayout.class);
    orderDescViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. By this point every target field this class assigns is non-null,
    // because each lookup either succeeds or throws.
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
  }

  /**
   * Reverses the constructor. After this call the activity holds no view references from this
   * binder, and no view keeps a listener that points back at the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The guard relies on the last step of unbind clearing target. A second call therefore fails
    // fast instead of hitting null refs below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the view hierarchy. Any activity
    // code that touches these fields after unbind will see null.
    target.mIvHeaderBack = null;
    target.mIvHeaderOption = null;
    target.mTvHeaderOption = null;
    target.mTvHeaderTitle = null;
    target.mLayoutHeader = null;
    target.mTvOrderNum = null;
    target.mTvContactPeople = null;
    target.mTvContactPhone = null;
    target.mTvAddress = null;
    target.mTvSubject = null;
    target.mTvArea = null;
    target.mTvDesc = null;
    target.mCvImg1 = null;
    target.mCvImg2 = null;
    target.mCvImg3 = null;
    target.mTvDemandType = null;
    target.mTvWorkType = null;
    target.mTvWorkPrice = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvOrderDesc = null;
    target.mIvListen = null;
    target.mLvOrderProgress = null;
    target.mLayoutProgress = null;
    target.mTvToCancel = null;
    target.mTvWatchComment = null;
    target.mTvAdjustFinal = null;
    target.mTvAdjustProgress = null;
    target.mLayoutBottomInvite = null;
    target.mLayoutBottom = null;
    target.mLayoutOrder = null;
    target.mTvAddTime = null;
    target.mTvZongbaojia = null;
    target.mTvBaojiafangshi = null;
    target.mTvBaozhengjinbili = null;
    target.mTvBuchongshuoming = null;
    target.mTvGongqiStart = null;
    target.mTvGongqiStop = null;
    target.mLayoutOrderDesc = null;
    target.mTvRecordTime = null;

    // Each listener captures the constructor's final target. Removing it means a view that
    // outlives this binding no longer keeps the activity reachable. Each ref is nulled right after
    // its listener is cleared, so the binder also drops its own hold on the views.
    headerBackViewRef.setOnClickListener(null);
    headerBackViewRef = null;
    descViewRef.setOnClickListener(null);
    descViewRef = null;
    img1ViewRef.setOnClickListener(null);
    img1ViewRef = null;
    img2ViewRef.setOnClickListener(null);
    img2ViewRef = null;
    img3ViewRef.setOnClickListener(null);
    img3ViewRef = null;
    listenViewRef.setOnClickListener(null);
    listenViewRef = null;
    toCancelViewRef.setOnClickListener(null);
    toCancelViewRef = null;
    watchCommentViewRef.setOnClickListener(null);
    watchCommentViewRef = null;
    adjustFinalViewRef.setOnClickListener(null);
    adjustFinalViewRef = null;
    adjustProgressViewRef.setOnClickListener(null);
    adjustProgressViewRef = null;
    orderDescViewRef.setOnClickListener(null);
    orderDescViewRef = null;

    // Clearing target last is what makes the guard at the top of unbind throw on any later call.
    this.target = null;
  }
}
