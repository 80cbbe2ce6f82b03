/*
 * Read-only holder for a reply carrying a state code, a message, a last quuid, a total time as
 * text and a list of ExamQuestionBean.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class ExamRequestBean {

    private String stateCode;
    private String message;
    private String lastQuuid;
    private String totalTime;
    /**
     * No initialiser or setter exists, so this reads as null until something sets it.
     */
    private List<ExamQuestionBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getLastQuuid() {
        return lastQuuid;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public List<ExamQuestionBean> getResult() {
        return result;
    }

}
