package com.hj.jinkao.my.bean;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import java.util.List;

/**
 * Answer of cfa/detail_UserAsk (1127): the thread and the CFA question it is about;
 * end is set locally on the last message.
 */
public class CfaAskQuestionDetailRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private ExamQuestionBean question;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public ExamQuestionBean getQuestion() {
        return question;
    }

    /**
     * One message of the thread with the teacher's reply.
     */
    public static class ResultBean {
        private String content;
        private String createtime;
        private String reply;
        private String teacher;
        private String replytime;
        private boolean end;
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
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

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * An image of the reply; width and height are numbers in text.
         */
        public static class ImgsBean {
            private String url;
            private String imgWidth;
            private String imgHeight;

            public String getUrl() {
                return url;
            }

            public String getImgWidth() {
                return imgWidth;
            }

            public String getImgHeight() {
                return imgHeight;
            }
        }
    }
}
