package com.syvania.nongbaishi.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base for activities that take or pick photos, the Activity twin of BaseTakePhotoFragment.
 * Subclasses only implement the three getPhoto callbacks below.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    protected TakePhoto takePhoto;
    protected InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // takePhoto must exist before BaseActivity.onCreate runs the subclass's initViews.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach TakePhoto first, which then reports back through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        if (PermissionManager.TPermissionType.NOT_NEED.equals(type)) {
            // Not TakePhoto's request: it came from permissions(), whose listener BaseActivity calls.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        }
    }

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy sends each TakePhoto call through invoke() so the permission check
            // happens first.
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
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult to replay.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 拍照：先申请相机和存储权限，获得后拍照存入uri
     */
    protected void requestLocationPermissions(final Uri uri) {
        permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        takePhoto.onPickFromCapture(uri);
                    }

                    @Override
                    public void onPermissionDenied() {
                        showTipsDialog();
                    }
                });
    }

    /**
     * 启用图片压缩：不超过1M，最长边不超过800像素，不显示进度条
     */
    protected void configCompress(TakePhoto takePhoto) {
        // 1048576 bytes is 1024 × 1024, i.e. 1 MB.
        int maxSize = 1048576;
        int width = 800;
        boolean showProgressBar = false;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);//设置为需要压缩
    }

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
