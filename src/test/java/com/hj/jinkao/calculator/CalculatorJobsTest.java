/*
 * Drives each calculator screen through its UI under Robolectric. Every screen is opened from the
 * calculator menu activity, and values are entered by tapping a field and then the keypad popup
 * that the tap shows. The test then presses an equals control and reads the formatted result text.
 * Every click is followed by a drain of the main looper, so the screen's handlers have run before
 * the next step or read. The class-wide screen is tall so most controls show without scrolling.
 * Tests that check a control stays visible above the keypad switch to a 640dp-high screen.
 */
package com.hj.jinkao.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.main.MainSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each calculator opened as the "my" tab's calculator row does (the menu, then its row), values
 * typed on the keypads, the compute button pressed and the result read. Expected figures are
 * worked out by hand from the financial formulas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CalculatorJobsTest {

    /**
     * Runs every task already due on the main looper, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the next frames run, so that lists changed by notifyDataSetChanged are laid out again. */
    private static void frames() {
        // Moving the clock 100 ms lets delayed and frame callbacks run, which idle() alone leaves
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The drain after each click puts its effects in place before the test reads anything: popups,
     * started intents and changed texts.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Builds the menu and taps a row. It then builds whichever activity the recorded intent names,
     * passing that intent so its extras reach the screen. frames() lets the screen's lists lay out
     * before tests read their rows.
     */
    private static Activity open(int row) throws Exception {
        CalculatorMainActivity menu = Robolectric.buildActivity(CalculatorMainActivity.class).setup().get();
        click(menu.findViewById(row));
        Intent next = shadowOf(menu).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        frames();
        return activity;
    }

    /** Presses keys on the keypad that shows: digits, '.', '~' sign, '<' delete, 'C', + - * / =. */
    private static void keys(View keypad, String keys) {
        // A key's position in this string indexes the id array, so both must keep the same order.
        // A character missing from the string gives index -1 and an
        // ArrayIndexOutOfBoundsException.
        String chars = "0123456789.~<C+-*/=";
        int[] ids = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
                R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_point, R.id.key_sign, R.id.key_del, R.id.key_clear,
                R.id.key_add, R.id.key_sub, R.id.key_mul, R.id.key_div, R.id.key_equal};
        for (char c : keys.toCharArray()) {
            click(keypad.findViewById(ids[chars.indexOf(c)]));
        }
    }

    private static PopupWindow pop() {
        // The latest popup window is the keypad the last field tap opened; the assertion fails the
        // test if it has already closed.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a keypad shows", pop.isShowing());
        return pop;
    }

    /** Taps a field and types on the keypad that opens. */
    private static void enter(View field, String keys) {
        click(field);
        keys(pop().getContentView(), keys);
    }

    /** Scrolls the control's page to its end, where the control shows above the keypad at the screen's bottom. */
    private static void assertAboveKeypad(View control) {
        View page = control;
        // Walks up the parents to the nearest ScrollView. A control outside any ScrollView ends
        // the walk with an exception.
        while (!(page instanceof ScrollView)) {
            page = (View) page.getParent();
        }
        frames();
        // Scrolling by the child's full height is clamped at the bottom, which brings the page's
        // last controls into view.
        page.scrollTo(0, ((ScrollView) page).getChildAt(0).getHeight());
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The control's bottom edge in the window must not pass the keypad's top. That top is
        // taken as the root height minus the keypad content height, which assumes the keypad sits
        // at the bottom of the window.
        assertTrue(at[1] + control.getHeight() <= control.getRootView().getHeight() - pop().getContentView().getHeight());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's date dialog and sets its first three NumberPickers as year, month and day,
     * in that order. It then taps the TextView carrying the given label. If no view matches, the
     * dialog stays open and nothing is picked.
     */
    private static void pickDate(Activity a, int row, int year, int month, int day) {
        click(a.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = all(dialog.getWindow().getDecorView());
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
    }

    /**
     * Lists the root and every descendant depth-first, each parent before its children.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A finger tap on a view inside a RecyclerView row (the cash-flow rows listen to touches). */
    private static void tap(RecyclerView rv, int row, int id) {
        // getChildAt counts laid-out children. It matches the row number only while the list is
        // scrolled to its top, and only after frames() has laid the rows out.
        frames();
        MainSteps.tap(rv, rv.getChildAt(row).findViewById(id));
    }

    @Test
    public void menuRowsOpenEachCalculator() throws Exception {
        int[] rows = {R.id.ll_calculator, R.id.ll_statistics, R.id.ll_interest_rate, R.id.ll_bond,
                R.id.ll_currency, R.id.ll_date, R.id.ll_housing_loan, R.id.ll_cash_flow};
        Class<?>[] screens = {CalculatorActivity.class, StatisticsActivity.class, InterestRateActivity.class,
                BondActivity.class, CurrencyActivity.class, DateActivity.class, HousingLoanActivity.class,
                CashflowActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The two arrays pair up by index: each menu row must start exactly the class at the
            // same position.
            assertEquals(screens[i], open(rows[i]).getClass());
        }
    }

    @Test
    public void generalCalculatorChainsOperationsAndRefusesDivisionByZero() throws Exception {
        Activity a = open(R.id.ll_calculator);
        View pad = a.findViewById(R.id.ll_keypad);
        // Operators apply left to right, not by precedence: (12 + 30) * 2 = 84, where precedence
        // would give 72.
        keys(pad, "12+30*2=");
        assertEquals("84", text(a, R.id.tv_calc_value));
        // 'C' clears, '~' turns 7.5 into -7.5, and -7.5 / 2.5 = -3. Whole results show without
        // decimals.
        keys(pad, "C7.5~/2.5=");
        assertEquals("-3", text(a, R.id.tv_calc_value));
        // Dividing by zero shows an error text instead of Infinity.
        keys(pad, "9/0=");
        assertEquals("错误", text(a, R.id.tv_calc_value));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void timeValueOfMoneyPresentValueAndItsChecks() throws Exception {
        Activity a = open(R.id.ll_currency);
        enter(a.findViewById(R.id.tv_currency_n), "1");
        // Checked while the keypad from the N field is still open, on the shorter screen.
        assertAboveKeypad(a.findViewById(R.id.btn_replay));
        enter(a.findViewById(R.id.tv_currency_iy), "10");
        enter(a.findViewById(R.id.tv_currency_fv), "1000");
        // Solving PV for 1000 one period away at 10%: -1000 / 1.1 = -909.09, negative against a
        // positive FV.
        click(a.findViewById(R.id.iv_currency_pv_equal));
        assertEquals("-909.09", text(a, R.id.tv_currency_pv));
        // The rate is typed as a percentage and shown with two decimals and a percent sign.
        assertEquals("10.00%", text(a, R.id.tv_currency_iy));

        // N needs flows of mixed sign: PV -909.09 and FV 1000 give back one period
        click(a.findViewById(R.id.iv_currency_n_equal));
        assertEquals("1.00", text(a, R.id.tv_currency_n));
        // PV and FV of one sign cannot be solved for N
        enter(a.findViewById(R.id.tv_currency_pv), "909.09");
        click(a.findViewById(R.id.iv_currency_n_equal));
        assertEquals("现金流符号相同，无法计算结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bondPriceFromYield() throws Exception {
        Activity a = open(R.id.ll_bond);
        pickDate(a, R.id.rl_buying_day, 2020, 1, 1);
        pickDate(a, R.id.rl_selling_day, 2022, 1, 1);
        enter(a.findViewById(R.id.tv_coupon_rate), "5");
        enter(a.findViewById(R.id.tv_return_rate), "6");
        click(a.findViewById(R.id.iv_bp_equal));
        // 2.5 a half-year for four half-years at 3%, plus 100 at the end: 98.14, nothing accrued
        assertEquals("98.14", text(a, R.id.tv_bond_price));
        assertEquals("0.00", text(a, R.id.tv_bond_npv));

        // maturity on Aug 31: the coupon period round settlement runs Feb 28 to Aug 31 (184 days),
        // and 15 of its days accrue 3 * 15 / 184
        pickDate(a, R.id.rl_buying_day, 2026, 3, 15);
        pickDate(a, R.id.rl_selling_day, 2027, 8, 31);
        enter(a.findViewById(R.id.tv_coupon_rate), "6");
        click(a.findViewById(R.id.iv_bp_equal));
        // 3 * 15 / 184 = 0.2446, shown to two places.
        assertEquals("0.24", text(a, R.id.tv_bond_npv));
    }

    @Test
    public void cashFlowNpvAndIrr() throws Exception {
        Activity a = open(R.id.ll_cash_flow);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_parmars);
        tap(rv, 0, R.id.tv_cfj_value);
        // The sign key after the digits makes CF0 an outflow of -100.
        keys(pop().getContentView(), "100~");
        tap(rv, 1, R.id.tv_cfj_value);
        keys(pop().getContentView(), "60");
        tap(rv, 2, R.id.tv_cfj_value);
        keys(pop().getContentView(), "60");
        enter(a.findViewById(R.id.tv_i), "10");
        click(a.findViewById(R.id.iv_equal));
        // -100 + 60/1.1 + 60/1.1^2 = 4.13; the rate that zeroes it solves 60v^2 + 60v - 100 = 0
        assertEquals("4.13", text(a, R.id.tv_npv));
        // v = 0.88444 solves it, so the rate is 1/v - 1 = 13.07%.
        assertEquals("13.07%", text(a, R.id.tv_irr));
        // Once the result is computed, the first row shows its value with two decimals; the frames
        // let the list lay out again before it is read.
        frames();
        assertEquals("-100.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_cfj_value)).getText().toString());
    }

    /** Deleting a row closes the keypad that was typing into a row, and numbers the rows again from CF0. */
    @Test
    public void cashFlowRowDeleteClosesTheKeypadAndRenumbers() throws Exception {
        Activity a = open(R.id.ll_cash_flow);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_parmars);
        tap(rv, 5, R.id.tv_cfj_value);
        pop();   // the keypad shows for CF5
        // Deleting row 0 shifts every later row up by one, including the CF5 row the keypad was
        // typing into.
        tap(rv, 0, R.id.iv_delete);
        assertFalse("no keypad types into a row that moved", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        frames();
        assertEquals("CF0", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void mortgageFirstMonthOfEqualPayments() throws Exception {
        Activity a = open(R.id.ll_housing_loan);
        enter(a.findViewById(R.id.tv_house_n), "360");
        enter(a.findViewById(R.id.tv_house_i), "6");
        enter(a.findViewById(R.id.tv_house_pv), "100000");
        click(a.findViewById(R.id.iv_down));
        enter(a.findViewById(R.id.tv_house_py), "12");
        enter(a.findViewById(R.id.tv_house_cy), "12");
        click(a.findViewById(R.id.iv_equal));
        // 100000 * 0.005 / (1 - 1.005^-360) = 599.55, of which 500.00 is the first month's interest
        assertEquals("-599.55", text(a, R.id.tv_amortize));
        assertEquals("-500.00", text(a, R.id.tv_interst));
        assertEquals("-99.55", text(a, R.id.tv_principal));
        // 100000 - 99.55 = 99900.45 remains, shown without a sign.
        assertEquals("99900.45", text(a, R.id.tv_surplus_principal));
    }

    @Test
    public void nominalToEffectiveRate() throws Exception {
        Activity a = open(R.id.ll_interest_rate);
        click(a.findViewById(R.id.ll_compound_num));
        enter(a.findViewById(R.id.tv_m), "12");
        enter(a.findViewById(R.id.tv_name_interest), "12");
        // A nominal 12% over 12 compounding periods is 1% a period.
        click(a.findViewById(R.id.iv_ear_interest_equal));
        // 1.01^12 - 1
        assertEquals("12.68%", text(a, R.id.tv_effective_interest));
    }

    @Test
    public void dateDaysBetweenAndDateAfterDays() throws Exception {
        Activity a = open(R.id.ll_date);
        pickDate(a, R.id.rl_start_date, 2020, 1, 1);
        pickDate(a, R.id.rl_end_date, 2020, 3, 1);
        click(a.findViewById(R.id.iv_days_equal));
        // 31 in January and 29 in February 2020
        assertEquals("60", text(a, R.id.tv_days));
        // Adding 366 days to January 1, 2020 lands on January 1, 2021, since 2020 has 366 days.
        enter(a.findViewById(R.id.tv_days), "366");
        click(a.findViewById(R.id.iv_end_date_equal));
        assertEquals("2021-01-01", text(a, R.id.tv_end_date));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void statisticsOneAndTwoVariables() throws Exception {
        Activity a = open(R.id.ll_statistics);
        View page = a.findViewById(R.id.fragment_one_yuan);
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.rv_parmars);
        String[][] xf = {{"2", "1"}, {"4", "3"}, {"5", "2"}, {"7", "1"}, {"9", "1"}};
        for (int i = 0; i < xf.length; i++) {
            // Each row takes a value and how often it occurs: x = 4 three times, so the data are
            // 2,4,4,4,5,5,7,9.
            enter(rv.getChildAt(i).findViewById(R.id.tv_x_value), xf[i][0]);
            enter(rv.getChildAt(i).findViewById(R.id.tv_y_value), xf[i][1]);
        }
        assertAboveKeypad(page.findViewById(R.id.btn_equal));
        click(page.findViewById(R.id.btn_equal));
        // 2,4,4,4,5,5,7,9: n 8, mean 5, sum of squared deviations 32
        assertEquals("8.00", text(a, R.id.tv_n));
        assertEquals("5.00", text(a, R.id.tv_mean));
        // Sample deviation sqrt(32 / 7) = 2.14; population deviation sqrt(32 / 8) = 2.00.
        assertEquals("2.14", text(a, R.id.tv_sx));
        assertEquals("2.00", text(a, R.id.tv_ox));

        // The two-variable page has its own list with the same id, so the lookups below go through
        // that page's view.
        click(a.findViewById(R.id.ll_two));
        View two = a.findViewById(R.id.fragment_two_yuan);
        rv = (RecyclerView) two.findViewById(R.id.rv_parmars);
        String[][] xy = {{"1", "2"}, {"2", "4"}, {"3", "5"}, {"4", "4"}, {"5", "5"}};
        for (int i = 0; i < xy.length; i++) {
            enter(rv.getChildAt(i).findViewById(R.id.tv_x_value), xy[i][0]);
            enter(rv.getChildAt(i).findViewById(R.id.tv_y_value), xy[i][1]);
        }
        click(two.findViewById(R.id.btn_equal));
        // Sxx 10, Sxy 6, Syy 6: b 0.6, a 4 - 0.6 * 3, r 6 / sqrt(60)
        assertEquals("2.20", text(a, R.id.tv_a));
        assertEquals("0.60", text(a, R.id.tv_b));
        // r = 6 / sqrt(10 * 6) = 0.7746.
        assertEquals("0.77", text(a, R.id.tv_abourt));
        enter(two.findViewById(R.id.tv_x), "10");
        assertAboveKeypad(two.findViewById(R.id.iv_equal_y));
        click(two.findViewById(R.id.iv_equal_y));
        // 2.2 + 0.6 * 10 = 8.2.
        assertEquals("8.20", text(a, R.id.tv_y));
    }

    @Test
    public void pinnedCalculatorGoesToTheBackInsteadOfClosing() throws Exception {
        CalculatorMainActivity menu = Robolectric.buildActivity(CalculatorMainActivity.class).setup().get();
        click(menu.findViewById(R.id.ll_currency));
        Activity a = Robolectric.buildActivity(CurrencyActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The bar's menu text pins the screen, and the preference stores the pinned screen's
        // simple class name.
        click(a.findViewById(R.id.mybar_tv_menu));
        assertEquals("取消悬浮", text(a, R.id.mybar_tv_menu));
        assertEquals("CurrencyActivity", SharePreferencesUtil.getData(a, "is_float", ""));
        // Back goes straight to onKeyDown, so the screen's own handling decides. The pinned screen
        // is not finishing afterwards, while the menu under it is.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(a.isFinishing());
        assertTrue("the menu closes", menu.isFinishing());
    }
}
