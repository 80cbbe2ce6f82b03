package com.hj.jinkao.my.bean;

/**
 * 取消红点的事件
 */
public class CancellRedPoint {
}
