/*
 * Shows the subjects picked for purchase, totals their prices and submits them as one order. The
 * list arrives through the fragment arguments, and initView totals it and asks the presenter for
 * the saved address. The presenter answers through showMyAddress and toCashier. Submitting needs
 * the agreement box ticked and an address present. Navigation requests go out as ToGoEvent posts
 * on EventBus. An AddAddressSuccessEvent brings the address back in. The fragment registers in
 * initView and unregisters in onDestroy.
 */
package com.hj.jinkao.main.ui.buy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.course.adapter.OrderListAdapter;
import com.hj.jinkao.course.bean.AddressBean;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.contract.OrderListDetailContract;
import com.hj.jinkao.course.persenter.OrderListDetailPresenter;
import com.hj.jinkao.course.ui.CashierWithWebActivity;
import com.hj.jinkao.course.ui.OrderListManagerActivity;
import com.hj.jinkao.main.bean.AddAddressSuccessEvent;
import com.hj.jinkao.main.bean.ToGoEvent;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderListDetailFragment extends BaseFragment implements OrderListDetailContract.View {

    SwipeRecyclerView rvShoopcar;
    LinearLayout llAgree;
    TextView tvAgree;
    TextView tvBack;
    TextView tvSubmitOrder;
    TextView tvSelectPrice;
    TextView tvTotalPrice;
    TextView tvTotalPriceDesc;
    RelativeLayout llAdress;
    TextView tvAddAdress;
    TextView tvName;
    TextView tvPhone;
    TextView tvAdress;
    ImageView ivClose;
    ImageView ivBack;
    ImageView ivAgree;
    /**
     * Backs the adapter directly, so items added here appear after notifyDataSetChanged.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    private String totalPrice = "";
    /**
     * Comma-joined subject codes and prices, in list order, rebuilt on every getTotalPrice call
     * and sent with the order.
     */
    private String subjectCodes = "";
    private String prices = "";
    /**
     * Toggled by the agreement row; submitOrder runs only while it is true.
     */
    private boolean isAgreen = false;
    /**
     * Stays null until the presenter or an add-address event supplies an address, and submitting
     * is refused while it is null.
     */
    private AddressBean mAddressBean;
    /**
     * Set by getTotalPrice to the item count it summed, and sent in the order tracking event.
     */
    private int subjectNum = 0;
    private OrderListDetailPresenter orderListDetailPresenter;


    /**
     * The list is stored under "list" and read back in initView, which casts it to ArrayList.
     */
    public static OrderListDetailFragment newInstance(List<CourseDetailChapterRusultBean> list) {
        OrderListDetailFragment fragment = new OrderListDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter passed in is ignored; initView creates its own.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list_detail, container, false);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        orderListDetailPresenter = new OrderListDetailPresenter(mActivity, this);
        // The address request goes out before the list is filled; its result arrives later through
        // showMyAddress.
        orderListDetailPresenter.getMyAddress();
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, mCourseSubjectChildrens);
        rvShoopcar.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShoopcar.addItemDecoration(new MyRecylerViewDecoration(mActivity,
                LinearLayoutManager.VERTICAL));
        rvShoopcar.setAdapter(orderListAdapter);
        // Without arguments the list stays empty, and the total shown is "0".
        if (getArguments() != null) {
            ArrayList<CourseDetailChapterRusultBean> list = (ArrayList<CourseDetailChapterRusultBean>) getArguments().getSerializable("list");
            mCourseSubjectChildrens.addAll(list);
            orderListAdapter.notifyDataSetChanged();
        }
        // getTotalPrice also rebuilds subjectCodes, prices and subjectNum, which submitOrder
        // depends on, so this call must come before any submit.
        totalPrice = getTotalPrice();
        tvTotalPrice.setText(totalPrice);
        tvSelectPrice.setText(totalPrice);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        //条目点击事件
        rvShoopcar.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String subjecthtml = mCourseSubjectChildrens.get(position).getSubjecthtml();
                WebViewActivity.start(mActivity, subjecthtml, "课程协议");
            }
        });
    }

    /**
     * Handles the clicks by view id. The two address cases send a free-order flag: true when the
     * total is "0.0" or "0", since an empty list gives "0" and a summed zero gives "0.0".
     */
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_adress:
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    EventBus.getDefault().post(new ToGoEvent("add_address", true, null));
                } else {
                    EventBus.getDefault().post(new ToGoEvent("add_address", false, null));
                }
                break;
            case R.id.ll_adress:
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    // Passes the current address, which may still be null, so the receiver can
                    // edit an existing address or start a blank one.
                    EventBus.getDefault().post(new ToGoEvent("add_address", true, mAddressBean));
                } else {
                    EventBus.getDefault().post(new ToGoEvent("add_address", false, mAddressBean));
                }
                break;
            case R.id.iv_back:
            case R.id.tv_back:
                EventBus.getDefault().post(new ToGoEvent("back"));
                break;
            case R.id.iv_close:
                EventBus.getDefault().post(new ToGoEvent("close"));
                break;
            case R.id.tv_submit_order:
                // Unticked agreement stops the order and shows a toast asking the user to tick the
                // box.
                if (isAgreen) {
                    submitOrder();
                } else {
                    ToastUtils.showShort(mActivity, "请勾选同意协议");
                }
                break;
            case R.id.ll_agree:
                // Each tap flips the flag and swaps the icon to match.
                if (isAgreen) {
                    isAgreen = false;
                    ivAgree.setImageResource(R.mipmap.ic_no);
                } else {
                    isAgreen = true;
                    ivAgree.setImageResource(R.mipmap.ic_ok);
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Returning here also skips both analytics events, so they are recorded only for orders
        // that were sent.
        if (mAddressBean == null) {
            showMessage("请先去填写收货地址信息");
            return;
        } else {
            orderListDetailPresenter.submitOrder(totalPrice, mAddressBean.getLocationId(), subjectCodes,
                    prices);
        }
        // The tracking payload holds the total and the subject count, and a JSON error only prints
        // its stack trace.
        JSONObject obj = new JSONObject();
        try {
            obj.put("订单实付款", totalPrice);
            obj.put("订单包含科目个数", subjectNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mActivity, "提交订单", obj);
        MobclickAgent.onEvent(mActivity, "course_creator_order");
    }

    /**
     * 获得价钱
     *
     * @return
     */
    private String getTotalPrice() {
        // Sums through BigDecimal from string forms to avoid binary rounding. For prices 0.1 and
        // 0.2 the sum is exactly 0.3 and returns "0.3", where plain double addition would give
        // 0.30000000000000004.
        if (mCourseSubjectChildrens != null && mCourseSubjectChildrens.size() > 0) {
            double totalPrice = 0;
            subjectNum = 0;
            for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                // The running total goes back to double each pass and is re-parsed here, so it is
                // converted on every item.
                BigDecimal priceb1 = new BigDecimal(String.valueOf(totalPrice));
                BigDecimal priceb2 = new BigDecimal(String.valueOf(mCourseSubjectChildrens.get(i).getSubjectPrice()));
                totalPrice = priceb1.add(priceb2).doubleValue();
                // The first item starts both joined strings and later items add a comma first.
                // Codes A and B give "A,B", and prices 10.0 and 5.0 give "10.0,5.0".
                if (i == 0) {
                    prices = mCourseSubjectChildrens.get(i).getSubjectPrice() + "";
                    subjectCodes = mCourseSubjectChildrens.get(i).getSubjectCode();
                } else {
                    prices = prices + "," + mCourseSubjectChildrens.get(i).getSubjectPrice() + "";
                    subjectCodes = subjectCodes + "," + mCourseSubjectChildrens.get(i).getSubjectCode();
                }
                subjectNum++;
            }
            // A non-empty list gives a double's text form, so a zero total returns "0.0", never
            // "0".
            return String.valueOf(totalPrice);
        }
        // An empty or null list returns "0" and leaves subjectNum and the joined strings as they
        // were.
        return "0";
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * 获取我的收货地址
     *
     * @param addressBean
     */
    @Override
    public void showMyAddress(AddressBean addressBean) {
        // A null result leaves the add-address prompt visible and mAddressBean unchanged.
        if (addressBean != null) {
            mAddressBean = addressBean;
            llAdress.setVisibility(View.VISIBLE);
            tvAddAdress.setVisibility(View.GONE);
            tvName.setText(addressBean.getUname());
            tvPhone.setText(addressBean.getPhone());
            tvAdress.setText(addressBean.getAddress());
        }
    }

    /**
     * 前往收银台
     */
    @Override
    public void toCashier(String orderId) {
        String url = "";
        // A free order has nothing to pay, so it goes straight to the order manager. Any other
        // total opens the web cashier with a payment URL ending in this order's id.
        if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
            OrderListManagerActivity.start(mActivity, true);
        } else {
            url = "https://api.example/api//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&" +
                    "order_id=" + orderId + "";
            CashierWithWebActivity.start(mActivity, url, "收银台", getTotalPrice(), "zhibojian", orderId);
        }
    }

    //填写地址成功后更新地址显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAddressSuccessEvent event) {
        // Updates the same views as showMyAddress and keeps the new address, so the next submit
        // uses it.
        if (event != null && event.getAddressBean() != null) {
            llAdress.setVisibility(View.VISIBLE);
            tvName.setText(event.getAddressBean().getUname());
            tvPhone.setText(event.getAddressBean().getPhone());
            tvAdress.setText(event.getAddressBean().getAddress());
            tvAddAdress.setVisibility(View.GONE);
            mAddressBean = event.getAddressBean();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so no event reaches a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
