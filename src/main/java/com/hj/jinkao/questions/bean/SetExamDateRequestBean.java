/*
 * Response to saving the exam date. stateCode and message give the outcome, and result carries the
 * big course id, a hasexam text flag and caldate. caldate is text and must be parsed with the
 * pattern on ResultBean before use as a date.
 */
package com.hj.jinkao.questions.bean;


/**
 * The exam date that was saved.
 */
public class SetExamDateRequestBean {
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
     * caldate is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ResultBean {
        private String bigcourseId;
        private String hasexam;
        private String caldate;

        public String getBigcourseId() {
            return bigcourseId;
        }

        public String getHasexam() {
            return hasexam;
        }

        public String getCaldate() {
            return caldate;
        }
    }
}
