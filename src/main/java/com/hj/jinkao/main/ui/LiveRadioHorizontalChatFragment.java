/*
 * Runs the chat panel of a landscape live room. Incoming messages and announcements arrive as
 * EventBus events, and typed text goes out through DWLive as public chat. Sending is allowed only
 * after a ChatIsOkEvent sets the permission flag. The panel switches between the soft keyboard and
 * an emoji grid. After a send, or when the layout shows the keyboard has closed, it hides the
 * input bar and posts a HideInputEvent. initView registers the fragment with EventBus and
 * onDestroy unregisters it.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.ChactAdapter;
import com.hj.jinkao.main.adapter.FaceGridViewAdapter;
import com.hj.jinkao.main.bean.AnnouncementEvent;
import com.hj.jinkao.main.bean.ChatIsOkEvent;
import com.hj.jinkao.main.bean.ChatMessageEvent;
import com.hj.jinkao.main.bean.HideInputEvent;
import com.hj.jinkao.utils.LinearLayoutSpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.NavBarUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRadioHorizontalChatFragment extends BaseFragment {

    Button btnSend;
    EditText edtChat;

    TextView tvAnnouncement;
    RecyclerView rvChatList;
    LinearLayout llChat;
    LinearLayout llChatShow;
    ImageView ivChatEmotion;

    LinearLayout llChatInput;
    LinearLayout llParent;
    ImageView ivKeyboard;
    ImageView ivSend;
    GridView gvFace;

    private WindowManager wm;




    private ChactAdapter chactAdapter; // 聊天消息的adapter
    /**
     * Threshold for keyboard detection, set in initView to one third of the screen width; for
     * example, a width of 1080 gives 360.
     */
    private int keyHeight = 0;
    /**
     * Stays false until a ChatIsOkEvent arrives; while false, sendChatMsg clears the field but
     * sends nothing.
     */
    private boolean isOk = false; // 是否可以聊天
    /**
     * The same list instance is handed to the adapter, so appending here and notifying is enough
     * to show a new message.
     */
    private List<ChatMessage> chatMsgs = new ArrayList<ChatMessage>(); // 聊天消息list
    private DWLive dwLive;

    private InputMethodManager imm; // 输入法管理




    public static LiveRadioHorizontalChatFragment newInstance() {
        LiveRadioHorizontalChatFragment fragment = new LiveRadioHorizontalChatFragment();
        return fragment;
    }

    public LiveRadioHorizontalChatFragment() {
        // The live SDK singleton is fetched once, at construction.
        dwLive = DWLive.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_radio_horizontal_chat, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Registration must come before any chat event is expected; onDestroy undoes it.
        EventBus.getDefault().register(this);
        keyHeight = ScreenUtils.getScreenWidth(mActivity) / 3;

        chactAdapter = new ChactAdapter(R.layout.item_chact_message, chatMsgs);
        rvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds a 5dp gap between chat items, converted to pixels for the device density.
        rvChatList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity,5f)));
        rvChatList .setAdapter(chactAdapter);

        imm = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));

        initFace();
    }

    private void initFace() {
        gvFace.setAdapter(new FaceGridViewAdapter(mActivity,edtChat));
    }

    @Override
    protected void initListener() {
        edtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Returning false lets the editor's default
                // handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChatMsg(true);
                    llChatInput.setVisibility(View.GONE);
                    EventBus.getDefault().post(new HideInputEvent());
                }
                return false;
            }
        });

        edtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNormalKeyBoard();

            }
        });
        // Pads the panel's bottom by the keyboard height so the content stays above the keyboard.
        KeyboardUtils.observeSoftKeyboard(getActivity(), new KeyboardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                //设置底部pading
                llParent.setPadding(0,0,0,softKeybardHeight);
            }
        });

        llParent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // 布局底部明显变大时，软键盘已收起，隐藏输入栏
                if ((i7 == 0 || i3 == 0 || i7 - i3 <= keyHeight) && i7 != 0
                        && i3 != 0 && i3 - i7 > keyHeight) {
                    llChatInput.setVisibility(View.GONE);
                    llParent.setPadding(0, 0, 0, 0);
                    EventBus.getDefault().post(new HideInputEvent());
                }
            }
        });
    }

    /**
     * Dispatches on view id. The send button and send icon call sendChatMsg(false), which hides
     * the keyboard through the window token instead of toggling it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: // 发送消息
            case R.id.iv_send:
                sendChatMsg(false);
                llChatInput.setVisibility(View.GONE);
                EventBus.getDefault().post(new HideInputEvent());
                break;
            case R.id.ll_chat:
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The params are applied only when a navigation bar exists, and only their width
                // is changed, to the screen width.
                if (NavBarUtils.hasNavigationBar(mActivity)) {
                    int ScreenHeight = ScreenUtils.getScreenHeight(mActivity);
                    int ScreenWidth = ScreenUtils.getScreenWidth(mActivity);
                    params.width = ScreenWidth;
                    llParent.setLayoutParams(params);
                }
                llChatInput.setVisibility(View.VISIBLE);
                edtChat.requestFocus();
                showNormalKeyBoard();
                break;
            //显示表情键盘
            case R.id.iv_chat_emotion:
                showSmileKeyboard();
                break;
            //显示文字
            case R.id.iv_keyboard:
                showNormalKeyBoard();
                break;

            default:
                break;
        }

    }

    /**
     * 显示正常键盘
     */
    private void showNormalKeyBoard() {
        gvFace.setVisibility(View.GONE);
        ivChatEmotion.setVisibility(View.VISIBLE);
        ivKeyboard.setVisibility(View.GONE);
        showBottomEditTextSoftInput();
    }

    /**
     * 显示表情键盘
     */
    private void showSmileKeyboard() {
        // The soft keyboard is hidden but focus stays on edtChat while the emoji grid is shown.
        hideEditTextSoftInput(edtChat);
        edtChat.requestFocus();
        ivChatEmotion.setVisibility(View.GONE);
        ivKeyboard.setVisibility(View.VISIBLE);
        gvFace.setVisibility(View.VISIBLE);
    }

    /**
     * 发送聊天消息
     */
    private void sendChatMsg(boolean isSoftKeyBoard) {
        // The text is trimmed, so whitespace-only input counts as empty and is not sent.
        String msg = edtChat.getText().toString().trim();

        // 发送聊天消息
        if (!TextUtils.isEmpty(msg)) {
            if (dwLive != null && isOk) {
                dwLive.sendPublicChatMsg(msg);
            }
        }
        // The field is cleared and the emoji grid reset even when nothing was sent.
        edtChat.setText("");
        gvFace.setVisibility(View.GONE);
        ivChatEmotion.setVisibility(View.VISIBLE);
        ivKeyboard.setVisibility(View.GONE);
        // Chooses toggle for the IME send path and a direct hide for the button path.
        if (isSoftKeyBoard) {
            hideKeyBoardEditTextSoftInput();
        } else {
            hideEditTextSoftInput(edtChat);
        }
    }
    /**
     * 隐藏键盘
     *
     */
    private void hideEditTextSoftInput(EditText et_chat) {
        imm.hideSoftInputFromWindow(et_chat.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     */
    private void hideKeyBoardEditTextSoftInput() {
        // toggleSoftInput flips the current keyboard state rather than forcing it closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     *
     *
     */
    private void showBottomEditTextSoftInput() {
        imm.showSoftInput(edtChat, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMessageEvent msg){
        // Appends the message, then scrolls to the last index, which is the item count minus one.
        chatMsgs.add(msg.getMsg());
        chactAdapter.notifyDataSetChanged();
        rvChatList.smoothScrollToPosition(chactAdapter.getItemCount() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatIsOkEvent event){
        isOk = event.isOk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnnouncementEvent event){
        if (event != null){
            // A removal event hides the banner; any other event replaces the text with the
            // prefixed content and shows it.
            if(event.isRomve()){
                tvAnnouncement.setVisibility(View.GONE);
            }else{
                tvAnnouncement.setText("[公告]："+event.getContent());
                tvAnnouncement.setVisibility(View.VISIBLE);
            }
        }
    }


}
