package com.hj.jinkao.aliyunplayer.bean;

/**
 * An answer with no payload of its own. Only its type is used.
 */
public class CommonBean {
}
