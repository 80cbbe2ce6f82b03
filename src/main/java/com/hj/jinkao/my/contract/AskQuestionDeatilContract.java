/*
 * Pairs a view and a presenter: the presenter takes a question id, and the view receives a
 * question bean with a reply state, a list of detail entries, messages, and calls to show and
 * close a loading dialog.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.AskQuestionDetailResultBean;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface AskQuestionDeatilContract {


    interface View extends BaseView {
        void showMessage(String message);

        void showQuestionDetail(ModuleExamQuestionsBean questionBean,String replayState);

        void showAskQuestionDetail(List<AskQuestionDetailResultBean> detailList);

        void showLoadingDialog();

        void closeLoadingDialog();

    }

    interface Presenter extends BasePresenter {
        void getAskQuestionDetailByQuestionId(String questionId);
    }
}
