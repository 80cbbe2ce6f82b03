package com.hj.jinkao.aliyunplayer.bean;

/**
 * One in-video question point of a courseware (findOne.php): the second it appears at.
 */
public class VideoJumpArrayBean {
    private Integer jumpTime;
    private String prefixNoticeUrl;

    public Integer getJumpTime() {
        return jumpTime;
    }

    public String getPrefixNoticeUrl() {
        return prefixNoticeUrl;
    }

}
