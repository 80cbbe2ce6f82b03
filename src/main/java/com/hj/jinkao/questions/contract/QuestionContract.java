/*
 * Drives the main question screen. The Presenter signs the user up for an exam and fetches exam
 * calculations, a data report for an exam, the exam list for a subject and the question index.
 * isLogin is its only method that returns a value. The View receives each result as its own bean
 * type, plus messages and loading-dialog calls.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.questions.bean.QuestionResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface QuestionContract {

    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void singUpExamSeccuss();
        void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showQuesitonData(QuestionResultBean data);
        void showDataReport(DataReportRequestBean dataReportRequestBean);
        void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean);
    }

    interface Presenter extends BasePresenter{
        void signUpExam(String subjectId,String courseId,String examId);
        void getMyExamCalc();
        void getDataRrport(String examId);
        void getEaxmList(String subjectId);
        void getQuestionIndex(String subjectId,String examId);
        boolean isLogin();
    }
}
