package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of EndroomInfoList (1026): one page of ended rooms and their total.
 */
public class LiveReplaysRequestResultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<LiveReplaysResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<LiveReplaysResultBean> getResult() {
        return result;
    }
}
