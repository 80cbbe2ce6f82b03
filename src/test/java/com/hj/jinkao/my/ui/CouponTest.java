/*
 * Robolectric tests for the coupon screens, opened from the My tab after a fresh login before each
 * test. The single test reads the coupon list, redeems a code on the exchange screen, then gives
 * the new coupon to another phone number. The list reloads only when its activity resumes, so the
 * test keeps the list's ActivityController and pauses and resumes it to see each change the server
 * made.
 */
package com.hj.jinkao.my.ui;

import static com.hj.jinkao.my.ui.MyScreens.click;
import static com.hj.jinkao.my.ui.MyScreens.inRow;
import static com.hj.jinkao.my.ui.MyScreens.tapAndOpen;
import static com.hj.jinkao.my.ui.MyScreens.toast;
import static com.hj.jinkao.my.ui.MyScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistandin.ApiStandIn;

/** My coupons from the tab: the list, redeeming a code, and giving a coupon to a phone number. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Started once before all tests and stopped after the last.
     */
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
    public void logIn() {
        // Storage permissions are granted before the login, and the login runs before each test.
        MyScreens.grantStorage();
        MyScreens.logIn();
    }

    private static RecyclerView list(Activity coupons) {
        return coupons.findViewById(R.id.rv_coupon);
    }

    private static String name(Activity coupons, int row) {
        // inRow reads a view from a row of the coupon list.
        return ((TextView) inRow(list(coupons), row, R.id.tv_name_coupon)).getText().toString();
    }

    @Test
    public void redeemACodeThenGiveTheCouponAway() {
        MainActivity main = MyScreens.myTab();
        MyScreens.tab(main).findViewById(R.id.rl_my_coupon).performClick();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The controller, not just the activity, is kept so the list can later be paused and
        // resumed.
        ActivityController<? extends Activity> ctl = MyScreens.nextController(main);
        Activity coupons = ctl.get();
        Wait.until(() -> list(coupons).getAdapter().getItemCount() > 0);
        assertEquals(1, list(coupons).getAdapter().getItemCount());
        assertEquals("新人立减券", name(coupons, 0));

        Activity exchange = tapAndOpen(coupons, R.id.mybar_tv_menu);
        // An unknown code brings the 兑换码无效 toast and leaves the code in the field.
        type(exchange, R.id.edt_coupon_num, "NOSUCH");
        click(exchange, R.id.btn_exchang);
        Wait.until(() -> "兑换码无效".equals(toast()));
        assertEquals("兑换码无效", toast());
        // The code is typed with spaces around it.
        type(exchange, R.id.edt_coupon_num, " JINKAO2024 ");
        click(exchange, R.id.btn_exchang);
        // A cleared field is the sign of success, so the test waits for it instead of a toast.
        Wait.until(() -> MyScreens.text(exchange, R.id.edt_coupon_num).isEmpty());
        assertEquals("", MyScreens.text(exchange, R.id.edt_coupon_num));

        // Pause and resume make the list fetch again, which is how the redeemed coupon appears as
        // a second row.
        ctl.pause().resume();
        Wait.until(() -> list(coupons).getAdapter().getItemCount() == 2);
        assertEquals("兑换立减券", name(coupons, 1));

        // The send button of row 1, the redeemed coupon, opens the give-away screen.
        MyScreens.tap(list(coupons), inRow(list(coupons), 1, R.id.btn_send));
        Activity send = MyScreens.next(coupons);
        type(send, R.id.edt_phoneNum, "13900009999");
        click(send, R.id.btn_send);
        // An unregistered number brings the 该手机号未注册 toast and keeps the screen open for another
        // try.
        Wait.until(() -> "该手机号未注册".equals(toast()));
        assertFalse(send.isFinishing());
        type(send, R.id.edt_phoneNum, "13800000002");
        click(send, R.id.btn_send);
        Wait.until(send::isFinishing);
        assertTrue(send.isFinishing());
        // After the gift, reloading drops the coupon, leaving only the first one.
        ctl.pause().resume();
        Wait.until(() -> list(coupons).getAdapter().getItemCount() == 1);
        assertEquals("新人立减券", name(coupons, 0));
    }
}
