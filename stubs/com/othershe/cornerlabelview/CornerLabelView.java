// Small replacement for the CornerLabelView library's com.othershe.cornerlabelview.CornerLabelView:
// a triangle filling the view's top right corner with a short text along its long side.
package com.othershe.cornerlabelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CornerLabelView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only View, so the colour, the text size and the top right corner stay fixed,
     * whereas the library reads them from XML attributes and offers other corners.
     */
    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.parseColor("#EA425A"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = getWidth() - size;
        mPath.reset();
        mPath.moveTo(left, 0);
        mPath.lineTo(getWidth(), 0);
        mPath.lineTo(getWidth(), size);
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);
        // The text runs at 45 degrees across the middle of the triangle.
        canvas.save();
        canvas.translate(left + size * 0.6f, size * 0.4f);
        canvas.rotate(45);
        canvas.drawText(mText, 0, -(mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
        canvas.restore();
    }
}
