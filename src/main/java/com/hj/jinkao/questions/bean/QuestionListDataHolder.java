package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * One shared instance holds the question list of the paper being answered, for the answer sheet.
 * Each set replaces the previous list.
 */
public class QuestionListDataHolder {

    private List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList;
    private final static QuestionListDataHolder holder = new QuestionListDataHolder();

    public static QuestionListDataHolder getInstance() {
        return holder;
    }

    private QuestionListDataHolder() {
    }

    public List<ModuleExamQuestionsBean> getModuleExamQuestionsBeanList() {
        return moduleExamQuestionsBeanList;
    }

    public void setModuleExamQuestionsBeanList(List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList) {
        this.moduleExamQuestionsBeanList = moduleExamQuestionsBeanList;
    }
}
