/*
 * Makes a course chapter a Node of the chapter tree. Both its own tree id and its parent's get a
 * "c" prefix, so Node.parent and Node.child compare chapters by the same kind of id.
 */
package com.hj.jinkao.aliyunplayer.bean;

import java.util.List;

/**
 * A chapter of a course (getCourseInfo.php "chapterList"), with its coursewares and sub-chapters.
 */
public class ChapterListInfo extends Node {
    private String chapterId;
    private String parentId;
    private String chapterName;
    private List<WatListInfo> wateList;
    private List<ChapterListInfo> childList;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<WatListInfo> getWateList() {
        return wateList;
    }

    public List<ChapterListInfo> getChildList() {
        // Never null: a missing list yields a new empty one, so adding to that list does not
        // change this chapter.
        return childList == null ? new java.util.ArrayList<ChapterListInfo>() : childList;
    }

    @Override
    public String get_id() {
        return "c" + chapterId;
    }

    @Override
    public String get_parentId() {
        // A null, empty or "0" parentId marks a top chapter and gives null; "12" gives "c12".
        return parentId == null || parentId.isEmpty() || "0".equals(parentId) ? null : "c" + parentId;
    }

    @Override
    public String get_label() {
        return chapterName;
    }

    @Override
    public String getPlayId() {
        return null;
    }

    @Override
    public String typeId() {
        return null;
    }

    @Override
    public boolean isTree() {
        return true;
    }
}
