package com.hj.jinkao.my.bean;

/**
 * Posted when a course video download is done: the Aliyun video id and the saved file's path.
 */
public class DownLoadFinishEvent {

    private String videoId;
    private String path;

    public DownLoadFinishEvent(String videoId, String path) {
        this.videoId = videoId;
        this.path = path;
    }

    public String getVideoId() {
        return videoId;
    }
}
