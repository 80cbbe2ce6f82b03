/*
 * Exercises the study tab under Robolectric against an ApiStandIn server seeded with paid subjects
 * in two courses for one account. The first test logs in, reserves a live room through
 * NetworkRequestAPI.orderLive, then checks the study tab's three pages: the video course list,
 * where a tap opens the agreement first; the live list, where the replay button opens the player
 * once; and the question page fragment. The other two tests check the dialog shown for a stale
 * token and the login offer shown when logged out.
 */
package com.hj.jinkao.study.ui;

import static com.hj.jinkao.main.MainSteps.click;
import static com.hj.jinkao.main.MainSteps.nextName;
import static com.hj.jinkao.main.MainSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.questions.ui.NewQuestionFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiStandIn;
import apistandin.Owned;

/** The study tab: my video courses, my live classes, the question bank page. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        Owned.paid(server, "13800000001", "101", "1011");
        Owned.paid(server, "13800000001", "201", "2011");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void videoCoursesLiveClassesAndQuestionPage() {
        MainActivity main = MainSteps.logIn();
        // a free live reserved (the call the live room's reserve button makes)
        String[] reserved = {null};
        // The user id comes from shared preferences saved at login, with an empty default if none
        // was saved.
        NetworkRequestAPI.orderLive(main, (String) SharePreferencesUtil.getData(main, "userID", ""), "R101", "1",
                new MyStringCallback() {
                    public void onBefore(int id) { }
                    public void onSuccess(int id, String json) { reserved[0] = json; }
                    public void onError(int id, String msg) { reserved[0] = msg; }
                    public void onAfter(int id) { }
                });
        // The reservation's result lands in reserved[0] whether it succeeds or fails; the test
        // only waits for the reply before moving on.
        Wait.until(() -> reserved[0] != null);

        click(main.findViewById(R.id.ll_study_main));
        Wait.until(() -> MainSteps.find(main.findViewById(R.id.rv_course_list), "基金法律法规") != null);
        assertEquals("基金法律法规", ((TextView) main.findViewById(R.id.tv_last_course_subject_name)).getText().toString());
        MainSteps.tap(main.findViewById(R.id.rv_course_list), "基金法律法规");
        assertEquals("not yet agreed: the agreement opens first", ".my.ui.ProtocolActivity", nextName(main));

        ViewPager pages = main.findViewById(R.id.vp_content);
        pages.setCurrentItem(1);
        Wait.until(() -> shows(main, "免费预约直播"));
        RecyclerView lives = main.findViewById(R.id.rv_my_live);
        assertNotNull("bought", MainSteps.row(lives, "证券市场基本法律法规精讲"));
        View reservedRoom = MainSteps.row(lives, "基金法规考点串讲");
        assertTrue(shows(main, "已开通的直播"));
        TextView replay = reservedRoom.findViewById(R.id.tv_play);
        assertEquals("a room with recorded lessons", "学习回放", replay.getText().toString());
        // Discards any intent started so far, so that nextName reports only the screen the replay
        // tap opens.
        shadowOf(main).getNextStartedActivity();
        MainSteps.tap(lives, replay);
        assertEquals(".my.ui.CoursePlayerActivity", nextName(main));
        // After taking the player's intent, nothing else may remain, which shows that the row's
        // own click handler did not fire as well.
        shadowOf(main).getNextStartedActivity();
        assertNull("the row's own tap does not open the room too", nextName(main));

        pages.setCurrentItem(2);
        // instantiateItem returns the fragment the adapter already holds for page 2, so the test
        // can check that it is added and on screen.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, 2);
        assertTrue(page instanceof NewQuestionFragment);
        assertTrue(page.isAdded() && page.getView() != null && page.getView().isShown());
    }

    /** Logged in on another device since: the study tab says so, in the server's words. */
    @Test
    public void aStaleLoginIsToldOnTheStudyTab() {
        MainActivity main = MainSteps.logIn();
        // Replacing the saved token makes the next study-tab request answer as a stale login,
        // which the dialog then reports.
        SharePreferencesUtil.saveData(main, "token", "stale");   // the account logged in elsewhere
        click(main.findViewById(R.id.ll_study_main));
        Wait.until(() -> MainSteps.dialogWith(R.id.tv_content) != null);
        assertEquals("登录已失效或账号已在其他设备登录，请重新登录",
                ((TextView) MainSteps.dialogWith(R.id.tv_content).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void loggedOutTheStudyPagesOfferTheLogin() {
        MainSteps.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_study_main));
        Wait.until(() -> shows(main, "登录后可查看已报名的课程"));
        // The reload view inside the empty course list is the login offer shown when logged out.
        click(main.findViewById(R.id.rv_course_list).findViewById(R.id.tv_reload));
        assertEquals(".login.ui.LoginActivity", nextName(main));
    }
}
