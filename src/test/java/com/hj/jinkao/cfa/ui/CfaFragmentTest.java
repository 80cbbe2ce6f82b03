/*
 * Tests the CFA tab of the main screen and the CFA course page under Robolectric. Each test gets
 * its own ApiStandIn server from the StandIn rule. Tests act through the CfaScreens helpers: they
 * click views a user could see, rebuild each started activity from its intent, and use Wait.until
 * while screens load from the server. The tab tests check the enrolled course and its two stages,
 * and the study-protocol gate in front of the mistakes book and stage videos. They also check the
 * logged-out tip, switching class, and toggling between the regular home and the CFA page. The
 * course-page test reaches one CFA class from two entry points and checks that buying needs login
 * and a chosen subject.
 */
package com.hj.jinkao.cfa.ui;

import static com.hj.jinkao.cfa.ui.CfaScreens.click;
import static com.hj.jinkao.cfa.ui.CfaScreens.next;
import static com.hj.jinkao.cfa.ui.CfaScreens.nextName;
import static com.hj.jinkao.cfa.ui.CfaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.course.ui.OrderListDetailActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The CFA tab: the enrolled course and its stages, the study-protocol gate, switching course; the CFA course page. */
@RunWith(RobolectricTestRunner.class)
public class CfaFragmentTest {
    /**
     * Starts the server before each test and records this account's paid items. It grants storage
     * permissions and stops the server afterwards, so nothing one test saves reaches another.
     */
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();

