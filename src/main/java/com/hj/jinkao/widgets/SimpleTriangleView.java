package com.hj.jinkao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.hj.jinkao.R;

/**
 * A filled triangle pointing left, right, up or down (attribute triangle_direction, right by
 * default) in the colour triangle_color: the month arrows of the exam date screen.
 */
public class SimpleTriangleView extends View {

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mDirection;

    public SimpleTriangleView(Context context) {
        this(context, null);
    }

    public SimpleTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTriangleView);
        mDirection = a.getInt(R.styleable.SimpleTriangleView_triangle_direction, RIGHT);
        mPaint.setColor(a.getColor(R.styleable.SimpleTriangleView_triangle_color, Color.parseColor("#666666")));
        a.recycle();
        mPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getPaddingLeft();
        float t = getPaddingTop();
        float r = getWidth() - getPaddingRight();
        float b = getHeight() - getPaddingBottom();
        mPath.reset();
        if (mDirection == LEFT) {
            mPath.moveTo(r, t);
            mPath.lineTo(r, b);
            mPath.lineTo(l, (t + b) / 2f);
        } else if (mDirection == RIGHT) {
            mPath.moveTo(l, t);
            mPath.lineTo(l, b);
            mPath.lineTo(r, (t + b) / 2f);
        } else if (mDirection == TOP) {
            mPath.moveTo(l, b);
            mPath.lineTo(r, b);
            mPath.lineTo((l + r) / 2f, t);
        } else {
            mPath.moveTo(l, t);
            mPath.lineTo(r, t);
            mPath.lineTo((l + r) / 2f, b);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
