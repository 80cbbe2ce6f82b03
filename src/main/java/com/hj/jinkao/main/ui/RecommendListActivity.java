/*
 * Shows a paged, pull-to-refresh list of recommended items that the user can filter by a course
 * category picked from a popup. RecommendPresenter answers each page request through
 * showRecommendList, showMessage or showLoadMoreError. ClassifyPresenter answers the category
 * request through showClassifyList, which rebuilds the popup. mPageNum, isRefresh and
 * mLiveClassify are shared between the presenter replies and the listeners. initView must run
 * before initListener, because the listeners use the adapter it creates.
 */
package com.hj.jinkao.main.ui;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.adapter.RecommendAdapter;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.bean.RecommendResultBean;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.main.contract.RecommendContract;
import com.hj.jinkao.main.presenter.ClassifyPresenter;
import com.hj.jinkao.main.presenter.RecommendPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendListActivity extends BaseActivity implements RecommendContract.View, SwipeRefreshLayout.OnRefreshListener, ClassifyContract.View{
    /**
     * RecommendListActivity_ViewBinding assigns these views and mybarTvMenu, and routes taps on
     * the back icon and the menu text to OnClick.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvRecommendList;
    SwipeRefreshLayout srlRecommendList;
    private RecommendPresenter mPresenter;

    private RecommendAdapter recommendAdapter;
    /**
     * Backing list handed to the adapter; item taps index into it by adapter position.
     */
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();
    /**
     * Holds the pageCount of the latest list reply; load-more stops once mCurrentCounter reaches
     * it.
     */
    private int mTotalCount;
    /**
     * Next page to request: it starts at 1 and each list reply moves it forward by one.
     */
    private int mPageNum = 1;
    /**
     * True while a first-page load is in flight: load-more requests are skipped and the list
     * swallows touches until showRecommendList, showMessage or showLoadMoreError clears it.
     */
    private boolean isRefresh = false;
    private int mCurrentCounter;
    TextView mybarTvMenu;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list);

    }

    @Override
    protected void findView() {
        initBar();
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.recommend);
        // Shows the back icon and turns the menu text into the category button that opens the
        // filter popup.
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分类");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));

    }

    @Override
    protected void initView() {
        mPresenter = new RecommendPresenter(this, this);
        // Requests page 1 for the current category; the reply lands in showRecommendList, which
        // fills mRecommendBeanList.
        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);

        classifyPresenter = new ClassifyPresenter(this, this);
        // Fetches categories up front so the menu button can open the popup at once;
        // showClassifyList builds the popup from the reply.
        classifyPresenter.getMainClassifyList();

        //设置adapter
        recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
        //设置Recycler
        rvRecommendList.setLayoutManager(new LinearLayoutManager(this));
        rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvRecommendList.setAdapter(recommendAdapter);


        //设置下拉进度动画颜色
        srlRecommendList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlRecommendList.setSize(SwipeRefreshLayout.DEFAULT);
        // Shows the spinner for the first load and sets isRefresh, so load-more stays idle and
        // touches are swallowed until a reply resets it.
        srlRecommendList.setRefreshing(true);
        isRefresh = true;
    }

    @Override
    protected void initListener() {
        //加载更多
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mTotalCount holds the last reply's pageCount. Once the loaded item count reaches
                // it, the footer shows its end state; post defers that call until the adapter's
                // current callback has returned.
                if(mCurrentCounter >= mTotalCount) {
                    rvRecommendList.post(new Runnable() {
                        @Override
                        public void run() {
                            recommendAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    // No further page is requested while page 1 is being reloaded.
                    if(!isRefresh){
                        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
                    }
                }
            }
        });

        //点击条目进入详情页面
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter and is used directly as an index into
                // mRecommendBeanList.
                RecommendResultBean.RecommendBean recommendBean = mRecommendBeanList.get(position);
                if(recommendBean != null){
                    ConsultationActivity.start(RecommendListActivity.this, recommendBean.getTitle(), recommendBean.getHtmlUrl());
                }
                MobclickAgent.onEvent(RecommendListActivity.this, "zy_click");
            }
        });
        //下拉刷新
        srlRecommendList.setOnRefreshListener(this);
        //刷新状态控制条目点击手势
        rvRecommendList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while refreshing, so the list neither
                // scrolls nor opens items until the load ends.
                return isRefresh;
            }
        });
    }

    public void OnClick(View view) {
        switch(view.getId()) {
            //返回按钮
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                //判断是否有分类listButton
                if(mClassifyBeanList.size() > 0){
                    showPopupWindow();
                }else{
                    // Categories have not arrived yet, so they are requested again.
                    // showClassifyList builds the popup, and the user taps the menu again to open
                    // it.
                    classifyPresenter.getMainClassifyList();
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
        // An error toast also ends a first-page load, so a failed refresh does not leave the
        // spinner on and touches blocked.
        if(isRefresh){
            isRefresh = false;
            srlRecommendList.setRefreshing(false);
        }
    }



    @Override
    public void showRecommendList(List<RecommendResultBean.RecommendBean> recommendBeanList, int pageCount, int pageSize) {
        // Past page 1 this completes the footer. On page 1 the old items are dropped, which is how
        // reloadFirstPage replaces the previous category's list.
        if(mPageNum > 1) {
            recommendAdapter.loadMoreComplete();
        } else {
            mRecommendBeanList.clear();
        }

        mRecommendBeanList.addAll(recommendBeanList);
        mTotalCount = pageCount;
        // Example: the page-1 reply moves mPageNum to 2, so the next load-more requests page 2.
        mPageNum++;
        recommendAdapter.notifyDataSetChanged();
        if(isRefresh){
            isRefresh = false;
            srlRecommendList.setRefreshing(false);
        }
        // Counted from the adapter's data, so the load-more check compares the shown item count
        // with mTotalCount.
        mCurrentCounter = recommendAdapter.getData().size();
        recommendAdapter.loadMoreComplete();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoadMoreError(String error) {
        // mPageNum was not advanced, so the next load-more asks for the same page again.
        recommendAdapter.loadMoreFail();
        if(isRefresh){
            isRefresh = false;
            srlRecommendList.setRefreshing(false);
        }

    }

    @Override
    public void onRefresh() {
        // Items are cleared at once, unlike reloadFirstPage, which leaves them on screen until the
        // reply replaces them.
        mRecommendBeanList.clear();
        recommendAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        mPresenter.getRecommendByCourseCode(mLiveClassify, 1);
    }

    /** A new category is loaded as a refresh from page 1, with the spinner showing. */
    private void reloadFirstPage() {
        // Does not clear the list; showRecommendList drops the old items when the page-1 reply
        // arrives.
        mPageNum = 1;
        isRefresh = true;
        srlRecommendList.setRefreshing(true);
        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    //popupwindow相关代码
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    private View mPopupWindowView;
    private PopupWindow popupWindow;
    private ClassifyPresenter classifyPresenter;
    /**
     * The chip currently highlighted in the popup; a new selection restyles it as normal before
     * highlighting the new one.
     */
    private TextView mTextView;
    /**
     * Course code sent with every list request; the all chip sets it back to its initial value.
     */
    private String mLiveClassify = "";


    //显示分类列表成功
    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // A non-empty reply replaces the list and builds a new popup from it.
        if(classifyBeanList.size() > 0) {
            mClassifyBeanList.clear();
            mClassifyBeanList.addAll(classifyBeanList);
            initPopupWindow();
        }
    }

    //初始化popup窗口
    private void initPopupWindow() {
        initPopupWindowView();
        popupWindow = new PopupWindow(mPopupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部关闭窗口
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps close the window only when a background is set, hence the empty
        // BitmapDrawable above.
        popupWindow.setOutsideTouchable(true);
        //设置窗口获得焦点
        popupWindow.setFocusable(true);
        popupWindow.update();
        //设置窗口消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    //初始化popup视图
    private void initPopupWindowView() {
        mPopupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_live_classify, null);
        WrapLayout wrapLayout = (WrapLayout) mPopupWindowView.findViewById(R.id.wly_lyt_warp);
        //全部按钮
        final TextView tvAll = new TextView(this);
        tvAll.setLayoutParams(new WrapLayout.LayoutParams(WrapLayout.LayoutParams.WRAP_CONTENT, WrapLayout.LayoutParams.WRAP_CONTENT));
        tvAll.setBackgroundResource(R.drawable.textview_selected);
        tvAll.setTextColor(Color.WHITE);
        tvAll.setText("全部");
        // Tapping all moves the highlight back to this chip, resets mLiveClassify to its initial
        // value and reloads page 1.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView.setBackgroundResource(R.drawable.textview_normal);
                mTextView.setTextColor(getResources().getColor(R.color.font_normal));
                tvAll.setBackgroundResource(R.drawable.textview_selected);
                tvAll.setTextColor(Color.WHITE);
                mTextView = tvAll;
                mLiveClassify = "";
                reloadFirstPage();
                popupWindow.dismiss();
            }
        });
        wrapLayout.addView(tvAll);
        mTextView = tvAll;

        if(mClassifyBeanList != null && mClassifyBeanList.size() > 0) {
            for(int i = 0; i < mClassifyBeanList.size(); i++) {
                final TextView textView = new TextView(this);
                textView.setText(mClassifyBeanList.get(i).getCourseName());
                textView.setLayoutParams(new WrapLayout.LayoutParams(WrapLayout.LayoutParams.WRAP_CONTENT, WrapLayout.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.textview_normal);
                textView.setTextColor(getResources().getColor(R.color.font_normal));
                wrapLayout.addView(textView);
                // The index is copied into a final local so the listener can read the course code
                // from mClassifyBeanList at tap time.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTextView.setBackgroundResource(R.drawable.textview_normal);
                        mTextView.setTextColor(getResources().getColor(R.color.font_normal));
                        textView.setBackgroundResource(R.drawable.textview_selected);
                        textView.setTextColor(Color.WHITE);
                        mTextView = textView;
                        mLiveClassify = mClassifyBeanList.get(finalI).getCourseCode();
                        reloadFirstPage();
                        popupWindow.dismiss();
                    }
                });
            }
        }else{
            classifyPresenter.getMainClassifyList();
        }
    }

    private void showPopupWindow() {
        if(popupWindow != null) {
            // The menu button toggles: it opens the popup below the menu text, or closes it if it
            // is already showing.
            if(!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(mybarTvMenu);
            }else{
                popupWindow.dismiss();
            }
        }
    }
}
