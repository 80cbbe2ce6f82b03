package com.hj.jinkao.aliyunplayer.model;

/**
 * A group of downloaded videos: a course subject, or "cfa" for the CFA videos.
 */
public class AliVodDownloadCategory {
    private final String categoryId;

    public AliVodDownloadCategory(String categoryId) {
        this.categoryId = categoryId;
    }
}
