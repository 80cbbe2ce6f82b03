/*
 * Read-only holder for a reply carrying a state code, a message, a totalLimit count and a list of
 * MistakesCollectionResultBean.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class MistakesCollectionRequestBean {

    private String stateCode;
    private String message;
    /**
     * A primitive int, so an unset value reads as 0, not null.
     */
    private int totalLimit;
    private List<MistakesCollectionResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public List<MistakesCollectionResultBean> getResult() {
        return result;
    }

}
