/*
 * Links a paged question-list view to its presenter: getMyAskQuestion takes a page index and a
 * flag, the view gets a list with a flag, and upMyAskQuestionSeeStatus updates one question by id.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.MyAskQuestionResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyAskQuestionListContract {
    interface View extends BaseView {
        void showMessage(String message);
        void showMyAskQuestion(List<MyAskQuestionResultBean> questionList,int flag);
        void showLoadMoreErorr();

    }

    interface Presenter extends BasePresenter {
        void getMyAskQuestion(int pageIndex,int flag);
        void upMyAskQuestionSeeStatus(String questionId);
    }
}
