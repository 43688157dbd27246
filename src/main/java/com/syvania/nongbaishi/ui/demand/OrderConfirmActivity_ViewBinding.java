/*
 * Connects the order confirmation layout to its activity. The constructor looks up 25 views by
 * resource id and stores each in a field of the target activity. It also gives the back icon, the
 * voice description row and the confirm button a debounced click listener that forwards to the
 * activity's single onClick. unbind reverses this by nulling the same fields and listeners, and
 * can run only once per binding.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets a subclass of OrderConfirmActivity reuse this binding. The activity fields it writes are
 * assigned directly, so they must not be private.
 */
public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null last, so it also records whether this binding has
     * already been released.
     */
    protected T target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * target's fields have been nulled.
     */
    private View ivHeaderBackView;
    private View layoutVoiceDescView;
    private View tvConfirmOrderView;


    public OrderConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the layout
        // lacks the id, so a layout edit that drops the view fails at bind time. castView throws
        // the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        ivHeaderBackView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread post, so a rapid double tap reaches onClick once.
        // The anonymous class captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mTvContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_contact_people, "field 'mTvContactPeople'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        target.mTvChooseNeedType = Utils.findRequiredViewAsType(source, R.id.tv_choose_need_type, "field 'mTvChooseNeedType'", TextView.class);
        target.mTvChooseWorkType = Utils.findRequiredViewAsType(source, R.id.tv_choose_work_type, "field 'mTvChooseWorkType'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'mTvDetailDesc'", TextView.class);
        target.mLayoutDetailDesc = Utils.findRequiredViewAsType(source, R.id.layout_detail_desc, "field 'mLayoutDetailDesc'", RelativeLayout.class);
        target.mTvVoiceShow = Utils.findRequiredViewAsType(source, R.id.tv_voice_show, "field 'mTvVoiceShow'", TextView.class);
        // Cast to RelativeLayout, so the layout must declare this row with that type or a subclass
        // of it.
        view = Utils.findRequiredView(source, R.id.layout_voice_desc, "field 'mLayoutVoiceDesc' and method 'onClick'");
        target.mLayoutVoiceDesc = Utils.castView(view, R.id.layout_voice_desc, "field 'mLayoutVoiceDesc'", RelativeLayout.class);
        layoutVoiceDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'mTvConfirmOrder' and method 'onClick'");
        // castView checks the inflated view against the app's SuperTextView class and throws on a
        // mismatch.
        target.mTvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'mTvConfirmOrder'", SuperTextView.class);
        tvConfirmOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are display-only and get no listener.
        target.mLayoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'mLayoutSelect'", LinearLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mCvImg1 = Utils.findRequiredViewAsType(source, R.id.cv_img1, "field 'mCvImg1'", CircleImageView.class);
        target.mCvImg2 = Utils.findRequiredViewAsType(source, R.id.cv_img2, "field 'mCvImg2'", CircleImageView.class);
        target.mCvImg3 = Utils.findRequiredViewAsType(source, R.id.cv_img3, "field 'mCvImg3'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the check and every write below use the same reference.
        T target = this.target;
        // The constructor is the only place that sets target, so a second unbind call always lands
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mTvContactPeople = null;
        target.mTvContactPhone = null;
        target.mTvChooseNeedType = null;
        target.mTvChooseWorkType = null;
        target.mTvPrice = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvDetailDesc = null;
        target.mLayoutDetailDesc = null;
        target.mTvVoiceShow = null;
        target.mLayoutVoiceDesc = null;
        target.mTvConfirmOrder = null;
        target.mLayoutSelect = null;
        target.mTvAddress = null;
        target.mTvSubject = null;
        target.mTvArea = null;
        target.mTvDesc = null;
        target.mCvImg1 = null;
        target.mCvImg2 = null;
        target.mCvImg3 = null;
        // Removing the listeners drops the views' references to the captured activity, so views
        // that outlive it do not keep it reachable.
        ivHeaderBackView.setOnClickListener(null);
        ivHeaderBackView = null;
        layoutVoiceDescView.setOnClickListener(null);
        layoutVoiceDescView = null;
        tvConfirmOrderView.setOnClickListener(null);
        tvConfirmOrderView = null;
        // Cleared last so the guard above catches a repeated call.
        this.target = null;
    }
}
