/*
 * Holds the profile-save answer as a status code, a message and a ResultBean with the stored
 * avatar URL and nickname. All of it is read-only, so callers take the saved values from here
 * rather than from what they sent.
 */
package com.hj.jinkao.my.bean;

/**
 * Answer of setUserInfo (1023): the saved avatar URL and nickname.
 */
public class SetMyInfoRequestResultBean {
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

    /**
     * The saved profile.
     */
    public static class ResultBean {
        private String image;
        private String nickname;

        public String getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
