/*
 * Holds the tracking-detail answer: a status string, a message, and one ResultBean with the
 * delivery status, carrier, waybill number and a list of ListBean steps. Unlike the other answers
 * in this package, its status field is named status rather than stateCode.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getExpressDetailInfo (1154): status "0" is ok, "205" means no tracking yet.
 */
public class LogsticsDetailRequestBean {
    private String status;
    private String msg;
    /**
     * Read this only after checking status. It may be null, so guard it before reading the step
     * list.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * One shipment: deliverystatus "0" to "5", carrier, waybill number and its steps.
     */
    public static class ResultBean {
        private String deliverystatus;
        private String expName;
        private String number;
        /**
         * Each step keeps its own delivery status code next to the shipment-level one.
         */
        private List<ListBean> list;

        public String getDeliverystatus() {
            return deliverystatus;
        }

        public String getExpName() {
            return expName;
        }

        public String getNumber() {
            return number;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One step: time as "yyyy-MM-dd HH:mm:ss" and its text.
         */
        public static class ListBean {
            private String time;
            private String status;
            private String deliverystatus;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getDeliverystatus() {
                return deliverystatus;
            }

            /**
             * This is the only setter in the answer. It lets code replace one step's status code
             * after the answer is read, without touching the shipment's own code.
             */
            public void setDeliverystatus(String deliverystatus) {
                this.deliverystatus = deliverystatus;
            }
        }
    }
}
