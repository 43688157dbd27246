package com.syvania.nongbaishi.utils.qrCode.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

/**
 * 扫一扫: decodes a QR code from the camera preview and returns it as RESULT_OK with the String
 * extra "qr". Frames are decoded one at a time on a worker thread; frames that arrive meanwhile
 * are skipped.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final QRCodeReader mReader = new QRCodeReader();
    private boolean hasSurface = false;
    private boolean isGranted = false;
    /**
     * True while a frame is being decoded, and for good once a code is found.
     */
    private volatile boolean isDecoding = false;

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mSurfaceView.getHolder().addCallback(this);
        mDecodeThread = new HandlerThread("qr_decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    @Override
    protected void doBusiness(Context mContext) {
        permissions(new String[]{Manifest.permission.CAMERA}, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                isGranted = true;
                openCamera();
            }

            @Override
            public void onPermissionDenied() {
                showTipsDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        releaseCamera();
    }

    /**
     * Opens the camera once both the surface and the permission are there.
     */
    private void openCamera() {
        if (!hasSurface || !isGranted || mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            ToastUtil.showShort(this, "无法打开相机");
        }
    }

    private void releaseCamera() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCamera = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (isDecoding || data == null || mDecodeHandler == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        isDecoding = true;
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    /**
     * Runs on the decode thread. The preview frame is NV21, whose first width*height bytes are
     * the luminance plane that PlanarYUVLuminanceSource reads.
     */
    private void decode(byte[] data, int width, int height) {
        String text = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            text = mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // No code in this frame.
        } finally {
            mReader.reset();
        }
        if (text == null) {
            isDecoding = false;
            return;
        }
        final String qr = text;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("qr", qr);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
