/*
 * Holds the parsed reply of the my-live-classes request: a state code, a message and two lists of
 * rooms with the same shape. Every value, including prices and statuses, is kept as text. There
 * are only getters, so the fields are filled by something that writes fields directly, such as a
 * JSON parser or Java deserialization. Because it is Serializable, the reply or a single room can
 * be passed between screens in an Intent or Bundle.
 */
package com.hj.jinkao.study.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My live classes (newmyroomInfoList.htm): bought rooms (buylist) and reserved free rooms (orderlist).
 */
public class RequestNewMyRoomInfoListResultBean implements Serializable {
    /**
     * Changing this value makes copies serialized earlier fail to read back.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    /**
     * Each list stays null unless something sets it, so callers must check it before iterating.
     */
    private List<OrderlistBean> buylist;
    private List<OrderlistBean> orderlist;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderlistBean> getBuylist() {
        return buylist;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    /**
     * One room of mine; subjectId names its replay, empty when there is none.
     */
    public static class OrderlistBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464481L;
        private String roomId;
        private String roomname;
        private String description;
        private String teacherName;
        private String teacherDesc;
        private String teacherImgUrl;
        /**
         * Kept as text, so any arithmetic needs parsing first, and an empty or malformed value
         * must be handled at that point.
         */
        private String money;
        /**
         * The status fields are text codes, so compare them as strings, not as numbers.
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
        private String subjectId;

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

        public String getMoney() {
            return money;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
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

        public String getSubjectId() {
            return subjectId;
        }
    }
}
