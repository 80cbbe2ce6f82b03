/*
 * Shows a course detail screen with a header image, a scrolling content area holding a web page
 * and a horizontal list of selectable subjects, a price label and buttons to call, consult, open
 * the cart, add to the cart or order. onCreate builds the presenter and asks it for the course
 * info and the subject catalog; the presenter answers through showCourseInfo and
 * showCourseSubject, which fill the view and the shared mCourseSubjectChildrens list. Tapping a
 * subject toggles its selected flag and keeps totalPrice in step, and the cart and order buttons
 * pass that same list to the presenter or the order screen. onResume and addShopCarSuccess both
 * reload the cart so the badge count stays current.
 */
package com.hj.jinkao.cfa.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.contract.CfaCourseInfoContract;
import com.hj.jinkao.cfa.presenter.CfaCourseInfoPresenter;
import com.hj.jinkao.course.adapter.SubjectAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.ui.OrderListDetailActivity;
import com.hj.jinkao.course.ui.ShoppingCarActivity;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestWebviewActivity extends BaseActivity implements CfaCourseInfoContract.View {

    ImageView imageView;
    LinearLayout llConsult;
    LinearLayout llCallUs;
    LinearLayout llShopCar;
    RelativeLayout rlShopcar;
    ImageView ivCourseHeadImg;
    TextView textView2;
    MyScrollview msContent;
    TextView tvCourseDetail;
    RecyclerView rvSubjectList;
    TextView tvIntoShopcar;
    TextView tvOrderLive;
    TextView tvShopcarNum;
    TextView tvCourseName;

    private String mCourseId;
    /**
     * Header image height in pixels, set in initView to 60% of the screen width and reused by the
     * scroll listener to place the image and the content.
     */
    private int headImgHeigh = 0;
    MytitleBar mybar;
    TextView tvCoursePrice;
    private CourseClassChildren mCourseClassChildren;
    /**
     * The same list instance is handed to subjectAdapter, so it must be changed in place (addAll,
     * setSelected) and never reassigned, or the adapter would keep showing the old list.
     */
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    private SubjectAdapter subjectAdapter;
    private CfaCourseInfoPresenter cfaCourseInfoPresenter;
    WebView webView;
    /**
     * Running sum of the prices of the selected subjects; it drops back to 0 when every subject is
     * deselected.
     */
    double totalPrice = 0;
    TextView textView4;
    private String url;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestWebviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        initLoadingDialog("数据加载中...");
        // The presenter must exist before the two requests below and before onResume, which calls
        // it again.
        cfaCourseInfoPresenter = new CfaCourseInfoPresenter(this, this);
        cfaCourseInfoPresenter.getCourseInfoByCourseId(mCourseId);
        cfaCourseInfoPresenter.getCourseSubjedtCatalogList(mCourseId);

        // Subjects scroll horizontally; the adapter gets the shared list, which stays empty until
        // showCourseSubject adds to it.
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        rvSubjectList.setAdapter(subjectAdapter);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        webView.loadUrl(url);
        // Worked example: on a 1080 px wide screen the header is 648 px high; at 3x density 48dp
        // is 144 px, so the image starts 144 px from the top.
        float widthPixels = ScreenUtils.getScreenWidth(this);
        headImgHeigh = (int) (widthPixels * 0.6);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headImgHeigh);
        params.topMargin = DisplayUtil.dip2px(this, 48);
        ivCourseHeadImg.setLayoutParams(params);


        // The content starts right below the image (648 + 144 = 792 px in the example) and stops
        // 45dp above the bottom edge.
        int scrollDis = headImgHeigh + DisplayUtil.dip2px(this, 48);
        FrameLayout.LayoutParams scorllParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        scorllParams.topMargin = scrollDis;
        scorllParams.bottomMargin = DisplayUtil.dip2px(this, 45);
        msContent.setLayoutParams(scorllParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
        cfaCourseInfoPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {
        msContent.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScroll(float scrollY) {

            }

            @Override
            public void onScrollChanged(float scrollY) {
                // Moves the header up with the scroll and lets the content follow until it reaches
                // the 48dp band at the top, where it stays pinned.
                if (scrollY > 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headImgHeigh);
                    // Example: scrollY 300 puts the image top at -300 + 144 = -156 px, so part of
                    // it slides off the top.
                    params.topMargin = -((int) scrollY) + DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    ivCourseHeadImg.setLayoutParams(params);

                    int scrollDis = (int) (headImgHeigh + DisplayUtil.dip2px(TestWebviewActivity.this, 48) - scrollY);
                    // Example: scrollY 300 gives 648 + 144 - 300 = 492 > 144, so the content top
                    // follows to 492 px; scrollY 700 gives 92, which falls to the else branch and
                    // pins it at 144 px.
                    if (scrollDis > DisplayUtil.dip2px(TestWebviewActivity.this, 48)) {
                        FrameLayout.LayoutParams scorllParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        scorllParams.topMargin = scrollDis;
                        scorllParams.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                        msContent.setLayoutParams(scorllParams);
                    } else {
                        FrameLayout.LayoutParams scorllParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        scorllParams.topMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                        scorllParams.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                        msContent.setLayoutParams(scorllParams);
                    }


                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headImgHeigh);
                    params.topMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    ivCourseHeadImg.setLayoutParams(params);

                    int scrollDis = headImgHeigh + DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    FrameLayout.LayoutParams scorllParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    scorllParams.topMargin = scrollDis;
                    scorllParams.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                    msContent.setLayoutParams(scorllParams);
                }
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Besides finishing, the activity is also handed to the shared ActivityManager to
                // be killed.
                TestWebviewActivity.this.finish();
                ActivityManager.getInstance().killActivity(TestWebviewActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped subject and adds or subtracts its price; only selecting, not
                // deselecting, sends the analytics event with the subject name and price.
                if (mCourseSubjectChildrens.get(position).isSelected()) {
                    mCourseSubjectChildrens.get(position).setSelected(false);
                    totalPrice = MathExtendUtils.subtract(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                } else {
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice = MathExtendUtils.add(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());

                    JSONObject propertiesObject = new JSONObject();
                    try {
                        propertiesObject.put("科目名", mCourseSubjectChildrens.get(position).getSubjectName());
                        propertiesObject.put("科目价格", mCourseSubjectChildrens.get(position).getSubjectPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(TestWebviewActivity.this, "选择科目", propertiesObject);
                }

                // With nothing selected the label falls back to the full price range from
                // getPrice; otherwise it shows the sum, for example prices 100 and 200 both
                // selected give "￥300.0".
                if (totalPrice <= 0) {
                    getPrice();
                } else {
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Redraws the list so the changed selected flags are shown.
                subjectAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Dispatches on the id of the clicked view; views with other ids do nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call_us:

                // Request code 100 is checked in both callbacks so only the answer to this request
                // is acted on.
                AndPermission.with(this).permission(Manifest.permission.CALL_PHONE).requestCode(100).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == 100) {
                            // The call starts only after the permission is granted and the user
                            // confirms in the dialog; the negative button just closes it.
                            CommonDialogUtils.showDoubleButtonDialoag(TestWebviewActivity.this, "您确定要拨打客服电话：400-000-0000",
                                    "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == 100) {
                            showMessage("申请打电话权限失败");
                        }
                    }
                }).start();

                break;
            case R.id.ll_consult:

                // Tracks a consult event tagged with this page before opening the customer chat
                // screen.
                JSONObject propertiesObject = new JSONObject();
                try {
                    propertiesObject.put("咨询类型", "课程详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(TestWebviewActivity.this, "咨询", propertiesObject);
                MeiQiaUtils.startMeiQia(this);

                break;
            case R.id.ll_shop_car:
                // When the presenter reports the user is not logged in, the click ends here with
                // no message from this class.
                if (!cfaCourseInfoPresenter.isLogin()) {
                    return;
                }
                ShoppingCarActivity.start(this);
                break;
            case R.id.tv_into_shopcar:
                if (!cfaCourseInfoPresenter.isLogin()) {
                    return;
                }
                // Both strings are built by the presenter from the whole subject list; if either
                // comes back empty a toast asks the user to choose items and nothing is sent.
                String subjectIds = cfaCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                String subjectCodes = cfaCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                if (subjectIds.length() <= 0 || subjectCodes.length() <= 0) {
                    showMessage("请选择商品");
                    return;
                }
                // On success the presenter calls addShopCarSuccess, which reloads the cart badge.
                cfaCourseInfoPresenter.addShoppingCar(subjectIds, subjectCodes);
                break;
            case R.id.tv_order_live:
                if (!cfaCourseInfoPresenter.isLogin()) {
                    return;
                }
                List<CourseDetailChapterRusultBean> mChapterRusultBeans = new ArrayList<>();
                // Only subjects whose selected flag is set are passed to the order screen; with
                // none selected a toast is shown and no screen opens.
                for (CourseDetailChapterRusultBean mCourseDetailChapterRusultBean : mCourseSubjectChildrens) {
                    if (mCourseDetailChapterRusultBean.isSelected()) {
                        mChapterRusultBeans.add(mCourseDetailChapterRusultBean);
                    }
                }
                if (mChapterRusultBeans.size() == 0) {
                    showMessage("请选择要购买的课题");
                    return;
                }
                OrderListDetailActivity.start(this, mChapterRusultBeans);

                // The tracked price comes from getTotalPrice over the whole subject list, not just
                // the selected ones, and the course name is empty if the course info has not
                // arrived yet.
                String coursePrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                JSONObject createOrderObject = new JSONObject();
                try {
                    createOrderObject.put("课程名", mCourseClassChildren != null ? mCourseClassChildren.getCourseName() : "");
                    createOrderObject.put("课程最高价格", coursePrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(TestWebviewActivity.this, "购买课程", createOrderObject);
                break;
        }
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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseInfo(CourseClassChildren mCourseClassChildren) {
        // The course is stored even when null; views are filled only when it is not.
        this.mCourseClassChildren = mCourseClassChildren;
        if (mCourseClassChildren != null) {
            // 显示课程信息
            initViews();
        }
    }

    @Override
    public void showCourseSubject(List<CourseDetailChapterRusultBean> mCourseSubjectChildrens) {
        // Adds to the existing list rather than replacing it; a null or empty answer leaves the
        // list and price unchanged but still redraws the adapter.
        if (mCourseSubjectChildrens != null && mCourseSubjectChildrens.size() > 0) {
            this.mCourseSubjectChildrens.addAll(mCourseSubjectChildrens);
            getPrice();

        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> mShoppingCatCourseSubjectChildrens) {
        // A null or empty cart hides both the badge and its container and resets the count to "0";
        // otherwise the badge shows the number of items.
        if (mShoppingCatCourseSubjectChildrens != null && mShoppingCatCourseSubjectChildrens.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(mShoppingCatCourseSubjectChildrens.size() + "");
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("0");
        }
    }

    @Override
    public void addShopCarSuccess() {
        // Reloads the cart so the badge shows the newly added items.
        cfaCourseInfoPresenter.getShoppingCarList();
    }

    private void initViews() {
        // The same placeholder image is used while loading and when loading fails.
        ImageLoader.loadNormalImgWithPlaceholderOrError(this, mCourseClassChildren.getCourseImg(), R.mipmap.ic_live_bitmap,
                R.mipmap.ic_live_bitmap, ivCourseHeadImg);
        tvCourseName.setText(mCourseClassChildren.getCourseName());
        tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());
        // The web view loads the course HTML address, which is also kept in url.
        webView.loadUrl(mCourseClassChildren.getCoursehtml());
        url = mCourseClassChildren.getCoursehtml();
    }

    /**
     * Shows the starting price: a single subject shows its own price or free when it is 0; several
     * subjects show "min - total" from the presenter, or free when the total string equals "￥0.0".
     */
    private void getPrice() {
        // Does nothing when the price label is not set.
        if (tvCoursePrice != null) {
            if (mCourseSubjectChildrens.size() == 1) {
                if (mCourseSubjectChildrens.get(0).getSubjectPrice() == 0) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
                }
                String youhuiPrice = tvCoursePrice.getText().toString();
            } else {
                String minPrice = cfaCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
                String maxPrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                if ("￥0.0".equals(maxPrice)) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText(minPrice + " - " + maxPrice);
                }
            }
        }
    }
}
