/*
 * Keeps a start date, an end date, a day count and a counting mode as activity state, and redraws
 * all three text fields from that state through show() after every change. Date pickers replace
 * one of the two dates, and the keypad popup replaces the day count. The two equals buttons derive
 * one value from the others: the day count from both dates via DateCalcUtils.getDays with the
 * current mode, or the end date by adding the day count to the start date. The keypad popup is
 * built once and reused, and any click other than on the day count closes it.
 */
package com.hj.jinkao.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.calculateutils.DateCalcUtils;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;

import java.util.Calendar;
import java.util.Date;

/**
 * The date calculator: the days between a start and an end date (actual days or 30/360), or the
 * end date that lies a number of calendar days after the start.
 */
public class DateActivity extends BaseActivity implements View.OnClickListener, SmallCalcPop.onValueChange {

    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvDays;
    private ImageView ivNormal;
    private ImageView ivThree60;
    private LinearLayout activityDate;
    /**
     * Stays null until the first tap on the day count creates it, so every other use checks for
     * null first.
     */
    private SmallCalcPop smallCalcPop;
    /**
     * Both dates start as the moment the activity object is built, so they coincide until a picker
     * changes one.
     */
    private Date startDay = new Date();
    private Date endDay = new Date();
    /**
     * Mode handed to DateCalcUtils.getDays: 1 after tapping the normal option, 2 after the 360
     * option; the end-date calculation ignores it.
     */
    private int type = 1;
    /**
     * Starts at 0; written by the keypad and by the days equals button, and read when deriving the
     * end date.
     */
    private int days;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
    }

    @Override
    protected void findView() {
        activityDate = (LinearLayout) findViewById(R.id.activity_date);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvDays = (TextView) findViewById(R.id.tv_days);
        ivNormal = (ImageView) findViewById(R.id.iv_normal);
        ivThree60 = (ImageView) findViewById(R.id.iv_360);
    }

    /**
     * show() reads the views looked up in findView, so that lookup must already have run; at start
     * the fields show the same date twice and a count of 0.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mybar_tv_title)).setText(R.string.calc_date);
        show();
    }

    @Override
    protected void initListener() {
        // The root layout is registered too, so a tap on empty space reaches onClick and closes
        // the keypad.
        int[] ids = {R.id.mybar_iv_back, R.id.rl_start_date, R.id.rl_end_date, R.id.ll_normal, R.id.ll_360,
                R.id.tv_days, R.id.iv_days_equal, R.id.iv_end_date_equal, R.id.activity_date};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the popup here keeps its window from outliving the activity.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Tapping the day count again leaves an open keypad in place; any other registered view,
        // including the background, closes it before its own case runs.
        if (view.getId() != R.id.tv_days && smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                break;
            case R.id.rl_start_date:
                showTimePop(true);
                break;
            case R.id.rl_end_date:
                showTimePop(false);
                break;
            case R.id.ll_normal:
                type = 1;
                ivNormal.setImageResource(R.mipmap.ic_selected);
                ivThree60.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_360:
                type = 2;
                ivThree60.setImageResource(R.mipmap.ic_selected);
                ivNormal.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.tv_days:
                // The first tap builds the popup from the current day-count text and attaches this
                // activity as its value listener; later taps only refresh its text through
                // setTextView, so that listener stays attached.
                if (smallCalcPop == null) {
                    smallCalcPop = new SmallCalcPop(this, tvDays.getText().toString(), false, 0);
                    smallCalcPop.setmOnValueChange(this);
                } else {
                    smallCalcPop.setTextView(tvDays.getText().toString(), false, 0);
                }
                // Guards against calling showAtLocation on a popup that is already showing.
                if (!smallCalcPop.isShowing()) {
                    smallCalcPop.showAtLocation(activityDate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.iv_days_equal:
                // Recomputes only the day count from both dates and the chosen mode; the dates are
                // left unchanged.
                days = DateCalcUtils.getDays(startDay, endDay, type);
                show();
                break;
            case R.id.iv_end_date_equal:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDay);
                // Calendar addition rolls over month and year ends: the 30th of a 31-day month
                // plus 3 gives the 2nd of the next month, and a negative count moves backwards.
                calendar.add(Calendar.DAY_OF_MONTH, days);
                endDay = calendar.getTime();
                show();
                break;
        }
    }

    @Override
    public void onSetValue(String value) {
        // Parsing as a double and casting truncates toward zero, so "12.9" becomes 12 and "-2.5"
        // becomes -2.
        days = (int) Double.parseDouble(value);
        show();
    }

    /**
     * The only place the fields are written, so each change to startDay, endDay or days must be
     * followed by this call for the screen to match the state.
     */
    private void show() {
        tvStartDate.setText(TimeUtils.getTime(startDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvEndDate.setText(TimeUtils.getTime(endDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvDays.setText(String.valueOf(days));
    }

    private void showTimePop(final boolean isStart) {
        // A new picker is built on every call; the flags show year, month and day wheels only,
        // hide hours, minutes and seconds, and isCyclic lets each wheel wrap around.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDay = date;
                } else {
                    endDay = date;
                }
                show();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .isCyclic(true)
                .build();
        Calendar calendar = Calendar.getInstance();
        // Opens the wheels on the date being edited rather than on today; isStart also decides
        // which date the selection overwrites.
        calendar.setTime(isStart ? startDay : endDay);
        pvTime.setDate(calendar);
        pvTime.show();
    }
}
