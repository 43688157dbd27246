/*
 * Connects the other-info layout to OrderOtherInfoActivity. The constructor looks up ten views by
 * id and assigns each to the matching activity field. Clicks on seven of them go through debounced
 * listeners to the activity's onClick, which switches on the view id. unbind nulls those fields,
 * detaches the seven listeners and clears the target, so a second call throws.
 */
package com.syvania.nongbaishi.ui.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

/**
 * T lets a subclass of the activity reuse this binding. The activity fields written here are
 * assigned directly, so they must not be private.
 */
public class OrderOtherInfoActivity_ViewBinding<T extends OrderOtherInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the seven listeners after the target's fields have already
     * been nulled.
     */
    private View ivHeaderBackView;
    private View tvHeaderOptionView;
    private View tvSkipView;
    private View tvNextView;
    private View tvBaoxianStatusView;
    private View tvJingrongStatusView;
    private View tvJianliStatusView;


    public OrderOtherInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if the layout lacks the id.
        // castView throws the same way when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        ivHeaderBackView = view;
        // The listener captures target and passes the clicked view on, so onClick's switch on
        // view.getId() picks the branch. The debounce lets one click through per main-thread cycle
        // across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_header_option is not in onClick's id list, so it is bound as a plain field with no
        // listener.
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
        target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        tvHeaderOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
        target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        // Each of the three status views gets its own listener, and onClick tells them apart by id
        // to flip the matching flag.
        view = Utils.findRequiredView(source, R.id.tv_baoxian_status, "field 'mTvBaoxianStatus' and method 'onClick'");
        target.mTvBaoxianStatus = Utils.castView(view, R.id.tv_baoxian_status, "field 'mTvBaoxianStatus'", TextView.class);
        tvBaoxianStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jingrong_status, "field 'mTvJingrongStatus' and method 'onClick'");
        target.mTvJingrongStatus = Utils.castView(view, R.id.tv_jingrong_status, "field 'mTvJingrongStatus'", TextView.class);
        tvJingrongStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jianli_status, "field 'mTvJianliStatus' and method 'onClick'");
        target.mTvJianliStatus = Utils.castView(view, R.id.tv_jianli_status, "field 'mTvJianliStatus'", TextView.class);
        tvJianliStatusView = view;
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
        // target is nulled at the end of this method, so a repeated unbind fails here instead of
        // touching listener views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mTvSkip = null;
        target.mTvNext = null;
        target.mLayoutHeader = null;
        target.mTvBaoxianStatus = null;
        target.mTvJingrongStatus = null;
        target.mTvJianliStatus = null;
        // Detaching each listener drops that view's reference to the captured activity.
        ivHeaderBackView.setOnClickListener(null);
        ivHeaderBackView = null;
        tvHeaderOptionView.setOnClickListener(null);
        tvHeaderOptionView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvBaoxianStatusView.setOnClickListener(null);
        tvBaoxianStatusView = null;
        tvJingrongStatusView.setOnClickListener(null);
        tvJingrongStatusView = null;
        tvJianliStatusView.setOnClickListener(null);
        tvJianliStatusView = null;
        this.target = null;
    }
}
