package com.syvania.nongbaishi.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.CheckUpBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.CheckUpdateActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查更新: asks the server for the latest version and opens CheckUpdateActivity when its
 * version_code is above the installed one.
 */
public class CheckUpdateUtil {
    private Context mContext;

    public CheckUpdateUtil(Context context) {
        this.mContext = context;
    }

    /**
     * @param showTip true also toasts when the app is already up to date (a manual check)
     */
    public void checkUpdate(final boolean showTip) {
        final int versionCode = Utils.getVersionCode(mContext);
        RetrofitHelper.jsonApi().getCheckUpVersion(versionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<CheckUpBean>() {
                    @Override
                    protected void onSuc(String msg, CheckUpBean bean) {
                        if (bean != null && bean.getVersion_code() > versionCode) {
                            Intent intent = new Intent(mContext, CheckUpdateActivity.class);
                            intent.putExtra("apk_url", bean.getApk_url());
                            intent.putExtra("version_name", bean.getVersion_name());
                            intent.putExtra("apk_name", bean.getApk_name());
                            intent.putExtra("desc", bean.getDesc());
                            intent.putExtra("is_force", bean.getIs_force());
                            if (!(mContext instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                        } else if (showTip) {
                            ToastUtil.showShort(mContext, "已是最新版本");
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (showTip) {
                            ToastUtil.showShort(mContext, msg);
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }
}
