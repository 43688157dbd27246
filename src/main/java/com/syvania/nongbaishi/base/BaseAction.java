/*
 * Routes an RxJava BaseModel result to onSuc with its message and content when it succeeds. On
 * failure it calls onFail, unless the model reports an expired login.
 */
package com.syvania.nongbaishi.base;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

public abstract class BaseAction<T> implements Action1<BaseModel<T>> {

    @Override
    public void call(BaseModel<T> tBaseResult) {
        if (tBaseResult.isSuccess()) {
            onSuc(tBaseResult.getMsg(), tBaseResult.getContent());
        } else {
            // For an expired login, onFail is not called. The message is shown as a toast and
            // "login_token_event" is posted untagged, which BaseActivity.TokenOverDue turns into a
            // logout and a return to LoginActivity.
            if (tBaseResult.isOverDue()) {
                ToastUtil.showShort(NApp.getInstance().getApplicationContext(), tBaseResult.getMsg());
                EventBus.getDefault().post("login_token_event");
            } else {
                onFail(tBaseResult.getMsg());
            }
        }

    }


    protected abstract void onSuc(String msg, T result);

    protected abstract void onFail(String msg);


}
