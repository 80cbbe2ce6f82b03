// Small replacement for the CalendarView library's listener.OnPagerChangeListener: the calendar
// turned to another month.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {

    /** @param date {year, month (1 to 12), 1} of the month now shown */
    void onPagerChanged(int[] date);
}
