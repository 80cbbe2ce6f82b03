/*
 * Response envelope for a chapter's or paper's questions. AnswerReportActivity parses it, checks
 * stateCode, shows message on failure and takes result as the question list.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * The questions of a chapter or paper.
 */
public class ModuleExamRequestBean {
    private String stateCode;
    private String message;
    private List<ModuleExamQuestionsBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModuleExamQuestionsBean> getResult() {
        return result;
    }
}
