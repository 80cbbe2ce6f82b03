package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The course player's in-video questions , in a class of their own (each test class gets a fresh JVM). */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerQuestionTest {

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

    @Before
    public void logIn() {
        PlayerSteps.logIn();
    }

    /** The course player's marquee runs on forever: players are closed after each test. */
    @After
    public void closeScreens() {
        PlayerSteps.closeScreens();
    }

    private static void play(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The in-video question of 金融市场的概念 (at 00:15) pauses the video until it is answered. */
    @Test
    public void questionShowsAtTheVideosQuestionPoint() {
        CoursePlayerAliActivity player = PlayerSteps.openPlayer("基金法律法规");
        RecyclerView list = player.findViewById(R.id.rv_course_subject_chapter);
        PlayerSteps.playUntil(() -> PlayerSteps.row(list, "金融市场的概念") != null && player.aliVodPlayerView.isPlaying());
        PlayerSteps.click(list, "金融市场的概念");
        // the click looks the video up (its question points) behind the loading tip, then plays it
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying()
                && !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        for (int i = 0; i < 25 && question() == null; i++) {
            play(1);
        }
        assertNotNull("the question shows at the video's question point", question());
        assertFalse("the video waits for the answer", player.aliVodPlayerView.isPlaying());
        question().findViewById(R.id.tv_sure).performClick();
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        assertTrue("answered: the video goes on", player.aliVodPlayerView.isPlaying());
    }

    private static Dialog question() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && PlayerSteps.shows(d.getWindow().getDecorView(), "视频 00:15 处的随堂练习") ? d : null;
    }
}
