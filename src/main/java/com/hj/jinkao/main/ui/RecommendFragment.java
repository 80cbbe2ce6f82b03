/*
 * Fragment that shows a vertical list of recommendations above a tabbed pager of categories.
 * initView starts two presenters, one for categories and one for recommendations. They report back
 * through showClassifyList and showRecommendList, which refill the lists the adapters read.
 * Tapping a recommendation opens ConsultationActivity with its title and page URL and records an
 * analytics event.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.RecommendAdapter;
import com.hj.jinkao.main.adapter.RecommendTabAdapter;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.bean.RecommendResultBean;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.main.contract.RecommendContract;
import com.hj.jinkao.main.presenter.ClassifyPresenter;
import com.hj.jinkao.main.presenter.RecommendPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class RecommendFragment extends BaseFragment implements RecommendContract.View,ClassifyContract.View {

    private RecommendContract.Presenter mPresenter;
    private RecommendAdapter recommendAdapter;
    /**
     * Cleared and refilled on every showClassifyList; the tab adapter is rebuilt over the whole
     * list each time.
     */
    private List<ClassifyResultBean.ClassifyBean> classlist = new ArrayList<>();
    private RecommendTabAdapter recommendTabAdapter;
    private ClassifyPresenter classifyPresenter;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.recommend_tabs)
    PagerSlidingTabStrip recommendTabs;
    @BindView(R.id.vp_recommend)
    ViewPager vpRecommend;

    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recommend, container, false);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Both requests start before the recommend adapter is attached; results replace the
        // backing lists.
        classifyPresenter = new ClassifyPresenter(mActivity,this);
        classifyPresenter.getMainClassifyList();
        mPresenter = new RecommendPresenter(mActivity,this);
        mPresenter.getRecommend();
        // The adapter holds mRecommendBeanList itself, so showRecommendList must refill this same
        // instance rather than assign a new list.
        recommendAdapter = new RecommendAdapter(R.layout.item_recommond,mRecommendBeanList);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRecommend.addItemDecoration(new MyRecylerViewDecoration(mActivity,RecyclerView.VERTICAL));
        rvRecommend.setAdapter(recommendAdapter);
    }

    @Override
    protected void initListener() {
        rvRecommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mRecommendBeanList directly, which lines up with the adapter
                // because both use the same list.
                ConsultationActivity.start(mActivity,mRecommendBeanList.get(position).getTitle()
                        ,mRecommendBeanList.get(position).getHtmlUrl());
                // An analytics event is sent through MobclickAgent on each item tap.
                MobclickAgent.onEvent(mActivity,"zy_click");
            }
        });
    }

    /**
     * The presenters are created directly in initView, so nothing is stored here.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity,msg);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoadMoreError(String msg) {

    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyList) {
        // A second call replaces the earlier categories with the new ones.
        classlist.clear();
        classlist.addAll(classifyList);
        // The tab adapter is built with the child fragment manager, so the category pages belong
        // to this fragment.
        recommendTabAdapter = new RecommendTabAdapter(classlist,getChildFragmentManager());
        vpRecommend.setAdapter(recommendTabAdapter);
        // 4 dp is converted to pixels for the gap between pages. At a density of 2.0 that gives 8
        // px, and the cast drops any fraction.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        vpRecommend.setPageMargin(pageMargin);
        // The tab strip reads its tabs from the pager's adapter at this point, so this call has to
        // follow setAdapter.
        recommendTabs.setViewPager(vpRecommend);
    }

    @Override
    public void showRecommendList(List<RecommendResultBean.RecommendBean> recommendList, int total, int resCode) {
        // Clearing and refilling keeps the list instance the adapter holds, so
        // notifyDataSetChanged shows the new items.
        mRecommendBeanList.clear();
        mRecommendBeanList.addAll(recommendList);
        recommendAdapter.notifyDataSetChanged();
    }
    /**
     * Opens RecommendListActivity when the clicked view is the more-recommend text; other ids do
     * nothing.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_more_recommend:
                RecommendListActivity.start(mActivity);
                break;
        }
    }
}
