/*
 * One asked question, held as read-only text except for hassee. The hassee setter lets code mark
 * the item read in place, without fetching a new answer.
 */
package com.hj.jinkao.my.bean;

/**
 * One question of the user; status "1" means answered, hassee "0" not yet read.
 */
public class MyAskQuestionResultBean {
    private String askid;
    private String hassee;
    private String content;
    private String createtime;
    /**
     * The answered status is text, so compare it with equals rather than ==.
     */
    private String status;

    public String getAskid() {
        return askid;
    }

    public String getHassee() {
        return hassee;
    }

    public void setHassee(String hassee) {
        this.hassee = hassee;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }
}
