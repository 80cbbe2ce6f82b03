/*
 * Describes one course group of the live hall and the rooms under it as serializable data read
 * through getters. RoomsBean is the room record. Only orderStatus has a setter, so a room's
 * reservation state can change in place after loading without refetching the list. money together
 * with the status strings decides whether a room counts as free and reserved, or paid and bought.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One course of the live hall with its rooms.
 */
public class LiveRadioHallResultListBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String courseName;
    private List<RoomsBean> rooms;

    public String getCourseName() {
        return courseName;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    /**
     * One live room; money 0 is a free room (orderStatus "1" reserved), else buyStatus "1" bought.
     */
    public static class RoomsBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464481L;
        private String roomId;
        private String roomname;
        private String description;
        private String teacherName;
        private String teacherDesc;
        private String teacherImgUrl;
        /**
         * Held as a double: a free room has 0.0 here, and any other value, such as 9.9, makes
         * buyStatus the field that matters.
         */
        private double money;
        /**
         * Status values stay as the raw Strings of the response, so checks compare text such as
         * "1", not numbers.
         */
        private String liveStatus;
        private String orderStatus;
        private String buyStatus;
        private String descriptionImages;
        private String roomType;
        private String courseId;
        private String type;
        private String enable;
        private String pageUrl;
        private String yingXiaoCourseId;
        private String roomImgUrl;
        private String liveTime;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getDescription() {
            return description;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherImgUrl() {
            return teacherImgUrl;
        }

        public double getMoney() {
            return money;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * The only setter, so a reservation change can be written into an already loaded room. The
         * values match OrderLiveMessageEvent: "1" for reserved and "0" for cancelled.
         */
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getBuyStatus() {
            return buyStatus;
        }

        public String getDescriptionImages() {
            return descriptionImages;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getType() {
            return type;
        }

        public String getEnable() {
            return enable;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getYingXiaoCourseId() {
            return yingXiaoCourseId;
        }

        public String getRoomImgUrl() {
            return roomImgUrl;
        }

        public String getLiveTime() {
            return liveTime;
        }
    }
}
