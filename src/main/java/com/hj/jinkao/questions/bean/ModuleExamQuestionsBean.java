/*
 * Holds one question as parsed from the question-list response: a type code, stem and image slots,
 * the answer and analysis, exam point, subject and chapter ids, and its options. In the outer
 * class, only useranswer, right, showAnlaysis and quesMark have setters. Every other outer field
 * is read-only once loaded. AnswerReportActivity groups lists of these beans into grids by
 * questiontype. QuestionListDataHolder carries such a list between screens without putting it in
 * an intent.
 */
package com.hj.jinkao.questions.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question with its options, the user's answer, the user's note and other users' liked notes. right and showAnlaysis are kept on the client.
 */
public class ModuleExamQuestionsBean implements Serializable {
    /**
     * Type code. The report screen builds grids only for 0, 1, 3, 4 and 5, so a question with any
     * other code appears in none of them.
     */
    private int questiontype;
    private String answer;
    /**
     * Unlike answer, this field has a setter, so the client can record a choice on the already
     * loaded bean.
     */
    private String useranswer;
    private String score;
    private String rule;
    private String uuid;
    private String detail;
    private String content;
    /**
     * There are ten fixed image slots, image1 to image10, each with its own getter and no list. A
     * further image would need a new field and getter.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private String answerdetail;
    private String exampointName;
    private String exampointId;
    private String subjectId;
    private String chapterId;
    private String examNum;
    private boolean right;
    private boolean showAnlaysis;
    /**
     * Stays null if never assigned. getOptions returns this list itself, so changes made through
     * it change this bean.
     */
    private List<OptionsBean> options;
    /**
     * The same type a NoteEvent carries, so a saved note can be put straight onto the question
     * with setQuesMark.
     */
    private QuestionMark quesMark;
    /**
     * This list has no setter. Its entries change in place through their setDogreatNum and
     * setIsDoGreat.
     */
    private List<QuestionGreatMark> greatQuestionMark;

    /**
     * Compared by value in AnswerReportActivity.showGrid to sort questions into grids.
     */
    public int getQuestiontype() {
        return questiontype;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUseranswer() {
        return useranswer;
    }

    /**
     * Overwrites any earlier answer. The right flag is set separately and is not recomputed here.
     */
    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDetail() {
        return detail;
    }

    public String getContent() {
        return content;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getImage9() {
        return image9;
    }

    public String getImage10() {
        return image10;
    }

    public String getAnswerdetail() {
        return answerdetail;
    }

    public String getExampointName() {
        return exampointName;
    }

    public String getExampointId() {
        return exampointId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getExamNum() {
        return examNum;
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

    public List<OptionsBean> getOptions() {
        return options;
    }

    public QuestionMark getQuesMark() {
        return quesMark;
    }

    public void setQuesMark(QuestionMark quesMark) {
        this.quesMark = quesMark;
    }

    public List<QuestionGreatMark> getGreatQuestionMark() {
        return greatQuestionMark;
    }

    /**
     * One option; a content starting with "http" is an image.
     */
    public static class OptionsBean implements Serializable {
        private String optionCode;
        private String opctionContent;
        /**
         * An int, so it reads 0 when the response has no id.
         */
        private int id;

        public String getOptionCode() {
            return optionCode;
        }

        public String getOpctionContent() {
            return opctionContent;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The user's note on the question.
     */
    public static class QuestionMark implements Serializable {
        /**
         * An int, so a note that has no id reads as 0.
         */
        private int id;
        private String mark;
        private String updatetime;

        public int getId() {
            return id;
        }

        /**
         * Every field of QuestionMark has a setter, so a note can be built or updated on the
         * client.
         */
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
    }

    /**
     * Another user's note with its likes.
     */
    public static class QuestionGreatMark implements Serializable {
        private String id;
        private String headUrl;
        private String nickName;
        private String mark;
        /**
         * Kept as a String. Any arithmetic on it needs Integer.parseInt first, which throws
         * NumberFormatException on empty or non-numeric text.
         */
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

        /**
         * Replaces the count text as given. Nothing here keeps it consistent with isDoGreat.
         */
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
