/*
 * Declares the View and Presenter pair for asking questions: the presenter loads questions by
 * quuid, saves a new ask or toggles a great state, and the View receives loading toggles, the
 * result lists, success callbacks or a message.
 */
package com.hj.jinkao.cfa.contract;

import com.hj.jinkao.cfa.bean.CfaAskQuestionRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaAskQuestionContract {

    public interface View extends BaseView {
        void closeLoadingDialog();

        void showLoadingDialog();

        /**
         * Both nested lists of CfaAskQuestionRequestBean arrive in this one call.
         */
        void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> askQuestionRequestBeans, List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAskBeans);

        void askQuestionSuseess(String createtime);

        void showMessage(String message);

        void doOrCancelSussess();
    }

    public interface Presenter extends BasePresenter {
        void getUserAskByQuuid(String quuid);

        void doOrCancleGreat(String greatState, String AskTime, String userId);

        void saveCfaUserAsk(String subjectId, String QuestionId, String courseId, String askTime, String content, String imageLink);
    }
}
