/*
 * A mutable chapter record in which every field has a getter and a setter. That lets it be filled
 * from an answer or built field by field from stored rows, and it carries the subject's id and
 * name alongside the chapter's own.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * A chapter of a subject with its videos, from the chapter list answer and the local chapter table.
 */
public class CourseSubjectChapterBean {

    private String chapterId;
    private String chapterName;
    /**
     * The sort number is an int and stays 0 when never set, so under an ascending sort an unset
     * chapter comes before chapter 1.
     */
    private int chapterSortNo;
    private String subjectId;
    private String subjectName;
    private List<CourseSubjectChapterVideosBean> videos;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterSortNo() {
        return chapterSortNo;
    }

    public void setChapterSortNo(int chapterSortNo) {
        this.chapterSortNo = chapterSortNo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<CourseSubjectChapterVideosBean> getVideos() {
        return videos;
    }

    /**
     * Stores the passed list itself, not a copy, so later changes to that list show up here.
     */
    public void setVideos(List<CourseSubjectChapterVideosBean> videos) {
        this.videos = videos;
    }
}
