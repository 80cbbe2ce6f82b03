/*
 * One page of the user's notes: result holds the entries of this page and total the overall count.
 * Comparing the number loaded so far with total tells whether more pages remain. Each entry links
 * a note to its question and to the subject, chapter or paper it belongs to.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 我的笔记, paged.
 */
public class NotesRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private int total;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One note with its question.
     */
    public static class ResultBean {
        private int id;
        private String name;
        /**
         * A whole ModuleExamQuestionsBean, options and images included, nested inside the note
         * entry.
         */
        private ModuleExamQuestionsBean question;
        private String subjectId;
        private String chapterId;
        private String exampaperId;
        private String questionId;
        private String mark;
        private String qNum;
        private String updatetime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ModuleExamQuestionsBean getQuestion() {
            return question;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getMark() {
            return mark;
        }

        /**
         * Only mark and updatetime have setters, so an edited note can be changed in place while
         * its links to subject, chapter, paper and question stay fixed.
         */
        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * The getter is named getQNum while the field is qNum.
         */
        public String getQNum() {
            return qNum;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
