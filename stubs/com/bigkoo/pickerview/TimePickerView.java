// Small replacement for the Android-PickerView library's TimePickerView: a bottom dialog with a
// wheel for each of year, month, day, hour, minute and second that setType switches on; confirm
// reports the chosen date. The day wheel follows the month's length. With isCenterLabel(false)
// each entry carries its unit (年, 月, 日 ...), otherwise the unit stands once beside the wheel.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The year range is fixed at 1900 to 2100, and the Builder has no way to set another. Every wheel
 * change reads all wheels into one Calendar and re-clamps them, so the day wheel's maximum follows
 * the chosen month.
 */
public class TimePickerView extends BasePickerDialog {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();
    private final boolean cyclic;

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        cyclic = builder.cyclic;
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = addWheel(i == 0 ? 1.3f : 1f);
            final String unit = LABELS[i];
            if (!builder.centerLabel) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.US, "%02d", value) + unit;
                    }
                });
            } else {
                TextView label = new TextView(context);
                label.setText(unit);
                wheels.addView(label);
            }
            // NumberPicker.setTextSize exists only from Android 10 (API 29), so below that
            // setContentSize has no effect here. The sp size is turned into pixels with
            // scaledDensity.
            if (builder.contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(builder.contentSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    updateWheels();
                }
            });
            pickers[i] = picker;
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis((date == null ? Calendar.getInstance() : date).getTimeInMillis());
        updateWheels();
    }

    private void readWheels() {
        int day = pickers[2] != null ? pickers[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        // The day is set last, so that a longer month's day does not run into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                // Calendar counts months from 0, while the month wheel shows 1 to 12.
                calendar.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // Picking February while day 31 is shown: the month is set on day 1, then min(31, 28)
        // gives 28 in a non-leap year.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void updateWheels() {
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(Math.max(min[i], Math.min(max[i], value)));
            pickers[i].setWrapSelectorWheel(cyclic);
        }
    }

    @Override
    protected void onConfirm(View confirmButton) {
        readWheels();
        if (listener != null) {
            listener.onTimeSelect(new Date(calendar.getTimeInMillis()), confirmButton);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private int contentSize;
        private boolean centerLabel = true;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type;
            }
            return this;
        }

        /** Text size of the wheels in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
