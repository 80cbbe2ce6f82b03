/*
 * Pairs a View that shows a page of collected exam items with a total count against a Presenter
 * that fetches that page by subject, exam and page number, all passed as strings.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CollectionExamListContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> data, int total);
    }
    interface Presenter extends BasePresenter{
        void getCollectionExamList(String subjectId,String examId,String page);
    }
}
