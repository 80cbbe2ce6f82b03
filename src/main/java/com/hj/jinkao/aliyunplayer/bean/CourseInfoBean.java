/*
 * Holds one course as parsed from the server: ids, name, type, cover, goods id, an open flag, its
 * chapters as ChapterListInfo nodes and a separate courseware list.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * A course with its chapter tree (getCourseInfo.php), also kept as JSON under "videoCourseInfoBean".
 */
public class CourseInfoBean {
    private String courseId;
    private String courseName;
    private int type;
    private String coverUrl;
    private String goodsId;
    private int isOpenCourse;
    private java.util.List<ChapterListInfo> chapterList;
    /**
     * Only this list and the scalar fields other than coverUrl have setters; chapterList and
     * coverUrl come from parsing alone.
     */
    private java.util.List<WatListInfo> wateList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    /**
     * Returned as held, so null when the answer has no chapter list, unlike
     * ChapterListInfo.getChildList, which never returns null.
     */
    public java.util.List<ChapterListInfo> getChapterList() {
        return chapterList;
    }

    public java.util.List<WatListInfo> getWateList() {
        return wateList;
    }

    public void setWateList(java.util.List<WatListInfo> wateList) {
        this.wateList = wateList;
    }
}
