/*
 * Reply wrapper for learning history: stateCode and message describe the reply, result holds the
 * date groups, and totalLimit is an int that reads 0 if never set.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaLearningHistoryRequestBean {

    private String stateCode;
    private String message;
    private int totalLimit;
    private List<CfaLearingHistoryResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public List<CfaLearingHistoryResultBean> getResult() {
        return result;
    }

}
