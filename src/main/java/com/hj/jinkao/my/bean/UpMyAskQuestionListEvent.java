package com.hj.jinkao.my.bean;

/**
 *  更新我的提问列表event
 */

public class UpMyAskQuestionListEvent {
}
