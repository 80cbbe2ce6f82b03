/*
 * Displays a paged list of orders from OrderListManagerPresenter. Each order is flattened into a
 * header row, one row per order item and a total row, all held in one list that backs the adapter.
 * onResume reloads page 1, and the adapter's load-more callback requests mPageNum. showOrderList
 * advances that counter after each non-empty page, so the request and result paths share it.
 * Tapping a row opens a web cashier when the row's order state is 0, and otherwise posts an event
 * and opens MainActivity. When the screen is opened with isPaySuccess, leaving it also goes to
 * MainActivity.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.adapter.OrderListManagerAdapter;
import com.hj.jinkao.course.bean.ChangShowEvent;
import com.hj.jinkao.course.bean.OrderListItem;
import com.hj.jinkao.course.bean.OrderListResultBean;
import com.hj.jinkao.course.contract.OrderListManagerContact;
import com.hj.jinkao.course.persenter.OrderListManagerPresenter;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListManagerActivity extends BaseActivity implements OrderListManagerContact.View{
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvOrderList;
    private OrderListManagerPresenter orderListManangerPresenter;
    private Dialog loadingDialog;
    private OrderListManagerAdapter orderListManagerAdapter;
    /**
     * Next page to request, counted from 1. onResume sets it back to 1, and it is incremented only
     * after a page returns rows.
     */
    private int mPageNum = 1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    /**
     * Flattened rows handed to the adapter in initView. Click positions index into this list
     * directly.
     */
    private List<OrderListItem> orderListItemList = new ArrayList<>();
    private boolean mIsDestroyed = false;
    /**
     * Read from the launch intent. When true, both back paths route to MainActivity through
     * goSudent.
     */
    private boolean isPaySuccess = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launch variant that sets the flag which changes what back navigation does.
     */
    public static void start(Context context,boolean isPaySuccess) {
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        intent.putExtra("isPaySuccess",isPaySuccess);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       if (getIntent()!=null){
           isPaySuccess = getIntent().getBooleanExtra("isPaySuccess",false);
       }
        setContentView(R.layout.activity_order_list_manager);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

        orderListManangerPresenter = new OrderListManagerPresenter(this, this);

        orderListManagerAdapter = new OrderListManagerAdapter(orderListItemList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(orderListManagerAdapter);

    }

    private void initBar() {
        mybarTvTitle.setText("订单管理");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts from the first page. Because mPageNum is 1 again, showOrderList
        // clears the list before adding the new page.
        mPageNum = 1;
        orderListManangerPresenter.getOrderList(String.valueOf(mPageNum));
    }

    @Override
    protected void initListener() {
        orderListManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one shown, since showOrderList already
                // incremented mPageNum. For example, after page 1 fills the list, mPageNum is 2
                // and this requests "2".
                orderListManangerPresenter.getOrderList(String.valueOf(mPageNum));
            }
        });


        rvOrderList.addOnItemTouchListener(new OnItemChildClickListener() {
            // position indexes orderListItemList directly, so header, item and total rows each
            // answer with their own getOrderState value.
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //查看点击的条目是否待支付
                if (orderListItemList.get(position).getOrderState() == 0) {
                    //去支付
                    String orderCode = orderListItemList.get(position).getOrderCode();
                    // The order code is URI-encoded before it is appended, so characters such as &
                    // or spaces cannot split the query parameters.
                    String url = "https://pay.example/api//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&order_id=" + Uri.encode(orderCode);
                    // Passes the URL, a screen title, the order sum as text and the order code to
                    // the cashier screen.
                    CashierWithWebActivity.start(OrderListManagerActivity.this, url, "收银台", String.valueOf(orderListItemList.get(position).getOrderSum()), orderCode);

                } else {
                    //去学习
                    goSudent();
                }
            }
        });
    }

    private void goSudent() {
        // The event is posted before MainActivity starts. What index 1 selects is up to whichever
        // subscriber handles it.
        EventBus.getDefault().post(new ChangShowEvent(1));
        Intent intent = new Intent(OrderListManagerActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Reached through the click listener that the binding class sets on the back icon.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.mybar_iv_back) {
            if (isPaySuccess){
                goSudent();
            }else {
                finish();
                // Besides finish, the activity is also handed to the shared ActivityManager for
                // removal.
                ActivityManager.getInstance().killActivity(this);
            }

        }
    }

    @Override
    public void showOrderList(List<OrderListResultBean> orderListResultBeanList, int resultCode) {

        // A first-page result replaces the rows instead of appending to them, so a reload on
        // resume does not duplicate orders.
        if (mPageNum == 1) {
            orderListItemList.clear();
        }

        if (orderListResultBeanList != null && orderListResultBeanList.size() > 0) {

            // Each order adds a type 1 row (id, price, state, create time), one type 2 row per
            // item, and a type 3 total row. For example, an order with two items adds four rows.
            for (int i = 0; i < orderListResultBeanList.size(); i++) {
                OrderListResultBean orderListResultBean = orderListResultBeanList.get(i);
                //订单编号
                orderListItemList.add(new OrderListItem(1, orderListResultBean.getOrder_id(), orderListResultBean.getDprice(), orderListResultBean.getState(),orderListResultBean.getCreate_time()));

                if (orderListResultBean.getOrder_items() != null && orderListResultBean.getOrder_items().size() > 0) {
                    for (int j = 0; j < orderListResultBean.getOrder_items().size(); j++) {
                        orderListItemList.add(new OrderListItem(2, orderListResultBean.getOrder_items().get(j).getSubjectName(), orderListResultBean.getOrder_items().get(j).getPrice(), orderListResultBean.getOrder_items().get(j).getSubjectImg()));
                    }
                }

                //合计
                orderListItemList.add(new OrderListItem(3, orderListResultBean.getOrder_id(), orderListResultBean.getState(), orderListResultBean.getDprice()));

            }
            orderListManagerAdapter.notifyDataSetChanged();
            orderListManagerAdapter.loadMoreComplete();
            // Advanced only after a non-empty page, so an empty result leaves the next request on
            // the same page number.
            mPageNum++;
        } else {
            // An empty later page ends load-more. An empty first page refreshes the now-cleared
            // list and attaches an empty view instead.
            if (mPageNum > 1) {
                orderListManagerAdapter.loadMoreEnd();
            } else if (mPageNum == 1) {
                orderListManagerAdapter.notifyDataSetChanged();
                orderListManagerAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this,true);
                orderListManagerAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing so repeated calls do not stack. Once onDestroy has
        // set the flag, nothing is shown, because the window is being torn down.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the dialog is released so that a late showLoadingDialog call returns early.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onBackPressed() {
        // Runs after the default back handling. When the screen was opened after a payment, it
        // also opens MainActivity.
        super.onBackPressed();
        if (isPaySuccess){
            goSudent();
        }
    }
}
