/*
 * Envelope for a subject's lookup tables. result lists TrariffResultBean entries, each with a
 * name, an image url and a show flag.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 查询用表 of a subject.
 */
public class TrariffRequestResultBean {
    private String stateCode;
    private String message;
    private List<TrariffResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<TrariffResultBean> getResult() {
        return result;
    }
}
