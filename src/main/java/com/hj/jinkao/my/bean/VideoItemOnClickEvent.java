/*
 * Carries the ids, name and list position of a tapped video item in one object, all set by the
 * constructor and each exposed by a getter and setter.
 */
package com.hj.jinkao.my.bean;

public class VideoItemOnClickEvent {
    private String exampointId;
    private String videoID;
    private int postion;
    private String videoName;
    private String aliVideoID;
    /**
     * Parameter order differs from field order: videoName comes before postion, so callers pass
     * ids, then name, then position, then aliVideoID; mixing up the String arguments compiles
     * without error.
     */
    public VideoItemOnClickEvent(String exampointId, String videoID, String videoName, int postion,String aliVideoID) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.postion = postion;
        this.videoName = videoName;
        this.aliVideoID = aliVideoID;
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

    public String getAliVideoID() {
        return aliVideoID;
    }

    public void setAliVideoID(String aliVideoID) {
        this.aliVideoID = aliVideoID;
    }
}
