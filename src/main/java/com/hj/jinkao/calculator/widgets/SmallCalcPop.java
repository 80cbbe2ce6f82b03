/*
 * Small keypad popup built on CalcPop; the shared CalcKeypad wires whichever keys this layout has,
 * and key_big dismisses the popup before calling the listener, if one is set, so the caller can
 * show the big keypad instead.
 */
package com.hj.jinkao.calculator.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * The small keypad of the calculators: digits, point, sign, delete and clear, and a key that
 * switches to the big keypad (BigCalcPop).
 */
public class SmallCalcPop extends CalcPop {

    public interface onShowBigClick {
        void onBigClick();
    }

    /**
     * Listener type that both keypads use through CalcPop: it gets each plain typed value, with
     * "%" appended for a percent field.
     */
    public interface onValueChange {
        void onSetValue(String value);
    }

    private onShowBigClick mOnShowBigClick;

    public SmallCalcPop(Context context, String text, boolean isPercent, int scale) {
        super(context, R.layout.pop_small_calc);
        getContentView().findViewById(R.id.key_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnShowBigClick != null) {
                    mOnShowBigClick.onBigClick();
                }
            }
        });
        setTextView(text, isPercent, scale);
    }

    /**
     * Unlike BigCalcPop, keeps the caller's scale, so values written into the view are formatted
     * at that many places, while -1 writes them as typed.
     */
    public SmallCalcPop(Context context, TextView textView, boolean isPercent, int scale) {
        this(context, textView.getText().toString(), isPercent, scale);
        setTextView(textView, isPercent, scale);
    }

    public void setTextView(String text, boolean isPercent, int scale) {
        edit(text, null, isPercent, scale);
    }

    public void setTextView(TextView textView, boolean isPercent, int scale) {
        edit(textView.getText().toString(), textView, isPercent, scale);
    }

    public void setOnShowBigClick(onShowBigClick onShowBigClick) {
        mOnShowBigClick = onShowBigClick;
    }
}
