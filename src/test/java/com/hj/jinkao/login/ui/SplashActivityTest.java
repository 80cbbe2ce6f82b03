/*
 * Drives SplashActivity under Robolectric and checks which screen it starts once the main looper
 * is advanced past its wait. It covers three cases. With storage granted and no ad cached, it goes
 * to MainActivity. With a cached ad, it goes to AdInfoActivity only while the ad's endTime has not
 * passed. With storage not granted, the AndPermission prompt is denied and the splash finishes
 * without opening any app screen.
 */
package com.hj.jinkao.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.main.MainActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Both storage permissions are granted together; the denial test grants neither, so the splash
     * has to ask.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Resolves the launcher intent from the package manager and asserts it targets SplashActivity,
     * so the test also checks the manifest. setup() then runs the activity through create, start
     * and resume.
     */
    private SplashActivity launchFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Moves the main looper clock 1100 ms ahead. The tests expect nothing to be started before
     * this and the next screen after it.
     */
    private static void waitSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void grantedWithoutCachedAdGoesToMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashActivity splash = launchFromManifest();
        // getNextStartedActivity removes the intent it returns, so a null here also means the
        // later call sees the splash's first real start.
        assertNull("nothing before the splash second", shadowOf(splash).getNextStartedActivity());
        waitSplash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cachedAdStillValidOpensAdPageAndExpiredOneDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        // The cached ad JSON with endTime 2099 is later than the current time, so it still counts
        // as valid and AdInfoActivity opens. The 2000 value below has passed, so the splash falls
        // back to MainActivity.
        SharePreferencesUtil.saveData(app, "ad_img_info", "{\"stateCode\":\"success\",\"result\":{\"endTime\":\"2099-01-01 00:00:00\"}}");
        SplashActivity splash = launchFromManifest();
        waitSplash();
        assertEquals(AdInfoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SharePreferencesUtil.saveData(app, "ad_img_info", "{\"stateCode\":\"success\",\"result\":{\"endTime\":\"2000-01-01 00:00:00\"}}");
        // A second splash is built in the same test; it reads the overwritten preference, and its
        // own shadow holds only its own starts.
        splash = launchFromManifest();
        waitSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedStorageClosesTheApp() {
        // No permission is granted here, so the splash goes through AndPermission instead of
        // waiting quietly.
        SplashActivity splash = launchFromManifest();
        waitSplash();
        // AndPermission opens its prompt screen twice: first to ask for a rationale, then to request
        ShadowActivity.PermissionsRequest asked = null;
        PermissionActivity prompt = null;
        // Runs at most two rounds. Each round opens the next PermissionActivity the splash
        // started, idles, and reads the permission request it made. The loop stops as soon as a
        // request is recorded, and the code after it relies on one of the two prompts making it.
        for (int i = 0; i < 2 && asked == null; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
            prompt = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            asked = shadowOf(prompt).getLastRequestedPermission();
        }
        // Builds one PERMISSION_DENIED entry per requested permission; for the two storage
        // permissions the result is {-1, -1}.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the denial straight to the prompt, standing in for the system's answer to its
        // request.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent after = shadowOf(splash).getNextStartedActivity();
        // Passes when nothing was started, or when what was started names no component, so no
        // screen of this app opened.
        assertNull("no screen of the app opens", after == null ? null : after.getComponent());
    }
}
