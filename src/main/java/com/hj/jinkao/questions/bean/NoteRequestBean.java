/*
 * Response to saving a note. stateCode and message report the outcome, and result carries the
 * stored note's id, text and update time. These are the same three fields as
 * ModuleExamQuestionsBean.QuestionMark, but in a separate type without setters.
 */
package com.hj.jinkao.questions.bean;


/**
 * The note saved on a question.
 */
public class NoteRequestBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The saved note.
     */
    public static class ResultBean {
        private int id;
        private String mark;
        private String updatetime;

        public int getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
