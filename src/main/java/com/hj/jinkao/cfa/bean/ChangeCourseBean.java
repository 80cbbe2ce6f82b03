/*
 * One course with its BanjisBean entries, each giving a courseId and a courseName.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class ChangeCourseBean {

    private String courseName;
    private List<BanjisBean> banjis;

    public String getCourseName() {
        return courseName;
    }

    public List<BanjisBean> getBanjis() {
        return banjis;
    }

    public static class BanjisBean {

        /**
         * hasselect is a string and end a boolean, and these two are the only fields with setters,
         * so code holding an entry can change them after it is filled; end defaults to false.
         */
        private String hasselect;
        private String courseId;
        private String courseName;
        private boolean end;

        public String getHasselect() {
            return hasselect;
        }

        public void setHasselect(String hasselect) {
            this.hasselect = hasselect;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

    }

}
