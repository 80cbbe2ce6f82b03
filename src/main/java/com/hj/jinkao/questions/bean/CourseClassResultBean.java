/*
 * Holds one big course from the course answer, with its name, image, color text and classes. Each
 * class can receive its parent's name and color through setters, so a class row can be drawn
 * without looking up its parent. Gson fills only the fields whose keys appear in the answer.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * A big course with its classes.
 */
public class CourseClassResultBean {
    private String courseName;
    private String courseImg;
    /**
     * Color as text, in whatever format the server sends.
     */
    private String color;
    private List<ClassChildrenBean> classChildren;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getColor() {
        return color;
    }

    public List<ClassChildrenBean> getClassChildren() {
        return classChildren;
    }

    /**
     * One class; select, bigClass and color are filled on the client.
     */
    public static class ClassChildrenBean {
        private String courseCode;
        private String courseName;
        /**
         * Purchase flag kept as text, exactly as received.
         */
        private String hasBuy;
        /**
         * A primitive, so it starts false when the answer has no such key, and only setSelect
         * changes it.
         */
        private boolean select;
        private String bigClass;
        private String color;

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getHasBuy() {
            return hasBuy;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getBigClass() {
            return bigClass;
        }

        public void setBigClass(String bigClass) {
            this.bigClass = bigClass;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
