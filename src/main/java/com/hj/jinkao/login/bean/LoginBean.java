package com.hj.jinkao.login.bean;

/**
 * Answer of the login calls (login.htm, terrace_login.htm, QQOrWeixinNext.htm,
 * QQOrWeixinNextSetPwd.htm). The field names are the JSON keys.
 */
public class LoginBean {

    private String stateCode;
    private String message;
    private Result result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String token;
        private String nickname;
        private String username;
        private String phone;
        private String image;
        private String isUpdate;
        private String desp;
        private String url;
        /**
         * Device-binding notice; when not empty it is shown before entering the app.
         */
        private String message;
        private String userid;
        /**
         * "1" for a user who registered before.
         */
        private String isold;

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getDesp() {
            return desp;
        }

        public String getUrl() {
            return url;
        }

        public String getMessage() {
            return message;
        }

        public String getUserid() {
            return userid;
        }

        public String getIsold() {
            return isold;
        }
    }
}
