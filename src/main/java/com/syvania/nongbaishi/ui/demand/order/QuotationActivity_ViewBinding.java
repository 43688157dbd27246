/*
 * Binds the views of the offer-list layout onto the fields of a QuotationActivity and routes taps
 * on both header icons to its onClick. The constructor finds each view by id under source and
 * throws, naming the field, if one is missing or of the wrong class. The two clickable views are
 * kept so unbind can detach their listeners after nulling every bound field; unbind then clears
 * the target, so it may run only once.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class QuotationActivity_ViewBinding<T extends QuotationActivity> implements Unbinder {
    protected T target;

    /**
     * The back-icon view, kept only so unbind can remove its click listener.
     */
    private View view2131230942;

    /**
     * The option-icon view, kept only so unbind can remove its click listener.
     */
    private View view2131230947;

    public QuotationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The option icon gets a debouncing listener too, because onClick is declared for both
        // header icon ids.
        view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
        target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        // The recycler and empty layout need no listeners, so they are found and cast in one step.
        target.mRecyclerOffer = Utils.findRequiredViewAsType(source, R.id.recycler_offer, "field 'mRecyclerOffer'", LRecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of running again on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mRecyclerOffer = null;
        target.mLayoutEmpty = null;

        // Detaching both listeners drops the views' references to the anonymous listeners and
        // through them to the activity.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;

        this.target = null;
    }
}
