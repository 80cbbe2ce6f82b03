/*
 * Connects a question-answering screen to its Presenter. The Presenter loads
 * ModuleExamQuestionsBean lists by exam paper, chapter, collected or EorrExam source. It also
 * saves a record of the user's assignment, submits one uncompleted question with text, and sends a
 * collection request for a question. The View hears of each outcome through its own callback.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface ModuleExamContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> moduleExamQuestionsBeans);
        void saveExamSeccuss();
        void upAssignmentSuccess(String message);
        void upCollectionUI();
    }
    interface Presenter extends BasePresenter{
        /**
         * isSubmitSave is the only non-string argument; time taken and score both travel as
         * Strings.
         */
        void saveModuleExamRecord(String examId,String chapterId,String userId,String userAssignment,String timeconsuming,String questionscore,boolean isSubmitSave, String sourceExamId);
        void oneUncompleteQuestion(String questionId,String subjectId,String examId,String chapted,String userId,String tagType,String content,String courseId);
        void getQuestionExmaByExampaperId(String sourceExamId);
        void getQuestionExamByChapterId(String chapterId);
        void getCollectionExamByExampaperOrChapter(String userId,String chapterId);
        void getEorrExamByExampaperOrChapter(String userId,String examId);
        void collectionExam(String userId,String source,String questionId,String examId,String courseId);
    }
}
