/*
 * Builds small event objects and posts them on the default EventBus, so the live chat, socket, tab
 * and course detail screens can exchange messages without holding references to each other. All
 * live events use one event class, and its liveCode tells subscribers which fields are filled.
 * Some helpers fix the code (4, 5, 7, 13), while others take it from the caller.
 */
package com.hj.jinkao.aliyunplayer.utils;

import com.hj.jinkao.aliyunplayer.bean.LiveChatBean;
import com.hj.jinkao.aliyunplayer.bean.LiveTabMegBean;
import com.hj.jinkao.aliyunplayer.evenBus.EvenLiveData;
import com.hj.jinkao.aliyunplayer.evenBus.EvenShopData;

import org.greenrobot.eventbus.EventBus;

public class EvenBusUtils {

    //刷新课程详情
    public static void setShopDetailRefresh(int msgCode){
        EvenShopData shopData=new EvenShopData();
        shopData.msgCode=msgCode;
        EventBus.getDefault().post(shopData);
    }

    //socket 发送给 liveChat 弹幕
    public static void setLiveMessage(int liveCode, LiveChatBean liveChatBean){
        // Fills only the code and the chat bean, so subscribers must decide how to read the bean
        // from the code the caller passed in.
        EvenLiveData shopData=new EvenLiveData();
        shopData.liveCode=liveCode;
        shopData.liveChatBean=liveChatBean;
        EventBus.getDefault().post(shopData);
    }


    //liveChat 连接Socket
    public static void connectSocket(int liveCode){
        // Builds the same event as senLiveCode, carrying only the code.
        EvenLiveData shopData=new EvenLiveData();
        shopData.liveCode=liveCode;
        EventBus.getDefault().post(shopData);
    }
    //liveChat 发给sokect 消息体
    public static void sendLiveMessage(LiveChatBean liveChatBean){
        EvenLiveData shopData=new EvenLiveData();
        // Code 4 is fixed here and code 5 in getLiveMessage, so subscribers tell the two helpers'
        // events apart by the code alone.
        shopData.liveCode=4;
        shopData.liveChatBean=liveChatBean;
        EventBus.getDefault().post(shopData);
    }

    //liveChat 本地弹幕
    public static void getLiveMessage(LiveChatBean liveChatBean){
        EvenLiveData shopData=new EvenLiveData();
        shopData.liveCode=5;
        shopData.liveChatBean=liveChatBean;
        EventBus.getDefault().post(shopData);
    }

    //tab 小红点与 聊天室的连接状态
    public static void setLiveTabNumber(int position, int number,boolean red){
        // The tab badge data travels inside the live event under code 7, not as an event type of
        // its own.
        LiveTabMegBean liveTabMegBean=new LiveTabMegBean();
        liveTabMegBean.setCount(number);
        liveTabMegBean.setPosition(position);
        liveTabMegBean.setShow(red);
        EvenLiveData shopData=new EvenLiveData();
        shopData.liveCode=7;
        shopData.liveTabMegBean=liveTabMegBean;
        EventBus.getDefault().post(shopData);
    }

    public static void senLiveCode(int code){
        EvenLiveData shopData=new EvenLiveData();
        shopData.liveCode=code;
        EventBus.getDefault().post(shopData);
    }

    public static void showAskDialog(boolean isFull){
        EvenLiveData shopData=new EvenLiveData();
        // Code 13 carries only the isFull flag.
        shopData.liveCode=13;
        shopData.isFull=isFull;
        EventBus.getDefault().post(shopData);
    }


}
