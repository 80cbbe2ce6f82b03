/*
 * Carries one tapped video row from QuickExpandableAdapter to its listener. It holds the exampoint
 * id, the video id taken from the bean's alivid, the display name and the row position. All fields
 * are plain settable values with no checks.
 */
package com.hj.jinkao.my.bean;

/**
 * 下载课程视频条目的点击事件
 */
public class DownloadVideoItemOnclickEvent {
    private String exampointId;//考点ID
    private String videoID;//阿里云视频ID
    private int postion;//position
    private String videoName;//视频名称


    /**
     * Argument order is exampointId, videoID, videoName, postion; the adapter passes the bean's
     * exampointId, alivid and exampointName and the row's adapter position.
     */
    public DownloadVideoItemOnclickEvent(String exampointId, String videoID,
                                         String videoName, int postion) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.postion = postion;
        this.videoName = videoName;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getExampointId() {
        return exampointId;
    }

    public void setExampointId(String exampointId) {
        this.exampointId = exampointId;
    }
}
