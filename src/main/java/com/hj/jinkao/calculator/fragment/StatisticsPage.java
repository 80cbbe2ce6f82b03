/*
 * Holds the data rows shared by both statistics pages and drives their editing. A tap on a row
 * cell or a page field records the target (mRow/mCol or mCurrentTv) and opens a keypad, and each
 * value sent back through onSetValue is written into that target. Subclasses must call setUpRows
 * once their views exist: it registers on EventBus, fills the first five rows, and creates the
 * adapter and the spacer that the keypad code resizes. Reset and decimal-place events arrive on
 * the main thread and end in the subclass's clear or redraw.
 */
package com.hj.jinkao.calculator.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.EventMessage.ClosePopCalcEvent;
import com.hj.jinkao.calculator.EventMessage.PointPlusEvent;
import com.hj.jinkao.calculator.EventMessage.PointReduceEvent;
import com.hj.jinkao.calculator.EventMessage.ReplayEvent;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.calculator.widgets.BigCalcPop;
import com.hj.jinkao.calculator.widgets.SmallCalcPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * What the two statistics pages share: the rows of data (a value pair each, an unset value NaN),
 * typed in through the calculators' keypads, and the StatisticsActivity's events (reset, decimal
 * places, close the keypad).
 */
public abstract class StatisticsPage extends BaseFragment implements SmallCalcPop.onShowBigClick,
        SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    /**
     * Each row is a two-element array, first value at index 0 and second at index 1. NaN means not
     * entered, and format shows it as an empty cell.
     */
    protected final List<double[]> rows = new ArrayList<>();
    protected RowAdapter adapter;
    /**
     * Decimal places for both the rows and the results, kept between 0 and 8 by the point events.
     */
    protected int scale = 2;
    /**
     * Each keypad is created on first use and then reused, with only its text reset.
     */
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * The text last shown in or sent from a keypad. It carries a half-typed value across a switch
     * between the small and the big keypad.
     */
    private String mCurrentString;
    /** The row being edited (-1 when it is one of the page's own fields) and its column. */
    private int mRow = -1;
    private int mCol;
    /**
     * Set only while a page field is being edited; null while a row cell is.
     */
    private TextView mCurrentTv;
    /** Blank room at the end of the scrolled content, inside it so that the rows keep their height. */
    private View spacer;

    /** The view the keypads show over. */
    abstract View root();

    /** The second value of a new row: NaN for a Y, 1 for a frequency. */
    abstract double secondDefault();

    /** Shows the results at the current scale. */
    abstract void redraw();

    /** Clears the results. */
    abstract void clear();

    /** A value typed into one of the page's own fields. */
    abstract void onField(TextView field, double value);

    protected void setUpRows(RecyclerView rv) {
        // Registration pairs with the unregister in onDestroyView, so this runs once per created
        // view.
        EventBus.getDefault().register(this);
        for (int i = 0; i < 5; i++) {
            rows.add(new double[]{Double.NaN, secondDefault()});
        }
        adapter = new RowAdapter(rows);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Deleting removes the row by position. select then rebinds the list, which
                // renumbers the rows that follow.
                if (view.getId() == R.id.iv_delete) {
                    closePop();
                    rows.remove(position);
                    adapter.select(-1, 0);
                    return;
                }
                mRow = position;
                // Any tapped child other than the first value goes to the second column.
                mCol = view.getId() == R.id.tv_x_value ? 0 : 1;
                mCurrentTv = null;
                adapter.select(mRow, mCol);
                showPop(format(rows.get(mRow)[mCol], ""));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // Added after the RecyclerView at zero size, so it takes no room until a keypad opens.
        spacer = new View(mActivity);
        ((ViewGroup) rv.getParent()).addView(spacer, new LinearLayout.LayoutParams(0, 0));
    }

    protected void addRow() {
        rows.add(new double[]{Double.NaN, secondDefault()});
        // Only the list changes; the results stay as they were until the next calculation.
        adapter.notifyDataSetChanged();
    }

    protected void editField(TextView field) {
        mRow = -1;
        mCurrentTv = field;
        adapter.select(-1, 0);
        showPop(field.getText().toString());
    }

    /**
     * A division by zero yields NaN or Infinity, and either one shows as ifNaN.
     */
    protected String format(double value, String ifNaN) {
        return Double.isNaN(value) || Double.isInfinite(value) ? ifNaN : DecimalFormatUtils.DoubleFormat(value, scale);
    }

    private void showPop(String text) {
        mCurrentString = text;
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(mActivity, text, false, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(text, false, scale);
            return;
        } else {
            smallCalcPop.setTextView(text, false, scale);
        }
        if (!smallCalcPop.isShowing()) {
            smallCalcPop.showAtLocation(root(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        leaveRoom(0.45);
    }

    /**
     * Leaves room under the content for the keypad, as the other calculators do: 45% of the screen
     * less 50 dp for the small keypad, 55% for the big one, none once it closes.
     */
    private void leaveRoom(double share) {
        // Example: on a 2000 px screen at density 3, 50 dp is 150 px. The small keypad then leaves
        // 2000 × 0.45 − 150 = 750 px and the big one 950 px. A share of 0 gives max(0, −150) = 0.
        spacer.getLayoutParams().height = Math.max(0, (int) (ScreenUtils.getScreenHeight(mActivity) * share) - DisplayUtil.dip2px(mActivity, 50));
        spacer.requestLayout();
    }

    protected void closePop() {
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        // The spacer always shrinks back to nothing, even when no keypad was open.
        leaveRoom(0);
    }

    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(mActivity, mCurrentString, false, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, false, scale);
        }
        bigCalcPop.showAtLocation(root(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        leaveRoom(0.55);
    }

    @Override
    public void onSmallClick() {
        showPop(mCurrentString);
    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        double d = Double.parseDouble(value);
        // The range check drops a value meant for a row that no longer exists, for example after a
        // reset leaves fewer rows than mRow.
        if (mRow >= 0 && mRow < rows.size()) {
            rows.get(mRow)[mCol] = d;
            // The row is written in place. The results are not recalculated until the equal
            // button.
            adapter.notifyDataSetChanged();
        } else if (mCurrentTv != null) {
            onField(mCurrentTv, d);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClosePopCalcEvent event) {
        closePop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplayEvent event) {
        closePop();
        // A reset restores the starting five empty rows, not an empty list.
        rows.clear();
        for (int i = 0; i < 5; i++) {
            rows.add(new double[]{Double.NaN, secondDefault()});
        }
        // Clears the highlight and rebinds the list with the new rows.
        adapter.select(-1, 0);
        clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PointPlusEvent event) {
        // The list and results are redrawn even when the scale is already at its limit.
        if (scale < 8) {
            scale++;
        }
        adapter.notifyDataSetChanged();
        redraw();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PointReduceEvent event) {
        if (scale > 0) {
            scale--;
        }
        adapter.notifyDataSetChanged();
        redraw();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closePop();
        EventBus.getDefault().unregister(this);
    }

    /** The data rows: number, the two values, a delete button; the field being edited highlighted. */
    class RowAdapter extends BaseQuickAdapter<double[], BaseViewHolder> {
        /**
         * -1 means no cell is highlighted.
         */
        private int selRow = -1;
        private int selCol;

        RowAdapter(List<double[]> data) {
            super(R.layout.item_statistics, data);
        }

        /**
         * Every change of selection rebinds the whole list, which is also how a delete reaches the
         * screen.
         */
        void select(int row, int col) {
            selRow = row;
            selCol = col;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, double[] item) {
            // indexOf compares arrays by identity, so each row finds its own position even when
            // two rows hold equal values.
            int pos = getData().indexOf(item);
            helper.setText(R.id.tv_num, String.valueOf(pos + 1))
                    .setText(R.id.tv_x_value, format(item[0], ""))
                    .setText(R.id.tv_y_value, format(item[1], ""))
                    .setBackgroundRes(R.id.tv_x_value, pos == selRow && selCol == 0 ? R.drawable.textview_press : R.drawable.textview_normal_cal)
                    .setBackgroundRes(R.id.tv_y_value, pos == selRow && selCol == 1 ? R.drawable.textview_press : R.drawable.textview_normal_cal)
                    .addOnClickListener(R.id.tv_x_value)
                    .addOnClickListener(R.id.tv_y_value)
                    .addOnClickListener(R.id.iv_delete);
        }
    }
}
