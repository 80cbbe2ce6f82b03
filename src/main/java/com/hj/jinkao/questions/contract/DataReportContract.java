/*
 * Pairs a View that receives a whole DataReportRequestBean, not a list taken out of it, with a
 * Presenter that requests the report for a subject and exam, plus message and loading-dialog
 * callbacks.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface DataReportContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showDataReport(DataReportRequestBean dataReportRequestBean);
    }
    interface Presenter extends BasePresenter{
        void getDataRrport(String subjectId,String examId);
    }
}
