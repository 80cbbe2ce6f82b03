package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of all_my_UserAsk (1056): one page of the user's questions and their total.
 */
public class MyAskQuestionRequestRuesultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<MyAskQuestionResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<MyAskQuestionResultBean> getResult() {
        return result;
    }
}
