package com.syvania.camera;

/**
 * Result of CameraView.takePicture: on success msg is the path of the JPEG file, otherwise a
 * message saying what failed.
 */
public interface OnCaptureData {
    void onCapture(boolean isSuccess, String msg);
}
