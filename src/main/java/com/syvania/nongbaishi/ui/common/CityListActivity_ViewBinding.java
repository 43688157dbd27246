/*
 * Wires CityListActivity to its layout. The constructor finds the back icon, city list, side bar,
 * letter dialog text, current-city label, search box and current-city row under a root view,
 * type-checks each one and stores it in the activity. The back icon and the current-city row
 * forward taps to the activity's onClick. unbind clears those fields, detaches the two listeners
 * kept in private fields and nulls target, so it may be called only once.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SideBar;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
    protected T target;

    /**
     * Keep the back icon and the current-city row only so that unbind can remove their listeners.
     */
    private View view2131230942;
    private View view2131231037;

    public CityListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // The debounced listener passes the view on, and onClick tells the back icon from the
        // current-city row by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all of these views.
        target.mLvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mLvCity'", ListView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
        target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
        target.mTvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_current_city, "field 'mLayoutCurrentCity' and method 'onClick'");
        target.mLayoutCurrentCity = Utils.castView(view, R.id.layout_current_city, "field 'mLayoutCurrentCity'", LinearLayout.class);
        view2131231037 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mLvCity = null;
        target.mSideBar = null;
        target.mDialog = null;
        target.mTvCurrentCity = null;
        target.mEtSearch = null;
        target.mLayoutCurrentCity = null;

        // Removing the listeners after clearing the fields stops these views from calling onClick
        // on an unbound activity.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;

        view2131231037.setOnClickListener(null);
        view2131231037 = null;

        this.target = null;
    }
}
