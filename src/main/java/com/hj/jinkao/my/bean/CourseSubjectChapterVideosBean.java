/*
 * Holds one video under a chapter in the download course list, as a child row of ChapterItem.
 * Besides the identifiers and names, it carries mutable display state: download state, progress
 * and the playing flag. Callers set these, and QuickExpandableAdapter reads them on each bind.
 * Times and sizes are kept as strings and are parsed only when the row is drawn. Implementing
 * Serializable lets the whole object go through standard Java serialization.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 下载课程详情中章节下的视频实体类
 * 并实现可序列化接口
 */
public class CourseSubjectChapterVideosBean implements Serializable,MultiItemEntity {

    /**
     * A fixed value, so serialized data is checked against this number rather than one computed
     * from the class's shape.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private int id;
    private String courseId;//课程id
    private String subjectId;//科目id
    private String chapterId;//章节id
    /**
     * Forwarded as the first field of DownloadVideoItemOnclickEvent when the row is tapped.
     */
    private String exampointId;//考点id
    private String courseCode;//课程编码
    private String subjectCode;//科目编码
    /**
     * The adapter shows names longer than 15 characters cut to 13 plus "...".
     */
    private String exampointName;//考点名称 视频名称
    private int istry;
    private String ccvid;
    private String image;//图片
    /**
     * Shown with a trailing dot, so "3" appears as "3.".
     */
    private String orderNo;//课次顺序号
    private String islastvideo;
    /**
     * Read by the adapter as whole seconds after whitespace is stripped: "600" is labelled 10分钟.
     */
    private String videototaltime;//视频总时长
    private String seetime;//观看时间
    /**
     * Compared with 80% of videototaltime to decide between 已学完 and a minutes-watched label.
     */
    private String maxseetime;//最大观看时间
    private String videosize0;
    private String videosize1;
    private String videosize2;
    /**
     * The only size field the adapter reads; it must hold integer text when non-empty, since it is
     * parsed with Integer.valueOf.
     */
    private String videosize3;
    private String videosize4;
    /**
     * Chooses the highlight colours and focused dot for the row.
     */
    private boolean isPalying = false;//是否正在播放
    /**
     * The adapter recognises "0" through "5"; any other value, null included, leaves the row's
     * download views unchanged.
     */
    private String downLoadState;// 视频下载状态
    /**
     * Fed to the progress ring in every recognised state except "0" (ring forced to 0) and "2"
     * (ring hidden).
     */
    private float downPress;//视频下载的进度
    private int adapterIndex;
    private String downPressText;//视频下载的进度文字
    private boolean isReadying ;
    /**
     * Sent as videoID in DownloadVideoItemOnclickEvent.
     */
    private String alivid;//阿里云视频id

    public int getAdapterIndex() {
        return adapterIndex;
    }

    public void setAdapterIndex(int adapterIndex) {
        this.adapterIndex = adapterIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getExampointId() {
        return exampointId;
    }

    public void setExampointId(String exampointId) {
        this.exampointId = exampointId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public boolean isReadying() {
        return isReadying;
    }

    public void setReadying(boolean readying) {
        isReadying = readying;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExampointName() {
        return exampointName;
    }

    public void setExampointName(String exampointName) {
        this.exampointName = exampointName;
    }

    public int getIstry() {
        return istry;
    }

    public void setIstry(int istry) {
        this.istry = istry;
    }

    public String getCcvid() {
        return ccvid;
    }

    public void setCcvid(String ccvid) {
        this.ccvid = ccvid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIslastvideo() {
        return islastvideo;
    }

    public void setIslastvideo(String islastvideo) {
        this.islastvideo = islastvideo;
    }

    public String getVideototaltime() {
        return videototaltime;
    }

    public void setVideototaltime(String videototaltime) {
        this.videototaltime = videototaltime;
    }

    public String getSeetime() {
        return seetime;
    }

    public void setSeetime(String seetime) {
        this.seetime = seetime;
    }

    public String getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(String maxseetime) {
        this.maxseetime = maxseetime;
    }

    public String getVideosize0() {
        return videosize0;
    }

    public void setVideosize0(String videosize0) {
        this.videosize0 = videosize0;
    }

    public String getVideosize1() {
        return videosize1;
    }

    public void setVideosize1(String videosize1) {
        this.videosize1 = videosize1;
    }

    public String getVideosize2() {
        return videosize2;
    }

    public void setVideosize2(String videosize2) {
        this.videosize2 = videosize2;
    }

    public String getVideosize3() {
        return videosize3;
    }

    public void setVideosize3(String videosize3) {
        this.videosize3 = videosize3;
    }

    public String getVideosize4() {
        return videosize4;
    }

    public void setVideosize4(String videosize4) {
        this.videosize4 = videosize4;
    }

    public String getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(String downLoadState) {
        this.downLoadState = downLoadState;
    }

    public boolean isPalying() {
        return isPalying;
    }

    public void setPalying(boolean palying) {
        isPalying = palying;
    }

    public float getDownPress() {
        return downPress;
    }

    public void setDownPress(float downPress) {
        this.downPress = downPress;
    }

    public String getDownPressText() {
        return downPressText;
    }

    public void setDownPressText(String downPressText) {
        this.downPressText = downPressText;
    }

    public String getAlivid() {
        return alivid;
    }

    public void setAlivid(String alivid) {
        this.alivid = alivid;
    }

    /**
     * Always 2, matching QuickExpandableAdapter.TYPE_LEVEL_2, whatever the field values.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
