/*
 * Index data of the question bank: one course with its code, name and id, and subjectChildren
 * listing its subjects. Each subject carries its ids, name, text flags for bought and opened, and
 * the big course code. Only a subject's selected flag can change after loading.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 题库首页: the exam course and its subjects.
 */
public class QuestionResultBean {
    private List<SubjectChildrenBean> subjectChildren;
    private String courseCode;
    private String courseName;
    private String courseId;

    public List<SubjectChildrenBean> getSubjectChildren() {
        return subjectChildren;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * One subject of the course; selected is kept on the client only.
     */
    public static class SubjectChildrenBean {
        private String subjectCode;
        private String subjectId;
        private String subjectName;
        /**
         * isBuy and isOpen are Strings, not booleans, so they have to be compared as text.
         */
        private String isBuy;
        private String isOpen;
        private String bigcourseCode;
        private boolean selected;

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getBigcourseCode() {
            return bigcourseCode;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes this subject only. Nothing here clears the flag on the other subjects.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
