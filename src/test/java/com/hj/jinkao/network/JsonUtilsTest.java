/*
 * Calls JsonUtils.jsonResultSuccess directly with raw answer strings and a bare Activity, then
 * checks the result it returns, the latest toast, the latest dialog and the app's login flags. A
 * success code returns true with no message, any other code or a non-JSON body returns false with
 * a toast, and code 9 opens a CommonDialog only while the app is logged in.
 */
package com.hj.jinkao.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.widgets.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The common answer check: success passes, any other code is shown to the user, and code "9"
 * ends a logged-in session with the re-login dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private Activity activity;
    private Myapplication app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Robolectric application is the app's Myapplication, so its login flags can be set
        // and read directly.
        app = (Myapplication) activity.getApplicationContext();
    }

    @Test
    public void successPassesWithoutMessage() {
        assertTrue(JsonUtils.jsonResultSuccess(activity,
                "{\"stateCode\":\"success\",\"message\":\"ok\",\"result\":{}}", "test"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherCodeOrNoJsonIsToasted() {
        assertFalse(JsonUtils.jsonResultSuccess(activity,
                "{\"stateCode\":\"1\",\"message\":\"验证码错误\"}", "test"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A body that is not JSON gets the generic parse-failure toast instead of a message from
        // the answer.
        assertFalse(JsonUtils.jsonResultSuccess(activity, "<html>502</html>", "test"));
        assertEquals("解析失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutElsewhereEndsTheSession() {
        String answer = "{\"stateCode\":\"9\",\"message\":\"您的账号已在其他设备登录\"}";

        // Not logged in: nothing to end, no dialog.
        assertFalse(JsonUtils.jsonResultSuccess(activity, answer, "test"));
        assertNull(ShadowDialog.getLatestDialog());

        // Both flags are set, so the check below proves that code 9 clears each of them.
        app.isLogin = true;
        app.loginState = true;
        assertFalse(JsonUtils.jsonResultSuccess(activity, answer, "test"));
        // Runs the work queued on the main looper, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录"));
        assertFalse(app.isLogin);
        assertFalse(app.loginState);
        // With the dialog shown, the message is not toasted as well.
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Requires the whole text to match exactly and searches the view tree depth first, so a
     * partial match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
