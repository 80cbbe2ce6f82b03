/*
 * Serializable holder for a response with a state code, a message and a nested result of five
 * integer counters. Each field is read and written only through plain getters and setters, with no
 * checks or derived values, so any null or zero reaches callers unchanged.
 */
package com.hj.jinkao.my.bean;

import java.io.Serializable;

public class MyOwnDataInfo implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -7060210544600464471L;

    /**
     * Null until setResult is called; getResult returns whatever was last set, including null.
     */
    private ResultBean result;
    private String stateCode;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Nested static class that also implements Serializable, which the outer result field needs to
     * serialize without a NotSerializableException; it declares no serialVersionUID of its own, so
     * one is computed from its structure.
     */
    public static class ResultBean implements Serializable {

        private int goldNum;
        private int knowCardNum;
        private int certificateNum;
        private int learnData;
        private int noReadCertificateNum;
        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public int getKnowCardNum() {
            return knowCardNum;
        }

        public void setKnowCardNum(int knowCardNum) {
            this.knowCardNum = knowCardNum;
        }

        public int getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(int certificateNum) {
            this.certificateNum = certificateNum;
        }

        public int getLearnData() {
            return learnData;
        }

        public void setLearnData(int learnData) {
            this.learnData = learnData;
        }

        public int getNoReadCertificateNum() {
            return noReadCertificateNum;
        }

        public void setNoReadCertificateNum(int noReadCertificateNum) {
            this.noReadCertificateNum = noReadCertificateNum;
        }
    }
}
