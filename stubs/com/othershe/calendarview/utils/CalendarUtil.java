// Small replacement for the CalendarView library's utils.CalendarUtil: today's date and the
// conversion of a date to milliseconds.
package com.othershe.calendarview.utils;

import java.util.Calendar;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** @return {year, month (1 to 12), day} of today */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** @return the start of the day {year, month (1 to 12), day} in local time, in milliseconds */
    public static long dateToMillis(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.getTimeInMillis();
    }

    /** @return {year, month, day} of a "year.month[.day]" text; a missing day is dayIfMissing */
    public static int[] parse(String text, int dayIfMissing) {
        String[] parts = text.split("\\.");
        int year = Integer.parseInt(parts[0].trim());
        int month = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1;
        int day = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : dayIfMissing;
        return new int[]{year, month, day};
    }
}
