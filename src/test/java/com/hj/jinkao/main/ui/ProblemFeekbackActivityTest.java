/*
 * Robolectric tests for the problem report form against an ApiStandIn server started once for the
 * class. The first test opens the form for a live room, checks that a report without a type or
 * without a description is refused, adds a photo through the gallery pick, then sends the report.
 * The second builds the form without any login and shows the send is refused while the form stays
 * open.
 */
package com.hj.jinkao.main.ui;

import static com.hj.jinkao.main.MainSteps.click;
import static com.hj.jinkao.main.MainSteps.dialogWith;
import static com.hj.jinkao.main.MainSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import apistandin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProblemFeekbackActivityTest {

    /**
     * Started once before all tests and stopped after the last.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The phone has a gallery app that answers a pick. */
    private static void installGallery(Activity a) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(pick, gallery);
    }

    @Test
    public void liveProblemWithAPhotoIsSentAndTheFormCloses() throws Exception {
        MainActivity main = MainSteps.logIn();
        ProblemFeekbackActivity.start(main, 1, "R101");
        // MainSteps.next turns the intent that start queued on the main screen into the running
        // form.
        ProblemFeekbackActivity report = (ProblemFeekbackActivity) MainSteps.next(main);
        installGallery(report);

        click(report.findViewById(R.id.btn_ok));
        // The type is checked before the description: with neither filled in, the toast names the
        // missing type.
        assertEquals("请选择问题反馈类型", toast());
        click(report.findViewById(R.id.ll_type_2));
        ImageView type2 = report.findViewById(R.id.iv_type_2);
        // Selecting type 2 swaps its icon to the selected image, checked by the resource the
        // drawable was made from.
        assertEquals(R.mipmap.ic_selected_2, shadowOf(type2.getDrawable()).getCreatedFromResId());
        click(report.findViewById(R.id.btn_ok));
        assertEquals("请填写内容描述", toast());

        // the "add" tile, then "from the gallery", then the gallery answers with one photo
        RecyclerView images = report.findViewById(R.id.rv_imgs);
        // The list is laid out first so its child 0, the add tile, exists to be tapped.
        MainSteps.layOut(images);
        MainSteps.tap(images, images.getChildAt(0));
        click(dialogWith(R.id.choosePhoto).findViewById(R.id.choosePhoto));
        ShadowActivity.IntentForResult asked = null;
        // The loop drains every started-for-result intent and keeps the last GET_CONTENT one, so
        // earlier requests in the queue cannot hide the gallery pick.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(report).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(i.intent.getAction())) asked = i;
        }
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // A temporary three-byte file is enough for the form to accept it as the picked photo.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result is delivered against the same request intent, so the form handles it as the
        // answer to its pick.
        shadowOf(report).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A second item shows the photo has been added ahead of the add tile.
        Wait.until(() -> images.getAdapter().getItemCount() == 2);
        assertEquals("the photo and the add tile", 2, images.getAdapter().getItemCount());

        ((EditText) report.findViewById(R.id.edt_content)).setText("直播卡顿");
        click(report.findViewById(R.id.btn_ok));
        Wait.until(report::isFinishing);
        assertTrue("the stand-in took the report", report.isFinishing());
    }

    @Test
    public void loggedOutReportIsRefused() {
        MainSteps.grantStorage();
        // The form is built without a login, with type 2 and a course id as extras.
        ProblemFeekbackActivity report = org.robolectric.Robolectric.buildActivity(ProblemFeekbackActivity.class,
                new Intent().putExtra("type", 2).putExtra("courseId", "101")).setup().get();
        click(report.findViewById(R.id.ll_type_1));
        ((EditText) report.findViewById(R.id.edt_content)).setText("视频打不开");
        click(report.findViewById(R.id.btn_ok));
        // A refused send shows a toast, and the form stays open.
        Wait.until(() -> toast() != null);
        assertFalse(report.isFinishing());
    }
}
