package com.hj.jinkao.my.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The user's moves on the "my" tab's screens, shared by this package's tests. */
final class MyScreens {
    private MyScreens() {
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Logs in through the login screen, clicking the first-login binding notice when it shows. */
    static void logIn() {
        MainSteps.onThisPhone();
        Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        click(login, R.id.btn_login);
        Wait.until(() -> app.isLogin || bindingNotice() != null);
        if (!app.isLogin) {
            bindingNotice().findViewById(R.id.iv_device_binding).performClick();
            Wait.until(() -> app.isLogin);
        }
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the main screen that the login opens; the tests open it themselves
        }
    }

    private static Dialog bindingNotice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    /** The main screen with its "my" tab chosen. */
    static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_my_main);
        return main;
    }

    /** The view of the "my" tab's page (other tabs' pages hold views with the same ids). */
    static View tab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    /** Taps a row of the "my" tab and opens the screen it starts. */
    static Activity openRow(MainActivity main, int id) {
        tab(main).findViewById(id).performClick();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row and opens the screen it starts, as the system would; null when none starts. */
    static Activity tapAndOpen(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    static Activity next(Activity from) {
        ActivityController<? extends Activity> c = nextController(from);
        return c == null ? null : c.get();
    }

    /** The screen that was started, set up and shown (pause and resume it through the controller). */
    static ActivityController<? extends Activity> nextController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap on a view inside a list (the BRVAH touch listeners see only touches). */
    static void tap(RecyclerView list, View view) {
        MainSteps.tap(list, view);
    }

    /** The view with this id in the list's row at this position. */
    static View inRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of the last toast or the app's own message view, whichever shows. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The phone's camera and gallery apps, which answer TakePhoto's requests. */
    static void installCameraAndGallery(Activity a) {
        for (Intent i : new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "com.example.photos";
            app.activityInfo.name = "com.example.photos.Take";
            shadowOf(a.getPackageManager()).addResolveInfoForIntent(i, app);
        }
    }

    /** The camera writes a photo where the screen asked, or the gallery hands one back. */
    static void answerWithPhoto(Activity a) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            // the file behind the app's FileProvider uri (its "external" root)
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File f = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
            try (OutputStream o = new FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        } else {
            File f = File.createTempFile("photo", ".jpg");
            try (OutputStream o = new FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            data.setData(Uri.fromFile(f));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
