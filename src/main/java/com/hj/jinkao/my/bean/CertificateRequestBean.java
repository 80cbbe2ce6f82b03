/*
 * Holds the certificate answer as a status code, a message and a list of Serializable ResultBean
 * entries. Each entry's id, name and pass flag have setters so local code can rewrite them, while
 * username, subjects and date stay read-only.
 */
package com.hj.jinkao.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getExamCertificateInfo (1142): the certificates the user has earned. hasPass and
 * the name are also set locally when the list is merged with the catalogue.
 */
public class CertificateRequestBean {
    private String stateCode;
    private String msg;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One certificate; date is in TimeUtils.DATE_FORMAT_DATE.
     */
    public static class ResultBean implements Serializable {
        /**
         * A fixed serial version lets serialized ResultBean objects be read back as long as the
         * class shape stays compatible; change it only when older serialized instances should be
         * rejected.
         */
        private static final long serialVersionUID = 1L;

        private String certificateId;
        private String certificateName;
        /**
         * This is a primitive, so it reads false, not null, when it was never set.
         */
        private boolean hasPass;
        private String username;
        /**
         * These are the certificate's subject names and may be null; the getter returns this list
         * itself, so a caller's edits change this bean.
         */
        private List<String> subjects;
        private String date;

        public String getCertificateId() {
            return certificateId;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public boolean isHasPass() {
            return hasPass;
        }

        public void setHasPass(boolean hasPass) {
            this.hasPass = hasPass;
        }

        public String getUsername() {
            return username;
        }

        public List<String> getSubjects() {
            return subjects;
        }

        public String getDate() {
            return date;
        }
    }
}
