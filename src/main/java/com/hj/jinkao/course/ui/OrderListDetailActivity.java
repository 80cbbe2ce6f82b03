/*
 * Shows an order confirmation screen for a list of subjects passed in the Intent. The user picks
 * or edits a shipping address, accepts an agreement, and submits the order through
 * OrderListDetailPresenter. onCreate copies the list into mCourseSubjectChildrens, the same list
 * the adapter displays. getTotalPrice both returns the summed price and rebuilds the comma-joined
 * prices, subject codes and names that submitOrder sends and tracks. The presenter answers with
 * showMyAddress, showMessage and toCashier, and AddAddressActivity returns an edited address
 * through onActivityResult with request code 1.
 */
package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.adapter.OrderListAdapter;
import com.hj.jinkao.course.bean.AddressBean;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.contract.OrderListDetailContract;
import com.hj.jinkao.course.persenter.OrderListDetailPresenter;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:订单详情页
 */
public class OrderListDetailActivity extends BaseActivity implements OrderListDetailContract.View {


    /**
     * These fields are filled by OrderListDetailActivity_ViewBinding and are only valid while the
     * bindings are in place.
     */
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_add_adress)
    TextView tvAddAdress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_adress)
    RelativeLayout llAdress;
    @BindView(R.id.rv_shoopcar)
    SwipeRecyclerView rvShoopcar;
    @BindView(R.id.tv_select_price)
    TextView tvSelectPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_price_desc)
    TextView tvTotalPriceDesc;
    @BindView(R.id.activity_order_list_detail)
    LinearLayout activityOrderListDetail;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    private OrderListDetailPresenter orderListDetailPresenter;
    /**
     * The adapter is built on this very list. It is filled in place with addAll rather than
     * replaced, so the adapter keeps seeing it.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    /**
     * Null until the presenter or AddAddressActivity supplies an address. submitOrder refuses to
     * run while it is null.
     */
    private AddressBean mAddressBean;

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Opens the screen with no list. onCreate then finds no extra and the total becomes "0".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads the extra back as an ArrayList, so the list passed in must be an ArrayList of
     * serializable beans.
     */
    public static void start(Context context, List<CourseDetailChapterRusultBean> mCourseSubjectChildrens) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        intent.putExtra("list", (Serializable) mCourseSubjectChildrens);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_detail);
        if (getIntent() != null) {
            ArrayList<CourseDetailChapterRusultBean> list =
                    (ArrayList<CourseDetailChapterRusultBean>) getIntent().getSerializableExtra("list");
            if (list != null) {
                mCourseSubjectChildrens.addAll(list);
            }
            // The items were added after the adapter was built on the same list, so it must be
            // told to redraw.
            orderListAdapter.notifyDataSetChanged();
        }
        // This caches the total string and fills subjectCodes and prices, which submitOrder sends
        // unchanged later. Both price views show the same text.
        totalPrice = getTotalPrice();
        tvTotalPrice.setText(totalPrice);
        tvSelectPrice.setText(totalPrice);
    }

    /**
     * Set once in onCreate from getTotalPrice and then used as the amount for submission and
     * tracking.
     */
    private String totalPrice = "";
    private String subjectCodes = "";
    private String prices = "";

    @Override
    protected void initView() {
        initBar();
        orderListDetailPresenter = new OrderListDetailPresenter(this, this);
        // Asks for the saved address right away. The reply comes back through showMyAddress, and
        // that may happen before the user touches anything.
        orderListDetailPresenter.getMyAddress();
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, mCourseSubjectChildrens);
        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        rvShoopcar.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvShoopcar.setAdapter(orderListAdapter);
    }

    @Override
    protected void findView() {

    }

    private void initBar() {
        mybarTvTitle.setText("订单详情");
        mybarIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {

        // The position indexes mCourseSubjectChildrens, the adapter's own list. A tap on a child
        // view of a row opens that subject's agreement HTML in a web page titled "course
        // agreement".
        rvShoopcar.addOnItemTouchListener(new OnItemChildClickListener() {//子菜单内容点击
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                String subjecthtml = mCourseSubjectChildrens.get(position).getSubjecthtml();
                WebViewActivity.start(OrderListDetailActivity.this, subjecthtml, "课程协议");
            }
        });

    }

    /**
     * All five ids are wired by the binding class to this one method and dispatched here by view
     * id.
     */
    @OnClick({R.id.tv_add_adress, R.id.ll_adress, R.id.tv_submit_order, R.id
            .mybar_iv_back, R.id.ll_agree})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_adress: {
                Intent intent = new Intent(this, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", mAddressBean);
                // The order counts as free when the total string is "0.0" (items all priced zero)
                // or "0" (empty list). AddAddressActivity then receives isFree. Each getTotalPrice
                // call also rebuilds the joined strings.
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    intent.putExtra("isFree", true);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_agree:
                // Toggles the agreement flag and swaps the check icon to match.
                if (isAgreen) {
                    isAgreen = false;
                    ivAgree.setImageResource(R.mipmap.ic_no);
                } else {
                    isAgreen = true;
                    ivAgree.setImageResource(R.mipmap.ic_ok);
                }
                break;
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            // This does the same as the ll_adress branch, except that no current address is
            // passed, so AddAddressActivity starts empty.
            case R.id.tv_add_adress: {
                Intent intent = new Intent(this, AddAddressActivity.class);
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    intent.putExtra("isFree", true);
                }
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.tv_submit_order:
                // Submission is blocked until the agreement is checked. The early return skips
                // submitOrder.
                if (!isAgreen) {
                    ToastUtils.showShort(this, "请勾选同意协议");
                    return;
                }
                submitOrder();
                break;
        }


    }

    /**
     * Starts unchecked, so the user must tap ll_agree once before submitting.
     */
    private boolean isAgreen = false;

    private int subjectNum = 0;
    private String subjectNames = "";

    /**
     * The presenter is called with the cached total, the address location id, and the comma-joined
     * codes and prices. The tracking event is sent right after that call, without waiting for the
     * presenter's result.
     */
    private void submitOrder() {
        if (mAddressBean == null) {
            showMessage("请先去填写收货地址信息");
            return;
        }
        orderListDetailPresenter.submitOrder(totalPrice, mAddressBean.getLocationId(),
                subjectCodes, prices);

        JSONObject properties = new JSONObject();
        try {
            properties.put("订单实付款", totalPrice);
            // drop the trailing comma
            if (!"".equals(subjectNames)) {
                subjectNames = subjectNames.substring(0, subjectNames.length() - 1);
            }
            properties.put("订单包含科目", subjectNames);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same event properties, the amount paid and the subject names, go to three analytics
        // trackers.
        ZhugeSDK.getInstance().track(this, "提交订单", properties);
        HuajinSDK.getInstance().track(this, "JK提交订单", properties);

        MobclickAgent.onEvent(this, "course_creator_order");//提交订单
    }

    /**
     * Adds each price through BigDecimal built from its string form, so the result does not
     * collect binary rounding error. For example, 0.1 + 0.2 gives 0.3 here, where plain double
     * addition gives 0.30000000000000004. As a side effect it resets and recounts subjectNum and
     * subjectNames and rebuilds prices and subjectCodes. An empty or null list returns "0" and
     * leaves prices and subjectCodes as they were.
     */
    private String getTotalPrice() {
        BigDecimal d = null;
        double totalPrice = 0;
        subjectNum = 0;
        subjectNames = "";
        if (mCourseSubjectChildrens != null && mCourseSubjectChildrens.size() > 0) {
            for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                d = new BigDecimal(String.valueOf(totalPrice));
                d = d.add(new BigDecimal(String.valueOf(mCourseSubjectChildrens.get(i)
                        .getSubjectPrice())));
                totalPrice = d.doubleValue();
                // The first item starts each string, so there is no leading comma. Later items add
                // a comma first, so two items give "p1,p2" and "c1,c2".
                if (i == 0) {
                    prices = "" + mCourseSubjectChildrens.get(i).getSubjectPrice();
                    subjectCodes = mCourseSubjectChildrens.get(i).getSubjectCode();

                } else {
                    prices = prices + "," + mCourseSubjectChildrens.get(i).getSubjectPrice();
                    subjectCodes = subjectCodes + "," + mCourseSubjectChildrens.get(i)
                            .getSubjectCode();
                }
                subjectNum++;
                // Every name is followed by a comma, so two subjects give "n1,n2,". submitOrder
                // removes the last character before tracking.
                subjectNames = subjectNames + mCourseSubjectChildrens.get(i).getSubjectName() + ",";

            }
            // String.valueOf(double) always has a decimal part, for example "100.0". That is why a
            // list priced at zero yields "0.0" and not "0".
            return String.valueOf(totalPrice);
        }
        return "0";
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showMyAddress(AddressBean addressBean) {
        if (addressBean != null) {
            mAddressBean = addressBean;
            llAdress.setVisibility(View.VISIBLE);
            tvAddAdress.setVisibility(View.GONE);
            tvName.setText(addressBean.getUname());
            tvPhone.setText(addressBean.getPhone());
            tvAdress.setText(addressBean.getAddress());
        }
    }

    @Override
    public void toCashier(String orderId) {
        if (!"0.0".equals(getTotalPrice()) && !"0".equals(getTotalPrice())) {
            CashierWithWebActivity.start(this, "https://api.edu-shop.example" +
                    "/api//app/zfb/wappayIndex" +
                    ".htm?addWeixin=yes&addCoupon=yes&order_id=" + orderId, "收银台", getTotalPrice
                    (), orderId);

            finish();
            ActivityManager.getInstance().killActivity(this);
        } else {
            OrderListManagerActivity.start(this, true);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                llAdress.setVisibility(View.VISIBLE);
                tvName.setText(addressBean.getUname());
                tvPhone.setText(addressBean.getPhone());
                tvAdress.setText(addressBean.getAddress());

                tvAddAdress.setVisibility(View.GONE);
                mAddressBean = addressBean;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
