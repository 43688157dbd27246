package com.umeng.message;

/**
 * Stand-in for Umeng's registration callback: the device token on success, or the error.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
