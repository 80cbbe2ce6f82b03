package com.hj.jinkao.main.bean;

/**
 * Posted by the live room once the live SDK reports the room's status: the chat fragments only
 * send messages after it says ok.
 */
public class ChatIsOkEvent {

    private boolean isOk;

    public ChatIsOkEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }
}
