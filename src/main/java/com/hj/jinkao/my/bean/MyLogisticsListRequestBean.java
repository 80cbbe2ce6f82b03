/*
 * Lists the user's shipments as a status code, a message and ResultBean entries. Each entry holds
 * the waybill number, the carrier code and name, an image URL and the sent content, all as
 * read-only text.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getExpressInfoByUuid (1153): the user's shipments.
 */
public class MyLogisticsListRequestBean {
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
     * One shipment; expressNo is empty until it is sent.
     */
    public static class ResultBean {
        /**
         * Test this for null or empty before building a tracking query from it.
         */
        private String expressNo;
        /**
         * The carrier code is kept separately from the display name held in company.
         */
        private String companyCode;
        private String company;
        private String imgUrl;
        private String sendContent;

        public String getExpressNo() {
            return expressNo;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompany() {
            return company;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSendContent() {
            return sendContent;
        }
    }
}
