/*
 * Holds the parsed reply for one live room. JsonUtils.GsonToBean fills it in
 * LiveRadioDetailPresenter, whose state-code check decides whether the nested ResultBean reaches
 * the view or only the message is shown. The outer bean carries the status pair and the message,
 * and the nested bean carries the room's details. Both are plain getter and setter holders with no
 * checks, so any field can be null or zero when the reply leaves it out.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;

public class LiveRoomInfoRequestBean implements Serializable {

    /**
     * A fixed stream id keeps serialized instances readable after compatible edits to the class.
     * Changing the number makes instances written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * The presenter shows this text when the state code does not map to success, and passes it to
     * the logout dialog when the code maps to "9".
     */
    private String message;
    /**
     * Null when the reply has no result object. The presenter hands it to the view only after the
     * state code maps to success.
     */
    private ResultBean result;
    /**
     * The raw code from the server. The presenter does not compare it directly:
     * StateCodeUitls.getEorrInfoByStateCode turns it into the value that is tested.
     */
    private String stateCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Also Serializable, because Java serialization of the outer bean throws
     * NotSerializableException when it meets a non-null result that is not. It declares no
     * serialVersionUID, so its stream id is computed from its members and changes when fields or
     * methods are added or removed.
     */
    public static class ResultBean implements Serializable {

        /**
         * startTime and liveTime are strings in whatever format the reply carries. No parsing or
         * time-zone handling happens here.
         */
        private String startTime;
        private String orderStatus;
        private String liveImg;
        /**
         * id, state, dr, ispay and istop are primitive ints that stay 0 when nothing sets them,
         * while every String field stays null. A missing key therefore cannot be told apart from a
         * real 0 in the int fields.
         */
        private int id;
        private String roomId;
        private String roomname;
        private String roomType;
        private String description;
        private int state;
        private String courseId;
        private String courseType;
        private String teacherId;
        private String teacherImgUrl;
        /**
         * money, ordercount and orderNum are kept as received text. Any arithmetic or comparison
         * on them needs an explicit parse, which can fail on blank or non-numeric input.
         */
        private String money;
        private String ordercount;
        private String teacherName;
        private String teacherDesc;
        private String roomImgUrl;
        private String liveTime;
        private int dr;
        private int ispay;
        private int istop;
        private String playpass;
        /**
         * liveStatus and buyStatus are strings, while state, ispay and istop are ints, so any
         * check must match each field's type.
         */
        private String liveStatus;
        private String buyStatus;
        private String descriptionImages;//直播详情图片
        private String orderNum;
        /**
         * Stored as one unprocessed string, like descriptionImages, with no splitting or
         * validation here.
         */
        private String roomHtml;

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

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getRoomHtml() {
            return roomHtml;
        }

        public void setRoomHtml(String roomHtml) {
            this.roomHtml = roomHtml;
        }
    }
}
