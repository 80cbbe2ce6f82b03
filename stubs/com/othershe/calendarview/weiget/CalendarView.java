// Small replacement for the CalendarView library's weiget.CalendarView: a pager of month grids
// (a week-day head and six rows of seven days, weeks starting on Sunday) over the months from
// setStartEndDate. Days outside the range of setDisableStartEndDate are grey and cannot be
// tapped; a tap on another day selects it (one day at a time) and reports it to the
// OnSingleChooseListener. Turning to another month is reported to the OnPagerChangeListener.
// Dates are texts "year.month" or "year.month.day".
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

public class CalendarView extends ViewPager {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#54AFFE");

    private int[] mStart;
    private int[] mEnd;
    private int[] mEnabledStart;
    private int[] mEnabledEnd;
    private int[] mInitMonth;
    private int[] mSelected;
    private OnPagerChangeListener mPagerChangeListener;
    private OnSingleChooseListener mSingleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only ViewPager, so none of the calendar library's own XML attributes are
     * read here; only the setter calls shape this view.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] today = CalendarUtil.getCurrentDate();
        mStart = new int[]{1900, 1, 1};
        mEnd = new int[]{2100, 12, 31};
        mInitMonth = today;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerChangeListener != null) {
                    int[] month = monthAt(position);
                    mPagerChangeListener.onPagerChanged(new int[]{month[0], month[1], 1});
                }
            }
        });
    }

    private static int[] lastDay(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, 1);
        return new int[]{date[0], date[1], calendar.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        mStart = CalendarUtil.parse(startDate, 1);
        mEnd = lastDayIfMissing(endDate);
        return this;
    }

    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        mEnabledStart = CalendarUtil.parse(startDate, 1);
        mEnabledEnd = lastDayIfMissing(endDate);
        return this;
    }

    private static int[] lastDayIfMissing(String date) {
        int[] parsed = CalendarUtil.parse(date, 0);
        return parsed[2] == 0 ? lastDay(parsed) : parsed;
    }

    public CalendarView setInitDate(String initDate) {
        mInitMonth = CalendarUtil.parse(initDate, 1);
        return this;
    }

    public CalendarView setSingleDate(String singleDate) {
        mSelected = CalendarUtil.parse(singleDate, 1);
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mSingleChooseListener = listener;
    }

    public void init() {
        setAdapter(new MonthAdapter());
        setCurrentItem(indexOf(mInitMonth), false);
    }

    public void lastMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    /** Turns to the month of the day and selects the day. */
    public void toSpecifyDate(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
        if (getAdapter() == null) {
            init();
        } else {
            getAdapter().notifyDataSetChanged();
        }
        setCurrentItem(indexOf(mSelected), false);
    }

    private int indexOf(int[] date) {
        int index = (date[0] - mStart[0]) * 12 + date[1] - mStart[1];
        return Math.max(0, Math.min(index, monthCount() - 1));
    }

    private int monthCount() {
        return Math.max(1, (mEnd[0] - mStart[0]) * 12 + mEnd[1] - mStart[1] + 1);
    }

    private int[] monthAt(int position) {
        int months = mStart[0] * 12 + mStart[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }

    private boolean isEnabled(int year, int month, int day) {
        long k = key(year, month, day);
        if (k < key(mStart[0], mStart[1], mStart[2]) || k > key(mEnd[0], mEnd[1], mEnd[2])) {
            return false;
        }
        if (mEnabledStart != null && k < key(mEnabledStart[0], mEnabledStart[1], mEnabledStart[2])) {
            return false;
        }
        return mEnabledEnd == null || k <= key(mEnabledEnd[0], mEnabledEnd[1], mEnabledEnd[2]);
    }

    private boolean isSelected(int year, int month, int day) {
        return mSelected != null && mSelected[0] == year && mSelected[1] == month && mSelected[2] == day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a wrap_content height the pager is as tall as a month grid.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return monthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on a change of the selection.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = buildMonth(monthAt(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private View buildMonth(int[] month) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int cellHeight = (int) (40 * density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = row(context);
        for (String day : WEEK) {
            TextView cell = cell(context, head, cellHeight);
            cell.setText(day);
            cell.setTextColor(Color.parseColor("#999999"));
        }
        page.addView(head);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month[0], month[1] - 1, 1);
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = 1 - firstColumn;
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row(context);
            for (int c = 0; c < 7; c++, day++) {
                TextView cell = cell(context, row, cellHeight);
                if (day < 1 || day > days) {
                    continue;
                }
                bindDay(cell, month[0], month[1], day);
            }
            page.addView(row);
        }
        return page;
    }

    private void bindDay(TextView cell, final int year, final int month, final int day) {
        cell.setText(String.valueOf(day));
        if (!isEnabled(year, month, day)) {
            cell.setTextColor(Color.parseColor("#CCCCCC"));
            return;
        }
        if (isSelected(year, month, day)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(SELECTED_COLOR);
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setTextColor(Color.parseColor("#333333"));
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = getCurrentItem();
                mSelected = new int[]{year, month, day};
                getAdapter().notifyDataSetChanged();
                setCurrentItem(current, false);
                if (mSingleChooseListener != null) {
                    mSingleChooseListener.onSingleChoose(v, new DateBean(year, month, day));
                }
            }
        });
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context, LinearLayout row, int height) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LinearLayout.LayoutParams(0, height, 1f));
        return cell;
    }
}
