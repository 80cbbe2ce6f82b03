package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * One message of a question thread (the question or a follow-up) with the teacher's reply;
 * end is set locally on the last message.
 */
public class AskQuestionDetailResultBean {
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
