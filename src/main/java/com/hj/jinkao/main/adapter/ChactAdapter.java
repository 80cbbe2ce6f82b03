/*
 * Binds live-room chat messages to list rows. Each row gets the sender's name, plus the sender's
 * name and message text with face codes parsed by FaceStringUtil. Both views are colored by sender
 * role. Student messages are compared against a user id that is read lazily from
 * SharePreferencesUtil under "liveRoomId" and cached in the adapter, so messages from that id show
 * in violet.
 */
package com.hj.jinkao.main.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.utils.FaceStringUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.List;

public class ChactAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    /**
     * Cached user id for the own-message check. It stays empty until the first student message is
     * bound, then is filled from preferences.
     */
    private String liveRoomUserID = "";

    public ChactAdapter(int layoutResId, List<ChatMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        if (item != null) {
            // The name view gets a " : " suffix, while the content view below repeats the name
            // with ": " before the message.
            helper.setText(R.id.tv_user_name, item.getUserName() + " : ");

            // Roles other than publisher, teacher and student are shown in black. A
            // null role throws here.
            if (item.getUserRole().equals("publisher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.btn_normal));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.btn_normal));
            } else if (item.getUserRole().equals("teacher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.tv_yellow));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.tv_yellow));
            } else if (item.getUserRole().equals("student")) {
                //判断是否是当前自己用户发送的消息，如果是自己发送的消息紫
                if( "".equals(liveRoomUserID) || liveRoomUserID.equals("-1") ){
                    // Reloaded while the cache is empty or still holds the "-1" default; a real id
                    // stays cached.
                    liveRoomUserID = (String) SharePreferencesUtil.getData(mContext,"liveRoomId","-1");
                }
                // Equal ids color both views violet. Every other student falls to black, so a
                // reused row loses an earlier violet.
                if( item.getUserId().equals(liveRoomUserID) ){
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.liget_violet));
                    helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.liget_violet));
                }else{
                    helper.setTextColor(R.id.tv_user_name, Color.BLACK);
                    helper.setTextColor(R.id.tv_chact_content, Color.BLACK);
                }
            } else {
                helper.setTextColor(R.id.tv_user_name, Color.BLACK);
                helper.setTextColor(R.id.tv_chact_content, Color.BLACK);
            }


            String unparsedMessage = item.getUserName() + ": " + item.getMessage();

            // Wrapping in a SpannableString and calling toString yields the same characters, so
            // parseFaceMsg receives the plain concatenated text.
            SpannableString spannable = new SpannableString(unparsedMessage);
            String chact = FaceStringUtil.parseFaceMsg(mContext, spannable.toString());

            // Replaces any content text left from a message bound to this holder earlier.
            helper.setText(R.id.tv_chact_content, chact);

        }
    }

}
