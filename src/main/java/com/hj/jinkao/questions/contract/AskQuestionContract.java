/*
 * Defines the view and presenter pair for asking a question about an item and listing asked
 * questions. The Presenter sends the ask, fetch and like-toggle requests. The View receives
 * loading-dialog calls, messages, the creation time string after a successful ask, and two lists
 * to display in one call.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.AskQuestionRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface AskQuestionContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void askQuestionSuccess(String data);
        void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> myAskQuestions, List<AskQuestionRequestBean.GreatUserAskBean> greatUserAsks);
        void doOrCancelSussess();
    }
    interface Presenter extends BasePresenter{
        void askQuestion(String userId,String tagType,String quesiontId,String chapterId,String examId,String subject,String courseId,String content);
        void getMyAskQuesitonByQuestionId(String quesitonId);
        void doOrCancleGreat(String userId,String tagId,String operation);
    }
}
