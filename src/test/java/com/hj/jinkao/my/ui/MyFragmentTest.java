/*
 * Opens the main screen on its "my" tab against a local API server and checks what the tab shows
 * and where its rows lead, both logged in and logged out. Each started screen is read back from
 * Robolectric's record of started activities rather than built. Storage access is granted before
 * every test.
 */
package com.hj.jinkao.my.ui;

import static com.hj.jinkao.my.ui.MyScreens.click;
import static com.hj.jinkao.my.ui.MyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.calculator.CalculatorMainActivity;
import com.hj.jinkao.course.ui.OrderListManagerActivity;
import com.hj.jinkao.course.ui.ShoppingCarActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.ui.LearningCircleActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiStandIn;

/** The "my" tab of the main screen: the header and counters, and the login gate on its rows. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grant() {
        MyScreens.grantStorage();
    }

    private static String started(MainActivity main) {
        // Takes the next started activity off the queue, so each click's target is read once; it
        // fails if nothing was started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInTabShowsProfileCountersAndBadges() {
        MyScreens.logIn();
        MainActivity main = MyScreens.myTab();
        // The clock text fills only when the profile loads, so it is waited for before the header
        // is read.
        Wait.until(() -> text(main, R.id.tv_clock).startsWith("已打卡"));
        assertEquals("张同学", text(main, R.id.tv_nick_name));
        assertEquals("已打卡3天", text(main, R.id.tv_clock));
        assertEquals("1张", text(main, R.id.tv_certifitate));
        assertEquals("1", text(main, R.id.tv_no_read_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_point_certifitate).getVisibility());
        assertEquals("today's red dot", View.VISIBLE, main.findViewById(R.id.rl_point_clock).getVisibility());

        // Opening the clock screen also hides today's red dot.
        click(main, R.id.ll_clock);
        assertEquals(NewClock2Activity.class.getName(), started(main));
        assertEquals(View.GONE, main.findViewById(R.id.rl_point_clock).getVisibility());
        // A freshly opened tab keeps the dot hidden on the same day.
        assertEquals("the dot stays hidden for the day", View.GONE,
                MyScreens.myTab().findViewById(R.id.rl_point_clock).getVisibility());

        // the rows that lead to other areas' screens
        int[] rows = {R.id.rl_my_shopping_car, R.id.rl_my_order, R.id.rl_invoice, R.id.rl_my_learn_circle};
        Class<?>[] screens = {ShoppingCarActivity.class, OrderListManagerActivity.class, WebViewActivity.class,
                LearningCircleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void loggedOutRowsOpenLoginButTheCalculatorOpens() {
        // No logIn here, so the tab shows the logged-out header.
        MainActivity main = MyScreens.myTab();
        assertEquals("the login entry", "登录/注册", text(main, R.id.tv_nick_name));
        // Each of these rows sends a logged-out user to LoginActivity instead of its own screen.
        for (int row : new int[]{R.id.rl_user, R.id.ll_clock, R.id.rl_my_coupon, R.id.rl_device}) {
            click(main, row);
            assertEquals(LoginActivity.class.getName(), started(main));
        }
        // The calculator row opens its screen without a login.
        click(main, R.id.rl_my_calculator);
        assertEquals(CalculatorMainActivity.class.getName(), started(main));
    }
}
