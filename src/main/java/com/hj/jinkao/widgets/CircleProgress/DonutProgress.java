/*
 * onDraw uses three paints: a grey full circle, an arc in the button colour drawn over it, and the
 * whole-number percentage centred in the middle. setProgress clamps the value and redraws, so the
 * arc never covers more than one full turn.
 */
package com.hj.jinkao.widgets.CircleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hj.jinkao.R;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100), the percentage written
 * in its middle (a download's progress).
 */
public class DonutProgress extends View {

    private float mProgress;
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths scale with density and the text size with scaledDensity. The ring
        // therefore stays 2 dp thick, while the text follows the user's font size setting.
        float density = getResources().getDisplayMetrics().density;
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setStrokeWidth(2 * density);
        mUnfinishedPaint.setColor(Color.parseColor("#DDDDDD"));
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setStrokeWidth(2 * density);
        mFinishedPaint.setColor(getResources().getColor(R.color.btn_normal));
        mTextPaint.setColor(getResources().getColor(R.color.btn_normal));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(8 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mFinishedPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The square uses the smaller side and is inset by half the stroke, which keeps the stroke
        // inside the view. In a 100 x 80 view with a 4 px stroke, the rect runs from 12 to 88
        // across and from 2 to 78 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mRect, 0, 360, false, mUnfinishedPaint);
        // An angle of -90 is the top, and each percent adds 3.6 degrees of sweep. So 25 gives a
        // 90-degree arc from the top round to the right.
        canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mFinishedPaint);
        // Ascent is negative, so taking half of ascent plus descent away from the centre moves the
        // baseline down by half the glyph height, which centres the text vertically.
        float textY = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // The cast drops the fraction, so 99.9 is shown as 99%.
        canvas.drawText((int) mProgress + "%", getWidth() / 2f, textY, mTextPaint);
    }
}
