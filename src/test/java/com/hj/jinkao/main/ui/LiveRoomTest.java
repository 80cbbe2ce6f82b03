/*
 * Robolectric tests that drive the live room end to end against an ApiStandIn server started once
 * for the class. Each test logs in through the real login screen, then reaches
 * LiveRadioDetailActivity from the home page, the live hall or the study tab, and acts on its
 * views, dialogs and fragments. enter keeps the room's ActivityController in roomScreen, which the
 * landscape chat step needs. logIn empties the started-activity queue, so later
 * getNextStartedActivity calls see only screens the tests open. StandInLiveRoom, looked up by room
 * id, speaks as the teacher, starts roll calls and votes, and reads back chat, sign-ins and votes.
 */
package com.hj.jinkao.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;
import com.hj.jinkao.main.ui.buy.AddAddressFragment;
import com.hj.jinkao.main.ui.buy.OrderListDetailFragment;
import com.hj.jinkao.course.ui.CashierWithWebActivity;
import com.hj.jinkao.my.ui.PlayerSteps;
import com.bokecc.sdk.mobile.live.StandInLiveRoom;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiStandIn;
import apistandin.LiveSwitch;
import apistandin.Owned;

/** The live room: entering it from the home page, its details, chat, votes, buying and problem reports. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Shared by every test in the class: it is started once before any test and stopped after the
     * last, so data one test changes on it, such as a reservation or a redeemed state, stays
     * visible to later tests.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // Seeds the server with a purchase for the test account before any test runs, so rooms
        // tied to those ids open as bought, as the chat and vote tests expect.
        Owned.paid(server, "13800000001", "201", "2011");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantStorage() {
        // Runs before each test, so every screen a test opens already holds both storage
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in through the login screen (the first login on this device shows the binding notice). */
    public static void logIn() {
        // MainSteps.onThisPhone runs before the login screen is built, so the login proceeds as on
        // this device.
        MainSteps.onThisPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login ends in one of two ways: the screen finishes at once, or the device-binding
        // dialog appears and must be accepted first.
        Wait.until(() -> login.isFinishing() || notice() != null);
        if (notice() != null) {
            // Accepting the binding notice is what lets the login finish, so the second wait
            // follows the click.
            notice().findViewById(R.id.iv_device_binding).performClick();
            Wait.until(login::isFinishing);
        }
        // Each getNextStartedActivity call removes one queued intent, so looping until null
        // empties the queue.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the main screen that the login opens: the tests open it themselves
        }
    }

    private static Dialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing and holds the binding image counts, so an older closed
        // dialog or an unrelated one yields null.
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    /** A finger's tap on row i of a list. */
    public static void tapRow(RecyclerView list, int i) {
        // Goes through MainSteps.tap on the row's view rather than performClick, so the row must
        // already be laid out at position i; findViewByPosition returns null for a row that is off
        // screen.
        MainSteps.tap(list, list.getLayoutManager().findViewByPosition(i));
    }

    static <T extends Activity> T open(Intent next, Class<T> type) {
        // Fails with a clear message when the previous screen started nothing, before the null
        // intent would be dereferenced.
        assertNotNull("a screen was opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so the returned screen
        // has its views and has begun loading.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page counts as ready only once the recommended-lives list has at least one row
        // from the server.
        Wait.until(() -> ((RecyclerView) main.findViewById(R.id.rv_live)).getChildCount() > 0);
        return main;
    }

    /** Opens a room from the live hall ("more" on the home page's recommended lives). */
    private static LiveRadioDetailActivity fromHall(String roomName) {
        MainActivity main = home();
        main.findViewById(R.id.tv_more_live).performClick();
        // The "more" click must start the hall; open asserts both that an intent exists and that
        // it targets NewLiveRadioHallActivity.
        NewLiveRadioHallActivity hall = open(shadowOf(main).getNextStartedActivity(), NewLiveRadioHallActivity.class);
        RecyclerView list = hall.findViewById(R.id.rv_live);
        Wait.until(() -> list.getChildCount() > 0);
        // find may return null if no row shows the name, and the click would then throw, so a
        // wrong room name fails here.
        find(list, roomName).performClick();
        // Clicking the row starts the room asynchronously; peekNextStartedActivity checks without
        // removing, so the intent is still there for getNextStartedActivity.
        Wait.until(() -> shadowOf(hall).peekNextStartedActivity() != null);
        return enter(shadowOf(hall).getNextStartedActivity());
    }

    /** Opens a room from the study tab's live classes. */
    private static LiveRadioDetailActivity fromStudyTab(String roomName) {
        MainActivity main = home();
        main.findViewById(R.id.ll_study_main).performClick();
        Wait.until(() -> main.findViewById(R.id.vp_content) != null);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(1);
        Wait.until(() -> main.findViewById(R.id.rv_my_live) != null
                && ((RecyclerView) main.findViewById(R.id.rv_my_live)).getChildCount() > 1);
        RecyclerView list = main.findViewById(R.id.rv_my_live);
        MainSteps.tap(list, find(list, roomName));
        return enter(shadowOf(main).getNextStartedActivity());
    }

    private static LiveRadioDetailActivity enter(Intent next) {
        // The controller is stored before the assertion, so roomScreen always refers to the last
        // room entered and configurationChange can later act on it.
        roomScreen = Robolectric.buildActivity(LiveRadioDetailActivity.class, next);
        assertEquals(LiveRadioDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveRadioDetailActivity room = roomScreen.setup().get();
        // The room counts as entered once the course name view is present and filled, which shows
        // its details have loaded.
        Wait.until(() -> room.findViewById(R.id.tv_course_name_live) != null
                && ((TextView) room.findViewById(R.id.tv_course_name_live)).getText().length() > 0);
        return room;
    }

    /**
     * Written only by enter and read only by the landscape chat step, so a test must enter a room
     * before changing its orientation.
     */
    private static ActivityController<LiveRadioDetailActivity> roomScreen;

    /** Scrolls the list down to the row that shows this text. */
    private static View find(RecyclerView list, String text) {
        // Scrolls one position at a time, from 0 up to the adapter's item count, and idles the
        // main looper after each scroll so the RecyclerView lays out the new rows before row
        // searches them again; for a list of 5 items at most 5 scrolls happen.
        for (int i = 0; row(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null when no position brought a matching row on screen.
        return row(list, text);
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found here;
        // find scrolls first for that reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring
            // case, so a longer line holding the text also counts.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(LiveRadioDetailActivity room, Class<T> type) {
        // Returns the first attached fragment of the given class in manager order, or null when
        // none is attached yet.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or the view is not a TextView, which fails the test at the
        // lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling the main looper after the click runs the work the click posted, so the caller
        // sees its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the left end of the buy panel's top strip, the row of its close box. */
    private static void touchStrip(Activity room, View panel) {
        // getLocationInWindow fills x then y, in window pixels, for the panel's top-left corner.
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // Half the close box's height is used as an offset on both axes: a panel at (0, 800) with
        // a 40-pixel close box gets its tap at (20, 820), inside the strip's top row but left of
        // the box.
        int half = panel.findViewById(R.id.iv_close).getHeight() / 2;
        MainSteps.tap((ViewGroup) room.getWindow().getDecorView(), at[0] + half, at[1] + half);
    }

    /** Waits until the room's live stream plays (the CC stand-in logged the viewer in). */
    private static void untilPlaying(LiveRadioDetailActivity room) {
        // The assertion after the wait fails the test if the wait ends with the player still
        // stopped.
        Wait.until(() -> room.liveSv.getPlayer().isPlaying());
        assertTrue("the live plays", room.liveSv.getPlayer().isPlaying());
    }

    @Test
    public void recommendedLiveOnTheHomePageOpensTheRoomAfterLogin() {
        MainActivity main = home();
        tapRow(main.findViewById(R.id.rv_live), 0);
        // Without a login, a tap on a recommended live opens the login screen instead of the room.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // After logIn the home page flow continues through MainSteps.recommendedLive, which
        // returns the room it opened.
        LiveRadioDetailActivity room = MainSteps.recommendedLive();
        assertEquals("基金法规考点串讲", text(room, R.id.tv_course_name_live));
        assertEquals("王老师", text(room, R.id.tv_teacher_name_live));
        untilPlaying(room);
    }

    @Test
    public void reservingAFreeLiveIsKeptAndTheRoomOpensFromTheStudyTab() {
        logIn();
        LiveRadioDetailActivity room = fromHall("证券从业备考经验分享");
        View info = fragment(room, LiveRadioInfoFragment.class).getView();
        assertEquals("直播未开始，快去预约吧～", text(room, R.id.tv_live_status));
        assertEquals("预约直播", text(info, R.id.tv_order_live));
        click(info, R.id.tv_order_live);
        // The label changes only after the server answers the reservation, so the test waits for
        // the new text rather than reading it at once.
        Wait.until(() -> "已经预约".equals(text(info, R.id.tv_order_live)));
        assertEquals("已经预约", text(info, R.id.tv_order_live));

        // Opening the same room again from the study tab shows that the reservation was stored on
        // the server, not only in the first room's view.
        room = fromStudyTab("证券从业备考经验分享");
        assertEquals("直播未开始", text(room, R.id.tv_live_status));
        assertEquals("已经预约", text(fragment(room, LiveRadioInfoFragment.class).getView(), R.id.tv_order_live));
    }

    @Test
    public void chatInPortraitAndLandscapeReachesTheRoom() {
        logIn();
        LiveRadioDetailActivity room = fromStudyTab("证券市场基本法律法规精讲");
        untilPlaying(room);
        // The StandInLiveRoom for R202 is looked up after the player starts.
        StandInLiveRoom cc = StandInLiveRoom.get("R202");
        View panel = room.findViewById(R.id.fl_buy);
        touchStrip(room, panel);
        // The strip tap must not reach the views under the panel: the room stays open and the live
        // keeps playing.
        assertFalse("a tap on the panel's strip reaches nothing under it", room.isFinishing());
        assertTrue("the live still plays", room.liveSv.getPlayer().isPlaying());
        // The close box is touched through PlayerSteps.touch rather than performClick.
        PlayerSteps.touch(room, panel.findViewById(R.id.iv_close));
        assertEquals("bought, the buy switch on: the buy panel shows and closes", View.GONE, panel.getVisibility());
        PlayerSteps.touch(room, MainSteps.find(room.findViewById(R.id.mi_tabs_live), "聊天"));
        // The chat tab is page 1 of the room's details pager, so the tap on the 聊天 tab must move
        // the pager there.
        assertEquals("聊天 takes the tap", 1, ((ViewPager) room.findViewById(R.id.vp_live_details)).getCurrentItem());
        View chat = fragment(room, LiveRadioChatFragment.class).getView();
        ((EditText) chat.findViewById(R.id.edt_chat)).setText("老师好");
        click(chat, R.id.btn_send);
        cc.teacherSays("陈老师", "同学们好");
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // Two items means the student's own line and the teacher's line have both reached the
        // list.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Entry 0 of the room's chat log shows that the typed line went out to the room, not only
        // into the local list.
        assertEquals("老师好", cc.getChat().get(0).getMessage());
        assertNotNull(row(list, "老师好"));
        assertNotNull(row(list, "同学们好"));

        // The zoom button is clicked first, then the landscape configuration is pushed through
        // roomScreen, so the activity goes through a configuration change as on a rotated phone.
        click(room, R.id.iv_zoom_redio);
        Configuration land = new Configuration(room.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        roomScreen.configurationChange(land);
        // In landscape, chat sits in a side panel that the chat button opens, with its own
        // LiveRadioHorizontalChatFragment.
        click(room, R.id.iv_show_chat);
        View side = fragment(room, LiveRadioHorizontalChatFragment.class).getView();
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_chat).getVisibility());
        ((EditText) side.findViewById(R.id.edt_chat)).setText("听得很清楚");
        click(side, R.id.btn_send);
        RecyclerView sideList = side.findViewById(R.id.rv_chat_list);
        Wait.until(() -> row(sideList, "听得很清楚") != null);
        // Index 2 is the third entry in the room's chat log, the first landscape line.
        assertEquals("听得很清楚", cc.getChat().get(2).getMessage());
        assertNotNull(row(sideList, "听得很清楚"));
    }

    @Test
    public void rollCallAndVoteAreAnsweredToTheTeacher() throws InterruptedException {
        logIn();
        LiveRadioDetailActivity room = fromStudyTab("证券市场基本法律法规精讲");
        untilPlaying(room);
        StandInLiveRoom cc = StandInLiveRoom.get("R202");
        cc.rollCall(30);
        // The roll-call dialog is found by its sign button.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sign) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_sign);
        // One sign-in reaches the room after a single click on the sign button.
        assertEquals(1, cc.getSignedIn().size());

        cc.startVote(3, 0);
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_options) != null);
        Dialog vote = ShadowDialog.getLatestDialog();
        click(vote.getWindow().getDecorView(), R.id.btn_submit);
        // Submitting with no option chosen only shows a toast and keeps the dialog open.
        assertEquals("请选择您的答案", ShadowToast.getTextOfLatestToast());
        List<View> options = new ArrayList<>();
        // clickable collects the option views in depth-first order, so index 1 is the second
        // clickable view found under ll_options.
        clickable(vote.findViewById(R.id.ll_options), options);
        options.get(1).performClick();
        click(vote.getWindow().getDecorView(), R.id.btn_submit);
        // The room stores each vote as a list of chosen option indexes; choosing the view at index
        // 1 yields [1].
        assertEquals(Collections.singletonList(1), cc.getVotes().values().iterator().next());
        assertFalse(vote.isShowing());

        // a roll call left unanswered counts down, shows its end and closes itself
        cc.rollCall(1);
        // The wait needs a dialog that is not the vote dialog and that is showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() != vote && ShadowDialog.getLatestDialog().isShowing());
        Dialog roll = ShadowDialog.getLatestDialog();
        // Three rounds of 1.5 seconds let 4.5 seconds of real time pass, and each idle runs the
        // dialog's timer work that piled up on the main looper.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1500);   // ticks of the dialog's own timer queue up meanwhile
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(roll.isShowing());
    }

    /**
     * A view is added before its children, so the list follows pre-order: a clickable parent comes
     * ahead of its clickable children.
     */
    private static void clickable(View v, List<View> out) {
        if (v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickable(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void unboughtPaidLiveOffersTheBuyPanelThatLeadsToTheCashier() {
        logIn();
        LiveRadioDetailActivity room = fromHall("证券投资基金冲刺直播");
        // A paid live that the account has not bought shows the buy prompt in the status line.
        assertEquals("未购买该直播，快去购买吧～", text(room, R.id.tv_live_status));
        StandInLiveRoom.get("R102").teacherSays("王老师", "开始上课");
        shadowOf(Looper.getMainLooper()).idle();
        // A message sent to room R102 reaches no one, and the player stays stopped.
        assertFalse("no login to the live", room.liveSv.getPlayer().isPlaying());
        assertEquals(0, ((RecyclerView) fragment(room, LiveRadioChatFragment.class).getView()
                .findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());

        View panel = room.findViewById(R.id.fl_buy);
        RecyclerView subjects = panel.findViewById(R.id.rv_subject_list);
        // The panel's subject list fills from the server; rows must exist before closing and
        // reopening the panel, or tapRow would find none.
        Wait.until(() -> subjects.getChildCount() > 0);
        PlayerSteps.touch(room, panel.findViewById(R.id.iv_close));
        assertEquals(View.GONE, panel.getVisibility());
        // The buy icon reopens the panel that the close box hid.
        PlayerSteps.touch(room, room.findViewById(R.id.iv_buy));
        assertEquals(View.VISIBLE, panel.getVisibility());
        tapRow(subjects, 0);
        PlayerSteps.touch(room, panel.findViewById(R.id.tv_order_live));
        // Ordering places OrderListDetailFragment in the room, and the address form is added on
        // top of it.
        OrderListDetailFragment order = fragment(room, OrderListDetailFragment.class);
        click(order.getView(), R.id.tv_add_adress);
        View address = fragment(room, AddAddressFragment.class).getView();
        ((EditText) address.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) address.findViewById(R.id.edt_idcard)).setText("110101199001011234");
        ((EditText) address.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) address.findViewById(R.id.edt_email)).setText("a@example.com");
        ((EditText) address.findViewById(R.id.edt_address)).setText("北京市东城区一号");
        click(address, R.id.btn_ok);
        // The order screen shows the saved name only after the address form returns, so the wait
        // ties the next steps to that update.
        Wait.until(() -> "张三".equals(text(order.getView(), R.id.tv_name)));
        // The agreement is ticked before submitting.
        click(order.getView(), R.id.ll_agree);
        click(order.getView(), R.id.tv_submit_order);
        Wait.until(() -> shadowOf(room).peekNextStartedActivity() != null);
        // The cashier screen's class name must match.
        assertEquals(CashierWithWebActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void problemReportFromTheMenuNamesTheRoom() {
        logIn();
        LiveRadioDetailActivity room = fromHall("基金法规考点串讲");
        click(room, R.id.mybar_iv_menu);
        Dialog problems = ShadowDialog.getLatestDialog();
        click(problems.getWindow().getDecorView(), R.id.btn_feedback);
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(ProblemFeekbackActivity.class.getName(), next.getComponent().getClassName());
        // The feedback screen gets type 1 and the room's id, R101, as extras.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("R101", next.getStringExtra("roomId"));
    }

    @Test
    public void remoteSwitchIsQuietAsSeededAndInState1OffersTheOtherApp() {
        logIn();
        // countAnswers returns a counter of the server's answers to the remote switch, so the test
        // can wait until the room has asked.
        AtomicInteger answers = LiveSwitch.countAnswers(server);
        LiveRadioDetailActivity quiet = fromHall("基金法规考点串讲");
        // One answer with the switch as seeded leaves the room open and shows no offer.
        Wait.until(() -> answers.get() == 1);

        LiveSwitch.setState(server, 1);
        LiveRadioDetailActivity room = fromHall("基金法规考点串讲");
        // offers counts every dialog shown so far, so one offer after the second entry shows the
        // quiet room showed none.
        Wait.until(() -> !offers().isEmpty());
        assertEquals("only the room entered in state 1 offers the app", 1, offers().size());
        // The check confirms no request-error toast was shown.
        assertFalse(ShadowToast.showedToast("请求出错，请重试..."));
        assertFalse(quiet.isFinishing());
        Dialog offer = offers().get(0);
        assertEquals("直播课已移到新的学习App，请下载后继续学习", text(offer.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("返回", text(offer.getWindow().getDecorView(), R.id.tv_cancel));
        click(offer.getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue("返回 closes the room", room.isFinishing());

        LiveRadioDetailActivity again = fromHall("基金法规考点串讲");
        // Closed dialogs stay in the shown list, so the third entry's offer makes the count 2 and
        // is the one at index 1.
        Wait.until(() -> offers().size() == 2);
        click(offers().get(1).getWindow().getDecorView(), R.id.tv_sure);
        Intent download = shadowOf(again).getNextStartedActivity();
        // The confirm button starts an ACTION_VIEW intent for the download page and finishes the
        // room.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.download.example/app/", download.getDataString());
        assertTrue("立即前往下载 closes the room", again.isFinishing());
    }

    /** The remote switch's offers shown so far. */
    private static List<Dialog> offers() {
        List<Dialog> offers = new ArrayList<>();
        // getShownDialogs holds every dialog shown during the test, closed or not, so the result
        // only grows as a test runs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View sure = d.findViewById(R.id.tv_sure);
            // A dialog counts as an offer only when its confirm button carries this exact label,
            // which tells it apart from other dialogs that reuse tv_sure.
            if (sure != null && "立即前往下载".equals(((TextView) sure).getText().toString())) {
                offers.add(d);
            }
        }
        return offers;
    }
}
