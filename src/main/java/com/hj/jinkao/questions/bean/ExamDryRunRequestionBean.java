/*
 * Gson fills the contest answer: the envelope and a single contest object rather than a list, so
 * result is null when the key is missing.
 */
package com.hj.jinkao.questions.bean;


/**
 * 模考大赛: the contest of the subject; times are "yyyy-MM-dd HH:mm:ss".
 */
public class ExamDryRunRequestionBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The contest; status "1".."6".
     */
    public static class ResultBean {
        private String exampaperName;
        private String starttime;
        private String endtime;
        private String current;
        private String roomid;
        private String desp;
        /**
         * Status as text, so compare it with strings such as "1", not with ints.
         */
        private String status;
        private String examid;
        /**
         * Ties the contest to a paper; AutoAssignmentEvent carries an exampaperId of the same
         * name.
         */
        private String exampaperId;

        public String getExampaperName() {
            return exampaperName;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCurrent() {
            return current;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getDesp() {
            return desp;
        }

        public String getStatus() {
            return status;
        }

        public String getExamid() {
            return examid;
        }

        public String getExampaperId() {
            return exampaperId;
        }
    }
}
