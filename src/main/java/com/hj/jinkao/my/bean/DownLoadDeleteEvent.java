package com.hj.jinkao.my.bean;

/**
 * Posted when a downloaded course video is deleted: its Aliyun video id.
 */
public class DownLoadDeleteEvent {

    private String videoId;

    public DownLoadDeleteEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
