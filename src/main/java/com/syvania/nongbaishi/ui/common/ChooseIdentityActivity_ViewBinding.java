/*
 * Connects ChooseIdentityActivity to its layout. The constructor looks up the header views, the
 * two choice layouts with their icons, and the next button under a root view, then stores each in
 * the activity's fields. Clicks on the back icon, both choice layouts and the next button go to
 * the activity's onClick. Those four clickable views are also kept in private fields so that
 * unbind can detach their listeners after clearing the activity's fields. A binding is unbound
 * once; a second unbind throws because target is already null.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class ChooseIdentityActivity_ViewBinding<T extends ChooseIdentityActivity> implements Unbinder {
    /**
     * The activity whose fields are filled here. unbind sets it to null, which marks the binding
     * as spent.
     */
    protected T target;

    /**
     * These four fields each keep one clickable view (back icon, first choice layout, second
     * choice layout, next button, in the order the constructor assigns them) only so that unbind
     * can remove its listener.
     */
    private View view2131230942;
    private View view2131231027;
    private View view2131231022;
    private View view2131231343;

    public ChooseIdentityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the quoted field and method if the id is
        // absent, and castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // The debounced listener filters rapid repeated taps before doClick forwards the view to
        // the activity, which tells the four sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views that are only stored and get no click listener are looked up and type-checked in
        // one call.
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mIvChooseXuqiu = Utils.findRequiredViewAsType(source, R.id.iv_choose_xuqiu, "field 'mIvChooseXuqiu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_choose_xuqiu, "field 'mLayoutChooseXuqiu' and method 'onClick'");
        target.mLayoutChooseXuqiu = Utils.castView(view, R.id.layout_choose_xuqiu, "field 'mLayoutChooseXuqiu'", LinearLayout.class);
        view2131231027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvChooseGongying = Utils.findRequiredViewAsType(source, R.id.iv_choose_gongying, "field 'mIvChooseGongying'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_choose_gongying, "field 'mLayoutChooseGongying' and method 'onClick'");
        target.mLayoutChooseGongying = Utils.castView(view, R.id.layout_choose_gongying, "field 'mLayoutChooseGongying'", LinearLayout.class);
        view2131231022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_next, "field 'mTvChooseNext' and method 'onClick'");
        target.mTvChooseNext = Utils.castView(view, R.id.tv_choose_next, "field 'mTvChooseNext'", TextView.class);
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the listener fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mIvChooseXuqiu = null;
        target.mLayoutChooseXuqiu = null;
        target.mIvChooseGongying = null;
        target.mLayoutChooseGongying = null;
        target.mTvChooseNext = null;

        // Removing each listener stops that view from calling onClick on the activity after
        // unbind.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;

        view2131231027.setOnClickListener(null);
        view2131231027 = null;

        view2131231022.setOnClickListener(null);
        view2131231022 = null;

        view2131231343.setOnClickListener(null);
        view2131231343 = null;

        // Clearing target last makes any later unbind hit the guard above.
        this.target = null;
    }
}
