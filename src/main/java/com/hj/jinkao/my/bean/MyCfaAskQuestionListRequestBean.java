/*
 * Wraps one page of CFA questions as a status code, a message, a total count and ResultBean
 * entries. Each entry carries course, stage, exam and question ids along with the question text.
 * All of it is read-only except hassee, whose setter lets the read flag change in place.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of cfa/all_my_UserAsk (1125): one page of the user's CFA questions and their total.
 */
public class MyCfaAskQuestionListRequestBean {
    private String stateCode;
    private String message;
    /**
     * total counts all the questions, not just this page. Comparing it with the number loaded so
     * far tells whether more remain; for example, 25 total with 20 loaded leaves 5.
     */
    private int total;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One CFA question; status "1" means answered, hassee "0" not yet read.
     */
    public static class ResultBean {
        private String askid;
        private String courseId;
        private String stageid;
        private String examid;
        private String quuid;
        private String hassee;
        private String content;
        private String createtime;
        private String status;

        public String getAskid() {
            return askid;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getStageid() {
            return stageid;
        }

        public String getExamid() {
            return examid;
        }

        public String getQuuid() {
            return quuid;
        }

        public String getHassee() {
            return hassee;
        }

        /**
         * Replaces the read flag on this object only; nothing else is updated.
         */
        public void setHassee(String hassee) {
            this.hassee = hassee;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }
    }
}
