/*
 * Gson fills the study-time ranking: the envelope, the rows in result, and a desp text beside
 * them. Every row value, rank and time included, is text.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 学习时长排行.
 */
public class LearingTimeListRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private String desp;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getDesp() {
        return desp;
    }

    /**
     * One row; pm is the rank as text.
     */
    public static class ResultBean {
        private String userid;
        private String image;
        private String username;
        /**
         * Parse pm before sorting by number, because as text "10" sorts before "2".
         */
        private String pm;
        /**
         * Study time as text in whatever unit the server sends; parse it before any sum.
         */
        private String stime;

        public String getUserid() {
            return userid;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getPm() {
            return pm;
        }

        public String getStime() {
            return stime;
        }
    }
}
