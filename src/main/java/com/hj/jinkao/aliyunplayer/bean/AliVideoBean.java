package com.hj.jinkao.aliyunplayer.bean;

/**
 * The video a screen asks the player or the downloader for: the Aliyun vid, its title and cover,
 * whether it is a CFA video, and the exam point it belongs to (the key of the download registry).
 */
public class AliVideoBean {
    private String videoId;
    private String title;
    private String coverThumbUrl;
    private boolean cfa;
    private String localExampointId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public boolean isCfa() {
        return cfa;
    }

    public void setCfa(boolean cfa) {
        this.cfa = cfa;
    }

    public String getLocalExampointId() {
        return localExampointId;
    }

    public void setLocalExampointId(String localExampointId) {
        this.localExampointId = localExampointId;
    }

}
