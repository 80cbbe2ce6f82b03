/*
 * Keeps one list of ExamQuestionBean in an eagerly created singleton, so code can hand a question
 * list to other code by reference; the list is null until set and is stored without copying.
 */
package com.hj.jinkao.cfa.ui;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaQuestionListDataHolder {

    List<ExamQuestionBean> moduleExamQuestionsBeanList;
    private final static CfaQuestionListDataHolder holder = new CfaQuestionListDataHolder();

    public static CfaQuestionListDataHolder getInstance() {
        return holder;
    }

    private CfaQuestionListDataHolder() {
    }

    public List<ExamQuestionBean> getModuleExamQuestionsBeanList() {
        return moduleExamQuestionsBeanList;
    }

    public void setModuleExamQuestionsBeanList(List<ExamQuestionBean> moduleExamQuestionsBeanList) {
        this.moduleExamQuestionsBeanList = moduleExamQuestionsBeanList;
    }
}
