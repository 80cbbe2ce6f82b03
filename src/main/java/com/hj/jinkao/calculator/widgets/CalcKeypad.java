package com.hj.jinkao.calculator.widgets;

import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;

import java.math.BigDecimal;

/**
 * The key logic shared by the keypads (SmallCalcPop, BigCalcPop) and the general calculator: it
 * wires the key views found in a keypad layout, keeps the number being typed and, where the layout
 * has the operator keys, a pending + - × ÷, and shows the entry in tv_calc_value. After each key
 * that leaves a plain number (no operator waiting) the value is handed to the listener.
 */
public class CalcKeypad implements View.OnClickListener {

    public interface OnEntry {
        void onEntry(String value);
    }

    private static final int[] DIGITS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
    private static final int[] KEYS = {R.id.key_point, R.id.key_sign, R.id.key_del, R.id.key_clear,
            R.id.key_add, R.id.key_sub, R.id.key_mul, R.id.key_div, R.id.key_equal};

    private final TextView display;
    private final OnEntry onEntry;
    private String entry = "0";
    private double acc;
    private int op;
    /** True when the next digit starts a new number instead of extending the shown one. */
    private boolean fresh = true;

    public CalcKeypad(View root, OnEntry onEntry) {
        this.onEntry = onEntry;
        display = (TextView) root.findViewById(R.id.tv_calc_value);
        for (int id : DIGITS) {
            listen(root, id);
        }
        for (int id : KEYS) {
            listen(root, id);
        }
    }

    private void listen(View root, int id) {
        View key = root.findViewById(id);
        if (key != null) {
            key.setOnClickListener(this);
        }
    }

    /** Starts from a field's text; a trailing "%" is left out. */
    public void setValue(String text) {
        String value = text == null ? "" : text.trim();
        if (value.endsWith("%")) {
            value = value.substring(0, value.length() - 1);
        }
        try {
            Double.parseDouble(value);
            entry = value;
        } catch (NumberFormatException e) {
            entry = "0";
        }
        op = 0;
        fresh = true;
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        for (int d = 0; d < DIGITS.length; d++) {
            if (DIGITS[d] == id) {
                if (fresh || "0".equals(entry)) {
                    entry = String.valueOf(d);
                } else {
                    entry = "-0".equals(entry) ? "-" + d : entry + d;
                }
                fresh = false;
                done();
                return;
            }
        }
        if (id == R.id.key_point) {
            if (fresh) {
                entry = "0.";
            } else if (!entry.contains(".")) {
                entry += ".";
            }
            fresh = false;
        } else if (id == R.id.key_sign) {
            entry = entry.startsWith("-") ? entry.substring(1) : "-" + entry;
        } else if (id == R.id.key_del) {
            entry = fresh ? "0" : entry.substring(0, entry.length() - 1);
            if (entry.isEmpty() || "-".equals(entry)) {
                entry = "0";
            }
            fresh = false;
        } else if (id == R.id.key_clear) {
            entry = "0";
            op = 0;
            fresh = true;
        } else if (id == R.id.key_equal) {
            if (op != 0 && !calculate()) {
                return;
            }
            op = 0;
            fresh = true;
        } else {
            if (op != 0 && !fresh && !calculate()) {
                return;
            }
            acc = Double.parseDouble(entry);
            op = id;
            fresh = true;
        }
        done();
    }

    /** acc op entry into entry; false (and the keypad cleared) on a division by zero. */
    private boolean calculate() {
        double b = Double.parseDouble(entry);
        double r;
        if (op == R.id.key_add) {
            r = MathExtendUtils.add(acc, b);
        } else if (op == R.id.key_sub) {
            r = MathExtendUtils.subtract(acc, b);
        } else if (op == R.id.key_mul) {
            r = MathExtendUtils.multiply(acc, b);
        } else if (b == 0) {
            entry = "0";
            op = 0;
            fresh = true;
            display.setText("错误");
            return false;
        } else {
            r = MathExtendUtils.divide(acc, b);
        }
        entry = BigDecimal.valueOf(r).stripTrailingZeros().toPlainString();
        return true;
    }

    private void done() {
        show();
        if (op == 0 && onEntry != null) {
            onEntry.onEntry(entry);
        }
    }

    private void show() {
        if (display == null) {
            return;
        }
        if (op == 0) {
            display.setText(entry);
        } else {
            String sign = op == R.id.key_add ? "+" : op == R.id.key_sub ? "-" : op == R.id.key_mul ? "×" : "÷";
            String a = BigDecimal.valueOf(acc).stripTrailingZeros().toPlainString();
            display.setText(a + " " + sign + (fresh ? "" : " " + entry));
        }
    }
}
