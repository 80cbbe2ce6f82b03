/*
 * Gson fills this from the server's answer to an ask request: the envelope's stateCode and
 * message, my asks in result, and other users' liked asks in greatUserAsk. Each part is a nested
 * static class whose field names must match the JSON keys. Almost every value stays as text, even
 * when it is numeric. Gson sets fields directly, so a key missing from the answer leaves its field
 * null (a list included, not an empty one), and the few setters serve only client code that
 * changes values after parsing.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * My asks on a question, and other users' liked asks.
 */
public class AskQuestionRequestBean {
    /**
     * Envelope status; JsonUtils.jsonResultSuccess reads the same key from the raw answer text.
     */
    private String stateCode;
    private String message;
    /**
     * My asks on the question; null when the key is absent.
     */
    private List<ResultBean> result;
    /**
     * Liked asks of other users, each with its user and its parts.
     */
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
     * One of my asks with the teacher's reply.
     */
    public static class ResultBean {
        private String askid;
        private String content;
        private String createtime;
        private String reply;
        private String teacher;
        private String replytime;
        /**
         * Images of this ask in the order received; null when the answer has none under this key.
         */
        private List<ImgsBean> imgs;

        public String getAskid() {
            return askid;
        }

        public String getContent() {
            return content;
        }

        /**
         * Lets client code overwrite the parsed text; Gson does not call it while parsing.
         */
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

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * An image of the ask; width and height are numbers as text.
         */
        public static class ImgsBean {
            /**
             * Text such as "640", so callers must parse it and deal with an empty or non-numeric
             * value themselves.
             */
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
     * A liked ask of another user.
     */
    public static class GreatUserAskBean {
        private List<UserAskDetailBean> userAskDetail;
        private UserBean user;
        /**
         * Like state of the whole ask, kept separately from each part's own isDoGreat.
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

        /**
         * The asking user.
         */
        public static class UserBean {
            private String image;
            private String nickname;
            private String phone;

            public String getImage() {
                return image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * One part of the ask; head image, like state and user name are filled on the client.
         */
        public static class UserAskDetailBean {
            private String isMain;
            private String headImgUrl;
            /**
             * Settable, like the like count, so the client can change the like state after parsing
             * without parsing a new answer.
             */
            private String isDoGreat;
            private String userName;
            private List<ImgsBean> imgs;
            private String questionId;
            private String askid;
            /**
             * Like count as text; any arithmetic needs a parse first, so "3" must become 3 before
             * one is added and the result is written back as "4".
             */
            private String dogreatNum;
            private String content;
            private String reply;
            private String teacher;
            private String replytime;

            public String getIsMain() {
                return isMain;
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

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getAskid() {
                return askid;
            }

            public String getDogreatNum() {
                return dogreatNum;
            }

            public void setDogreatNum(String dogreatNum) {
                this.dogreatNum = dogreatNum;
            }

            public String getContent() {
                return content;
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
             * An image of the ask; width and height are numbers as text.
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
    }
}
