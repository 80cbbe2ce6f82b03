/*
 * Holds one video entry that can go through Java serialization. It mixes values taken from data
 * with state the app changes on the client: playing flag, download state, progress, local path and
 * adapter index. All of it is serialized together, since no field is marked transient. Setters
 * store values as given, with no checks.
 */
package com.hj.jinkao.cfa.bean;

import java.io.Serializable;

public class VideoListVideosBean implements Serializable {

    /**
     * Fixed id for Java serialization; changing it stops data saved under the old id from loading.
     */
    private static final long serialVersionUID = -7060210554600464981L;

    /**
     * A String rather than a boolean, so callers must compare text to test it.
     */
    private String islastvideo;
    /**
     * The int fields type, id, istry, orderNo and dr read as 0 until set, which cannot be told
     * apart from a real 0.
     */
    private int type;
    private int id;
    private String stageid;
    private String sname;
    private String mid;
    private String mname;
    private String readingid;
    private String rname;
    private String pointid;
    private String pname;
    private int istry;
    private String ccvid;
    private String image;
    private int orderNo;
    /**
     * The time fields from createtime to seetime are Strings; nothing here parses them or checks
     * their format.
     */
    private String createtime;
    private String videototaltime;
    private int dr;
    private String maxseetime;
    private String seetime;
    /**
     * Five separate size fields, not a list, so adding a size means a new field with its own
     * accessors.
     */
    private String videosize0;
    private String videosize1;
    private String videosize2;
    private String videosize3;
    private String videosize4;
    private String whichOne;
    private String isbad;
    /**
     * Starts false; the accessors are isPlaying and setPlaying, so mapping tools that follow bean
     * naming read the property as "playing".
     */
    private boolean isPlaying;
    /**
     * The only field with a default, "0", so a bean whose setter was never called still reports a
     * non-null download state.
     */
    private String downLoadState = "0";
    /**
     * Reads 0.0 until set; downPressText is kept apart, so the two are not synced here.
     */
    private float downPress;
    private String downPressText;
    private String path;
    /**
     * Position of this bean in an adapter list, stored by the caller; it goes stale if the list is
     * reordered without updating it.
     */
    private int adapterIndex;
    private String examid;
    /**
     * Stored as a String even though it is a count, so callers must parse it.
     */
    private String totalQues;
    private String alivid;

    public int getAdapterIndex() {
        return adapterIndex;
    }

    public void setAdapterIndex(int adapterIndex) {
        this.adapterIndex = adapterIndex;
    }

    public String getIslastvideo() {
        return islastvideo;
    }

    public void setIslastvideo(String islastvideo) {
        this.islastvideo = islastvideo;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageid() {
        return stageid;
    }

    public void setStageid(String stageid) {
        this.stageid = stageid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getReadingid() {
        return readingid;
    }

    public void setReadingid(String readingid) {
        this.readingid = readingid;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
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

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getVideototaltime() {
        return videototaltime;
    }

    public void setVideototaltime(String videototaltime) {
        this.videototaltime = videototaltime;
    }

    public int getDr() {
        return dr;
    }

    public void setDr(int dr) {
        this.dr = dr;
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

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(String downLoadState) {
        this.downLoadState = downLoadState;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWhichOne() {
        return whichOne;
    }

    public void setWhichOne(String whichOne) {
        this.whichOne = whichOne;
    }

    public String getTotalQues() {
        return totalQues;
    }

    public void setTotalQues(String totalQues) {
        this.totalQues = totalQues;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public String getIsbad() {
        return isbad;
    }

    public void setIsbad(String isbad) {
        this.isbad = isbad;
    }

    public String getAlivid() {
        return alivid;
    }

    public void setAlivid(String alivid) {
        this.alivid = alivid;
    }
}
