/*
 * Drives the course player through the study tab against a local API server. The class starts the
 * server once, every test shares it, and the account is marked as owning the subjects used. Each
 * test logs in first and closes its screens afterwards, and that after-step also unpauses
 * Robolectric's choreographer, which the first test pauses before reopening the player. Playback
 * time is advanced by idling the main looper. Saved positions are read straight from the server's
 * chapter-video endpoint with the token the app stored.
 */
package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The study tab's course player: the chapter's video, the chapter list, switching, the saved position. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerAliActivityTest {

    /**
     * Shared by all tests of the class; started before the first and stopped after the last.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // Marks the account as having paid for these ids; "1013" is the subject the agreement test
        // later finds in the player's intent.
        Owned.paid(server, "13800000001", "101", "1011", "1013");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        PlayerSteps.logIn();
    }

    /** What the server holds for a chapter's videos (the app reads it when the subject is opened again). */
    private static String serverChapter(String chapterId) throws Exception {
        // The token is the one the app saved at login under "token"; the empty default gives a
        // request with an empty token.
        String token = (String) SharePreferencesUtil.getData(RuntimeEnvironment.getApplication(), "token", "");
        // Fetches the same chapter-video list the app reads when the subject is opened again, so
        // the test checks what the player reported rather than what its screen shows.
        try (InputStream in = new URL("http://api.learning.example/api/app/getAllChapterVideo.htm?chapterId="
                + chapterId + "&token=" + token).openStream()) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static void play(long seconds) {
        // Runs every main-looper task due within the given seconds of simulated clock, which is
        // how the video is let play on for that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playChapterVideoNextSavesPositionAndSwitchChapter() throws Exception {
        // With no record saved yet, the player starts at the first chapter's first video, which
        // the next two lines wait for and check.
        CoursePlayerAliActivity player = PlayerSteps.openPlayer("基金法律法规");
        PlayerSteps.playUntil(() -> "金融市场的概念".equals(PlayerSteps.text(player, R.id.videoIdText)));
        assertEquals("no record yet: the first chapter's first video", "金融市场的概念", PlayerSteps.text(player, R.id.videoIdText));
        RecyclerView list = player.findViewById(R.id.rv_course_subject_chapter);
        // The second video's row must already be in the chapter list, since the next-button switch
        // lands on it.
        assertNotNull(PlayerSteps.row(list, "资产管理行业"));

        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        // Ten seconds of simulated play gives the position the regex below expects back as 9, 10
        // or 11, one second either way.
        play(10);
        player.findViewById(R.id.tv_next).performClick();
        // Polls the server until the entry just before e1002 no longer reads all zeros, meaning
        // the position was reported. serverChapter0 returns "" on any error, and "" lacks the
        // fragment, so the condition is then met at once.
        PlayerSteps.playUntil(() -> !serverChapter0("c101").contains("\"seetime\":\"0\",\"maxseetime\":\"0\",\"islastvideo\":\"0\"},{\"exampointId\":\"e1002\""));
        assertEquals("资产管理行业", PlayerSteps.text(player, R.id.videoIdText));
        String saved = serverChapter("c101");
        // (?s) lets .* cross line breaks in the body, and the lazy .*? lets the match reach a
        // seetime value that follows e1001's id.
        assertTrue("the position left at is saved: " + saved,
                saved.matches("(?s).*\"exampointId\":\"e1001\".*?\"seetime\":\"(9|10|11)\".*"));

        // Clicking the chapter row expands it; its videos appear in the list only afterwards,
        // hence the wait for "基金的分类".
        PlayerSteps.click(list, "第二章");
        PlayerSteps.playUntil(() -> PlayerSteps.row(list, "基金的分类") != null);
        PlayerSteps.click(list, "基金的分类");
        PlayerSteps.playUntil(() -> "基金的分类".equals(PlayerSteps.text(player, R.id.videoIdText)));
        assertEquals("基金的分类", PlayerSteps.text(player, R.id.videoIdText));

        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        play(5);
        // Leaving with back and closing every screen makes the reopening start a fresh activity
        // that has only the server's record to go on.
        player.onBackPressed();
        closeScreens();
        // Returns the intent the study tab fires; with a saved record, the subject goes straight
        // to the player.
        Intent reopen = PlayerSteps.openSubjectFromStudyTab("基金法律法规");
        // With a record, the marquee runs without end: frames wait for their vsync, so that the player's start can go idle.
        ShadowChoreographer.setPaused(true);
        CoursePlayerAliActivity again = PlayerSteps.open(CoursePlayerAliActivity.class, reopen);
        PlayerSteps.playUntil(() -> again.aliVodPlayerView.isPlaying());
        // The reopened player starts at the video left last, not at the chapter's first one.
        assertEquals("基金的分类", PlayerSteps.text(again, R.id.videoIdText));
        assertTrue("opened again: the video left last plays", again.aliVodPlayerView.isPlaying());
    }

    @After
    public void closeScreens() {
        // Runs after each test, and is also called mid-test to close one player before the next
        // opens.
        PlayerSteps.closeScreens();
        // Undoes the pause set in the first test, so frames in later tests are not held for a
        // vsync.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Depth-first search from v for the first TextView whose text equals the string; contentEquals
     * compares against any CharSequence, so styled text matches too; null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // The PopupWindow shown last anywhere in the app, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void agreementBeforeFirstStudyOpensThePlayerOnlyOnceAgreed() {
        Intent intent = PlayerSteps.openSubjectFromStudyTab("证券投资基金基础知识");
        // The first time, the subject opens the agreement screen instead of the player.
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        // The agreement starts ticked, so this first click unticks it.
        MyScreens.click(protocol, R.id.iv_agree);
        MyScreens.click(protocol, R.id.tv_to_study);
        assertNull("the agreement unticked: nothing opens", shadowOf(protocol).getNextStartedActivity());
        MyScreens.click(protocol, R.id.iv_agree);
        protocol.findViewById(R.id.tv_to_study).performClick();
        // The player is started later, so the wait peeks, which leaves the intent queued for
        // getNextStartedActivity to take.
        Wait.until(() -> shadowOf(protocol).peekNextStartedActivity() != null);
        Intent next = shadowOf(protocol).getNextStartedActivity();
        assertEquals(CoursePlayerAliActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the subject id that Owned.paid granted.
        assertEquals("1013", next.getStringExtra("subjectID"));
        // The agreement screen closes itself once it has started the player.
        assertTrue(protocol.isFinishing());
        assertEquals("agreed once: the subject opens the player from then on", CoursePlayerAliActivity.class.getName(),
                PlayerSteps.openSubjectFromStudyTab("证券投资基金基础知识").getComponent().getClassName());
    }

    @Test
    public void mobileDataAsksBeforePlayingAndWifiOnlyDeclineLeaves() {
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        CoursePlayerAliActivity player = PlayerSteps.openPlayer("基金法律法规");
        // On mobile data without the wifi-only setting, the player holds back behind a popup whose
        // "继续播放" button starts the video.
        PlayerSteps.playUntil(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "继续播放") != null);
        assertFalse("held back on mobile data", player.aliVodPlayerView.isPlaying());
        find(popup().getContentView(), "继续播放").performClick();
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        assertTrue(player.aliVodPlayerView.isPlaying());

        // With "is_only_wifi" set, mobile data brings a dialog instead of the popup.
        SharePreferencesUtil.saveData(player, "is_only_wifi", true);
        // Closes the first player before the second opens.
        closeScreens();
        CoursePlayerAliActivity wifiOnly = PlayerSteps.openPlayer("基金法律法规");
        PlayerSteps.playUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && PlayerSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前为移动网络，是否继续播放？"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(PlayerSteps.shows(ask.getWindow().getDecorView(), "当前为移动网络，是否继续播放？"));
        // Declining in the dialog finishes the player activity.
        ask.findViewById(R.id.tv_cancel).performClick();
        PlayerSteps.playUntil(() -> wifiOnly.isFinishing());
        assertTrue("declining leaves the player", wifiOnly.isFinishing());
    }

    /**
     * Wraps serverChapter for use inside a lambda condition, where its checked exception cannot be
     * thrown; any failure yields "".
     */
    private static String serverChapter0(String id) {
        try {
            return serverChapter(id);
        } catch (Exception e) {
            return "";
        }
    }
}
