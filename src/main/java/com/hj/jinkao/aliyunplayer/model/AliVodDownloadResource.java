package com.hj.jinkao.aliyunplayer.model;

/**
 * One downloaded (or downloading) video: its vid, file and status (0 none, 1 downloading,
 * 2 paused, 3 done).
 */
public class AliVodDownloadResource {
    private final String vodId;
    private final String filePath;
    public int downStatus;

    public AliVodDownloadResource(String vodId, String filePath, int downStatus) {
        this.vodId = vodId;
        this.filePath = filePath;
        this.downStatus = downStatus;
    }

    public String getVodId() {
        return vodId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDownStatus() {
        return downStatus;
    }
}
