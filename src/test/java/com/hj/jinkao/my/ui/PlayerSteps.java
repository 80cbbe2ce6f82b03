package com.hj.jinkao.my.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The user's steps shared by the player and download tests: log in, open the study tab, tap a row. */
public final class PlayerSteps {
    private PlayerSteps() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** On Wi-Fi, storage granted, logs in as 13800000001 through the login screen, accepting the device-binding notice (first login only). */
    public static void logIn() {
        MainSteps.grantStorage();
        MainSteps.onThisPhone();
        network(ConnectivityManager.TYPE_WIFI);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
        Wait.until(() -> notice() != null || app.isLogin);
        if (notice() != null) {
            notice().findViewById(R.id.iv_device_binding).performClick();
        }
        Wait.until(() -> app.isLogin);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the main screen the login opened
        }
    }

    private static Dialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    /** The phone's active network: Wi-Fi or mobile data. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Like Wait.until, but the clock moves on (50 ms a step), as it does while a video plays. */
    public static void playUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the screen; closeScreens() closes it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** The screens open() opened, closed: a player left open would go on animating and taking events in the next test. */
    public static void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The course player of the study tab's subject; before the subject's first study, through its agreement, agreed to. */
    public static CoursePlayerAliActivity openPlayer(String subjectName) {
        Intent intent = openSubjectFromStudyTab(subjectName);
        if (ProtocolActivity.class.getName().equals(intent.getComponent().getClassName())) {
            ProtocolActivity agreement = open(ProtocolActivity.class, intent);
            agreement.findViewById(R.id.tv_to_study).performClick();
            Wait.until(() -> shadowOf(agreement).peekNextStartedActivity() != null);
            intent = shadowOf(agreement).getNextStartedActivity();
        }
        return open(CoursePlayerAliActivity.class, intent);
    }

    /** Whether the download list's row of the video shows it on the phone (本地, with its delete button). */
    public static boolean local(RecyclerView rows, String video) {
        View row = row(rows, video);
        return row != null && row.findViewById(R.id.iv_delete).isShown() && shows(row, "本地");
    }

    /** The question a download asks first on mobile data, while it shows. */
    public static Dialog downloadAsk() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "当前正在使用移动网络，确定继续下载视频？") ? d : null;
    }

    /** The main screen's study tab, then a tap on the subject row: the screen the app starts. */
    public static Intent openSubjectFromStudyTab(String subjectName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_study_main).performClick();
        Wait.until(() -> main.findViewById(R.id.rv_course_list) != null
                && row(main.findViewById(R.id.rv_course_list), subjectName) != null);
        tap(main.findViewById(R.id.rv_course_list), subjectName);
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row of a RecyclerView that shows this text, or null. */
    public static View row(RecyclerView rv, String text) {
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int p = 0; p < count; p++) {
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger down and up on the row (for BRVAH's touch-based item listeners). */
    public static void tap(RecyclerView rv, String text) {
        MainSteps.tap(rv, row(rv, text));
    }

    /** A click on the row's own view (rows wired with setOnClickListener). */
    public static void click(RecyclerView rv, String text) {
        row(rv, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of the view, through the window: what is drawn on top there takes it. */
    public static void touch(Activity a, View v) {
        MainSteps.tap((ViewGroup) a.getWindow().getDecorView(), v);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
