package com.hj.jinkao.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.ui.LiveRadioDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the main-screen tests share: logging in as a user would, finding and tapping what shows. */
public final class MainSteps {
    private MainSteps() {
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The device id that a first login on the phone these tests run on keeps, so that each test logs in from that phone. */
    public static void onThisPhone() {
        SharePreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uipid", "this-phone");
    }

    /** Logs in on the login screen (accepting the first-login binding notice) and opens the main screen it starts. */
    public static MainActivity logIn() {
        grantStorage();
        onThisPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null || bindingNotice() != null);
        if (bindingNotice() != null) {
            bindingNotice().findViewById(R.id.iv_device_binding).performClick();
        }
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    private static Dialog bindingNotice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, opened. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** The shown text view that contains the text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity a, String... texts) {
        for (String text : texts) {
            if (find(a.getWindow().getDecorView(), text) == null) {
                return false;
            }
        }
        return true;
    }

    /** The row of the list that shows the text, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView rv, String text) {
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** A finger down and up on the row (BRVAH's touch-based item listeners). */
    public static void tap(RecyclerView rv, String text) {
        tap(rv, row(rv, text));
    }

    /** A finger down and up at the middle of a view in the group: a row of a list, a view in it, a grid's cell, a window's view. */
    public static void tap(ViewGroup group, View v) {
        Rect r = new Rect();
        v.getDrawingRect(r);
        group.offsetDescendantRectToMyCoords(v, r);
        tap(group, r.centerX(), r.centerY());
    }

    /** A finger down and up at a point of the group. */
    public static void tap(ViewGroup group, int x, int y) {
        long t = SystemClock.uptimeMillis();
        group.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home page's first recommended live, tapped: its room, once the room shows its course. */
    public static LiveRadioDetailActivity recommendedLive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lives = main.findViewById(R.id.rv_live);
        Wait.until(() -> lives.getChildCount() > 0);
        tap(lives, lives.getChildAt(0));
        LiveRadioDetailActivity room = (LiveRadioDetailActivity) next(main);
        Wait.until(() -> room.findViewById(R.id.tv_course_name_live) != null
                && ((TextView) room.findViewById(R.id.tv_course_name_live)).length() > 0);
        return room;
    }

    /** The text of the latest toast, plain or with its own view. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
