/*
 * Finds the views of an OrderSelectActivity layout by resource id, stores them in the activity's
 * view fields, and gives fifteen of them click listeners that all call the activity's single
 * onClick method. The constructor must run once against a root view that already contains every
 * listed id. unbind undoes the work: it nulls every field it set, removes each listener it added,
 * and clears the target. A second unbind call throws. The view fields of this class exist only so
 * that unbind can reach the views that got listeners.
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
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets a subclass of OrderSelectActivity be bound through the same code, because every
 * assignment goes through fields inherited from it.
 */
public class OrderSelectActivity_ViewBinding<T extends OrderSelectActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * that bindings were already cleared.
     */
    protected T target;

    /**
     * Each of these twelve fields holds one view that received a click listener, so unbind can
     * detach it without another lookup. Views bound without a listener are not kept here.
     */
    private View view2131230942;
    private View view2131231549;
    private View view2131231342;
    private View view2131231345;
    private View view2131231504;
    private View view2131231394;
    private View view2131231044;
    private View view2131231102;
    private View view2131230800;
    private View view2131231362;
    private View view2131230802;
    private View view2131230801;

    /**
     * Each required lookup searches source. A missing id makes the library throw
     * IllegalStateException with the quoted description, so a layout change that drops any of
     * these ids fails here at bind time, not later at use.
     */
    public OrderSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this view feeds the field
        // and also takes a click listener.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws otherwise; the uncast
        // reference is kept for unbind.
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
        // re-enables dispatch, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards the clicked view unchanged, so
                // onClick must tell the sources apart by the view it receives, usually by id.
                target.onClick(v);
            }
        });
        // These views are looked up and cast in one call and get no listener, so their only
        // cleanup is the null assignment in unbind.
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mEtContactPeople = Utils.findRequiredViewAsType(source, R.id.et_contact_people, "field 'mEtContactPeople'", EditText.class);
        target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_work_area, "field 'mTvWorkArea' and method 'onClick'");
        target.mTvWorkArea = Utils.castView(view, R.id.tv_work_area, "field 'mTvWorkArea'", TextView.class);
        view2131231549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_need_type, "field 'mTvChooseNeedType' and method 'onClick'");
        target.mTvChooseNeedType = Utils.castView(view, R.id.tv_choose_need_type, "field 'mTvChooseNeedType'", TextView.class);
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_work_type, "field 'mTvChooseWorkType' and method 'onClick'");
        target.mTvChooseWorkType = Utils.castView(view, R.id.tv_choose_work_type, "field 'mTvChooseWorkType'", TextView.class);
        view2131231345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The price field is bound for reading only; only the time pickers on either side of it
        // react to clicks.
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view2131231504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view2131231394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvDetailDesc gets no listener; taps for this section are taken by mLayoutDetailDesc,
        // bound just below.
        target.mTvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'mTvDetailDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_detail_desc, "field 'mLayoutDetailDesc' and method 'onClick'");
        target.mLayoutDetailDesc = Utils.castView(view, R.id.layout_detail_desc, "field 'mLayoutDetailDesc'", RelativeLayout.class);
        view2131231044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Likewise, mTvVoiceShow only displays content and mLayoutVoiceDesc receives the clicks.
        target.mTvVoiceShow = Utils.findRequiredViewAsType(source, R.id.tv_voice_show, "field 'mTvVoiceShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_voice_desc, "field 'mLayoutVoiceDesc' and method 'onClick'");
        target.mLayoutVoiceDesc = Utils.castView(view, R.id.layout_voice_desc, "field 'mLayoutVoiceDesc'", RelativeLayout.class);
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'mTvConfirmOrder' and method 'onClick'");
        // The confirm button must be a SuperTextView in the layout, or the cast throws; it also
        // routes to the same onClick.
        target.mTvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'mTvConfirmOrder'", SuperTextView.class);
        view2131231362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These views show the selected result and have no listeners, so they need no entry among
        // the retained view fields.
        target.mLayoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'mLayoutSelect'", LinearLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);

        // The three circular images each get their own listener, but all of them go to the same
        // onClick, which must check the view it receives to know which image was tapped.
        view = Utils.findRequiredView(source, R.id.cv_img1, "field 'mCvImg1' and method 'onClick'");
        target.mCvImg1 = Utils.castView(view, R.id.cv_img1, "field 'mCvImg1'", CircleImageView.class);
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_img2, "field 'mCvImg2' and method 'onClick'");
        target.mCvImg2 = Utils.castView(view, R.id.cv_img2, "field 'mCvImg2'", CircleImageView.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_img3, "field 'mCvImg3' and method 'onClick'");
        target.mCvImg3 = Utils.castView(view, R.id.cv_img3, "field 'mCvImg3'", CircleImageView.class);
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The last lookup; once the constructor returns, every field listed in unbind is non-null.
        target.mLayoutResDetail = Utils.findRequiredViewAsType(source, R.id.layout_res_detail, "field 'mLayoutResDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Copying target to a local first means the check and every null assignment below use the
        // same reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views; any code that reads
        // these fields after unbind gets null.
        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mEtContactPeople = null;
        target.mEtContactPhone = null;
        target.mTvWorkArea = null;
        target.mTvChooseNeedType = null;
        target.mTvChooseWorkType = null;
        target.mEtPrice = null;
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
        target.mLayoutResDetail = null;

        // Each anonymous listener holds the final target, so leaving it on a view would keep the
        // activity reachable through that view; removing the listener before dropping the retained
        // view breaks that chain.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131231549.setOnClickListener(null);
        view2131231549 = null;
        view2131231342.setOnClickListener(null);
        view2131231342 = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;
        view2131231504.setOnClickListener(null);
        view2131231504 = null;
        view2131231394.setOnClickListener(null);
        view2131231394 = null;
        view2131231044.setOnClickListener(null);
        view2131231044 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231362.setOnClickListener(null);
        view2131231362 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;

        // Cleared last so that a later unbind call hits the guard at the top and throws instead of
        // dereferencing the already-nulled view fields.
        this.target = null;
    }
}
