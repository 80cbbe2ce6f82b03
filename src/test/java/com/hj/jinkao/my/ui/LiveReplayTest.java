/*
 * Walks from the main screen's my tab to the replay list and into one replay, against a local API
 * server started once for the class. Each screen is built by hand from the intent the screen
 * before it started, since Robolectric only records started activities. The replay's surface is
 * created by hand. The test then checks the course title, the total time, the document page,
 * switching sessions, and the hold and resume on mobile data.
 */
package com.hj.jinkao.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.ui.LiveRoomTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.ApiStandIn;

/** Watching a live replay: my tab, the replay list, the replay's player, document and sessions. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void replayFromTheListPlaysWithItsDocumentAndSessions() {
        // Grants storage access up front, so no screen stops to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveRoomTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to the my tab; its rows exist only once the tab's content is
        // inflated, hence the wait.
        main.findViewById(R.id.ll_my_main).performClick();
        Wait.until(() -> main.findViewById(R.id.rl_replay) != null);
        main.findViewById(R.id.rl_replay).performClick();
        // The list screen starts later, so the wait peeks, leaving the intent queued for
        // getNextStartedActivity to take.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveReplaysListActivity.class.getName(), next.getComponent().getClassName());
        LiveReplaysListActivity list = Robolectric.buildActivity(LiveReplaysListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_live_replays);
        Wait.until(() -> rows.getChildCount() > 0);
        // The row tap starts the replay screen at once, so its intent is read without waiting.
        LiveRoomTest.tapRow(rows, 0);
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveReplayActivity.class.getName(), next.getComponent().getClassName());

        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class, next).setup().get();
        SurfaceView video = replay.findViewById(R.id.live_sv);
        // Robolectric's SurfaceView creates no surface itself, so each callback on its fake holder
        // is told surfaceCreated by hand before the loading bar is waited on.
        for (SurfaceHolder.Callback c : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(video.getHolder());
        }
        Wait.until(() -> replay.findViewById(R.id.pb_replay_loading).getVisibility() == View.GONE);
        DocView document = replay.findViewById(R.id.live_docView);
        assertEquals("证券从业冲刺直播", ((TextView) replay.findViewById(R.id.tv_course_name_live_replay)).getText().toString());
        // The total time stays "30:00" after switching to the other session below.
        assertEquals("30:00", ((TextView) replay.findViewById(R.id.total_time)).getText().toString());
        assertEquals("直播课件 live1 1/3", document.getPageText());
        RecyclerView sessions = replay.findViewById(R.id.rv_live_replay);
        assertEquals(2, sessions.getAdapter().getItemCount());
        // Tapping the second session loads its document, whose page text changes to live2.
        LiveRoomTest.tapRow(sessions, 1);
        Wait.until(() -> document.getPageText().contains("live2"));
        assertEquals("直播课件 live2 1/3", document.getPageText());
        assertEquals("30:00", ((TextView) replay.findViewById(R.id.total_time)).getText().toString());

        // mobile data with wifi-only set holds the replay; 继续观看 plays on from where it was
        PlayerSteps.network(ConnectivityManager.TYPE_MOBILE);
        // Robolectric sends no connectivity broadcast when the network type is changed, so the
        // test sends one for the activity to react to.
        replay.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until(() -> replay.findViewById(R.id.rl_msg).getVisibility() == View.VISIBLE);
        TextView goOn = replay.findViewById(R.id.btn_try);
        assertEquals("继续观看", goOn.getText().toString());
        TextView shown = replay.findViewById(R.id.current_time);
        // The time shown while held; playing on is proven by this text changing.
        String held = shown.getText().toString();
        goOn.performClick();
        PlayerSteps.playUntil(() -> !held.equals(shown.getText().toString()));
        assertNotEquals("playing again", held, shown.getText().toString());
    }
}
