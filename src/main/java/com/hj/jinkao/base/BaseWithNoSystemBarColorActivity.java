/*
 * Base activity that, on creation, builds a system bar tint helper, logs the subclass name,
 * registers itself with the shared ActivityManager and reports the app start to the push agent; on
 * destroy it logs again and passes itself to killActivity. Subclasses supply findView, initView
 * and initListener, which setContentView(int) calls in that order right after ButterKnife binding.
 * The tint setters delegate to the helper, so they only work once onCreate has run. Two static
 * helpers switch dark status bar icons on Flyme and MIUI through reflection and report success as
 * a boolean.
 */
package com.hj.jinkao.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseWithNoSystemBarColorActivity extends FragmentActivity {
    /**
     * Set in the constructor from the runtime class, so a BondActivity subclass logs "Create
     * Activity:BondActivity".
     */
    protected String activityName;
    /**
     * Null until onCreate runs, so calling any tint setter before super.onCreate throws a
     * NullPointerException.
     */
    private SystemBarTintManager systemBarTintManager;

    public BaseWithNoSystemBarColorActivity() {
        this.activityName = getClass().getSimpleName();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate because the helper is constructed from this activity and its
        // window.
        this.systemBarTintManager = new SystemBarTintManager(this);
        LogUtils.i("Create Activity:" + this.activityName);
        ActivityManager.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Each tint setter forwards to the helper built in onCreate and adds no checks of its own.
     */
    protected void setStatusBarTintResource(int resId) {
        this.systemBarTintManager.setStatusBarTintResource(resId);
    }

    protected void setStatusBarTintDrawable(Drawable drawable) {
        this.systemBarTintManager.setStatusBarTintDrawable(drawable);
    }

    protected void setNavigationBarTintColor(int color) {
        this.systemBarTintManager.setNavigationBarTintColor(color);
    }

    protected void setNavigationBarTintResource(int resId) {
        this.systemBarTintManager.setNavigationBarTintResource(resId);
    }

    protected void setNavigationBarTintDrawable(Drawable drawable) {
        this.systemBarTintManager.setNavigationBarTintDrawable(drawable);
    }

    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("Destroy Activity:" + this.activityName);
        ActivityManager.getInstance().killActivity(this);
    }

    protected void openActivity(Class<?> activity) {
        openActivity(activity, null);
    }

    /**
     * Opens an explicit intent for the given class; extras are copied only when a bundle is
     * supplied, and a null bundle starts the activity with none.
     */
    protected void openActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void openActivity(String action) {
        openActivity(action, null);
    }

    /**
     * Resolves the target through an implicit action string instead of a class, with the same
     * optional extras.
     */
    protected void openActivity(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected abstract void findView();

    protected abstract void initListener();

    protected abstract void initView();

    /**
     * ButterKnife.bind runs before the hooks so that fields bound by annotation are already set
     * when findView, initView and initListener read them; views are set up before listeners are
     * attached.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findView();
        initView();
        initListener();
    }

    // Toggles dark status bar icons on Flyme through its hidden LayoutParams fields.
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both hidden members are looked up on the platform LayoutParams class; where they
                // are absent, getDeclaredField throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, so it is read with a null receiver; meizuFlags is
                // read from this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the dark-icon bit is set or cleared, so other bits in meizuFlags keep their
                // values.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        // True only when the flag was written and setAttributes completed; a null window or any
        // reflection failure gives false.
        return result;
    }

    // Toggles dark status bar mode on MIUI through its hidden setExtraFlags method.
    public static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The constant is taken from MIUI's LayoutParams class, but setExtraFlags is
                // looked up on the window's runtime class.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                // Both calls pass the dark-mode flag as the second argument; the first is the flag
                // to turn dark mode on or 0 to turn it off.
                if (darkmode) {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }
}
