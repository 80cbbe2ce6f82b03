/*
 * Holds a course id, a list of StagesBean entries and two strings, xiyi and hasread. Each
 * StagesBean holds a stageid, sname, moCount, last and progress, all as strings.
 */
package com.hj.jinkao.cfa.bean;

import java.util.List;

public class StageListResultBean {

    private String courseId;
    private List<StagesBean> stages;
    private String xiyi;
    private String hasread;

    public String getCourseId() {
        return courseId;
    }

    public List<StagesBean> getStages() {
        return stages;
    }

    public String getXiyi() {
        return xiyi;
    }

    public String getHasread() {
        return hasread;
    }

    /**
     * Static nested, so instances exist without any enclosing StageListResultBean.
     */
    public static class StagesBean {

        private String stageid;
        private String sname;
        private String moCount;
        private String last;
        private String progress;

        public String getStageid() {
            return stageid;
        }

        public String getSname() {
            return sname;
        }

        /**
         * Counts and progress are kept as text, so any arithmetic on them needs parsing by the
         * caller.
         */
        public String getMoCount() {
            return moCount;
        }

        public String getLast() {
            return last;
        }

        public String getProgress() {
            return progress;
        }

    }

}
