/*
 * Shows one course's detail page: a header image, a web-rendered description, a horizontal list of
 * selectable subjects and a price, with buttons to phone, chat, open the cart, buy or add to cart.
 * onCreate asks the presenter for the course by the id from the intent; showCourseInfo stores it,
 * sets the layout again and requests the subject list and the cart, which return through
 * showCourseSubject and showShoppingCarList. The list mCourseSubjectChildrens is shared by the
 * adapter, the click handlers and the presenter's price and id helpers. Each subject's selected
 * flag drives buying, adding to cart and totalPrice.
 */
package com.hj.jinkao.cfa.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：课程详情界面
 */

public class CourseInfoActivity extends BaseActivity implements CfaCourseInfoContract.View{

    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.wv_info)
    ScrollWebView wvInfo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.iv_course_headImg)
    ImageView ivCourseHeadImg;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.ms_content)
    MyScrollview msContent;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    /**
     * Read from the "courseId" extra written by start; stays null when there is no intent.
     */
    private String mCourseId;
    private CfaCourseInfoPresenter cfaCourseInfoPresenter;
    /**
     * Header image height in pixels, set in initView to 60% of the screen width and reused by the
     * scroll listener; 0 until initView has run.
     */
    private  int headImgHeigh = 0;
    private  CourseClassChildren mCourseClassChildren;
    private SubjectAdapter subjectAdapter;
    /**
     * The adapter is built over this very list object, so new subjects are added in place with
     * addAll instead of replacing the list.
     */
    public  List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    /**
     * This field, courseName and courseImgUrl stay empty until initViews copies them from the
     * loaded course; initView reads all three.
     */
    public  String CourseInfoUrl = "";
    public String courseName = "";
    public String courseImgUrl = "";
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    /**
     * Running sum of the selected subjects' prices, moved up or down on each selection toggle in
     * the subject list.
     */
    double totalPrice = 0;

    /**
     * The id travels as the "courseId" extra, which onCreate reads back.
     */
    public static void start(Context context , String courseId){
        Intent intent = new Intent(context , CourseInfoActivity.class);
        intent.putExtra("courseId" , courseId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null){
            mCourseId = getIntent().getStringExtra("courseId");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_info);
        initLoadingDialog("数据加载中...");
        // The presenter gets this activity as both context and view; the course it loads comes
        // back through showCourseInfo, which starts the rest of the loading.
        cfaCourseInfoPresenter = new CfaCourseInfoPresenter(this , this);
        cfaCourseInfoPresenter.getCourseInfoByCourseId(mCourseId);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The settings go to the WebView of each inflation, before it loads.
        WebSettings webSettings = wvInfo.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // Images inside the page may load from the network, and LOAD_NO_CACHE makes each load
        // fetch the page again rather than use the cache.
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvInfo.loadUrl(CourseInfoUrl);
        ImageLoader.loadNormalImgWithPlaceholderOrError(this , courseImgUrl , R.mipmap.ic_live_bitmap ,R.mipmap.ic_live_bitmap  ,ivCourseHeadImg );
        tvCourseName.setText(courseName);
        // Example: on a 1080 px wide screen the header image is 648 px tall; it is placed 48 dp
        // from the top.
        int height = (int) (ScreenUtils.getScreenWidth(this) * 0.6);
        headImgHeigh = height ;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT ,
                height);
        layoutParams.topMargin = DisplayUtil.dip2px(this , 48);
        ivCourseHeadImg.setLayoutParams(layoutParams);
        // The scroll box starts where the image ends (image height plus 48 dp) and stops 45 dp
        // above the bottom; the scroll listener restores these same values at scroll 0.
        int margin  = height + DisplayUtil.dip2px(this , 48);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.topMargin = margin;
        layoutParams1.bottomMargin = DisplayUtil.dip2px(this , 45);
        msContent.setLayoutParams(layoutParams1);
        // Subjects are laid out in one horizontal row.
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this , LinearLayout.HORIZONTAL , false));
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        rvSubjectList.setAdapter(subjectAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart count each time the page comes to the front, so the badge reflects
        // changes made on other screens.
        cfaCourseInfoPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {
        // Moves the header image and the scroll box by hand through new layout params on each
        // scroll change; the other three callbacks do nothing.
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
                // A positive scroll drags the image up by scrollY and pulls the content box up
                // with it until the box's top reaches 48 dp, where it stays. Example at 3 px per
                // dp (48 dp = 144 px) with a 648 px image: scrollY 200 gives image margin -56 and
                // box top 592; scrollY 700 gives 92, below 144, so the box is pinned at 144.
                if (scrollY > 0){
                    LogUtils.e("scrolly" , scrollY + "");
                    FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headImgHeigh);
                    layoutParams.topMargin = -(int) (scrollY) + DisplayUtil.dip2px(CourseInfoActivity.this , 48);
                    ivCourseHeadImg.setLayoutParams(layoutParams);
                    // Box top is where the image's bottom edge now lies: image height plus 48 dp
                    // minus the scroll.
                    int top = (int) (headImgHeigh + DisplayUtil.dip2px(CourseInfoActivity.this , 48) -scrollY);
                    if (top > DisplayUtil.dip2px(CourseInfoActivity.this , 48)){
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT ,FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams1.topMargin = top;
                        layoutParams1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this , 45);
                        msContent.setLayoutParams(layoutParams1);
                    }else {
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT ,FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams1.topMargin =  DisplayUtil.dip2px(CourseInfoActivity.this , 48);
                        layoutParams1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this , 45);
                        msContent.setLayoutParams(layoutParams1);
                    }

                }else {
                    // Zero or negative scroll puts the image and box back at the layout initView
                    // set.
                    FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headImgHeigh);
                    layoutParams.topMargin = DisplayUtil.dip2px(CourseInfoActivity.this , 48);
                    ivCourseHeadImg.setLayoutParams(layoutParams);
                    int margin  = headImgHeigh + DisplayUtil.dip2px(CourseInfoActivity.this , 48);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams1.topMargin = margin;
                    layoutParams1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this , 45);
                    msContent.setLayoutParams(layoutParams1);
                }
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Closes the page and also hands it to ActivityManager.killActivity.
                finish();
                ActivityManager.getInstance().killActivity(CourseInfoActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });

        // Each tap toggles one subject's selected flag and moves totalPrice by that subject's
        // price; only selecting, not deselecting, sends a tracking event.
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCourseSubjectChildrens.get(position).isSelected()){
                    mCourseSubjectChildrens.get(position).setSelected(false);
                    totalPrice = MathExtendUtils.subtract(totalPrice , mCourseSubjectChildrens.get(position).getSubjectPrice());
                }else {
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice =  MathExtendUtils.add(totalPrice , mCourseSubjectChildrens.get(position).getSubjectPrice());
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("科目名" , mCourseSubjectChildrens.get(position).getSubjectName());
                        jsonObject.put("科目价格" , mCourseSubjectChildrens.get(position).getSubjectPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CourseInfoActivity.this ,"选择科目" , jsonObject );
                }
                // When the sum drops to 0 or below, the label falls back to getPrice's default
                // display; otherwise it shows the sum. Example with subjects priced 100 and 200:
                // selecting both shows ￥300.0, deselecting both brings the sum to 0 and the
                // default label back.
                if (totalPrice <= 0){
                    getPrice();
                }else {
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Redraws the whole list so the changed selection shows.
                subjectAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick({R.id.ll_call_us, R.id.ll_consult, R.id.ll_shop_car
            , R.id.tv_order_live, R.id.tv_into_shopcar})
    public void OnClick(View view) {
        // One handler serves five views, chosen by view id; the cart, buy and add-to-cart cases
        // first require login.
        switch (view.getId()) {
            case R.id.ll_call_us://呼叫我们
                // The call flow only runs after CALL_PHONE is granted; request code 100 ties the
                // callback to this request, and a denial shows a message instead.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                if (requestCode == 100) {
                                    // The user confirms in a dialog before ACTION_CALL dials
                                    // directly; the tracking event is sent only after that
                                    // confirmation.
                                    CommonDialogUtils.showDoubleButtonDialoag(CourseInfoActivity.this,  "您确定要拨打客服电话：" + "400-555-0100",
                                            "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                                @Override
                                                public void onPositiveClick() {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    Uri data = Uri.parse("tel:" + "400-555-0100");
                                                    intent.setData(data);
                                                    startActivity(intent);

                                                    JSONObject jsonObject = new JSONObject();
                                                    try {
                                                        // The course may not have loaded yet, so its name is
                                                        // added to the event only when it is present.
                                                        if (mCourseClassChildren != null) {
                                                            jsonObject.put("课程名", mCourseClassChildren.getCourseName());
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    HuajinSDK.getInstance().track(CourseInfoActivity.this, "JK在线电话", jsonObject);
                                                }

                                                @Override
                                                public void onNegtiveClick() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                if (requestCode == 100) {

                                    showMessage("申请打电话权限失败");
                                }
                            }
                        })
                        .start();
                break;
            case R.id.ll_consult://咨询
                // Records the consultation with two trackers, each with the course name when
                // loaded, then opens the chat screen.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("咨询类型", "课程详情页");
                    if (mCourseClassChildren != null) {
                        jsonObject.put("名称", mCourseClassChildren.getCourseName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "咨询", jsonObject);
                JSONObject jsonObject1 = new JSONObject();
                try {
                    if (mCourseClassChildren != null ) {
                        jsonObject1.put("课程名", mCourseClassChildren.getCourseName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(this, "JK在线咨询", jsonObject1);
                MeiQiaUtils.startMeiQia(this);
                break;
            case R.id.ll_shop_car://购物车
                // When the presenter reports no login, this case returns without opening the cart.
                boolean isLogin = cfaCourseInfoPresenter.isLogin();
                if (!isLogin){
                    return;
                }
                ShoppingCarActivity.start(this);
                break;
            case R.id.tv_order_live://直接购买
                boolean islogin  =cfaCourseInfoPresenter.isLogin();
                if (!islogin){
                    return;
                }
               // Collects the selected subjects in list order, plus a comma-joined string of their
               // names for tracking.
               List<CourseDetailChapterRusultBean> subjectChildrens  = new ArrayList<>();
                String selectSubject = "";
                for(CourseDetailChapterRusultBean courseDetailChapterRusultBean : mCourseSubjectChildrens){
                    if (courseDetailChapterRusultBean.isSelected()){
                        subjectChildrens.add(courseDetailChapterRusultBean);
                        selectSubject += courseDetailChapterRusultBean.getSubjectName() + ",";
                    }
                }
                // With nothing selected, the order page is not opened and no event is tracked.
                if (subjectChildrens.size() == 0){
                    showMessage("请选择要购买的课题");
                    return;
                }
                // Only the selected subjects are passed to the order page.
                OrderListDetailActivity.start(this, subjectChildrens);
                String totalPriceStr =  cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);

                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("课程名", mCourseClassChildren.getCourseName());
                    // Cuts the trailing comma, e.g. "A,B," becomes "A,B".
                    jsonObject2.put("选择的科目",  selectSubject.equals("") ? selectSubject : selectSubject.substring(0 , selectSubject.length() - 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this , "购买课程" , jsonObject2);
                // Besides the two named trackers, a separate analytics event with a fixed key is
                // counted.
                MobclickAgent.onEvent(this, "buy_course_click");
                JSONObject jsonObject3 = new JSONObject();
                try {
                    jsonObject3.put("课程名", mCourseClassChildren.getCourseName());
                    jsonObject3.put("课程包含科目的总价", totalPriceStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(this, "JK购买课程", jsonObject3);
                break;
            case R.id.tv_into_shopcar://加入购物车

                boolean islogin1  =cfaCourseInfoPresenter.isLogin();
                if (!islogin1){
                    return;
                }

               // The presenter derives the id and code strings from the subject list; the request
               // is sent only when the codes string is non-empty, otherwise a prompt to choose
               // goods is shown.
               String subjectIds = cfaCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                String codes = cfaCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);

                if (codes.length() > 0 && codes.length() > 0){
                    // Success comes back through addShopCarSuccess, which reloads the cart count.
                    cfaCourseInfoPresenter.addShoppingCar(subjectIds , codes);
                    JSONObject jsonObject5 = new JSONObject();
                    try {
                        // The tracked value is totalPrice, the sum built up by the subject taps.
                        jsonObject5.put("加入购物车科目的总价" , totalPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CourseInfoActivity.this , "加入购物车" , jsonObject5);
                    JSONObject jsonObject6 = new JSONObject();
                    try {
                        jsonObject6.put("课程名", mCourseClassChildren.getCourseName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(this, "JK加入购物车", jsonObject6);
                    MobclickAgent.onEvent(this,"into_shopcar");
                }else {
                    showMessage("请选择商品");
                }
                break;
        }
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
        showToast(message);
    }

    @Override
    public void showCourseInfo(CourseClassChildren courseClassChildren) {
        // Stored even when null; only a non-null course goes on to initViews.
        mCourseClassChildren = courseClassChildren;
        if (courseClassChildren != null){
            initViews();
        }
    }

    @Override
    public void showCourseSubject(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeans) {
        // A null or empty result leaves the list as it was, and the adapter is told to redraw
        // either way.
        if (courseDetailChapterRusultBeans != null && courseDetailChapterRusultBeans.size() > 0){
            mCourseSubjectChildrens.addAll(courseDetailChapterRusultBeans);
            // The price label is set from the full list once it has at least one subject.
            getPrice();
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> shoppingCarBeanList) {
        // The badge shows how many entries the cart holds; a null or empty cart hides the badge
        // and its container and resets the text to 0.
        if (shoppingCarBeanList != null && shoppingCarBeanList.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(shoppingCarBeanList.size() + "" );
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("0");
        }
    }

    @Override
    public void addShopCarSuccess() {
        // Reloads the cart so the badge count includes the newly added subjects.
        cfaCourseInfoPresenter.getShoppingCarList();

    }

    /**
     * Copies the image address, name and page address from the course into the fields initView
     * reads, so they are filled before the layout is set again. It then asks for the subject
     * catalogue and the cart, and the presenter answers through showCourseSubject and
     * showShoppingCarList. Requires mCourseClassChildren to be non-null, which showCourseInfo
     * checks.
     */
    private  void initViews(){
       courseImgUrl = mCourseClassChildren.getCourseImg();
       courseName = mCourseClassChildren.getCourseName();
        CourseInfoUrl = mCourseClassChildren.getCoursehtml();
        setContentView(R.layout.activity_new_course_info);
        cfaCourseInfoPresenter.getCourseSubjedtCatalogList(mCourseId);
        cfaCourseInfoPresenter.getShoppingCarList();



        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("课程名" , mCourseClassChildren.getCourseName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the page-entry event with the course name once the course has loaded.
        HuajinSDK.getInstance().track(this, "JK进课程页", jsonObject);
    }

    /**
     * 获取价格
     */
    private void getPrice(){
        // The null check skips the update while the price view is not bound. One subject shows its
        // own price, or the free label when it is 0. Several subjects show the presenter's minimum
        // and total joined by " - ", or the free label when the total string is exactly "￥0.0".
        // Example: subjects priced 100 and 200 show the minimum and the sum. Callers only reach
        // here with at least one subject in the list.
        if (tvCoursePrice != null){
            if (mCourseSubjectChildrens.size() == 1){
                if (mCourseSubjectChildrens.get(0).getSubjectPrice() ==  0 ){
                    tvCoursePrice.setText("免费");
                }else {
                    tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
                }
                String priceStr = tvCoursePrice.getText().toString();
            }else {
               String minPrice =  cfaCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
               String totalPrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
               // Comparing against the exact string means the free label depends on the presenter
               // formatting a zero total this way.
               if("￥0.0".equals(totalPrice)){
                   tvCoursePrice.setText("免费");
               }else {
                   tvCoursePrice.setText(minPrice + " - " + totalPrice);
               }
            }

        }
    }
}
