/*
 * Wraps the bound-device list as a status code, a message and ResultBean entries. Each entry
 * exposes the device type, name, bind time, phone and device id as read-only strings, with no
 * parsing or conversion done here.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of BinddeviceList (1128): the devices bound to the account.
 */
public class DevicesRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One bound device; btype "1" is a phone, anything else an iPad.
     */
    public static class ResultBean {
        /**
         * The type code is kept as text, so a check must compare strings, for example
         * "1".equals(btype), rather than using ==.
         */
        private String btype;
        private String name;
        /**
         * The bind time stays as raw text, and no date parsing happens in this class.
         */
        private String createtime;
        private String phone;
        private String deviceid;

        public String getBtype() {
            return btype;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeviceid() {
            return deviceid;
        }
    }
}
