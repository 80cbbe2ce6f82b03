/*
 * Holds today's live rooms response: a state code, a message and a list of ListBean rooms. Each
 * room has an id, a name, a start time, a live status and a cover image, all as Strings.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Today's live rooms (getTodayLiveList.htm).
 */
public class TodayLiveRoomRequestBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    private List<ListBean> list;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One room; liveStatus "0" is not live yet.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464481L;
        private String roomId;
        private String roomname;
        private String liveTime;
        /**
         * Kept as a String, so the not-yet-live check compares against the text "0"; any other
         * value, null included, does not match that case.
         */
        private String liveStatus;
        private String coverImgUrl;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }
    }
}
