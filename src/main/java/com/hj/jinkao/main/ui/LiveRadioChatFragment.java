/*
 * Shows the chat pane of a live-course room and decides which bottom bar the viewer sees.
 * newInstance packs twelve course strings into arguments, and onCreate copies them into fields.
 * initView then uses the price, buy status, live status and reservation status to choose between
 * the purchase button, the reservation button, the chat input row and the tool row. Chat messages,
 * permission to chat, announcements and reservation changes arrive as EventBus events on the main
 * thread and update the shared message list, the isOk flag and the bottom views. Reservation
 * clicks go through orderLive to the network layer, and the reply flips mOrederStatus and
 * rebroadcasts it.
 */
package com.hj.jinkao.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.hj.jinkao.R;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.adapter.FaceGridViewAdapter;
import com.hj.jinkao.main.adapter.NewChatAdapter;
import com.hj.jinkao.main.bean.AnnouncementEvent;
import com.hj.jinkao.main.bean.ChatIsOkEvent;
import com.hj.jinkao.main.bean.ChatMessageEvent;
import com.hj.jinkao.main.bean.ChatMultipleItem;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc：直播间聊天界面
 */
public class LiveRadioChatFragment extends BaseFragment implements MyStringCallback {

    /**
     * Argument keys written by newInstance and read back in onCreate; every value travels as a
     * string, including price and the status flags.
     */
    public static final String LIVE_COURSE_NAME = "name";
    public static final String LIVE_COURSE_INFO = "info";
    public static final String LIVE_COURSE_TEACHER_NAME = "teacherNeame";
    public static final String LIVE_COURSE_TEACHER_INFO = "teacherInfo";
    public static final String LIVE_COURSE_TEACHER_IMGURL = "teacherImgUrl";
    public static final String LIVE_COURSE_PRICE = "price";
    public static final String LIVE_STATUS = "status";
    public static final String LIVE_ORDER_STATUS = "orderStatus";
    public static final String LIVE_ROOM_ID = "roomId";
    public static final String LIVE_BUYSTATUS = "buyStatus";
    public static final String LIVE_COURSE_INFO_IMGS = "imgs";
    public static final String LIVE_COURSE_ID = "courseId";
    /**
     * Set only by the ChatIsOkEvent subscriber; sendChatMsg sends only while it is true, and it
     * starts false until the first such event arrives.
     */
    private boolean isOk = false;


