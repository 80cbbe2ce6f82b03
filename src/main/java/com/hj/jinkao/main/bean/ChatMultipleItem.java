/*
 * Pairs a chat message with a view type so a multi-type list adapter can pick a layout per row;
 * getItemType returns whatever the constructor received.
 */
package com.hj.jinkao.main.bean;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMultipleItem implements MultiItemEntity {
    /**
     * Suggested type values; the constructor does not restrict itemType to them.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private int mItemType;

    public ChatMultipleItem(int itemType, ChatMessage chatMessage) {
        mItemType = itemType;
        this.chatMessage = chatMessage;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }


    private ChatMessage chatMessage;

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
