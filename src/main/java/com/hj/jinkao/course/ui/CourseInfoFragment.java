/*
 * Shows one course's detail page: its name, description, teachers, an HTML body in a web view, and
 * a horizontal list of subjects the user can toggle to build a price. The course object comes from
 * the fragment arguments in onCreate. initView builds the presenters and adapters and asks for the
 * subjects, which arrive through showChapterList and feed getPrice. Tapping subjects flips their
 * selected flag and adds or subtracts their price in totalPrice, and the bottom-bar buttons use
 * those flags to fill the cart or start an order. onResume and addShopCarSuccess both reload the
 * cart badge, and scroll offsets are broadcast on the default EventBus.
 */
package com.hj.jinkao.course.ui;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.course.adapter.SubjectAdapter;
import com.hj.jinkao.course.adapter.TeacherAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseClassTeacher;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.ScrollYMessageEvent;
import com.hj.jinkao.course.bean.SubjectBean;
import com.hj.jinkao.course.bean.TeacherBean;
import com.hj.jinkao.course.contract.CourseInfoContract;
import com.hj.jinkao.course.contract.ShoppingCarContract;
import com.hj.jinkao.course.persenter.CourseInfoPresenter;
import com.hj.jinkao.course.persenter.ShoppingCarPresenter;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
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

/**
 * 课程详情
 */
