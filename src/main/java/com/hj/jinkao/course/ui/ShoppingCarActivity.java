/*
 * Shows the shopping cart loaded by ShoppingCarPresenter, keeps a selected flag on each entry and
 * displays a total that the presenter computes from the list. Rows report back through EventBus: a
 * DeleteMessage opens a confirmation dialog, and a ShoppingCarItemOclickMessage toggles one entry.
 * The select-all icon toggles every entry at once. A delete takes two steps: the event stores a
 * position in mDeletePositon, and showDeleteResult later removes that position when the presenter
 * reports success. Checkout passes only the selected entries to OrderListDetailActivity and
 * records two analytics events.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.adapter.ShoppingCarAdapter;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.DeleteMessage;
import com.hj.jinkao.course.bean.ShoppingCarItemOclickMessage;
import com.hj.jinkao.course.bean.SubjectBean;
import com.hj.jinkao.course.contract.ShoppingCarContract;
import com.hj.jinkao.course.persenter.ShoppingCarPresenter;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarActivity extends BaseActivity implements ShoppingCarContract.View {

    LinearLayout llConntent;
    LinearLayout activityShoppingCar;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    ImageView ivAllSelect;

    TextView tvTotalPrice;
    SwipeRecyclerView rvShoopcar;
    TextView tvAccounts;

    ImageView mybarIvBack;
    ImageView mybarIvMenu;
    TextView mybarTvTitle;
    RelativeLayout mybar;
    TextView mybarTvMenu;

    private ShoppingCarAdapter shoppingCarAdapter;
    private List<SubjectBean> subjectBeanList = new ArrayList<>();
    /**
     * Cart entries backing the adapter. Selection, totals and deletes all index into this list.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    /**
     * True when every entry is selected. It starts true, matching how each loaded list is marked
     * fully selected.
     */
    private boolean isAllSelected = true;
    private Dialog loadingDialog;
    private ShoppingCarPresenter mShoppingCarPresenter;
    private boolean mIsDestroyed = false;
    /**
     * Position waiting for delete confirmation. It is -1 until the first DeleteMessage arrives.
     */
    private int mDeletePositon = -1;
    private int itemPosiotion = -1;
    /**
     * Empty view attached to llConntent when the cart is empty. The reference is kept so the next
     * load can remove it.
     */
    private EmptyView mEmptyView;

    @Override
    protected void findView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        mShoppingCarPresenter = new ShoppingCarPresenter(this, this);

        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        shoppingCarAdapter = new ShoppingCarAdapter(this, mCourseSubjectChildrens);
        // Adds 5dp of spacing between rows, converted to pixels for this screen.
        rvShoopcar.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        rvShoopcar.setAdapter(shoppingCarAdapter);
        // Registration happens after the adapter exists, so event handlers never find it unset.
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.shoppingcar);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every resume, so changes made on other screens appear when the user
        // comes back.
        mShoppingCarPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {

    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_all_select:
                // Toggles based on the flag rather than on the entries themselves, so one tap
                // either selects everything or clears everything.
                if (isAllSelected) {
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(false);
                    }
                    isAllSelected = false;
                    ivAllSelect.setImageResource(R.mipmap.ic_no_selecte);
                } else {
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(true);
                    }
                    isAllSelected = true;
                    ivAllSelect.setImageResource(R.mipmap.ic_seleted);
                }
                shoppingCarAdapter.notifyDataSetChanged();
                // The total is recomputed after any change to selection.
                tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
                break;

            case R.id.tv_accounts:
                toAcounts();
                break;
            default:
                break;
        }
    }

    private void toAcounts() {
        //计算选中的章节
        List<CourseDetailChapterRusultBean> courseSubjectChildrens = new ArrayList<>();
        // Copies the selected entries, in list order, into a new list. If none are selected,
        // checkout stops at the toast.
        for (CourseDetailChapterRusultBean courseDetailChapterRusultBean : mCourseSubjectChildrens) {
            if (courseDetailChapterRusultBean.isSelected()) {
                courseSubjectChildrens.add(courseDetailChapterRusultBean);
            }
        }
        if (courseSubjectChildrens.size() == 0) {
            showMessage("请选择要结算的商品");
            return;
        }
        // Navigation happens first. Both tracking payloads carry getDisbursements computed over
        // the full mCourseSubjectChildrens list.
        OrderListDetailActivity.start(this, courseSubjectChildrens);

        JSONObject properties = new JSONObject();
        try {
            // A JSONException is only printed, so the event is still tracked with whatever
            // properties were already set.
            properties.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "购物车结算", properties);
        JSONObject huajinProperties = new JSONObject();
        try {
            huajinProperties.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HuajinSDK.getInstance().track(this,"JK购物车结算",huajinProperties);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeanList) {
        // Clears first so a reload replaces entries instead of appending them. A previous empty
        // view is also removed, so at most one is ever attached.
        mCourseSubjectChildrens.clear();
        if (mEmptyView != null) {
            llConntent.removeView(mEmptyView);
            mEmptyView = null;
        }
        if (courseDetailChapterRusultBeanList != null && courseDetailChapterRusultBeanList.size() > 0) {
            mCourseSubjectChildrens.addAll(courseDetailChapterRusultBeanList);

            // Every freshly loaded entry starts selected, and the select-all icon and total are
            // set to match.
            for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                mCourseSubjectChildrens.get(i).setSelected(true);
            }
            isAllSelected = true;
            ivAllSelect.setImageResource(R.mipmap.ic_seleted);
            tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            shoppingCarAdapter.notifyDataSetChanged();
        } else {
            shoppingCarAdapter.notifyDataSetChanged();
            // With the list cleared, the total is recomputed from an empty list.
            tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            mEmptyView = new EmptyView(this, true);
            // Index 0 places the empty view first inside llConntent.
            llConntent.addView(mEmptyView, 0);
        }
    }

    @Override
    public void showDeleteResult(boolean isSucess) {
        // The row is removed only when the presenter reports success and a position was recorded.
        // The total is refreshed either way.
        if (isSucess && mDeletePositon >= 0) {
            mCourseSubjectChildrens.remove(mDeletePositon);
            shoppingCarAdapter.notifyItemRemoved(mDeletePositon);
        }
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DeleteMessage deleteMessage) {
        // Stored in a field because both the confirm callback and showDeleteResult read it later.
        // For example, a DeleteMessage for position 2 names entry 2 in the prompt, sends entry 2's
        // id on confirm, and on success removes index 2.
        mDeletePositon = deleteMessage.getItemPosition();
        CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除\"" + mCourseSubjectChildrens.get(mDeletePositon).getSubjectName() + "\"吗？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
            @Override
            public void onPositiveClick() {
                // The numeric id is turned into a String by concatenating it with an empty string.
                mShoppingCarPresenter.deleteShopCarItem("" + mCourseSubjectChildrens.get(mDeletePositon).getId());
            }

            @Override
            public void onNegtiveClick() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarItemOnclik(ShoppingCarItemOclickMessage shoppingCarItemOclickMessage) {
        itemPosiotion = shoppingCarItemOclickMessage.getPosition();
        // A negative position skips the toggle but still refreshes the list, the total and the
        // icon.
        if (itemPosiotion >= 0) {
            if (mCourseSubjectChildrens.get(itemPosiotion).isSelected()) {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(false);
            } else {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(true);
            }

        }
        shoppingCarAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));

        // Recomputes the flag by scanning entries and stopping at the first unselected one. An
        // empty list counts as fully selected.
        isAllSelected = true;
        for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
            if (!mCourseSubjectChildrens.get(i).isSelected()) {
                isAllSelected = false;
                break;
            }

        }
        if (isAllSelected) {
            ivAllSelect.setImageResource(R.mipmap.ic_seleted);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_no_selecte);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing first, and shows nothing once onDestroy has set the
        // flag.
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
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
