/*
 * A row of the paper list, the paper counterpart of ModuleExamResultBean: uuid and name replace
 * chapter id and name, and the progress fields are the same. totaltime, whichOne and
 * lastquestionid have setters; uuid, name and totalcount have none.
 */
package com.hj.jinkao.questions.bean;


/**
 * One paper with the saved progress.
 */
public class OldExamResultBean {
    private String uuid;
    private String name;
    private String totaltime;
    private String whichOne;
    private String lastquestionid;
    private int totalcount;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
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