    /**
     * Stores each parameter under the matching key; a null argument stays null, and the string
     * comparisons in initView then treat it as neither "0" nor "1".
     */
    public static LiveRadioChatFragment newInstance(String name, String info,
                                                    String teacherName, String teacherInfo,
                                                    String teacherImgUrl, String price,
                                                    String status,String orderStatus,String roomId,
                                                    String buyStatus,String imgs,String courseId) {
        LiveRadioChatFragment fragment = new LiveRadioChatFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_COURSE_NAME, name);
        args.putString(LIVE_COURSE_INFO, info);
        args.putString(LIVE_COURSE_TEACHER_NAME, teacherName);
        args.putString(LIVE_COURSE_TEACHER_INFO, teacherInfo);
        args.putString(LIVE_COURSE_TEACHER_IMGURL, teacherImgUrl);
        args.putString(LIVE_COURSE_PRICE, price);
        args.putString(LIVE_STATUS, status);
        args.putString(LIVE_ORDER_STATUS,orderStatus);
        args.putString(LIVE_ROOM_ID,roomId);
        args.putString(LIVE_BUYSTATUS,buyStatus);
        args.putString(LIVE_COURSE_INFO_IMGS,imgs);
        args.putString(LIVE_COURSE_ID,courseId);
        fragment.setArguments(args);
        return fragment;
    }

    private String courseName;
    private String mCourseInfo;
    private String mTeacherName;
    private String mTeacherInfo;
    private String mTeacherImgUrl;
    private String mPrice;
    /**
     * These "0" defaults hold only when the fragment has no arguments at all; otherwise onCreate
     * overwrites them, and a key that is absent from the bundle yields null.
     */
    private String mStatus = "0";
    private String mOrederStatus = "0";
    private String mRoomId;
    private String mBuyStatus;
    private String mImgs;
    private String mCourseId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies every argument into its field so the click handlers and event subscribers can
        // read them later without touching the bundle.
        if (getArguments() != null) {
            courseName = getArguments().getString(LIVE_COURSE_NAME);
            mCourseInfo = getArguments().getString(LIVE_COURSE_INFO);
            mTeacherName = getArguments().getString(LIVE_COURSE_TEACHER_NAME);
            mTeacherInfo = getArguments().getString(LIVE_COURSE_TEACHER_INFO);
            mTeacherImgUrl = getArguments().getString(LIVE_COURSE_TEACHER_IMGURL);
            mPrice = getArguments().getString(LIVE_COURSE_PRICE);
            mStatus = getArguments().getString(LIVE_STATUS);
            mOrederStatus = getArguments().getString(LIVE_ORDER_STATUS);
            mRoomId = getArguments().getString(LIVE_ROOM_ID);
            mBuyStatus = getArguments().getString(LIVE_BUYSTATUS);
            mImgs = getArguments().getString(LIVE_COURSE_INFO_IMGS);
            mCourseId = getArguments().getString(LIVE_COURSE_ID);
        }
    }
    /**
     * View fields used by initView, the listeners and the subscribers; they must be bound before
     * initView runs.
     */
    RecyclerView rvChatList;
    GridView gvFace;
    ImageView ivSend;
    ImageView ivChatEmotion, ivKeyboard;
    EditText edtChat;
    Button btnSend;
    private WindowManager wm;
    LinearLayout llChatInput;
    private NewChatAdapter newChatAdapter;
    /**
     * Backing list handed to the adapter in initView; the ChatMessageEvent subscriber appends to
     * it and then notifies the adapter.
     */
    private List<ChatMultipleItem> chatMultipleItems = new ArrayList<>();
    private InputMethodManager imm;
    /**
     * Shared live SDK instance used only by sendChatMsg to post public chat text.
     */
    private DWLive dwLive = DWLive.getInstance();
    TextView tvOrderLive;
    TextView tvAnnouncement;
    TextView tvBottom;
    LinearLayout llBottomTools;
    LinearLayout llConsult;
    LinearLayout llShare;
    TextView tvShare;
    TextView tvConsultLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_live_radio_chat, container, false);
    }

    /**
     * 清除信息
     */
    public void clearMessage() {
        // Guards the case where clearMessage is called before initView has created the adapter.
        if (newChatAdapter != null) {
            newChatAdapter.getData().clear();
            newChatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Subscribers update views, so registration happens here after the views exist; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        newChatAdapter = new NewChatAdapter(chatMultipleItems);
        rvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvChatList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5)));
        rvChatList.setAdapter(newChatAdapter);
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initFace();
        // Paid branch when the price is non-empty and parses to a non-zero number; for example
        // "99" takes this branch, while "0", "0.00", "" or null fall to the free branch.
        if(null!=mPrice&&!"".equals(mPrice)&&0!=Double.valueOf(mPrice)){
            tvBottom.setVisibility(View.VISIBLE);
            tvOrderLive.setVisibility(View.GONE);
            // Buy status "0" means not bought: the buy button and tool row show and chat input
            // hides; any other value, including null, shows the bought label and opens the chat
            // input.
            if("0".equals(mBuyStatus)){
                tvBottom.setText("购买直播");
                tvBottom.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                llChatInput.setVisibility(View.GONE);
                llBottomTools.setVisibility(View.VISIBLE);
            }else{
                tvBottom.setText("已购买");
                llBottomTools.setVisibility(View.GONE);
                llChatInput.setVisibility(View.VISIBLE);
            }
        }else{
            // Free room: the reservation button replaces the buy button, and the live status picks
            // the label; a status other than "0" or "1" leaves the label and rows as the layout
            // defines them.
            tvBottom.setVisibility(View.GONE);
            tvOrderLive.setVisibility(View.VISIBLE);
            if("1".equals(mStatus)){
                tvOrderLive.setText("直播中");
                tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                llChatInput.setVisibility(View.VISIBLE);
                llBottomTools.setVisibility(View.GONE);
            }else if("0".equals(mStatus)){
                // Not yet live: reservation status "0" offers the reserve action and hides chat,
                // while any other value shows the reserved label and opens the chat input.
                if("0".equals(mOrederStatus)){
                    tvOrderLive.setText("预约直播");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                    llBottomTools.setVisibility(View.VISIBLE);
                    llChatInput.setVisibility(View.GONE);
                }else{
                    tvOrderLive.setText("已经预约");
                    tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                    llChatInput.setVisibility(View.VISIBLE);
                    llBottomTools.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 初始化表情
     */
    private void initFace() {
        // The face grid adapter receives the chat field, so it works on the same EditText the send
        // methods read.
        gvFace.setAdapter(new FaceGridViewAdapter(mActivity, edtChat));
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void initListener() {
        edtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action sends with fromEditor true, so sendChatMsg hides the
                // keyboard by toggling instead of by window token.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChatMsg(true);
                }
                // Returning false leaves the event unconsumed, so the input method can still apply
                // its default handling.
                return false;
            }
        });

        // Tapping the field while the face grid is open switches back to the normal keyboard
        // layout.
        edtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNormalKeyBoard();
            }
        });
    }


    /**
     * Click dispatcher keyed by view id; ids it does not list fall through to default and do
     * nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            // Both send controls share one path with fromEditor false.
            case R.id.iv_send:
            case R.id.btn_send:
                sendChatMsg(false);
                break;
            case R.id.iv_chat_emotion:
                showSmileKeyboard();
                break;
            case R.id.iv_keyboard:
                showNormalKeyBoard();
                break;
            case R.id.ll_consult:
                // Opens the consult screen and then records two analytics events named after the
                // course; a put failure is only printed and the event is still tracked with
                // whatever fields were added.
                MeiQiaUtils.startMeiQia(mActivity);
                JSONObject consultParams = new JSONObject();
                try {
                    consultParams.put("咨询类型", "直播间");
                    consultParams.put("名称", courseName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "咨询", consultParams);

                JSONObject hjConsultParams = new JSONObject();
                try {
                    hjConsultParams.put("直播间名", courseName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK在线咨询", hjConsultParams);
                break;
            case R.id.ll_share:
                // The share row requests the call-phone permission with request code 100; on grant
                // a confirm dialog appears, and its positive button starts an ACTION_CALL intent
                // with a tel: URI.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。

                                // 这里的requestCode就是申请时设置的requestCode。
                                if (requestCode == 100) {
                                    CommonDialogUtils.showDoubleButtonDialoag(mActivity, "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
                                // 权限申请失败回调。
                                if (requestCode == 100) {

                                    // On denial only a short toast is shown and no call is
                                    // attempted.
                                    ToastUtils.showShort(mActivity, "申请打电话权限失败");
                                }
                            }
                        })
                        .start();


                break;
            case R.id.tv_bottom://购买直播
                    // Acts only while not bought; with a course id it opens the course detail with
                    // a source tag, otherwise it opens the course list with an empty argument, and
                    // then it logs purchase analytics.
                    if("0".equals(mBuyStatus)){
                        if(null!=mCourseId&&!"".equals(mCourseId)){
                            CourseDetailActivity.start(mActivity,mCourseId,"直播间营销");
                        }else{
                            CourseActivity.start(mActivity,"");
                        }
                        JSONObject orderLiveCount = new JSONObject();
                        try {
                            orderLiveCount.put("直播间名", courseName);
                            orderLiveCount.put("直播间价格", mPrice);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(mActivity,  "购买直播",orderLiveCount);

                        JSONObject hjBuyParams = new JSONObject();
                        try {
                            hjBuyParams.put("直播间名", courseName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(mActivity, "JK购买直播", hjBuyParams);
                    }
                break;
            case R.id.tv_order_live://预约或取消预约
                // Reservation toggles only while the room is not live; status "0" requests "1"
                // (reserve), and anything else requests "0" (cancel). The label does not change
                // here but waits for the 1014 reply in onSuccess.
                if(!"1".equals(mStatus)){
                    if("0".equals(mOrederStatus)){
                        orderLive("1");

                        JSONObject hjOrderParams = new JSONObject();
                        try {
                            hjOrderParams.put("直播间名", courseName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(mActivity, "JK购买直播", hjOrderParams);
                    }else{
                        orderLive("0");

                    }
                }
                break;
            default:
                break;

        }

    }

    /**
     * 预约或取消预约
     */
    public void orderLive(String status){
        // The user id is read from preferences with an empty-string default; the reply comes back
        // to this fragment through the MyStringCallback methods.
        String userId = String.valueOf(SharePreferencesUtil.getData(mActivity, "userID", ""));
        NetworkRequestAPI.orderLive(mActivity,userId,mRoomId,status,this);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        // Replies are routed by request code; 1014 is the reservation reply handled below.
        switch (requestCode){
            case 1014:
                // On success the state flips based on the current mOrederStatus rather than on the
                // value that was sent. For example, "0" becomes "1" with the reserved label, and
                // the posted event also reaches this fragment's own OrderLiveMessageEvent
                // subscriber, which sets the chat input and tool rows.
                if(JsonUtils.jsonResultSuccess(mActivity,result,"order live ")){
                    if(!"1".equals(mStatus)){
                        if("0".equals(mOrederStatus)){
                            tvOrderLive.setText("已经预约");
                            tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                            mOrederStatus="1";
                            EventBus.getDefault().post(new OrderLiveMessageEvent(mRoomId,mOrederStatus));
                        }else{
                            tvOrderLive.setText("预约直播");
                            tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                            mOrederStatus="0";
                            EventBus.getDefault().post(new OrderLiveMessageEvent(mRoomId,mOrederStatus));
                        }
                    }
                }
                break;
            // Parses stateCode, message and result; "success" builds a view URL from the returned
            // number and opens it, code "9" shows the logged-out dialog with the message, and any
            // other code shows the message as a toast.
            case 1063:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode,mActivity))) {
                        String qqNumber = jsonObject.getString("result");

                        String qqUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qqNumber + "&site=qq&menu=yes";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));

                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode,mActivity))){
                        CommonDialogUtils.CreateLoginOutDialog(mActivity,message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * No progress UI is shown before or after requests.
     */
    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String result) {
        // Any request error shows the returned text as a short toast, whatever the request code.
        ToastUtils.showShort(mActivity,result);
    }
    /**
     * 聊天布局切换普通布局
     */
    private void showNormalKeyBoard() {
        // Hides the face grid, swaps the emotion and keyboard icons, and shows the soft keyboard;
        // the item-count check avoids scrolling to position -1 on an empty list.
        gvFace.setVisibility(View.GONE);
        ivChatEmotion.setVisibility(View.VISIBLE);
        ivKeyboard.setVisibility(View.GONE);
        showBottomEditTextSoftInput();
        if (newChatAdapter.getItemCount() > 0) {
            // The scroll is deferred by 100 ms instead of running at once, so it comes after the
            // visibility changes above have been processed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvChatList.smoothScrollToPosition(newChatAdapter.getItemCount() - 1);
                }
            }, 100);
        }
    }

    /**
     * 聊天布局切换表情布局
     */
    private void showSmileKeyboard() {
        // Hides the soft keyboard but keeps focus in the field, then shows the face grid in place
        // of the keyboard.
        hideEditTextSoftInput(edtChat);
        edtChat.requestFocus();
        ivChatEmotion.setVisibility(View.GONE);
        ivKeyboard.setVisibility(View.VISIBLE);
        gvFace.setVisibility(View.VISIBLE);
        if (newChatAdapter.getItemCount() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvChatList.smoothScrollToPosition(newChatAdapter.getItemCount() - 1);
                }
            }, 100);
        }
    }


    /**
     * Trims the input and sends it only when it is non-empty and chat is allowed. The field is
     * then always cleared and the panel reset, so text typed while isOk is false is discarded.
     */
    private void sendChatMsg(boolean fromEditor) {
        String msg = edtChat.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            if (dwLive != null && isOk) {
                dwLive.sendPublicChatMsg(msg);
                if (!"".equals(msg)) {
                    JSONObject exitParams = new JSONObject();
                    try {
                        exitParams.put("直播间名", courseName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "直播聊天", exitParams);
                }
            }

        }
        // Clearing and resetting happen whether or not anything was sent.
        edtChat.setText("");
        gvFace.setVisibility(View.GONE);
        ivChatEmotion.setVisibility(View.VISIBLE);
        ivKeyboard.setVisibility(View.GONE);
        // The editor path toggles the keyboard away, while the button path hides it with the
        // field's window token.
        if (fromEditor) {
            hideKeyBoardEditTextSoftInput();
        } else {
            hideEditTextSoftInput(edtChat);
        }
    }

    /**
     * 隐藏聊天模式的键盘
     *
     * @param editText 输入框
     */
    private void hideEditTextSoftInput(EditText editText) {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘模式的键盘
     */
    private void hideKeyBoardEditTextSoftInput() {
        // toggleSoftInput with HIDE_NOT_ALWAYS flips the keyboard's current visibility instead of
        // forcing it closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 显示普通键盘布局的键盘
     */
    private void showBottomEditTextSoftInput() {
        imm.showSoftInput(edtChat, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收聊天消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMessageEvent event) {
        // Student messages whose user id equals the stored "liveRoomId" preference (default "-1")
        // get view type 2. Other students and all non-student roles get type 1, so the adapter can
        // style them apart.
        if (event != null && event.getMsg() != null) {
            if (event.getMsg().getUserRole().equals("student")) {
                //设置viewType，方便样式更改
                liveRoomUserID = (String) SharePreferencesUtil.getData(mActivity, "liveRoomId", "-1");
                if (event.getMsg().getUserId().equals(liveRoomUserID)) {
                    ChatMultipleItem chatMultipleItem = new ChatMultipleItem(2, event.getMsg());
                    chatMultipleItems.add(chatMultipleItem);
                } else {
                    ChatMultipleItem chatMultipleItem = new ChatMultipleItem(1, event.getMsg());
                    chatMultipleItems.add(chatMultipleItem);
                }

            } else {
                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(1, event.getMsg());
                chatMultipleItems.add(chatMultipleItem);

            }
            // The list is never empty at this point because an item was just added, so the last
            // position is at least 0.
            newChatAdapter.notifyDataSetChanged();
            rvChatList.smoothScrollToPosition(newChatAdapter.getItemCount() - 1);
        }

    }

    /**
     * Caches the id compared against student senders; it is refreshed from preferences on every
     * student message.
     */
    private String liveRoomUserID = "";

    /**
     * 是否聊天
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatIsOkEvent event) {
        // Overwritten by each event, so the latest event decides whether sendChatMsg may send.
        isOk = event.isOk();
    }

    /**
     * 直播公告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnnouncementEvent event) {
        if (event != null) {
            // A removal event hides the banner; otherwise the banner shows the content with a
            // prefix.
            if (event.isRomve()) {
                tvAnnouncement.setVisibility(View.GONE);
            } else {
                tvAnnouncement.setText("[公告]：" + event.getContent());
                tvAnnouncement.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * 预约
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderLiveMessageEvent event) {
        if (event != null) {
            // Handles only events for this room and ignores them while the room is live. Unlike
            // onSuccess, it takes the status from the event, treats any value other than "0" as
            // reserved, and also switches between the chat input and the tool row.
            if(mRoomId.equals(event.getRoomId())){
                if(!"1".equals(mStatus)){
                    if("0".equals(event.getOrderStatus())){
                        tvOrderLive.setText("预约直播");
                        tvOrderLive.setBackgroundColor(getResources().getColor(R.color.tv_yellow));
                        mOrederStatus="0";
                        llChatInput.setVisibility(View.GONE);
                        llBottomTools.setVisibility(View.VISIBLE);
                    }else{
                        tvOrderLive.setText("已经预约");
                        tvOrderLive.setBackgroundColor(getResources().getColor(R.color.font_hint));
                        mOrederStatus="1";
                        llChatInput.setVisibility(View.VISIBLE);
                        llBottomTools.setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
