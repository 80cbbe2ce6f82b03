/*
 * Declares the View and Presenter pair for an exam session. The presenter fetches all questions
 * for an exam and its subjects, records each answer, saves on sign-out with score and duration,
 * and collects or lists collected questions. The View gets the question lists, a save success and
 * a collection UI refresh.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaExamContract {

    public interface View extends BaseView {

        void closeLoadingDialog();

        void showLoadingDialog();

        void saveExamSeccuss();

        /**
         * The question list arrives together with two answer strings in the same call.
         */
        void showAllModuleExamQuestion(List<ExamQuestionBean> questionList, String allAnswers, String should);

        void showCollectQuestionList(List<ExamQuestionBean> ExamQuestionBeans);

        void showMessage(String message);

        void upCollectionUI();
    }

    public interface Presenter extends BasePresenter {

        void getAllQuestinsByExamId(String examId, String subjectIds);

        void getSaveQuestionRecord(String nQuestionId, String answer, String LAnswerLetter);

        void cfaSaveSignOut(String examId, String subjectId, String score, String thisScore, String duration);

        void cfaCollectQuestion(String examId, String subjectId, String questionId, String UserColLetterss, String isCollect);

        void cfaGetCollectQuestionList(String examId, String subjectId, String LUserClposition);
    }
}
