/*
 * Binds the real-name authentication screen's views into the target activity's fields and sends
 * clicks on four of them to the activity's single onClick, then undoes all of it in unbind. The
 * constructor looks up each view in source by id through Utils, which fails when a required view
 * is missing or has the wrong type. The clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind may run only once: it nulls target at the end, and a
 * second call throws.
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

public class NewRealNameAuthActivity_ViewBinding<T extends NewRealNameAuthActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Each clickable view is held here only so that unbind can remove its listener; all four
     * fields are null after unbind.
     */
    private View view2131230942;

    private View view2131231107;

    private View view2131231047;

    private View view2131231506;

    public NewRealNameAuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed this view.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // The debouncing listener forwards to doClick, so every clickable view reaches the
        // activity's onClick, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mIvUploadFront = Utils.findRequiredViewAsType(source, R.id.iv_upload_front, "field 'mIvUploadFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_zhengmian, "field 'mLayoutZhengmian' and method 'onClick'");
        target.mLayoutZhengmian = Utils.castView(view, R.id.layout_zhengmian, "field 'mLayoutZhengmian'", RelativeLayout.class);
        view2131231107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mIvUploadBack = Utils.findRequiredViewAsType(source, R.id.iv_upload_back, "field 'mIvUploadBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_fanmian, "field 'mLayoutFanmian' and method 'onClick'");
        target.mLayoutFanmian = Utils.castView(view, R.id.layout_fanmian, "field 'mLayoutFanmian'", RelativeLayout.class);
        view2131231047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The tv_submit view is stored in mTvNext, so activity code reaches the submit button
        // through that field name.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_submit, "field 'mTvNext'", TextView.class);
        view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice is rejected here, because target is only nulled after every field
        // and listener has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mIvUploadFront = null;
        target.mLayoutZhengmian = null;
        target.mIvUploadBack = null;
        target.mLayoutFanmian = null;
        target.mTvNext = null;
        target.mLayoutAuth = null;

        // Listeners are removed as well as fields cleared; otherwise each view would keep the
        // activity reachable through its anonymous listener.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131231107.setOnClickListener(null);
        view2131231107 = null;
        view2131231047.setOnClickListener(null);
        view2131231047 = null;
        view2131231506.setOnClickListener(null);
        view2131231506 = null;

        this.target = null;
    }
}
