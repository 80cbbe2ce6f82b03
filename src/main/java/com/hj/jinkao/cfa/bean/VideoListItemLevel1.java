/*
 * Middle level of a three-level expandable list: it sits under a VideoListItemLevel0 and holds
 * VideoListItemLevel2 children through AbstractExpandableItem. It is built either from a reading
 * name with an open flag or from a bean, and the field that was not given stays null. Item type 1
 * and level 1 are constants.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 第二层级
 */
public class VideoListItemLevel1 extends AbstractExpandableItem<VideoListItemLevel2> implements MultiItemEntity {

    private VideoListReadsBean videoListReadsBean;
    private String readingName;
    /**
     * Kept in this class apart from any expansion state held by the AbstractExpandableItem base,
     * so each one must be set on its own.
     */
    private boolean isOpen;//展开折叠

    /**
     * Leaves videoListReadsBean null, so code that reads the bean must handle items built this
     * way.
     */
    public VideoListItemLevel1(String readingName, boolean isOpen) {
        this.readingName = readingName;
        this.isOpen = isOpen;
    }

    /**
     * Leaves readingName null and isOpen false.
     */
    public VideoListItemLevel1(VideoListReadsBean videoListReadsBean) {
        this.videoListReadsBean = videoListReadsBean;
    }

    public String getReadingName() {
        return readingName;
    }

    public void setReadingName(String readingName) {
        this.readingName = readingName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public VideoListReadsBean getVideoListReadsBean() {
        return videoListReadsBean;
    }

    public void setVideoListReadsBean(VideoListReadsBean videoListReadsBean) {
        this.videoListReadsBean = videoListReadsBean;
    }

    @Override
    public int getItemType() {
        // Constant 1, which the adapter uses to tell this row from level 0 (type 0) and level 2
        // (type 2).
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
