/*
 * Walks the app's real start-up flow under Robolectric. It starts ApiStandIn, launches the
 * launcher activity from the manifest, and then repeats a loop: let the main looper run, take the
 * next activity the current one started, and launch it. When that next activity is the permission
 * library's prompt, it answers the prompt with "allow" instead. The walk stops when no new
 * activity is started or after 20 steps, and then prints the visible texts of the last activity.
 * The server is stopped in finally even when a launch fails.
 */
package com.hj.jinkao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import apistandin.ApiStandIn;

/**
 * The app's start (README): starts the API stand-in, launches the launcher activity of the manifest
 * under Robolectric as a phone would, grants the permissions the app asks for, follows the flow and
 * prints which activity shows and the texts on it. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStandIn server = ApiStandIn.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage is there
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = launch(launch);
            System.out.println("launched " + current.getClass().getName());
            // The cap of 20 ends the walk even if activities keep starting one another.
            for (int step = 0; step < 20; step++) {
                settle();
                // Only intents started by the current activity are looked at; none means the flow
                // has come to rest.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null) break;
                // Intents with no component, meant for the system, are printed and skipped, and
                // the loop checks the same activity again.
                if (next.getComponent() == null) {
                    System.out.println("(asks the system: " + next.getAction() + ")");
                    continue;
                }
                // current stays the same, so the next pass picks up whatever the app starts once
                // it has the permission.
                if (next.getComponent().getClassName().equals("com.yanzhenjie.permission.PermissionActivity")) {
                    grantAsked(launch(next));
                    continue;
                }
                current = launch(next);
                System.out.println("-> " + current.getClass().getName());
            }
            System.out.println("showing: " + current.getClass().getName());
            printTexts(current.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // ClassNotFoundException is thrown if the class is not on the test classpath, and
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is handed to the activity, so its extras reach it, and setup() runs it up to
        // a resumed, visible state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user answers the system's permission prompt with "allow". */
    private static void grantAsked(Activity prompt) {
        settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        // A prompt that asked for nothing is left alone.
        if (asked == null) return;
        // Granting in the shadow application first makes later permission checks agree with the
        // results sent on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        System.out.println("granted " + String.join(", ", asked.requestedPermissions));
    }

    /** Runs the main looper, in its own time and in real time, so timers fire and server answers arrive. */
    private static void settle() {
        // Thirty rounds of 500ms looper time and 50ms real sleep advance the looper by 15 seconds.
        // The real sleep of at least 1.5 seconds lets answers from background threads reach the
        // main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Every depth uses the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
