/*
 * Models a classify response: a state code, a message and a list of ClassifyBean course entries.
 * Each entry carries identifiers, names, state, image, description, exam time, sort order,
 * teachers and two children strings, plus a local isSelected flag. RecommendTabAdapter reads
 * getCourseCode to create each page's fragment and getCourseName for its tab title.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyResultBean implements Serializable {
    /**
     * This class and ClassifyBean declare the same serialVersionUID value; changing either one
     * makes earlier serialized forms of that class fail to deserialize.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private String stateCode;
    private String message;
    private List<ClassifyBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(List<ClassifyBean> result) {
        this.result = result;
    }

    public List<ClassifyBean> getResult() {
        return result;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * A non-static inner class, so each ClassifyBean holds a reference to an enclosing
     * ClassifyResultBean and is created through one, e.g. outer.new ClassifyBean(). Java
     * serialization of an entry also writes that outer instance.
     */
    public class ClassifyBean implements Serializable {

        private static final long serialVersionUID = -7060210544600464481L;
        /**
         * dr, id, courseState and courseSortNo are ints and default to 0 when not set; every other
         * field except isSelected is a String and defaults to null.
         */
        private int dr;
        /**
         * classChildren and subjectChildren are held as plain strings, not as lists.
         */
        private String classChildren;
        private int id;
        private String pid;
        private String courseId;
        private String courseName;
        private String courseShortName;
        private String courseType;
        private String courseCode;
        private int courseState;
        private String courseImg;
        private String courseDescription;
        private String courseExamTime;
        /**
         * Only stored here; nothing in this class sorts by it.
         */
        private int courseSortNo;
        private String courseTeachers;
        private String subjectChildren;
        /**
         * Neither constructor sets it, so it starts false; setSelected lets UI code mark an entry.
         */
        private boolean isSelected;

        /**
         * Leaves every field at its default: null strings, zero ints and a false flag.
         */
        public ClassifyBean() {
        }

        /**
         * Fills only courseName and courseImg, so getCourseCode returns null for such an entry.
         */
        public ClassifyBean(String courseName, String courseImg) {
            this.courseName = courseName;
            this.courseImg = courseImg;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setClassChildren(String classChildren) {
            this.classChildren = classChildren;
        }

        public String getClassChildren() {
            return classChildren;
        }

        public void setSubjectChildren(String subjectChildren) {
            this.subjectChildren = subjectChildren;
        }

        public String getSubjectChildren() {
            return subjectChildren;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPid() {
            return pid;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseShortName(String courseShortName) {
            this.courseShortName = courseShortName;
        }

        public String getCourseShortName() {
            return courseShortName;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseState(int courseState) {
            this.courseState = courseState;
        }

        public int getCourseState() {
            return courseState;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public void setCourseExamTime(String courseExamTime) {
            this.courseExamTime = courseExamTime;
        }

        public String getCourseExamTime() {
            return courseExamTime;
        }

        public void setCourseSortNo(int courseSortNo) {
            this.courseSortNo = courseSortNo;
        }

        public int getCourseSortNo() {
            return courseSortNo;
        }

        public void setCourseTeachers(String courseTeachers) {
            this.courseTeachers = courseTeachers;
        }

        public String getCourseTeachers() {
            return courseTeachers;
        }

        public void setDr(int dr) {
            this.dr = dr;
        }

        public int getDr() {
            return dr;
        }
    }

}
