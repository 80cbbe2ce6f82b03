package com.hj.jinkao.my.bean;

/**
 * One entry of the CC download queue (DownLoadListSingle): the video's title and CC video id.
 */
public class DownLoadInfo {

    private String title;
    private String videoId;

    public DownLoadInfo(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
