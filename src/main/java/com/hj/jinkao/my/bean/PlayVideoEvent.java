/*
 * Bundles the values needed to start one video play into a single mutable object: identifiers, a
 * display name, two time values kept as strings, a ChapterItem, a local-play flag with a path, and
 * a second video id. The constructor takes all nine values at once in a fixed order, and every
 * getter returns the stored value unchanged.
 */
package com.hj.jinkao.my.bean;

public class PlayVideoEvent {
    private String exampointId;
    private String videoID;
    private String videoName;
    private String seetime;
    private String maxSeetime;
    private ChapterItem chapterItem;
    private boolean isLocalPlay;
    private String path;
    private String aliVideoID;
    /**
     * Several String parameters sit side by side, so swapping videoID, videoName, seetime or
     * maxSeetime compiles without error; no value is checked or parsed here.
     */
    public PlayVideoEvent(String exampointId, String videoID, String videoName, String seetime, String maxSeetime, ChapterItem chapterItem, boolean isLocalPlay, String path,String aliVideoID) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.videoName = videoName;
        this.seetime = seetime;
        this.maxSeetime = maxSeetime;
        this.chapterItem = chapterItem;
        this.isLocalPlay = isLocalPlay;
        this.path = path;
        this.aliVideoID = aliVideoID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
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

    public String getSeetime() {
        return seetime;
    }

    public void setSeetime(String seetime) {
        this.seetime = seetime;
    }

    public String getMaxSeetime() {
        return maxSeetime;
    }

    public void setMaxSeetime(String maxSeetime) {
        this.maxSeetime = maxSeetime;
    }

    public ChapterItem getChapterItem() {
        return chapterItem;
    }

    public void setChapterItem(ChapterItem chapterItem) {
        this.chapterItem = chapterItem;
    }

    public boolean isLocalPlay() {
        return isLocalPlay;
    }

    /**
     * The setter drops the is prefix from the field name, matching the isLocalPlay getter, so
     * bean-style tools see a property named localPlay.
     */
    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAliVideoID() {
        return aliVideoID;
    }

    public void setAliVideoID(String aliVideoID) {
        this.aliVideoID = aliVideoID;
    }
}
