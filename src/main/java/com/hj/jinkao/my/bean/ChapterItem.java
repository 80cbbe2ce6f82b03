/*
 * The collapsible top row of the download course list, holding a chapter's name and id. It
 * collects CourseSubjectChapterVideosBean children through the library's expandable base class.
 * Returning type 1 and level 0 lets QuickExpandableAdapter treat it as an outermost chapter row.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一级章节目录项
 * 子项为章节下的视频
 */

public class ChapterItem extends AbstractExpandableItem<CourseSubjectChapterVideosBean>
        implements MultiItemEntity {

    private String mChapterName;

    private String mChapterId;


    public ChapterItem(String chapterName, String chapterId) {
        mChapterId = chapterId;
        mChapterName = chapterName;
    }

    public String getmChapterName() {
        return mChapterName;
    }

    public void setmChapterName(String chapterName) {
        this.mChapterName = chapterName;
    }

    public String getmChapterId() {
        return mChapterId;
    }

    public void setmChapterId(String chapterId) {
        this.mChapterId = chapterId;
    }

    /**
     * Must stay equal to QuickExpandableAdapter.TYPE_LEVEL_1 so the chapter layout and cast are
     * chosen.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
