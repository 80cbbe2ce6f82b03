/*
 * Wraps one page of knowledge cards as a status code, a message and a list of KnowledgeCardBean
 * items, all read-only through getters. The nested card type is a separate class from the one in
 * ClockRequesBean even though the fields match, so a card of one type cannot be passed where the
 * other is expected.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getRecentCardInfo (1141): one page of daily knowledge cards, newest first.
 */
public class ClockReques2Bean {
    private String stateCode;
    private String msg;
    private List<KnowledgeCardBean> knowledgeCard;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<KnowledgeCardBean> getKnowledgeCard() {
        return knowledgeCard;
    }

    /**
     * One day's card.
     */
    public static class KnowledgeCardBean {
        private String imageUrl;
        /**
         * learnDay is text, not a number, so any counting or comparison on it needs parsing first.
         */
        private String learnDay;
        private String dayStr;
        private String monthStr;
        private String dateStr;
        private String title;
        private String content;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLearnDay() {
            return learnDay;
        }

        public String getDayStr() {
            return dayStr;
        }

        public String getMonthStr() {
            return monthStr;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
