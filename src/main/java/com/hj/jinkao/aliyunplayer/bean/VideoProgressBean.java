/*
 * Collects what is known about the courseware now playing: course and chapter identity, the
 * resource, cover and goods id, the type code, duration, progress times, trial and open flags, the
 * question points and their times, lecture notes, and the player's speed and time indices. It is a
 * plain mutable holder; every field has a getter and setter except currentProgress and buyCarBean,
 * which can only be set. TagVideoProgressBean repeats its course fields without the progress part.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * The courseware being played and its study progress, kept by VideoPlayerUtils/AudioPlayerUtils and
 * sent by SingleHttp.saveVideoProgress.
 */
public class VideoProgressBean {
    /**
     * All fields start at Java defaults (null, 0, false, null lists) until set.
     */
    private String courseId;
    private String courseName;
    private int courseType;
    private String coursewareId;
    private String coursewareName;
    private String chapterId;
    private String chapterName;
    /**
     * resourceId and resourceName name the played resource, as in VideoBean.ResouceVO;
     * TagVideoProgressBean has no such fields.
     */
    private String resourceId;
    private String resourceName;
    private String coverThumbUrl;
    private String goodsId;
    /**
     * A String code, the same type as Node.typeId.
     */
    private String typeId;
    private int duration;
    /**
     * seeTime is a String while maxSeeTime is an int, so a value such as "120" must be parsed
     * before it can be compared with maxSeeTime.
     */
    private String seeTime;
    private int maxSeeTime;
    private int isOpenCourse;
    private int tryListen;
    /**
     * Write-only in this class: it has a setter but no getter.
     */
    private int currentProgress;
    /**
     * jumpArray holds the question points and jumpArrayTime is a separate list of times; this
     * class does not keep them in step, so setting one leaves the other unchanged.
     */
    private java.util.List<VideoJumpArrayBean> jumpArray;
    private java.util.List<Integer> jumpArrayTime;
    private java.util.List<Object> lectureNoteVoList;
    /**
     * Also write-only here; set with setBuyCarBean and not read back through this class.
     */
    private BuyCarBean buyCarBean;
    /**
     * end and start are independent flags, both false on a new object, and nothing here stops both
     * from being true.
     */
    private boolean end;
    private boolean start;
    /**
     * Indices stored as given, with no range check.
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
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

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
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

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public java.util.List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(java.util.List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }

    public java.util.List<Integer> getJumpArrayTime() {
        return jumpArrayTime;
    }

    public void setJumpArrayTime(java.util.List<Integer> jumpArrayTime) {
        this.jumpArrayTime = jumpArrayTime;
    }

    public java.util.List<Object> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(java.util.List<Object> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }

    public void setBuyCarBean(BuyCarBean buyCarBean) {
        this.buyCarBean = buyCarBean;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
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
