/*
 * Shows a download screen for one course, with one tab and one video-list page per stage plus the
 * free storage space. initView builds the tab strip and a pager adapter that start empty, then
 * asks the presenter for the course's stages. showCfaInfo fills stagesList and the fragment list
 * that the tab and pager adapters read, then notifies both adapters. Tab clicks move the pager,
 * and pager callbacks are forwarded to the tab strip, so both stay on the same index.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.hj.jinkao.cfa.contract.CfaDownLoadContract;
import com.hj.jinkao.cfa.presenter.CfaPresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SDUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CfaDownloadActivity extends BaseActivity implements CfaDownLoadContract.View {

    MytitleBar mybar;
    MagicIndicator miTabs;
    ViewPager vpCfaDown;
    TextView tvUsable;
    /**
     * Tracks the selected tab for the indicator; tab clicks and showCfaInfo report selections to
     * it.
     */
    FragmentContainerHelper mFramentContainerHelper;

    private String mCourseId;
    private String mStageId;
    private CfaPresenter cfaPresenter;

    private FragmentStatePagerAdapter cfaFragmentAdapter;
    private CommonNavigatorAdapter mCommonNavigatorAdapter;

    /**
     * Read by the tab adapter; entry i matches fragment i in cfaDownVideoListFragmentList.
     */
    private List<StageListResultBean.StagesBean> stagesList = new ArrayList<>();
    /**
     * Backs the pager adapter; each fragment is built for one stage id.
     */
    private List<CfaDownVideoListFragment> cfaDownVideoListFragmentList = new ArrayList<>();
    private boolean FirstTabFragmentInited;

    /**
     * Passes the course and stage ids under the keys that onCreate reads back.
     */
    public static void start(Context context, String courseId, String stageId) {
        Intent intent = new Intent(context, CfaDownloadActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
        }
        setContentView(R.layout.activity_cfa_download);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        initMagicIndicator();
        // The adapter reads the fragment list directly, so it shows no pages until showCfaInfo
        // fills the list and notifies it.
        cfaFragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return cfaDownVideoListFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return cfaDownVideoListFragmentList.size();
            }
        };
        vpCfaDown.setAdapter(cfaFragmentAdapter);
        cfaPresenter = new CfaPresenter(this, this);
        // Requests the course's stage list; showCfaInfo is the contract method that receives the
        // stages.
        cfaPresenter.getCfaCourseInfo(mCourseId);

        // Divides the available size by 1024, keeping two decimals, and adds a GB suffix; for
        // example, 5120 gives 5.
        String space = "可用" + MathExtendUtils.divide(SDUtils.getSDAvailableSize(this), 1024D, 2) + "GB";
        tvUsable.setText(space);

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tab count and titles come from stagesList, so the strip stays empty until showCfaInfo
        // notifies this adapter.
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stagesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(CfaDownloadActivity.this);
                simplePagerTitleView.setText(stagesList.get(index).getSname());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.btn_normal));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the indicator helper and switches the pager to the same index.
                        mFramentContainerHelper.handlePageSelected(index);
                        vpCfaDown.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(R.color.btn_normal));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        miTabs.setNavigator(commonNavigator);

        // Created after setNavigator and tied to the same indicator, which is then ready for the
        // handlePageSelected calls.
        mFramentContainerHelper = new FragmentContainerHelper(miTabs);

        // Forwards each pager callback to the tab strip so the indicator follows swipes as well as
        // clicks.
        vpCfaDown.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                // Finishes the screen and removes it from the shared activity stack.
                ActivityManager.getInstance().killActivity(CfaDownloadActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCfaInfo(String result, List<StageListResultBean.StagesBean> stages) {
        // A null or empty stage list leaves tabs and pages unchanged.
        if (stages != null && stages.size() > 0) {
            stagesList.clear();
            stagesList.addAll(stages);
            mCommonNavigatorAdapter.notifyDataSetChanged();
            // Marks the first tab as selected on the indicator once the titles exist.
            mFramentContainerHelper.handlePageSelected(0);

            // One fragment per stage in the same order, so tab i and page i show the same stage.
            for (int i = 0; i < stagesList.size(); i++) {
                cfaDownVideoListFragmentList.add(CfaDownVideoListFragment.newInstance(mCourseId, stagesList.get(i).getStageid()));
            }
            cfaFragmentAdapter.notifyDataSetChanged();
        }
    }

    public boolean isFirstTabFragmentInited() {
        return FirstTabFragmentInited;
    }

    public void setFirstTabFragmentInited(boolean firstTabFragmentInited) {
        FirstTabFragmentInited = firstTabFragmentInited;
    }
}
