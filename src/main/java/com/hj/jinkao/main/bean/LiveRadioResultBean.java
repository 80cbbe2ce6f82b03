/*
 * Models a live room list response: a state code, a message, a total count and two lists of
 * LiveRadioBean, one in result and one in endRoom. Each LiveRadioBean is a flat record of room,
 * teacher, course, pricing, status and page fields, with getters and setters only.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

public class LiveRadioResultBean implements Serializable {
    /**
     * The outer bean fixes its serialVersionUID, but LiveRadioBean declares none, so the JVM
     * computes one from that class's structure. Any change to its fields or methods changes that
     * value.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String message;
    private List<LiveRadioBean> result;
    /**
     * endRoom uses the same element type as result but is kept as a separate list; either one is
     * null if never set.
     */
    private List<LiveRadioBean> endRoom;
    private String stateCode;
    /**
     * Set on its own; nothing here ties total to the size of result or endRoom.
     */
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(List<LiveRadioBean> result) {
        this.result = result;
    }

    public List<LiveRadioBean> getResult() {
        return result;
    }

    public void setEndRoom(List<LiveRadioBean> endRoom) {
        this.endRoom = endRoom;
    }

    public List<LiveRadioBean> getEndRoom() {
        return endRoom;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * A non-static inner class: each instance keeps a reference to an enclosing
     * LiveRadioResultBean, and Java serialization of an entry writes that outer bean too, with
     * both of its lists.
     */
    public class LiveRadioBean implements Serializable {

        /**
         * dr, id, ispay, istop and state are ints that default to 0; every other field is a String
         * that defaults to null.
         */
        private int dr;
        /**
         * money is a String here, so a text check such as "0".equals(money) does not treat "0.00"
         * as zero.
         */
        private String money;
        /**
         * liveTime and startTime are kept as text, with no parsing or length limit applied here.
         */
        private String liveTime;
        private String startTime;
        private int id;
        private String teacherId;
        private String descriptionImages;
        private String ordercount;
        private int ispay;
        private int istop;
        private String playpass;
        private String roomId;
        private String teacherName;
        private String courseId;
        private String roomname;
        private String courseType;
        private String teacherDesc;
        private int state;
        private String roomType;
        private String teacherImgUrl;
        private String roomImgUrl;
        private String description;
        private String liveImg;
        /**
         * liveStatus, buyStatus and orderStatus are string codes, so they are compared with
         * equals, and an unset one is null.
         */
        private String liveStatus;
        private String buyStatus;
        private String orderStatus;
        /**
         * type and roomType are separate fields; setting one does not touch the other.
         */
        private String type;
        private String enable;
        /**
         * Stored as given; nothing here checks that it forms a valid URL.
         */
        private String pageUrl;
        /**
         * A course id kept apart from courseId; both are strings and nothing in this class links
         * them.
         */
        private String yingXiaoCourseId;


        /**
         * Accessors follow no fixed field order; each one simply reads or writes its field without
         * conversion.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLiveImg() {
            return liveImg;
        }

        public void setLiveImg(String liveImg) {
            this.liveImg = liveImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherImgUrl(String teacherImgUrl) {
            this.teacherImgUrl = teacherImgUrl;
        }

        public String getTeacherImgUrl() {
            return teacherImgUrl;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public void setRoomImgUrl(String roomImgUrl) {
            this.roomImgUrl = roomImgUrl;
        }

        public String getRoomImgUrl() {
            return roomImgUrl;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setDr(int dr) {
            this.dr = dr;
        }

        public int getDr() {
            return dr;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public int getIstop() {
            return istop;
        }

        public void setPlaypass(String playpass) {
            this.playpass = playpass;
        }

        public String getPlaypass() {
            return playpass;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getDescriptionImages() {
            return descriptionImages;
        }

        public void setDescriptionImages(String descriptionImages) {
            this.descriptionImages = descriptionImages;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getYingXiaoCourseId() {
            return yingXiaoCourseId;
        }

        public void setYingXiaoCourseId(String yingXiaoCourseId) {
            this.yingXiaoCourseId = yingXiaoCourseId;
        }
    }
}
