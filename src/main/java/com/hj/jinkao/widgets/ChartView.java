/*
 * Draws a filled line chart of integer values. setData stores the bean list and flags it, onLayout
 * turns each value into pixel coordinates written back into the beans, and onDraw strokes the
 * line, fills the area under it with a vertical gradient, then draws a label and a small icon at
 * each point. Layout must run before drawing, because drawing reads only the x and y stored in the
 * beans and the first and last point fields. Points are spaced evenly inside fixed 60 px paddings,
 * and heights are scaled so the largest value reaches the top padding.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.hj.jinkao.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public class ChartView extends View {

    /**
     * Defaults used when the XML leaves an attribute out; intArrts overwrites only attributes that
     * are actually present.
     */
    private int lineColor = Color.parseColor("#8855AFFF");
    private int textColor = Color.BLACK;
    private int bottomTextColor = Color.BLACK;

    /**
     * Pixel sizes; XML dimensions are converted to pixels by getDimension before they land here.
     */
    private float linewidth = 5;
    private float textSise = 30;
    private float bottomTextSize = 30;

    private int mWidth;
    private int mHeight;

    private Paint linePaint;

    private Paint bgPanit;

    private Paint textPaint;

    private Paint bottomTextPaint;

    /**
     * Held by reference, not copied: layout writes x and y straight into the caller's ChartBean
     * objects.
     */
    private List<ChartBean> data;
    /**
     * Set by setData and cleared by the next layout pass, so a layout pass recomputes positions
     * even when the size has not changed.
     */
    private boolean dataChanged;

    /**
     * Horizontal pixel step between neighbouring points, computed with integer division.
     */
    private int xSpac;

    /**
     * Pixels per unit of value; it is 0 when no value is above 0, which puts every point on the
     * baseline.
     */
    private double ySpac;

    private int paddingTop = 60;
    private int paddingLeft = 60;
    private int paddingRight = 60;
    private int paddingBottom = 60;

    /**
     * Pixel ends of the plotted line, used in drawLine to close the filled area down to the
     * baseline.
     */
    private int firstX;
    private int lastX;
    private int firstY;
    private int lastY;
    private int minY;
    /**
     * Despite its name, holds the index of the largest value, which is the highest point on
     * screen.
     */
    private int minYIndex;

    /**
     * The paints copy the color and size fields once, so attributes must be read before initPaint
     * runs.
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intArrts(context, attrs);
        initPaint();
    }

    private void intArrts(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
        if (ta != null) {
            // getIndexCount covers only attributes set in the XML, so for all others the field
            // initializers stay in effect.
            for (int i = 0; i < ta.getIndexCount(); i++) {
                int index = ta.getIndex(i);
                switch (index) {
                    case R.styleable.ChartView_lineColor:
                        lineColor = ta.getColor(index, Color.BLUE);
                        break;
                    case R.styleable.ChartView_lineWidth:
                        linewidth = ta.getDimension(index, 5);
                        break;
                    case R.styleable.ChartView_textColor:
                        textColor = ta.getColor(index, Color.BLACK);
                        break;
                    case R.styleable.ChartView_textSize:
                        textSise = ta.getDimension(index, 30);
                        break;
                    case R.styleable.ChartView_bottomTextColor:
                        bottomTextColor = ta.getColor(index, Color.BLACK);
                        break;
                    case R.styleable.ChartView_bottomTextSize:
                        bottomTextSize = ta.getDimension(index, 30);
                        break;
                }
            }
        }
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Point positions are recomputed when size or position changed, and after new data.
        if (changed || dataChanged){
            dataChanged = false;
            mWidth = getWidth();
            mHeight = getHeight();
            Log.e("chartView","mWidth---"+mWidth);
            if (data!=null&&data.size()>0) {
                if (data.size()>1){
                    // Integer division: a width of 1080 with 5 points gives (1080-60-60)/4 = 240,
                    // so x = 60, 300, 540, 780, 1020; any remainder leaves the last point short of
                    // the right padding.
                    xSpac = (mWidth - paddingLeft - paddingRight) / (data.size() - 1);
                    Log.e("chartView","xspc---"+xSpac);
                    int maxValue = 0;
                    for (int i = 0; i < data.size(); i++) {
                        int x = 0;
                        if(i == 0) {
                            x = paddingLeft;
                            firstX=x;
                        }else if (i == data.size() - 1){
                            x = firstX+xSpac*i;
                            lastX = x;
                        }else {
                            x = firstX+xSpac*i;
                        }
                            data.get(i).setX(x);
                        Log.e("chartView","x---"+x);
                        // Strict greater-than keeps the first of equal maxima, and since the scan
                        // starts at 0, a value of 0 or less never becomes the maximum.
                        if (data.get(i).getTextValue()>maxValue){
                            maxValue = data.get(i).getTextValue();
                            minYIndex = i;
                        }
                    }
                    Log.e("chartView","maxValue---"+maxValue);
                    int height = mHeight-paddingTop-paddingBottom;
                    Log.e("chartView","height---"+height);
                    // 所有值都为0时不能除以最大值
                    ySpac = maxValue == 0 ? 0 : new BigDecimal(height).divide(new BigDecimal(maxValue), MathContext.DECIMAL64).doubleValue();
                    Log.e("chartView","yspac---"+ySpac);

                    for (int i = 0; i < data.size(); i++) {
                        int y =0;
                        // Truncated to int and then flipped, because canvas y grows downward: with
                        // the numbers above, the point lands at 600-60-240 = 300.
                        y = (int)(ySpac*data.get(i).getTextValue());
                        if (i == 0){
                            firstY = mHeight-paddingBottom-y;
                        }
                        if (i == data.size()-1){
                            lastY = mHeight-paddingBottom-y;
                        }
                            data.get(i).setY(mHeight-paddingBottom-y);
                        Log.e("chartView","y---"+y);
                    }
                }else if (data.size()==1){
                    // A single point has no spacing to compute, so it gets a fixed x and the top
                    // padding, whatever its value.
                    firstX=lastX = (mWidth-paddingLeft-paddingBottom)/2;
                    firstY=lastY = paddingTop;
                    data.get(0).setX(firstX);
                    data.get(0).setY(firstY);
                }

            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    /**
     * data is read without a null check, so setData must have been called before the first draw.
     */
    private void drawLine(Canvas canvas) {

        //绘制折线
        Path path = new Path();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                path.moveTo(data.get(i).getX(), data.get(i).getY());
            } else {
                path.lineTo(data.get(i).getX(), data.get(i).getY());
            }
        }
        canvas.drawPath(path, linePaint);

        //绘制背景
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, mHeight / 2, new int[]{Color.parseColor("#8855AFFF"), Color.parseColor("#0F55AFFF")}, null, Shader.TileMode.CLAMP);
        bgPanit.setShader(linearGradient);
        // The same path, still ending at the last point, goes down to the baseline and back to the
        // first x before closing, so the fill covers the area under the line.
        if (data.size()>1) {
            path.lineTo(lastX, mHeight - paddingBottom);
            path.lineTo(firstX, mHeight - paddingBottom);
        }else {
            path.lineTo(lastX, mHeight - paddingBottom);
            path.lineTo(lastX-2, mHeight - paddingBottom);
        }
        path.close();
        canvas.drawPath(path, bgPanit);

        drawText(canvas);
    }

    /**
     * 绘制文字和节点图标
     * @param canvas
     */
    private void drawText(Canvas canvas) {

        // The icon is rasterized and scaled to 20 x 20 px on every draw, and both bitmaps are
        // recycled at the end, so nothing is cached between frames.
        Bitmap bitDrawable = getBitmap(getContext(),R.mipmap.ic_selected);
        Bitmap bitDrawableBill = imageScale(bitDrawable,20,20);

        for (int i = 0; i < data.size(); i++) {
            // textPaint aligns CENTER, so the value label is centered on the point with its
            // baseline 15 px above it.
            canvas.drawText(""+data.get(i).getTextValue(),data.get(i).getX(),data.get(i).getY()-15,textPaint);
            // Subtracting half the icon size centers the icon on the point.
            canvas.drawBitmap(bitDrawableBill,data.get(i).getX()-(bitDrawableBill.getWidth()/2),data.get(i).getY()-(bitDrawableBill.getHeight()/2),null);
            // Bottom labels share one baseline 10 px above the view's bottom edge and are skipped
            // when null.
            if (data.get(i).getBottomText() != null)
            canvas.drawText(data.get(i).getBottomText(),data.get(i).getX(),mHeight-10,bottomTextPaint);
        }

        bitDrawable.recycle();

        bitDrawableBill.recycle();
    }

    /**
     * Paints read the fields only here; changing the fields later does not restyle them.
     */
    private void initPaint(){
        linePaint = new Paint();

        linePaint.setAntiAlias(true);

        linePaint.setStrokeWidth(linewidth);

        linePaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint.setColor(lineColor);

        linePaint.setStyle(Paint.Style.STROKE);

        bgPanit = new Paint();

        bgPanit.setAntiAlias(true);

        bgPanit.setStyle(Paint.Style.FILL);

        textPaint = new Paint();

        textPaint.setAntiAlias(true);

        textPaint.setTextSize(textSise);

        textPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setColor(textColor);

        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextAlign(Paint.Align.CENTER);

        bottomTextPaint = new Paint();

        bottomTextPaint.setAntiAlias(true);

        bottomTextPaint.setTextSize(bottomTextSize);

        bottomTextPaint.setStrokeCap(Paint.Cap.ROUND);

        bottomTextPaint.setColor(bottomTextColor);

        bottomTextPaint.setStyle(Paint.Style.FILL);

        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Coordinates are assigned in onLayout, so a new layout pass is asked for as well as a redraw.
     */
    public void setData(List data) {
        // The list is raw, so its elements are cast to ChartBean only when layout reads them; any
        // other element type fails there.
        this.data = data;
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /**
     * One plotted point: textValue is both the plotted height and the label, bottomText is the
     * optional label under the axis, and x and y are the pixel position written during layout.
     */
    public static class ChartBean{
        int x;
        int y;
        /**
         * 文字
         */
        int textValue;

        String bottomText;

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setTextValue(int textValue) {
            this.textValue = textValue;
        }

        public int getTextValue() {
            return textValue;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }
    }
    /**
     * Above API 21 the resource is drawn through a Drawable onto an ARGB_8888 bitmap of its
     * intrinsic size, which also covers vector drawables; older versions decode it as a plain
     * bitmap resource.
     */
    private Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * 把图片缩放到指定宽高
     * @param origin 原图
     * @param widthRatio 目标宽度
     * @param heightRatio 目标高度
     */
    public Bitmap imageScale(Bitmap origin,int widthRatio,int heightRatio){
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The factors map the source size onto the requested pixel size, e.g. a 48 x 48 icon
        // scaled by 20/48 ≈ 0.417 each way; the true flag in createBitmap turns on filtering for
        // smoother scaling.
        matrix.postScale((float)widthRatio / width, (float)heightRatio / height);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }



}
