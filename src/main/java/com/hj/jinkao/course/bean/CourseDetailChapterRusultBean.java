package com.hj.jinkao.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One subject of a course, as the subject list and the shopping car return it. id is the cart
 * row id; selected is a local flag of the lists.
 */
public class CourseDetailChapterRusultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String subjectId;
    private String subjectCode;
    private String subjectName;
    private String subjectImg;
    private String subjecthtml;
    private double subjectPrice;
    private boolean selected;
    private List<ChaptersBean> chapters;

    public int getId() {
        return id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubjecthtml() {
        return subjecthtml;
    }

    public double getSubjectPrice() {
        return subjectPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    /**
     * One chapter of a subject. showTry is a local flag: the catalogue marks the first chapter of
     * each subject as a trial.
     */
    public static class ChaptersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String chapterName;
        private boolean showTry;

        public String getChapterName() {
            return chapterName;
        }

        public boolean isShowTry() {
            return showTry;
        }

        public void setShowTry(boolean showTry) {
            this.showTry = showTry;
        }
    }
}
