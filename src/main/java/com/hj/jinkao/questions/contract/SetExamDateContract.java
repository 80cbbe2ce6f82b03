/*
 * Pairs a View that shows the main class list and the result of setting an exam date with a
 * Presenter. The Presenter loads that class list and sends the user id, date string and exam id to
 * set the date.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.questions.bean.SetExamDateRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface SetExamDateContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMainClass(List<ClassifyResultBean.ClassifyBean> classifyBeans);
        void setExamSuccess(SetExamDateRequestBean.ResultBean resultBean);
    }
    interface Presenter extends BasePresenter{
        void getMainClassList();
        void setExamDate(String userId,String examDate,String examId);
    }
}
