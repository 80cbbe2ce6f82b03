/*
 * Tests the home tab of MainActivity and the screens it leads to, against an ApiStandIn server
 * started once per class, with the phone number that MainSteps.logIn types seeded as a paying
 * user. Tests either log in through the login screen or open MainActivity logged out and wait
 * until home data has arrived. Tab selection is driven both by clicks and by events posted on the
 * default EventBus, and the MainSteps helpers find text, dialogs and rows. The class never resets
 * the server between tests, so the categories one test adds stay there.
 */
package com.hj.jinkao.main;

import static com.hj.jinkao.main.MainSteps.click;
import static com.hj.jinkao.main.MainSteps.dialogWith;
import static com.hj.jinkao.main.MainSteps.logIn;
import static com.hj.jinkao.main.MainSteps.next;
import static com.hj.jinkao.main.MainSteps.nextName;
import static com.hj.jinkao.main.MainSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.course.bean.ChangShowEvent;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.main.ui.AllCourseClassifyActivity;
import com.hj.jinkao.main.ui.ClassifyDetailActivity;
import com.hj.jinkao.main.ui.ConsultationActivity;
import com.hj.jinkao.main.ui.NewLiveRadioHallActivity;
import com.hj.jinkao.my.bean.CancellRedPoint;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apistandin.ApiStandIn;
import apistandin.Categories;
import apistandin.Owned;

