package com.syvania.nongbaishi.utils.common;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the app's open activities on a stack. BaseActivity adds each screen when it is created but
 * never removes it, so finished screens are dropped here whenever the stack is read.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        removeFinished();
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个仍未关闭的）, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        removeFinished();
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    private void removeFinished() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }
}
