/*
 * Drives real screens under Robolectric against one ApiStandIn server, with a logged-in user,
 * until a shared dialog appears. The tests then check its texts, its view visibility and the
 * intent it starts. The lottery dialogs are triggered by events from the StandInLiveRoom teacher
 * side, and the other two by button clicks. Waits go through Wait.until on a view condition before
 * any assertion that depends on server data or room events.
 */
package com.hj.jinkao.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.StandInLiveRoom;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;
import com.hj.jinkao.main.ui.LiveRadioDetailActivity;
import com.hj.jinkao.main.ui.LiveRoomTest;
import com.hj.jinkao.main.ui.ProblemFeekbackActivity;
import com.hj.jinkao.my.ui.CoursePlayerAliActivity;
import com.hj.jinkao.my.ui.NewClock2Activity;
import com.hj.jinkao.my.ui.PlayerSteps;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The shared dialogs of widgets/ in the screens that show them: the live room's lottery, the course player's
 * problem menu, the clock-in share. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /**
     * One server serves every test in the class, so whatever one test changes on it is seen by the
     * tests that run after it.
     */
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
    public void grantStorage() {
        // Runs before each test. The clock-in save test writes the card to external storage, and
        // these grants cover that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Takes the intent the source activity last started, checks that it targets the given type,
     * and builds that activity from the same intent so the extras reach it. getNextStartedActivity
     * consumes the intent, and it gives null if nothing was started, which makes the next line
     * throw.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so that dialogs and toasts exist
        // before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void lotteryInTheLiveRoomShowsTheWinnersCodeOrTheWinner() {
        LiveRoomTest.logIn();
        LiveRadioDetailActivity room = MainSteps.recommendedLive();
        // Room events are sent only after the room's loading indicator is gone.
        Wait.until(() -> room.findViewById(R.id.pb_replay_loading).getVisibility() == View.GONE);
        StandInLiveRoom teacher = StandInLiveRoom.get("R101");

        teacher.startLottery("L1");
        // The latest dialog may be null or some other dialog, so the wait also requires the
        // lottery's own title view.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lottery) != null);
        Dialog lottery = ShadowDialog.getLatestDialog();
        teacher.lotteryResult(true, "8848", "L1", "");
        // Waits for the win result to fill in the code, with lottery id L1 matching the start
        // above.
        Wait.until(() -> "8848".equals(text(lottery, R.id.tv_code)));
        assertEquals("恭喜您中奖了！", text(lottery, R.id.tv_lottery));
        assertEquals(View.VISIBLE, lottery.findViewById(R.id.ll_code).getVisibility());
        click(lottery.getWindow().getDecorView(), R.id.iv_close);
        assertFalse(lottery.isShowing());

        teacher.startLottery("L2");
        // The closed first dialog stays the latest until a new one is shown, so the wait compares
        // identity rather than presence.
        Wait.until(() -> ShadowDialog.getLatestDialog() != lottery);
        Dialog second = ShadowDialog.getLatestDialog();
        teacher.lotteryResult(false, "", "L2", "李同学");
        Wait.until(() -> "李同学".equals(text(second, R.id.tv_lottyer_name)));
        assertEquals("哎呀，就差一点", text(second, R.id.tv_lottery));
        // A loss names the winner, hides the code row and leaves the dialog open.
        assertEquals(View.GONE, second.findViewById(R.id.ll_code).getVisibility());
        assertTrue(second.isShowing());
    }

    /** A result whose start came before the user entered the room still shows the winner's code. */
    @Test
    public void lotteryResultWithoutItsStartShowsTheCode() {
        LiveRoomTest.logIn();
        LiveRadioDetailActivity room = MainSteps.recommendedLive();
        Wait.until(() -> room.findViewById(R.id.pb_replay_loading).getVisibility() == View.GONE);
        // The result is sent without any startLottery, and the dialog is still expected to open
        // with the code.
        StandInLiveRoom.get("R101").lotteryResult(true, "8848", "L1", "");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_code) != null);
        Dialog lottery = ShadowDialog.getLatestDialog();
        Wait.until(() -> "8848".equals(text(lottery, R.id.tv_code)));
        assertEquals("8848", text(lottery, R.id.tv_code));
        assertTrue(lottery.isShowing());
    }

    @Test
    public void clockInCardIsSharedFromTheShareDialog() {
        LiveRoomTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the "my" tab and then its clock entry, which should start NewClock2Activity.
        click(main.getWindow().getDecorView(), R.id.ll_my_main);
        click(main.getWindow().getDecorView(), R.id.ll_clock);
        NewClock2Activity clock = open(main, NewClock2Activity.class);
        // The share title is filled from server data, so the test waits for it before sharing.
        Wait.until(() -> ((TextView) clock.findViewById(R.id.tv_title_share)).length() > 0);

        click(clock.getWindow().getDecorView(), R.id.btn_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享即可奖励：鲸币+5", text(share, R.id.tv_tip));
        click(share.getWindow().getDecorView(), R.id.ll_wx_share);
        // The WeChat share is expected to end in this toast under the test.
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

        // Saving writes the card as a JPEG into DCIM/Camera; the system gallery's insert that follows needs a
        // bitmap decoder that Robolectric's default graphics lacks, so its failure is let pass here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The test counts one .jpg afterwards, so the folder must hold none before the save.
        camera.mkdirs();
        click(clock.getWindow().getDecorView(), R.id.btn_share);
        try {
            // Clicks directly, not through click(), so that the expected gallery exception is
            // caught here. The looper is not idled afterwards.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_save_img).performClick();
        } catch (RuntimeException gallery) {
            // MediaStore.Images.Media.insertImage under Robolectric
        }
        // The toast must already have been shown before the gallery insert threw.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, camera.list((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void problemMenuOfTheCoursePlayerReportsThePlayingVideo() {
        LiveRoomTest.logIn();
        CoursePlayerAliActivity player = PlayerSteps.openPlayer("基金法律法规");
        // The problem menu reports whatever video is playing, so the test waits until that video's
        // title is shown.
        PlayerSteps.playUntil(() -> "金融市场的概念".equals(PlayerSteps.text(player, R.id.videoIdText)));

        click(player.getWindow().getDecorView(), R.id.tv_problem);
        Dialog problems = ShadowDialog.getLatestDialog();
        // While a video plays, the menu shows the video section and hides the live one.
        assertEquals(View.VISIBLE, problems.findViewById(R.id.ll_video).getVisibility());
        assertEquals(View.GONE, problems.findViewById(R.id.ll_live).getVisibility());
        click(problems.getWindow().getDecorView(), R.id.btn_feedback);
        Intent report = shadowOf(player).getNextStartedActivity();
        assertEquals(ProblemFeekbackActivity.class.getName(), report.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing type extra fails this check.
        assertEquals(2, report.getIntExtra("type", 0));
        assertEquals("e1001", report.getStringExtra("exampointId"));
        // Choosing feedback also dismisses the menu.
        assertFalse(problems.isShowing());
    }
}
