package com.hj.jinkao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain clickable layer of the exam screens (v_my): it shows its background and hands its
 * clicks to the screen's click handler.
 */
public class MyView extends View {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
