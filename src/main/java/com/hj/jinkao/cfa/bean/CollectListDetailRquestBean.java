/*
 * Reply wrapper whose result holds one questionList of ExamQuestionBean, the same question type
 * used by the answer report and mark list replies.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CollectListDetailRquestBean {

    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ExamQuestionBean> questionList;

        public List<ExamQuestionBean> getQuestionList() {
            return questionList;
        }

    }

}
