/*
 * Serves as a menu of calculator screens: each tappable row opens one calculator through that
 * screen's static start method, and the back arrow closes the menu. While alive, the screen
 * subscribes to the EventBus, so a CloseCalMain event posted from another screen, such as the
 * cash-flow calculator entering floating mode, can finish it from outside. Registration happens
 * while the title bar is set up and is undone in onDestroy.
 */
package com.hj.jinkao.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.EventMessage.CloseCalMain;
import com.fenvera.commonlibrary.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculatorMainActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.ll_interest_rate)
    LinearLayout llInterestRate;
    @BindView(R.id.ll_bond)
    LinearLayout llBond;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_housing_loan)
    LinearLayout llHousingLoan;
    @BindView(R.id.ll_cash_flow)
    LinearLayout llCashFlow;


    /**
     * Launches this menu from any Context; no extras are passed, so the screen needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CalculatorMainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_main);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();
    }

    /**
     * 初始化标题bar
     */
    private void initBar() {
        mybarTvTitle.setText("示例计算器");
        mybarIvBack.setVisibility(View.VISIBLE);
        // Registering here is paired with the unregister in onDestroy; without it the CloseCalMain
        // subscriber below would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mybar_iv_back, R.id.ll_calculator, R.id.ll_statistics, R.id.ll_interest_rate, R.id.ll_bond, R.id.ll_currency, R.id.ll_date, R.id.ll_housing_loan,R.id.ll_cash_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Finishes the screen and drops it from the shared ActivityManager's list, the
                // same pair of calls used when a CloseCalMain event arrives.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.ll_calculator:
                CalculatorActivity.start(this);
                break;
            case R.id.ll_statistics:
                StatisticsActivity.start(this);
                break;
            case R.id.ll_interest_rate:
                InterestRateActivity.start(this);
                break;
            case R.id.ll_bond:
                BondActivity.start(this);
                break;
            case R.id.ll_currency:
                CurrencyActivity.start(this);
                break;
            case R.id.ll_date:
                DateActivity.start(this);
                break;
            case R.id.ll_housing_loan:
                HousingLoanActivity.start(this);
                break;
            case R.id.ll_cash_flow:
                CashflowActivity.start(this);
                break;
        }
    }

    /**
     * Delivered on the main thread, so finishing the activity here runs on the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseCalMain closeCalMain) {
        if(closeCalMain != null){
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the EventBus from holding this destroyed screen and from delivering
        // more events to it.
        EventBus.getDefault().unregister(this);
    }
}
