/*
 * Calls the calculator utility classes directly with bean inputs and checks their results against
 * figures worked out by hand. Each solver writes its answer back into the bean it is given. A test
 * therefore sets the known fields, calls the utility, then reads the solved field. Two helpers
 * build dates and time-value beans so each case stays one line of inputs.
 */
package com.hj.jinkao.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hj.jinkao.calculator.bean.BondBean;
import com.hj.jinkao.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.calculator.bean.CurrencyBean;
import com.hj.jinkao.calculator.bean.HousingLoanBean;
import com.hj.jinkao.calculator.calculateutils.AprToEarUtils;
import com.hj.jinkao.calculator.calculateutils.BondUtils;
import com.hj.jinkao.calculator.calculateutils.CrashflowUtils;
import com.hj.jinkao.calculator.calculateutils.CurrencyUtils;
import com.hj.jinkao.calculator.calculateutils.DateCalcUtils;
import com.hj.jinkao.calculator.calculateutils.HousingLoanUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * The formulas behind the calculators, on cases the screens' tests do not take: expected values
 * worked out by hand from the standard financial formulas.
 */
public class CalculatorFormulasTest {

    /**
     * Gives a date at local midnight. clear() drops the current time of day, so equal arguments
     * give equal instants. The month is shifted by one because Calendar months start at 0.
     */
    private static Date day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTime();
    }

    /**
     * Fills all five time-value fields; the unknown one is passed as 0 and overwritten by the
     * solver.
     */
    private static CurrencyBean tvm(double n, double iy, double pv, double pmt, double fv) {
        CurrencyBean b = new CurrencyBean();
        b.setN(n);
        b.setIy(iy);
        b.setPv(pv);
        b.setPmt(pmt);
        b.setFv(fv);
        return b;
    }

    @Test
    public void timeValueOfMoneySolvesEachUnknown() {
        // Rates go in as fractions. 100000 over 360 months at 0.5% a month gives 100000 * 0.005 /
        // (1 - 1.005^-360) = 599.55, paid out so it comes back negative.
        CurrencyBean loan = tvm(360, 0.06, 100000, 0, 0);
        loan.setPy(12);
        loan.setCy(12);
        CurrencyUtils.getPMT(loan);
        assertEquals(-599.55, loan.getPmt(), 0.005);

        // 1.1^N = 2000 / 1000, so N = ln 2 / ln 1.1, about 7.27 periods.
        CurrencyBean doubling = tvm(0, 0.10, -1000, 0, 2000);
        CurrencyUtils.getN(doubling);
        assertEquals(Math.log(2) / Math.log(1.1), doubling.getN(), 1e-6);

        // 1000 grows to 1500 in 5 periods: 1.5^(1/5) - 1 = 0.084472.
        CurrencyBean growth = tvm(5, 0, -1000, 0, 1500);
        CurrencyUtils.getIy(growth);
        assertEquals(0.084472, growth.getIy(), 1e-5);

        // three payments of 100 at the start of each year, 10%: 100 + 100/1.1 + 100/1.21
        CurrencyBean due = tvm(3, 0.10, 0, -100, 0);
        // Payments fall at the start of each period here, not at the end.
        due.setIsend(false);
        CurrencyUtils.getPv(due);
        assertEquals(273.55, due.getPv(), 0.005);

        // A PV and an FV of the same sign have no N that balances them; the solver reports NaN
        // instead of throwing.
        CurrencyBean unsolvable = tvm(0, 0.10, 1000, 0, 2000);
        CurrencyUtils.getN(unsolvable);
        assertTrue(Double.isNaN(unsolvable.getN()));
    }

    @Test
    public void bondPriceInLastPeriodAndYieldFromPrice() {
        // one half-year coupon period left: 183 days, 92 of them gone since the last coupon
        BondBean last = new BondBean();
        last.setStart(day(2020, 1, 1));
        last.setEnd(day(2020, 4, 1));
        last.setR(0.06);
        last.setY(0.08);
        // With one coupon left, the price discounts over the remaining 91 of 183 days by simple
        // interest instead of compounding.
        BondUtils.calc(last, 2);
        // (100 + 3) / (1 + 91/183 * 0.04) - 92/183 * 3
        assertEquals(99.4830, last.getBondPrice(), 1e-4);
        // The NPV field holds the accrued interest here: 92 * 3 / 183 = 1.5082.
        assertEquals(1.5082, last.getNpv(), 1e-4);

        BondBean two = new BondBean();
        two.setStart(day(2020, 1, 1));
        two.setEnd(day(2022, 1, 1));
        two.setR(0.05);
        // 98.1414508 is four half-year coupons of 2.5 plus 100 at the end, discounted at 3% a
        // half-year, so solving back must return 0.06.
        two.setBondPrice(98.1414508);
        BondUtils.calc(two, 1);
        assertEquals(0.06, two.getY(), 1e-4);
    }

    @Test
    public void cashFlowCountsRepeatAFlow() {
        CashFlowParmasBean first = new CashFlowParmasBean(0, -100, 1, true);
        CashFlowParmasBean twice = new CashFlowParmasBean(1, 60, 2, false);
        // The expected figure reads the flows as -100 once and 60 twice: -100 + 60/1.1 + 60/1.21 =
        // 4.1322.
        assertEquals(4.1322, CrashflowUtils.getNPV(0.10, Arrays.asList(first, twice)), 1e-4);
        // With v = 1/(1+r), 60v^2 + 60v - 100 = 0 gives v = 0.88444, so r = 0.130662.
        assertEquals(0.130662, CrashflowUtils.getIrr(0.1, Arrays.asList(first, twice)), 1e-5);
    }

    @Test
    public void mortgageEqualPrincipalAndOutOfRangePeriods() {
        HousingLoanBean bean = new HousingLoanBean();
        bean.setN(12);
        bean.setIy(0.12);
        bean.setPv(1200);
        bean.setPy(12);
        bean.setCy(12);
        bean.setA(1);
        bean.setB(12);
        // The expected figures are those of equal principal: 1200 over 12 months is 100 of
        // principal each month.
        bean.setType(false);
        HousingLoanUtils.calcHousingLoan(bean);
        // 100 a month; interest 1% of 1200, 1100, ... 100: 78 in all
        assertEquals(-1200, bean.getPrincipal(), 1e-6);
        assertEquals(-78, bean.getInterst(), 1e-6);
        // Months 1 through 12 cover the whole term, so nothing of the principal remains.
        assertEquals(0, bean.getSurprincipal(), 1e-6);

        // A span ending past the 12-month term gives NaN rather than an exception.
        bean.setB(13);
        HousingLoanUtils.calcHousingLoan(bean);
        assertTrue(Double.isNaN(bean.getPrincipal()));
    }

    @Test
    public void continuousCompoundingAndEffectiveToNominal() {
        // e^0.12 - 1 is about 12.75%.
        assertEquals(Math.exp(0.12) - 1, AprToEarUtils.aprToEar(false, 0.12, 1), 1e-9);
        // 12 * (1.1^(1/12) - 1) is about 9.57% nominal for 10% effective.
        assertEquals(12 * (Math.pow(1.1, 1.0 / 12) - 1), AprToEarUtils.earToApr(true, 0.10, 12), 1e-9);
    }

    @Test
    public void dayCountsActualAnd30By360() {
        // Mode 1 counts actual days: January 31 to March 1 in leap year 2020 is 29 + 1 = 30. Mode
        // 2 turns the start's 31 into 30: 2 * 30 + (1 - 30) = 31.
        assertEquals(30, DateCalcUtils.getDays(day(2020, 1, 31), day(2020, 3, 1), 1));
        assertEquals(31, DateCalcUtils.getDays(day(2020, 1, 31), day(2020, 3, 1), 2));
        // an end on the 31st counts as the 30th when the start is the 30th
        assertEquals(60, DateCalcUtils.getDays(day(2020, 1, 30), day(2020, 3, 31), 2));
        // Reversed dates give a negative count, not an error.
        assertEquals(-30, DateCalcUtils.getDays(day(2020, 3, 1), day(2020, 1, 31), 1));
    }
}
