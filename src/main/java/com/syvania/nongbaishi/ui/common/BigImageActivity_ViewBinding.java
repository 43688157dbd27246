/*
 * Binds BigImageActivity's three view fields to the inflated layout and forwards close-icon taps
 * to target.onClick through a debouncing listener. unbind nulls the fields, removes that listener
 * and clears target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class BigImageActivity_ViewBinding<T extends BigImageActivity> implements Unbinder {
    protected T target;

    private View view2131230931;

    public BigImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIvBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'mIvBigImage'", ImageView.class);
        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // The close icon is kept so unbind can detach its listener.
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the check stops the view field from being
        // dereferenced after it was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBigImage = null;
        target.mLayoutBg = null;
        target.mIvClose = null;

        view2131230931.setOnClickListener(null);
        view2131230931 = null;

        this.target = null;
    }
}
