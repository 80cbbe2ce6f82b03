/*
 * Draws water inside a circle or a rectangle. onDraw builds a clip shape that is inset by the
 * border width, fills two sine-wave shapes inside that clip, and then strokes the same shape as
 * the border. Every setter stores its value and calls invalidate, so the animated shift and level
 * setters cause one redraw per frame. The two waves share the level and the amplitude; the behind
 * wave is offset by a quarter wavelength so their crests do not line up.
 */
package com.hj.jinkao.widgets.WaveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a square or a circle: two sine waves (a lighter one behind, a stronger one in front)
 * filled up to the water level, with an optional border. WaveHelper moves the waves and raises
 * the level; setShowWave(false) leaves only the border.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    /**
     * The amplitude as a fraction of the view's height: on a view 200px tall the crests rise and
     * fall by 10px.
     */
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;

    private ShapeType mShapeType = ShapeType.CIRCLE;
    private boolean mShowWave = true;
    /**
     * The filled fraction of the height, from 0 (empty) to 1 (full).
     */
    private float mWaterLevelRatio = 0.5f;
    private float mAmplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    /**
     * How far the waves are moved, in wavelengths. It is not clamped; 1.25 draws the same as 0.25
     * because the sine repeats.
     */
    private float mWaveShiftRatio;
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paths are reset and reused on every draw, so onDraw creates no new objects.
     */
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBehindPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no border, because onDraw strokes only when the width is above 0.
        mBorderPaint.setStrokeWidth(0);
        setWaveColor(Color.parseColor("#2855AFFF"), Color.parseColor("#3B55AFFF"));
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindPaint.setColor(behindWaveColor);
        mFrontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        // Out-of-range values are clamped: 1.3 becomes 1 and -0.2 becomes 0.
        mWaterLevelRatio = Math.max(0f, Math.min(1f, waterLevelRatio));
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has a size; drawWave divides by the width.
        if (width == 0 || height == 0) {
            return;
        }
        float border = mBorderPaint.getStrokeWidth();
        mClipPath.reset();
        if (mShapeType == ShapeType.CIRCLE) {
            // Example: a 200x160 view with a 4px border gives a circle of radius 76 at (100, 80).
            // The max(0) keeps a border wider than half the view from making the radius negative.
            float radius = Math.min(width, height) / 2f - border;
            mClipPath.addCircle(width / 2f, height / 2f, Math.max(0f, radius), Path.Direction.CW);
        } else {
            mClipPath.addRect(border, border, width - border, height - border, Path.Direction.CW);
        }
        if (mShowWave) {
            // The clip is saved and restored around the waves, so the border stroke drawn
            // afterwards is not cut by it.
            canvas.save();
            canvas.clipPath(mClipPath);
            drawWave(canvas, mBehindPaint, mWaveShiftRatio + 0.25f);
            drawWave(canvas, mFrontPaint, mWaveShiftRatio);
            canvas.restore();
        }
        // The border is drawn even when the waves are hidden, which is what setShowWave(false)
        // leaves on screen.
        if (border > 0) {
            canvas.drawPath(mClipPath, mBorderPaint);
        }
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        float amplitude = height * mAmplitudeRatio;
        // Canvas y grows downward, so level is measured from the top: a ratio of 0.3 on a height
        // of 200 puts the waterline at y=140.
        float level = height * (1f - mWaterLevelRatio);
        // Gives exactly one sine period across the view's width.
        double angularFrequency = 2 * Math.PI / width;
        mWavePath.reset();
        // The path starts at the bottom-left, follows the curve and closes through the
        // bottom-right, so the area under the curve is filled.
        mWavePath.moveTo(0, height);
        // Samples every 2px. For an odd width the last sample is at width - 1, and the lineTo to
        // (width, height) closes the gap.
        for (int x = 0; x <= width; x += 2) {
            // Example: width 200 and shift 0.25 move the phase by 50px; at x=0 the sine is 1, so y
            // = level + amplitude, which is a trough because y points down.
            float y = (float) (level + amplitude * Math.sin((x + shift * width) * angularFrequency));
            mWavePath.lineTo(x, y);
        }
        mWavePath.lineTo(width, height);
        mWavePath.close();
        canvas.drawPath(mWavePath, paint);
    }
}
