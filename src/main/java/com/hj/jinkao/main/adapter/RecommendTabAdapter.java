/*
 * Pages one HomeRecommendListFragment per classify entry, created from that entry's course code,
 * and uses the entry's course name as the tab title. The page count is the list size.
 */
package com.hj.jinkao.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.ui.HomeRecommendListFragment;

import java.util.List;

public class RecommendTabAdapter extends FragmentPagerAdapter {

    private List<ClassifyResultBean.ClassifyBean> list;

    public RecommendTabAdapter(List<ClassifyResultBean.ClassifyBean> list, FragmentManager fm) {
        this(fm);
        this.list = list;
    }

    /**
     * Leaves list unset; getCount, getItem and getPageTitle all read list, so only the
     * two-argument constructor prepares the adapter for use.
     */
    public RecommendTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeRecommendListFragment.newInstance(list.get(position).getCourseCode());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCourseName();
    }
}
