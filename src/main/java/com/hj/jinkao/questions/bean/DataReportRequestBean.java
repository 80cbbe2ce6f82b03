/*
 * Gson fills this from the data report answer: the envelope, one page of finished practices in
 * result, and totals for the subject. The counts and yuceScore are primitives, so a missing key
 * reads as 0 rather than null. totalright, score and rightpersent stay as text and may be null.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 数据报告: totals of a subject and its paged practice history.
 */
public class DataReportRequestBean {
    private String stateCode;
    private String message;
    private List<DataReportResultBean> result;
    private int totalCount;
    private int totalmintes;
    private int totalquestionCount;
    private int allSubjectQuestionCount;
    private int paiming;
    private int chapterquestionCount;
    private int exampaperCount;
    /**
     * A double, so fractional values keep their decimals; format the value before showing it.
     */
    private double yuceScore;
    private String totalright;
    private String score;
    private String rightpersent;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataReportResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalmintes() {
        return totalmintes;
    }

    public int getTotalquestionCount() {
        return totalquestionCount;
    }

    public int getAllSubjectQuestionCount() {
        return allSubjectQuestionCount;
    }

    public int getPaiming() {
        return paiming;
    }

    public int getChapterquestionCount() {
        return chapterquestionCount;
    }

    public int getExampaperCount() {
        return exampaperCount;
    }

    public double getYuceScore() {
        return yuceScore;
    }

    public String getTotalright() {
        return totalright;
    }

    public String getScore() {
        return score;
    }

    public String getRightpersent() {
        return rightpersent;
    }
}
