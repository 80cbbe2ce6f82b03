/*
 * Shows a list of logistics entries loaded once through MyLogisticsListPresenter, and opens
 * tracking details for a tapped entry. initView sets the loading dialog text, starts the request,
 * and builds the adapter over myLogisticsList. showLogisticsList appends results to that list, or
 * sets an EmptyView when there are none. Tapping a row opens LogisticsDetailsInfoActivity only if
 * the row has an express number; otherwise a toast appears.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.MyLogsticsListAdapter;
import com.hj.jinkao.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.my.contract.MyLogisticsListContract;
import com.hj.jinkao.my.presenter.MyLogisticsListPresenter;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLogisticsListActivity extends BaseActivity implements MyLogisticsListContract.View{

    // 跳转我的物流列表界面
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLogisticsListActivity.class));
    }

    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.mybar)
    MytitleBar mybar;

    /**
     * Rows in screen order; click positions index into it, and showLogisticsList fills it.
     */
    private List<MyLogisticsListRequestBean.ResultBean> myLogisticsList = new ArrayList<>();

    private MyLogsticsListAdapter mLogsticsListAdapter;

    private MyLogisticsListPresenter myLogisticsListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView() {
        // Set before the request so the dialog already has its text if it is shown while loading.
        initLoadingDialog("数据加载中...");
        myLogisticsListPresenter = new MyLogisticsListPresenter(this,this);
        myLogisticsListPresenter.getMyLogisticsList();
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list field that showLogisticsList appends to, and the notify
        // call there redraws it.
        mLogsticsListAdapter = new MyLogsticsListAdapter(R.layout.item_logistics_list,myLogisticsList);
        rvLogistics.setAdapter(mLogsticsListAdapter);
    }


    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View child) {
                // The left title-bar button closes the screen and also drops it from the shared
                // ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(MyLogisticsListActivity.this);
            }

            @Override
            public void onRightClick(View child) {

            }

            @Override
            public void onClose(View view) {

            }
        });
        rvLogistics.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with a null or empty express number has no tracking to show, so only a
                // toast appears.
                if(myLogisticsList.get(position).getExpressNo() != null
                        && !"".equals(myLogisticsList.get(position).getExpressNo())){
                    // Passes the tapped row's express number, company code and image URL.
                    LogisticsDetailsInfoActivity.start(MyLogisticsListActivity.this,
                            myLogisticsList.get(position).getExpressNo(),
                            myLogisticsList.get(position).getCompanyCode(),
                            myLogisticsList.get(position).getImgUrl());
                }else {
                    MyLogisticsListActivity.this.showMessage("暂无物流信息");
                }
            }
        });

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
    public void showMessage(String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> resultBeen) {
        // Results are appended, not replaced; a null or empty result sets an EmptyView instead of
        // adding rows.
        if(resultBeen != null && resultBeen.size() > 0){
            myLogisticsList.addAll(resultBeen);
            mLogsticsListAdapter.notifyDataSetChanged();
        }else {
            EmptyView emptyView = new EmptyView(this,true);
            mLogsticsListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showEmp() {
    }

    @Override
    public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean resultBean) {

    }

}
