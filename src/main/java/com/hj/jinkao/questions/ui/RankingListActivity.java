/*
 * Builds the ranking screen: a two-page pager holding LearningTimeListFragment and
 * ModelTestListFragment, tabs from TITLES bound to it, and the exam countdown read from
 * Myapplication fields. Page changes post RankingTypeMessageEvent with the new index. The boards
 * reply with RankingInfoMessageEvent, which onEventMainThread turns into the viewer's bar for that
 * board. The three bottom bars start hidden and only that handler shows them. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.questions.bean.RankingInfoMessageEvent;
import com.hj.jinkao.questions.bean.RankingTypeMessageEvent;
import com.hj.jinkao.widgets.MyArcView;
import com.hj.jinkao.widgets.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜: the exam countdown on top, then two boards, study time (LearningTimeListFragment) and
 * the pre-exam paper's accuracy (ModelTestListFragment). The board on show reports the viewer's
 * own line (RankingInfoMessageEvent), shown in the bar at the bottom.
 */
public class RankingListActivity extends BaseActivity {
    RelativeLayout llBgTip;
    ImageView ivTop;
    RelativeLayout rlTop;
    MyArcView myArc;
    MagicIndicator rankingTabs;
    MyViewPager vpRanking;
    ImageView mybarIvBack;
    TextView tvToSet;
    TextView tvDays;
    TextView tvCourseName;
    RelativeLayout myRankingExam;
    RelativeLayout rlToStudy;
    RelativeLayout myRankingStudy;
    TextView tvTipStudy;
    ImageView myHeadExam;
    TextView tvNameExam;
    TextView tvRakingNum1Exam;
    TextView tvRightPerExam;
    TextView tvRightExam;
    ImageView myHead1Study;
    TextView tvName1Study;
    ImageView myHeadStudy;
    TextView tvNameStudy;
    TextView tvRakingNumStudy;
    TextView tvSeeTimeStudy;
    TextView tvTip2Study;
    TextView tvTip3Study;

    /**
     * Index 0 is the study-time board and 1 is the exam board. getItem, the tab titles and the
     * page index in RankingTypeMessageEvent all follow this order.
     */
    private static final String[] TITLES = {"学习时长榜", "模考排行榜"};

    public static void start(Context context) {
        Intent starter = new Intent(context, RankingListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Registered before the pager and its fragments are set up, so events the boards post from
        // then on arrive here.
        EventBus.getDefault().register(this);
        showExamDay();
        // All three bars stay hidden until a board reports the viewer's line.
        myRankingStudy.setVisibility(View.GONE);
        myRankingExam.setVisibility(View.GONE);
        rlToStudy.setVisibility(View.GONE);

        vpRanking.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Creates a new fragment per position. FragmentPagerAdapter calls this only when
                // it holds no fragment for that position yet.
                return position == 0 ? LearningTimeListFragment.newInstance() : ModelTestListFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(getResources().getColor(R.color.font_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.btn_normal));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager, which in turn fires the onPageSelected
                        // listener in initListener.
                        vpRanking.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width, 30dp wide and 2dp high, under the
                // selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.btn_normal));
                return indicator;
            }
        });
        rankingTabs.setNavigator(commonNavigator);
        // Links the tabs and the pager so the indicator follows swipes.
        ViewPagerHelper.bind(rankingTabs, vpRanking);
    }

    /**
     * Days left and the course, as the question bank's countdown card loaded them. tvToSet stays:
     * it is the way to change a date already set (SetExamDateActivity starts from the saved one).
     */
    private void showExamDay() {
        Myapplication app = (Myapplication) getApplication();
        tvDays.setText("1".equals(app.hasdata) && !"".equals(app.day) ? app.day : "--");
        tvCourseName.setText(app.courseName);
    }

    @Override
    protected void initListener() {
        mybarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetExamDateActivity.start(RankingListActivity.this);
            }
        });
        // The page shown asks its board for the viewer's line again: 0 study time, 1 exam.
        vpRanking.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new RankingTypeMessageEvent(position));
            }
        });
    }

    /**
     * type 0 empty board, 1 own study rank, 2 not ranked in study time, 3 own exam rank, 4 not
     * ranked in the exam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankingInfoMessageEvent event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        // Types 1 and 2 belong to page 0; types 3 and 4 belong to page 1.
        boolean study = type == 1 || type == 2;
        // A reply from the board that is not on show is dropped; for example, type 2 arriving
        // while page 1 is shown is ignored. Type 0 is always applied and hides all three bars.
        if ((study ? 0 : 1) != vpRanking.getCurrentItem() && type != 0) {
            return;
        }
        myRankingStudy.setVisibility(study ? View.VISIBLE : View.GONE);
        myRankingExam.setVisibility(type == 3 || type == 4 ? View.VISIBLE : View.GONE);
        // The go-study row shows only for the two not-ranked types, 2 and 4.
        rlToStudy.setVisibility(type == 2 || type == 4 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            return;
        }
        if (study) {
            tvNameStudy.setText(event.getName());
            tvName1Study.setText(event.getName());
            // Type 1 shows the board's rank text and type 2 shows "未上榜". The name and head image
            // go to both study views.
            tvRakingNumStudy.setText(type == 1 ? event.getRankText() : "未上榜");
            tvSeeTimeStudy.setText(event.getTime());
            tvTipStudy.setText(event.getDesp());
            loadHead(event.getImage(), myHeadStudy);
            loadHead(event.getImage(), myHead1Study);
        } else {
            tvNameExam.setText(event.getName());
            // Type 3 shows the rank text and type 4 shows "未上榜".
            tvRakingNum1Exam.setText(type == 3 ? event.getRankText() : "未上榜");
            tvRightPerExam.setText(event.getRightText());
            tvRightExam.setText(event.getDesp());
            loadHead(event.getImage(), myHeadExam);
        }
    }

    private void loadHead(String url, ImageView imageView) {
        // A null or empty url falls back to the built-in head image, replacing whatever the view
        // showed before.
        if (url != null && !"".equals(url)) {
            ImageLoader.loadNormalImg(this, url, imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_head_bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
