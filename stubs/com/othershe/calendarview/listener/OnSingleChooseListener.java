// Small replacement for the CalendarView library's listener.OnSingleChooseListener: the user
// tapped a day that can be chosen.
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {

    void onSingleChoose(View view, DateBean date);
}
