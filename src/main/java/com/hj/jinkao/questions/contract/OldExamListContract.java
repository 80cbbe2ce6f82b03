/*
 * Pairs a Presenter that fetches by subject, exam type, page and user id with a View. The View
 * shows a page of OldExamResultBean items with a total, and separately one item with a title
 * string as the last one.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.OldExamResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface OldExamListContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showOldExamListData(List<OldExamResultBean> oldExamResultBeans, int total);
        void showLastOldExam(OldExamResultBean oldExamResultBean,String titlie);
    }

    interface Presenter extends BasePresenter {
        void getOldExamByType(String subjectId, String examType, String page, String userId);
    }
}
