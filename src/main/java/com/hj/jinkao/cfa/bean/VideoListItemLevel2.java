/*
 * Leaf row of the three-level expandable list: it wraps one video bean and always reports item
 * type 2. It does not extend AbstractExpandableItem, so it has no children and does not override
 * getLevel.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 第三层级
 */
public class VideoListItemLevel2 implements MultiItemEntity {

    private VideoListVideosBean videoListVideosBean;

    public VideoListItemLevel2(VideoListVideosBean videoListVideosBean) {
        this.videoListVideosBean = videoListVideosBean;
    }

    public VideoListVideosBean getVideoListVideosBean() {
        return videoListVideosBean;
    }

    public void setVideoListVideosBean(VideoListVideosBean videoListVideosBean) {
        this.videoListVideosBean = videoListVideosBean;
    }

    @Override
    public int getItemType() {
        // Constant 2 for every instance, matching the third layout, after levels 0 and 1.
        return 2;
    }
}
