/*
 * Event bundling a stage id, a ccId, an int index and a pionName, all given in the constructor and
 * each replaceable through its own setter.
 */
package com.hj.jinkao.cfa.event;

public class DownloadVideoEvent {
    private String stageId, ccId;
    private int index;
    private String pionName;

    /**
     * The index is a plain int with no range check, so any value, negatives included, is stored as
     * passed.
     */
    public DownloadVideoEvent(String stageId, String ccId, int index, String pionName) {
        this.stageId = stageId;
        this.ccId = ccId;
        this.index = index;
        this.pionName = pionName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPionName() {
        return pionName;
    }

    public void setPionName(String pionName) {
        this.pionName = pionName;
    }
}
