/*
 * Carries one question with its options, its own mark and other users' marks. Every nested type is
 * also Serializable, so the whole graph can be written with Java serialization; adding a field
 * whose type is not Serializable would make that throw NotSerializableException.
 */
package com.hj.jinkao.cfa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One CFA question as the server sends it. userAnswer, examNum, right and showAnlaysis are
 * kept by the app while the paper is answered.
 */
public class ExamQuestionBean implements Serializable {

    /**
     * quuid is a string identifier and id an int; QuestionMark carries its own quuid too.
     */
    private String quuid;
    private int id;
    private String pname;
    private String content;
    /**
     * questiontype is an int and reads 0 if never set.
     */
    private int questiontype;
    /**
     * answer is delivered and has no setter, while userAnswer has one; both are plain strings, so
     * any check of one against the other is done by the caller.
     */
    private String answer;
    private String userAnswer;
    private String wrongcount;
    /**
     * spiltcontent and detailspilt are strings; the option bean has its own spiltcontent as well.
     */
    private String spiltcontent;
    private String detailspilt;
    /**
     * score is text, so it must be parsed before any sum.
     */
    private String score;
    private String rule;
    private List<QoptionListBean> qoptionList;
    /**
     * questionMark can be replaced wholesale through its setter, while greatQuestionMark stays as
     * delivered.
     */
    private QuestionMark questionMark;
    private List<QuestionGreatMark> greatQuestionMark;
    /**
     * These three fields read 0, false and false until the app sets them.
     */
    private int examNum;
    private boolean right;
    private boolean showAnlaysis;

    public String getQuuid() {
        return quuid;
    }

    public int getId() {
        return id;
    }

    public String getPname() {
        return pname;
    }

    public String getContent() {
        return content;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getWrongcount() {
        return wrongcount;
    }

    public String getSpiltcontent() {
        return spiltcontent;
    }

    public String getDetailspilt() {
        return detailspilt;
    }

    public String getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public List<QoptionListBean> getQoptionList() {
        return qoptionList;
    }

    public QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public List<QuestionGreatMark> getGreatQuestionMark() {
        return greatQuestionMark;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isShowAnlaysis() {
        return showAnlaysis;
    }

    public void setShowAnlaysis(boolean showAnlaysis) {
        this.showAnlaysis = showAnlaysis;
    }

    public static class QoptionListBean implements Serializable {

        private String optionCode;
        private String spiltcontent;

        public String getOptionCode() {
            return optionCode;
        }

        public String getSpiltcontent() {
            return spiltcontent;
        }

    }

    /**
     * Setters cover only id, mark and updatetime; stageid, examid, quuid and courseId stay as
     * delivered, so a mark built by the app with new QuestionMark() leaves those four null.
     */
    public static class QuestionMark implements Serializable {

        private int id;
        private String mark;
        private String updatetime;
        private String stageid;
        private String examid;
        private String quuid;
        private String courseId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getStageid() {
            return stageid;
        }

        public String getExamid() {
            return examid;
        }

        public String getQuuid() {
            return quuid;
        }

        public String getCourseId() {
            return courseId;
        }

    }

    /**
     * Here id is a string, unlike QuestionMark's int id; only dogreatNum and isDoGreat have
     * setters, and both take strings.
     */
    public static class QuestionGreatMark implements Serializable {

        private String id;
        private String headUrl;
        private String nickName;
        private String mark;
        private String dogreatNum;
        private String isDoGreat;

        public String getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMark() {
            return mark;
        }

        public String getDogreatNum() {
            return dogreatNum;
        }

        public void setDogreatNum(String dogreatNum) {
            this.dogreatNum = dogreatNum;
        }

        public String getIsDoGreat() {
            return isDoGreat;
        }

        public void setIsDoGreat(String isDoGreat) {
            this.isDoGreat = isDoGreat;
        }

    }

}
