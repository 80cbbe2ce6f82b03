/*
 * Opens a paid subject's course player and works its controls one after another in a single test:
 * full screen, speed, definition, the stop timer, sharing, and the offline tip with its reload.
 * Views are reached by walking the player's view tree. all collects views of a type in depth-first
 * pre-order, and find picks the first TextView with the given text. Taps and row picks each idle
 * the main looper afterwards, so every assertion sees the click's effects, while play advances the
 * clock to let the video run.
 */
package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.aliyunplayer.view.AliVodImageButtonView;
import com.hj.jinkao.aliyunplayer.view.AliVodMiniScreenControlView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The course player's own controls, from the study tab's subject. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerControlsTest {

    /**
     * Shared by the class's test; started before it and stopped after.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // Grants the logged-in account the ids the player opens.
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
        // Runs the main-looper tasks due within the given seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player's own controls: full screen, speed, definition, timer, share, and the no-network tip. */
    @Test
    public void controlsSpeedDefinitionTimerFullScreenShareAndNetworkTip() {
        CoursePlayerAliActivity player = PlayerSteps.openPlayer("基金法律法规");
        RecyclerView list = player.findViewById(R.id.rv_course_subject_chapter);
        // The chapter list fills after the player loads, so the row is waited for before the
        // click.
        PlayerSteps.playUntil(() -> PlayerSteps.row(list, "资产管理行业") != null);
        PlayerSteps.click(list, "资产管理行业");
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying() && "资产管理行业".equals(PlayerSteps.text(player, R.id.videoIdText)));
        // The first full-screen control inside the player view, in pre-order.
        View full = all(player.aliVodPlayerView, AliVodFullScreenControlView.class).get(0);
        // The image buttons of the first mini control, in tree order; the last of them is the one
        // tapped to enter full screen.
        List<View> miniButtons = all(all(player.aliVodPlayerView, AliVodMiniScreenControlView.class).get(0), AliVodImageButtonView.class);
        tap(miniButtons.get(miniButtons.size() - 1));
        assertTrue(player.aliVodPlayerView.getIsFullScreen());
        // Full screen also sets the requested orientation to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, full.getVisibility());

        // The speed button shows the current rate as text; tapping it opens the popup list that
        // pick works on.
        tap(find(full, "1.0x"));
        pick(EAliVodSpeed.X1_5.getIndex());
        assertNotNull("the speed shows on its button", find(full, "1.5x"));
        SeekBar seek = (SeekBar) all(full, SeekBar.class).get(0);
        int before = seek.getProgress();
        play(4);
        // Four seconds of clock at 1.5x is six seconds of video, so the progress must grow by 6000
        // within 1500, that is from 4500 to 7500.
        assertEquals("1.5 s of video a second", 6000, seek.getProgress() - before, 1500);

        // The definition button is the third child (index 2) of the parent of the "定时" view, and
        // its text follows the definition in use.
        TextView definition = (TextView) ((ViewGroup) find(full, "定时").getParent()).getChildAt(2);
        tap(definition);
        ListView definitions = (ListView) all(popup().getContentView(), ListView.class).get(0);
        // Renders each row of the definitions popup to find the one reading "超清"; if none does,
        // nothing is picked and the assertion below fails.
        for (int i = 0; i < definitions.getAdapter().getCount(); i++) {
            if (PlayerSteps.shows(definitions.getAdapter().getView(i, null, definitions), "超清")) {
                pick(i);
                break;
            }
        }
        assertEquals("the player switched to the definition picked", "超清", definition.getText().toString());

        tap(find(full, "定时"));
        pick(EAliVodTimer.T1.getIndex());
        // Replays a user drag: the listener hears the touch start, the progress is set 3000 short
        // of the end, then the touch stop, so the video ends soon and the timer can act.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(seek.getMax() - 3000);
        drag.onStopTrackingTouch(seek);
        PlayerSteps.playUntil(() -> !player.aliVodPlayerView.isPlaying());
        assertFalse("timer 播完当前: stopped at the end of the video", player.aliVodPlayerView.isPlaying());
        assertEquals("and the next one did not start", "资产管理行业", PlayerSteps.text(player, R.id.videoIdText));

        // "更多" is reached with a touch rather than a click.
        PlayerSteps.touch(player, find(full, "更多"));
        tap(find(popup().getContentView(), "朋友圈"));
        assertFalse("sharing leaves full screen", player.aliVodPlayerView.getIsFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // A null active network is how Robolectric reports no connection at all.
        shadowOf((ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(player.findViewById(R.id.tv_next));
        // Tapping next while offline shows the tip popup instead of loading.
        assertTrue(popup().isShowing() && find(popup().getContentView(), "世界上最遥远的距离就是断网") != null);
        PlayerSteps.network(ConnectivityManager.TYPE_WIFI);
        // With wifi back, "重新加载" in the same popup restarts playback.
        tap(find(popup().getContentView(), "重新加载"));
        PlayerSteps.playUntil(() -> player.aliVodPlayerView.isPlaying());
        assertTrue("reloaded once the network is back", player.aliVodPlayerView.isPlaying());
    }

    /** A click on the view, or on the nearest ancestor that takes clicks. */
    private static void tap(View v) {
        // Climbs until a view with a click listener is found; the view needs such an ancestor,
        // otherwise the loop reaches a non-View parent or null and throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs what the click posted, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the list in the popup shown last. */
    private static void pick(int position) {
        ListView rows = (ListView) all(popup().getContentView(), ListView.class).get(0);
        // Passes no row view and uses the position as the id as well; the list's item-click
        // listener receives both.
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects v and its descendants that are instances of type, each parent before its children
     * and children in index order.
     */
    private static List<View> all(View v, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The first TextView in that order whose text equals the string, or null.
     */
    private static View find(View v, String text) {
        for (View t : all(v, TextView.class)) {
            if (text.contentEquals(((TextView) t).getText())) {
                return t;
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // The PopupWindow shown last in the app, or null before any has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
