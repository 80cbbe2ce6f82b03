/*
 * Hosts three tabbed pages in a ViewPager with a MagicIndicator tab strip above it. initView puts
 * a pager adapter on the child fragment manager, builds the indicator from mTitles and links it to
 * the pager, so swipes move the highlight and tapping a title switches the page. The adapter
 * creates each child page on first request and keeps it in a field of this fragment, which lets
 * refresh() reach the first page later. miTabs and vpContent must already be assigned when
 * initView runs.
 */
package com.hj.jinkao.study.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.hj.jinkao.R;
import com.hj.jinkao.questions.ui.NewQuestionFragment;
import com.fenvera.commonlibrary.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StudyFragment extends BaseFragment {

    /**
     * Not assigned in this class because findView is empty, yet initView dereferences both without
     * checks, so they must be set before it runs.
     */
    MagicIndicator miTabs;
    ViewPager vpContent;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Sets the indicator's tab count and title text, so its order must match the page order in
     * MyPagerAdapter.getItem (index 0, 1, 2).
     */
    private String[] mTitles = {"视频课","直播课","题库"};

    /**
     * Returns a fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static StudyFragment newInstance() {
        StudyFragment fragment = new StudyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The child fragment manager is used because the pages live inside this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(myPagerAdapter);
        initMagicIndicator();
        // Forwards each pager callback to the indicator, so the line and title colors follow
        // partial swipes as well as completed page changes.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                miTabs.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                miTabs.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                miTabs.onPageScrollStateChanged(i);
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mActivity);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.font_normal));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.btn_normal));
                // index is final, so each listener jumps to its own tab; tapping the third title
                // calls setCurrentItem(2).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(mActivity.getResources().getColor(R.color.btn_normal));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        miTabs.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miTabs, vpContent);
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"视频课","直播课", "题库"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position. Each
         * branch also stores the page in the outer field so refresh() can find it. getCount limits
         * requests to 0 through 2, so the final null return is never reached through the adapter.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (videoStudyFragment == null) {
                    videoStudyFragment = VideoStudyFragment.newInstance();
                }

                return videoStudyFragment;
            } else if (position == 1) {
                if (liveStudyFragment == null) {
                    liveStudyFragment = LiveStudyFragment.newInstance();
                }
                return liveStudyFragment;
            }else if (position == 2) {
                if (newQuestionFragment == null) {
                    newQuestionFragment = NewQuestionFragment.newInstance();
                }
                return newQuestionFragment;
            }
            return null;
        }
    }

    /**
     * Reloads only the video page, and only once it has been created; otherwise nothing happens,
     * and that page loads anyway in its own onResume.
     */
    public void refresh(){
        if (videoStudyFragment!=null){
            videoStudyFragment.onRefresh();
        }
    }

    /**
     * Filled lazily by MyPagerAdapter.getItem; each stays null until its page is first requested.
     */
    private LiveStudyFragment liveStudyFragment;
    private VideoStudyFragment videoStudyFragment;
    private NewQuestionFragment newQuestionFragment;
}
