/*
 * Exercises the CFA offline download list from start to end. The CFA tab opens the first stage's
 * player, and the player's title-bar button opens the download list. Rows there start, finish and
 * delete downloads, and the results are checked in the rows, the point DAO and the file system.
 * Switching between Wi-Fi and mobile data covers both the consent dialog and the direct path. Each
 * test starts on the agreed CFA tab with mounted external storage, and closeScreens runs after
 * every test.
 */
package com.hj.jinkao.cfa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.db.dao.CfaPointDao;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;
import com.hj.jinkao.my.ui.PlayerSteps;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The CFA offline-download list: from a stage's video player to the list, and the player playing the file. */
@RunWith(RobolectricTestRunner.class)
public class CfaDownloadTest {
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();

    /**
     * Title of the row the tests download; the DAO checks look its record up under the id v1.
     */
    private static final String POINT = "Standards of Practice";
    private MainActivity main;

    @Before
    public void openCfaTab() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, as on a phone
        PlayerSteps.network(ConnectivityManager.TYPE_WIFI);
        main = CfaScreens.agreedTab();
    }

    @After
    public void closeScreens() {
        PlayerSteps.closeScreens();
    }

    /** The first stage's videos, as the CFA tab opens them. */
    private VideoPlayAliActivity player() {
        // Consumes every intent the tab has already started, so the next intent read is the
        // player's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        RecyclerView stages = main.findViewById(R.id.rv_stage_list);
        // Position 0 must already be bound; otherwise findViewHolderForAdapterPosition returns
        // null.
        stages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The stage tap may start the player only after asynchronous work, so the test polls for
        // the intent before consuming it.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return PlayerSteps.open(VideoPlayAliActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The player's title-bar download button, then the list it opens, filled. */
    private CfaDownloadActivity downloads(VideoPlayAliActivity player) {
        CfaScreens.click(player, R.id.mybar_tv_right);
        Intent intent = shadowOf(player).getNextStartedActivity();
        // Checked before opening, so a wrong target fails on a class-name mismatch.
        assertEquals(CfaDownloadActivity.class.getName(), intent.getComponent().getClassName());
        CfaDownloadActivity list = PlayerSteps.open(CfaDownloadActivity.class, intent);
        // The list fills asynchronously. The wait ends once the POINT row exists, or at the
        // polling limit, which leaves the later lookups to fail.
        Wait.until(() -> rows(list) != null && PlayerSteps.row(rows(list), POINT) != null);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_video_list);
    }

    private static boolean local(Activity a) {
        return local(a, POINT);
    }

    private static boolean local(Activity a, String point) {
        return PlayerSteps.local(rows(a), point);
    }

    @Test
    public void downloadedPointPlaysFromItsFileAndDeleteForgetsIt() {
        CfaDownloadActivity list = downloads(player());
        PlayerSteps.click(rows(list), POINT);
        PlayerSteps.click(rows(list), "Guidance for Standards");
        // The second download is started while the first still runs; both must end local.
        Wait.until(() -> local(list) && local(list, "Guidance for Standards"));
        assertTrue("the second queues behind the first: both are local", local(list) && local(list, "Guidance for Standards"));
        DonutProgress ring = PlayerSteps.row(rows(list), POINT).findViewById(R.id.donut_progress);
        assertEquals("the progress reached the row", 100f, ring.getProgress(), 0f);
        // The stored record's path names the downloaded file.
        VideoListVideosBean stored = new CfaPointDao(list).isHasPiontByCCid("v1");
        File file = new File(stored.getPath());
        assertTrue("the file is on the phone: " + file, file.isFile());

        // On mobile data a streamed video waits for the user's consent; the downloaded file plays at once.
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        VideoPlayAliActivity again = player();
        PlayerSteps.playUntil(() -> again.aliVodPlayerView.isPlaying());
        assertTrue(ShadowToast.showedToast("播放本地视频"));
        assertTrue("the downloaded file plays", again.aliVodPlayerView.isPlaying());

        // This is the list opened at the start, which is still running. Its delete control is
        // reached by a touch tap.
        MainSteps.tap(rows(list), PlayerSteps.row(rows(list), POINT).findViewById(R.id.iv_delete));
        Wait.until(() -> !local(list));
        assertFalse(local(list));
        assertFalse("the file is gone", file.exists());
        // Deleting removes the DAO record as well as the file.
        assertNull("forgotten", new CfaPointDao(list).isHasPiontByCCid("v1"));
    }

    @Test
    public void onMobileDataTheDownloadWaitsForConsentAndADownloadedPointStaysDone() {
        CfaDownloadActivity list = downloads(player());
        // The network changes after the list is open, so the check happens at tap time.
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        PlayerSteps.click(rows(list), POINT);
        assertNotNull("mobile data: the user is asked first", PlayerSteps.downloadAsk());
        PlayerSteps.downloadAsk().findViewById(R.id.tv_cancel).performClick();
        // Cancelling must leave no record for the point.
        assertNull("declined: nothing is downloaded", new CfaPointDao(list).isHasPiontByCCid("v1"));

        PlayerSteps.click(rows(list), POINT);
        PlayerSteps.downloadAsk().findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> local(list));
        assertTrue(local(list));

        // Closes every screen, so the reopened list is built from stored state rather than from
        // rows in memory.
        closeScreens();
        CfaDownloadActivity again = downloads(player());
        assertTrue("opened again, the list reads it as done", local(again));
        PlayerSteps.click(rows(again), POINT);
        // Even on mobile data, tapping a finished point raises no consent dialog.
        assertNull("a done point is not downloaded again", PlayerSteps.downloadAsk());
        assertTrue(local(again));
    }
}
