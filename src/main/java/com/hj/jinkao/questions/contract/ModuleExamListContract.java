/*
 * Pairs a View with a Presenter that loads a chapter's list for a subject, user and chapter. The
 * View shows that ModuleExamResultBean list with its total and, separately, one result as the last
 * chapter together with a chapter id.
 */
package com.hj.jinkao.questions.contract;

import com.hj.jinkao.questions.bean.ModuleExamResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface ModuleExamListContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showModuleExamListData(List<ModuleExamResultBean> moduleExamResultBeans, int total );
        void showLastChapter(ModuleExamResultBean moduleExamResultBean,String chapterId);
    }
    interface Presenter extends BasePresenter{
        void getModuleExamList(String subjectId,String userId,String chapterId);
    }
}
