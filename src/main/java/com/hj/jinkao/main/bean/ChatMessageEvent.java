/*
 * Wraps one ChatMessage in an event holder; the message is set once and can only be read back.
 */
package com.hj.jinkao.main.bean;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

public class ChatMessageEvent {
    public ChatMessageEvent(ChatMessage msg){
        this.mMsg = msg;
    }

    public ChatMessage getMsg() {
        return mMsg;
    }

    private ChatMessage mMsg;
}
