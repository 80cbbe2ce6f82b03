/*
 * A read-only record of one purchased subject. It holds ids, names, the image, the agreement html
 * and the read flag as text, plus two int counters for study progress.
 */
package com.hj.jinkao.my.bean;

/**
 * One purchased subject with the study progress; hasReadXiyi "0" means the agreement is unread.
 */
public class MyCourseSubjectBean {
    private String subjectId;
    private String subjectName;
    private String subjecthtml;
    private String hasReadXiyi;
    private String subjectImg;
    /**
     * A progress share can be derived from these two counts; for example, 3 studied of 12 total
     * gives 25%. Guard against a total of 0 before dividing, since int division by zero throws.
     */
    private int hasStudyExamPointCount;
    private int totalExamPointCount;
    private String courseName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjecthtml() {
        return subjecthtml;
    }

    public String getHasReadXiyi() {
        return hasReadXiyi;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public int getHasStudyExamPointCount() {
        return hasStudyExamPointCount;
    }

    public int getTotalExamPointCount() {
        return totalExamPointCount;
    }

    public String getCourseName() {
        return courseName;
    }
}
