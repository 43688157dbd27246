/*
 * Replacement for TakePhoto's TakePhotoInvocationHandler, written from the app's calls: bind()
 * returns a TakePhoto proxy that asks the InvokeListener before each call and makes the call
 * unless the answer is WAIT (permissions being asked for; the call is made later, if granted).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private TakePhoto target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto target) {
        this.target = target;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        InvokeParam param = new InvokeParam(target, method, args);
        if (method.getDeclaringClass() == TakePhoto.class
                && listener.invoke(param) == PermissionManager.TPermissionType.WAIT) {
            return null;
        }
        return param.invoke();
    }
}
