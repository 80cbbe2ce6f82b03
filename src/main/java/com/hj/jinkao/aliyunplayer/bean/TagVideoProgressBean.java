/*
 * Holds the course and courseware fields of VideoProgressBean, leaving out its resource, progress
 * times, question points, lecture notes, goods item and start flag. It is a plain mutable holder
 * with one getter and one setter per field. Nothing in this class copies from VideoProgressBean,
 * so whoever fills it must set each field itself.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * A copy of the course fields of VideoProgressBean kept aside by VideoPlayerUtils.
 */
public class TagVideoProgressBean {
    /**
     * Fields not set keep Java defaults: null for the strings, 0 for the ints, false for end.
     */
    private String courseId;
    private String courseName;
    private int courseType;
    private String coursewareId;
    private String coursewareName;
    private String chapterId;
    private String chapterName;
    private String coverThumbUrl;
    private String goodsId;
    /**
     * Kept as a String code, the same type as Node.typeId.
     */
    private String typeId;
    private int duration;
    private int isOpenCourse;
    /**
     * An int flag here, while VideoDownBean holds its trial flag as a boolean.
     */
    private int tryListen;
    private boolean end;
    /**
     * speedIndex and timeIndex are indices stored as given, with no range check; both are 0 until
     * set.
     */
    private int speedIndex;
    private int timeIndex;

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

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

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

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

}
