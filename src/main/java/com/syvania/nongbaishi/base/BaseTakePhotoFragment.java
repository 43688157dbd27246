/*
 * Base fragment that plugs the TakePhoto library into the fragment lifecycle and its permission
 * flow. getTakePhoto lazily builds a TakePhotoImpl wrapped in a TakePhotoInvocationHandler proxy,
 * which calls invoke before a photo method runs so permissions are checked first. When invoke
 * reports WAIT, the call's InvokeParam is kept until onRequestPermissionsResult hands it back to
 * PermissionManager. Subclasses get outcomes through getPhotoSuccess, getPhotoFail and
 * getPhotoCancel.
 */
package com.syvania.nongbaishi.base;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

public abstract class BaseTakePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener{
    /**
     * Built lazily, so read it through getTakePhoto; it stays null until that first call.
     */
    protected TakePhoto takePhoto;
    /**
     * Set only when invoke returns WAIT; any other result leaves the previous value in place.
     */
    protected InvokeParam invokeParam;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Builds the proxy if needed, then lets TakePhoto restore its saved state before the base
        // fragment's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first so it can finish its own pick or capture and fire the
        // listener callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Passes the stored InvokeParam so the call that waited for permission can be resumed or
        // reported.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // This fragment is both the owner and the result listener, and the proxy routes each
            // call through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        getPhotoSuccess(result);
    }

    protected abstract void getPhotoSuccess(TResult result);

    @Override
    public void takeFail(TResult result, String msg) {
        getPhotoFail(result, msg);
    }

    protected abstract void getPhotoFail(TResult result, String msg);


    @Override
    public void takeCancel() {
        getPhotoCancel();
    }

    protected abstract void getPhotoCancel();

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 启用图片压缩：不超过1M，最长边不超过800像素，不显示进度条
     */

    protected void configCompress(TakePhoto takePhoto) {
        // 1048576 bytes is 1024 × 1024.
        int maxSize = 1048576;
        int width = 800;
        boolean showProgressBar = false;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);//设置为需要压缩
    }

}
