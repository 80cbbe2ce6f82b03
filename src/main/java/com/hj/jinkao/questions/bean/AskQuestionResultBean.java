/*
 * Gson-filled holder of one ask's text and creation time, both kept as the text received.
 */
package com.hj.jinkao.questions.bean;


/**
 * One ask.
 */
public class AskQuestionResultBean {
    private String content;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
