/*
 * Wraps the ll_keypad layout in a CalcKeypad, sets the title, hides the key_small key and seeds
 * the keypad with "0"; the back arrow finishes the screen. findView must run before initView,
 * because initView calls setValue on the keypad that findView creates.
 */
package com.hj.jinkao.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.widgets.CalcKeypad;

/**
 * The general calculator of the calculator menu: the big keypad's keys (digits, + - × ÷, =,
 * sign, delete, clear) on a screen of their own.
 */
public class CalculatorActivity extends BaseActivity {

    private CalcKeypad keypad;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CalculatorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
    }

    @Override
    protected void findView() {
        keypad = new CalcKeypad(findViewById(R.id.ll_keypad), null);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mybar_tv_title)).setText(R.string.calc_calculator);
        // INVISIBLE rather than GONE keeps the key's space, so the other keys stay where the
        // layout puts them.
        findViewById(R.id.key_small).setVisibility(View.INVISIBLE);
        keypad.setValue("0");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mybar_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
