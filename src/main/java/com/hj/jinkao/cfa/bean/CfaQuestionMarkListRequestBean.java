/*
 * Reply wrapper listing questions as ExamQuestionBean objects in result, with total as an int that
 * reads 0 if never set; all fields are read-only.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaQuestionMarkListRequestBean {

    private String stateCode;
    private String message;
    private int total;
    private List<ExamQuestionBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ExamQuestionBean> getResult() {
        return result;
    }

}
