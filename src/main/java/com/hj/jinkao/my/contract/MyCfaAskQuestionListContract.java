/*
 * Follows MyAskQuestionListContract but pages by index plus a product type id and delivers
 * MyCfaAskQuestionListRequestBean.ResultBean items; showMyAskQuestion still takes an int flag,
 * which getMyAskQuestion does not receive as a parameter.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.MyCfaAskQuestionListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyCfaAskQuestionListContract {
    interface View extends BaseView {
        void showMessage(String message);
        void showMyAskQuestion(List<MyCfaAskQuestionListRequestBean.ResultBean> questionList,int flag);
        void showLoadMoreErorr();

    }

    interface Presenter extends BasePresenter {
        void getMyAskQuestion(int pageIndex,String productTypeId);
        void upMyAskQuestionSeeStatus(String questionId);
    }
}
