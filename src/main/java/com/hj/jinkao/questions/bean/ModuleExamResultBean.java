/*
 * A row of the chapter list with saved progress: chapter id and name, total time, a whichOne
 * value, the last question id and totalcount. Time, whichOne and last question id have setters, so
 * progress can be changed on the loaded object. Id, name and count stay as received.
 */
package com.hj.jinkao.questions.bean;


/**
 * One chapter with the saved progress (time used, questions done, last question).
 */
public class ModuleExamResultBean {
    private String chapterId;
    private String chapterName;
    private String totaltime;
    private String whichOne;
    private String lastquestionid;
    /**
     * An int, so it reads 0 when absent.
     */
    private int totalcount;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getWhichOne() {
        return whichOne;
    }

    public void setWhichOne(String whichOne) {
        this.whichOne = whichOne;
    }

    public String getLastquestionid() {
        return lastquestionid;
    }

    public void setLastquestionid(String lastquestionid) {
        this.lastquestionid = lastquestionid;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
