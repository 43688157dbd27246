/*
 * Connects OcrScanActivity to its layout. It looks up the back button, camera view, shutter,
 * placeholder and bottom bar and stores them in the activity's fields. Both buttons send clicks to
 * the activity's onClick through debouncing listeners. unbind nulls those fields, detaches the
 * listeners and may run only once.
 */
package com.syvania.nongbaishi.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.camera.CameraView;
import com.syvania.nongbaishi.R;

public class OcrScanActivity_ViewBinding<T extends OcrScanActivity> implements Unbinder {

    protected T target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View headerBackView;

    private View takePhotoView;

    public OcrScanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        headerBackView = view;
        // The debouncing listener drops rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);

        view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'iv_take_photo' and method 'onClick'");
        target.iv_take_photo = Utils.castView(view, R.id.iv_take_photo, "field 'iv_take_photo'", ImageView.class);
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.view_placeholder = Utils.findRequiredViewAsType(source, R.id.view_placeholder, "field 'view_placeholder'", ImageView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.cameraView = null;
        target.iv_take_photo = null;
        target.view_placeholder = null;
        target.mLayoutBottom = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        this.target = null;
    }

}
