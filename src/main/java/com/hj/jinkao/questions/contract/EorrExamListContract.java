/*
 * Pairs a View that gets one page of EorrExamListRequestBean.EorrExamResultBean items and a total
 * count with a Presenter that asks for that page by subject, exam and page string. This is the
 * same result type the collected-list contract uses.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface EorrExamListContract {

    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> eorrExamResultBeans, int total);
    }

    interface Presenter extends BasePresenter{
        void getEorrExamList(String subjectId,String examId,String page);
    }
}
