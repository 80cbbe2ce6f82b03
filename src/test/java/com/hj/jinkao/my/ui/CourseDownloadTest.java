/*
 * Robolectric tests for offline course video downloads, run against an ApiStandIn server that
 * gives the test account a paid course. Before each test storage is mounted and a login runs;
 * after each, PlayerSteps.closeScreens closes what the test opened. A test opens the course
 * player, opens the download list from its download button, and downloads rows. Results are
 * checked in both places: the list's local marks and progress ring, the file and state in
 * ChapterTestCenterDao, and the player's choice between the local file and the network.
 */
package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.main.MainSteps;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** Offline download of course videos: from the player's chapter list to the download list and back. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // The paid course must be seeded before any test opens the player for it.
        Owned.paid(server, "13800000001", "101", "1011");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // Without mounted external storage the download has no place for its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, as on a phone
        PlayerSteps.logIn();
    }

    @After
    public void closeScreens() {
        // Screens are closed after each test so the next one starts from the player again.
        PlayerSteps.closeScreens();
    }

    private CoursePlayerAliActivity player() {
        return PlayerSteps.openPlayer("基金法律法规");
    }

    /** The player's download button, then the download list it opens, filled. */
    private DownloadActivity2 downloads(CoursePlayerAliActivity player) {
        player.findViewById(R.id.rl_down).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        // The download button must start DownloadActivity2.
        assertEquals(DownloadActivity2.class.getName(), intent.getComponent().getClassName());
        DownloadActivity2 list = PlayerSteps.open(DownloadActivity2.class, intent);
        // The list counts as filled once the 金融市场的概念 row appears.
        Wait.until(() -> PlayerSteps.row(list.findViewById(R.id.rv_course_subject_chapter), "金融市场的概念") != null);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_course_subject_chapter);
    }

    private static boolean local(Activity a, String video) {
        // PlayerSteps.local reads whether a row shows its video as downloaded.
        return PlayerSteps.local(rows(a), video);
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
        // The DAO gives the stored file path for the downloaded video, used below to check the
        // file exists and then that it is deleted.
        File file = new File(dao.getTestPathByTestId("e1002"));
        assertTrue("the file is on the phone: " + file, file.isFile());

        // Setting no active network makes the phone offline, so the player can only play the local
        // file.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PlayerSteps.click(rows(player), "资产管理行业");
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        // A 播放本地视频 toast must have been shown.
        assertTrue(ShadowToast.showedToast("播放本地视频"));
        assertTrue("offline, the downloaded video plays", player.aliVodPlayerView.isPlaying());

        // The delete icon is tapped inside the download list's row.
        MainSteps.tap(rows(list), PlayerSteps.row(rows(list), "资产管理行业").findViewById(R.id.iv_delete));
        assertFalse(local(list, "资产管理行业"));
        assertFalse("the file is gone", file.exists());
        // downloadAsk returns null when no download dialog is showing.
        assertNull("the delete does not ask to download it again", PlayerSteps.downloadAsk());
        // Switching to another video first makes the next click select the deleted video anew.
        PlayerSteps.click(rows(player), "基金的概念与特点");
        PlayerSteps.click(rows(player), "资产管理行业");
        assertTrue("deleted, it needs the network again", ShadowToast.showedToast("该视频尚未下载，请联网观看"));
    }

    @Test
    public void onMobileDataTheDownloadWaitsForConsentAndADownloadedVideoStaysDone() {
        DownloadActivity2 list = downloads(player());
        // PlayerSteps.network switches the connection to mobile data before the download row is
        // clicked.
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        PlayerSteps.click(rows(list), "金融市场的概念");
        assertNotNull("mobile data: the user is asked first", PlayerSteps.downloadAsk());
        PlayerSteps.downloadAsk().findViewById(R.id.tv_cancel).performClick();
        // After the decline, the stored state for the video is "0".
        assertEquals("declined: nothing is downloaded", "0", new ChapterTestCenterDao(list).getStateByTestId("e1001"));

        PlayerSteps.click(rows(list), "金融市场的概念");
        // Confirming the same prompt starts the download, which ends with the row marked local.
        PlayerSteps.downloadAsk().findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> local(list, "金融市场的概念"));
        assertTrue(local(list, "金融市场的概念"));

        // Closing every screen and opening the player and list again makes the list read the state
        // back from storage, not from the earlier screen.
        closeScreens();
        DownloadActivity2 again = downloads(player());
        assertTrue("opened again, the list reads it as done", local(again, "金融市场的概念"));
        PlayerSteps.click(rows(again), "金融市场的概念");
        // Clicking a video that is already done shows no download prompt, and the row stays local.
        assertNull("a done video is not downloaded again", PlayerSteps.downloadAsk());
        assertTrue(local(again, "金融市场的概念"));
    }
}
