/*
 * RxJava error action that prints the stack trace and logs the message. It then shows a short
 * toast only for an unknown host or an HTTP error response, and any other Throwable is just
 * logged. The toasts use the application instance, so no Activity is needed.
 */
package com.syvania.nongbaishi.base;

import com.google.gson.JsonSyntaxException;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.functions.Action1;

/**
 * Declared abstract though it has no abstract method, so it can only be created through a
 * subclass.
 */
public abstract class BaseThrowableAction implements Action1<Throwable> {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        // getMessage can be null, and then the log line ends with the text null.
        LUtil.d("-------throwable:" + throwable.getMessage());

        if (throwable instanceof JsonSyntaxException) {


        } else if (throwable instanceof UnknownHostException) {
            ToastUtil.showShort(NApp.getInstance(),"网络异常,请检查您的网络设置");

        } else if (throwable instanceof NullPointerException) {

        } else if (throwable instanceof HttpException) {
            ((HttpException) throwable).code();
            ToastUtil.showShort(NApp.getInstance(),"网络异常：+" + throwable.getMessage());
        }

    }
}
