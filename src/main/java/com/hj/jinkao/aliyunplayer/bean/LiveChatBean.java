package com.hj.jinkao.aliyunplayer.bean;

/**
 * A live chat message. Only its type is used.
 */
public class LiveChatBean {
}
