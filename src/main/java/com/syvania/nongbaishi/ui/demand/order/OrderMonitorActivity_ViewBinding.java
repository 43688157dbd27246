/*
 * Binds an OrderMonitorActivity's fields to views found under a source view, and sends clicks on
 * six of those views to the activity's single onClick. The constructor looks up each id in turn
 * through Utils, which throws if a required view is missing or has the wrong type. It keeps the
 * six clickable views in its own fields so their listeners can be detached later. unbind clears
 * all seventeen target fields, removes those six listeners and drops the target, so it works once
 * per binding; a second call throws IllegalStateException.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.CWebView;
import com.syvania.nongbaishi.widget.CircularProgress;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class OrderMonitorActivity_ViewBinding<T extends OrderMonitorActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled as the last step of unbind; a null here is how unbind
     * recognises that it already ran.
     */
    protected T target;

    /**
     * These six fields hold the clickable views only so unbind can remove their listeners; each is
     * assigned right after its view is found.
     */
    private View view2131230942;
    private View view2131230947;
    private View view2131231449;
    private View view2131231455;
    private View view2131231069;
    private View view2131231431;

    /**
     * Lookups run in source order, so a missing or mistyped view throws partway through and leaves
     * the fields bound before it set and the rest unset.
     */
    public OrderMonitorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap reaches target.onClick once; all six listeners forward
        // the clicked view to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
        target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one call, and only the target field
        // keeps a reference to them.
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'mTvOrderDetail' and method 'onClick'");
        target.mTvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
        view2131231449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_progress, "field 'mTvOrderProgress' and method 'onClick'");
        target.mTvOrderProgress = Utils.castView(view, R.id.tv_order_progress, "field 'mTvOrderProgress'", TextView.class);
        view2131231455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_live, "field 'layout_live' and method 'onClick'");
        target.layout_live = Utils.castView(view, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
        view2131231069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutShikong = Utils.findRequiredViewAsType(source, R.id.layout_shikong, "field 'mLayoutShikong'", LinearLayout.class);
        target.mTvOrderLive = Utils.findRequiredViewAsType(source, R.id.tv_order_live, "field 'mTvOrderLive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_monitor, "field 'mTvMonitor' and method 'onClick'");
        target.mTvMonitor = Utils.castView(view, R.id.tv_monitor, "field 'mTvMonitor'", TextView.class);
        view2131231431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These ids must resolve to the named view classes or subclasses of them; any other type
        // makes the cast fail here.
        target.mView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mView'", TXCloudVideoView.class);
        target.cWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'cWebView'", CWebView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", CircularProgress.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The local copy lets every target field be cleared before this.target itself is set to
        // null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mMapView = null;
        target.mTvOrderNo = null;
        target.mTvOrderAddress = null;
        target.mTvOrderDetail = null;
        target.mTvOrderProgress = null;
        target.layout_live = null;
        target.mLayoutShikong = null;
        target.mTvOrderLive = null;
        target.mTvMonitor = null;
        target.mView = null;
        target.cWebView = null;
        target.mLayoutRoot = null;
        target.loading = null;

        // Listeners are removed through the kept references, because the matching target fields
        // were already nulled above.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131231449.setOnClickListener(null);
        view2131231449 = null;
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        view2131231431.setOnClickListener(null);
        view2131231431 = null;

        this.target = null;
    }
}
