/*
 * Shows one course's detail page and lets the user pick subjects to add to the cart or order.
 * initView creates the loading dialog, requests the course info by id with this fragment as the
 * string callback, then creates the course-info presenter. A successful response reaches
 * onSuccess, which stores the course, and initViews then fills the header, web description and
 * teacher list and asks the presenter for the subject list. That list arrives in showChapterList,
 * which fills mCourseSubjectChildrens and shows the price range. Taps toggle subject selection and
 * keep totalPrice in step, and the buttons use the selection to add to the cart or post an order
 * event.
 */
package com.hj.jinkao.main.ui.buy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.course.adapter.TeacherAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseClassTeacher;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.course.bean.SubjectBean;
import com.hj.jinkao.course.bean.TeacherBean;
import com.hj.jinkao.course.contract.CourseInfoContract;
import com.hj.jinkao.course.contract.ShoppingCarContract;
import com.hj.jinkao.course.persenter.CourseInfoPresenter;
import com.hj.jinkao.course.persenter.ShoppingCarPresenter;
import com.hj.jinkao.course.ui.ShoppingCarActivity;
import com.hj.jinkao.main.bean.ToGoEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailFragment extends BaseFragment implements MyStringCallback, CourseInfoContract.View, ShoppingCarContract.View {

    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_to_sublist)
    LinearLayout llToSublist;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.tv_odernum)
    TextView tvOdernum;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.myscroll)
    MyScrollview myscroll;
    @BindView(R.id.wv_info)
    WebView wvInfo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.iv_course_img)
    ImageView ivCourseImg;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.imageView)
    ImageView imageView;

    private String courseId;
    private String from = "";
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;

    private TeacherAdapter teacherAdapter;
    private CourseSubjectAdapter subjectAdapter;
    private List<TeacherBean> teacherBeanList = new ArrayList<>();
    private List<SubjectBean> subjectBeanList = new ArrayList<>();


    private CourseInfoPresenter mCourseInfoPresenter;
    private CourseClassChildren mCourseClassChildren;
    private ShoppingCarPresenter mShoppingCarPresenter;
    public List<CourseClassTeacher> mCourseClassTeachers = new ArrayList<>();
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();

    double totalPrice = 0;

    /**
     * Stores both values in the arguments bundle rather than in fields, so they survive fragment
     * re-creation; onCreate reads them back.
     */
    public static CourseDetailFragment newInstance(String courseId, String from) {

        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
            // Bundle.getString returns null for a missing key, so a bundle without "from" replaces
            // the empty-string default with null.
            from = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Only created here, so it is non-null until onDestroy clears it; the show and close
        // methods both check for null.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        // Runs through the MyStringCallback methods of this fragment; onSuccess picks the response
        // by its request id.
        NetworkRequestAPI.getCourseInfoByCourseId(mActivity, courseId, this);
        // initViews, reached from the success callback, relies on this presenter for the subject
        // request, and the button handlers rely on it for the login checks.
        mCourseInfoPresenter = new CourseInfoPresenter(mActivity, this);
    }

    private void initViews() {

        // Stays null when the request failed or returned a non-success state, in which case only
        // the empty teacher and subject lists are set up below.
        if (mCourseClassChildren != null) {
            // The result comes back through showChapterList, which adds to the same list the
            // subject adapter wraps.
            mCourseInfoPresenter.getCourseDetalChapter(mCourseClassChildren.getCourseId());
            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mActivity,mCourseClassChildren.getCourseImg(), R.mipmap.ic_live_bitmap, R.mipmap.ic_live_bitmap, ivCourseImg,15);
            tvCourseName.setText(mCourseClassChildren.getCourseName());
            tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());

            if (mCourseClassChildren != null && mCourseClassChildren.getTeachers() != null) {
                // Filled before the adapter is built, so the teacher adapter starts with these
                // items without a separate notify.
                mCourseClassTeachers.addAll(mCourseClassChildren.getTeachers());
            }
            WebSettings settings = wvInfo.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The page loads with JavaScript and DOM storage on and the cache off, so each visit
            // fetches the description again.
            wvInfo.loadUrl(mCourseClassChildren.getCoursehtml());

            JSONObject props = new JSONObject();
            try {
                props.put("直播间名", from);
                props.put("按钮配置课程名", mCourseClassChildren.getCourseName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Records which live room opened the page (the from argument) and the course name.
            ZhugeSDK.getInstance().track(mActivity, "直播间营销按钮", props);
        }
        // Both adapters wrap the fragment's own lists, so later addAll calls plus
        // notifyDataSetChanged are enough to refresh them.
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher, mCourseClassTeachers);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Puts a 5 dp gap, converted to pixels for the device, between teacher rows.
        rvTeacherList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5)));
        rvTeacherList.setAdapter(teacherAdapter);

        rvSubjectList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new CourseSubjectAdapter(R.layout.item_subject_fragment, mCourseSubjectChildrens);
        rvSubjectList.setAdapter(subjectAdapter);
    }


    @Override
    protected void initListener() {
        // Positions index straight into mCourseSubjectChildrens because the subject adapter is
        // built on that list.
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips one subject and moves its price into or out of the running total,
                // so totalPrice always equals the sum of the selected prices. Example: select 100
                // then 50 gives 150, and deselecting the 100 leaves 50.
                if (mCourseSubjectChildrens.get(position).isSelected()) {
                    mCourseSubjectChildrens.get(position).setSelected(false);
                    totalPrice = MathExtendUtils.subtract(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());

                } else {
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice = MathExtendUtils.add(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());

                    // Only selections are tracked; deselecting sends no event.
                    JSONObject props = new JSONObject();
                    try {
                        props.put("科目名", mCourseSubjectChildrens.get(position).getSubjectName());
                        props.put("科目价格", mCourseSubjectChildrens.get(position).getSubjectPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "选择科目", props);
                }
                // At zero (nothing selected, or only free subjects) the label goes back to the
                // full range from getPrice, which also sends its page-entry event again. Otherwise
                // it shows the sum, e.g. a total of 150.0 becomes "￥150.0", because the double is
                // concatenated as is.
                if (totalPrice <= 0) {
                    getPrice();
                } else {
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Redraws every row so each selected state shown matches the flag just changed.
                subjectAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_close, R.id.ll_call_us, R.id.ll_consult, R.id.ll_shop_car, R.id.ll_to_sublist, R.id.tv_into_shopcar, R.id.tv_order_live})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing is left to whoever listens for this event on the default bus.
                EventBus.getDefault().post(new ToGoEvent("close"));
                break;
            case R.id.ll_call_us:
                // The call is only offered after CALL_PHONE is granted, since the ACTION_CALL
                // intent below dials directly and needs that permission.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                if (requestCode == 100) {
                                    // A confirmation dialog is shown first; dialing happens only
                                    // on the positive button, and the negative button does
                                    // nothing.
                                    CommonDialogUtils.showDoubleButtonDialoag(mActivity,
                                            "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                                @Override
                                                public void onPositiveClick() {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    Uri data = Uri.parse("tel:400-000-0000");
                                                    intent.setData(data);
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
                                // 权限申请失败回调。
                                if (requestCode == 100) {
                                    showMessage("申请打电话权限失败");
                                }
                            }
                        })
                        .start();
                break;
            case R.id.ll_consult:
                JSONObject props = new JSONObject();
                try {
                    props.put("咨询类型", "课程详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "咨询", props);
                MeiQiaUtils.startMeiQia(mActivity);
                break;
            case R.id.ll_shop_car:
                // Stops here when the presenter reports no login, so the cart screen and its
                // analytics event are skipped.
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                ShoppingCarActivity.start(mActivity);
                MobclickAgent.onEvent(mActivity, "click_shopping_cart");
                break;
            case R.id.ll_to_sublist:
                // Scrolls down by one web-view height so the view moves past the HTML description
                // toward the subject list.
                myscroll.smoothScrollBy(0, wvInfo.getHeight());
                break;
            case R.id.tv_into_shopcar:
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                // The presenter builds the id and code strings from the subject list, and an empty
                // result means there is nothing to add.
                String subjectIds = mCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                String subjectCodes = mCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                if (subjectCodes.length() <= 0 || subjectCodes.length() <= 0) {
                    showMessage("请选择商品");
                    return;
                }
                // The outcome arrives in the contract's view callbacks; addShopCarSuccess does
                // nothing here.
                mCourseInfoPresenter.addShoppingCar(subjectIds, subjectCodes);
                JSONObject props2 = new JSONObject();
                try {
                    // Logs the running sum of the selected subjects, not the full course price.
                    props2.put("加入购物车科目的总价", totalPrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "加入购物车", props2);
                MobclickAgent.onEvent(mActivity, "into_shopcar");
                break;
            case R.id.tv_order_live:
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                // Collects the selected subjects in list order, and the order request only goes
                // out when at least one is chosen.
                List<CourseDetailChapterRusultBean> selectedList = new ArrayList<>();
                for (CourseDetailChapterRusultBean temp : mCourseSubjectChildrens) {
                    if (temp.isSelected()) {
                        selectedList.add(temp);
                    }
                }
                if (selectedList.size() == 0) {
                    showMessage("请选择要购买的课题");
                    return;
                }
                // The selected subset travels in the event, and the receiver of "orderlist" builds
                // the order from it.
                EventBus.getDefault().post(new ToGoEvent("orderlist", selectedList));
                // This local string is the presenter's total over every subject, logged as the
                // course's highest price. It is not the selected sum kept in the totalPrice field.
                String totalPrice = mCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                JSONObject props1 = new JSONObject();
                try {
                    props1.put("课程名", mCourseClassChildren.getCourseName());
                    props1.put("课程最高价格", totalPrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "购买课程", props1);
                MobclickAgent.onEvent(mActivity, "buy_course_click");
                break;
        }


    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(int id, String result) {
        // Only the course-info request id is handled, and other ids are ignored.
        switch (id) {
            case 1053:
                // A null bean stands for a response that could not be parsed and leads to the
                // generic error toast.
                CourseInfoRequestBean mCourseinfo = JsonUtils.GsonToBean(result, CourseInfoRequestBean.class);
                if (mCourseinfo != null) {
                    String stateCode = mCourseinfo.getStateCode();
                    String message = mCourseinfo.getMessage();
                    // The state code is mapped to a result string: "success" renders the page, "9"
                    // opens the login-out dialog with the server message, and anything else shows
                    // that message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {
                        mCourseClassChildren = mCourseinfo.getResult();
                        initViews();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        showMessage(message);
                    }
                } else {
                    showMessage("未知错误");
                }
                break;
        }
    }

    @Override
    public void onAfter(int id) {

    }

    @Override
    public void onError(int id, String error) {
        // Network failures only show the error text; the page stays unfilled and is not retried.
        showMessage(error);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void addShopCarSuccess() {

    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> mSubjectList) {


        if (mSubjectList != null && mSubjectList.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText("" + mSubjectList.size());
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("0");
        }
    }

    @Override
    public void showDeleteResult(boolean success) {

    }

    @Override
    public void showChapterList(List<CourseDetailChapterRusultBean> mSubjectList) {
        // A null or empty list leaves the price label unchanged, but the adapter is still
        // refreshed.
        if (mSubjectList != null && mSubjectList.size() > 0) {
            mCourseSubjectChildrens.addAll(mSubjectList);
            // Sets the initial price label once the subjects are known; with no selection yet it
            // shows the full range.
            getPrice();
        }

        subjectAdapter.notifyDataSetChanged();

    }


    /**
     * A single subject shows its own price, or "免费" when that price is 0. With several subjects it
     * shows "min - max" from the presenter, unless the max string is "￥0.0", which shows "免费".
     * Example: one subject priced 80 gives "￥80.0".
     */
    private void getPrice() {
        String maxPrice, minPrice;
        if (mCourseSubjectChildrens.size() == 1) {
            if (mCourseSubjectChildrens.get(0).getSubjectPrice() == 0) {
                tvCoursePrice.setText("免费");
            } else {
                tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
            }
            // With one subject the logged price is the text just displayed, so a free course logs
            // "免费".
            maxPrice = tvCoursePrice.getText().toString();
        } else {
            minPrice = mCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
            // The presenter's total over all subjects serves as the upper end of the range.
            maxPrice = mCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
            if ("￥0.0".equals(maxPrice)) {
                tvCoursePrice.setText("免费");
            } else {
                tvCoursePrice.setText(minPrice + " - " + maxPrice);
            }
        }
        JSONObject props = new JSONObject();
        try {
            // Needs mCourseClassChildren, which is set before the subject request is made, so it
            // is in place when showChapterList calls this.
            props.put("课程名", mCourseClassChildren.getCourseName());
            props.put("课程价格", maxPrice);
            props.put("课程详情进入入口", "直播中推广");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mActivity, "进课程详情页", props);
    }

    @Override
    public void showLoadingDialog() {
        // Closing first means repeated calls never stack dialogs.
        closeLoadingDialog();

        // Once the fragment is destroyed a dialog is never shown, since its window would outlive
        // the view.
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
    public void starQQ(String qq) {

        // Builds a web URL with the given number and hands it to whatever app handles ACTION_VIEW.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the dialog is cleared, so a late showLoadingDialog from a pending callback
        // returns early instead of showing it again.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
