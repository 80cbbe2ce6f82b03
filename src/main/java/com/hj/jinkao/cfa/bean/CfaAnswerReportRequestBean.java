/*
 * Reply wrapper for an answer report: stateCode and message describe the reply and result carries
 * the report itself. Fields have getters only, so their values are set from outside the class's
 * code and stay null until then.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaAnswerReportRequestBean {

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
     * The report: its questions as ExamQuestionBean, with rightcount and totalscore kept as
     * strings that callers must parse before doing arithmetic.
     */
    public static class ResultBean {

        private List<ExamQuestionBean> questionList;
        private String createtime;
        private String pname;
        private String rightcount;
        private String totalscore;
        private String courseId;
        private String stageid;
        private String examid;

        public List<ExamQuestionBean> getQuestionList() {
            return questionList;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPname() {
            return pname;
        }

        public String getRightcount() {
            return rightcount;
        }

        public String getTotalscore() {
            return totalscore;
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

    }

}
