/*
 * One group of learning history: a date string and the HistoryListBean entries listed under it.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class CfaLearingHistoryResultBean {

    private String date;
    private List<HistoryListBean> historyList;

    public String getDate() {
        return date;
    }

    public List<HistoryListBean> getHistoryList() {
        return historyList;
    }

    public static class HistoryListBean {

        /**
         * type is an int and reads 0 when never set; totalcount, rightpersent and totalscore are
         * strings that must be parsed before arithmetic.
         */
        private int type;
        private String reportid;
        private String pname;
        private String time;
        private String totalcount;
        private String rightpersent;
        private String totalscore;
        /**
         * first and end are the only fields with setters, so code holding an entry can change them
         * after it is filled; both default to false.
         */
        private boolean first;
        private boolean end;

        public int getType() {
            return type;
        }

        public String getReportid() {
            return reportid;
        }

        public String getPname() {
            return pname;
        }

        public String getTime() {
            return time;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public String getRightpersent() {
            return rightpersent;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

    }

}
