/*
 * Event payload for live-room messages: a liveCode plus text, tab-message, chat and full-screen
 * fields. All fields are public and are set directly.
 */
package com.hj.jinkao.aliyunplayer.evenBus;

import com.hj.jinkao.aliyunplayer.bean.LiveChatBean;
import com.hj.jinkao.aliyunplayer.bean.LiveTabMegBean;

public class EvenLiveData extends BaseEvenBusBean {
    public boolean isFull;
    public String message;
    public LiveTabMegBean liveTabMegBean;
    public LiveChatBean liveChatBean;
    public int liveCode;

}
