/*
 * Has the same shape as the paged card answer but holds a single KnowledgeCardBean instead of a
 * list. getKnowledgeCard returns null when no card was filled in, so check it before reading the
 * card's text fields.
 */
package com.hj.jinkao.my.bean;

/**
 * Answer of getKnowLedgeCardInfo (1141): today's knowledge card.
 */
public class ClockRequesBean {
    private String stateCode;
    private String msg;
    private KnowledgeCardBean knowledgeCard;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public KnowledgeCardBean getKnowledgeCard() {
        return knowledgeCard;
    }

    /**
     * One day's card.
     */
    public static class KnowledgeCardBean {
        private String imageUrl;
        private String learnDay;
        /**
         * Day, month and full date are three separate strings, and none is derived from another
         * here, so they can disagree if they arrive that way.
         */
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
