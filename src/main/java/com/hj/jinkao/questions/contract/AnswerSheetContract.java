package com.hj.jinkao.questions.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Contract for handing in a paper from the answer sheet.
 */
public interface AnswerSheetContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void upAssignmentSuccess(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * The values go to the server by position: subjectId, chapterId, chapterName, exampaperId,
         * exampaperName, rightpersent, totalscore, record_total_time, questionId, answer,
         * totalquestionNum.
         */
        void assignment(String subjectId, String chapterId, String chapterName, String exampaperId,
                        String exampaperName, String rightpersent, String totalscore, String recordTotalTime,
                        String questionId, String answer, String totalQuestionNum);
    }
}
