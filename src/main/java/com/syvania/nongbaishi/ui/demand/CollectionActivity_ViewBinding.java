/*
 * Binds the collection screen's view fields to views found by resource id under a source view, and
 * routes taps on the header back image to the activity's onClick through a debouncing listener.
 * The constructor does every lookup and sets the listener; unbind clears the same fields, detaches
 * the listener and marks the binding as cleared.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
    /**
     * Held until unbind; setting it to null at the end of unbind is what makes a second unbind
     * call fail.
     */
    protected T target;

    /**
     * Kept separately so unbind can still reach the back view to remove its listener after the
     * field on target has been nulled.
     */
    private View mIvHeaderBackView;

    public CollectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string is used
        // only in that error message.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        mIvHeaderBackView = view;

        // The debouncing listener collapses rapid repeated taps into one onClick call, so the
        // screen is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mRecyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'mRecyclerCollect'", LRecyclerView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mRecyclerCollect = null;
        target.mLayoutHeader = null;
        target.mLayoutEmpty = null;

        // The listener is cleared before the reference is dropped, so the view no longer holds the
        // anonymous listener that captures target.
        mIvHeaderBackView.setOnClickListener(null);
        mIvHeaderBackView = null;

        this.target = null;
    }
}
