/*
 * Maps one courseware row onto the Node tree. Its own id is coursewareId with a "w" prefix, its
 * parent is its chapter with a "c" prefix, and its label is the title. It is always a leaf (isTree
 * is false), and it is played by the bare courseware id.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * A courseware of a course (getCourseInfo.php "wateList"): a video ("1"), an audio ("2") or a
 * document ("3"), under the chapter chapterId.
 */
public class WatListInfo extends Node {
    private String coursewareId;
    private String chapterId;
    private String title;
    private String typeId;
    private int duration;
    private int tryListen;

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getDuration() {
        return duration;
    }

    public int getTryListen() {
        return tryListen;
    }

    @Override
    public String get_id() {
        return "w" + coursewareId;
    }

    @Override
    public String get_parentId() {
        // A null or empty chapterId gives no parent id at all; otherwise chapter "12" becomes
        // parent "c12".
        return chapterId == null || chapterId.isEmpty() ? null : "c" + chapterId;
    }

    @Override
    public String get_label() {
        return title;
    }

    @Override
    public String getPlayId() {
        // The play id is the plain coursewareId, without the "w" that get_id adds.
        return coursewareId;
    }

    @Override
    public String typeId() {
        return typeId;
    }

    @Override
    public boolean isTree() {
        return false;
    }
}
