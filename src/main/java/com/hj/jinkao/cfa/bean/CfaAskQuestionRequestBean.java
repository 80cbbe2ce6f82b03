/*
 * Reply wrapper for question threads: result lists asks with their images, teacher reply and reply
 * time, while greatUserAsk lists GreatUserAskBean entries, each pairing a user with that user's
 * ask details and an isDoGreat flag. Fields stay null until filled from outside the class; only
 * content and createtime on ResultBean, and dogreatNum, headImgUrl, isDoGreat and userName on
 * UserAskDetailBean, can be changed afterwards through setters.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaAskQuestionRequestBean {

    private String stateCode;
    private String message;
    /**
     * Both lists are read as delivered; an absent list stays null, so callers should check for
     * null before iterating.
     */
    private List<ResultBean> result;
    private List<GreatUserAskBean> greatUserAsk;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<GreatUserAskBean> getGreatUserAsk() {
        return greatUserAsk;
    }

    /**
     * One ask: askid identifies it, and reply and replytime stay as delivered, while content and
     * createtime have setters so that code holding the bean can rewrite what is shown.
     */
    public static class ResultBean {

        private String askid;
        /**
         * Image sizes arrive as strings, so imgWidth and imgHeight must be parsed before they are
         * used as numbers.
         */
        private List<ImgsBean> imgs;
        private String content;
        private String createtime;
        private String reply;
        private String teacher;
        private String replytime;

        public String getAskid() {
            return askid;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getReply() {
            return reply;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getReplytime() {
            return replytime;
        }

        /**
         * Has the same three fields as UserAskDetailBean.ImgsBean but is a separate class, so a
         * list of one cannot be assigned to a list of the other.
         */
        public static class ImgsBean {

            private String imgWidth;
            private String imgHeight;
            private String url;

            public String getImgWidth() {
                return imgWidth;
            }

            public String getImgHeight() {
                return imgHeight;
            }

            public String getUrl() {
                return url;
            }

        }

    }

    public static class GreatUserAskBean {

        private List<UserAskDetailBean> userAskDetail;
        private UserBean user;
        /**
         * isDoGreat is a string here and also on each UserAskDetailBean; the two are separate
         * values.
         */
        private String isDoGreat;

        public List<UserAskDetailBean> getUserAskDetail() {
            return userAskDetail;
        }

        public UserBean getUser() {
            return user;
        }

        public String getIsDoGreat() {
            return isDoGreat;
        }

        public static class UserAskDetailBean {

            /**
             * isMain is a string, so any check on it compares text, not a boolean.
             */
            private String isMain;
            private String content;
            private String quuid;
            private String askid;
            private String reply;
            private String teacher;
            private String replytime;
            private List<ImgsBean> imgs;
            /**
             * dogreatNum is a count kept as text; its setter replaces the whole string, so any
             * change to the count is made by the caller and written back as a string.
             */
            private String dogreatNum;
            private String headImgUrl;
            private String isDoGreat;
            private String userName;

            public String getIsMain() {
                return isMain;
            }

            public String getContent() {
                return content;
            }

            public String getQuuid() {
                return quuid;
            }

            public String getAskid() {
                return askid;
            }

            public String getReply() {
                return reply;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getReplytime() {
                return replytime;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public String getDogreatNum() {
                return dogreatNum;
            }

            public void setDogreatNum(String dogreatNum) {
                this.dogreatNum = dogreatNum;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getIsDoGreat() {
                return isDoGreat;
            }

            public void setIsDoGreat(String isDoGreat) {
                this.isDoGreat = isDoGreat;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public static class ImgsBean {

                private String imgWidth;
                private String imgHeight;
                private String url;

                public String getImgWidth() {
                    return imgWidth;
                }

                public String getImgHeight() {
                    return imgHeight;
                }

                public String getUrl() {
                    return url;
                }

            }

        }

        /**
         * Holds the user's image and nickname, both read-only; UserAskDetailBean also carries
         * headImgUrl and userName, which have setters.
         */
        public static class UserBean {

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

}
