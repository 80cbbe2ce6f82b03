/*
 * Reply wrapper for one question mark: result holds mark, id and updatetime, the same three fields
 * that ExamQuestionBean.QuestionMark can take through its setters.
 */
package com.hj.jinkao.cfa.bean;

public class CfaQuestionMarkRequestBean {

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

        private String mark;
        /**
         * id is an int here and reads 0 when absent.
         */
        private int id;
        private String updatetime;

        public String getMark() {
            return mark;
        }

        public int getId() {
            return id;
        }

        public String getUpdatetime() {
            return updatetime;
        }

    }

}
