package com.hj.jinkao.calculator.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hj.jinkao.calculator.utils.DecimalFormatUtils;

/**
 * What the small and the big keypad share: a bottom popup over a CalcKeypad that edits one field.
 * Each value typed is handed to the value listener (with a trailing "%" for a percent field) and,
 * when the keypad was given the field's TextView, written into that view (at the given scale, or
 * as typed when no scale was given).
 */
abstract class CalcPop extends PopupWindow implements CalcKeypad.OnEntry {

    protected final CalcKeypad keypad;
    private TextView target;
    private boolean isPercent;
    private int scale = -1;
    private SmallCalcPop.onValueChange mOnValueChange;

    CalcPop(Context context, int layout) {
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keypad = new CalcKeypad(getContentView(), this);
    }

    void edit(String text, TextView target, boolean isPercent, int scale) {
        this.target = target;
        this.isPercent = isPercent;
        this.scale = scale;
        keypad.setValue(text);
    }

    public void setmOnValueChange(SmallCalcPop.onValueChange onValueChange) {
        mOnValueChange = onValueChange;
    }

    @Override
    public void onEntry(String value) {
        String suffix = isPercent ? "%" : "";
        if (target != null) {
            target.setText((scale < 0 ? value : DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale)) + suffix);
        }
        if (mOnValueChange != null) {
            mOnValueChange.onSetValue(value + suffix);
        }
    }
}
