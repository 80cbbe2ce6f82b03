/*
 * Holds an article list response: a state code, a message, a total count and a list of
 * RecommendBean articles. The same shape serves all four article lists.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended articles (recommand_contentList, CoursecontentList, newrecommand_contentList, contentList).
 */
public class RecommendResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    /**
     * Read from the response, not computed from result, so nothing here keeps it equal to
     * result.size().
     */
    private int total;
    private List<RecommendBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<RecommendBean> getResult() {
        return result;
    }

    /**
     * One article: htmlUrl is opened by ConsultationActivity.
     */
    public static class RecommendBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464481L;
        private String title;
        private String htmlUrl;
        private String imgurl;
        private String channelName;

        public String getTitle() {
            return title;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
