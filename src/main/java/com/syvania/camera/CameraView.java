package com.syvania.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Live preview of the back camera (android.hardware.Camera) on a SurfaceView. The camera is opened
 * when the surface exists and released when it goes away or on releaseCamera(). Every camera call
 * is guarded, so a device without a usable camera shows an empty view and takePicture reports a
 * failure instead of crashing.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private boolean isTaking = false;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mHolder = holder;
        restartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        releaseCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            if (mHolder != null) {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    /**
     * Takes a JPEG into the cache dir and reports its path, or a failure message.
     */
    public void takePicture(final OnCaptureData callback) {
        if (mCamera == null || isTaking) {
            callback.onCapture(false, mCamera == null ? "相机不可用" : "正在拍照");
            return;
        }
        try {
            isTaking = true;
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    isTaking = false;
                    if (data == null) {
                        callback.onCapture(false, "拍照失败");
                        return;
                    }
                    File file = new File(getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(data);
                        } finally {
                            fos.close();
                        }
                        callback.onCapture(true, file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onCapture(false, "保存图片失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isTaking = false;
            callback.onCapture(false, "拍照失败");
        }
    }

    /**
     * Starts the preview again, e.g. after a picture (taking one stops it); opens the camera if it
     * is not open yet.
     */
    public void restartPreview() {
        if (mCamera == null) {
            openCamera();
            return;
        }
        try {
            if (mHolder != null) {
                mCamera.setPreviewDisplay(mHolder);
            }
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCamera = null;
        }
        isTaking = false;
    }
}
