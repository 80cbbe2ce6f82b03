/*
 * Hosts two calculator pages in a ViewPager and drives them only through EventBus. The page tabs
 * and the reset and decimal-place buttons post events; no numbers are kept here. MyPagerAdapter
 * builds each page fragment once and keeps it in a field for reuse. The shared is_float preference
 * names the one floating calculator, and the back key or back button either closes this screen or,
 * when it floats, posts a screenshot and moves the task to the background.
 */
package com.hj.jinkao.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.calculator.EventMessage.ClosePopCalcEvent;
import com.hj.jinkao.calculator.EventMessage.PointPlusEvent;
import com.hj.jinkao.calculator.EventMessage.PointReduceEvent;
import com.hj.jinkao.calculator.EventMessage.ReplayEvent;
import com.hj.jinkao.calculator.fragment.OneYuanFragment;
import com.hj.jinkao.calculator.fragment.TwoYuanFragment;
import com.hj.jinkao.calculator.utils.ScreenUtils;
import com.hj.jinkao.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Holds no calculator values; its only state is isFolat and the two cached page fragments.
 */
public class StatisticsActivity extends BaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    /**
     * Cached is_float value: empty, or the name of the floating calculator. It is refreshed in
     * initBar and in onResume.
     */
    private String isFolat;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Filled lazily by MyPagerAdapter.getItem, so the same page instances are returned on every
     * request.
     */
    private OneYuanFragment oneYuanFragment;
    private TwoYuanFragment twoYuanFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StatisticsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Page 0 belongs to the ll_one tab and page 1 to the ll_two tab.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);

        // Same guide-image flag as the interest-rate screen: shown until tapped once, then hidden
        // on later visits.
        boolean is_show_jsq_ydt = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!is_show_jsq_ydt) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(StatisticsActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("统计计算器");

        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // The menu offers to cancel only when this calculator is the one stored in is_float.
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on return, since another calculator screen may have claimed or cleared is_float
        // while this one was hidden.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When this calculator floats, back both closes CalculatorMainActivity and posts
        // CloseCalMain, then posts a screenshot if one was taken and backgrounds the task without
        // animation; otherwise this screen is finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按下的如果是BACK，同时没有重复
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bitmap = ScreenUtils.getBitmap(StatisticsActivity.this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
            }
        }

        // Back is consumed, so only the branch above reacts to it; other keys keep default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.ll_one, R.id.ll_two, R.id.btn_replay,
            R.id.iv_point_reduce, R.id.iv_point_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            // Same three-way choice as the back key, but the floating case only posts CloseCalMain
            // and does not close CalculatorMainActivity directly.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(StatisticsActivity.this);
                        if (bitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }
                }
                break;
            case R.id.mybar_tv_menu:
                // Toggles is_float: storing this name replaces any other floating calculator, and
                // a second tap while this one floats clears the value to empty.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(StatisticsActivity.this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(StatisticsActivity.this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(StatisticsActivity.this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            case R.id.ll_one:
                ivOne.setImageResource(R.mipmap.ic_selected);
                ivTwo.setImageResource(R.mipmap.ic_selected_no);
                // Jumps to the page without animation and updates the tab icons by hand, then
                // posts ClosePopCalcEvent for its subscribers.
                vpContent.setCurrentItem(0, false);
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            case R.id.ll_two:
                ivTwo.setImageResource(R.mipmap.ic_selected);
                ivOne.setImageResource(R.mipmap.ic_selected_no);
                vpContent.setCurrentItem(1, false);
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            case R.id.btn_replay:
                // Reset and the precision buttons only post events; this activity keeps no scale,
                // so any limits are applied wherever the events are handled.
                EventBus.getDefault().post(new ReplayEvent());
                break;
            case R.id.iv_point_plus:
                EventBus.getDefault().post(new PointPlusEvent());
                break;
            case R.id.iv_point_reduce:
                EventBus.getDefault().post(new PointReduceEvent());
                break;
            default:
                break;
        }
    }

    /**
     * The inner class reads and fills the activity's fragment fields, so both pages come from a
     * single pair of instances.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 return the cached fragment, creating it on first request. Any
            // other position returns null, and getCount of 2 keeps the pager from asking for one.
            if (position == 0) {
                if (oneYuanFragment == null) {
                    oneYuanFragment = OneYuanFragment.newInstance();
                }
                return oneYuanFragment;
            } else if (position == 1) {
                if (twoYuanFragment == null) {
                    TwoYuanFragment.newInstance();
                    twoYuanFragment = TwoYuanFragment.newInstance();
                }
                return twoYuanFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Value stored in is_float to mark this screen as floating; it is compared against the stored
     * value on every back and menu action.
     */
    public static String getCalcName() {
        return "StatisticsActivity";
    }
}
