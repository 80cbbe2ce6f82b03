package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** Offline download of course videos: from the player's chapter list to the download list and back. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        Owned.paid(server, "13800000001", "101", "1011");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, as on a phone
        PlayerSteps.network(ConnectivityManager.TYPE_WIFI);
        PlayerSteps.logIn();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    private CoursePlayerAliActivity player() {
        return open(CoursePlayerAliActivity.class, PlayerSteps.openSubjectFromStudyTab("基金法律法规"));
    }

    /** The player's download button, then the download list it opens, filled. */
    private DownloadActivity2 downloads(CoursePlayerAliActivity player) {
        player.findViewById(R.id.rl_down).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(DownloadActivity2.class.getName(), intent.getComponent().getClassName());
        DownloadActivity2 list = open(DownloadActivity2.class, intent);
        Wait.until(() -> PlayerSteps.row(list.findViewById(R.id.rv_course_subject_chapter), "金融市场的概念") != null);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_course_subject_chapter);
    }

    private static boolean local(Activity a, String video) {
        View row = PlayerSteps.row(rows(a), video);
        return row != null && row.findViewById(R.id.iv_delete).isShown() && PlayerSteps.shows(row, "本地");
    }

    /** A finger on a child view of the row (BRVAH's child-click listener works on touches). */
    private static void tapChild(RecyclerView rv, String text, int childId) {
        View child = PlayerSteps.row(rv, text).findViewById(childId);
        Rect r = new Rect();
        child.getDrawingRect(r);
        rv.offsetDescendantRectToMyCoords(child, r);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadedVideoPlaysOfflineFromItsFileAndDeleteForgetsIt() {
        CoursePlayerAliActivity player = player();
        DownloadActivity2 list = downloads(player);
        PlayerSteps.click(rows(list), "资产管理行业");
        Wait.until(() -> local(list, "资产管理行业"));
        assertTrue("the row shows the video as local", local(list, "资产管理行业"));
        DonutProgress ring = PlayerSteps.row(rows(list), "资产管理行业").findViewById(R.id.donut_progress);
        assertEquals("the progress reached the row", 100f, ring.getProgress(), 0f);
        ChapterTestCenterDao dao = new ChapterTestCenterDao(list);
        File file = new File(dao.getTestPathByTestId("e1002"));
        assertTrue("the file is on the phone: " + file, file.isFile());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PlayerSteps.click(rows(player), "资产管理行业");
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        assertTrue(ShadowToast.showedToast("播放本地视频"));
        assertTrue("offline, the downloaded video plays", player.aliVodPlayerView.isPlaying());

        tapChild(rows(list), "资产管理行业", R.id.iv_delete);
        assertFalse(local(list, "资产管理行业"));
        assertFalse("the file is gone", file.exists());
        assertNull("the delete does not ask to download it again", ask());
        PlayerSteps.click(rows(player), "基金的概念与特点");
        PlayerSteps.click(rows(player), "资产管理行业");
        assertTrue("deleted, it needs the network again", ShadowToast.showedToast("该视频尚未下载，请联网观看"));
    }

    private static Dialog ask() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && PlayerSteps.shows(d.getWindow().getDecorView(), "当前正在使用移动网络，确定继续下载视频？") ? d : null;
    }

    @Test
    public void onMobileDataTheDownloadWaitsForConsentAndADownloadedVideoStaysDone() {
        DownloadActivity2 list = downloads(player());
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        PlayerSteps.click(rows(list), "金融市场的概念");
        assertNotNull("mobile data: the user is asked first", ask());
        ask().findViewById(R.id.tv_cancel).performClick();
        assertEquals("declined: nothing is downloaded", "0", new ChapterTestCenterDao(list).getStateByTestId("e1001"));

        PlayerSteps.click(rows(list), "金融市场的概念");
        ask().findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> local(list, "金融市场的概念"));
        assertTrue(local(list, "金融市场的概念"));

        closeScreens();
        DownloadActivity2 again = downloads(player());
        assertTrue("opened again, the list reads it as done", local(again, "金融市场的概念"));
        PlayerSteps.click(rows(again), "金融市场的概念");
        assertNull("a done video is not downloaded again", ask());
        assertTrue(local(again, "金融市场的概念"));
    }
}
