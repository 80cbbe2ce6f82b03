package com.hj.jinkao.calculator.calculateutils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day counts between two dates for the bond calculator.
 */
public class DateCalcUtils {

    /**
     * Days from dateOne to dateTwo (negative when dateTwo is earlier). dayType 1 counts actual
     * days; dayType 2 counts 30/360 (a 31st becomes the 30th; the end date's 31st only when the
     * start is the 30th or 31st).
     */
    public static int getDays(Date dateOne, Date dateTwo, int dayType) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(dateOne);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dateTwo);
        if (dayType == 2) {
            int d1 = c1.get(Calendar.DAY_OF_MONTH);
            int d2 = c2.get(Calendar.DAY_OF_MONTH);
            if (d1 == 31) {
                d1 = 30;
            }
            if (d2 == 31 && d1 == 30) {
                d2 = 30;
            }
            return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 360
                    + (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)) * 30 + (d2 - d1);
        }
        long utc1 = Date.UTC(c1.get(Calendar.YEAR) - 1900, c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long utc2 = Date.UTC(c2.get(Calendar.YEAR) - 1900, c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (int) ((utc2 - utc1) / (24L * 60 * 60 * 1000));
    }
}
