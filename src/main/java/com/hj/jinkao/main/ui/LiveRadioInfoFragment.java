/*
 * Shows the detail page of one live session. A static factory packs fifteen strings into the
 * fragment arguments, onCreate copies them into fields, and initView fills the bound views from
 * them: it either loads a web page or stacks images, and it picks between a free order button and
 * a paid buy bar. Clicks arrive in onClick, which opens support chat, a call dialog or the course
 * pages, or sends an order toggle request whose reply comes back through the MyStringCallback
 * methods. Order-state changes are posted on the default EventBus, so each registered instance
 * showing the same room id updates mOrederStatus and its button.
 */
package com.hj.jinkao.main.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRadioInfoFragment extends BaseFragment implements MyStringCallback {

    /**
     * Argument keys written by newInstance and read back in onCreate. Both sides must use the same
     * constant, or the field stays null.
     */
    public static final String LIVE_COURSE_NAME = "name";
    public static final String LIVE_COURSE_INFO = "info";
    public static final String LIVE_COURSE_TEACHER_NAME = "teacherNeame";
    public static final String LIVE_COURSE_TEACHER_INFO = "teacherInfo";
    public static final String LIVE_COURSE_TEACHER_IMGURL = "teacherImgUrl";
    public static final String LIVE_COURSE_PRICE = "price";
    public static final String LIVE_STATUS="status";
    public static final String LIVE_ORDER_STATUS="orderStatus";
    public static final String LIVE_ROOM_ID="roomId";
    public static final String LIVE_BUYSTATUS="buyStatus";
    public static final String LIVE_COURSE_INFO_IMGS="imgs";
    public static final String LIVE_COURSE_ID="courseId";
    public static final String LIVE_ORDER_NUM="orderNum";
    public static final String LIVE_ROOM_HTML="roomHtml";
    public static final String LIVE_TIME ="liveTime";


    private String mCourseName;
    private String mCourseInfo;
    private String mTeacherName;
    private String mTeacherInfo;
    private String mTeacherImgUrl;
    private String mPrice;
    /**
     * mStatus and mOrederStatus start at "0", but onCreate overwrites them whenever arguments
     * exist. They end up null if newInstance was given null for that value.
     */
    private String mStatus="0";
    private String mOrederStatus="0";
    private String mRoomId;
    private String mBuyStatus;
    private String mImgs;
    private String mCourseId;
    private String orderNum;
    private  String roomHtml;
    private String liveTime;

    // views are bound by LiveRadioInfoFragment_ViewBinding
    TextView tvCourseNameLive;
    TextView tvCoursePrice;
    TextView tvCourseDetailLive;
    ImageView ivTeacherHeadLive;
    TextView tvTeacherNameLive;
    TextView tvTeacherInfoLive;
    TextView tvConsultLive;
    TextView tvShare;
    TextView tvOrderLive;
    LinearLayout llBottomTools;
    TextView tvBottom;
    LinearLayout llImgs;
    LinearLayout llShare;
    LinearLayout llConsult;
    TextView tvTime;
    TextView tvLearningNum;
    WebView wvInfo;

    public LiveRadioInfoFragment() {
    }

    /**
     * Stores every value under its LIVE_* key, so the values come back when the fragment is
     * rebuilt from its arguments. All parameters are positional strings, so swapping two at a call
     * site still compiles but shows the wrong data.
     */
    public static LiveRadioInfoFragment newInstance(String courseName, String courseInfo,
                                                    String teacherNeame, String teacherInfo, String teacherImgUrl, String price,String status,String orderStatus,String roomId,String buyStatus,String imgs,String courseId,String orderNum,String roomHtml,String liveTime) {
        LiveRadioInfoFragment fragment = new LiveRadioInfoFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_COURSE_NAME, courseName);
        args.putString(LIVE_COURSE_INFO, courseInfo);
        args.putString(LIVE_COURSE_TEACHER_NAME, teacherNeame);
        args.putString(LIVE_COURSE_TEACHER_INFO, teacherInfo);
        args.putString(LIVE_COURSE_TEACHER_IMGURL, teacherImgUrl);
        args.putString(LIVE_COURSE_PRICE, price);
        args.putString(LIVE_STATUS,status);
        args.putString(LIVE_ORDER_STATUS,orderStatus);
        args.putString(LIVE_ROOM_ID,roomId);
        args.putString(LIVE_BUYSTATUS,buyStatus);
        args.putString(LIVE_COURSE_INFO_IMGS,imgs);
        args.putString(LIVE_COURSE_ID,courseId);
        args.putString(LIVE_ORDER_NUM,orderNum);
        args.putString(LIVE_ROOM_HTML,roomHtml);
        args.putString(LIVE_TIME,liveTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its initializer: the two status fields stay "0" and
        // the rest stay null.
        if (getArguments() != null) {
            mCourseName = getArguments().getString(LIVE_COURSE_NAME);
            mCourseInfo = getArguments().getString(LIVE_COURSE_INFO);
            mTeacherName = getArguments().getString(LIVE_COURSE_TEACHER_NAME);
            mTeacherInfo = getArguments().getString(LIVE_COURSE_TEACHER_INFO);
            mTeacherImgUrl = getArguments().getString(LIVE_COURSE_TEACHER_IMGURL);
            mPrice = getArguments().getString(LIVE_COURSE_PRICE);
            mStatus=getArguments().getString(LIVE_STATUS);
            mOrederStatus=getArguments().getString(LIVE_ORDER_STATUS);
            mRoomId=getArguments().getString(LIVE_ROOM_ID);
            mBuyStatus=getArguments().getString(LIVE_BUYSTATUS);
            mImgs=getArguments().getString(LIVE_COURSE_INFO_IMGS);
            mCourseId=getArguments().getString(LIVE_COURSE_ID);
            orderNum =getArguments().getString(LIVE_ORDER_NUM);
            roomHtml =getArguments().getString(LIVE_ROOM_HTML);
            liveTime =getArguments().getString(LIVE_TIME);
        }
        // Registered here and unregistered in onDestroy, so the fragment receives
        // OrderLiveMessageEvent for its whole lifetime, including the events it posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Relies on the view fields already being assigned by the binding class constructor.
        tvCourseNameLive.setText(mCourseName);
        tvCourseDetailLive.setText(mCourseInfo);
        tvTeacherNameLive.setText(mTeacherName);
        tvTeacherInfoLive.setText(mTeacherInfo);
        ImageLoader.loadCircleTransImg(mActivity, mTeacherImgUrl, ivTeacherHeadLive);

        // A non-empty roomHtml takes priority: its URL goes into the WebView and the image list is
        // hidden. Otherwise the image list is shown and the WebView is hidden.
        if (!TextUtils.isEmpty(roomHtml)){
            WebSettings settings = wvInfo.getSettings();
            /**
             * 设置支持js
             */
            settings.setJavaScriptEnabled(true);
            //开启dom缓存功能
            settings.setDomStorageEnabled(true);
            //开启图片自动加载
            settings.setBlockNetworkImage(false);
            // LOAD_NO_CACHE makes the WebView fetch the page from the network each time instead of
            // using its cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wvInfo.loadUrl(roomHtml);
            llImgs.setVisibility(View.GONE);
            wvInfo.setVisibility(View.VISIBLE);

        }else {
            llImgs.setVisibility(View.VISIBLE);
            wvInfo.setVisibility(View.GONE);
            // mImgs is a comma-separated list of image URLs. With a comma, each entry gets its own
            // ImageView; without one, the whole string is treated as a single URL. String.split
            // drops trailing empty entries, so "a,b," yields two views.
            if (mImgs!=null&&mImgs.length()>0){
                if (mImgs.contains(",")){
                    String[] split = mImgs.split(",");
                    for (String imgs : split) {
                        ImageView iv = new ImageView(mActivity);
                        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
                        // Each image is full screen width and 1.77 times as tall. On a
                        // 1080-pixel-wide screen the height is (int) 1911.6 = 1911.
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(screenWidth,(int)(screenWidth*1.77));

                        iv.setLayoutParams(ll);
                        ImageLoader.loadNormalImg(mActivity,imgs,iv);
                        llImgs.addView(iv);
                    }
                }else {
                    ImageView iv = new ImageView(mActivity);
                    int screenWidth = ScreenUtils.getScreenWidth(mActivity);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(screenWidth,(int)(screenWidth*1.77));
                    iv.setLayoutParams(ll);
                    ImageLoader.loadNormalImg(mActivity,mImgs,iv);
                    llImgs.addView(iv);
                }
            }

        }
        //1.加载价格

        if (mPrice==null||"".equals(mPrice)|| Double.valueOf(mPrice)==0.0){
            // Reached when mPrice is null, empty or numerically zero, such as "0.00". Free
            // sessions show the order button and hide the bottom buy bar.
            tvCoursePrice.setText("免费");
            tvCoursePrice.setTextColor(getResources().getColor(R.color.tv_green));
            tvBottom.setVisibility(View.GONE);
            tvOrderLive.setVisibility(View.VISIBLE);
            // 0 未开播，1 已开播
            if ("1".equals(mStatus)){
                // A session that is already live shows a greyed label, and onClick ignores taps on
                // it in this state.
                tvOrderLive.setText("直播中");
                tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
            }else if ("0".equals(mStatus)){
                // Not yet live: "0" in mOrederStatus means not ordered, and any other value, null
                // included, shows as ordered. If mStatus is neither "0" nor "1", no text is set at
                // all.
                if ("0".equals(mOrederStatus)){
                    tvOrderLive.setText("预约直播");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                }else
                {
                    tvOrderLive.setText("已经预约");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                }
            }

        } else {
            // Paid sessions show the raw price string, for example "99", and use the bottom bar
            // instead of the order button. Only mBuyStatus "0" offers a purchase; any other value
            // reads as bought.
            tvCoursePrice.setText(mPrice);
            tvCoursePrice.setTextColor(getResources().getColor(R.color.tv_red));
            tvBottom.setVisibility(View.VISIBLE);
            tvOrderLive.setVisibility(View.GONE);
            if ("0".equals(mBuyStatus)){
                tvBottom.setText("购买直播");
                tvBottom.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
            }else
            {
                tvBottom.setText("已购买");
            }
        }
        // A null or empty value clears the text instead of leaving whatever the layout holds.
        if (!TextUtils.isEmpty(liveTime)){
            tvTime.setText(liveTime);
        }else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(orderNum)){
            // The count gets a fixed suffix, so "25" becomes "25人在学习".
            tvLearningNum.setText(orderNum+"人在学习");
        }else {
            tvLearningNum.setText("");
        }

    }

    // 预约直播
    public void orderLive(String type) {
        // The user id comes from shared preferences with "" as the default, so an empty id is sent
        // when none is stored. onClick passes type "1" to place an order and "0" to cancel, and
        // the reply is delivered to onSuccess on this fragment.
        String userID = String.valueOf(SharePreferencesUtil.getData(mActivity, "userID", ""));
        NetworkRequestAPI.orderLive(mActivity, userID,mRoomId,type, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live_radio_info_new, container,
                false);
        return view;
    }

    public void onClick(View view) {
            // The binding class forwards clicks for four ids; any other id matches no case and
            // does nothing.
            switch (view.getId()) {
                case R.id.ll_consult:
                    //美洽客户
                    MeiQiaUtils.startMeiQia(mActivity);
                    try {
                        JSONObject object1 = new JSONObject();
                        object1.put("咨询类型", "直播间");
                        object1.put("名称", mCourseName);

                        ZhugeSDK.getInstance().track(mActivity, "咨询", object1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //华锦
                    try {
                        JSONObject object = new JSONObject();
                        object.put("直播间名", mCourseName);

                        HuajinSDK.getInstance().track(mActivity,"JK在线咨询",object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
                case R.id.ll_share:
                    // Requests the CALL_PHONE permission with request code 100. Only when it is
                    // granted is a confirmation dialog shown, and ACTION_CALL starts only from its
                    // positive button. A denial shows a toast.
                    AndPermission.with(this)
                            .permission(Manifest.permission.CALL_PHONE)
                            .requestCode(100)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (requestCode==100){
                                        CommonDialogUtils.showDoubleButtonDialoag(mActivity, "您确定要拨打客服电话：400-000-0000", "系统提示",
                                                new CommonDialogUtils.ButtonOnClick() {
                                                    @Override
                                                    public void onPositiveClick() {
                                                        Intent intent = new Intent();
                                                        intent.setAction(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:"
                                                                + "400-000-0000"));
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
                                    if (requestCode==100){
                                        ToastUtils.showShort(mActivity,"申请打电话权限失败");
                                    }
                                }
                            })
                            .start();
                    break;

                case R.id.tv_bottom:
                    //购买直播
                    //0 未支付 ，1 已支付
                    if ("0".equals(mBuyStatus)){
                        if (mCourseId!=null&&!"".equals(mCourseId)){
                            CourseDetailActivity.start(mActivity,mCourseId,"直播间营销");
                        }else {
                            CourseActivity.start(mActivity,"");
                        }

                        //诸葛
                        try {
                            JSONObject object = new JSONObject();
                            object.put("直播间名", mCourseName);
                            object.put("直播间价格",mPrice);

                            ZhugeSDK.getInstance().track(mActivity, "购买直播", object);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //华锦
                        try {
                            JSONObject object = new JSONObject();
                            object.put("直播间名", mCourseName);

                            HuajinSDK.getInstance().track(mActivity,"JK购买直播",object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    break;

                case R.id.tv_order_live:
                    // 0 未开播，1 已开播
                    if ("1".equals(mStatus)){

                    }else {
                        // For a session that is not live yet, the request asks for the opposite of
                        // the current state: "0" sends "1" to order, and anything else sends "0"
                        // to cancel. The button is left unchanged here and is updated only after a
                        // successful reply.
                        if ("0".equals(mOrederStatus)){
                            orderLive("1");
                            //华锦
                            try {
                                JSONObject object = new JSONObject();
                                object.put("直播间名", mCourseName);

                                HuajinSDK.getInstance().track(mActivity,"JK购买直播",object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else
                        {
                            orderLive("0");
                        }
                    }

                    break;
            }

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Code 1014 is handled as the reply to the order toggle. For code 1063, the result field
        // is used to build a chat link that opens in a browser. Other codes are ignored.
        switch (requestCode){
            case 1014:
                // On success, the button and mOrederStatus flip to the opposite state and the new
                // state is posted, so other instances for the same room follow. This instance also
                // receives its own event, which sets the same values again. A live session leaves
                // everything unchanged.
                if (JsonUtils.jsonResultSuccess(mActivity,result,"order live ")){
                    // 0 未开播，1 已开播
                    if ("1".equals(mStatus)){

                    }else if ("0".equals(mOrederStatus)){
                        tvOrderLive.setText("已经预约");
                        tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                        mOrederStatus="1";
                        EventBus.getDefault().post(new OrderLiveMessageEvent(mRoomId,mOrederStatus));
                    }else
                    {
                        tvOrderLive.setText("预约直播");
                        tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                        mOrederStatus="0";
                        EventBus.getDefault().post(new OrderLiveMessageEvent(mRoomId,mOrederStatus));
                    }

                }
                break;

            case 1063:
                try {
                    // The reply must contain stateCode and message; otherwise getString throws and
                    // the exception is only printed. The mapped code "success" opens the link, "9"
                    // (logged in on another device) shows the logout dialog, and anything else is
                    // shown as a toast.
                    JSONObject jsonRoot = new JSONObject(result);
                    String stateCode = jsonRoot.getString("stateCode");
                    String message = jsonRoot.getString("message");
                    String info = StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity);
                    if ("success".equals(info)) {
                        String qq=jsonRoot.getString("result");
                        String qqUrl="http://wpa.qq.com/msgrd?v=3&uin="+qq+"&site=qq&menu=yes";

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                        startActivity(intent);

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {//在其他设备已经登录
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String error) {
        // A failure for either request code only shows the error text. The order button keeps its
        // state, because it changes only in onSuccess.
        ToastUtils.showShort(mActivity, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderLiveMessageEvent event){
        // Events for other rooms are ignored, and so are events while the session is live.
        // Otherwise the button and mOrederStatus follow the event's status: "0" means not ordered,
        // and any other value means ordered.
        if (event!=null&&mRoomId.equals(event.getRoomId())){
            // 0 未开播，1 已开播
            if ("1".equals(mStatus)){

            }else {
                if ("0".equals(event.getOrderStatus())){
                    tvOrderLive.setText("预约直播");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                    mOrederStatus="0";
                }else {
                    tvOrderLive.setText("已经预约");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                    mOrederStatus="1";
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the destroyed fragment would stay
        // subscribed and keep touching its views.
        EventBus.getDefault().unregister(this);
    }
}
