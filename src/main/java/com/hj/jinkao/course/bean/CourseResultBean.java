/*
 * Represents one top-level course record that owns a list of class children and a list of subject
 * children, alongside descriptive fields like those the child records carry. Unlike the child
 * class, teachers are a single courseTeachers string here, and dr has both a setter and a getter.
 * The isSelected boolean defaults to false and changes only through setSelected.
 */
package com.hj.jinkao.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseResultBean implements Serializable {

    /**
     * Java serialization checks this value only against the same class, so repeating the literal
     * in other beans has no cross-class effect.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private int id;
    private String courseId;
    private String courseName;
    private String courseShortName;
    private String courseCode;
    /**
     * Raw int with no range check, the same as the state field in the child class.
     */
    private int courseState;
    private String courseImg;
    private String courseDescription;
    private String courseExamTime;
    private int courseSortNo;
    private int dr;
    /**
     * A plain string, unlike the teacher object list that the child class carries.
     */
    private String courseTeachers;
    /**
     * Holds the caller's list reference as given, so later changes to that list show through
     * getClassChildren.
     */
    private List<CourseClassChildren> classChildren;
    /**
     * Filled independently of classChildren; nothing here checks that the two lists describe the
     * same subjects.
     */
    private List<CourseSubjectChildren> courseSubjectChildrens;

    /**
     * Defaults to false, and isSelected with setSelected give bean introspection a property named
     * selected.
     */
    private boolean isSelected;

    public void setClassChildren(List<CourseClassChildren> classChildren) {
        this.classChildren = classChildren;
    }

    public List<CourseClassChildren> getClassChildren() {
        return classChildren;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseShortName(String courseShortName) {
        this.courseShortName = courseShortName;
    }

    public String getCourseShortName() {
        return this.courseShortName;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return this.courseCode;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public int getCourseState() {
        return this.courseState;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseImg() {
        return this.courseImg;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getCourseDescription() {
        return this.courseDescription;
    }

    public void setCourseExamTime(String courseExamTime) {
        this.courseExamTime = courseExamTime;
    }

    public String getCourseExamTime() {
        return this.courseExamTime;
    }

    public void setCourseSortNo(int courseSortNo) {
        this.courseSortNo = courseSortNo;
    }

    public int getCourseSortNo() {
        return this.courseSortNo;
    }

    public void setCourseTeachers(String courseTeachers) {
        this.courseTeachers = courseTeachers;
    }

    public String getCourseTeachers() {
        return this.courseTeachers;
    }

    public void setDr(int dr) {
        this.dr = dr;
    }

    public int getDr() {
        return this.dr;
    }

    public List<CourseSubjectChildren> getCourseSubjectChildrens() {
        return courseSubjectChildrens;
    }

    public void setCourseSubjectChildrens(List<CourseSubjectChildren> courseSubjectChildrens) {
        this.courseSubjectChildrens = courseSubjectChildrens;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
