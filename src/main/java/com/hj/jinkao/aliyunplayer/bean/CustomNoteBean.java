package com.hj.jinkao.aliyunplayer.bean;

/**
 * A saved note category. Only its type is used.
 */
public class CustomNoteBean {
}