/** The home page and what it leads to: blocks, tabs and events, live hall, articles, categories. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // The phone number matches the one MainSteps.logIn enters, so tests that log in act as
        // this seeded user.
        Owned.paid(server, "13800000001", "1001", "10011");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Waits for a free course title and an article title at the same time, which shows both home
     * requests have been answered before the test touches the page.
     */
    private static MainActivity openLoggedOut() {
        MainSteps.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> shows(main, "基金从业免费体验课", "基金从业考试报名流程一览"));
        return main;
    }

    /**
     * Takes the banner's first child as its ViewPager; the pages it holds are the banner's items.
     */
    private static ViewPager bannerPages(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    @Test
    public void homeShowsEveryBlockAndTheNewUserCouponAfterLogin() {
        MainActivity main = logIn();
        // The home blocks and the coupon dialog come from separate loads, so the test waits for
        // both before checking either.
        Wait.until(() -> shows(main, "基金从业免费体验课") && dialogWith(R.id.rv_coupon) != null);
        assertNull("the app is the latest version: no update offer", dialogWith(R.id.tv_to_go));
        assertEquals(3, bannerPages(main).getAdapter().getCount());
        assertTrue("category strip", shows(main, "基金从业", "证券从业"));
        assertTrue("today's lives", MainSteps.find(main.findViewById(R.id.fl_today_live_room), "金融市场基础知识公开课") != null);
        assertTrue("recommended lives", MainSteps.find(main.findViewById(R.id.fl_live), "证券投资基金冲刺直播") != null);
        // A room the server has but does not recommend must not show in the recommended block.
        assertNull("a room not recommended stays off the home page", MainSteps.find(main.findViewById(R.id.fl_live), "证券市场基本法律法规精讲"));
        assertTrue("hot courses", MainSteps.find(main.findViewById(R.id.fl_hot_couser), "基金从业全科班") != null);
        assertTrue("free courses", MainSteps.find(main.findViewById(R.id.fl_free), "基金从业免费体验课") != null);
        Dialog coupon = dialogWith(R.id.rv_coupon);
        RecyclerView coupons = coupon.findViewById(R.id.rv_coupon);
        assertNotNull(MainSteps.row(coupons, "新用户专享券"));
        click(coupon.findViewById(R.id.tv_goto));
        // nextName only peeks and returns the short class name, which is relative to the app
        // package.
        assertEquals(".course.ui.CourseActivity", nextName(main));
    }

    @Test
    public void tabsAndEventsOfTheMainScreen() {
        MainActivity main = logIn();
        // the days-remaining dialog of the seeded exam: "去学习" opens the study tab
        Wait.until(() -> dialogWith(R.id.tv_now_study) != null);
        Dialog days = dialogWith(R.id.tv_now_study);
        // The dialog's day count comes from the exam seeded on the server.
        assertEquals("30", ((TextView) days.findViewById(R.id.tv_day)).getText().toString());
        click(days.findViewById(R.id.tv_now_study));
        assertTrue(main.findViewById(R.id.tv_study_main).isSelected());
        assertTrue(shows(main, "视频课", "直播课", "题库"));

        click(main.findViewById(R.id.ll_cfa_main));
        click(main.findViewById(R.id.ll_learing_circle));
        // The CFA entry is clicked first, so the headline entry it reveals can be clicked; that
        // entry selects the headlines tab.
        assertTrue("the home's headline entry opens the headlines tab", main.findViewById(R.id.tv_questions_main).isSelected());
        // Asserted right after posting, without idling the looper, so this event's handling is
        // expected to run on the posting thread.
        EventBus.getDefault().post(new ChangShowEvent(1));
        assertTrue(main.findViewById(R.id.tv_study_main).isSelected());
        click(main.findViewById(R.id.ll_my_main));
        assertTrue(main.findViewById(R.id.tv_my_main).isSelected());

        // For the logged-in user the My tab's red dot shows. CancellRedPoint sets it to GONE
        // rather than INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.scv_piont_my).getVisibility());
        EventBus.getDefault().post(new CancellRedPoint());
        assertEquals(View.GONE, main.findViewById(R.id.scv_piont_my).getVisibility());

        // the home's switch to the CFA version and back
        click(main.findViewById(R.id.ll_cfa_main));
        // Entering the CFA version stores isCfa as true in preferences. The home then swaps the
        // banner for the stage list, which loads later and is waited for.
        click(main.findViewById(R.id.tv_cfa_into));
        assertEquals(true, SharePreferencesUtil.getData(main, "isCfa", false));
        Wait.until(() -> main.findViewById(R.id.rv_stage_list) != null && main.findViewById(R.id.rv_stage_list).isShown());
        assertFalse(main.findViewById(R.id.convenientBanner).isShown());
        assertTrue(main.findViewById(R.id.rv_stage_list).isShown());
    }

    @Test
    public void liveHallFromHomeIsLoginGatedAndFollowsReservations() {
        // Opened logged out on purpose, so that tapping a room leads to the login screen.
        MainActivity main = openLoggedOut();
        click(main.findViewById(R.id.tv_more_live));
        NewLiveRadioHallActivity hall = (NewLiveRadioHallActivity) next(main);
        Wait.until(() -> shows(hall, "证券从业备考经验分享"));
        assertTrue(shows(hall, "基金从业", "证券从业", "基金法规考点串讲", "证券市场基本法律法规精讲"));
        RecyclerView rooms = hall.findViewById(R.id.rv_live);
        View row = MainSteps.row(rooms, "证券从业备考经验分享");
        ImageView badge = row.findViewById(R.id.iv_status);
        // getCreatedFromResId tells which mipmap the badge was set from: not reserved here,
        // reserved after the event.
        assertEquals(R.mipmap.ic_live_no_order, shadowOf(badge.getDrawable()).getCreatedFromResId());

        click(row);
        assertEquals("logged out, a room asks for login first", ".login.ui.LoginActivity", nextName(hall));

        // reserving in the room posts this; the hall marks the room reserved
        EventBus.getDefault().post(new OrderLiveMessageEvent("R203", "1"));
        // The row is looked up again after the event, since the list may have rebound its rows;
        // row() lays the list out again first.
        badge = MainSteps.row(rooms, "证券从业备考经验分享").findViewById(R.id.iv_status);
        assertEquals(R.mipmap.ic_live_order, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void articlesOpenFromTheBannerAndTheRecommendBlock() {
        MainActivity main = openLoggedOut();
        // Banner pages are added only after the banner data loads, so getChildAt(0) needs at least
        // one child.
        Wait.until(() -> bannerPages(main).getChildCount() > 0);
        ViewPager pages = bannerPages(main);
        click(pages.getChildAt(0));
        ConsultationActivity article = (ConsultationActivity) next(main);
        assertTrue(shows(article, "考试报名须知"));
        WebView web = article.findViewById(R.id.wv_consultation_info);
        assertEquals("http://api.learning.example/upload/notice.html", shadowOf(web).getLastLoadedUrl());

        // Uses touch events rather than performClick, because the recommend list's item listeners
        // react to touches.
        MainSteps.tap(main.findViewById(R.id.rv_recommend), "基金法律法规三大高频考点");
        article = (ConsultationActivity) next(main);
        assertTrue(shows(article, "基金法律法规三大高频考点"));
    }

    /** A finger's tap on the grid's shown cell. */
    private static Activity tapCell(Activity from, GridView grid, int position) {
        MainSteps.tap(grid, grid.getChildAt(position - grid.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return next(from);
    }

    @Test
    public void categoryGridOpensACategorysArticlesAndItsLastCellAllCategories() {
        // 13 categories: the grid's fourth row holds the last cell
        Categories.add(server, "FRM", "税务师", "保险从业");
        MainActivity main = openLoggedOut();
        GridView grid = main.findViewById(R.id.gv_classify);
        Wait.until(() -> grid.getCount() == 13);
        ClassifyDetailActivity fund = (ClassifyDetailActivity) tapCell(main, grid, 0);
        Wait.until(() -> shows(fund, "基金法律法规三大高频考点"));
        assertEquals("基金", ((TextView) fund.findViewById(R.id.mybar_tv_title)).getText().toString());
        assertTrue(shows(fund, "基金从业考试报名流程一览", "基金法律法规三大高频考点"));
        assertFalse("another category's article", shows(fund, "证券从业考试科目与题型说明"));

        // The last cell, position 12, opens the all-categories screen rather than a category's
        // articles.
        AllCourseClassifyActivity all = (AllCourseClassifyActivity) tapCell(main, grid, 12);
        GridView allGrid = all.findViewById(R.id.gv_all_classify);
        Wait.until(() -> allGrid.getCount() == 13);
        // Position 1 of the all-categories grid is the securities category, checked by the title
        // below.
        ClassifyDetailActivity securities = (ClassifyDetailActivity) tapCell(all, allGrid, 1);
        Wait.until(() -> shows(securities, "证券从业考试科目与题型说明"));
        assertEquals("证券", ((TextView) securities.findViewById(R.id.mybar_tv_title)).getText().toString());
    }
}
