/*
 * Connects DemandOrderDetailActivity's view fields to the views of an inflated layout, and sends
 * clicks on eight of those views to the activity's single onClick(View). The constructor finds
 * each view by resource id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference and installs a debounced listener. unbind()
 * reverses both steps: it nulls the target's fields, detaches the listeners and drops the target,
 * so it can run only once per binding.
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

public class DemandOrderDetailActivity_ViewBinding<T extends DemandOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and nulled as the last step
   * of unbind(), which makes it the already-unbound flag.
   */
  protected T target;

  /**
   * Each private View field holds one view that was given a click listener. It is kept only so
   * unbind() can remove that listener; views that are only looked up get no such field.
   */
  private View ivHeaderBackView;

  private View tvDescView;

  private View cvImg1View;

  private View cvImg2View;

  private View cvImg3View;

  private View ivListenView;

  private View tvToReportView;

  private View layoutOrderDescView;

  /**
   * source is the root under which every id is searched. Each lookup is required: if an id is
   * absent or the view has the wrong class, the library utility throws IllegalStateException with
   * the quoted description in its message. A layout missing any of these ids therefore fails here
   * instead of leaving a null field.
   */
  public DemandOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view is both assigned and
    // clicked. The text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
    target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    // Every listener here calls target.onClick with the clicked view, so the activity tells the
    // eight clickable views apart by getId(). The debouncing base class drops a click that arrives
    // before the re-enable task it posted has run, and all such listeners share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast happen in one call. In this binding the header option image and text get no
    // click listener, so taps on them never reach onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClick'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three round images share the one onClick and are told apart by their ids cv_img1,
    // cv_img2 and cv_img3.
    view = Utils.findRequiredView(source, R.id.cv_img1, "field 'mCvImg1' and method 'onClick'");
    target.mCvImg1 = Utils.castView(view, R.id.cv_img1, "field 'mCvImg1'", CircleImageView.class);
    cvImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_img2, "field 'mCvImg2' and method 'onClick'");
    target.mCvImg2 = Utils.castView(view, R.id.cv_img2, "field 'mCvImg2'", CircleImageView.class);
    cvImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_img3, "field 'mCvImg3' and method 'onClick'");
    target.mCvImg3 = Utils.castView(view, R.id.cv_img3, "field 'mCvImg3'", CircleImageView.class);
    cvImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvChooseWorkType = Utils.findRequiredViewAsType(source, R.id.tv_choose_work_type, "field 'mTvChooseWorkType'", TextView.class);
    target.mTvWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'mTvWorkPrice'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'mTvOrderDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'mIvListen' and method 'onClick'");
    target.mIvListen = Utils.castView(view, R.id.iv_listen, "field 'mIvListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast target is the app's SuperTextView, so a plain TextView under tv_to_report would
    // make castView throw.
    view = Utils.findRequiredView(source, R.id.tv_to_report, "field 'mTvToReport' and method 'onClick'");
    target.mTvToReport = Utils.castView(view, R.id.tv_to_report, "field 'mTvToReport'", SuperTextView.class);
    tvToReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    target.mTvZongbaojia = Utils.findRequiredViewAsType(source, R.id.tv_zongbaojia, "field 'mTvZongbaojia'", TextView.class);
    target.mTvBaojiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_baojiafangshi, "field 'mTvBaojiafangshi'", TextView.class);
    target.mTvBaozhengjinbili = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjinbili, "field 'mTvBaozhengjinbili'", TextView.class);
    target.mTvBuchongshuoming = Utils.findRequiredViewAsType(source, R.id.tv_buchongshuoming, "field 'mTvBuchongshuoming'", TextView.class);
    // This must be the app's ListViewForScrollView, not a stock ListView, or the cast throws.
    target.mLvOrderProgress = Utils.findRequiredViewAsType(source, R.id.lv_order_progress, "field 'mLvOrderProgress'", ListViewForScrollView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    target.mTvGongqiStart = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_start, "field 'mTvGongqiStart'", TextView.class);
    target.mTvGongqiStop = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_stop, "field 'mTvGongqiStop'", TextView.class);
    // A whole RelativeLayout is the click target here, so a tap anywhere in that row reaches
    // onClick with the layout as the view.
    view = Utils.findRequiredView(source, R.id.layout_order_desc, "field 'mLayoutOrderDesc' and method 'onClick'");
    target.mLayoutOrderDesc = Utils.castView(view, R.id.layout_order_desc, "field 'mLayoutOrderDesc'", RelativeLayout.class);
    layoutOrderDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
  }

  /**
   * After this runs, every bound field on the activity is null, so later code that touches them
   * would throw NullPointerException. A second call throws at the guard below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // This null check is the single-use guard, and it works because target is cleared only as the
    // final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 35 bound fields, including those of views that never had a listener.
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
    target.mTvWorkType = null;
    target.mTvChooseWorkType = null;
    target.mTvWorkPrice = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvOrderDesc = null;
    target.mIvListen = null;
    target.mTvToReport = null;
    target.mLayoutOrder = null;
    target.mTvZongbaojia = null;
    target.mTvBaojiafangshi = null;
    target.mTvBaozhengjinbili = null;
    target.mTvBuchongshuoming = null;
    target.mLvOrderProgress = null;
    target.mLayoutProgress = null;
    target.mTvAddTime = null;
    target.mTvGongqiStart = null;
    target.mTvGongqiStop = null;
    target.mLayoutOrderDesc = null;
    target.mTvRecordTime = null;

    // Each stored clickable view has its listener removed before its reference is dropped. The
    // anonymous listeners capture the target, so leaving them on the views would keep the activity
    // reachable from the view tree.
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    cvImg1View.setOnClickListener(null);
    cvImg1View = null;
    cvImg2View.setOnClickListener(null);
    cvImg2View = null;
    cvImg3View.setOnClickListener(null);
    cvImg3View = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
    tvToReportView.setOnClickListener(null);
    tvToReportView = null;
    layoutOrderDescView.setOnClickListener(null);
    layoutOrderDescView = null;

    // Cleared last, so the guard only trips once all the teardown above has run.
    this.target = null;
  }
}
