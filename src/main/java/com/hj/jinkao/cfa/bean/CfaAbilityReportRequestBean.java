/*
 * Holds one reply: a message, a state code and one ResultBean. The result holds learned and
 * question counts, a percentage as text and a list of PointoutListBean entries, one per point. All
 * three classes implement Serializable, so a whole reply can go through Java serialization as long
 * as every value in it is serializable. Any getter may return null until its setter has been
 * called.
 */
package com.hj.jinkao.cfa.bean;

import java.io.Serializable;
import java.util.List;

public class CfaAbilityReportRequestBean implements Serializable {

    /**
     * Fixed id for Java serialization; changing it makes data serialized under the old id fail to
     * load.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private String message;
    private ResultBean result;
    private String stateCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Static nested class, so it can be built and filled without an outer instance, as a JSON
     * mapper or a caller creating it alone would need.
     */
    public static class ResultBean implements Serializable {

        private int haveLearned;
        private int totalLearned;
        /**
         * Kept as a String, so the text is stored as given with no parsing or rounding here; code
         * that needs a number must parse it itself.
         */
        private String rightpersent;
        /**
         * Nothing here checks that rightQuestion is at most totalQuestion or that it agrees with
         * rightpersent.
         */
        private int rightQuestion;
        private int totalQuestion;
        /**
         * The getter returns this same list reference, so changes made through it change this
         * bean; it is null until set.
         */
        private List<PointoutListBean> pointoutList;

        public int getTotalQuestion() {
            return totalQuestion;
        }

        public void setTotalQuestion(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public int getHaveLearned() {
            return haveLearned;
        }

        public void setHaveLearned(int haveLearned) {
            this.haveLearned = haveLearned;
        }

        public int getTotalLearned() {
            return totalLearned;
        }

        public void setTotalLearned(int totalLearned) {
            this.totalLearned = totalLearned;
        }

        public String getRightpersent() {
            return rightpersent;
        }

        public void setRightpersent(String rightpersent) {
            this.rightpersent = rightpersent;
        }

        public int getRightQuestion() {
            return rightQuestion;
        }

        public void setRightQuestion(int rightQuestion) {
            this.rightQuestion = rightQuestion;
        }

        public List<PointoutListBean> getPointoutList() {
            return pointoutList;
        }

        public void setPointoutList(List<PointoutListBean> pointoutList) {
            this.pointoutList = pointoutList;
        }

        public static class PointoutListBean implements Serializable {

            private String pointid;
            private String pname;
            /**
             * Declared as Object, so any value can be stored; readers must check its runtime type
             * before casting.
             */
            private Object wrongpersent;

            public String getPointid() {
                return pointid;
            }

            public void setPointid(String pointid) {
                this.pointid = pointid;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public Object getWrongpersent() {
                return wrongpersent;
            }

            public void setWrongpersent(Object wrongpersent) {
                this.wrongpersent = wrongpersent;
            }
        }
    }
}
