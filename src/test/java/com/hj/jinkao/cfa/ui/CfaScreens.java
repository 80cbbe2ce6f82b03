package com.hj.jinkao.cfa.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The user's moves on the CFA screens, shared by this package's tests. */
final class CfaScreens {
    private CfaScreens() {
    }

    /** A fresh API stand-in for each test (what one test saves must not carry into the next), storage granted. */
    static final class StandIn extends ExternalResource {
        private ApiStandIn server;

        @Override
        protected void before() throws Throwable {
            server = ApiStandIn.start();
            Owned.paid(server, "13800000001", "1001", "10011");
            Owned.paid(server, "13800000001", "1002");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Logs in as 13800000001 through the login screen, clicking the first-login binding notice. */
    static void logIn() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    static void logIn(Activity login) {
        MainSteps.onThisPhone();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        click(login, R.id.btn_login);
        Wait.until(() -> login.isFinishing() || bindingNotice() != null);
        if (!login.isFinishing()) {
            bindingNotice().findViewById(R.id.iv_device_binding).performClick();
            Wait.until(login::isFinishing);
        }
    }

    private static Dialog bindingNotice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    /** The main screen with the CFA version on its first tab (switched by the home's "CFA&FRM >" entry when needed). */
    static MainActivity cfaTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (cfa(main) == null) {
            click(main, R.id.tv_cfa_into);
        }
        return main;
    }

    /** Logs in, opens the CFA tab and agrees to the study protocol through its first gated entry. */
    static MainActivity agreedTab() {
        logIn();
        MainActivity main = cfaTab();
        Wait.until(() -> "CFA一级".equals(text(main, R.id.tv_cfa_name)));
        click(main, R.id.ll_error);
        click(next(main), R.id.tv_to_study);
        Wait.until(() -> nextName(main) != null);
        return main;
    }

    /** The CFA page of the main screen. */
    static View cfa(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CfaFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Clicks the view, which a user sees; what the activity had started before is dropped, so next() tells what this click starts. */
    static void click(Activity a, int id) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
        View v = a.findViewById(id);
        assertTrue("a user sees and can hit what they tap", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen the activity started last, as the system would; null when none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The first view at or below v that passes the check, or null. */
    static View find(View v, Predicate<View> check) {
        if (check.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), check);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shows(View v, String text) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText())) != null;
    }

    /** The list's row at position, laid out on a phone-sized screen. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger down and up on the row (BRVAH's touch-based item listeners). */
    static void tap(RecyclerView rv, int position) {
        MainSteps.tap(rv, row(rv, position));
    }

    /** Clicks the row at position and opens the screen it starts. */
    static Activity openRow(Activity a, RecyclerView rv, int position) {
        row(rv, position).performClick();
        Wait.until(() -> nextName(a) != null);
        return next(a);
    }
}
