/*
 * Gson fills one finished practice of the data report. Each row carries both a chapter id and name
 * and an exam paper id and name, and every value, counts and percent included, stays as text.
 */
package com.hj.jinkao.questions.bean;


/**
 * One finished practice in the data report.
 */
public class DataReportResultBean {
    private String reportid;
    private String chapterId;
    private String chapterName;
    private String exampaperId;
    private String exampaperName;
    private String rightpersent;
    private String totalscore;
    private String createtime;
    /**
     * rightcount and totalcount are text; parse both before dividing, and guard against a total of
     * "0".
     */
    private String rightcount;
    private String totalcount;

    public String getReportid() {
        return reportid;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public String getExampaperName() {
        return exampaperName;
    }

    public String getRightpersent() {
        return rightpersent;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getRightcount() {
        return rightcount;
    }

    public String getTotalcount() {
        return totalcount;
    }
}
