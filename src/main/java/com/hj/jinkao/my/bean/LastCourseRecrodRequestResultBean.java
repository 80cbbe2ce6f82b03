/*
 * Holds the last-studied answer as a status code, a message and a single ResultBean with the
 * subject's id, name and agreement html, all read-only.
 */
package com.hj.jinkao.my.bean;

/**
 * Answer of userLastVideoRecord (1043): the subject studied last.
 */
public class LastCourseRecrodRequestResultBean {
    private String stateCode;
    private String message;
    /**
     * This is a single object rather than a list, and it stays null until filled, so check it
     * before reading the subject id.
     */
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
     * The subject studied last.
     */
    public static class ResultBean {
        private String subjectId;
        private String subjectName;
        private String subjecthtml;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjecthtml() {
            return subjecthtml;
        }
    }
}
