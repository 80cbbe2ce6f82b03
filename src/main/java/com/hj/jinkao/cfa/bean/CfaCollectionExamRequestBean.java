/*
 * Reply wrapper for collected exams: each ResultBean names a point and carries courseId, stageId
 * and examId with a detailCount, all read-only strings filled from outside the class.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaCollectionExamRequestBean {

    private String stateCode;
    private String message;
    /**
     * totalCount is an int, so it reads 0 when never set, unlike the string fields, which stay
     * null.
     */
    private int totalCount;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String pointName;
        private String courseId;
        private String stageId;
        private String examId;
        private String detailCount;

        public String getPointName() {
            return pointName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getStageId() {
            return stageId;
        }

        public String getExamId() {
            return examId;
        }

        public String getDetailCount() {
            return detailCount;
        }

    }

}
