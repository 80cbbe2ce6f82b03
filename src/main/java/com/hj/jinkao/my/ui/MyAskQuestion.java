/*
 * Shows the user's questions as two swipeable pages, with answered questions first and unanswered
 * ones second, under two tab labels that highlight the current page. The pager adapter creates
 * each list fragment on first request and keeps it in a field of the activity. The answered page
 * gets type 1 and the unanswered page gets type 0. Tapping a tab recolours the labels and then
 * moves the pager, while swiping recolours them through onPageSelected. MyAskQuestion_ViewBinding
 * sets the view fields and routes the back arrow and both tab labels to onClick.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 我的提问
 */

public class MyAskQuestion extends BaseActivity {


    /**
     * The five view fields are set by MyAskQuestion_ViewBinding and are dereferenced in initView
     * and initBar, so binding must happen before those run.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ViewPager vpAskQuestion;
    TextView tvAskWithAnswer;
    TextView tvAskWithoutAnswer;

    private MyPagerAdapter myPagerAdapter;
    private MyAskQuestionListFragment myAskQuestionListFragmentWithAnswer;
    private MyAskQuestionListFragment myAskQuestionListFragmentWithoutAnswer;


    /**
     * 跳转到我的提问界面
     * @param context
     */
    public static void start(Context context){
        // The intent is explicit and carries no extras, so this screen needs no input from the
        // caller.
        context.startActivity(new Intent(context,MyAskQuestion.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        //已回答和未回答两个fragment
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpAskQuestion.setAdapter(myPagerAdapter);
        // Keeps the label colours in step with swipes; page index 0 is the answered list and 1 is
        // the unanswered list, matching the order of TITLES.
        vpAskQuestion.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    // btn_normal marks the selected tab and font_normal marks the other one;
                    // onClick uses the same pair.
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

    }

    /**
     * 初始化标题栏
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("我的提问");
    }

    public void onClick(View view){
        switch (view.getId()){
            // The back arrow finishes the activity and also passes it to
            // ActivityManager.killActivity.
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.tv_ask_with_answer:
                tvAskWithAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                // The colours are set before the pager moves, so the labels are right even when
                // the page is already selected and no page change is reported.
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
     * Serves exactly two pages; getItem hands out the activity's cached fragments rather than
     * building a new one on each call.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private final String [] TITLES = {"已回答","未回答"};
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The page count comes from TITLES, so getItem must handle every index below
            // TITLES.length.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                // The fragment is created once and then reused, so the field always refers to the
                // instance this adapter returned.
                if(myAskQuestionListFragmentWithAnswer == null){
                    // Type 1 is stored in the fragment's arguments and sent with every request for
                    // the answered list.
                    myAskQuestionListFragmentWithAnswer = MyAskQuestionListFragment.newInstance(1);
                }

                return myAskQuestionListFragmentWithAnswer;
            }
            else if(position == 1){
                if(myAskQuestionListFragmentWithoutAnswer == null){
                    myAskQuestionListFragmentWithoutAnswer = MyAskQuestionListFragment.newInstance(0);
                }

                return myAskQuestionListFragmentWithoutAnswer;
            }
            // Not reached while getCount returns 2.
            return null;
        }
    }

}
