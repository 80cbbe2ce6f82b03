/*
 * Describes one ended live room: its replay sessions, room and teacher details, price, description
 * and image list, all read-only. Because LiveReplaysBean is Serializable too, the whole object,
 * nested replays included, can be serialized as one unit.
 */
package com.hj.jinkao.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One live room with its recorded sessions (EndroomInfoList); roomType "1" or "2",
 * descriptionImages comma-separated.
 */
public class LiveReplaysResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<LiveReplaysBean> replays;
    private String roomname;
    private String roomImgUrl;
    private String liveTime;
    /**
     * The price is kept as text, not as a number.
     */
    private String money;
    private String teacherImgUrl;
    private String teacherName;
    private String teacherDesc;
    private String description;
    /**
     * One string holds several image URLs; split it on commas to get each one, so "a.png,b.png"
     * yields two URLs.
     */
    private String descriptionImages;
    /**
     * The room type is compared as text, not as a number.
     */
    private String roomType;

    public List<LiveReplaysBean> getReplays() {
        return replays;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomImgUrl() {
        return roomImgUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getMoney() {
        return money;
    }

    public String getTeacherImgUrl() {
        return teacherImgUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionImages() {
        return descriptionImages;
    }

    public String getRoomType() {
        return roomType;
    }
}
