/*
 * Computes two-variable statistics and a least-squares line from the shared rows and stores them
 * in the nine-slot result array, which redraw shows. The X and Y fields reuse result[6] (a) and
 * result[7] (b) to predict one value from the other. A row counts only when both its values are
 * set.
 */
package com.hj.jinkao.calculator.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * Two-variable statistics: rows of (X, Y); the equal button gives the means, the sample and the
 * population standard deviations, the regression line y = a + bx and the correlation r. With the
 * line, a typed X gives its Y and a typed Y its X.
 */
public class TwoYuanFragment extends StatisticsPage {
    Button btnAdd;
    RecyclerView rvParmars;
    TextView tvXAmount;
    TextView tvYAmount;
    TextView tvXPrincipal;
    TextView tvYPrincipal;
    TextView tvXInterst;
    TextView tvYInterst;
    TextView tvAbourt;
    TextView tvEquation;
    ImageView btnEqual;
    LinearLayout llTipTop;
    RelativeLayout rlTipBottom;
    LinearLayout fragmentTwoYuan;
    TextView tvA;
    TextView tvB;
    TextView tvY;
    ImageView ivEqualY;
    TextView tvX;
    ImageView ivEqualX;
    ScrollView scrollview;

    /**
     * Slots: 0 x̄, 1 ȳ, 2 Sx, 3 Sy, 4 σx, 5 σy, 6 a, 7 b, 8 r. All are NaN until the first
     * calculation and after a reset.
     */
    private double[] result = blank();
    /**
     * The two prediction fields; NaN shows as an empty field.
     */
    private double x = Double.NaN;
    private double y = Double.NaN;

    public static TwoYuanFragment newInstance() {
        return new TwoYuanFragment();
    }

    private static double[] blank() {
        double[] r = new double[9];
        java.util.Arrays.fill(r, Double.NaN);
        return r;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_yuan, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        setUpRows(rvParmars);
        redraw();
    }

    @Override
    protected void initListener() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addRow();
                break;
            case R.id.btn_equal:
                closePop();
                calculate();
                redraw();
                break;
            case R.id.tv_x:
                editField(tvX);
                break;
            case R.id.tv_y:
                editField(tvY);
                break;
            case R.id.iv_equal_y:
                // y' = a + b x
                y = result[6] + result[7] * x;
                redraw();
                break;
            case R.id.iv_equal_x:
                // x' = (y - a) / b
                x = (y - result[6]) / result[7];
                redraw();
                break;
            case R.id.fragment_two_yuan:
                closePop();
                break;
        }
    }

    /** x̄, ȳ, Sx, Sy, σx, σy, a, b, r over the rows with both values set. */
    private void calculate() {
        // Example: rows (1, 2), (2, 4), (3, 6) give n = 3, x̄ = 2 and ȳ = 4.
        double n = 0, sx = 0, sy = 0;
        for (double[] row : rows) {
            if (!Double.isNaN(row[0]) && !Double.isNaN(row[1])) {
                n++;
                sx += row[0];
                sy += row[1];
            }
        }
        // A second pass takes deviations from the means. For the example, sxx = 2, syy = 8 and sxy
        // = 4.
        double mx = sx / n, my = sy / n, sxx = 0, syy = 0, sxy = 0;
        for (double[] row : rows) {
            if (!Double.isNaN(row[0]) && !Double.isNaN(row[1])) {
                sxx += (row[0] - mx) * (row[0] - mx);
                syy += (row[1] - my) * (row[1] - my);
                sxy += (row[0] - mx) * (row[1] - my);
            }
        }
        // Example: b = 4 / 2 = 2 and a = 4 − 2·2 = 0, while r = 4 / √(2·8) = 1 and σx = √(2/3) ≈
        // 0.816. If every X is equal, sxx and sxy are 0 and b is NaN.
        double b = sxy / sxx;
        // With one counted row the sample deviations are 0/0 and show "NaN"; with none, every slot
        // is NaN.
        result = new double[]{mx, my, Math.sqrt(sxx / (n - 1)), Math.sqrt(syy / (n - 1)),
                Math.sqrt(sxx / n), Math.sqrt(syy / n), my - b * mx, b, sxy / Math.sqrt(sxx * syy)};
    }

    @Override
    void redraw() {
        tvXAmount.setText(format(result[0], "NaN"));
        tvYAmount.setText(format(result[1], "NaN"));
        tvXPrincipal.setText(format(result[2], "NaN"));
        tvYPrincipal.setText(format(result[3], "NaN"));
        tvXInterst.setText(format(result[4], "NaN"));
        tvYInterst.setText(format(result[5], "NaN"));
        tvA.setText(format(result[6], "NaN"));
        tvB.setText(format(result[7], "NaN"));
        tvAbourt.setText(format(result[8], "NaN"));
        // An unset coefficient shows as its letter, so the text reads "y = a + bx" before the
        // first calculation.
        tvEquation.setText("y = " + format(result[6], "a") + " + " + format(result[7], "b") + "x");
        tvX.setText(format(x, ""));
        tvY.setText(format(y, ""));
    }

    @Override
    void clear() {
        result = blank();
        x = Double.NaN;
        y = Double.NaN;
        redraw();
    }

    @Override
    void onField(TextView field, double value) {
        // Any field other than tvX is taken as tvY. Only the typed field changes; the other waits
        // for its own equal button.
        if (field == tvX) {
            x = value;
        } else {
            y = value;
        }
        field.setText(format(value, ""));
    }

    @Override
    View root() {
        // The keypads show over the whole page layout.
        return fragmentTwoYuan;
    }

    @Override
    double secondDefault() {
        // NaN leaves a new row's Y unset, so calculate skips that row until a Y is typed.
        return Double.NaN;
    }
}
