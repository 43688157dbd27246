/*
 * Base for the app's activities. onCreate runs a fixed sequence: it tracks the activity in
 * AppManager, hands the intent extras to initParams, registers on EventBus, fixes portrait and
 * keep-screen-on, loads the user id, token and contractor id from NApp, sets the layout, binds
 * ButterKnife, then calls initViews and doBusiness. It adds slide transitions for starting and
 * finishing activities, and logs out on the "login_token_event" bus post. It also wraps runtime
 * permission requests behind a single stored listener.
 */
package com.syvania.nongbaishi.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.utils.common.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Activity基类
 */

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set only after ButterKnife binding succeeds in onCreate, so it stays null if an earlier step
     * threw.
     */
    private Unbinder unbinder;
    //用户ID
    protected String user_id;
    //用户token
    protected String user_token;

    /**
     * Read once in onCreate and, unlike user_id and user_token, not refreshed in onResume.
     */
    protected String constractor_id;
    //权限请求列表
    List<String> mPermissionList = new ArrayList<>();
    //权限回调
    private PermissionsResultListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The whole sequence sits in one try block, so an exception at any step is logged and
            // every later step is skipped. For example, a failing initParams leaves the activity
            // without a layout and unregistered from the bus.
            AppManager.getAppManager().addActivity(this);
            Bundle extras = getIntent().getExtras();
            // initParams always receives a non-null Bundle and runs before super.onCreate, so
            // subclasses must not touch views or fragments there.
            initParams(extras == null ? new Bundle() : extras, savedInstanceState);
            super.onCreate(savedInstanceState);
            // Registration is what lets TokenOverDue receive posts. It is undone in onDestroy.
            EventBus.getDefault().register(this);
            //全局设置竖屏显示
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //全局设置屏幕常亮
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            user_id = NApp.getUserId_2();
            user_token = NApp.getUserToken();
            constractor_id = NApp.getConstractorId();
            // A value of 0 or less skips setContentView, so the subclass must set its content
            // itself before ButterKnife binds.
            if (setLayoutId() > 0) {
                setContentView(setLayoutId());
            }
            //绑定ButterKnife
            unbinder = ButterKnife.bind(this);
            initViews(savedInstanceState);
            doBusiness(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout done on another screen is seen when
        // the user returns here.
        user_id = NApp.getUserId_2();
        user_token = NApp.getUserToken();
    }


    /**
     * Receives untagged String posts on the default bus. Only "login_token_event" acts, in the
     * first activity that is not already finishing: it closes every tracked activity, logs the
     * user out and opens LoginActivity.
     */
    @Subscriber
    private void TokenOverDue(String from) {
        try {
            //token过期，返回登录界面
            if (from.equals("login_token_event") && !isFinishing()) {
                AppManager.getAppManager().finishAllActivity();
                NApp.getInstance().exitUser();
                startActivity(LoginActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // The null check covers an onCreate that failed before binding.
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected abstract void initParams(Bundle bundle, Bundle saveInstanceBundle);


    protected abstract int setLayoutId();


    protected abstract void initViews(Bundle savedInstanceState);


    protected abstract void doBusiness(Context mContext);

    /**
     * 控制activity跳转
     *
     * @param clazz
     */
    protected void startActivity(Class<?> clazz) {
        try {
            startActivity(clazz, null);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录之后才能跳转
     *
     * @param clazz
     */
    protected void startActivityWithLogin(Class<?> clazz) {
        //如果已经登录，则跳转，否则跳转登录页
        if (NApp.getInstance().isLogin()) {
            // When logged in, the target opens with no extras; otherwise LoginActivity opens
            // instead and the target is not opened afterwards.
            startActivity(clazz, null);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 控制activity跳转,带bundle
     *
     * @param clazz
     * @param bundle
     */
    protected void startActivity(Class<?> clazz, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制activity跳转,带bundle
     *
     * @param clazz
     * @param bundle
     */
    protected void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭Activity
     *
     * @param isAnim 关闭Acitivty时是否启动动画<br>
     *               true为有动画
     */
    public void finish(boolean isAnim) {
        // The reverse slide (in from left, out to right) mirrors the forward transition used by
        // the startActivity helpers.
        super.finish();
        if (isAnim) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Overriding the plain finish() means every ordinary finish call, including the one in
     * showTipsDialog, animates.
     */
    public void finish() {
        this.finish(true);
    }


    /**
     * 显示权限对话框
     */
    protected void showTipsDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. "取消" finishes this
        // activity, while "确定" opens the system app-details settings for this package and leaves
        // the activity open.
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setCancelable(false)
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * 动态权限申请
     *
     * @param permissions
     */
    public void permissions(String[] permissions, PermissionsResultListener listener) {
        // The listener is kept in a field for onRequestPermissionsResult, which ignores
        // requestCode, so only the most recent call's listener is notified. Example: CAMERA
        // already granted and STORAGE not means only STORAGE is requested with code 1.
        mPermissionList.clear();
        mPermissionListener = listener;
        for (String permission : permissions) {
            //检查所需权限是否已经全部被授予
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                //没有授予时，添加权限到列表
                mPermissionList.add(permission);
            }
        }
        // When nothing is missing, the callback fires synchronously and no system dialog is shown.
        if (mPermissionList.isEmpty()) {
            //权限已经无限制，直接放行
            mPermissionListener.onPermissionGranted();
        } else {
            //权限没有授予，动态申请
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when the request is interrupted, is
        // reported as a denial. Otherwise one non-granted entry is enough to deny.
        if (grantResults.length != 0) {
            //有任一权限被拒绝则回调拒绝接口
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    mPermissionListener.onPermissionDenied();
                    return;
                }
            }
            //全部权限都已获，回调放行接口
            mPermissionListener.onPermissionGranted();
        } else {
            mPermissionListener.onPermissionDenied();
        }
    }

    /**
     * Exactly one of its two methods is called for each completed permissions call.
     */
    public interface PermissionsResultListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
