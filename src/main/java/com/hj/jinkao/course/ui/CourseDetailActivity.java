/*
 * Shows one course's detail screen: a title bar with back and call buttons, a header image, and a
 * two-tab pager holding a course-info fragment and a catalog fragment. The course arrives either
 * as a serialized CourseClassChildren extra, used directly, or as a course id. With an id,
 * initView fetches the course through NetworkRequestAPI, using this activity as the callback, and
 * the pager is built only in onSuccess. Both fragments are created from mCourseClassChildren, so
 * it must hold its final value before initViews runs. Scroll offsets posted as ScrollYMessageEvent
 * on EventBus slide the header image and the content block, and that subscription lasts from
 * initView to onDestroy.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.course.bean.ScrollYMessageEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity implements  MyStringCallback {

    /**
     * View fields filled by CourseDetailActivity_ViewBinding from the layout; they stay null until
     * that binding runs and are set back to null by its unbind.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView mybarIvMenu;
    TextView mybarTvMenu;
    RelativeLayout mybar;
    PagerSlidingTabStrip tabsCourseRadio;
    ViewPager vpCourseDetails;
    ImageView ivCourseHeadImg;
    LinearLayout llConntent;

    /**
     * Created lazily by MyPagerAdapter.getItem and then reused, so each tab keeps one fragment
     * instance for the life of this activity.
     */
    private CourseInfoFragment courseInfoFragment;
    private CourseCatalogFragment courseCatalogFragment;

    //是否显示浮层
    private boolean isShowFloat = true;
    private boolean isHorizontal = false;
    //直播间ID
    public static final String LIVE_RADIO_ID = "liveRadioId";
    /**
     * Set from the "courseId" extra in onCreate; it is null when that extra is absent, and
     * initView treats that the same as empty.
     */
    public String mCourseId = "";
    private MyPagerAdapter myPagerAdapter;

    /**
     * The course shown. It comes from the "courseClassChildren" extra or from the result in
     * onSuccess, and it is handed to both fragments when they are first created.
     */
    public CourseClassChildren mCourseClassChildren;

    /**
     * Set in onDestroy so that a late showLoadingDialog call does not show a dialog on a finished
     * activity.
     */
    private boolean mIsDestroyed = false;

    /**
     * Created only in the course-id path of initView and null otherwise; when null, the show and
     * close helpers do nothing.
     */
    private Dialog loadingDialog;

    private String sys = "";

    /**
     * Opens the screen with a course object already in hand, so no request is made.
     */
    public static void start(Context context, CourseClassChildren courseClassChildren) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseClassChildren", courseClassChildren);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only an id; initView then loads the course before building the tabs.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * Like the course-object start, plus a "from" string that is passed on to CourseInfoFragment.
     */
    public static void start(Context context, CourseClassChildren courseClassChildren, String from) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseClassChildren", courseClassChildren);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity.
     */
    public static void start(Context context, String courseId, String from) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("courseId", courseId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads all three extras; any that were not sent come back null, so fromStr can be null
        // here despite its empty-string initializer.
        Intent intent = getIntent();
        if (intent != null) {
            mCourseClassChildren = (CourseClassChildren) intent.getSerializableExtra("courseClassChildren");
            mCourseId = intent.getStringExtra("courseId");
            fromStr = intent.getStringExtra("from");
        }
        // The layout inflated here holds every view the view fields refer to, so it must be in
        // place before initView touches them.
        setContentView(R.layout.activity_course_detail);
        sys = SystemUtils.getSystem();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // A non-empty id takes priority: the course is fetched and the tabs wait for onSuccess,
        // even if a course object was also passed.
        if (mCourseId != null && !"".equals(mCourseId)) {
            loadingDialog = LoadingDialog.createLoadingDialog(this,"数据加载中...");
            NetworkRequestAPI.getCourseInfoByCourseId(this, mCourseId, this);
        } else {
            initViews();
        }
        // Pairs with the unregister in onDestroy; EventBus rejects registering the same subscriber
        // twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Header image height in pixels. It stays 0 until initViews runs and is used by the scroll
     * handler to place the image and the content.
     */
    private int headImgHeigh = 0;

    /**
     * Sizes the header to 60% of screen width (a 1080px-wide screen gives 648px), loads the course
     * image when a course is known, and attaches the pager and tab strip.
     */
    private void initViews() {
        int width = ScreenUtils.getScreenWidth(this);
        headImgHeigh = (int) (width * 0.6);
        ivCourseHeadImg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headImgHeigh));
        if (mCourseClassChildren != null) {
            ImageLoader.loadNormalImgWithPlaceholderOrError(this, mCourseClassChildren.getCourseImg(), R.mipmap.ic_live_bitmap, R.mipmap.ic_live_bitmap, ivCourseHeadImg);
        }

        tabsCourseRadio.setTextSize(DisplayUtil.sp2px(this, 16));
        // The adapter builds the fragments from mCourseClassChildren, which is why this method
        // runs only after that field has its final value.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpCourseDetails.setAdapter(myPagerAdapter);
        // A 4dp gap between pager pages, converted to pixels for the current display.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        vpCourseDetails.setPageMargin(pageMargin);
        tabsCourseRadio.setViewPager(vpCourseDetails);

    }

    private void initBar() {
        mybarTvTitle.setText("课程详情");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Click handler for the back and call buttons, wired up by the view binding.
     */
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.mybar_iv_back://关闭界面
                finish();
                ActivityManager.getInstance().killActivity(this);

                break;
            case R.id.mybar_iv_menu://拨打电话

                // CALL_PHONE is requested first because ACTION_CALL places the call directly and
                // needs that permission; both callbacks check request code 100 to match this
                // request.
                AndPermission
                        .with(this)
                        .permission("android.permission.CALL_PHONE")
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                if (requestCode == 100) {
                                    // The call starts only after the user confirms in this
                                    // two-button dialog; the negative button does nothing.
                                    CommonDialogUtils.showDoubleButtonDialoag(CourseDetailActivity.this, "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:400-000-0000"));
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
                        })
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * Two fixed tabs. Because getCount returns TITLES.length, the pager asks getItem and
     * getPageTitle only for positions 0 and 1.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"课程", "目录"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * Returns the cached fragment when one exists rather than building a new one, so the
         * course and "from" string captured at first creation stay in use.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (null == courseInfoFragment) {
                    courseInfoFragment = CourseInfoFragment.newInstance(mCourseClassChildren,fromStr);
                }
                return courseInfoFragment;
            } else if (position == 1) {
                if (null == courseCatalogFragment) {
                    courseCatalogFragment = CourseCatalogFragment.newInstance(mCourseClassChildren);
                }
                return courseCatalogFragment;
            }
            return null;
        }

    }

    /**
     * Closes any showing dialog first so shows never stack, then skips showing once the activity
     * is destroyed.
     */
    public void showLoadingDialog() {
        closeLoadingDialog();

        if (mIsDestroyed) {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {

        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Request start: shows the dialog created in initView.
     */
    @Override
    public void onBefore(int id) {
        showLoadingDialog();
    }

    /**
     * Parses the response into CourseInfoRequestBean. A "success" state code replaces
     * mCourseClassChildren with the result, "9" opens the login-out dialog with the server
     * message, and any other code, or a body that does not parse, shows a toast.
     */
    @Override
    public void onSuccess(int id, String response) {
        CourseInfoRequestBean courseInfoRequestBean = JsonUtils.GsonToBean(response, CourseInfoRequestBean.class);
        if (courseInfoRequestBean != null) {
            String stateCode = courseInfoRequestBean.getStateCode();
            String message = courseInfoRequestBean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                mCourseClassChildren = courseInfoRequestBean.getResult();
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessage(message);
            }
        } else {
            showMessage("未知错误");
        }
        // Runs after every branch, so the tabs are built even when no course came back; in that
        // case mCourseClassChildren keeps its earlier value.
        initViews();
    }

    @Override
    public void onError(int id, String error) {
        showMessage(error);
    }

    private void showMessage(String message) {
        ToastUtils.showShort(this, message);

    }

    /**
     * Request end: closes the loading dialog.
     */
    @Override
    public void onAfter(int id) {

        closeLoadingDialog();
    }

    /**
     * Marks the activity destroyed, drops the dialog, and unregisters from EventBus to match the
     * registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Field initializers run at construction, before onCreate, so this "" does not overwrite the
     * value read from the intent even though the field is declared further down.
     */
    private String fromStr = "";

    /**
     * Delivered on the main thread because it changes view layout params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ScrollYMessageEvent event) {
        float y = event.getY();
        // A positive y moves the header image up by y from its resting place 48dp below the top.
        // The content goes just under the image's bottom edge, but never higher than 48dp.
        if (y > 0) {
            LogUtils.e("scrolly", "" + y);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headImgHeigh);
            layoutParams.topMargin = -(int) y + DisplayUtil.dip2px(this, 48);
            ivCourseHeadImg.setLayoutParams(layoutParams);
            // Take a 648px image with 48dp as 144px: y=300 gives top 492, so the content sits at
            // 492; y=700 gives top 92, which is not above 144, so the content is pinned at 144.
            int top = (int) (headImgHeigh + DisplayUtil.dip2px(this, 48) - y);
            if (top > DisplayUtil.dip2px(this, 48)) {
                FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_.topMargin = top;
                llConntent.setLayoutParams(layoutParams_);
            } else {
                FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_.topMargin = DisplayUtil.dip2px(this, 48);
                llConntent.setLayoutParams(layoutParams_);
            }

        } else {

            // A zero or negative y resets both views: the image sits 48dp from the top and the
            // content sits right below the full image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headImgHeigh);
            layoutParams.topMargin = DisplayUtil.dip2px(this, 48);
            ivCourseHeadImg.setLayoutParams(layoutParams);
            int top =headImgHeigh + DisplayUtil.dip2px(this, 48);
            FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams_.topMargin = top;
            llConntent.setLayoutParams(layoutParams_);


        }
    }
}
