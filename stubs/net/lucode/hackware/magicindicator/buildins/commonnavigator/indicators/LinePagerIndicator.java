// Small replacement for the MagicIndicator library's LinePagerIndicator: a rounded line at the
// bottom of the tab row under the current tab. It slides to the next tab while the pager scrolls,
// its left end timed by the start interpolator and its right end by the end interpolator. In the
// default mode it spans the tab; in MODE_EXACTLY it has the set line width, centred on the tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's indicator, this one has no MODE_WRAP_CONTENT and no x or y offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        // Any int is stored here, while the library's setMode throws IllegalArgumentException for
        // a mode it does not support.
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** The first colour is the line's colour. */
    public void setColors(Integer... colors) {
        // The line is drawn only in the first colour. The library picks a colour per tab from the
        // list and blends between them while the pager scrolls.
        if (colors != null && colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titlePositions) {
        mPositions = titlePositions;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mOffset == 0f) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() - mLineWidth / 2f : r.left;
    }

    private float right(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() + mLineWidth / 2f : r.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mPositions.size() - 1));
        int next = Math.min(current + 1, mPositions.size() - 1);
        Rect from = mPositions.get(current);
        Rect to = mPositions.get(next);
        float l = left(from) + (left(to) - left(from)) * mStartInterpolator.getInterpolation(mOffset);
        float r = right(from) + (right(to) - right(from)) * mEndInterpolator.getInterpolation(mOffset);
        mLineRect.set(l, getHeight() - mLineHeight, r, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
