/*
 * Shows the user's questions for the cfa version as two swipeable pages, answered first and
 * unanswered second, with tab labels that highlight the current page. It mirrors MyAskQuestion
 * with three differences: a MytitleBar handles the back action, the pages are
 * MyCfaAskQuestionListFragment instances created with the string types "1" and "0", and onClick
 * handles only the two tabs. The adapter creates each fragment on first request and caches it in
 * an activity field. Tab taps recolour the labels and move the pager, while swipes recolour them
 * through onPageSelected.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * cfa版本  我的提问
 */

public class MyCfaAskQuestionActivity extends BaseActivity {

    MytitleBar mybar;

    /**
     * vpAskQuestion and both labels are dereferenced in initView and onClick, so they must be
     * bound before those run.
     */
    ViewPager vpAskQuestion;
    TextView tvAskWithAnswer;
    TextView tvAskWithoutAnswer;

    private MyPagerAdapter myPagerAdapter;
    private MyCfaAskQuestionListFragment myAskQuestionListFragmentWithAnswer;
    private MyCfaAskQuestionListFragment myAskQuestionListFragmentWithoutAnswer;


    /**
     * 跳转到我的提问界面
     * @param context
     */
    public static void start(Context context){
        // The intent is explicit and carries no extras.
        context.startActivity(new Intent(context,MyCfaAskQuestionActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cfa_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        //已回答和未回答两个fragment
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpAskQuestion.setAdapter(myPagerAdapter);
        // Keeps the label colours matching the current page after a swipe; index 0 is answered and
        // 1 is unanswered.
        vpAskQuestion.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    // btn_normal marks the selected tab and font_normal marks the other one.
                    tvAskWithAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                    tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                }
                else if(position == 1){
                    tvAskWithAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                    tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Only the left button of the title bar does anything; onClose and onRightClick are empty.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Besides finishing the activity, this passes it to ActivityManager.killActivity,
                // the same back path MyAskQuestion uses.
                finish();
                ActivityManager.getInstance().killActivity(MyCfaAskQuestionActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }


    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_ask_with_answer:
                tvAskWithAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                // The labels are recoloured here as well, because no page-change event follows
                // when the tapped page is already current.
                vpAskQuestion.setCurrentItem(0,true);

                break;
            case R.id.tv_ask_without_answer:
                tvAskWithAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                vpAskQuestion.setCurrentItem(1,true);
                break;
        }
    }

    /**
     * Serves exactly two pages and hands out the fragments cached in the activity's fields.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private final String [] TITLES = {"已回答","未回答"};
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                if(myAskQuestionListFragmentWithAnswer == null){
                    // The cfa list takes its type as a String: "1" for the answered list.
                    myAskQuestionListFragmentWithAnswer = MyCfaAskQuestionListFragment.newInstance("1");
                }

                return myAskQuestionListFragmentWithAnswer;
            }
            else if(position == 1){
                if(myAskQuestionListFragmentWithoutAnswer == null){
                    // "0" selects the unanswered list; the fragment is built once and reused after
                    // that.
                    myAskQuestionListFragmentWithoutAnswer = MyCfaAskQuestionListFragment.newInstance("0");
                }

                return myAskQuestionListFragmentWithoutAnswer;
            }
            // Not reached while getCount returns 2.
            return null;
        }
    }

}
