/*
 * Gson fills the chapter list answer: the envelope, chapters in result, a primitive total that
 * reads 0 when absent, mtext, and lastChapter as a list of the same row type.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 章节练习 list, with the last practised chapter.
 */
public class ModuleExamListRequestBean {
    private String stateCode;
    private String message;
    private List<ModuleExamResultBean> result;
    private int total;
    private String mtext;
    /**
     * A list of the same type as result; check it for null and for emptiness before taking an
     * element.
     */
    private List<ModuleExamResultBean> lastChapter;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModuleExamResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public String getMtext() {
        return mtext;
    }

    public List<ModuleExamResultBean> getLastChapter() {
        return lastChapter;
    }
}
