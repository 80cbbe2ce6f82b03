/*
 * Top level of a three-level expandable list. Its children are VideoListItemLevel1 items, held by
 * the AbstractExpandableItem base class. Each instance is built with either a bean or a plain
 * name, and the field that was not given stays null.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 第一层级（父级）
 */
public class VideoListItemLevel0 extends AbstractExpandableItem<VideoListItemLevel1> implements MultiItemEntity {

    private VideoListModleBean videoListModleBean;
    private String moudleName;

    /**
     * Leaves moudleName null, so code that shows the name must use the bean instead.
     */
    public VideoListItemLevel0(VideoListModleBean videoListModleBean) {
        this.videoListModleBean = videoListModleBean;
    }

    /**
     * Leaves videoListModleBean null, so code that reads the bean must handle null for items built
     * this way.
     */
    public VideoListItemLevel0(String moudleName) {
        this.moudleName = moudleName;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public VideoListModleBean getVideoListModleBean() {
        return videoListModleBean;
    }

    public void setVideoListModleBean(VideoListModleBean videoListModleBean) {
        this.videoListModleBean = videoListModleBean;
    }

    @Override
    public int getItemType() {
        // Constant 0 for every instance, which sets this apart from level 1 (type 1) and level 2
        // (type 2) when the adapter picks a layout.
        return 0;
    }

    @Override
    public int getLevel() {
        // Depth 0 in the expandable tree; the level-1 class returns 1.
        return 0;
    }
}
