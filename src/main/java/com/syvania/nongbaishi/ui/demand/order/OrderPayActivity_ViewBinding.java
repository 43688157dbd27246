/*
 * Binds the views of the order-payment layout onto the fields of an OrderPayActivity and routes
 * taps on the back icon and the pay text to the activity's onClick. The constructor looks up every
 * view by id under source and fills the matching field; two of the views are also kept here with
 * their click listeners. unbind reverses all of this by nulling the fields, detaching both
 * listeners and dropping the target, so it may run only once per binding.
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

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
    /**
     * Kept so unbind can reach the fields this constructor filled; set to null by unbind, which is
     * how a second unbind is detected.
     */
    protected T target;

    /**
     * The back-icon view, kept only so unbind can remove its click listener.
     */
    private View view2131230942;

    /**
     * The pay view, kept only so unbind can remove its click listener.
     */
    private View view2131231527;

    public OrderPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is fetched as a plain View first because it is needed both as the field value
        // and as the holder of the listener; the description string is what appears in the
        // exception if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap on
        // back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without listeners are found and cast in one step; a missing view or one of another
        // class throws, naming the field in the message.
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
        target.mTvBaojiaPrice = Utils.findRequiredViewAsType(source, R.id.tv_baojia_price, "field 'mTvBaojiaPrice'", TextView.class);
        target.mTvBaojiaStartTime = Utils.findRequiredViewAsType(source, R.id.tv_baojia_start_time, "field 'mTvBaojiaStartTime'", TextView.class);
        target.mTvBaojiaEndTime = Utils.findRequiredViewAsType(source, R.id.tv_baojia_end_time, "field 'mTvBaojiaEndTime'", TextView.class);
        target.mTvBaojiaType = Utils.findRequiredViewAsType(source, R.id.tv_baojia_type, "field 'mTvBaojiaType'", TextView.class);
        target.mTvBaojiaRate = Utils.findRequiredViewAsType(source, R.id.tv_baojia_rate, "field 'mTvBaojiaRate'", TextView.class);
        target.mTvBaojiaMore = Utils.findRequiredViewAsType(source, R.id.tv_baojia_more, "field 'mTvBaojiaMore'", TextView.class);
        target.mLaoyutConfirm = Utils.findRequiredViewAsType(source, R.id.laoyut_confirm, "field 'mLaoyutConfirm'", LinearLayout.class);
        target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
        // The local variable is reused for the second clickable view; its value is copied into
        // view2131231527 before being overwritten again.
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
        target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
        view2131231527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutBottomPay = Utils.findRequiredViewAsType(source, R.id.layout_bottom_pay, "field 'mLayoutBottomPay'", LinearLayout.class);
        target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here rather than silently running again on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mTvOrderNum = null;
        target.mTvAddTime = null;
        target.mTvBaojiaPrice = null;
        target.mTvBaojiaStartTime = null;
        target.mTvBaojiaEndTime = null;
        target.mTvBaojiaType = null;
        target.mTvBaojiaRate = null;
        target.mTvBaojiaMore = null;
        target.mLaoyutConfirm = null;
        target.mTvSumPrice = null;
        target.mTvToPay = null;
        target.mLayoutBottomPay = null;
        target.mLayoutOrder = null;

        // Removing the listeners drops the references from the views to the anonymous listeners,
        // which capture target, so the activity is not reachable through views that outlive it.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131231527.setOnClickListener(null);
        view2131231527 = null;

        this.target = null;
    }
}
