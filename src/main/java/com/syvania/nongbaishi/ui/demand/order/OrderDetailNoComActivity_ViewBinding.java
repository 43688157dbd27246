/*
 * Connects the views of an order-detail layout to fields on an OrderDetailNoComActivity and sends
 * their clicks to that activity, using the Butter Knife library. The constructor looks up each
 * view by id under a root view, casts it to the field's type and assigns it directly on the
 * target. For clickable views it also attaches a debouncing listener that forwards to
 * target.onClick, and keeps the view in a private field. unbind() undoes this: it nulls every
 * target field, removes every listener it attached and drops the target, so it can run only once
 * per constructed binding.
 */
package com.syvania.nongbaishi.ui.demand.order;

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

/**
 * Generic over T so a subclass of the activity can reuse these bindings; the target's fields are
 * written directly, so none of them can be private.
 */
public class OrderDetailNoComActivity_ViewBinding<T extends OrderDetailNoComActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind() finishes; unbind() treats null as "already
	 * cleared" and throws.
	 */
	protected T target;

	/**
	 * Each private View field keeps one view that received a click listener, so unbind() can
	 * detach that listener later; views without a listener are not kept here.
	 */
	private View view2131230942;

	private View view2131230947;

	private View view2131231359;

	private View view2131231375;

	private View view2131231448;

	private View view2131230959;

	private View view2131231523;

	private View view2131231531;

	private View view2131231524;

	private View view2131231516;

	private View view2131231528;

	private View view2131231333;

	private View view2131231417;

	private View view2131231527;

	private View view2131231517;

	private View view2131231334;

	private View view2131231076;

	/**
	 * source is the root searched for every id; target is the activity that receives the field
	 * values and the clicks. A required id that is absent, or a view of the wrong type, makes the
	 * lookup throw, and the description string names the field in that error.
	 */
	public OrderDetailNoComActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// One local is reused for every clickable view; it is reassigned by each findRequiredView
		// call before use.
		View view;
		// Clickable views follow a four-step pattern: find as a plain View, cast to the field's
		// type, remember it in a private field, then attach the listener; the cast is separate
		// because the plain View is needed for the listener and the stored reference.
		view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
		target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
		view2131230942 = view;
		// A DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a
		// double tap does not run onClick twice in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every clickable view calls the same onClick, so the activity must tell them
				// apart by v's id; the anonymous listener captures target, which is why unbind()
				// must remove it.
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
		target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
		view2131230947 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views with no click handling use findRequiredViewAsType, which finds and casts in one
		// call and keeps no reference in this class.
		target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
		target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
		target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
		// The company name text is clickable, so it follows the four-step pattern rather than a
		// single lookup.
		view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName' and method 'onClick'");
		target.mTvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
		view2131231359 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLayoutInvite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'mLayoutInvite'", RelativeLayout.class);
		target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
		target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
		target.mTvContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_contact_people, "field 'mTvContactPeople'", TextView.class);
		target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
		target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
		target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
		// The description text is clickable as well and goes to the same onClick.
		view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClick'");
		target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
		view2131231375 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The three image views are CircleImageView instances from the hdodenhof library, so the
		// activity's fields must be declared with that type or a supertype.
		target.mCvImg1 = Utils.findRequiredViewAsType(source, R.id.cv_img1, "field 'mCvImg1'", CircleImageView.class);
		target.mCvImg2 = Utils.findRequiredViewAsType(source, R.id.cv_img2, "field 'mCvImg2'", CircleImageView.class);
		target.mCvImg3 = Utils.findRequiredViewAsType(source, R.id.cv_img3, "field 'mCvImg3'", CircleImageView.class);
		target.mTvDemandType = Utils.findRequiredViewAsType(source, R.id.tv_demand_type, "field 'mTvDemandType'", TextView.class);
		target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
		target.mTvWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'mTvWorkPrice'", TextView.class);
		target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
		target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_order_desc, "field 'mTvOrderDesc' and method 'onClick'");
		target.mTvOrderDesc = Utils.castView(view, R.id.tv_order_desc, "field 'mTvOrderDesc'", TextView.class);
		view2131231448 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_listen, "field 'mIvListen' and method 'onClick'");
		target.mIvListen = Utils.castView(view, R.id.iv_listen, "field 'mIvListen'", ImageView.class);
		view2131230959 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Both lists are the app's own ListViewForScrollView widget; the cast fails if the layout
		// declares a plain ListView for these ids.
		target.mLvCons = Utils.findRequiredViewAsType(source, R.id.lv_cons, "field 'mLvCons'", ListViewForScrollView.class);
		target.mLvOrderProgress = Utils.findRequiredViewAsType(source, R.id.lv_order_progress, "field 'mLvOrderProgress'", ListViewForScrollView.class);
		target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_to_cancel_order, "field 'mTvToCancelOrder' and method 'onClick'");
		target.mTvToCancelOrder = Utils.castView(view, R.id.tv_to_cancel_order, "field 'mTvToCancelOrder'", TextView.class);
		view2131231523 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_tousu, "field 'mTvTousu' and method 'onClick'");
		target.mTvTousu = Utils.castView(view, R.id.tv_tousu, "field 'mTvTousu'", TextView.class);
		view2131231531 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_to_comment, "field 'mTvToComment' and method 'onClick'");
		target.mTvToComment = Utils.castView(view, R.id.tv_to_comment, "field 'mTvToComment'", TextView.class);
		view2131231524 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_to_adjust, "field 'mTvToAdjust' and method 'onClick'");
		// Unlike most clickable text, this view is cast to SuperTextView, so the activity field
		// must accept that type; the later tv_to_adjust1 view is cast only to TextView.
		target.mTvToAdjust = Utils.castView(view, R.id.tv_to_adjust, "field 'mTvToAdjust'", SuperTextView.class);
		view2131231516 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Cast to SuperTextView as well, for the same reason as the adjust button above.
		view = Utils.findRequiredView(source, R.id.tv_to_pay_last, "field 'mTvToPayLast' and method 'onClick'");
		target.mTvToPayLast = Utils.castView(view, R.id.tv_to_pay_last, "field 'mTvToPayLast'", SuperTextView.class);
		view2131231528 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Plain container lookup; the activity can show or hide this section without any click
		// handling.
		target.mLayoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'mLayoutFinish'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
		target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
		view2131231333 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onClick'");
		target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
		view2131231417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLayoutBottomInvite = Utils.findRequiredViewAsType(source, R.id.layout_bottom_invite, "field 'mLayoutBottomInvite'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
		target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
		view2131231527 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLayoutBottomPay = Utils.findRequiredViewAsType(source, R.id.layout_bottom_pay, "field 'mLayoutBottomPay'", LinearLayout.class);
		target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
		target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
		// The ids from here to tv_order_progress_text are plain text lookups; each id must exist
		// in the layout with exactly this spelling.
		target.mTvZongbaojia = Utils.findRequiredViewAsType(source, R.id.tv_zongbaojia, "field 'mTvZongbaojia'", TextView.class);
		target.mTvBaojiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_baojiafangshi, "field 'mTvBaojiafangshi'", TextView.class);
		target.mTvBaozhengjinbili = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjinbili, "field 'mTvBaozhengjinbili'", TextView.class);
		target.mTvBuchongshuoming = Utils.findRequiredViewAsType(source, R.id.tv_buchongshuoming, "field 'mTvBuchongshuoming'", TextView.class);
		target.mTvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'mTvLianxiren'", TextView.class);
		target.mTvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'mTvShoujihao'", TextView.class);
		target.mTvOrderProgressText = Utils.findRequiredViewAsType(source, R.id.tv_order_progress_text, "field 'mTvOrderProgressText'", TextView.class);
		// The id and field spell "laoyut" as written, and both must stay in step with the layout
		// file for the lookup to succeed.
		target.mLaoyutWeikuan1 = Utils.findRequiredViewAsType(source, R.id.laoyut_weikuan1, "field 'mLaoyutWeikuan1'", LinearLayout.class);
		// The second adjust button, bound as a TextView and sent to the shared onClick.
		view = Utils.findRequiredView(source, R.id.tv_to_adjust1, "field 'mTvToAdjust1' and method 'onClick'");
		target.mTvToAdjust1 = Utils.castView(view, R.id.tv_to_adjust1, "field 'mTvToAdjust1'", TextView.class);
		view2131231517 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The second cancel-order button is bound separately from tv_cancel_order, so the activity
		// receives different ids for the two.
		view = Utils.findRequiredView(source, R.id.tv_cancel_order1, "field 'mTvCancelOrder1' and method 'onClick'");
		target.mTvCancelOrder1 = Utils.castView(view, R.id.tv_cancel_order1, "field 'mTvCancelOrder1'", TextView.class);
		view2131231334 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvGongqiStart = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_start, "field 'mTvGongqiStart'", TextView.class);
		target.mTvGongqiStop = Utils.findRequiredViewAsType(source, R.id.tv_gongqi_stop, "field 'mTvGongqiStop'", TextView.class);
		// A RelativeLayout container, not only a text view, is clickable here, so taps anywhere in
		// that row reach onClick.
		view = Utils.findRequiredView(source, R.id.layout_order_desc, "field 'mLayoutOrderDesc' and method 'onClick'");
		target.mLayoutOrderDesc = Utils.castView(view, R.id.layout_order_desc, "field 'mLayoutOrderDesc'", RelativeLayout.class);
		view2131231076 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Final lookup. If any earlier id is missing, the constructor throws before reaching here,
		// and fields already assigned on target stay set.
		target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
	}

	/**
	 * unbind() reverses the constructor: it clears the fields, then the listeners, then the target
	 * reference.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		// target is set to null at the end of this method, so a second unbind() call fails here
		// instead of dereferencing cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// After this block the activity holds no references to these views; any later use of these
		// fields from the activity sees null.
		target.mIvHeaderBack = null;
		target.mIvHeaderOption = null;
		target.mTvHeaderOption = null;
		target.mTvHeaderTitle = null;
		target.mLayoutHeader = null;
		target.mTvCompanyName = null;
		target.mLayoutInvite = null;
		target.mTvOrderNum = null;
		target.mTvAddTime = null;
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
		target.mLvCons = null;
		target.mLvOrderProgress = null;
		target.mLayoutProgress = null;
		target.mTvToCancelOrder = null;
		target.mTvTousu = null;
		target.mTvToComment = null;
		target.mTvToAdjust = null;
		target.mTvToPayLast = null;
		target.mLayoutFinish = null;
		target.mTvCancelOrder = null;
		target.mTvInvite = null;
		target.mLayoutBottomInvite = null;
		target.mTvToPay = null;
		target.mLayoutBottomPay = null;
		target.mLayoutBottom = null;
		target.mLayoutOrder = null;
		target.mTvZongbaojia = null;
		target.mTvBaojiafangshi = null;
		target.mTvBaozhengjinbili = null;
		target.mTvBuchongshuoming = null;
		target.mTvLianxiren = null;
		target.mTvShoujihao = null;
		target.mTvOrderProgressText = null;
		target.mLaoyutWeikuan1 = null;
		target.mTvToAdjust1 = null;
		target.mTvCancelOrder1 = null;
		target.mTvGongqiStart = null;
		target.mTvGongqiStop = null;
		target.mLayoutOrderDesc = null;
		target.mTvRecordTime = null;

		// Removing each listener breaks the view-to-activity link held by the anonymous listener;
		// the stored view is then dropped so this binding no longer references the view either.
		view2131230942.setOnClickListener(null);
		view2131230942 = null;
		view2131230947.setOnClickListener(null);
		view2131230947 = null;
		view2131231359.setOnClickListener(null);
		view2131231359 = null;
		view2131231375.setOnClickListener(null);
		view2131231375 = null;
		view2131231448.setOnClickListener(null);
		view2131231448 = null;
		view2131230959.setOnClickListener(null);
		view2131230959 = null;
		view2131231523.setOnClickListener(null);
		view2131231523 = null;
		view2131231531.setOnClickListener(null);
		view2131231531 = null;
		view2131231524.setOnClickListener(null);
		view2131231524 = null;
		view2131231516.setOnClickListener(null);
		view2131231516 = null;
		view2131231528.setOnClickListener(null);
		view2131231528 = null;
		view2131231333.setOnClickListener(null);
		view2131231333 = null;
		view2131231417.setOnClickListener(null);
		view2131231417 = null;
		view2131231527.setOnClickListener(null);
		view2131231527 = null;
		view2131231517.setOnClickListener(null);
		view2131231517 = null;
		view2131231334.setOnClickListener(null);
		view2131231334 = null;
		view2131231076.setOnClickListener(null);
		view2131231076 = null;

		// Cleared last so the null check at the top of unbind() sees the bindings as released.
		this.target = null;
	}
}
