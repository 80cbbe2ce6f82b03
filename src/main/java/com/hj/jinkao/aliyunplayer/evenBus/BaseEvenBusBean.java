/*
 * Holds the integer message codes shared by the event-bus payload classes. Those classes extend it
 * to inherit the constants and carry one code in a field of their own.
 */
package com.hj.jinkao.aliyunplayer.evenBus;

public class BaseEvenBusBean {
    /**
     * Every code here is distinct, so a subscriber can branch on the value alone.
     */
    public static final int BUY_SHOP_DETAIL_REFRESH_CLASS = 0;
    public static final int BUY_SHOP_DETAIL_REFRESH_ENTITY = 1;

    public static final int LIVE_SOCKET_CONNECT = 2;
    public static final int LIVE_SOCKET_CONNECT_DIS = 3;
    public static final int LIVE_SOCKET_SEND_MESSAGE = 4;
    public static final int LIVE_SOCKET_GET_MESSAGE = 5;

    public static final int LIVE_UP_DATA_TAB = 7;
    public static final int LIVE_SOCKET_CONNECT_CHECK = 8;

    public static final int LIVE_ON_PLAY_SMALL_SHOW = 9;
    public static final int LIVE_ON_PLAY_SMALL_HIDE = 10;

    public static final int LIVE_CONTROL_HIDE = 11;
    public static final int LIVE_CONTROL_SHOW = 12;
    public static final int LIVE_ASK_QUESTTION = 13;
    public static final int LIVE_SOCKET_CONNECT_REPLAY = 14;

}
