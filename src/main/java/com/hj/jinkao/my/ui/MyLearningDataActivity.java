/*
 * Shows a chart of seven daily values under a transparent title bar, started through the static
 * start helper. The data is built in initView as a fixed list of value and date-label pairs and
 * passed to ChartView in one call.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.ChartView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLearningDataActivity extends BaseActivity {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.chartView)
    ChartView chartView;

    /**
     * Builds an explicit intent from any Context. From a non-activity context, startActivity may
     * also need a new-task flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLearningDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_learning_data);
        setStatusBarColor(this, 0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // 0 as an ARGB color is fully transparent, so the chart background shows through the bar.
        mybar.setBackgroundColor(0);
        // The top margin equals the status bar height, so the bar starts below the status bar
        // rather than under it.
        int statusHeight = ScreenUtils.getStatusHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = statusHeight;
        // A new LayoutParams replaces the bar's params wholesale, so only full width, content
        // height and this top margin apply.
        mybar.setLayoutParams(params);
        // Each bean pairs a value with its label, and list order is the order passed to the chart,
        // from "12-01" to "12-07".
        List<ChartView.ChartBean> data = new ArrayList<>();
        ChartView.ChartBean bean = new ChartView.ChartBean();
        bean.setTextValue(17);
        bean.setBottomText("12-01");
        data.add(bean);
        ChartView.ChartBean bean1 = new ChartView.ChartBean();
        bean1.setTextValue(10);
        bean1.setBottomText("12-02");
        data.add(bean1);
        ChartView.ChartBean bean2 = new ChartView.ChartBean();
        bean2.setTextValue(30);
        bean2.setBottomText("12-03");
        data.add(bean2);
        ChartView.ChartBean bean3 = new ChartView.ChartBean();
        bean3.setTextValue(20);
        bean3.setBottomText("12-04");
        data.add(bean3);
        ChartView.ChartBean bean4 = new ChartView.ChartBean();
        bean4.setTextValue(15);
        bean4.setBottomText("12-05");
        data.add(bean4);
        ChartView.ChartBean bean5 = new ChartView.ChartBean();
        bean5.setTextValue(15);
        bean5.setBottomText("12-06");
        data.add(bean5);
        ChartView.ChartBean bean6 = new ChartView.ChartBean();
        bean6.setTextValue(5);
        bean6.setBottomText("12-07");
        data.add(bean6);
        // The chart receives the whole list at once; nothing in this activity changes it
        // afterwards.
        chartView.setData(data);
    }

    @Override
    protected void initListener() {

    }
}
