/*
 * Big keypad popup built on CalcPop, whose CalcKeypad handles every key except key_small. Pressing
 * key_small dismisses this popup first and only then calls the listener, if one is set, so the
 * caller can open the small keypad without both showing. Text given without a TextView sets no
 * write-back target, and a scale of -1 makes written values appear as typed.
 */
package com.hj.jinkao.calculator.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * The big keypad of the calculators: the small keypad's keys plus + - × ÷ and =, and a key that
 * switches back to the small keypad (SmallCalcPop).
 */
public class BigCalcPop extends CalcPop {

    public interface onShowSmallClick {
        void onSmallClick();
    }

    private onShowSmallClick mOnShowSmallClick;

    public BigCalcPop(Context context, String text, boolean isPercent, int scale) {
        super(context, R.layout.pop_big_calc);
        getContentView().findViewById(R.id.key_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnShowSmallClick != null) {
                    mOnShowSmallClick.onSmallClick();
                }
            }
        });
        setTextView(text, isPercent, scale);
    }

    /**
     * Loads the view's text twice: first with no target, then bound to the view so that typed
     * values are written back into it.
     */
    public BigCalcPop(Context context, TextView textView, boolean isPercent) {
        this(context, textView.getText().toString(), isPercent, -1);
        setTextView(textView, isPercent);
    }

    public void setTextView(String text, boolean isPercent, int scale) {
        edit(text, null, isPercent, scale);
    }

    public void setTextView(TextView textView, boolean isPercent) {
        edit(textView.getText().toString(), textView, isPercent, -1);
    }

    public void setOnShowBigClick(onShowSmallClick onShowSmallClick) {
        mOnShowSmallClick = onShowSmallClick;
    }
}
