/*
 * Holds one thread-detail answer as read-only data. Each getter returns its field as stored, and
 * with no setters or constructor arguments the fields keep whatever they were filled with, or null
 * when never filled.
 */
package com.hj.jinkao.my.bean;

import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import java.util.List;

/**
 * Answer of detail_UserAsk (1057): the thread, the exam question it is about and its name.
 */
public class AskQuestionDetailRequestResultBean {
    private String stateCode;
    private String message;
    private List<AskQuestionDetailResultBean> result;
    private ModuleExamQuestionsBean question;
    private String name;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<AskQuestionDetailResultBean> getResult() {
        return result;
    }

    public ModuleExamQuestionsBean getQuestion() {
        return question;
    }

    public String getName() {
        return name;
    }
}
