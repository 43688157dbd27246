/*
 * Wires the notification screen's views into NotifyOfferActivity's fields and sends clicks on the
 * close view and the order-detail view to its onClick. unbind clears the fields, detaches both
 * listeners and releases the target, so it can only be called once per binding.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class NotifyOfferActivity_ViewBinding<T extends NotifyOfferActivity> implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    protected T target;

    /**
     * The views that received click listeners, held so that unbind can detach them later.
     */
    private View view2131231562;

    private View view2131231449;

    public NotifyOfferActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // view_close needs no cast because mViewClose is declared as a plain View.
        view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose' and method 'onClick'");
        target.mViewClose = view;
        view2131231562 = view;
        // Each click is forwarded to target.onClick with the clicked view, so the activity decides
        // what to do by comparing ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvNeedType = Utils.findRequiredViewAsType(source, R.id.tv_need_type, "field 'mTvNeedType'", TextView.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'mTvOrderDetail' and method 'onClick'");
        target.mTvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
        view2131231449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'mTvNotifyTitle'", TextView.class);
        target.mTvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'mTvNotifyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind would find target null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewClose = null;
        target.mTvAddress = null;
        target.mTvNeedType = null;
        target.mTvStartDate = null;
        target.mTvOrderDetail = null;
        target.mTvNotifyTitle = null;
        target.mTvNotifyContent = null;

        // Clearing the listeners breaks the link from the views back to the activity that the
        // anonymous listeners hold.
        view2131231562.setOnClickListener(null);
        view2131231562 = null;
        view2131231449.setOnClickListener(null);
        view2131231449 = null;

        this.target = null;
    }
}
