/*
 * Opens the CFA video player from the first stage of the agreed CFA tab, on a Wi-Fi connection. It
 * steps to the next and previous videos and opens the exam paper from the exam point in the video
 * list. Each test gets its own server. The player's controller is kept in a field so @After can
 * destroy it even when an assertion fails.
 */
package com.hj.jinkao.cfa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.my.ui.PlayerSteps;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** CFA's video player, opened from a stage of the CFA course page. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayAliActivityTest {
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();

    /**
     * Null until the player is built; closePlayer only tears it down when set.
     */
    private ActivityController<VideoPlayAliActivity> opened;

    /** The player's timers and marquee run on: it is closed after the test. */
    @After
    public void closePlayer() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void stageOpensItsVideosStepsThroughThemAndOpensTheExamPaper() {
        // The network type is set before the player opens, so the player starts on Wi-Fi.
        PlayerSteps.network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = CfaScreens.agreedTab();
        // Drops the mistakes-book intent that agreedTab started, so the next one read is the
        // stage's.
        shadowOf(main).getNextStartedActivity();
        RecyclerView stages = main.findViewById(R.id.rv_stage_list);
        stages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent video = shadowOf(main).getNextStartedActivity();
        opened = Robolectric.buildActivity(VideoPlayAliActivity.class, video);
        VideoPlayAliActivity player = opened.setup().get();
        // playUntil keeps the player running until the condition holds; the first video of the
        // stage plays.
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        assertTrue("the stage's first point plays", player.aliVodPlayerView.isPlaying());
        assertEquals("Standards of Pr...", player.videoIdText.getText().toString());

        // tv_next_bottom moves to the reading's second video, and tv_pre_bottom returns to the
        // first. The shown titles are cut short with an ellipsis.
        CfaScreens.click(player, R.id.tv_next_bottom);
        PlayerSteps.playUntil(() -> "Guidance for St...".equals(player.videoIdText.getText().toString()));
        assertEquals("下一个: the reading's second video", "Guidance for St...", player.videoIdText.getText().toString());
        CfaScreens.click(player, R.id.tv_pre_bottom);
        PlayerSteps.playUntil(() -> "Standards of Pr...".equals(player.videoIdText.getText().toString()));
        assertEquals("上一个: back to the first", "Standards of Pr...", player.videoIdText.getText().toString());

        // PlayerSteps.row finds the list row showing this text. Its tv_exam_type_2 starts the exam
        // paper with examId e1 and showType 1.
        View exam = PlayerSteps.row(player.findViewById(R.id.rv_video_list), "Standards Quiz");
        exam.findViewById(R.id.tv_exam_type_2).performClick();
        Intent paper = shadowOf(player).getNextStartedActivity();
        assertEquals("the exam point's 考试 opens its paper", CfaExamActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("e1", paper.getStringExtra("examId"));
        assertEquals("1", paper.getStringExtra("showType"));
    }
}
