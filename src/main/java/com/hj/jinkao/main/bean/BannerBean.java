/*
 * Carries the banner response as a state code and message around a list of ResultBean pages.
 * Neither class has setters or a constructor that takes values, so fields are filled by
 * reflection, as in JSON parsing or deserialization.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home banner list (bannerList.htm). Item type: 1 article (title, link), 3 course (courseid), 4 live room (roomid), 5 class (bigclassid); url is the image.
 */
public class BannerBean implements Serializable {
    /**
     * The nested class uses the same value; changing either makes instances serialized with the
     * old value fail to read back.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One banner page.
     */
    public static class ResultBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464481L;
        /**
         * Held as an int while the ids below are Strings, so a page's kind is compared as a
         * number, e.g. type == 3 for a course page.
         */
        private int type;
        private String url;
        private String title;
        private String link;
        private String courseid;
        private String roomid;
        /**
         * Like courseid and roomid, kept as the text of the response, with no number parsing.
         */
        private String bigclassid;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getBigclassid() {
            return bigclassid;
        }
    }
}
