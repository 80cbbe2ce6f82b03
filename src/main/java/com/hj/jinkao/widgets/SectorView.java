package com.hj.jinkao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hj.jinkao.R;

/**
 * A quarter disc filling the view from its bottom right corner (the corner close area of the exam
 * screen). Its colour is the attribute sector_color.
 */
public class SectorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public SectorView(Context context) {
        this(context, null);
    }

    public SectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectorView);
        mPaint.setColor(a.getColor(R.styleable.SectorView_sector_color, Color.parseColor("#80EA425A")));
        a.recycle();
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight());
        mOval.set(getWidth() - radius, getHeight() - radius, getWidth() + radius, getHeight() + radius);
        canvas.drawArc(mOval, 180, 90, true, mPaint);
    }
}
