// Small replacement for the WrapLayout library's am.widget.wraplayout.WrapLayout: lays its
// children out left to right and starts a new row when the next child does not fit. Attributes
// (read through the library's R in src/main/java): wlyHorizontalSpacing and wlyVerticalSpacing,
// the gaps between children and between rows; wlyGravity places the rows as a block (left,
// right or centred horizontally; top, bottom or centred vertically); wlyLayout_gravity on a child
// places it within its row's height (top, bottom, centre).
package am.widget.wraplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapLayout extends ViewGroup {

    private int mGravity = Gravity.TOP | Gravity.LEFT;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private final List<int[]> mRows = new ArrayList<>();

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout, defStyleAttr, 0);
        mGravity = a.getInt(R.styleable.WrapLayout_wlyGravity, mGravity);
        mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyHorizontalSpacing, 0);
        mVerticalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyVerticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        mRows.clear();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + mHorizontalSpacing + w > maxLineWidth) {
                mRows.add(new int[]{rowStart, i, rowWidth, rowHeight});
                contentWidth = Math.max(contentWidth, rowWidth);
                contentHeight += rowHeight + mVerticalSpacing;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? mHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        if (rowWidth > 0) {
            mRows.add(new int[]{rowStart, count, rowWidth, rowHeight});
            contentWidth = Math.max(contentWidth, rowWidth);
            contentHeight += rowHeight;
        }
        int width = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int blockHeight = 0;
        for (int[] row : mRows) {
            blockHeight += row[3];
        }
        blockHeight += Math.max(0, mRows.size() - 1) * mVerticalSpacing;
        int top = getPaddingTop();
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top += innerHeight - blockHeight;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top += (innerHeight - blockHeight) / 2;
        }
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int[] row : mRows) {
            int left = getPaddingLeft();
            if (horizontal == Gravity.RIGHT) {
                left += innerWidth - row[2];
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (innerWidth - row[2]) / 2;
            }
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int childTop = top;
                int childGravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (childGravity == Gravity.BOTTOM) {
                    childTop += row[3] - h;
                } else if (childGravity == Gravity.CENTER_VERTICAL) {
                    childTop += (row[3] - h) / 2;
                }
                child.layout(left, childTop, left + w, childTop + h);
                left += w + mHorizontalSpacing;
            }
            top += row[3] + mVerticalSpacing;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        /** Where the child sits within its row's height (wlyLayout_gravity). */
        public int gravity = Gravity.TOP;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout);
            gravity = a.getInt(R.styleable.WrapLayout_Layout_wlyLayout_gravity, gravity);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
            }
        }
    }
}
