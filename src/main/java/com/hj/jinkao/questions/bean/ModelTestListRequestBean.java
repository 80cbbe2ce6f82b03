/*
 * Gson fills the mock-exam accuracy ranking. It matches the study-time ranking bean field for
 * field, except that rows carry rightpersent instead of stime.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * 模考正确率排行.
 */
public class ModelTestListRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private String desp;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getDesp() {
        return desp;
    }

    /**
     * One row; pm is the rank as text.
     */
    public static class ResultBean {
        private String userid;
        private String image;
        private String username;
        private String pm;
        /**
         * Accuracy as text; string order puts "9" above "85", so parse it before ranking.
         */
        private String rightpersent;

        public String getUserid() {
            return userid;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getPm() {
            return pm;
        }

        public String getRightpersent() {
            return rightpersent;
        }
    }
}
