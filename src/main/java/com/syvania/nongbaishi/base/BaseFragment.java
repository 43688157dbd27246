/*
 * Base for the app's fragments, driven by the fragment lifecycle. onCreateView registers on
 * EventBus, inflates getLayoutResId and caches the host activity. onViewCreated binds ButterKnife,
 * loads the user id and token, then calls finishCreateView and doBusiness in that order. onDestroy
 * calls destroyBusiness and then unregisters and unbinds, and onDetach drops the cached activity.
 */
package com.syvania.nongbaishi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected String user_id;
    protected String user_token;
    /**
     * 父视图
     */
    private View parentView;
    /**
     * 上下文
     */
    private FragmentActivity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 获取android.support.v4.app.Fragment.getActivity()返回的Activity。
     * <p>
     * 因为android.support.v4.app.Fragment.getActivity()在Fragment与Activity分离时返回null。
     * </p>
     *
     * @return
     */
    protected FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    /**
     * 获取应用上下文
     *
     * @return Caution: this may be null if this Fragment is not currently part of an application
     */
    @Nullable
    protected Context getApplicationContext() {
        // Uses the cached activity, falls back to getActivity, and returns null only when both are
        // missing, for example after onDetach.
        FragmentActivity activity = this.activity;
        if (activity == null) {
            if (this.getActivity() == null) {
                return null;
            } else {
                activity = this.getActivity();
            }
        }
        return activity.getApplicationContext();
    }

    /**
     * 控制activity跳转
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        try {
            startActivity(clazz, null);
            // With no host activity, the exception from the null getActivity() is caught and
            // logged, so nothing opens.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
    protected void startActivity(Class<?> clazz, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setClass(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation fails, the exception is rethrown instead of returning a null view.
        try {
            // Registration happens here, but unregistering waits until onDestroy, not
            // onDestroyView.
            EventBus.getDefault().register(this);
            parentView = inflater.inflate(getLayoutResId(), container, false);
            activity = getSupportActivity();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // An exception in any step is logged and skips the later ones, so doBusiness never
            // runs if finishCreateView throws.
            unbinder = ButterKnife.bind(this, view);
            user_id = NApp.getUserId_2();
            user_token = NApp.getUserToken();
            finishCreateView(savedInstanceState);
            doBusiness();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume to pick up a login or logout done elsewhere.
        user_id = NApp.getUserId_2();
        user_token = NApp.getUserToken();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // destroyBusiness runs before unregistering and unbinding, so bound view fields are
            // still set while it runs.
            destroyBusiness();
            EventBus.getDefault().unregister(this);
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
            // After this, getApplicationContext relies on getActivity, which returns null once the
            // fragment is detached.
            activity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * get布局
     *
     * @return
     */
    public abstract int getLayoutResId();

    /**
     * 结束当前视图的创建
     */
    public abstract void finishCreateView(Bundle state);

    /**
     * Fragment执行事务
     */
    protected abstract void doBusiness();

    /**
     * 销毁业务，回收内存
     */
    protected abstract void destroyBusiness();
}