public class CourseInfoFragment extends BaseFragment implements CourseInfoContract.View, ShoppingCarContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.myscroll)
    MyScrollview myscroll;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.wv_info)
    WebView wvInfo;
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_odernum)
    TextView tvOdernum;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.ll_to_sublist)
    LinearLayout llToSublist;
    private String mParam1;
    private String mParam2;
    /**
     * Course taken from the courseClassChildren argument; it stays null when no arguments were
     * set, and initView then skips all course-specific setup.
     */
    private CourseClassChildren mCourseClassChildren;
    private CourseInfoPresenter mCourseInfoPresenter;
    private TeacherAdapter teacherAdapter;
    private SubjectAdapter subjectAdapter;
    private List<TeacherBean> teacherBeanList = new ArrayList<>();
    private List<SubjectBean> subjectBeanList = new ArrayList<>();
    /**
     * Backing list for teacherAdapter, filled in initView from the course's teachers before the
     * adapter is built, so the adapter starts out with them.
     */
    public List<CourseClassTeacher> mCourseClassTeachers = new ArrayList<>();
    /**
     * Backing list for subjectAdapter and the record of selection: each bean's selected flag
     * drives totalPrice, the cart request and the order list. showChapterList appends to it and
     * nothing here clears it.
     */
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens =new ArrayList<>();
    private ShoppingCarPresenter mShoppingCarPresenter;
    /**
     * Set in onDestroy so that showLoadingDialog does nothing once the fragment is gone.
     */
    private boolean mIsDestroyed = false;
    /**
     * Entry-source label sent with the page-entry event. getString returns null when the
     * single-argument factory was used, so after onCreate this can be null rather than empty.
     */
    private String fromStr="";
    /**
     * True only while showChapterList calls getPrice, so the page-entry event is sent from there.
     */
    private boolean mTrackPageEntry = false;
    public CourseInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CourseInfoFragment.
     */
    public static CourseInfoFragment newInstance(CourseClassChildren courseClassChildren) {
        // The course is stored as a Serializable in the arguments bundle, so it survives fragment
        // recreation; no from key is set here.
        CourseInfoFragment fragment = new CourseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", courseClassChildren);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * from 类型
     * @return A new instance of fragment CourseInfoFragment.
     */
    public static CourseInfoFragment newInstance(CourseClassChildren courseClassChildren,String from) {
        // Same as the other factory, but also stores the entry-source string under from for the
        // page-entry event.
        CourseInfoFragment fragment = new CourseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", courseClassChildren);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Left empty: both presenters are built directly in initView instead of being handed in.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView runs, so mCourseClassChildren and fromStr are
        // ready when the views are set up.
        if (getArguments() != null) {
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
            fromStr=getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_course_info, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The dialog is created once here and reused by showLoadingDialog until onDestroy releases
        // it.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        // This fragment implements both contracts' views, so it is passed as the callback target
        // to each presenter.
        mCourseInfoPresenter = new CourseInfoPresenter(mActivity, this);
        mShoppingCarPresenter = new ShoppingCarPresenter(mActivity, this);
        if (mCourseClassChildren != null) {
            //获取课程下的所有科目
            mCourseInfoPresenter.getCourseDetalChapter(mCourseClassChildren.getCourseId());
            tvCourseName.setText(mCourseClassChildren.getCourseName());
            tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());
            // Teachers are copied into the adapter's list before the adapter is created below; a
            // null teacher list leaves it empty.
            if(null!=mCourseClassChildren.getTeachers()) {
                mCourseClassTeachers.addAll(mCourseClassChildren.getTeachers());
            }
            // JavaScript and DOM storage are enabled, images are not blocked, and caching is off,
            // so the course HTML renders fully and is fetched fresh on every load.
            WebSettings settings = wvInfo.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wvInfo.loadUrl(mCourseClassChildren.getCoursehtml());
        }
        // The adapters are created even when no course was passed, so both lists exist but stay
        // empty.
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher, mCourseClassTeachers);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds 5dp of spacing between teacher rows, converted to pixels for the screen density.
        rvTeacherList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5)));
        rvTeacherList.setAdapter(teacherAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        rvSubjectList.setAdapter(subjectAdapter);
    }

    /**
     * Running sum of the prices of the selected subjects, updated only by the item-click listener
     * through MathExtendUtils add and subtract. It is separate from the label text getPrice builds
     * from the whole list.
     */
    double totalPrice=0;
    @Override
    protected void initListener() {
        // Each tap toggles one subject. With prices 100 and 200, tapping both gives totalPrice
        // 300, tapping the 100 again gives 200, and deselecting the last one brings it back to 0.
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCourseSubjectChildrens.get(position).isSelected()) {//如果已经被选中，则取消选中
                    mCourseSubjectChildrens.get(position).setSelected(false);
                    totalPrice = MathExtendUtils.subtract(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                } else {//如果没有被选中，则选中并计算总价格
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice = MathExtendUtils.add(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                    // The select-subject event is sent only when a subject becomes selected, not
                    // when it is deselected.
                    JSONObject eventProperties = new JSONObject();
                    try {
                        eventProperties.put("科目名", (mCourseSubjectChildrens.get(position).getSubjectName()));
                        eventProperties.put("科目价格", (mCourseSubjectChildrens.get(position).getSubjectPrice()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "选择科目", eventProperties);
                }
                //价格的改变
                if (totalPrice <= 0) {
                    // At zero nothing is selected, so the label falls back to getPrice's default:
                    // the single price, the free label or the min-to-total range. mTrackPageEntry
                    // is false here, so no page-entry event is sent.
                    getPrice();
                } else {
                    // Otherwise the label shows the sum of the selected subjects only.
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Redraws every item so the changed selected flag shows.
                subjectAdapter.notifyDataSetChanged();
            }
        });
        myscroll.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float y) {

            }

            @Override
            public void onScrollChanged(float y) {
                // Each scroll change is posted as a ScrollYMessageEvent on the default EventBus,
                // so subscribers elsewhere can follow this page's vertical offset.
                EventBus.getDefault().post(new ScrollYMessageEvent(y));
            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the badge picks up cart changes made on other screens such
        // as ShoppingCarActivity.
        mShoppingCarPresenter.getShoppingCarList();
    }

    /**
     * One handler for the bottom-bar and navigation clicks, dispatched by view id. The
     * add-to-cart, order and cart-list branches return early when isLogin is false.
     */
    @OnClick({R.id.tv_into_shopcar, R.id.tv_order_live, R.id.ll_shop_car, R.id.ll_consult, R.id.ll_call_us, R.id.ll_to_sublist})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_into_shopcar:
                //加入到购物车
                //购物车需要调到，登陆后
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                // Both strings are built by the presenter from the subject list. An empty code
                // string leads to the please-choose message instead of a request.
                String mySubjectIds = mCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                String subjectCodes = mCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                if (subjectCodes.length() > 0&&subjectCodes.length() > 0) {
                    // After a successful add, addShopCarSuccess on this view reloads the badge
                    // count.
                    mCourseInfoPresenter.addShoppingCar(mySubjectIds, subjectCodes);

                    JSONObject eventProperties = new JSONObject();
                    try {
                        // Reports the running totalPrice of the selection, not a price computed
                        // from the whole list.
                        eventProperties.put("加入购物车科目的总价", (totalPrice));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "加入购物车", eventProperties);
                    JSONObject eventProperties2 = new JSONObject();
                    try {
                        eventProperties2.put("课程名",  mCourseClassChildren.getCourseName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(mActivity, "JK加入购物车", eventProperties2);

                    MobclickAgent.onEvent(mActivity, "into_shopcar");
                } else {
                    showMessage("请选择商品");
                }
                break;
            case R.id.tv_order_live: {
                //购买直播和视频
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                // Collects the selected subjects and a comma-joined name list. Selecting A and B
                // gives "A,B," before the trailing comma is cut off below.
                List<CourseDetailChapterRusultBean> needBuySubjects = new ArrayList<>();
                String subJectName="";
                for (CourseDetailChapterRusultBean subjectInfBean : mCourseSubjectChildrens) {
                    if (subjectInfBean.isSelected()) {
                        needBuySubjects.add(subjectInfBean);
                        subJectName=subJectName+subjectInfBean.getSubjectName()+",";
                    }
                }
                if (needBuySubjects.size() == 0) {
                    showMessage("请选择要购买的课题");
                    return;
                }
                // The order screen receives only the selected subjects.
                OrderListDetailActivity.start(mActivity, needBuySubjects);
                // The presenter builds s from the full subject list, selected or not, and it is
                // reported as the course's total price.
                String s = mCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("课程名",  mCourseClassChildren.getCourseName());
                    // Only trimmed when something was appended; the selection was already checked
                    // as non-empty above.
                    if(!subJectName.equals("")){
                        subJectName=subJectName.substring(0,subJectName.length()-1);
                    }
                    eventProperties.put("选择的科目",subJectName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "购买课程", eventProperties);
                JSONObject eventProperties2 = new JSONObject();
                try {
                    eventProperties2.put("课程名", mCourseClassChildren.getCourseName());
                    eventProperties2.put("课程包含科目的总价", s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK购买课程", eventProperties2);
                MobclickAgent.onEvent(mActivity, "buy_course_click");
                break;
            }
            case R.id.ll_shop_car:
                //课程购物车
                if (!mCourseInfoPresenter.isLogin()) {
                    return;
                }
                ShoppingCarActivity.start(mActivity);
                MobclickAgent.onEvent(mActivity, "click_shopping_cart");
                break;
            case R.id.ll_to_sublist:
                // Scrolls down by the web view's current height, moving the page past the HTML
                // body.
                myscroll.smoothScrollBy(0, wvInfo.getHeight());
                break;
            case R.id.ll_call_us:
                // Requests the call permission with request code 100, and both callbacks check
                // that code before acting. On grant a confirm dialog is shown, and only its
                // positive button places the call with ACTION_CALL and sends the tracking event.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                if (requestCode == 100) {
                                    CommonDialogUtils.showDoubleButtonDialoag(mActivity, "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            Intent it = new Intent();
                                            it.setAction(Intent.ACTION_CALL);
                                            it.setData(Uri.parse("tel:400-000-0000"));
                                            startActivity(it);
                                            JSONObject eventProperties2 = new JSONObject();
                                            try {
                                                // The course may be null here; the event is then
                                                // sent with no properties.
                                                if (mCourseClassChildren != null)
                                                    eventProperties2.put("课程名", mCourseClassChildren.getCourseName());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            HuajinSDK.getInstance().track(mActivity, "JK在线电话", eventProperties2);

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
                                    // Denial only shows a toast; no call or dialog follows.
                                    showMessage("申请打电话权限失败");
                                }
                            }
                        })
                        .start();
                break;
            case R.id.ll_consult: {
                //咨询
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("咨询类型", "课程详情页");
                    if (mCourseClassChildren!=null)
                        eventProperties.put("名称", mCourseClassChildren.getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "咨询", eventProperties);
                JSONObject eventProperties2 = new JSONObject();
                try {
                    if (mCourseClassChildren!=null)
                        eventProperties2.put("课程名", mCourseClassChildren.getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK在线咨询", eventProperties2);
                MeiQiaUtils.startMeiQia(mActivity);
                break;
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity,msg);
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> data) {
        // The badge and its container show the item count only when the cart has items and the
        // fragment is still attached. A null or empty result, or a detached fragment, hides both
        // and resets the text to 0.
        if (data != null && data.size() > 0 && getActivity() != null) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(data.size() + "");
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("0");
        }
    }

    @Override
    public void showDeleteResult(boolean isDeleteSuccess) {

    }

    /**
     * 课程详情页
     * 获取课程下的科目列表
     */
    @Override
    public void showChapterList(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeans) {
        // A null or empty result adds nothing and sends no events, but the adapter is still
        // notified.
        if (courseDetailChapterRusultBeans != null&&courseDetailChapterRusultBeans.size()>0) {
            mCourseSubjectChildrens.addAll(courseDetailChapterRusultBeans);
            // The flag is raised only around this call, so getPrice sends the page-entry event
            // with the price text it has just set. It is then lowered so that later getPrice calls
            // from subject clicks stay silent.
            mTrackPageEntry = true;
            getPrice();
            mTrackPageEntry = false;
            //进课程详情页
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put("课程名", mCourseClassChildren.getCourseName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A second page-entry event goes to the other tracker with just the course name.
            HuajinSDK.getInstance().track(mActivity, "JK进课程页", eventProperties);
        }
            subjectAdapter.notifyDataSetChanged();

    }

    /**
     * 价格的计算
     */
    private void getPrice() {
        // Builds the label from the whole subject list, not the selection, and keeps its text in
        // price for tracking. One subject shows its own price, or the free label when that price
        // is 0. Several subjects show the presenter's minimum and total as a range, or the free
        // label when the total is zero.
        String price="";
        // When the label view is not bound, no text is set and price stays an empty string in the
        // event.
        if (null != tvCoursePrice) {
            if (mCourseSubjectChildrens.size() == 1) {
                if(mCourseSubjectChildrens.get(0).getSubjectPrice()==0){
                    tvCoursePrice.setText("免费");
                }else {
                    tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
                }
                // Reads the label back so the tracked price matches what is shown, free label
                // included.
                price=tvCoursePrice.getText().toString();
            } else {
                String minPrice = mCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
                price = mCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                // The zero check compares the presenter's formatted total string, so it relies on
                // that exact format.
                if ("￥0.0".equals(price)) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText(minPrice + " - " + price);
                }
            }
        }
        // Outside the window that showChapterList opens, the method only updates the label.
        if (!mTrackPageEntry) {
            return;
        }
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("课程名", mCourseClassChildren.getCourseName());
            eventProperties.put("课程价格", price);
            eventProperties.put("课程详情进入入口", fromStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mActivity, "进课程详情页", eventProperties);
    }

    @Override
    public void addShopCarSuccess() {
        // Reloads the cart so the badge count includes the subjects just added.
        mShoppingCarPresenter.getShoppingCarList();
    }

    private Dialog loadingDialog;

    @Override
    public void showLoadingDialog() {
        // Closing first means repeated calls reshow the one dialog instead of stacking.
        closeLoadingDialog();
        // After onDestroy the dialog reference is null anyway, and this check stops any late show.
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
    public void starQQ(String msg) {
        // msg is concatenated into the uin query value without escaping, and the result is opened
        // with ACTION_VIEW by whichever app handles it.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + msg + "&site=qq&menu=yes";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dismissed and released, so a presenter callback
        // arriving later cannot show it again.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
