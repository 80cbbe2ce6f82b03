/*
 * Envelope for the question bank index. result holds a single QuestionResultBean, not a list,
 * unlike the chapter and paper envelopes.
 */
package com.hj.jinkao.questions.bean;


/**
 * 题库首页请求结果: stateCode, message and the index in result.
 */
public class QuestionRequestResultBean {
    private String stateCode;
    private String message;
    private QuestionResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public QuestionResultBean getResult() {
        return result;
    }
}
