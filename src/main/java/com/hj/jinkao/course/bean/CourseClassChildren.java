/*
 * Describes one course entry: its exam time, names, code, state, images and description, plus a
 * nested list of subject children and a list of teacher objects. Every field is a plain value read
 * and written through its own accessor, with no validation or derivation. A consumer therefore
 * gets exactly what was stored, and unset reference fields stay null. Implementing Serializable
 * lets an instance and its nested lists go through Java serialization, provided the element types
 * are serializable too.
 */
package com.hj.jinkao.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseClassChildren implements Serializable {
    /**
     * Java serialization checks this value only against the same class, so the same number
     * appearing in other beans has no cross-class effect.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private int id;
    private int pid;
    /**
     * 考试时间
     */
    private String courseExamTime;
    /**
     * 课程id
     */
    private String courseId;
    /**
     * 课程名称
     */
    private String courseName;
    /**
     * 课程名称简写
     */
    private String courseShortName;
    /**
     * 课程标识
     */
    private String courseCode;
    /**
     * Kept as a raw int; no constants or checks here limit which values it may hold.
     */
    private int courseState;
    /**
     * 课程图片
     */
    private String courseImg;
    /**
     * 课程描述
     */
    private String courseDescription;
    /**
     * 排序号
     */
    private int courseSortNo;

    /**
     * Stored separately from teachers, and nothing in this class derives one from the other, so
     * the two can disagree if only one is set.
     */
    private String courseTeacherIds;

    private List<CourseClassTeacher> teachers;

    /**
     * Has a getter but no setter in this class.
     */
    private int dr;
    /**
     * Null until setSubjectChildren is called; the setter keeps the caller's list reference as
     * given.
     */
    private List<CourseSubjectChildren> subjectChildren;

    private String coursehtml;
    private String exampointCount;
    /**
     * The accessors are isEnd and setEnd, so bean-style introspection reports a property named end
     * rather than isEnd.
     */
    private boolean isEnd;

    private String iscfa;

    /**
     * Independent of courseImg; no accessor falls back between the three image fields.
     */
    private String courseImg1;

    private String courseImg2;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getExampointCount() {
        return exampointCount;
    }

    public void setExampointCount(String exampointCount) {
        this.exampointCount = exampointCount;
    }

    public String getCoursehtml() {
        return coursehtml;
    }

    public void setCoursehtml(String coursehtml) {
        this.coursehtml = coursehtml;
    }

    public List<CourseClassTeacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<CourseClassTeacher> teachers) {
        this.teachers = teachers;
    }

    public void setSubjectChildren(List<CourseSubjectChildren> subjectChildren) {
        this.subjectChildren = subjectChildren;
    }

    public List<CourseSubjectChildren> getSubjectChildren() {
        return subjectChildren;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return this.pid;
    }

    public void setCourseTeacherIds(String courseTeacherIds) {
        this.courseTeacherIds = courseTeacherIds;
    }

    public String getCourseTeacherIds() {
        return this.courseTeacherIds;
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

    public int getDr() {
        return dr;
    }

    public String getCourseImg1() {
        return courseImg1;
    }

    public void setCourseImg1(String courseImg1) {
        this.courseImg1 = courseImg1;
    }

    public String getCourseImg2() {
        return courseImg2;
    }

    public void setCourseImg2(String courseImg2) {
        this.courseImg2 = courseImg2;
    }

    /**
     * Returns the stored string unchanged despite the is prefix, so callers comparing it must
     * handle null and compare text.
     */
    public String isIscfa() {
        return iscfa;
    }

    public void setIscfa(String iscfa) {
        this.iscfa = iscfa;
    }
}
