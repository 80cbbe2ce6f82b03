/*
 * Response of the paper list: result holds the listed papers, total their count, and mtext a text
 * value passed through as is. lastExampaper is a second list of the same OldExamResultBean type.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 试卷 list (past, predicted, pre-exam), with the last practised paper.
 */
public class OldExamListRequestBean {
    private String stateCode;
    private String message;
    private List<OldExamResultBean> result;
    private int total;
    private String mtext;
    /**
     * A list, not a single bean. It may be null or empty and needs checking before an entry is
     * read.
     */
    private List<OldExamResultBean> lastExampaper;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<OldExamResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public String getMtext() {
        return mtext;
    }

    public List<OldExamResultBean> getLastExampaper() {
        return lastExampaper;
    }
}
