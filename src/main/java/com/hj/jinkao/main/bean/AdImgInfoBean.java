package com.hj.jinkao.main.bean;

/**
 * Start-up ad from getStartUpImg.htm, kept as JSON in the pref "ad_img_info". The field names are
 * the JSON keys.
 */
public class AdImgInfoBean {

    private String stateCode;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Last moment the ad is shown, in TimeUtils.DEFAULT_DATE_FORMAT.
         */
        private String endTime;
        private String imgUrl;
        /**
         * Page the ad links to, opened when the ad is tapped, and its title.
         */
        private String url;
        private String title;

        public String getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
