/*
 * Sums the frequency-weighted rows into n, ΣX and ΣX², then derives the mean and both standard
 * deviations from those sums. The six numbers are kept in result in the same order as the
 * TextViews in results, so redraw pairs them by index.
 */
package com.hj.jinkao.calculator.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * One-variable statistics: rows of (X, frequency F); the equal button gives n = ΣF, the mean, the
 * sample and the population standard deviations, ΣX and ΣX².
 */
public class OneYuanFragment extends StatisticsPage implements View.OnClickListener {

    private View root;
    private TextView[] results;
    private double[] result = blank();

    public static OneYuanFragment newInstance() {
        return new OneYuanFragment();
    }

    private static double[] blank() {
        double[] r = new double[6];
        java.util.Arrays.fill(r, Double.NaN);
        return r;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_yuan, container, false);
    }

    @Override
    protected void findView() {
        root = getView().findViewById(R.id.fragment_one_yuan);
        // The order must match result's slots: n, mean, Sx, σx, ΣX, ΣX².
        results = new TextView[]{(TextView) root.findViewById(R.id.tv_n), (TextView) root.findViewById(R.id.tv_mean),
                (TextView) root.findViewById(R.id.tv_sx), (TextView) root.findViewById(R.id.tv_ox),
                (TextView) root.findViewById(R.id.tv_sum), (TextView) root.findViewById(R.id.tv_sum_square)};
    }

    @Override
    protected void initView() {
        setUpRows((RecyclerView) root.findViewById(R.id.rv_parmars));
        redraw();
    }

    @Override
    protected void initListener() {
        // A tap on the page outside the buttons falls to the default case and closes the keypad.
        root.setOnClickListener(this);
        root.findViewById(R.id.btn_add).setOnClickListener(this);
        root.findViewById(R.id.btn_equal).setOnClickListener(this);
    }

    @Override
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
            default:
                closePop();
                break;
        }
    }

    private void calculate() {
        double n = 0, sum = 0, sumSq = 0;
        for (double[] row : rows) {
            if (!Double.isNaN(row[0]) && !Double.isNaN(row[1])) {
                n += row[1];
                sum += row[0] * row[1];
                sumSq += row[0] * row[0] * row[1];
            }
        }
        // Example: rows (2, 1) and (4, 3) give n = 4, ΣX = 14, ΣX² = 52 and a mean of 3.5. With no
        // complete row, n is 0 and the mean is NaN.
        double mean = sum / n;
        // In the example, sxx = 52 − 4·3.5² = 3, so Sx = √(3/3) = 1 and σx = √(3/4) ≈ 0.866. The
        // max stops rounding from making sxx slightly negative.
        double sxx = Math.max(0, sumSq - n * mean * mean);
        // With n = 1 the sample deviation is √(0/0), which shows as "NaN".
        result = new double[]{n, mean, Math.sqrt(sxx / (n - 1)), Math.sqrt(sxx / n), sum, sumSq};
    }

    @Override
    void redraw() {
        for (int i = 0; i < results.length; i++) {
            results[i].setText(format(result[i], "NaN"));
        }
    }

    @Override
    void clear() {
        result = blank();
        redraw();
    }

    /**
     * The page has no fields of its own for the keypad, so there is nothing to store.
     */
    @Override
    void onField(TextView field, double value) {
    }

    @Override
    View root() {
        return root;
    }

    @Override
    double secondDefault() {
        // A new row counts once by default, so typing only X is enough to include it.
        return 1;
    }
}