    @Test
    public void courseAndStagesOpenOnlyAfterTheProtocolIsAgreed() {
        // Logging in first lets the tab load the enrolled class. The name arrives asynchronously,
        // which is why the wait comes before the assertion.
        CfaScreens.logIn();
        MainActivity main = CfaScreens.cfaTab();
        Wait.until(() -> "CFA一级".equals(text(main, R.id.tv_cfa_name)));
        assertEquals("CFA一级", text(main, R.id.tv_cfa_name));
        RecyclerView stages = main.findViewById(R.id.rv_stage_list);
        // The two rows are the enrolled class's stages as the server returns them.
        assertEquals(2, stages.getAdapter().getItemCount());

        // Before the protocol is agreed, the mistakes-book entry starts the protocol screen
        // instead. nextName only peeks, so next() can still open that screen.
        click(main, R.id.ll_error);
        assertEquals(CfaProtocolActivity.class.getName(), nextName(main));
        Activity protocol = next(main);
        // The box starts ticked, so this click unticks it and the following tv_to_study starts
        // nothing. The second pair of clicks ticks it again and goes on.
        click(protocol, R.id.iv_agree);
        click(protocol, R.id.tv_to_study);
        assertNull("the unticked box blocks the agreement", nextName(main));
        click(protocol, R.id.iv_agree);
        click(protocol, R.id.tv_to_study);
        // The agreement completes asynchronously. The mistakes book is then started from the main
        // screen, not the protocol screen, and the protocol screen finishes.
        Wait.until(() -> nextName(main) != null);
        assertTrue(protocol.isFinishing());
        assertEquals(MistakesCollectionActivity.class.getName(), nextName(main));

        // Drops the mistakes-book intent so the next getNextStartedActivity returns what the stage
        // click starts.
        shadowOf(main).getNextStartedActivity();
        // With the protocol agreed, the first stage starts the video player directly, with no gate
        // in between.
        stages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> nextName(main) != null);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals("agreed: the stage opens its videos at once", VideoPlayAliActivity.class.getName(), video.getComponent().getClassName());
        // The intent carries the course id and stage id that the server data gives for the first
        // stage.
        assertEquals("cfa1", video.getStringExtra("courseId"));
        assertEquals("s1", video.getStringExtra("stageId"));
    }

    @Test
    public void loggedOutTabOffersLoginAndShowsTheClassAfterIt() {
        // No logIn here, so the tab shows the login tip, and its action button reads 登录.
        MainActivity main = CfaScreens.cfaTab();
        assertEquals("登录后可以查看已报名课程", ((TextView) CfaScreens.cfa(main).findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("登录", text(main, R.id.tv_to_do));
        // The login runs on the LoginActivity this button started. The same main screen then shows
        // the class without being rebuilt, so the tab reloads itself after login.
        click(main, R.id.tv_to_do);
        assertEquals(LoginActivity.class.getName(), nextName(main));
        CfaScreens.logIn(next(main));
        Wait.until(() -> "CFA一级".equals(text(main, R.id.tv_cfa_name)));
        assertEquals("CFA一级", text(main, R.id.tv_cfa_name));
    }

    @Test
    public void switchedCourseShowsAndStaysChosen() {
        CfaScreens.logIn();
        MainActivity main = CfaScreens.cfaTab();
        Wait.until(() -> "CFA一级".equals(text(main, R.id.tv_cfa_name)));
        // tv_change opens the course-switch screen. Its list fills asynchronously, which is why
        // the wait for four rows comes first.
        click(main, R.id.tv_change);
        Activity change = next(main);
        RecyclerView classes = change.findViewById(R.id.rv_course_list);
        Wait.until(() -> classes.getAdapter().getItemCount() == 4);
        // Row 3 is picked with a touch-based tap. The bar's right button then confirms: the main
        // screen updates and the switch screen finishes.
        CfaScreens.tap(classes, 3);
        click(change, R.id.mybar_tv_right);
        Wait.until(() -> "CFA二级".equals(text(main, R.id.tv_cfa_name)));
        assertEquals("CFA二级", text(main, R.id.tv_cfa_name));
        assertTrue(change.isFinishing());

        // A freshly built main screen still shows the second class, so the choice is kept beyond
        // the first activity instance.
        MainActivity again = CfaScreens.cfaTab();
        Wait.until(() -> "CFA二级".equals(text(again, R.id.tv_cfa_name)));
        assertEquals("a new main screen keeps the chosen class", "CFA二级", text(again, R.id.tv_cfa_name));
    }

    /** The home's "CFA&FRM >" shows the CFA page; its "< 返回常规网校" brings back the regular home, ready to switch again. */
    @Test
    public void switchToCfaAndBackToTheRegularHome() {
        // Not logged in. The controller is kept so the activity can be destroyed later and a new
        // one started.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        // The first tap shows the CFA page in place of the regular home.
        click(main, R.id.tv_cfa_into);
        View cfa = CfaScreens.cfa(main);
        assertTrue(cfa.isShown());

        // The CFA page's bar menu item returns to the regular home. Hiding the page may be posted,
        // so the test waits for it.
        cfa.findViewById(R.id.mybar_tv_menu).performClick();
        Wait.until(() -> !cfa.isShown());
        assertFalse(cfa.isShown());
        assertTrue(main.findViewById(R.id.tv_cfa_into).isShown());
        assertEquals("CFA&FRM >", text(main, R.id.tv_cfa_into));

        // After switching back, one tap shows the CFA page again, as it did the first time.
        click(main, R.id.tv_cfa_into);
        assertTrue("one tap switches again", cfa.isShown());

        // The CFA page was the last choice, made just above. A new main screen therefore opens on
        // it, and its menu item still leads back to the regular home.
        first.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        View saved = CfaScreens.cfa(again);
        assertTrue("the saved version opens at the start", saved.isShown());
        saved.findViewById(R.id.mybar_tv_menu).performClick();
        Wait.until(() -> !saved.isShown());
        assertEquals("CFA&FRM >", text(again, R.id.tv_cfa_into));
        assertTrue(again.findViewById(R.id.tv_cfa_into).isShown());
    }

    /** Taps the list's row and opens the CFA course page it starts, loaded. */
    private static CourseInfoActivity tapCourse(Activity from, RecyclerView list, int position) {
        // Drains every intent started earlier, so the next() below returns the one this tap
        // starts. CfaScreens.click does the same.
        while (shadowOf(from).getNextStartedActivity() != null) {
            continue;
        }
        CfaScreens.tap(list, position);
        CourseInfoActivity info = (CourseInfoActivity) next(from);
        // The page loads its name and subjects asynchronously. Both entry points used in this file
        // lead to the same class, so both callers wait for the same name.
        Wait.until(() -> "CFA一级精品班".equals(text(info, R.id.tv_course_name))
                && ((RecyclerView) info.findViewById(R.id.rv_subject_list)).getAdapter().getItemCount() > 0);
        return info;
    }

    /** The CFA class among the home page's hot courses. */
    private static CourseInfoActivity fromHotCourses() {
        // The hot-course list fills with three rows from the server, and position 2 is the CFA
        // class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.rv_courser);
        Wait.until(() -> hot.getAdapter().getItemCount() == 3);
        return tapCourse(main, hot, 2);
    }

    /** The CFA class in the catalogue (the home page's "more"), under its category. */
    private static CourseInfoActivity fromCatalogue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The catalogue loads ten categories. Position 9, the last one, is the category whose
        // first course is the CFA class.
        click(main, R.id.tv_more_couser);
        Activity catalogue = next(main);
        RecyclerView classify = catalogue.findViewById(R.id.rv_course_classify_list);
        Wait.until(() -> classify.getAdapter().getItemCount() == 10);
        CfaScreens.tap(classify, 9);
        return tapCourse(catalogue, catalogue.findViewById(R.id.rv_course_list), 0);
    }

    /** The CFA course page, from the hot courses and the catalogue: buying and the cart, behind login. */
    @Test
    public void buyingAndTheCartNeedLoginAndAChosenSubject() {
        // Called before any login, so buying from this page starts LoginActivity.
        CourseInfoActivity out = fromHotCourses();
        assertEquals("CFA一级精品班", text(out, R.id.tv_course_name));
        // wvInfo is the course page's web view; the test checks that it runs JavaScript.
        assertTrue("the shown page runs its script", out.wvInfo.getSettings().getJavaScriptEnabled());
        click(out, R.id.tv_order_live);
        assertEquals(LoginActivity.class.getName(), nextName(out));

        CfaScreens.logIn();
        // After logging in, the same class is opened again through the catalogue. With no subject
        // chosen, buying shows a toast and starts nothing.
        CourseInfoActivity info = fromCatalogue();
        click(info, R.id.tv_order_live);
        assertEquals("请选择要购买的课题", ShadowToast.getTextOfLatestToast());
        assertNull(nextName(info));
        // The range runs from the cheaper subject to both subjects together: 1800.0 + 8800.0 =
        // 10600.0. Choosing row 0 narrows it to that subject's 8800.0.
        assertEquals("two subjects: the price spans them", "￥1800.0 - ￥10600.0", text(info, R.id.tv_course_price));
        CfaScreens.tap(info.findViewById(R.id.rv_subject_list), 0);
        assertEquals("the price follows the choice", "￥8800.0", text(info, R.id.tv_course_price));
        click(info, R.id.tv_order_live);
        // With a subject chosen, buying opens the order page.
        assertEquals(OrderListDetailActivity.class.getName(), nextName(info));

        // Adding to the cart answers asynchronously; the badge then counts the one chosen subject.
        click(info, R.id.tv_into_shopcar);
        Wait.until(() -> "1".equals(text(info, R.id.tv_shopcar_num)));
        assertEquals("1", text(info, R.id.tv_shopcar_num));
    }
}
