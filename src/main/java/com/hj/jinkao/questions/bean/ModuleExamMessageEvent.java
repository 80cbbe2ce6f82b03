package com.hj.jinkao.questions.bean;

/**
 * Posted when the progress of a chapter or a paper changes: time used, questions done, last
 * question. uuid is the paper's id (empty for a chapter).
 */
public class ModuleExamMessageEvent {
    private String chapterId;
    private String totalTime;
    private String totalNum;
    private String lastQuestionId;
    private String uuid;

    /**
     * Progress reset after handing in: the last question is cleared.
     */
    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String uuid) {
        this(chapterId, totalTime, totalNum, "", uuid);
    }

    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String lastQuestionId, String uuid) {
        this.chapterId = chapterId;
        this.totalTime = totalTime;
        this.totalNum = totalNum;
        this.lastQuestionId = lastQuestionId;
        this.uuid = uuid;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public String getUuid() {
        return uuid;
    }
}
