/*
 * Wires CommonwealActivity to its layout. The back icon and the header option icon are looked up,
 * stored in the activity and given debounced listeners that call its onClick. The option text,
 * title and recycler view are only looked up, type-checked and stored. unbind nulls the five
 * fields, removes both listeners and clears target, and it throws if called again.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syvania.nongbaishi.R;

public class CommonwealActivity_ViewBinding<T extends CommonwealActivity> implements Unbinder {
    protected T target;

    /**
     * Hold the two clickable views solely so that unbind can remove their listeners.
     */
    private View view2131230942;
    private View view2131230947;

    public CommonwealActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
        target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        view2131230947 = view;
        // Taps on the option icon reach onClick, whose switch acts only on iv_header_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        // findRequiredViewAsType fails if recycler_commonweal is absent or is not an
        // LRecyclerView.
        target.mRecyclerCommonweal = Utils.findRequiredViewAsType(source, R.id.recycler_commonweal, "field 'mRecyclerCommonweal'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing on the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mRecyclerCommonweal = null;

        view2131230942.setOnClickListener(null);
        view2131230942 = null;

        view2131230947.setOnClickListener(null);
        view2131230947 = null;

        this.target = null;
    }
}
