package com.fenvera.commonlibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.StatusBarUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. The activity is kept on the ActivityManager stack from onCreate to
 * onDestroy, and setContentView(int) binds the views, then runs findView, initView and
 * initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findView();
        initView();
        initListener();
    }

    public void setStatusBarColor(Activity activity, int color) {
        StatusBarUtils.setStatusBarColor(activity, color);
    }

    /** darkMode true gives dark status bar icons for a light bar colour. */
    public void setStatusBarMode(Activity activity, boolean darkMode) {
        StatusBarUtils.setStatusBarMode(activity, darkMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().killActivity(this);
    }

    protected abstract void findView();

    protected abstract void initView();

    protected abstract void initListener();
}
