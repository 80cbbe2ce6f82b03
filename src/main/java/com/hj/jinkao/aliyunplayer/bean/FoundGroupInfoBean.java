package com.hj.jinkao.aliyunplayer.bean;

/**
 * A group-buy's information (foundGroupInfo). Only its type is used.
 */
public class FoundGroupInfoBean {
}
