/*
 * Gson fills the list answer: the envelope, one page of rows, and a primitive total that reads 0
 * when the key is missing.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 错题本 / 我的收藏: rows by chapter or by paper.
 */
public class EorrExamListRequestBean {
    private String stateCode;
    private String message;
    private List<EorrExamResultBean> result;
    private int total;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<EorrExamResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One chapter or paper with its question count.
     */
    public static class EorrExamResultBean {
        /**
         * Every row has both a chapter id and a paper id; which one is set depends on the answer.
         */
        private String chapterId;
        private String exampaperId;
        private String name;
        /**
         * Count as text, unlike the top-level int total.
         */
        private String totalcount;

        public String getChapterId() {
            return chapterId;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public String getName() {
            return name;
        }

        public String getTotalcount() {
            return totalcount;
        }
    }
}
